/*
 * Reports, as an error-severity pin problem, that one pin binding's function conflicts with other
 * pin bindings. Function names come from the pin information entry given at construction. The
 * description therefore relies on that entry resolving every binding's function id. Solutions are
 * pooled from the target and from each conflicting binding that adapts to a solution provider.
 */
package com.velrator.cg.components.codegenerator.problem;

import com.velrator.cg.components.Messages;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;
import com.velrator.cg.core.service.problem.ISolutionProvider;

import java.util.Collection;
import java.util.LinkedList;

public class PinFunctionConflictProblem implements IProblem {

	private IPinBinding targetBinding = null;

	private Collection<IPinBinding> conflictBindings = null;
	
	private IPinInformationServiceEntry pinInformationServiceEntry = null;

	public PinFunctionConflictProblem(IPinInformationServiceEntry pinInformationServiceEntry,IPinBinding targetBinding,
			Collection<IPinBinding> conflictBindings) {
		this.pinInformationServiceEntry = pinInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}

	@Override
	public IProblemType getType() {
		IProblemType iProblemType = new IProblemType() {

			@Override
			public String getCode() {
				return "E04010003";
			}

			@Override
			public Type getType() {
				return IProblemType.Type.PIN;
			}

			@Override
			public Severity getSeverity() {
				return IProblemType.Severity.ERROR;
			}

			@Override
			public String getName() {
				return "Pin Confliction";
			}

		};
		return iProblemType;
	}

	@Override
	public String getDescription() {
		// The first message names the target's function and source. Each conflict then appends one
		// sub-message built from its own function name and source display.
		IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
		String[] parameters = { "", ""};
		parameters[0] = targetFunction.getName();
		parameters[1] = targetBinding.getSource().getDisplay();
		StringBuffer result = new StringBuffer();
		result.append(Messages.bind(Messages.Configuration_PinProblem,
				parameters));
		for (IPinBinding conflictBinding : conflictBindings) {
			String[] parameters_sub = new String[2];
			IPinFunction conflictFunction = pinInformationServiceEntry.getFun(conflictBinding.getFunctionId());
			parameters_sub[0] = conflictFunction.getName();
			parameters_sub[1] = conflictBinding.getSource().getDisplay();
			result.append(Messages.bind(Messages.Configuration_PinProblem_1,
					parameters_sub));
		}
		// Removes the last character of the text appended last and ends the description with a
		// period; with no conflicts, that is the last character of the target's own message.
		result.setLength(result.length() - 1);
		result.append(".");
		return result.toString();
	}
	
	@Override
	public IProblemSource getSource() {
		IProblemSource iProblemSource = new IProblemSource() {

			@Override
			public String getName() {
				// Unlike the option conflict problems, the source name here is the target source's
				// description rather than its display text.
				return targetBinding.getSource().getDescription();
			}

			@Override
			public void navigate() {
			}

		};
		return iProblemSource;
	}

	public IPinBinding getTargetBinding() {
		return targetBinding;
	}

	@Override
	public Collection<ISolution> getSolutions() {
		// Target solutions come first, then each conflict's in iteration order; a binding with no
		// provider adapter adds none.
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		for (IPinBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}
		return solutions;
	}

	private void getSoutions(IPinBinding pinBinding,
			Collection<ISolution> solutions) {
		ISolutionProvider provider = pinBinding
				.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}

}
