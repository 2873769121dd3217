/*
 * Generates project-wide code that is not tied to one configuration. The constructor records the
 * project and reads the family's product version and date. The file-name setters must run before
 * generateTags, which publishes the macro-driver, user-define and interrupt-handler names as
 * top-level tags, along with the globals of one namespace. The two check methods let callers ask
 * the component service whether components have in-use configurations. generateCode returns the
 * template's code without adding tags of its own.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.launch.IProductInfoService;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

public abstract class GeneralCode extends AbstractCode {
	private String macroDriverFileName;
	private String userDefineFileName;
	private String interruptHandlersFileName;
	
	/**
	 * constructor
	 */
	public GeneralCode(ICGProject project) {
		// The project is stored before the product-info lookup, which reads the family from the
		// same project.
		setProject(project);
		
		// read product version and date for the project's family
		ServiceWriter<IProductInfoService> getProductInfo = new ServiceWriter<IProductInfoService>(IProductInfoService.class){
			protected void operation(IProductInfoService service) {
				String family = PlatformUtility.getFamilyId(project);
				setVersion(service.getProdectVersion(family));
				setDate(service.getProdectDate(family));
			}			
		};
		getProductInfo.run();
	}

	public void setFileName(IConfigurationFileCalculator calculator) {
		setFileName(calculator.getFileName());
	}
	
	public void setMacroDriverFileName(IConfigurationFileCalculator calculator) {
		macroDriverFileName = calculator.getFileName();
	}
	
	public void setUserDefineFileName(IConfigurationFileCalculator calculator) {
		userDefineFileName = calculator.getFileName();
	}	
	
	/**
	 * All three file names stay null unless they are set before generateTags, and in that case
	 * they are passed as null tag values.
	 */
	public void setInterruptHandlesFileName(IConfigurationFileCalculator calculator) {
		interruptHandlersFileName = calculator.getFileName();
	}
	
	/**
	 * check components inuse
	 */
	public boolean checkComponentsInuse(final String... components) {
		ServiceReader<IComponentService, Boolean> componentsInuse = new ServiceReader<IComponentService, Boolean>(IComponentService.class){
			protected Boolean operation(IComponentService service) {
				IComponentServiceEntry entry = service.getServiceEntry(getProject());
				// Returns true at the first component with a match, so argument order affects only
				// how much is checked; an empty argument list yields false.
				for(int i = 0; i < components.length; i++){
					// check any configuration is inused
					if(hasValidConfiguration(entry, components[i])){
						return true;
					}
				}
				return false;
			}
		};
		return componentsInuse.run();
	}
	
	/**
	 * true if the component has an in-use configuration of type Configuration
	 */
	private boolean hasValidConfiguration(IComponentServiceEntry entry, String componentId){
		// Configurations are read per component id, and a component with none gives false.
		for(IConfiguration configuration : entry.getConfigurations(componentId)){
			if(configuration.getInuse()){
				// In-use configurations of any other IConfiguration implementation do not count.
				if(configuration instanceof Configuration){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * check whether the component is in use with the given allocatable type
	 */
	public boolean checkComponentTypeInuse(final String component, final String allocatableType){
		// Performs the same lookup as checkComponentsInuse, but for one component, and also
		// requires a matching allocator type.
		ServiceReader<IComponentService, Boolean> componentsInuse = new ServiceReader<IComponentService, Boolean>(IComponentService.class){
			protected Boolean operation(IComponentService service) {
				IComponentServiceEntry entry = service.getServiceEntry(getProject());
				if(hasValidConfiguration(entry, component, allocatableType)){
					return true;
				}
				return false;
			}
		};
		return componentsInuse.run();				
	}

	/**
	 * true if the component has an in-use configuration whose allocator has the given type
	 */
	private boolean hasValidConfiguration(IComponentServiceEntry entry, String componentId, String allocatableType){
		for(IConfiguration configuration : entry.getConfigurations(componentId)){
			// Only in-use Configuration instances are examined; their Allocatable adapter and its
			// allocator are dereferenced directly, so both must be present.
			if(configuration.getInuse() && configuration instanceof Configuration) {
				Allocatable allocatable = configuration.getAdapter(Allocatable.class);
				// allocatableType is the receiver of equals, so it must be non-null, while a null
				// allocator type simply does not match.
				if(allocatableType.equals(allocatable.getAllocator().getType())){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * generate tags
	 */
	protected void generateTags(Template codeTemplate, Globals globals) {
		// call super class method
		super.generateTags(codeTemplate, globals);
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		topTag.addTag("macrodriverfile", macroDriverFileName);
		topTag.addTag("userdefinefile", userDefineFileName);
		topTag.addTag("interrupthandlersfile", interruptHandlersFileName);
		// The toolchain-setting values (e.g. CG_IAWCTL_VALUE of the clock generator) as tags, as the
		// vector tables take them.
		for (Global global : globals.getGlobals("UpdateToolchainSettingNamespace")) {
			topTag.addTag(global.getKey(), global.getValue());
		}
	}

	/**
	 * generate code
	 */
	protected String generateCode(Template codeTemplate) {
		// get code
		return codeTemplate.getCode().toString();
	}	

}
