package com.velrator.cg.components.port.l12;

import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

/**
 * PORT problem setting class
 * 
 */
public class PORTLCDConflictProblem implements IProblem {

	private String desc;
	
	/**
	 * ctor function
	 * @param desc problem describe
	 */
	public PORTLCDConflictProblem(String desc) {
		this.desc = desc;
	}
	/**
	 * Get problem type object
	 * @return problem type object
	 */
	@Override
	public IProblemType getType() {
		// A new type object is built on each call, so callers should compare types by their code,
		// not by identity.
		IProblemType type =  new IProblemType() {

			@Override
			public String getCode() {
				return "E04010009";
			}

			@Override
			public Type getType() {
				return Type.PIN;
			}

			@Override
			public Severity getSeverity() {
				return Severity.ERROR;
			}

			@Override
			public String getName() {
				return "Pin Confliction";
			}
		};		
		return type;
	}
	
	/**
	 * Get problem type describe contexts
	 * @return problem type describe contexts
	 */

	@Override
	public String getDescription() {
		return this.desc;
	}
	
	/**
	 * Get problem type data source
	 * @return problem type data source
	 */
	public IProblemSource getSource() {
		// The source has an empty name and no navigation target.
		IProblemSource source = new IProblemSource() {
			@Override
			public String getName() {
				return "";
			}

			@Override
			public void navigate() {
			}			
		};
		return source;
	}

	/**
	 * Get problem solution collection data
	 * @return problem solution collection data
	 */
	@Override
	public Collection<ISolution> getSolutions() {
		// Offers no automatic solution. An empty mutable set is returned on each call.
		return new HashSet<> ();
	}
}
