/*
 * One node in a tree of tag bindings for an allocatable, with its type, a channel for each level,
 * and child collections.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;

import java.util.Collection;

public interface ITagCollection {

	String getId();

	String getType();

	String getChannel(ChannelLevel level);

	Collection<ITagBinding> getBindings();

	Collection<ITagCollection> getChildrenCollection();

	Allocatable getAllocatalbe();
}
