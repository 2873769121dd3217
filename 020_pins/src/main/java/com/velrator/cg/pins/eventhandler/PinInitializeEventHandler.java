/*
 * Static entry point that attaches the allocation handling to every existing pin binding of one
 * project. handleEvent runs inside a ServiceWriter on IPinService. For each function info the
 * allocator holds, every binding of that function gets a BindingAllocator, an immediate allocation
 * if it is already effective, and a PinBindingEffectiveChangeHandler for later changes.
 */
package com.velrator.cg.pins.eventhandler;

import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;

public class PinInitializeEventHandler {
    
    private PinInitializeEventHandler(){}

    public static void handleEvent(final ICGProject project) {
        // A null project returns without touching any service.
        if(project==null){
            return;
        }
        ServiceWriter<IPinService> updatePinBindings =
                new ServiceWriter<IPinService>(IPinService.class){
            @Override
            protected void operation(IPinService service) {
                IPinServiceEntry pinServiceEntry = service.getServiceEntry(project);
                IPinAllocator allocator = PinAllocatorService.getAllocator(project);
                // With no allocator for the project, nothing is set up and no error is raised.
                if(allocator!=null){
                    initializePinListeners(pinServiceEntry, allocator);
                }
            }
        };
        updatePinBindings.run();
    
    }
    private static void 
    initializePinListeners(IPinServiceEntry pinServiceEntry,IPinAllocator allocator){
        for (FunInfoBase funInfo : allocator.getPinInfoCollection()) {
            pinServiceEntry.getBindings(funInfo.getId()).stream()
            .forEach(pinBinding->{
                // A new BindingAllocator for each binding keeps each binding's IO listener
                // separate, as in the pin-added handler.
                BindingAllocator bindingAllocator = new BindingAllocator(pinServiceEntry, allocator);
                if(pinBinding.getEffective()){
                        bindingAllocator.allocatePin(pinBinding);
                    }
                PinBindingEffectiveChangeHandler listener 
                        = new PinBindingEffectiveChangeHandler(bindingAllocator);
                // Registered whether or not the binding is effective, so a binding that becomes
                // effective later is allocated at that point.
                allocator.addEffectiveChangeHandler(pinBinding,listener );
            });
        }
    }

    
}
