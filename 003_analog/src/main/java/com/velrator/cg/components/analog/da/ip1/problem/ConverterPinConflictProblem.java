/*
 * Pin error raised when a DA output pin collides with an A/D setting. It keeps the name of the
 * conflicting setting and its selected value, and formats them once into the A/D conflict message,
 * which it then caches. It reports a fixed code with PIN type and ERROR severity, offers no
 * solutions, and its source has an empty name and does no navigation.
 */
package com.velrator.cg.components.analog.da.ip1.problem;

import com.velrator.cg.components.analog.ad.Messages;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

/**
 * The class of converter pin conflict problem
 *
 */
public class ConverterPinConflictProblem implements IProblem {

	/**
	 * Cached description; stays null until getDescription first runs.
	 */
	private String conflictMsg = null;
	private String button;
	private String select;

	/**
	 * Constructor of problem object
	 * @param button
	 * 		name of the conflicting setting
	 * @param select
	 * 		selected value of that setting
	 */
	public ConverterPinConflictProblem(String button,String select) {
		super();
		this.select = select;
		this.button = button;
	}

	public IProblemType getType() {
		// A new type object is built on each call, but it holds only constants.
		return new IProblemType() {

			public String getCode() {
				return "E04010003"; //$NON-NLS-1$
			}

			public Type getType() {
				return Type.PIN;
			}

			public Severity getSeverity() {
				return Severity.ERROR;
			}

			public String getName() {
				return "Pin Confliction"; //$NON-NLS-1$
			}
		};
	}

	public String getDescription() {
		if (conflictMsg != null) {
			return conflictMsg;
		} else {

			// button and select are passed as the bind arguments, in that order.
			StringBuilder description = new StringBuilder(Messages.bind(
					Messages.adConflictError, new String[] { button, select }));
			conflictMsg = description.toString();
			return conflictMsg;
		}
	}

	public IProblemSource getSource() {
		return new IProblemSource() {

			public void navigate() {
			}

			public String getName() {
				return ""; //$NON-NLS-1$
			}
		};
	}

	public Collection<ISolution> getSolutions() {
		// A fresh empty set on each call, so callers always get no solutions.
		return new HashSet<ISolution>();
	}

}
