/*
 * Looks up the pin functions bound to an allocatable through the project's pin information
 * service, then scans the functions of every pin in each bound function's port. getPinExist and
 * getPinSEGNum share the same lookup: adapt to IAllocatablePinSource, get the service entry,
 * resolve each binding's function id, and pass each resolved function to getSegResult or
 * getSegResultNum. The first reports whether a name contains a three-character function-name
 * prefix. The second returns the text after a "SEG" prefix.
 */
package com.velrator.cg.components.port.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.utility.ServiceReader;

public class L13Utility {
    private L13Utility() {
    }

    public static boolean getPinExist(Allocatable allocatable, final String pinname){
        // Final local that the anonymous ServiceReader below reads.
        final Allocatable alloc = allocatable;
        
        IAllocatablePinSource bindingSource = alloc.getAdapter(IAllocatablePinSource.class);
          
          boolean result = false;
          // Without a pin source the answer is false and the service is never queried.
          if (bindingSource == null) {
              return result;
          }
          ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService =   
            new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
                @Override
                protected IPinInformationServiceEntry operation(IPinInformationService service) {
                    return  service.getServiceEntry(alloc.getProject());
                }
            };
          IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();
          
          // Each resolved function overwrites result, so the last binding whose function id is
          // found decides the answer; unknown ids leave result unchanged.
          for (IPinBinding targetBinding : bindingSource.getBindings()) {
              String targetFunctionId = targetBinding.getFunctionId();
              IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
              if (targetFunction != null) {
                  result = getSegResult(targetFunction, pinname);
              }         
          }
        return result;
    }
    
    public static boolean getSegResult(IPinFunction targetFunction, String pinname){
     boolean result = false;
     IPinInformation pinInfo = targetFunction.getAllocate();
     // On each pin, the first function whose three-character prefix occurs in pinname sets result
     // to true and skips to the next pin; nothing resets it to false, so function "SEG12" with
     // pinname "SEG12" gives true.
     PORT_LOOP: for (IPinInformation pin : pinInfo.getPortFunction().getPins()) {
         for (IPinFunction pinFun : pin.getFuns()) {
             // Shorter names are skipped so that substring cannot throw.
             if((pinFun.getName().length() >= 3) && (pinname.contains(pinFun.getName().substring(0, 3)))){
                 result = true;
                 continue PORT_LOOP;
             }
         }
     }
        return result;
    }
    
    /**
     * get the SEG pin num the allocatable corresponds to
     * @param allocatable the port item allocatable
     * @return the SEG number, or null if there is none
     */
    public static String getPinSEGNum(Allocatable allocatable){
        // null comes back for a disabled allocatable, for a missing pin source, or when the last
        // resolved binding's port has no SEG function.
        String result = null;
        final Allocatable alloc = allocatable;
        //only an enabled allocatable has a SEG number.
        if(!alloc.getEnable()){
            return result;
        }
        
        IAllocatablePinSource bindingSource = alloc.getAdapter(IAllocatablePinSource.class);
        if (bindingSource == null) {
            return result;
        }
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService =   
          new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
              @Override
              protected IPinInformationServiceEntry operation(IPinInformationService service) {
                  return  service.getServiceEntry(alloc.getProject());
              }
          };
        IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();

        for (IPinBinding targetBinding : bindingSource.getBindings()) {
            String targetFunctionId = targetBinding.getFunctionId();
            IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
            if (targetFunction != null) {
                result = getSegResultNum(targetFunction);
            }         
        }
        return result;
    }
    
    public static String getSegResultNum(IPinFunction targetFunction){
        String result = null;
        IPinInformation pinInfo = targetFunction.getAllocate();
        // On each pin, the first function named SEG plus more characters sets result to the rest
        // of its name, so "SEG23" gives "23", and a later pin replaces an earlier pin's number.
        PORT_LOOP: for (IPinInformation pin : pinInfo.getPortFunction().getPins()) {
            for (IPinFunction pinFun : pin.getFuns()) {
                // A length above three leaves text after the prefix; because the prefix has three
                // characters, "SEG".contains matches it only when it is exactly "SEG".
                if((pinFun.getName().length() > 3) && ("SEG".contains(pinFun.getName().substring(0, 3)))){
                    result = pinFun.getName().substring(3);
                    continue PORT_LOOP;  
                }
            }
        }
        
        return result;
    }
}
