package com.velrator.cg.components.timer.tmrd.ip1;

import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

/**
 * TMRD function conflict problem.
 */
public class TmrdFunConflictProblem implements IProblem {

	/**
	 * com0
	 */
	private String com0;

	/**
	 * socket
	 */
	private String socket;

	/**
	 * com1
	 */
	private String com1;

	/**
	 * selection
	 */
	private String selection;

	/**
	 * cached description of the peripheral conflict.
	 */
	private String conflictMsg;

	/**
	 * TMRD function conflict problem.
	 * 
	 * @param com0
	 *            name of the first channel
	 * @param socket
	 *            function of the first channel
	 * @param com1
	 *            name of the second channel
	 * @param selection
	 *            function of the second channel
	 */
	public TmrdFunConflictProblem(String com0, String socket, String com1, String selection) {

		this.com0 = com0;
		this.socket = socket;
		this.com1 = com1;
		this.selection = selection;

	}

    /**
     * A new problem type object is made on each call, so callers should compare type objects by
     * code rather than by identity.
     */
    public IProblemType getType() {
        return new IProblemType() {
            public String getCode() {
                // Fixed code for this problem; every instance of the class reports it with ERROR
                // severity.
                return "E04010001";
            }

            public Type getType() {
                return Type.PERIPHERAL;
            }

            public Severity getSeverity() {
                return Severity.ERROR;
            }

            public String getName() {
                return "Peripheral Confliction";
            }
        };
    }

	/**
	 * The text is built once and cached; later changes to the fields would not show up in it.
	 */
	public String getDescription() {

		if(conflictMsg != null) {
            return conflictMsg;
        }
        String description = getDescriptionBase1();
        conflictMsg = description;

        return conflictMsg;
	}

    /**
     * Builds the conflict message from the channels and their functions.
     */
    private String getDescriptionBase1() {

        // The order of these parameters must match the {0} to {3} placeholders in
        // tmrdPeripheralConflict: first channel, its function, second channel, its function.
        String[] parameters = new String[4];
        parameters[0] = com0;
        parameters[1] = socket;
        parameters[2] = com1;
        parameters[3] = selection;

        StringBuilder sb = new StringBuilder(MessagesIP1.bind(MessagesIP1.tmrdPeripheralConflict, parameters));

        return sb.toString();
    }


	public IProblemSource getSource() {

		// The source has an empty name, and navigate does nothing.
		return new IProblemSource() {
			public void navigate() {

			}
			public String getName() {
				return "";
			}
		};
	}

	public Collection<ISolution> getSolutions() {

        // Always returns a new, empty set, so no automatic solution is ever offered.
        Collection<ISolution> solutions = new HashSet<ISolution>();

        return solutions;
	}

}
