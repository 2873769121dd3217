/*
 * Reports, as an error-severity setting problem, that one synchronous binding of an option clashes
 * with other bindings of the same setting. It differs from the asynchronous variant only in its
 * binding type, problem code and message key. Its text names the option, the target source and the
 * joined conflict sources, and its fixes are pooled from the target and each conflicting binding.
 */
package com.velrator.cg.components.codegenerator.problem;

import com.velrator.cg.components.Messages;
import com.velrator.cg.components.codegenerator.syn.ISynBinding;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;
import com.velrator.cg.core.service.problem.ISolutionProvider;

import java.util.Collection;
import java.util.LinkedList;

public class OptionSynConflictProblem implements IProblem {

	private ISynBinding targetBinding = null;

	private Collection<ISynBinding> conflictBindings = null;

	public OptionSynConflictProblem(ISynBinding targetBinding,
			Collection<ISynBinding> conflictBindings) {
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}

	@Override
	public IProblemType getType() {
		IProblemType iProblemType = new IProblemType() {

			@Override
			public String getCode() {
				return "E04010007";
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
		// The three message arguments are the option name, the target's source display and the
		// conflict sources joined by commas, for example "P,Q" for two conflicts displayed as P
		// and Q.
		String[] parameters = { "", "", "" };
		parameters[0] = targetBinding.getOption().getName();
		parameters[1] = targetBinding.getSource().getDisplay();
		parameters[2] = "";
		for (ISynBinding conflictBinding : conflictBindings) {
			parameters[2] = parameters[2]
					+ conflictBinding.getSource().getDisplay() + ",";
		}
		// Cutting the last character removes the trailing comma, which assumes the conflict
		// collection is not empty.
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
		return Messages.bind(Messages.Configuration_SameSetting_Problem,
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

	public ISynBinding getTargetBinding() {
		return targetBinding;
	}

	@Override
	public Collection<ISolution> getSolutions() {
		// Target solutions are added before those of the conflicts, in iteration order, with no
		// de-duplication.
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		for (ISynBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}
		return solutions;
	}

	private void getSoutions(ISynBinding synBinding,
			Collection<ISolution> solutions) {
		// Bindings without a solution provider adapter contribute no solutions.
		ISolutionProvider provider = synBinding
				.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}

}
