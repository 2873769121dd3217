/*
 * OSGi event handler that detaches removed pin bindings from their project's allocator. For each
 * binding in the RemovedPin collection it releases the function's allocation if the binding was
 * effective. It then drops the effective-change handler that the pin-added or initialize handlers
 * registered.
 */
package com.velrator.cg.pins.eventhandler;

import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;

import java.util.Collection;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property="event.topics:String=com/velrator/cg/syn/PinRemoved")
public class PinRemovedEventHandler implements EventHandler {


    @Override
    public void handleEvent(Event event) {
        if(event.getTopic().equals("com/velrator/cg/syn/PinRemoved")){
            Object obj = event.getProperty("RemovedPin");
            if(obj instanceof Collection<?>){
                Collection<IPinBinding> removedPins = (Collection<IPinBinding>) obj;
                ICGProject project = (ICGProject) event.getProperty("Project");
                if(project==null){
                    return;
                }
                // Uses getExistingAllocator; a null result ends handling with no change.
                IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
                if(allocator==null){
                    return;
                }
                for(IPinBinding pinBinding : removedPins){
                    if(pinBinding.getEffective()){
                        // Passes false without checking other bindings of the same function,
                        // unlike BindingAllocator.allocatePin, which combines their effective
                        // flags.
                        allocator.pinAllocation(pinBinding.getFunctionId(), false);
                    }
                    // Runs for non-effective bindings too, since handlers were registered for
                    // every binding.
                    allocator.removeEffectiveChangeHandler(pinBinding);
                }
            }
        }
    }

}
