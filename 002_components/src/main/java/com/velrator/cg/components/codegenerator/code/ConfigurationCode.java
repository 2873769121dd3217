/*
 * Generates code for one component configuration by filling a template's symbol table and then
 * reading the template's code. The constructor stores the configuration, takes its project and
 * reads the product version and date for the project's family. The file-name setters must run
 * before generateTags, which publishes the header, macro-driver and user-define names as top-level
 * tags. generateCode then adds tags from whichever sources the configuration adapts to: a tree of
 * sub-dictionaries from its tag collections, and top-level effective and allocation tags from its
 * pin and interrupt bindings, each checked against the project's device information.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.tag.IConfigurationTagSource;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;
import com.velrator.cg.components.interrupt.IConfigurationInterruptSource;
import com.velrator.cg.components.pin.IConfigurationPinSource;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformation;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.launch.IProductInfoService;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collection;
import java.util.Map;

public abstract class ConfigurationCode extends AbstractCode {
	
	/**
	 * Set once in the constructor; it supplies the project for every service lookup and the tag,
	 * pin and interrupt adapters.
	 */
	private Configuration configuration;
	private String headerFileName;
	private String macroDriverFileName;
	private String userDefineFileName;	
	
	/**
	 * constructor
	 */
	public ConfigurationCode(Configuration configuration) {
		this.configuration = configuration;
		// The configuration must be non-null, because its project is read here and again inside
		// the product-info operation.
		setProject(configuration.getProject());
		
		// Only the header name starts non-null; the macro-driver and user-define names stay null
		// unless their setters run before generateTags.
		headerFileName = "";
		
		// read product version and date for the project's family
		ServiceWriter<IProductInfoService> getProductInfo = new ServiceWriter<IProductInfoService>(IProductInfoService.class){
			protected void operation(IProductInfoService service) {
				String family = PlatformUtility.getFamilyId(configuration.getProject());
				setVersion(service.getProdectVersion(family));
				setDate(service.getProdectDate(family));
			}			
		};
		// The product-info lookup runs inside the constructor, before any setter or tag generation
		// can be called.
		getProductInfo.run();
		
		
	}

	protected Configuration getConfiguration() {
		return configuration;
	}
	
	/**
	 * Each setter asks the calculator once and keeps the result, and a later call replaces it.
	 */
	public void setFileName(IConfigurationFileCalculator calculator) {
		setFileName(calculator.getFileName());
	}
	
	public void setHeaderFileName(IConfigurationFileCalculator calculator) {
		headerFileName = calculator.getFileName();
	}
	
	public void setMacroDriverFileName(IConfigurationFileCalculator calculator) {
		macroDriverFileName = calculator.getFileName();
	}
	
	public void setUserDefineFileName(IConfigurationFileCalculator calculator) {
		userDefineFileName = calculator.getFileName();
	}	
	/**
	 * generate tags
	 */
	protected void generateTags(Template codeTemplate, Globals globals) {
		// call super class methods
		super.generateTags(codeTemplate, globals);
		// get top tags
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		// These are the names last stored by the setters; the macro-driver and user-define values
		// are null when those setters were never called.
		topTag.addTag("headerfile", headerFileName);
		topTag.addTag("macrodriverfile", macroDriverFileName);
		topTag.addTag("userdefinefile", userDefineFileName);
	}

	/**
	 * generate code from the configuration's tag, pin and interrupt sources
	 */
	protected String generateCode(Template codeTemplate) {
		// get tag dictionary
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		// Each of the three sources is optional: a null adapter skips its block, so a
		// configuration without pins or interrupts still produces code.
		IConfigurationTagSource tagSource = configuration.getAdapter(IConfigurationTagSource.class);
		if(tagSource != null){
			Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
			// Every root collection becomes a sub-dictionary whose parent is the top dictionary,
			// and setParseTag's recursion handles the nested collections.
			for(ITagCollection tagsrc : tagSource.getTagCollections()){
				setParseTag(tagsrc, topTag, subTags);
			}
		}
		IConfigurationPinSource pinSource = configuration.getAdapter(IConfigurationPinSource.class);
		if(pinSource != null){
			setParsePin(topTag, pinSource.getBindings());
		}
		IConfigurationInterruptSource interruptSource = configuration.getAdapter(IConfigurationInterruptSource.class);
		if(interruptSource != null){
			setParserInterrupt(topTag, interruptSource.getBindings());
		}
		// get code
		return codeTemplate.getCode().toString();
	}
	
	/**
	 * set interrupt tags
	 */
	private void setParserInterrupt(final TagDictionary topTag, final Collection<IInterruptBinding> bindings) {
		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class){
			protected void operation(IInterruptInformationService service) {
				// One service entry per project supplies the interrupt functions that bindings
				// refer to by function id.
				IInterruptInformationServiceEntry interruptInfoServiceEntry = service.getServiceEntry(configuration.getProject()); 
				for(IInterruptBinding binding : bindings){
					// check binding tag
					if(!interruptInfoServiceEntry.containsFunction(binding.getFunctionId())){
						// A binding whose function id the device does not know adds no tags at
						// all.
						continue;
					}
					// tag found
					IInterruptFunction function = interruptInfoServiceEntry.getFunction(binding.getFunctionId());
					String functionId = function.getId();
					if(!binding.getEffective()){
						// Unlike the pin path, an ineffective interrupt binding writes false
						// without first checking for an existing value.
						topTag.addTag(functionId + "IntEffective", "false");
						continue;
					}
					topTag.addTag(functionId + "IntEffective", "true");				
					IInterruptInformation interruptInformation = function.getAllocate();
					// Example: an effective binding for function id X, whose allocation has number
					// 5, yields XIntEffective=true and XIntAllocate=5. With no allocation, only
					// the effective tag is written.
					if(interruptInformation != null){
						topTag.addTag(functionId + "IntAllocate", String.valueOf(interruptInformation.getNumber()));
					}
				}					
			}
		};
		parseInterrupt.run();
	}
	
	/**
	 * set pin tags
	 */
	private void setParsePin(final TagDictionary topTag, final Collection<IPinBinding> bindings) {
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class){
			protected void operation(IPinInformationService service) {
				// The pin functions that bindings name are resolved through this project's pin
				// service entry.
				IPinInformationServiceEntry pinInfoServiceEntry = service.getServiceEntry(configuration.getProject()); 
				for(IPinBinding binding : bindings){
					// check binding tag
					if(!pinInfoServiceEntry.containsFun(binding.getFunctionId())){
						continue;
					}
					// tag found
					IPinFunction function = pinInfoServiceEntry.getFun(binding.getFunctionId());
					String functionId = function.getId();
					// an ineffective binding never overrides an existing value
					if(!binding.getEffective()){
						if(!topTag.containsTagValue(functionId + "PinEffective")){
							topTag.addTag(functionId + "PinEffective", "false");
						}
						continue;
					}
					// An effective binding writes true without the existence check that
					// ineffective bindings use.
					topTag.addTag(functionId + "PinEffective", "true");	
					IPinInformation pinInformation = function.getAllocate();
					if(pinInformation != null){
						IPinFunction portFunction = pinInformation.getPortFunction();
						// The allocation tag name drops every '#' from the function id, while the
						// effective tag keeps it: for id A#B the tags are A#BPinEffective and
						// ABPinAllocate.
						functionId = function.getId().replace("#", "");
						// When a port function is present, its id is used as the allocated value
						// instead of the raw pin number.
						if(portFunction != null){
							topTag.addTag(functionId + "PinAllocate", portFunction.getId());
						} else {
							topTag.addTag(functionId + "PinAllocate", pinInformation.getNumber());
						}
					}
				}					
			}
		};
		parsePin.run();
	}

	/**
	 * set source tags
	 */
	private void setParseTag(ITagCollection tagCollection, TagDictionary parentTags, Map<String, TagDictionary> subTags){
		// A null collection is ignored, so a null child met during the recursion is skipped
		// instead of failing.
		if(tagCollection == null){
			return;
		}
		TagDictionary subtag = new TagDictionary(tagCollection.getId());
		subtag.setParent(parentTags);
		// Dictionaries are registered by name in the shared map, so a later collection with the
		// same id replaces an earlier one.
		subTags.put(subtag.getName(), subtag);
		// Tags n0 to n5 hold the collection's channel for levels 0 to 5, in that order.
		subtag.addTag("n0", tagCollection.getChannel(ChannelLevel.LEVEL0));
		subtag.addTag("n1", tagCollection.getChannel(ChannelLevel.LEVEL1));
		subtag.addTag("n2", tagCollection.getChannel(ChannelLevel.LEVEL2));
		subtag.addTag("n3", tagCollection.getChannel(ChannelLevel.LEVEL3));
		subtag.addTag("n4", tagCollection.getChannel(ChannelLevel.LEVEL4));
		subtag.addTag("n5", tagCollection.getChannel(ChannelLevel.LEVEL5));
		subtag.addTag("ftype", tagCollection.getType());
		for(ITagBinding binding : tagCollection.getBindings()){
			// Ineffective tag bindings are dropped, whereas the pin and interrupt paths record an
			// explicit false.
			if(binding.getEffective()){
				subtag.addTag(binding.getKey(), binding.getValue());
			}
		}
		for(ITagCollection tagsrc : tagCollection.getChildrenCollection()){
			// Children are parented to this sub-dictionary, so the dictionaries nest the same way
			// as the collections.
			setParseTag(tagsrc, subtag, subTags);
		}
	}
}
