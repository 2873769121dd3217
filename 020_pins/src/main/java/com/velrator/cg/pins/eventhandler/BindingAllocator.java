/*
 * Keeps an IPinAllocator in step with pin bindings: allocatePin works out whether any binding of
 * the same function is effective, reports that to the allocator and sets the function's IO
 * direction. updateIOChangeHandler keeps a PinIOChangeHandler, held in iolistener, registered on
 * the binding's IPinIO so that IO direction changes after this call also reach the allocator.
 */
package com.velrator.cg.pins.eventhandler;

import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinIO;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.pins.allocator.IPinAllocator;

import java.util.Collection;

//将效/非效的函数同步到FuncInfo 和 Property Area当中
public class BindingAllocator {
    private final IPinServiceEntry pinServiceEntry;
    private final IPinAllocator allocator;
    
    /**
     * Holds the last listener this instance registered; it is removed from the current binding's
     * IPinIO before any new one is added.
     */
    private PinIOChangeHandler iolistener;
    
    BindingAllocator(IPinServiceEntry pinServiceEntry, IPinAllocator allocator) {
        this.pinServiceEntry = pinServiceEntry;
        this.allocator = allocator;
    }
    
    public boolean allocatePin(IPinBinding pinBinding){
        Collection<IPinBinding> sameBindings =  pinServiceEntry.getBindings(pinBinding.getFunctionId());
        boolean isEffective = false;
        IPinBinding effectiveBinding = pinBinding;
        // Example: for the passed binding A (not effective) and another binding B (effective) of
        // the same function, isEffective becomes true and effectiveBinding becomes B. If A is
        // itself effective, effectiveBinding stays A.
        for(IPinBinding binding:sameBindings){
            if(binding.getEffective()){
                isEffective=true;
                if(!pinBinding.getEffective()){
                    effectiveBinding = binding;
                }
            }
        }
        // The allocator gets the combined state; the IO handler below uses this binding's own flag,
        // then takes the direction of a remaining effective binding if there is one.
        allocator.pinAllocation(pinBinding.getFunctionId(), isEffective);
        updateIOChangeHandler(pinBinding,pinBinding.getEffective());
        // Runs after updateIOChangeHandler, so when the passed binding is not effective and its IO
        // was just set to NONE, the IO direction of another effective binding overrides it.
        if(effectiveBinding != pinBinding){
            IPinIO effectiveIO = effectiveBinding.getAdapter(IPinIO.class);
            if(effectiveIO!=null){
                allocator.updatePinIO(effectiveBinding.getFunctionId(), effectiveIO.getIO());
            }
        }
        return isEffective;
    }
    public void updateIOChangeHandler(IPinBinding pinBinding,boolean bindingEffective){
        IPinIO pinIO = pinBinding.getAdapter(IPinIO.class);
        if(pinIO!=null){
            if(iolistener!=null){
                pinIO.removeIOListener(iolistener);
            }
            if(bindingEffective){
                iolistener = new PinIOChangeHandler(allocator, pinBinding.getFunctionId());
                pinIO.addIOListener(iolistener);
                 IPinIO.IODirection io = pinIO.getIO();
                allocator.updatePinIO(pinBinding.getFunctionId(), io);
            }
            else{
                // A non-effective binding clears the function's IO to NONE and gets no listener,
                // since the old one was removed above.
                allocator.updatePinIO(pinBinding.getFunctionId(), IPinIO.IODirection.NONE);
            }
        }
    }
    
}
