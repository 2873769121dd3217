/*
 * Builds a readable message for one pin conflict: a target pin binding plus the bindings that
 * clash with it, using function names looked up through the pin information entry and source
 * display names read from each binding.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.Messages;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;

import java.util.Collection;

public class PinFunctionConflict {

	private IPinBinding targetBinding;

	private Collection<IPinBinding> conflictBindings;

	private IPinInformationServiceEntry pinInformationServiceEntry;

	public PinFunctionConflict(IPinInformationServiceEntry pinInformationServiceEntry, IPinBinding targetBinding,
			Collection<IPinBinding> conflictBindings) {
		super();
		this.pinInformationServiceEntry = pinInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}

	/**
	 * Formats the target function and source with Configuration_PinConflict, then appends one
	 * Configuration_PinConflict_1 fragment per conflicting binding, in iteration order. Every
	 * function id must resolve through getFun, because its name is read without a null check.
	 */
	public String getDescription() {
		String[] parameters_sub;
		IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
		String[] paramters = new String[]{targetFunction.getName(),targetBinding.getSource().getDisplay()};
		StringBuffer result = new StringBuffer(Messages.bind(Messages.Configuration_PinConflict, paramters));

		for(IPinBinding conflictBinding : conflictBindings){
			parameters_sub = new String[]{pinInformationServiceEntry.getFun (conflictBinding.getFunctionId()).getName (),
					conflictBinding.getSource ().getDisplay ()};
			result.append(Messages.bind(Messages.Configuration_PinConflict_1, parameters_sub));
		}

		result.setLength(result.length() - 1); // drop the trailing separator character
		result.append(".");
		return result.toString();
	}

	public IPinBinding getTargetBinding() {
		return targetBinding;
	}
}
