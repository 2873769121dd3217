/*
 * Error-severity issue whose id and description are looked up from IMessageService under the fixed
 * key "UnknownComposite" when the issue is constructed.
 */
package com.velrator.cg.components.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class UnknowComponentIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "UnknownComposite"; //$NON-NLS-1$
	
	public UnknowComponentIssue() {
		// Each of the two lookups is a separate service read made in the constructor, before the
		// object is returned.
		setId(generateId());
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}
	
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService self) {
				return self.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	
	private String generateDescription() {
		// No substitution parameters go with the key, so the array stays null.
		final String[] parameters = null;
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService self) {
				return self.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}
	
}
