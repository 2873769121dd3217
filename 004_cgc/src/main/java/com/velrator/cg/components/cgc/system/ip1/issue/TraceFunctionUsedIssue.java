/*
 * Error-severity issue whose id and description are fetched from the message service with one
 * fixed key while the object is constructed.
 */
package com.velrator.cg.components.cgc.system.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class TraceFunctionUsedIssue extends AbstractIssue{
	
	private static final String ISSUE_KEY = "TraceFunctionUsedErr";
	
	public TraceFunctionUsedIssue() {
		this.setId(generateId());
		this.setType(SeverityType.ERROR);
		this.setDescription(generateDescription());
	}
	
	private String generateId() {		
		// The anonymous operation supplies the service call, and run() returns its result as the
		// issue id.
		ServiceReader<IMessageService , String> getId = new ServiceReader<IMessageService , String>(IMessageService.class) {
			
			@Override
			protected String operation(IMessageService service) {				
				return service.getErrorId(ISSUE_KEY);
			}
		};
		
		return getId.run();
	}
	
	private String generateDescription() {
		// Passed as null, so the body is requested without message parameters. The anonymous class
		// can capture it because it is effectively final.
		String[] parameters = null;
		ServiceReader<IMessageService , String> getId = new ServiceReader<IMessageService , String>(IMessageService.class) {
			
			@Override
			protected String operation(IMessageService service) {				
				return service.getErrorBody(ISSUE_KEY,parameters);
			}
		};
		
		return getId.run();
	}
	
}
