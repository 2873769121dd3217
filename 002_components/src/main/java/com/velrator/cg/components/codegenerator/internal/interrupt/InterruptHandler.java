package com.velrator.cg.components.codegenerator.internal.interrupt;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.cg.core.service.interrupt.IInterruptService;
import com.velrator.cg.core.service.interrupt.IInterruptServiceEntry;
import com.velrator.cg.core.utility.ServiceWriter;

/**
 * InterruptHandler class takes in charge of removing and adding interrupts for specified allocatable.
 *
 */

public class InterruptHandler {

    private InterruptHandler() {
        //nothing to do, this is a utility class
    }

    /**
     * Remove interrupt for specified allocatable.
     *
     * @param allocatable
     *            The allocatable that needs to remove interrupt.
     */
    public static void removeInterrupt(final Allocatable allocatable) {
        // Removes the bindings of this allocatable inside a ServiceWriter on IInterruptService,
        // using its project's entry.
        ServiceWriter<IInterruptService> refreshInterruptBinding = new ServiceWriter<IInterruptService>(IInterruptService.class) {
            @Override
            protected void operation(IInterruptService service) {
                IInterruptServiceEntry interruptServiceEntry =  service.getServiceEntry(allocatable.getProject());
                IAllocatableInterruptSource interruptSource= allocatable.getAdapter(IAllocatableInterruptSource.class);
                interruptServiceEntry.removeBindings(interruptSource.getBindings());
            }
        };
        refreshInterruptBinding.run();
        // Recurses depth first, so the bindings of every descendant are also removed, parents
        // before children.
        for(Allocatable childAllocatable : allocatable.getChildren()) {
            removeInterrupt(childAllocatable);
        }
    }

    /**
     * Add interrupt for specified allocatable.
     *
     * @param allocatable
     *            The allocatable that needs to add interrupt.
     */
    public static void addInterrupt(final Allocatable allocatable) {
        // Adds this allocatable's bindings to its project's interrupt entry.
        ServiceWriter<IInterruptService> refreshInterruptBinding = new ServiceWriter<IInterruptService>(IInterruptService.class) {
            @Override
            protected void operation(IInterruptService service) {
                IInterruptServiceEntry interruptServiceEntry =  service.getServiceEntry(allocatable.getProject());
                IAllocatableInterruptSource interruptSource= allocatable.getAdapter(IAllocatableInterruptSource.class);
                interruptServiceEntry.addBindings(interruptSource.getBindings());
            }
        };
        refreshInterruptBinding.run();
        // Recursion covers the whole subtree, so a parent added with children registers all of
        // their interrupts.
        for(Allocatable childAllocatable : allocatable.getChildren()) {
            addInterrupt(childAllocatable);
        }
    }

}
