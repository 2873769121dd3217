/*
 * Lists the tag collections of a configuration, one for each enabled allocatable, in the order the
 * configuration returns them.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;

import java.util.LinkedList;
import java.util.List;

public class ConfigurationTagSource implements IConfigurationTagSource {

	private Configuration configuration;

	public ConfigurationTagSource(Configuration configuration) {
		this.configuration = configuration;
	}

	public Configuration getConfiguration() {
		return this.configuration;
	}

	public List<ITagCollection> getTagCollections() {
		List<ITagCollection> tagCollections = new LinkedList<ITagCollection>();
		for (Allocatable allocatable : this.configuration.getAllocatables()) {
			if (!allocatable.getEnable()) {
				continue;
			}
			IConfiguraitonTagCustomize tagCustomize =
					allocatable.getAdapter(IConfiguraitonTagCustomize.class);
			if (null != tagCustomize) {
				tagCollections.add(tagCustomize.getTagCollection());
			} else {
				tagCollections.add(new AlloctableTagCollection(allocatable));
			}
		}
		return tagCollections;
	}
}
