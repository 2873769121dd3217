/*
 * Keeps an item's issue in step with the item's condition. attachTo evaluates it once, then again
 * whenever the condition reports a check or the option's selection changes. The issue is cleared
 * unless the condition is neither effective nor masked, has a true operation, and the item is the
 * selected one when that rule is on; a subclass then builds the issue from the true operation in
 * createIssue.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.codegenerator.setting.ConditionCheckEvent;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IConditionCheckListener;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.core.issue.IIssue;

abstract public class AbstractStaticItemIssueChecker extends AbstractItemIssueChecker {
	private IOption option;
	private ICondition condition;
	/**
	 * True by default; when set, an item that is not the option's current selection never carries
	 * an issue.
	 */
	private boolean dismissIssueOnUnselected;
	
	public AbstractStaticItemIssueChecker() {
		this(true);
	}
	
	public AbstractStaticItemIssueChecker(boolean dismissIssueOnUnselected){
		this.dismissIssueOnUnselected = dismissIssueOnUnselected;
	}
	
	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		this.option = item.getOption();
		this.condition = item.getAdapter(ICondition.class);
		
		// when attach the issue checker, we should check the issue
		// once the condition update, check again
		if(null != condition) {		
			// Without a condition adapter nothing is evaluated or tracked; the first check runs
			// before the listeners are added, so the issue is current when attachTo returns.
			checkIssue();	
		
			condition.addCheckListener(new IConditionCheckListener(){
				@Override
				public void checked(ConditionCheckEvent event) {
					checkIssue();
				}
			});
			
			option.addSelectionListener(new IOptionSelectionListener() {
				@Override
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();
				}
			});
		}
	}

	private void checkIssue(){
		// These tests run in order and each clears the issue; setIssue(null) on an already empty
		// checker sends no event.
		if(condition.getEffective()){
			setIssue(null);
			return;
		}
		if(condition.getMasked()){
			setIssue(null);
			return;
		}
		// Example: with the default flag, if the option's selection is another item, the issue is
		// cleared even when the condition is neither effective nor masked.
		if(dismissIssueOnUnselected){
			IItem selection = option.getSelection();
			if(!getItem().equals(selection)){
				setIssue(null);
				return;
			}
		}
		ITrueOperation trop = condition.getTrueOperation();
		if(trop == null){
			setIssue(null);
			return;
		}
		IIssue newIssue = createIssue(trop);
		setIssue(newIssue);
	}

	abstract protected IIssue createIssue(ITrueOperation trueOp);
}
