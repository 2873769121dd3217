/*
 * Builds an error-severity issue whose id and text come from the message service under the key
 * IICAAddressRanges. The constructor fixes the id and severity. setRange then fills in the
 * description from the range bounds, so callers should call it before the issue is shown.
 */
package com.velrator.cg.components.serial.iica.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class AddressIssue extends AbstractIssue {
	
	//Constants
	private static final String ISSUE_KEY = "IICAAddressRanges";

	public AddressIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
	}
	
	/**
	 * The service lookup and call are wrapped in a ServiceReader, whose run returns the
	 * operation's result.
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

	/**
	 * The arguments arrive as max then min but are passed on as min then max. For example,
	 * setRange("100", "10") sends the parameters {"10", "100"}.
	 */
	public void setRange(String max, String min) {
		 final String[] parameters = new String[2];
		 parameters[0] = min;
		 parameters[1] = max; 
		 ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
			 @Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}		 
		};
		setDescription(getId.run());
	}

}
