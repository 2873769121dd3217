/*
 * Builds an error issue keyed IICAFastMode. Its id and description are read from the message
 * service when it is constructed. The body takes no parameters, so all instances share the same
 * text.
 */
package com.velrator.cg.components.serial.iica.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class FastmodeIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "IICAFastMode";

	public FastmodeIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}
	
	/**
	 * Resolves the id for ISSUE_KEY through a ServiceReader around the message service.
	 */
	private String generateId(){
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
			 @Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}		 
		};
		return getId.run();
	}

	private String generateDescription() {
		 // Uses a null parameter array, so the body is requested without substituted values.
		 final String[] parameters = null;
		 ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
			 @Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}		 
		};
		return getId.run();
	}

}
