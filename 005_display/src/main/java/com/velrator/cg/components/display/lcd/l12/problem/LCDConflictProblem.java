package com.velrator.cg.components.display.lcd.l12.problem;

import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

/**
 * {@link IProblem} for port and lcd referenced.
 */
public class LCDConflictProblem implements IProblem {
	/* error message of pin conflict */
	private String desc;
	
	/**
	 * Constructor.
	 * @param desc: error message of pin conflict
	 */
	public LCDConflictProblem(String desc) {
		this.desc = desc;
	}
	/**
	 * @return IProblemType
	 */
	@Override
	public IProblemType getType() {
		// A new anonymous type is returned on each call, so callers should compare the code, name
		// or severity rather than the object identity.
		return new IProblemType() {
			@Override
			public String getCode() {
				// Error code shared by every LCD and port conflict; the specific pin is identified
				// only by desc.
				return "E04010008";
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
	}

	/**
	 * this is message of problem
	 * @return String
	 */
	@Override
	public String getDescription() {
		//  Port****** referenced both by LCD and Port Component.
		return desc;
	}

	@Override
	public IProblemSource getSource() {
		return new IProblemSource(){
			@Override
			public String  getName(){
				// The source has an empty name and navigate does nothing, so the problem cannot
				// jump to a setting.
				return "";
			}
			@Override
			public void navigate(){

			}
		};
	}

	@Override
	public Collection<ISolution> getSolutions() {
		// No automatic solution is offered; the empty set is mutable, so callers may add to it.
		return new HashSet<ISolution>();
	}
}
