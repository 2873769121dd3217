/*
 * Error-severity issue keyed InputError. Its id comes from IMessageService in the constructor,
 * while its description is built separately by setInput from the given input and source strings.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class InputErrorIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "InputError";
	
	public InputErrorIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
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
	
	/**
	 * Can be called again to rebuild the description; the parameters are passed as {input, source}
	 * in that order to getErrorBody under the same key.
	 */
	public void setInput(final String input, final String source){
		final String[] parameters = {
			input, source	
		};
		@SuppressWarnings("unchecked")
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class){
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}
	
	

}
