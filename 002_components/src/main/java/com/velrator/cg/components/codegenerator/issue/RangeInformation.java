/*
 * Defines an issue of INFORMATION severity that uses the out-of-range message key for both its id
 * and its description. The id is fetched at construction, and the description is filled in only
 * once setRange supplies the bounds.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;

public final class RangeInformation extends AbstractIssue {
	/**
	 * Outrange Id
	 */
	private static final String ISSUE_KEY = "textE_OutOfRange";
	
	/**
	 * Constructor
	 */
	public RangeInformation() {
		setId(generateId());	
		setType(SeverityType.INFORMATION);
	}
	
	/**
	 * Generate Id
	 * @return Id
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	
	
	/**
	 * Set range for the issue.
	 * @param max Maximum range.
	 * @param min Minimum range.
	 */
	
	public void setRange(String max, String min) {
		// The order is swapped here: the method takes max first, but the message receives min at
		// index 0 and max at 1. For example, setRange("10", "1") passes {"1", "10"}.
		final String[] parameters = new String[2];
		parameters[0] = min;
		parameters[1] = max;
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
	}
	
	/**
	 * Set ranges for the issue
	 * @param ranges
	 */
	public void setRanges(Collection<Range> ranges) {
		
	}
	
	/**
	 * This is a non-static inner class, so each Range must be created through an existing
	 * RangeInformation instance. Like setRange, its constructor takes max before min.
	 */
	public class Range {
		private String max;
		private String min;
		public Range(String max,String min) {
			this.max =max;
			this.min =min;
		}
		public String getMax() { return max; }
		public String getMin() { return min; }
	}
}
