/*
 * IO listener that passes each new IO direction of a pin binding to the allocator, under the
 * function ID fixed at construction. BindingAllocator adds and removes it on the binding's IPinIO.
 */
package com.velrator.cg.pins.eventhandler;

import com.velrator.cg.core.service.pin.IIOListener;
import com.velrator.cg.core.service.pin.IOChangedEvent;
import com.velrator.cg.core.service.pin.IPinIO;
import com.velrator.cg.pins.allocator.IPinAllocator;

public class PinIOChangeHandler implements IIOListener {
    
    private final IPinAllocator allocator;
    private String functionId;
    
    public PinIOChangeHandler(IPinAllocator allocator,String functionId){
        this.allocator = allocator;
        this.functionId=functionId;
    }
    
    @Override
    public void ioChanged(IOChangedEvent event) {
        IPinIO io = event.getIO();
        
        // The direction is read from the event's IPinIO at delivery time, not cached.
        allocator.updatePinIO(functionId, io.getIO());
    }

    

  
}
