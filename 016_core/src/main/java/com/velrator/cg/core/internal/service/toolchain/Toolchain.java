/*
 * Represents one toolchain declared in the registry and makes per-project copies of it. The
 * registry-backed Toolchain reads its attributes live from its element and parses its option and
 * supportedProperty children on first use. clone filters the options by a properties map and
 * returns a ToolchainClone. The clone passes identity queries to the original, keeps its own
 * cloned options, saves them through Memento and offers adapters from an IToolchainAdaptable,
 * built either from the element's class attribute or as a default.
 */
package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.content.IGlobalSource;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IOption;
import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.IToolchainAdaptable;
import com.velrator.cg.core.service.toolchain.Property;
import com.velrator.cg.core.service.toolchain.ToolchainGlobalSource;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class Toolchain implements IToolchain{
	
	/**************************************************************************************************************************************************************
	 * Extension point constants
	 **************************************************************************************************************************************************************/
	private static final String ATT_ID = "id";
	private static final String ATT_NAME = "name";
	private static final String ATT_TYPE = "type";
	private static final String ATT_DISPLAY = "display";
	private static final String ATT_DESCRIPTION = "description";
	private static final String ATT_ICON = "icon";
	private static final String ATT_CLASS = "class";
	
	private static final String ELE_SUPPORTED_PROPERTY = "supportedProperty";
	private static final String ELE_OPTION = "option";

	/**************************************************************************************************************************************************************
	 * Variables
	 **************************************************************************************************************************************************************/
	private Collection<SupportProperty> supportProperties;
	/**
	 * This map and supportProperties stay null until their children are first parsed; null marks
	 * that the children have not been read yet.
	 */
	private Map<String, IOption> options;
	private IConfigurationElement element;
	
	/**************************************************************************************************************************************************************
	 * Public functions
	 **************************************************************************************************************************************************************/	
	public Toolchain(IConfigurationElement element){
		this.element = element;
	}
	
	@Override
	public String getId(){
		return element.getAttribute(ATT_ID);
	}
	
	@Override
	public String getName(){
		return element.getAttribute(ATT_NAME);
	}
	
	@Override
	public String getType(){
		return element.getAttribute(ATT_TYPE);
	}
	
	@Override
	public String getDisplay(){
		return element.getAttribute(ATT_DISPLAY);
	}
	
	@Override
	public String getDescription(){
		return element.getAttribute(ATT_DESCRIPTION);
	}
	
	@Override
	public URL getIcon(){
		// The icon path is resolved relative to the contributing bundle, which is found through
		// the element's contributor name.
		final String symbolicName = element.getContributor().getName();
		final String resourcePath = element.getAttribute(ATT_ICON);
		return CoreUtility.getEntry(symbolicName, resourcePath);
	}

	/**
	 * Each of the three option queries parses the option children first, so any one of them may be
	 * the first call.
	 */
	@Override
	public boolean containsOption(String optionId) {
		parseOptions();
		return options.containsKey(optionId);
	}

	@Override
	public IOption getOption(String optionId) {
		parseOptions();
		return options.get(optionId);
	}
	
	@Override
	public Collection<IOption> getOptions(){
		parseOptions();
		return options.values();
	}
	
	@Override
	public boolean supportProperties(Map<String, Property> properties){
		parseSupportProperties();
		for(SupportProperty supportProperty : supportProperties){
			if(false == properties.containsKey(supportProperty.getProperty())){
				return false;
			}
			else{
				Property property = properties.get(supportProperty.getProperty());
				if(property.match(supportProperty.getValue()) == false){
					return false;
				}
			}
		}
		return true;
	}
	
	@Override
	public IToolchain clone(Map<String, Property> properties){
		ToolchainClone toolchainClone = new ToolchainClone(this);
		for(IOption option : getOptions()){
			if(option.supportProperties(properties)){
				toolchainClone.addOption(option.clone(properties));
			}
		}
		return toolchainClone;
	}
	
	/**
	 * Reads the supportedProperty children once, in document order; later calls return at once.
	 */
	private void parseSupportProperties(){
		/* avoid redundant parsing */
		if(null != supportProperties){
			return;
		}
		/* parse */
		supportProperties = new LinkedList<>();
		for(IConfigurationElement element : element.getChildren(ELE_SUPPORTED_PROPERTY)){
			SupportProperty property = new SupportProperty(element);
			supportProperties.add(property);
		}
	}
	
	/**
	 * Builds the option map from the option children once; if an option id appears twice, the
	 * later element wins.
	 */
	private void parseOptions(){
		/* avoid redundant parsing */
		if(null != options){
			return;
		}
		/* parse */
		options = new HashMap<>();
		for(IConfigurationElement toolElement : element.getChildren(ELE_OPTION)){
			Option option = new Option(toolElement);
			options.put(option.getId(), option);
		}
	}

	@Override
	public Memento serialize() {
		return null;
	}

	@Override
	public void deserialize(Memento configMemento) {
	}
	
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
	
	/**
	 * Returns the adaptable for a clone. If a class attribute is present, the named class is
	 * created through the registry and initialized with the toolchain; a CoreException is logged
	 * and null is returned. If there is no class attribute, a default adaptable answers only
	 * IGlobalSource, with a new ToolchainGlobalSource over the given toolchain, and returns null
	 * for any other type.
	 */
	IToolchainAdaptable createAdapatable(IToolchain toolchain){
		IToolchainAdaptable adaptable = null;
		if(null != element.getAttribute(ATT_CLASS)){
			try{
				adaptable = (IToolchainAdaptable) element.createExecutableExtension(ATT_CLASS);
				adaptable.initialize(toolchain);
			}
			catch(CoreException ex){
				CoreUtility.logException(getClass(), "Fail to create toolchain adaptable instance", ex);
			}
		}
		else{
			adaptable = new IToolchainAdaptable() {
				
				private IToolchain toolchain;
				
				@Override
				public void initialize(IToolchain toolchian) {
					this.toolchain = toolchian;
				}
				
				@SuppressWarnings("unchecked")
				@Override
				public <T> T getAdapter(Class<T> adapter){
					if(IGlobalSource.class == adapter){
						return (T) new ToolchainGlobalSource(toolchain);
					}
					else{
						return null;
					}
				}
			};
			adaptable.initialize(toolchain);
		}
		return adaptable;
	}
	
	/**
	 * Per-project copy produced by clone. Identity, display and icon queries go to the original,
	 * while option queries see only the filtered clones added through addOption.
	 */
	class ToolchainClone implements IToolchain{
		
		private IToolchain internalToolchain;
		private IToolchainAdaptable adaptable;
		
		private Map<String, IOption> options = new HashMap<>();

		ToolchainClone(IToolchain toolchain){
			internalToolchain = toolchain;
			// Passes this clone rather than the original, so the adaptable is initialized with the
			// clone.
			adaptable = createAdapatable(this);
		}
		
		@Override
		public String getId() {
			return internalToolchain.getId();
		}

		@Override
		public String getName() {
			return internalToolchain.getName();
		}

		@Override
		public String getType() {
			return internalToolchain.getType();
		}
		
		@Override
		public String getDisplay(){
			return internalToolchain.getDisplay();
		}
		
		@Override
		public URL getIcon(){
			return internalToolchain.getIcon();
		}
		
		@Override
		public String getDescription(){
			return internalToolchain.getDescription();
		}

		@Override
		public boolean containsOption(String optionId) {
			return options.containsKey(optionId);
		}

		@Override
		public IOption getOption(String optionId) {
			return options.get(optionId);
		}
		
		@Override
		public Collection<IOption> getOptions(){
			return Collections.unmodifiableCollection(options.values());
		}

		@Override
		public boolean supportProperties(Map<String, Property> properties) {
			// Support is judged by the original's supportedProperty children, because the clone
			// adds none of its own.
			return internalToolchain.supportProperties(properties);
		}
		
		@Override
		public IToolchain clone(Map<String, Property> properties) {
			return internalToolchain.clone(properties);
		}
		
		void addOption(IOption option){
			options.put(option.getId(), option);
		}
		
		@Override
		public Memento serialize() {
			Memento toolchainMemento = new Memento("toolchain", getId());
			for(IOption option : getOptions()){
				if(option.getSerializable()){
					Memento optionMemento = option.serialize();
					toolchainMemento.putChild(optionMemento);
				}
			}
			return toolchainMemento;
		}

		@Override
		public void deserialize(Memento toolchainMemento) {
			for(IOption option : getOptions()){
				if(option.getSerializable()){
					Memento optionMemento = toolchainMemento.getChild("option", option.getId());
					if(null != optionMemento){
						option.deserialize(optionMemento);
					}
				}
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> T getAdapter(Class<T> adapter) {
			// adaptable is null when creating the class named by the class attribute failed, and
			// in that case no adapter is offered.
			if (adaptable == null) {
				return null;
			}
			return (T) adaptable.getAdapter(adapter);
		}
		
	}
}
