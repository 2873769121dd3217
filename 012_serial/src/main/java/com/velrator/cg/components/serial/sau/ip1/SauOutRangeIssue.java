/*
 * Error-severity issue for a value that lies outside every allowed range. Its id and text come
 * from the message service under the "textE_OutOfRange2" key. setRanges turns the ranges into a
 * single message parameter and sets the description, so it must be called before the issue has any
 * text.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.stream.Collectors;

public final class SauOutRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_OutOfRange2";

	public SauOutRangeIssue() {
		setId(generateId());
		setType(SeverityType.ERROR);
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	public void setRanges(Collection<SauRange> ranges) {
		String msg = ranges.stream().
				map((range) ->{
					// Each range becomes "min ~ max", and ranges are joined by a comma with no
					// space, e.g. two ranges give "1 ~ 5,10 ~ 20".
					return range.getMin() + " ~ " + range.getMax();
				})
				.collect(Collectors.joining(","));
		String[] parameters = { msg };
		
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
	}
}
