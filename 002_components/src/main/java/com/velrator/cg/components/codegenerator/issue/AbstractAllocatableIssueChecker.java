package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * this is the class for all the allocatable's issue checker
 * it will check the option issue and the children's issue
 */
public abstract class AbstractAllocatableIssueChecker implements IAllocatableIssueChecker {
	private Allocatable allocatable;
	private Set<IIssue> issues;
	
	/**
	 * contructor with the allocatable
	 * @param allocatable
	 */
	public AbstractAllocatableIssueChecker(Allocatable allocatable) {
		issues = new HashSet<IIssue>();
		
		this.allocatable = allocatable;
	}

	@Override
	public void check() {
		// The same set is cleared and refilled on every check, so a collection handed out earlier
		// by getIssues changes with it.
		issues.clear();
		
		// Options go first, then enabled children; the set drops duplicate issues by equals and
		// hashCode.
		checkOptions();
		
		checkChildren();
	}

	/**
	 * check the options
	 * the option will check issue itself
	 */
	protected void checkOptions() {
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		if (source == null) return;
		
		// for each option, check whether it has issue
		// if it has issue, we add it as the allocatable's issue
		for (IOption option : source.getOptions()) {
			IOptionIssueChecker checker = option.getAdapter(IOptionIssueChecker.class);
			if (checker == null) continue;
			IIssue issue = checker.getIssue();
			// only add it if the issue is error or warning
			if (issue != null && issue.getType() != SeverityType.INFORMATION) {
				addIssue(issue);
			}
		}
	}

	/**
	 * check the children
	 */
	protected void checkChildren() {
		for (Allocatable child : allocatable.getChildren()) {
			checkAllocatable(child);
		}
	}

	/**
	 * check the input allocatable, since it may be disabled
	 * if it's disabled, we won't check the issue
	 * if it's enabled, we will use the allocatable's issue checker to check the issue
	 * @param allocatable
	 */
	private void checkAllocatable(Allocatable allocatable) {
		// A disabled child contributes nothing, and neither do its own children, since its checker
		// is never run.
		if (!allocatable.getEnable()) return;
		
		IAllocatableIssueChecker child = allocatable.getAdapter(IAllocatableIssueChecker.class);
		if (child == null) return;
		
		// The child is rechecked before its issues are read, so they reflect its current options
		// and children.
		child.check();
		addIssues(child.getIssues());
	}
	
	final protected void addIssue(IIssue issue) {
		issues.add(issue);
	}
	
	final protected void addIssues(Collection<IIssue> issues) {
		this.issues.addAll(issues);
	}

	@Override
	public Collection<IIssue> getIssues() {
		// This is the live internal set, not a copy; it is replaced in content on the next check.
		return this.issues;
	}
}
