package com.velrator.cg.components.codegenerator.internal.dependence;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.dependence.IAllocatableDependenceSource;
import com.velrator.cg.core.service.dependence.IDependenceService;
import com.velrator.cg.core.service.dependence.IDependenceServiceEntry;
import com.velrator.cg.core.utility.ServiceWriter;

/**
 * DependenceHandler class takes in charge of removing and adding the dependencies.
 *
 */

public class DependenceHandler {

    private DependenceHandler() {
        //nothing to do, this is a utility class
    }

    /**
     * Remove dependence for specified allocatable.
     *
     * @param allocatable
     *            The allocatable that needs to remove dependence.
     */
    public static void removeDependence(final Allocatable allocatable) {
        // The work runs inside a ServiceWriter bound to IDependenceService; the entry is looked up
        // per project, so one allocatable only touches its own project's dependence data.
        ServiceWriter<IDependenceService> removeDependenceBinding = new ServiceWriter<IDependenceService>(IDependenceService.class) {
            @Override
            protected void operation(IDependenceService service) {
                IDependenceServiceEntry dependenceServiceEntry =  service.getServiceEntry(allocatable.getProject());
                IAllocatableDependenceSource dependenceSource= allocatable.getAdapter(IAllocatableDependenceSource.class);
                // Capabilities are removed before requirements, mirroring the order they are added
                // in addDependence.
                dependenceServiceEntry.removeCapabilities(dependenceSource.getCapabilities());
                dependenceServiceEntry.removeRequirementes(dependenceSource.getRequirements());
            }
        };
        // Unlike the interrupt handler, this does not recurse into children; only this
        // allocatable's own capabilities and requirements are removed.
        removeDependenceBinding.run();
    }

    /**
     * Add dependence for specified allocatable.
     *
     * @param allocatable
     *            The allocatable that needs to add dependence.
     */
    public static void addDependence(final Allocatable allocatable) {
        // Counterpart of removeDependence: the same project entry and adapter, with add calls
        // instead of remove calls.
        ServiceWriter<IDependenceService> addDependenceBinding = new ServiceWriter<IDependenceService>(IDependenceService.class) {
            @Override
            protected void operation(IDependenceService service) {
                IDependenceServiceEntry dependenceServiceEntry =  service.getServiceEntry(allocatable.getProject());
                IAllocatableDependenceSource dependenceSource= allocatable.getAdapter(IAllocatableDependenceSource.class);
                dependenceServiceEntry.addCapabilities(dependenceSource.getCapabilities());
                dependenceServiceEntry.addRequirementes(dependenceSource.getRequirements());
            }
        };
        addDependenceBinding.run();
    }

}
