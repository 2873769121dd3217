/*
 * Information-severity issue that lists the allowed ranges when a value fits one of them. It uses
 * the same "textE_OutOfRange2" message key and the same range formatting as SauOutRangeIssue, so
 * only the severity differs. setRanges must be called to set the description.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.stream.Collectors;

public final class SauRangeInformation extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_OutOfRange2";

	public SauRangeInformation() {
		setId(generateId());
		setType(SeverityType.INFORMATION);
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
					// Each range becomes "min ~ max", joined by commas, e.g. "1 ~ 5,10 ~ 20". An
					// empty collection gives an empty parameter.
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
