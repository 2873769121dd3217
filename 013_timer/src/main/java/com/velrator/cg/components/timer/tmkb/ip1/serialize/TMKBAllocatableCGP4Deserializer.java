/*
 * Rebuilds the child functions of a TMKB allocatable from a saved memento tree. recoverChildren
 * looks for three SerializableData children by name. For each one present, it asks the parent to
 * create a function with a fixed id and adds that function as a child.
 */
package com.velrator.cg.components.timer.tmkb.ip1.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP4Tracker;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractTMKB;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * for TMKB deserializer.
 * 
 *
 */
public class TMKBAllocatableCGP4Deserializer extends AbstractAllocatableCGP4Deserializer {

    public TMKBAllocatableCGP4Deserializer(Allocatable allocatable) {
        super(allocatable);
    }
    

    @Override
    protected void recoverChildren(Allocatable parentAallocatable,
            AllocatableMatchCGP4Tracker allocatableTracker,
            Memento parentMemento) {
        
        // The lookups run in a fixed order, so children are added as Standalone1, then
        // Standalone2, then PFC. A missing entry just skips its function, and the parent cast
        // happens only when an entry is found.
        Memento m1 = parentMemento.getChild("SerializableData", "name", "Standalone1");
        if (m1 != null) {
            createChild((AbstractTMKB)parentAallocatable, "standMode1");
        }
        
        Memento m2 = parentMemento.getChild("SerializableData", "name", "Standalone2");
        if (m2 != null) {
            createChild((AbstractTMKB)parentAallocatable, "standMode2");
        }
        
        Memento mc = parentMemento.getChild("SerializableData", "name", "PFC");
        if (mc != null) {
            createChild((AbstractTMKB)parentAallocatable, "interleavePfc");
        }
    }
    
    /**
     * Public and static so other code can build and attach a function by id; the parent creates
     * the function and then receives it through addChild.
     */
    public static void createChild(AbstractTMKB tmrg, String functionId) {
        tmrg.addChild(tmrg.createFunction(functionId));
    }
}
