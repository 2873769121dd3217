/*
 * Exposes a configuration together with the tag collections derived from it.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.components.codegenerator.component.Configuration;

import java.util.List;

public interface IConfigurationTagSource {

	Configuration getConfiguration();

	List<ITagCollection> getTagCollections();
}
