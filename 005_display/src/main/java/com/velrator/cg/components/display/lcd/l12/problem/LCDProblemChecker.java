/*
 * Adds a pin-conflict problem for each effective SEG or CAP pin binding whose port also appears in
 * the N-ch, pull-up or TTL buffer settings. checkPins first runs the base class checks, then stops
 * for a disabled allocatable or one without a pin source. Otherwise it reads the three settings as
 * strings and looks up each binding's function in the project's pin information entry. A conflict
 * is a setting string containing the port name followed by _1, and each one becomes an
 * LCDConflictProblem with a message built from MessagesIP1.
 */
package com.velrator.cg.components.display.lcd.l12.problem;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.display.lcd.ip1.MessagesIP1;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;

/**
 * LCD problem checker, check the ports be referenced.
 */
public class LCDProblemChecker extends AbstractAllocatableProblemChecker {
	/*
	 * Constructor
	 */
	public LCDProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * Check pin conflicts of lcd and port
	 */
	@Override
	protected void checkPins() {
		
		/* Run the common pin checks first */
		super.checkPins();
		/* Get the allocatable */ 
		final Allocatable alloc = getAllocatable();
		// The base checks above have already run by this point; for a disabled allocatable, only
		// the conflict scan is skipped.
		if (!alloc.getEnable()) {
			return;
		}
		/* Get the option */
		IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
		
		/* input sockets of N-ch, pull-up and TTL buffer settings */
	    IInputSocket nchInputSocket = optionSource.getInputSocket("CheckedNch");
		IInputSocket pullupInputSocket = optionSource.getInputSocket("CheckedPullUp");
		IInputSocket ttlInputSocket = optionSource.getInputSocket("CheckedTTLbuffer");
		
		String nchValue = (String) nchInputSocket.getValue();
		String pullupValue = (String) pullupInputSocket.getValue();
		String ttlValue = (String) ttlInputSocket.getValue();
		
		
		/* Get pin information */
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = 
			new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class){
				@Override
				protected IPinInformationServiceEntry operation(IPinInformationService service) {
					// Looks up the entry for this allocatable's project; a null entry is handled
					// at the function lookup, where it makes every function null so that no
					// binding is flagged.
					return service.getServiceEntry(alloc.getConfiguration().getProject());
				}
		};
		IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();

		/* Return if there is no pin source */
		IAllocatablePinSource bindingSource = alloc.getAdapter(IAllocatablePinSource.class);
		// Without a pin source there are no bindings to scan, so no conflict can be reported.
		if (bindingSource == null) {
			return;
		}
		

		/* Get lcd pins */
		Collection<IPinBinding> pinBindingsLcd = bindingSource.getBindings();
		for(IPinBinding targetBinding : pinBindingsLcd){

			if(!targetBinding.getEffective()){
				continue;
			}else{
				/* bind lcd pin with port */	
				String targetFunctionId = targetBinding.getFunctionId();
				IPinFunction targetFunction = pinInformationServiceEntry == null ? null : pinInformationServiceEntry.getFun(targetFunctionId);
				
				// Only the first three characters of the function id are compared, so ids such as
				// SEG12 or CAP0 qualify and all others are never checked.
				if ("SEG".equals(targetFunctionId.substring(0, 3)) || "CAP".equals(targetFunctionId.substring(0, 3))) {
					if (targetFunction != null && targetFunction.getAllocate() != null) {
						/* N-ch, Pull-up, TTL buffer */
						IPinInformation pinInfo = targetFunction.getAllocate();
					
						// For a port named P10, a conflict is found when any of the three strings
						// contains P10_1; only one problem is added per binding, however many
						// settings match.
						if(pinInfo.getPortFunction() != null && (nchValue.contains(pinInfo.getPortFunction().getName() + "_1") || 
							pullupValue.contains(pinInfo.getPortFunction().getName() + "_1") || 
							ttlValue.contains(pinInfo.getPortFunction().getName() + "_1"))){
							/*Port***** referenced both by LCD and Port Component.*/
							String[] source = { targetFunctionId, 
									MessagesIP1.lcd, 
									"Pull-up",
									"TTL buffer",
									"N-ch",
									pinInfo.getPortFunction().getName(),
									MessagesIP1.port};						
							// The array is passed to bind in this order, so reordering it changes
							// which value goes into which part of the lcd_portcheck message.
							String desc = MessagesIP1.bind(MessagesIP1.lcd_portcheck, source);
							
							addProblem(new LCDConflictProblem(desc));		
						}					
					}					
				}
			}
		}		
	}
}
