package com.velrator.cg.core.service.problem;

import java.util.Collection;

/**
 * Gives solutions; obtained through getAdapter(ISolutionProvider.class).
 */
public interface ISolutionProvider {

	/**
	 * The solutions this adapter offers.
	 */
	Collection<ISolution> getSolutions();
}
