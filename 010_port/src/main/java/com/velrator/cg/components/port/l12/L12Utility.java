package com.velrator.cg.components.port.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * L12 port pin utility class
 * 
 */
public class L12Utility {
	
	private L12Utility() {}
	/**
	 * Check whether a pin bound to the allocatable has a function whose name prefix is contained in the given name.
	 * 
	 * @param allocatable Allocatable
	 * @param pinname pin function name to look for
	 * @return true if such a function exists
	 */
	public static boolean getPinExist(Allocatable allocatable,String pinname){
		
		boolean result = false;
		
		final Allocatable alloc = allocatable;

		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				// The pin information entry is looked up per project.
				return service.getServiceEntry(alloc.getProject());
			}
		};

		IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();
		IAllocatablePinSource bindingSource = alloc.getAdapter(IAllocatablePinSource.class);
		if (bindingSource == null) {
			return result;
		}
		for (IPinBinding targetBinding : bindingSource.getBindings()) {
			String targetFunctionId = targetBinding.getFunctionId();
			IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
			if (targetFunction == null) {
				continue;
			}
			IPinInformation pinInfo = targetFunction.getAllocate();
			for (IPinInformation pin : pinInfo.getPortFunction().getPins()) {
				for (IPinFunction pinFun : pin.getFuns()) {
					// Only the first three characters of each function name are tested, and the
					// test is whether pinname contains them. With "SEG", any function starting
					// with "SEG" matches. Names shorter than three characters are skipped.
					if (pinFun.getName().length() >= 3 && pinname.contains(pinFun.getName().substring(0, 3))) {
						// The break leaves only the innermost loop, so scanning continues, but the
						// result stays true once it is set.
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Get the SEG number of the pin bound to the allocatable.
	 * 
	 * @param allocatable Allocatable
	 * @return SEG number, or null if none is found or the allocatable is disabled
	 */
	public static String getPinSEGNum(Allocatable allocatable){
		
		String result = null;
		
		final Allocatable alloc = allocatable;
		
		// A disabled allocatable never yields a SEG number, so the caller drops it from PFSEG
		// grouping.
		if(!alloc.getEnable()) {
			return result;
		}
		

		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(alloc.getProject());
			}
		};

		IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();
		IAllocatablePinSource bindingSource = alloc.getAdapter(IAllocatablePinSource.class);
		if (bindingSource == null) {
			return result;
		}
		for (IPinBinding targetBinding : bindingSource.getBindings()) {
			String targetFunctionId = targetBinding.getFunctionId();
			IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
			if (targetFunction == null) {
				continue;
			}
			IPinInformation pinInfo = targetFunction.getAllocate();
			for (IPinInformation pin : pinInfo.getPortFunction().getPins()) {
				for (IPinFunction pinFun : pin.getFuns()) {
					// The length must be greater than 3, so that a digit suffix follows. For
					// example, "SEG13" gives "13", which callers parse as an int.
					if (pinFun.getName().length() > 3 && "SEG".contains(pinFun.getName().substring(0, 3))) {
						// If several pins match, the last match wins, because break leaves only
						// the inner loop.
						result = pinFun.getName().substring(3);
						break;
					}
				}
			}
		}
		return result;
	}
	
}
