/*
 * Problem raised when link options select the same event source. Its description fills three
 * message parameters: the target option name, the target's display text, and a comma-joined list
 * for the conflicting options.
 */
package com.velrator.cg.components.elc.ip1;

import com.velrator.cg.components.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.syn.IAsynBinding;
import com.velrator.cg.components.elc.ip1.ui.Messages;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;

public class ELSELRAsynConflictProblem extends OptionAsynConflictProblem {

	public ELSELRAsynConflictProblem(IAsynBinding targetBinding, Collection<IAsynBinding> conflictBindings) {
		super(targetBinding, conflictBindings);
	}
	
    @Override
    public String getDescription() {
        String[] parameters = new String[3];
        IOption targetOption = getTargetBinding().getOption();
    	parameters[0] = targetOption.getName();
    	parameters[1] = targetOption.getSource().getDisplay() + getModeDisplay(targetOption);
    	parameters[2] = ""; //$NON-NLS-1$
    	for (IAsynBinding conflictBinding : getConflictBindings()) {
    		IOption conflictOption = conflictBinding.getOption();
    		// Each entry adds a trailing comma, which is cut off below, so "A x,B y," becomes "A
    		// x,B y". The cut needs at least one conflict, which ELSELRProblemChecker guarantees.
    		parameters[2] += conflictOption.getSource().getDisplay() + getModeDisplay(conflictOption) + ",";
		}
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
		return NLS.bind(Messages.sameEventSourceConflict, parameters);
    }
    
    
    /**
     * Returns a space plus the name of the owning allocatable's Used option, which AbstractELSELR
     * sets to the destination name.
     */
    private String getModeDisplay(IOption option) {
    	String spaces = " ";
    	IAllocatableOptionSource options = option.getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);
    	return spaces + options.getOption("Used").getName();
	}
}
