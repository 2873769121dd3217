/*
 * Error-severity issue whose id and description text both come from IMessageService under the key
 * "WdtInUsedErr". The constructor resolves each one through a ServiceReader when the issue is
 * created.
 */
package com.velrator.cg.components.cgc.system.l12.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class WdtInUseIssue extends AbstractIssue
{

	private static final String ISSUE_KEY = "WdtInUsedErr";

	public WdtInUseIssue()
	{
		setId(generateId());
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}

	private String generateId()
	{
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class)
		{

			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	private String generateDescription()
	{
		// The body is requested with a null parameter array.
		final String[] parameters = null;// we don't have any dynamic
												// parameter
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class)
		{

			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorBody(ISSUE_KEY, parameters);
			}

		};

		return getId.run();
	}

}
