/*
 * Builds the tags for a vector table source. These are the toolchain settings copied from globals,
 * the security ID split into two-character tags, and the names of interrupt handlers from enabled,
 * in-use allocatables. generateTags adds the base tags first and then runs the three helpers in
 * turn, all writing into one top-level dictionary. The interrupt traversal is the same as the one
 * in CGP4GeneralInterruptHandlersBodyCode.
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
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collection;

public class CGP4VectorTableCBodyCode extends CGP4GeneralCBodyCode {

	public CGP4VectorTableCBodyCode(ICGProject project) {
		super(project);
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globals) {
		super.generateTags(codeTemplate, globals);
		final TagDictionary topTag  = codeTemplate.getSymbolTable().getTopTag();
		
		getCompilerTag(topTag, globals);
		getSecurityTag(topTag, globals);
		getIntFunBindingTag(topTag);
	}
	
	private void getCompilerTag(final TagDictionary topTag, final Globals globals) {
		// Every global in the UpdateToolchainSettingNamespace namespace, SecurityId included,
		// becomes a tag under its own key; when that namespace is absent nothing is added.
		if (globals.containsGlobals("UpdateToolchainSettingNamespace")) {
			Collection<Global> ccrlGlobalTag = globals.getGlobals("UpdateToolchainSettingNamespace");
			for (Global g:ccrlGlobalTag){
				topTag.addTag(g.getKey(), g.getValue());
			}
		} 
		else {
			return;
		}
	}
	
	private void getSecurityTag(final TagDictionary topTag, final Globals globals) {
		// The default value and any empty SecurityId both have twenty characters, which yields ten
		// CG_SECURITY tags.
		String security = "00000000000000000000";
		if (globals.containsGlobal("UpdateToolchainSettingNamespace", "SecurityId")) {
			// Upper-casing gives the template the letters in one case, whatever case was stored.
			security = globals.getGlobal("UpdateToolchainSettingNamespace", "SecurityId").getValue().toUpperCase();
		}
		if(security.equals("")){
			security = "00000000000000000000";
		}
		// Each pass takes the last two characters, so the numbering runs from the right. For
		// "0011223344556677AABB", CG_SECURITY0 is "BB", CG_SECURITY1 is "AA" and CG_SECURITY9 is
		// "00". With an odd length such as "ABC", len is 1, CG_SECURITY0 is "BC" and the leading
		// "A" is dropped.
		final int len = security.length() / 2;
		for (int i = 0; i < len; i++) {
			String cgSecurity = "CG_SECURITY";
			cgSecurity += i;
			topTag.addTag(cgSecurity, security.substring(security.length() - 2));
			security = security.substring(0, security.length() - 2);
		}
	}
	
	private void getIntFunBindingTag(final TagDictionary topTag) {
		ServiceWriter<IComponentService> parseComponent = new ServiceWriter<IComponentService>(IComponentService.class) {
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry componentServiceEntry = service.getServiceEntry(CGP4VectorTableCBodyCode.this.getProject());
				
				for(IConfiguration config:componentServiceEntry.getConfigurations()) {
					Configuration configuration = (Configuration)config;
					for(Allocatable allocatable:configuration.getAllocatables()) {
						IAllocatableInuseCalculator inuseCalculator = allocatable.getAdapter(IAllocatableInuseCalculator.class);
						// Allocatables with no in-use calculator are treated as in use; only a
						// false result skips them together with their children.
						if (inuseCalculator != null && !inuseCalculator.calculate())
							continue;
						getFunctionBinding(allocatable);
					}
				}
			}
			
			private void getFunctionBinding(Allocatable allocatable) {
				// Returning here before the child loop means a disabled parent hides every handler
				// below it.
				if (!allocatable.getEnable())
					return;
				
				IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
				if (tagSource != null) {
					for(ITagBinding tagBinding:tagSource.getBindings()) {
						if (tagBinding instanceof IFunctionTagBinding) {
							IFunctionTagBinding functionTag = (IFunctionTagBinding)tagBinding;
							if (functionTag.getInterruptFunction()) {
								if (functionTag.getEffective()){
									// Only bindings that are interrupt functions and also
									// effective produce a tag, keyed and valued by the function
									// name.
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
		// run obtains the component service and invokes operation, which performs the whole
		// traversal.
		parseComponent.run();
	}
}
