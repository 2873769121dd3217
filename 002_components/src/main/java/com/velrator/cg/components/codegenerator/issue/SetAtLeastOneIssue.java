package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * Error issue whose message names a channel; setChannel must be called to set its description.
 */
public final class SetAtLeastOneIssue extends AbstractIssue {
	/**
	 * Issue key for set at least one channel
	 */
	private static final String ISSUE_KEY = "SetOneChanneLAtLeast";
	
	/**
	 * Constructor
	 */
	public SetAtLeastOneIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
	}
	
	/**
	 * Generate issue ID from issue key
	 * @return issue ID
	 */
	private String generateId(){
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	/**
	 * Generate issue description from issue key
	 * @param channel channel name
	 */
	public void setChannel(String channel) {
		// The channel name is the message's only parameter.
		final String[] parameters = new String[1];
		parameters[0] = channel;
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}
}
