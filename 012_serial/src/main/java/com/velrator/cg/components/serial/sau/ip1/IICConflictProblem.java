/*
 * Describes a pin-type error for IIC pins. The caller supplies the description text, while the
 * code, type PIN, severity ERROR and name are fixed. The problem points to no source location and
 * offers no solutions.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

/**
 * An IIC problem when IIC pin at N-Ch state.
 */
public class IICConflictProblem implements IProblem {

    private String desc;

    public IICConflictProblem(String desc) {
        this.desc = desc;
    }

    @Override
    public IProblemType getType() {
        // A new anonymous type object is built on each call, so two calls never return the same
        // instance.
        return new IProblemType() {

            @Override
            public String getCode() {

                // It is a 9 digit problem code.
                return "E04010003";
            }

            @Override
            public Type getType() {
                return Type.PIN;
            }

            @Override
            public Severity getSeverity() {
                return Severity.ERROR;
            }

            @Override
            public String getName() {
                return "Pin Confliction";
            }
        };
    }

    @Override
    public String getDescription() {
        return desc;
    }

    @Override
    public IProblemSource getSource() {
        // The source has an empty name and navigate() does nothing, so the problem cannot lead to
        // a location.
        return new IProblemSource() {
            @Override
            public String getName() {
                return "";
            }

            @Override
            public void navigate() {
                return;
            }
        };
    }

    @Override
    public Collection<ISolution> getSolutions() {
        // A new empty set is returned on every call, so no automatic solution is offered.
        return new HashSet<>();
    }

}
