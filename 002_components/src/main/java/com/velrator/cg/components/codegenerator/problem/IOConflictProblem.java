/*
 * A fixed error-severity dependency problem. It has an empty description, a source with an empty
 * name whose navigate does nothing, and no solutions.
 */
package com.velrator.cg.components.codegenerator.problem;

import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

public class IOConflictProblem implements IProblem {

	@Override
	public IProblemType getType() {
		// A new anonymous type object is built on each call. The code and name are constants.
		return new IProblemType(){

			@Override
			public String getCode() {
				return "E00000004";
			}

			@Override
			public Type getType() {
				return Type.DEPENDENCY;
			}

			@Override
			public Severity getSeverity() {
				return Severity.ERROR;
			}

			@Override
			public String getName() {
				return "Depnedency Confliction";
			}
			
		};
	}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public IProblemSource getSource() {
		return new IProblemSource(){

			@Override
			public String getName() {
				return "";
			}

			@Override
			public void navigate() {
			}
			
		};
	}

	@Override
	public Collection<ISolution> getSolutions() {
		// A new, empty set on each call, so no fix is ever offered.
		return new HashSet<ISolution>();
	}

}
