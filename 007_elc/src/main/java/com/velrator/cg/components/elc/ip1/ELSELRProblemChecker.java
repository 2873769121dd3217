/*
 * Checks one link's asynchronous bindings for clashes: an effective binding conflicts with every
 * other effective binding under the same key whose option selects an item with the same ID. All
 * clashes found go into one ELSELRAsynConflictProblem, and no problem is raised when there are
 * none.
 */
package com.velrator.cg.components.elc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.syn.IAsynBinding;
import com.velrator.cg.components.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class ELSELRProblemChecker extends AbstractAllocatableProblemChecker {
    public ELSELRProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
        if (asynBinding.getEffective() == false) {
            return;
        }
        Collection<IAsynBinding> conflictBindings = new LinkedList<>();
        // For example, if ELSELR0 and ELSELR3 share a key and both select item X, the check of
        // ELSELR0's binding collects only ELSELR3's binding.
        for (var conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
            if (matchAsyncConflict(asynBinding, conflictBinding)) {
                conflictBindings.add(conflictBinding);
            }
        }
        if (conflictBindings.isEmpty()) {
            return;
        }
        addProblem(new ELSELRAsynConflictProblem(asynBinding, conflictBindings));
    }

    private boolean matchAsyncConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
        // Compared by identity, so a binding never conflicts with itself even if the key's
        // bindings include it. Both selections must be non-null for the ID comparison below.
        if (asynBinding == conflictBinding) {
            return false;
        }
        if (conflictBinding.getEffective() == false) {
            return false;
        }
        IItem selection = asynBinding.getOption().getSelection();
        String selectionId = selection.getId();
        IItem conflictSelection = conflictBinding.getOption().getSelection();
        String conflictSelectionId = conflictSelection.getId();
        return selectionId.equals(conflictSelectionId);
    }
}
