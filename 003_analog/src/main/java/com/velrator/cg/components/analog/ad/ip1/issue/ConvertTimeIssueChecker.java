/*
 * Keeps a conversion-time error on a settings item only while that item is its option's current
 * selection and the item's condition is neither effective nor masked. attachTo replaces the option
 * given to the constructor with the item's own option and fetches the condition adapter. It runs
 * one check at once, then reruns the check whenever the condition is checked or the option's
 * selection changes. Each check either clears the issue with setIssue(null) or sets a new
 * ConvertTimeIssue, whose id and description come from the message service.
 */
package com.velrator.cg.components.analog.ad.ip1.issue;

import com.velrator.cg.components.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.ConditionCheckEvent;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IConditionCheckListener;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class ConvertTimeIssueChecker extends AbstractItemIssueChecker {

	private IOption option;
	private ICondition condition;

	public ConvertTimeIssueChecker(IOption option) {
		this.option = option;
	}

	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		// The constructor's option is overwritten here, so the listener below watches the item's
		// own option.
		option = item.getOption();
		condition = item.getAdapter(ICondition.class);
		// With no condition adapter, no check runs and no listener is added, so no issue is ever
		// set. checkIssue dereferences condition and must only run inside this branch.
		if (condition != null) {
			checkIssue();
			condition.addCheckListener(new IConditionCheckListener() {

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

	private void checkIssue() {
		// The checks run in order: effective, then masked, then not selected. Any one of them
		// clears the issue, and only an unmasked, non-effective condition on the selected item
		// reaches the error.
		if (condition.getEffective()) {
			setIssue(null);
			return;
		}
		if (condition.getMasked()) {
			setIssue(null);
			return;
		}

		IItem selection = option.getSelection();
		if (!getItem().equals(selection)) {
			setIssue(null);
			return;
		}

		// A new issue object is built on every check that gets this far, so its id and description
		// are fetched again each time.
		setIssue(new ConvertTimeIssue());
	}

	/**
	 * Inner class, so each instance belongs to one checker; its lookups are the same as
	 * ADLowerIssue's, but with its own key.
	 */
	private class ConvertTimeIssue extends AbstractIssue {

		private static final String ISSUE_KEY = "ConvertTimeFclkOrVddValueIssue";

		public ConvertTimeIssue() {
			setId(generateId());
			setType(SeverityType.ERROR);
			setDescription(generateDescription());
		}

		private String generateId() {
			ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
				@Override
				protected String operation(IMessageService service) {
					return service.getErrorId(ISSUE_KEY);
				}
			};

			return getId.run();
		}

		private String generateDescription() {
			String[] parameters = null;
			ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
				@Override
				protected String operation(IMessageService service) {
					return service.getErrorBody(ISSUE_KEY, parameters);
				}
			};

			return getId.run();

		}
	}
}
