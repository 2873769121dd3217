/*
 * Builds the message for one syn binding whose option clashes with other bindings, joining the
 * conflicting sources into one comma-separated parameter of a template.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.Messages;
import com.velrator.cg.components.codegenerator.syn.ISynBinding;

import java.util.Collection;

public class OptionSynConflict {
	/**
	 * The bindings whose sources are listed in the message, after the target.
	 */
	private Collection<ISynBinding> conflictBindings;
	private ISynBinding targetBinding;
	public OptionSynConflict(ISynBinding targetBinding, Collection<ISynBinding> conflictBindings)
	{
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	public String getDescription()
	{
		// parameters = optionName, sourceName, comma-separated conflicting source names
		String [] parameters = new String[] {
				targetBinding.getOption().getName(),
				targetBinding.getSource().getDisplay(),
				""};
		
		for(ISynBinding binding : conflictBindings)
		{
			// Example: sources S1 and S2 build "S1,S2,", and the next step drops the last comma to
			// get "S1,S2".
			parameters[parameters.length -1] += binding.getSource().getDisplay() + ",";
		}
		
		parameters[parameters.length -1] = parameters[parameters.length-1].substring(0, parameters[parameters.length-1].length() - 1);
		
		// Uses the same parameter layout as OptionAsynConflict but a different message template.
		String result = Messages.bind(Messages.Configuration_SameSetting_Conflict, parameters);
		return result.toString();
	}

	public ISynBinding getTargetBinding() {
		return targetBinding;
	}
}
