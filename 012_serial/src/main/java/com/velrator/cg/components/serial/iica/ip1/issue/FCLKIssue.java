/*
 * Builds an error issue keyed IICAFCLK, resolving its id and description through the message
 * service at construction time. Because the description takes no parameters, every instance
 * carries the same text.
 */
package com.velrator.cg.components.serial.iica.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class FCLKIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "IICAFCLK";

	public FCLKIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}
	
	/**
	 * Wraps the id lookup for ISSUE_KEY in a ServiceReader and returns its result.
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
		 // No parameters are substituted; a null array is passed to the service along with the
		 // key.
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
