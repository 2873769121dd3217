/*
 * Computes, for every pin of a project's device, whether the effective pin bindings assigned to it
 * conflict. checkMultiPinConflict walks the pins from the pin information service and gathers the
 * effective bindings of each function allocated to a pin. It stores one verdict per pin number in
 * pinConflictMap, which getConflictBindingMap exposes read-only. The project is fixed at
 * construction from the allocator, and the map stays empty until checkMultiPinConflict has run.
 */
package com.velrator.cg.pins.eventhandler;

import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.PinsUtility;
import com.velrator.cg.pins.allocator.IPinAllocator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class PinChecker {

    /**
     * Entries are added or overwritten on each check and never removed, so a pin that no longer
     * appears keeps its last verdict.
     */
    private Map<String, Boolean> pinConflictMap; // pin number : isConflict?
    private ICGProject project;

    /**
     * Constructor
     * @param allocator allocator
     */
    public PinChecker(IPinAllocator allocator) {
        this.project = allocator.getProject();
        pinConflictMap = new HashMap<>();
    }

    public void checkMultiPinConflict(){
        IPinService pinService =  PinsUtility.getService(IPinService.class);
        IPinServiceEntry pinServiceEntry = pinService.getServiceEntry(project);
        IPinInformationService pinInformationService = PinsUtility
                .getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInformationServiceEntry = 
                pinInformationService.getServiceEntry(project);
        
        // If either entry is missing, the map keeps whatever an earlier check left in it.
        if (pinInformationServiceEntry == null|| pinServiceEntry == null) {
            return;
        }
        Collection<IPinInformation> pins = pinInformationServiceEntry.getPins();
        for (IPinInformation pinInformation : pins) {
            Collection<IPinBinding> effectivePinBindings = geteffectivePinBindingsBySoftware(pinServiceEntry,pinInformation);
            
            boolean isConflict = isConflictBindings(effectivePinBindings,
                    pinInformationServiceEntry, pinInformation.getID());
            // Results are keyed by getNumber, while the pin's getID is what isConflictBindings
            // passes on to look up allocated functions.
            pinConflictMap.put(pinInformation.getNumber(), isConflict);
        }
    }
    
    /**
     * Returns a read-only view rather than a copy, so later checks show through it.
     */
    public Map<String, Boolean> getConflictBindingMap(){
        return Collections.unmodifiableMap(pinConflictMap);
    }
    /**
     * A binding appears once for each allocated function it belongs to; a pin with no allocated
     * functions yields an empty collection.
     */
    private Collection<IPinBinding> geteffectivePinBindingsBySoftware(IPinServiceEntry pinServiceEntry, IPinInformation pinInformation){
        Collection<IPinBinding> pinBindings = new LinkedList<IPinBinding>();
        for(IPinFunction pinFunction:pinInformation.getAllocatedFuns()){
            Collection<IPinBinding> effectivePinBindings = pinServiceEntry.getEffectiveBindings(pinFunction.getId());
            for(IPinBinding pinBinding : effectivePinBindings){
                pinBindings.add(pinBinding);
            }
        }
        return pinBindings;
    }

    /**
     * 判断pin是否冲突
     */
    @SuppressWarnings("unused")
    private boolean isConflictBindings(
            Collection<IPinBinding> effectivePinBindings,
            IPinInformationServiceEntry pinInformationServiceEntry,
            String pinNumber) {
        // Tests every ordered pair (i, j) with i different from j: the pin is in conflict as soon
        // as the function of binding i, found among the pin's allocated functions, does not share
        // with binding j's function. Example: with bindings for functions F and G, the result is
        // true if F.isShare(G) or G.isShare(F) is false.
        Object[] effectivePinBindArray = effectivePinBindings.toArray();
        boolean isConflictBindings = false;
        // With zero or one effective binding there is no pair, so the result is false.
        for (int i = 0; i < effectivePinBindings.size(); i++) {
            IPinBinding iPinBind= (IPinBinding)effectivePinBindArray[i];
            IPinFunction iPinFunc = getIPinFunction(pinInformationServiceEntry, pinNumber,
                    iPinBind.getFunctionId());
            // A binding whose function is not among the pin's allocated functions is never the
            // first of a pair, but it can still be the second.
            if (iPinFunc == null) {
                continue;
            }
            for(int j = 0; j < effectivePinBindings.size(); j++){
                
                if(i==j){continue;}
                IPinBinding jPinBind= (IPinBinding)effectivePinBindArray[j];
                if(!iPinFunc.isShare(jPinBind.getFunctionId())){
                    isConflictBindings = true;
                    return isConflictBindings;
                }
        
            }
        }
        return isConflictBindings;
    }
    
    
    /**
     * Searches the functions allocated to the given pin linearly by function ID and returns null
     * when none matches.
     */
    private IPinFunction getIPinFunction(
            IPinInformationServiceEntry pinInformationServiceEntry,
            String pinNumber,
            String pinFunctionId) {
        Collection<IPinFunction> iPinFuncs = 
                pinInformationServiceEntry.getAllocatedFuns(pinNumber);
        for (IPinFunction pinFunc : iPinFuncs) {
            if (pinFunctionId.equals(pinFunc.getId())) {
                return pinFunc;
            }
        }
        return null;
    }

}
