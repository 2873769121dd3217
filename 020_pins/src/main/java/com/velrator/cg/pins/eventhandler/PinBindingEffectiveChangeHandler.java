/*
 * Listener registered for each binding; it re-runs BindingAllocator.allocatePin whenever that
 * binding's effective flag changes, so the allocator and the IO direction follow the new state.
 */
package com.velrator.cg.pins.eventhandler;

import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinBindingEffectiveListener;
import com.velrator.cg.core.service.pin.PinBindingEffectiveEvent;

public class PinBindingEffectiveChangeHandler implements
IPinBindingEffectiveListener {

    private final BindingAllocator bindingAllocator;
    
    PinBindingEffectiveChangeHandler(BindingAllocator bindingAllocator) {
        this.bindingAllocator = bindingAllocator;
    }
    @Override
    public void effectiveChanged(PinBindingEffectiveEvent event) {
        
        IPinBinding pinBinding = event.getPinBinding();
        // allocatePin reads the binding's current flag itself, so only the binding is taken from
        // the event.
        bindingAllocator.allocatePin(pinBinding);
    }
    public BindingAllocator getBindingAllocator() {
        return bindingAllocator;
    }

}
