package com.velrator.cg.components.dependence;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.dependence.IDependenceSource;

/**
 * Dependence source in configuration level.
 */
public interface IConfigurationDependenceSource extends IDependenceSource {

	/**
	 * Get configuration.
	 * 
	 * @return
	 */
	IConfiguration getConfiguration();

}
