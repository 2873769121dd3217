/*
 * Walks a configuration's allocatable tree depth-first and initializes every tag binding it finds.
 * The configuration entry point returns early unless the configuration is a Configuration with an
 * IConfigurationTagSource adapter. It then recurses from each root allocatable, initializing each
 * node's own bindings before visiting its children.
 */
package com.velrator.cg.components.codegenerator.internal.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.IConfigurationTagSource;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.component.IConfiguration;

import java.util.Collection;

public class TagHandler {
	
	private TagHandler(){}	
	
	/**
	 * Other IConfiguration implementations, or a missing configuration tag source, end the call
	 * with no effect. The tag source only gates the walk and is not otherwise used.
	 */
	public static void initializeTags(IConfiguration iConfiguration){
		if(!(iConfiguration instanceof Configuration)) { return; }
		
		Configuration configuration = (Configuration)iConfiguration;
		IConfigurationTagSource tagSource = configuration.getAdapter(IConfigurationTagSource.class);
		if(tagSource == null) { return; }
		
		Collection<Allocatable> roots = configuration.getAllocatables();
		for(Allocatable root : roots){
			initializeTags(root);
		}		
	}
	
	/**
	 * A node without an IAllocatableTagSource is still descended into, so a tagged child under an
	 * untagged parent is reached.
	 */
	public static void initializeTags(Allocatable allocatable){		
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		if(tagSource != null){
			Collection<ITagBinding> tagBindings = tagSource.getBindings();
			for(ITagBinding tagBinding : tagBindings){
				tagBinding.initialize();
			}
		}
		
		Collection<Allocatable> children = allocatable.getChildren();
		for(Allocatable child : children){
			initializeTags(child);
		}
	}
	
}
