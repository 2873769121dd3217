/*
 * Keeps project resource registrations in step with synchronization configurations as they load,
 * unload and change. A loaded event initializes tags and loads syn and conflict data for each
 * Configuration. It then puts one shared child listener on every allocatable in that
 * configuration's tree. An unloaded event undoes the syn and conflict data and detaches the
 * listener again. While attached, the listener registers or unregisters tags, syn, pins,
 * peripherals, interrupts, dependencies and conflicts for each allocatable added to or removed
 * from a tree.
 */
package com.velrator.cg.components.codegenerator.internal.eventhandler;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.cg.components.codegenerator.allocatable.IChildChangedListener;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.internal.conflict.ConflictHandler;
import com.velrator.cg.components.codegenerator.internal.dependence.DependenceHandler;
import com.velrator.cg.components.codegenerator.internal.interrupt.InterruptHandler;
import com.velrator.cg.components.codegenerator.internal.peripheral.PeripheralHandler;
import com.velrator.cg.components.codegenerator.internal.pin.PinHandler;
import com.velrator.cg.components.codegenerator.internal.syn.SynHandler;
import com.velrator.cg.components.codegenerator.internal.tag.TagHandler;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.event.SynConfigurationLoadedEvent;
import com.velrator.cg.components.component.event.SynConfigurationUnloadedEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

/**
 * This is an implementation of event handler. It will respond to the events
 *  posted for synchronization configuration.
 */
public class SynConfigurationResourceHandler extends AbstractEventHandler {

    public SynConfigurationResourceHandler(ICGProject project, String[] topics) {
        super(project, topics);
    }

    @Override
    public void handleEvent(final Event event) {
        // Only these two event subtypes are acted on, and any other event passes through with no
        // effect; configurations that are not Configuration instances are skipped.
        if (event instanceof SynConfigurationLoadedEvent loadedEvent) {
            for (IConfiguration configuration : loadedEvent.getConfiguration()) {
                if(configuration instanceof Configuration) {
                    loadResourceBinding((Configuration)configuration);
                }
            }
            return ;
        }
        if (event instanceof SynConfigurationUnloadedEvent unloadedEvent) {
            for (IConfiguration configuration : unloadedEvent.getConfiguration()) {
                if(configuration instanceof Configuration) {
                    unloadResourceBinding((Configuration)configuration);
                }
            }
            return ;
        }
    }

    private void loadResourceBinding(Configuration configuration) {
        TagHandler.initializeTags(configuration);
        SynHandler.loadSyn(configuration);
        ConflictHandler.loadConflict(configuration);
        // Attaching walks every allocatable and its children recursively, so a child change at any
        // depth reaches childChangeListener.
        addListener(configuration);
    }

    private void unloadResourceBinding(Configuration configuration) {
        SynHandler.unloadSyn(configuration);
        ConflictHandler.unloadConflict(configuration);
        // Tags set up at load are not torn down here; only syn data, conflict data and listeners
        // are undone.
        removeListener(configuration);
    }

    private void addResourceBinding(Allocatable allocatable){
        // A newly added child gets the same setup as a loaded configuration, plus pin, peripheral,
        // interrupt and dependence registration; the interrupt handler also walks the child's own
        // children.
        TagHandler.initializeTags(allocatable);
        SynHandler.addSyn(allocatable);
        PinHandler.addPin(allocatable);
        PeripheralHandler.addPeripheral(allocatable);
        InterruptHandler.addInterrupt(allocatable);
        DependenceHandler.addDependence(allocatable);
        ConflictHandler.addConflict(allocatable);
        // Listening on the new subtree means later additions beneath it are handled too.
        addListener(allocatable);
    }

    private void removeResourceBinding(Allocatable allocatable){
        SynHandler.removeSyn(allocatable);
        PinHandler.removePin(allocatable);
        PeripheralHandler.removePeripheral(allocatable);
        InterruptHandler.removeInterrupt(allocatable);
        // Steps mirror addResourceBinding in the same order, except that tags are left in place.
        DependenceHandler.removeDependence(allocatable);
        ConflictHandler.removeConflict(allocatable);
        removeListener(allocatable);
    }

    private void addListener(IConfiguration configuration) {
        // A value that is not a Configuration returns without walking anything, since only
        // Configuration offers getAllocatables here.
        if(! (configuration instanceof Configuration cgCofiguraiton)) {
            return ;
        }
        for(Allocatable allocatable : cgCofiguraiton.getAllocatables()) {
            addListener(allocatable);
        }
    }

    private void removeListener(IConfiguration configuration) {
        if(! (configuration instanceof Configuration cgCofiguraiton)) {
            return ;
        }
        for(Allocatable allocatable : cgCofiguraiton.getAllocatables()) {
            removeListener(allocatable);
        }
    }

    private void addListener(Allocatable allocatable) {
        // Every allocatable gets the same listener instance, so removeListener can detach it
        // through that one field. For example, a root with two children gets three registrations.
        allocatable.addChildListener(childChangeListener);
        for(Allocatable child : allocatable.getChildren()) {
            addListener(child);
        }
    }

    private void removeListener(Allocatable allocatable) {
        allocatable.removeChildListener(childChangeListener);
        for(Allocatable child : allocatable.getChildren()) {
            removeListener(child);
        }
    }

    /**
     * One listener is shared by all watched allocatables; it acts on the child carried by the
     * event, not on the allocatable it was registered on.
     */
    private IChildChangedListener childChangeListener = new IChildChangedListener() {
        @Override
        public void childChanged(ChildChangedEvent event) {
            Allocatable child = event.getChild();
            switch (event.getType()) {
            case ADDED:
                addResourceBinding(child);
                break;
            case REMOVED:
                removeResourceBinding(child);
                break;
            // Change types other than ADDED and REMOVED are ignored.
            default :
            }
        }
    };
}
