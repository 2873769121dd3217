/*
 * Reports, as an error-severity setting problem, that one asynchronous binding of an option
 * conflicts with other bindings. It keeps the target binding and the conflicting bindings as
 * given. It builds its text from the option name and each binding's source display. It gathers fix
 * suggestions from each binding that adapts to a solution provider, and it makes fresh anonymous
 * type and source objects on every call.
 */
package com.velrator.cg.components.codegenerator.problem;

import com.velrator.cg.components.Messages;
import com.velrator.cg.components.codegenerator.syn.IAsynBinding;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;
import com.velrator.cg.core.service.problem.ISolutionProvider;

import java.util.Collection;
import java.util.LinkedList;

public class OptionAsynConflictProblem implements IProblem {

	private IAsynBinding targetBinding = null;

	private Collection<IAsynBinding> conflictBindings = null;

	public OptionAsynConflictProblem(IAsynBinding targetBinding,
			Collection<IAsynBinding> conflictBindings) {
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}

	@Override
	public IProblemType getType() {
		IProblemType iProblemType = new IProblemType() {

			@Override
			public String getCode() {
				return "E04010006";
			}

			@Override
			public Type getType() {
				return IProblemType.Type.SETTING;
			}

			@Override
			public Severity getSeverity() {
				return IProblemType.Severity.ERROR;
			}

			@Override
			public String getName() {
				return "Setting Confliction";
			}

		};
		return iProblemType;
	}

	@Override
	public String getDescription() {
		// Parameter 0 is the option name, 1 is the target's source display, and 2 is the
		// comma-joined sources of the conflicts, so conflicts shown as X and Y give "X,Y" once the
		// trailing comma is cut.
		String[] parameters = { "", "", "" };
		parameters[0] = targetBinding.getOption().getName();
		parameters[1] = targetBinding.getSource().getDisplay();
		parameters[2] = "";
		for (IAsynBinding conflictBinding : conflictBindings) {
			parameters[2] = parameters[2]
					+ conflictBinding.getSource().getDisplay() + ",";
		}
		// Cuts the final comma, so the conflict collection needs at least one binding for this cut
		// to have a character to remove.
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
		return Messages.bind(Messages.Configuration_DiffSetting_Problem,
				parameters);

	}

	@Override
	public IProblemSource getSource() {
		IProblemSource iProblemSource = new IProblemSource() {

			@Override
			public String getName() {
				return targetBinding.getSource().getDisplay();
			}

			@Override
			public void navigate() {
			}

		};
		return iProblemSource;
	}

	public IAsynBinding getTargetBinding() {
		return targetBinding;
	}

	public Collection<IAsynBinding> getConflictBindings() {
		return conflictBindings;
	}

	@Override
	public Collection<ISolution> getSolutions() {
		// The target's solutions come first, then each conflict's in iteration order; duplicates
		// offered by several providers are all kept.
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		for (IAsynBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}
		return solutions;
	}

	private void getSoutions(IAsynBinding asynBinding,
			Collection<ISolution> solutions) {
		// A binding that yields no solution provider adapter adds nothing to the list.
		ISolutionProvider provider = asynBinding
				.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}

}
