/*
 * Callback that receives added-binding and removed-binding events from a configuration tag source.
 */
package com.velrator.cg.components.codegenerator.tag;

public interface IConfigurationTagSourceListener {

	void tagBindingChanged(ConfigurationTagSourceEvent event);
}
