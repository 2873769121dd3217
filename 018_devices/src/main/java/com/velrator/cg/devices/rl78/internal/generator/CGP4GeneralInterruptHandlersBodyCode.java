/*
 * Collects the interrupt handler function names that the project's components provide and
 * publishes each one as a template tag. generateTags first lets the base class fill the symbol
 * table. It then walks every configuration's allocatables through the component service,
 * descending into children, and adds one tag per effective interrupt function binding, with the
 * function name as both key and value.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.code.CGP4GeneralCBodyCode;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.IFunctionTagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

public class CGP4GeneralInterruptHandlersBodyCode extends CGP4GeneralCBodyCode {

	public CGP4GeneralInterruptHandlersBodyCode(ICGProject project) {
		super(project);
		// Passes "h" to setFileExtend, so this body-code generator is set up with that extension;
		// the other body-code classes shown here do not call setFileExtend.
		setFileExtend("h");
	}
	
	@Override
	protected void generateTags(Template codeTemplate, Globals globals) {
		// Base tags go in first, so the interrupt tags are added afterwards to the same top-level
		// dictionary.
		super.generateTags(codeTemplate, globals);
		TagDictionary topTag  = codeTemplate.getSymbolTable().getTopTag();
		getIntFunBindingTag(topTag);
	}
	
	private void getIntFunBindingTag(final TagDictionary topTag) {
		// ServiceWriter supplies the IComponentService, and the lookup and traversal in operation
		// happen only when run is called at the end.
		ServiceWriter<IComponentService> parseComponent = new ServiceWriter<IComponentService>(IComponentService.class) {
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry componentServiceEntry = service.getServiceEntry(CGP4GeneralInterruptHandlersBodyCode.this.getProject());
				
				for(IConfiguration config:componentServiceEntry.getConfigurations()) {
					// The cast assumes every configuration from the entry is a Configuration,
					// since getAllocatables is called on that class here.
					Configuration configuration = (Configuration)config;
					for(Allocatable allocatable:configuration.getAllocatables()) {
						IAllocatableInuseCalculator inuseCalculator = allocatable.getAdapter(IAllocatableInuseCalculator.class);
						// An allocatable without an in-use calculator counts as in use; only an
						// explicit false result skips it together with its whole subtree.
						if (inuseCalculator != null && !inuseCalculator.calculate())
							continue;
						getFunctionBinding(allocatable);
					}
				}
			}
			
			private void getFunctionBinding(Allocatable allocatable) {
				// Returning before the child loop means a disabled allocatable hides the handlers
				// of all its descendants as well.
				if (!allocatable.getEnable())
					return;
				
				IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
				if (tagSource != null) {
					for(ITagBinding tagBinding:tagSource.getBindings()) {
						if (tagBinding instanceof IFunctionTagBinding) {
							IFunctionTagBinding functionTag = (IFunctionTagBinding)tagBinding;
							if (functionTag.getInterruptFunction()) {
								if (functionTag.getEffective()){
									// Using the function name as both key and value lets the
									// template test for each handler and emit it by its own name.
									topTag.addTag(functionTag.getValue(), functionTag.getValue());
								}
							}
						}
					}
				}
				
				for(Allocatable childAllocatable:allocatable.getChildren())
					getFunctionBinding(childAllocatable);
			}
		};
		parseComponent.run();
	}
}
