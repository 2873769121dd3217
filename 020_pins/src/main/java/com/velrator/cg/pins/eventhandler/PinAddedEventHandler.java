/*
 * OSGi event handler that wires newly added pin bindings into their project's allocator. For each
 * binding in the AddedPin collection it builds a BindingAllocator over the project's
 * IPinServiceEntry. It allocates the binding at once if it is already effective, and it registers
 * a PinBindingEffectiveChangeHandler so that later changes to the effective flag re-run
 * allocatePin.
 */
package com.velrator.cg.pins.eventhandler;

import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;

import java.util.Collection;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property="event.topics:String=com/velrator/cg/syn/PinAdded")
public class PinAddedEventHandler implements EventHandler {



    @Override
    public void handleEvent(Event event) {
        if(event.getTopic().equals("com/velrator/cg/syn/PinAdded")){
            Object obj = event.getProperty("AddedPin");
            // A missing or non-collection AddedPin property ends handling silently; the elements
            // are cast unchecked to IPinBinding.
            if(obj instanceof Collection<?>){
                Collection<IPinBinding> addedPins = (Collection<IPinBinding>) obj;
                ICGProject project = (ICGProject) event.getProperty("Project");
                if(project==null){
                    return;
                }
                // A null allocator stops handling before any service is read.
                IPinAllocator allocator = PinAllocatorService.getAllocator(project);
                if(allocator==null){
                    return;
                }
                ServiceReader<IPinService, IPinServiceEntry> getPinService =
                        new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class){
                    @Override
                    protected IPinServiceEntry operation(IPinService service) {
                        return service.getServiceEntry(project);
                    }
                } ;
                // The entry is read from IPinService through ServiceReader for this project and
                // shared by every BindingAllocator built below.
                IPinServiceEntry pinServiceEntry = getPinService.run();
                
                for(IPinBinding pinBinding : addedPins){
                    // Each binding gets its own BindingAllocator, so each keeps its own IO
                    // listener.
                    BindingAllocator bindingAllocator = new BindingAllocator(pinServiceEntry, allocator);
                    if(pinBinding.getEffective()){
                        bindingAllocator.allocatePin(pinBinding);
                    }
                    PinBindingEffectiveChangeHandler handler 
                        = new PinBindingEffectiveChangeHandler(bindingAllocator);
                    
                    
                    // Registration happens even for non-effective bindings, so they are allocated
                    // when they later become effective.
                    allocator.addEffectiveChangeHandler(pinBinding,handler);
                }
            }
        }
        
    }



}
