/*
 * Restores a TMRJ's function child from a CGP3 memento. It reads the "value" of the "setting"
 * child named "Function" and creates the matching mode child: Timer becomes timerMode, PulseOutput
 * becomes pulseOutputMode, EventCounter becomes eventCounterMode, PulseWidth becomes
 * pulseWidthMode and PulsePeriod becomes pulsePeriodMode. Any other value adds no child.
 */
package com.velrator.cg.components.timer.tmrj.ip1.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP3Tracker;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractTMRJ;
import com.velrator.cg.core.service.serialize.Memento;

public class TMRJAllocatableCGP3Deserializer extends AbstractAllocatableCGP3Deserializer {

    public TMRJAllocatableCGP3Deserializer(Allocatable allocatble) {
        super(allocatble);
    }

    /**
     * The parent is cast to AbstractTMRJ, so it must be one.
     */
    protected void recoverChildren(Allocatable parentAallocatable, AllocatableMatchCGP3Tracker allocatableTracker,
            Memento parentMemento) {
        Memento activeMemento = parentMemento.getChild("setting", "name", "Function");
        String activeFunction = activeMemento.getString("value");
        // Calling equals on the literal keeps a null value from throwing and lets it fall through
        // every branch.
        if ("Timer".equals(activeFunction)) {
            createChild((AbstractTMRJ) parentAallocatable, "timerMode");
        } else if ("PulseOutput".equals(activeFunction)) {
            createChild((AbstractTMRJ) parentAallocatable, "pulseOutputMode");
        } else if ("EventCounter".equals(activeFunction)) {
            createChild((AbstractTMRJ) parentAallocatable, "eventCounterMode");
        } else if ("PulseWidth".equals(activeFunction)) {
            createChild((AbstractTMRJ) parentAallocatable, "pulseWidthMode");
        } else if ("PulsePeriod".equals(activeFunction)) {
            createChild((AbstractTMRJ) parentAallocatable, "pulsePeriodMode");
        }
    }

    /**
     * createFunction builds the allocatable for the mode id, and addChild then attaches it to the
     * TMRJ.
     */
    public static void createChild(AbstractTMRJ tmrj, String functionId) {
        tmrj.addChild(tmrj.createFunction(functionId));
    }

}
