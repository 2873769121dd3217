/*
 * Defines an error issue whose id and description both come from one message key when the object
 * is built, leaving nothing for callers to set.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class ValidClockRatioIssue  extends AbstractIssue {

	/**
	 * Issue Key
	 */
	private static final String ISSUE_KEY = "textE_ValidClockRatio";
	
	/**
	 * Resolves the id, sets ERROR severity and then resolves the description, creating a separate
	 * ServiceReader for each lookup.
	 */
	public ValidClockRatioIssue(){
		
		setId(generateId());		  
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}
	
	private String generateId(){
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	
	private String generateDescription(){
		// This key needs no message arguments, so the parameter array passed to getErrorBody is
		// null.
		final String[] parameters = null;
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}
}
