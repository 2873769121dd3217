/*
 * Builds an error issue keyed IICAFCLKHALF. Its id and description are both fetched from the
 * message service inside the constructor. Neither changes afterwards, because nothing sets them
 * later and the body takes no parameters.
 */
package com.velrator.cg.components.serial.iica.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class FCLKHalfIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "IICAFCLKHALF";

	public FCLKHalfIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}
	
	/**
	 * A ServiceReader runs the lookup against the message service and returns the resolved id.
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
		 // The body is requested with a null parameter array, so the message text is used as the
		 // service returns it for this key.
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
