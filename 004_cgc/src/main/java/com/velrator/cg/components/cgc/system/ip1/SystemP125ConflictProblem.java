/*
 * Describes an error-level pin conflict between the RESET function and port P125. The type, source
 * and solutions are built fresh on each call, while the description is bound once from MessagesIP1
 * and kept.
 */
package com.velrator.cg.components.cgc.system.ip1;

import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

public class SystemP125ConflictProblem implements IProblem {

    /**
     * Cached description; stays null until getDescription first runs.
     */
    private String conflictMsg;

    /*
     * (non-Javadoc)
     * @see com.velrator.cg.core.service.problem.IProblem#getType()
     */
    @Override
    public IProblemType getType() {
        // A new anonymous type with fixed code, PIN category, ERROR severity and name is created
        // on each call, so two calls never return the same instance.
        return new IProblemType() {
            /*
             * (non-Javadoc)
             * @see com.velrator.cg.core.service.problem.IProblemType#getCode()
             */
            @Override
            public String getCode() {
                return "E04010003"; //$NON-NLS-1$
            }

            /*
             * (non-Javadoc)
             * @see com.velrator.cg.core.service.problem.IProblemType#getType()
             */
            @Override
            public Type getType() {
                return IProblemType.Type.PIN;
            }

            /*
             * (non-Javadoc)
             * @see com.velrator.cg.core.service.problem.IProblemType#getSeverity()
             */
            @Override
            public Severity getSeverity() {
                return IProblemType.Severity.ERROR;
            }

            /*
             * (non-Javadoc)
             * @see com.velrator.cg.core.service.problem.IProblemType#getName()
             */
            @Override
            public String getName() {
                return "Pin Confliction"; //$NON-NLS-1$
            }
        };
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.cg.core.service.problem.IProblem#getDescription()
     */
    @Override
    public String getDescription() {
        if (conflictMsg != null) {
            return conflictMsg;
        }
        // The five values fill the placeholders {0} to {4} of portConflictErr in this order:
        // RESET, the clock generator label, the pull-up label, P125 and the port label. The
        // StringBuilder only wraps the bound text.
        StringBuilder result = new StringBuilder(
                MessagesIP1.bind(MessagesIP1.portConflictErr, new String[] { "RESET", //$NON-NLS-1$
                        MessagesIP1.clockGenerator, MessagesIP1.pullUp, "P125", MessagesIP1.port })); //$NON-NLS-1$
        conflictMsg = result.toString();
        return conflictMsg;
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.cg.core.service.problem.IProblem#getSource()
     */
    @Override
    public IProblemSource getSource() {
        // The source has an empty name and navigate does nothing, so this problem points to no
        // location.
        return new IProblemSource() {
            /*
             * (non-Javadoc)
             * @see com.velrator.cg.core.service.problem.IProblemSource#getName()
             */
            @Override
            public String getName() {
                return ""; //$NON-NLS-1$
            }

            /*
             * (non-Javadoc)
             * @see com.velrator.cg.core.service.problem.IProblemSource#navigate()
             */
            @Override
            public void navigate() {
            }
        };
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.cg.core.service.problem.IProblem#getSolutions()
     */
    @Override
    public Collection<ISolution> getSolutions() {
        // Each call returns a new empty set, so no solution is offered and a caller may modify the
        // result without affecting later calls.
        return new HashSet<>();
    }
}
