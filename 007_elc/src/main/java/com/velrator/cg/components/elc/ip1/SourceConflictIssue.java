/*
 * Error-severity issue carrying the source-conflict message, raised by EventSourceCalculator when
 * enabled siblings share a source event.
 */
package com.velrator.cg.components.elc.ip1;

import com.velrator.cg.components.elc.Messages;
import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;

public class SourceConflictIssue extends AbstractIssue {

	public SourceConflictIssue() {
		setType(SeverityType.ERROR);
		setDescription(Messages.sourceConflict);
	}
}
