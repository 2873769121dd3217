/*
 * Sync source for a configuration, adding whether that configuration is in use.
 */
package com.velrator.cg.components.codegenerator.syn;

public interface IConfigurationSynSource extends ISynSource {

	boolean getInuse();
}
