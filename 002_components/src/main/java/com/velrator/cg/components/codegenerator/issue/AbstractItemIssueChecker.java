/*
 * Holds the single issue of one setting item and notifies listeners when that issue is set.
 * attachTo stores the item, which is public through getItem so that subclasses and callers can
 * compare against it. setIssue sends an ItemIssueEvent unless both the old and new issue are null.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.core.issue.IIssue;

import java.util.HashSet;
import java.util.Set;

abstract public class AbstractItemIssueChecker implements IItemIssueChecker {
	private IIssue issue;
	private IItem item;
	/**
	 * Stays null until a listener is first added, so removing before any add does nothing.
	 */
	private Set<IItemIssueCheckerListener> listeners;
	
	@Override
	public void attachTo(IItem item) {
		this.item = item;
	}

	@Override
	public IItem getItem() {
		return item;
	}
	
	@Override
	public void setIssue(IIssue newIssue) {
		if(issue==null && newIssue==null){
			return;
		}
		issue = newIssue;
		notifyIssueUpdated();
	}


	@Override
	public IIssue getIssue() {
		return issue;
	}
	
	private void notifyIssueUpdated(){
		if(listeners != null){
			ItemIssueEvent event = new ItemIssueEvent(this);
			for(IItemIssueCheckerListener listener : listeners){
				try{
					// Each listener runs in its own try block, so one failure is logged and does
					// not stop the others.
					listener.issueUpdated(event);
				}catch(Exception e){
					SWUtility.logException("Exception when notifying item issue updated", e);
				}
			}
		}
	}

	@Override
	public void addIssueListener(IItemIssueCheckerListener listener) {
		if(listeners == null){
			listeners = new HashSet<IItemIssueCheckerListener>();
		}
		listeners.add(listener);
	}

	@Override
	public void removeIssueListener(IItemIssueCheckerListener listener) {
		if(listeners == null){
			return;
		}
		listeners.remove(listener);
	}

}
