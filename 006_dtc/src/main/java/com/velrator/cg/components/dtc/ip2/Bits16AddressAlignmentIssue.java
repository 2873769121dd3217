/*
 * ERROR-severity issue that the RAM address calculators report when a 16-bit transfer is given an
 * odd RAM address. Its id and description are both looked up from the message service under one
 * fixed key, each through its own ServiceReader.
 */
package com.velrator.cg.components.dtc.ip2;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class Bits16AddressAlignmentIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "DMAEvenNumber"; //$NON-NLS-N$

	/**
	 * The id and description are resolved once, at construction, so each new instance queries the
	 * message service again.
	 */
	public Bits16AddressAlignmentIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
		setDescription(generateDescription());
	}

	// ------------------------------------------------------------------------
	// message handling
	// ------------------------------------------------------------------------
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};

		return getId.run();
	}

	private String generateDescription() {
		// A null parameter array is passed because the message body takes no substituted values.
		final String[] parameters = null;

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};

		return getId.run();
	}
}
