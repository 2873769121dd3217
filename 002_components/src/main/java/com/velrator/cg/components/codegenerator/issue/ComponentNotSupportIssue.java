/*
 * Error-severity issue keyed ComponentNotSupport, filled entirely in its constructor: the id from
 * IMessageService.getErrorId, the type ERROR, and the description from getErrorBody under the same
 * key.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class ComponentNotSupportIssue extends AbstractIssue {
private static final String ISSUE_KEY = "ComponentNotSupport";
	
	public ComponentNotSupportIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}
	
	private String generateId(){
		@SuppressWarnings("unchecked")
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	
	private String generateDescription(){
		// No parameters accompany the body request; the array is null.
		final String[] parameters = null;
		@SuppressWarnings("unchecked")
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
		
	}
}
