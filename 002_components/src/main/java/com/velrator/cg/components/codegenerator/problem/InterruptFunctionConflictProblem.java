/*
 * Reports that one interrupt binding clashes with other bindings over the same allocation. The
 * description names the target function and its source, followed by each conflicting function and
 * its source. The solutions are gathered from the target binding and the conflicting bindings,
 * through their ISolutionProvider adapters. The source shown is the target binding's source
 * display.
 */
package com.velrator.cg.components.codegenerator.problem;

import com.velrator.cg.components.Messages;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;
import com.velrator.cg.core.service.problem.ISolutionProvider;

import java.util.Collection;
import java.util.LinkedList;

public class InterruptFunctionConflictProblem implements IProblem {

	/**
	 * Used to turn the bindings' function ids into function names when the description is built.
	 */
	private IInterruptInformationServiceEntry interruptInformationServiceEntry;
	
	private IInterruptBinding targetBinding;

	private Collection<IInterruptBinding> conflictBindings;
	
	/**
	 * The conflict collection is stored as given, not copied.
	 */
	public InterruptFunctionConflictProblem(IInterruptInformationServiceEntry interruptInformationServiceEntry,IInterruptBinding targetBinding, Collection<IInterruptBinding> conflictBindings){
		super();
		this.interruptInformationServiceEntry = interruptInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	@Override
	public IProblemType getType() {
		return new IProblemType(){

			@Override
			public String getCode() {
				return "E04010005";
			}

			@Override
			public Type getType() {
				return Type.INTERRUPT;
			}

			@Override
			public Severity getSeverity() {
				return Severity.ERROR;
			}

			@Override
			public String getName() {
				return "Interrupt Confliction";
			}
			
		};
	}

	@Override
	public String getDescription() {
		// Builds the text from a message for the target function and its source, then one
		// formatted fragment per conflicting binding, in the order of the collection.
		IInterruptFunction pinFunction = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
		StringBuffer result = new StringBuffer(Messages.bind(Messages.Configuration_InterruptProblem,
				new String[]{pinFunction.getName(), targetBinding.getSource().getDisplay()}));
		for (IInterruptBinding conflictBinding : conflictBindings){
			IInterruptFunction conflictFunction = interruptInformationServiceEntry.getFunction(conflictBinding.getFunctionId());
			result.append(Messages.bind(Messages.Configuration_InterruptProblem_1,
					new String[]{conflictFunction.getName(), conflictBinding.getSource().getDisplay()}));
		}
		// Replace the trailing separator with a period
		result.setLength(result.length() - 1);
		result.append(".");
		return result.toString();
	}

	@Override
	public IProblemSource getSource() {
		return new IProblemSource(){

			@Override
			public String getName() {
				return targetBinding.getSource().getDisplay();
			}

			@Override
			public void navigate() {
			}
			
		};
	}

	/**
	 * Gives access to the binding that the problem was raised for.
	 */
	public IInterruptBinding getTargetBinding() {
		return targetBinding;
	}

	/**
	 * The target's solutions come first, followed by those of each conflicting binding in order.
	 * Duplicates from different bindings are kept.
	 */
	@Override
	public Collection<ISolution> getSolutions() {
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		for(IInterruptBinding conflictBinding : conflictBindings){
			getSoutions(conflictBinding, solutions);
		}
		return solutions;
	}
	
	/**
	 * A binding without an ISolutionProvider adapter adds nothing.
	 */
	private void getSoutions(IInterruptBinding pinBinding, Collection<ISolution> solutions) {
		ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);
		if (provider != null){
			solutions.addAll(provider.getSolutions());
		}
	}
}
