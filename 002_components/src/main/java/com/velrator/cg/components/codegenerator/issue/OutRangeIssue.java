package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;

/**
 * Error issue whose description is filled by setRange with the allowed bounds.
 */
public final class OutRangeIssue extends AbstractIssue {
	/**
	 * Out of range issue ID
	 */
	private static final String ISSUE_KEY = "textE_OutOfRange";
	/**
	 * Constructor
	 */
	public OutRangeIssue() {
		setId(generateId());	
		setType(SeverityType.ERROR);
	}
	
	/**
	 * Generate ID for out range issue
	 * @return Out range issue ID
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
	 * Set minimum and maximum range for description of issue
	 * @param max maximum range
	 * @param min minimum range
	 */
	public void setRange(String max, String min) {
		// The arguments arrive as max, min but are placed min first, so the message receives min
		// as parameter 0 and max as parameter 1; for example, setRange("255", "0") gives {"0",
		// "255"}.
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
	 * Set ranges for description of issue
	 * @param ranges
	 */
	public void setRanges(Collection<Range> ranges) {
		
	}
	
	/**
	 * Class type Range
	 */
	public class Range {
		/**
		 * Bounds are kept as strings, exactly as they are shown in messages.
		 */
		private String max;
		private String min;
		public Range(String max, String min) {
			this.max =max;
			this.min =min;
		}
		public String getMax() { return max; }
		public String getMin() { return min; }
	}
}
