/*
 * Builds a fixed error-severity issue keyed AllocatorNotMatch. The constructor sets the id, the
 * ERROR type and the description in that order. The id and the body are each looked up from
 * IMessageService under that same key.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class AllocatorNotMatchIssue extends AbstractIssue {
private static final String ISSUE_KEY = "AllocatorNotMatch";
	
	public AllocatorNotMatchIssue() {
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
		// The body is requested with a null parameters array, so no values are supplied to it.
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
