/*
 * Builds an information-severity issue from the same IICAAddressRanges message key as the error
 * form. Id and body text are therefore identical, and only the severity differs. The constructor
 * sets the id and type. setRange supplies the description, with the bounds passed to the message
 * service.
 */
package com.velrator.cg.components.serial.iica.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class AddressRangeInformation extends AbstractIssue {
	
	//Constants
	private static final String ISSUE_KEY = "IICAAddressRanges";

	public AddressRangeInformation() {
		setId(generateId());
		setType(SeverityType.INFORMATION);
	}
	
	/**
	 * The id is fetched once at construction through a ServiceReader wrapping the message service.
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
	 * The parameter order is swapped relative to the signature. Calling setRange("100", "10")
	 * makes the message body receive min "10" first and max "100" second.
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
