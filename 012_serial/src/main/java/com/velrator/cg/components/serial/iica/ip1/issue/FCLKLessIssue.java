/*
 * Builds an error issue keyed IICAFCLKLESS. The constructor asks the message service for the id,
 * then for a parameterless body. Both values are fixed for the life of the instance.
 */
package com.velrator.cg.components.serial.iica.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class FCLKLessIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "IICAFCLKLESS";

	public FCLKLessIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}
	
	/**
	 * The id comes from the message service through a ServiceReader, resolved once during
	 * construction.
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
		 // A null parameter array is passed, so no values are inserted into the message body for
		 // this key.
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
