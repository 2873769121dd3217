/*
 * Holds one target interrupt binding and the bindings that clash with it, and turns them into a
 * user message on demand. Function names are looked up through the stored information entry each
 * time getDescription runs, not when the record is built.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.Messages;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;

import java.util.Collection;

public class InterruptFunctionConflict {
	
	/**
	 * Stored as passed by check, which builds a new list for each record.
	 */
	private Collection<IInterruptBinding> conflictBindings;
	private IInterruptBinding targetBinding;
	private IInterruptInformationServiceEntry interruptInformationServiceEntry;

	public InterruptFunctionConflict(IInterruptInformationServiceEntry interruptInformationServiceEntry, IInterruptBinding targetBinding, Collection<IInterruptBinding> conflictBindings)
	{
		this.interruptInformationServiceEntry = interruptInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	/**
	 * For a target with two clashing bindings, the text is the head message followed by two
	 * sub-messages.
	 */
	public String getDescription()
	{
		// parameters = functionName, sourceName
		IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
		// check creates a record only for targets whose function resolved, so this lookup finds
		// that function.
		String [] parameters = new String[]{targetFunction.getName(), targetBinding.getSource().getDisplay()};
		
		// The head names the target function and its source. Each conflicting binding then appends
		// a sub-message with its own function name and source.
		StringBuffer result = new StringBuffer(Messages.bind(Messages.Configuration_InterruptConflict, parameters));
		for(IInterruptBinding conflictBinding : conflictBindings)
		{
			String[] parameters_sub = new String[]{null, null};
			IInterruptFunction conflictFunction = interruptInformationServiceEntry.getFunction(conflictBinding.getFunctionId());
			parameters_sub[0] = conflictFunction.getName();
			parameters_sub[1] = conflictBinding.getSource().getDisplay();

			result.append(Messages.bind(Messages.Configuration_InterruptConflict_1, parameters_sub));
		}
		
		// replace the trailing separator with a period
	    result.setLength(result.length() -1);
	    result.append(".");	
	    
	    return result.toString();
	}

	public IInterruptBinding getTargetBinding() {
		return targetBinding;
	}
}
