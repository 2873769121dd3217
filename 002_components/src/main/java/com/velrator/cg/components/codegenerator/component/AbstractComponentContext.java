/*
 * Keeps a component's allocators keyed by id and decides whether the component applies to the
 * current project. initialize must be called first: it stores the descriptor and project, then
 * registers each allocator the descriptor creates that reports support. isSupport combines
 * platform, toolchain and RTOS checks, each reading a project service through a ServiceReader and
 * comparing the result with lists from the descriptor. Lookups by id or by memento, and
 * getAllocators, all read the same id map filled during initialize.
 */
package com.velrator.cg.components.codegenerator.component;

import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IItem;
import com.velrator.cg.core.service.toolchain.IOption;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractComponentContext implements IAllocatorContext
{
	/**
	 * LinkedHashMap keeps allocators in creation order for getAllocators; a duplicate id replaces
	 * the earlier allocator but keeps its original position.
	 */
	private Map<String,Allocator> allocatorsIdMap = new LinkedHashMap<String, Allocator>();
	private ContextDescriptor contextDescriptor;
	private ICGProject project;
	
	public void initialize(ContextDescriptor contextDescriptor, ICGProject project) {
		this.contextDescriptor = contextDescriptor;
		this.project = project;
		
		// Both fields are assigned before allocators are created, so an allocator built with this
		// context can already read the project and descriptor.
		for(Allocator allocator : contextDescriptor.createAllocators(this))
			addAllocator(allocator);
	}
	
	private void addAllocator(Allocator allocator) {
		// Unsupported allocators are dropped here, so containsAllocator returns false and the id
		// lookups return null for them.
		if(!allocator.isSupport()) return;
		
		allocatorsIdMap.put(allocator.getId(), allocator);
	}
	
	@Override
	public ICGProject getProject() {
		return project;
	}
	
	@Override
	public Component getComponent() {
		return contextDescriptor.getComponent();
	}
	
	@Override
	public AbstractConfigurationFileSource createFileSource() {
		return contextDescriptor.createFileSource();
	}
	
	protected final ContextDescriptor getContextDescriptor() {
		return contextDescriptor;
	}
	
	@Override
	public boolean isSupport() 
	{
		// The checks short-circuit left to right, so the toolchain and RTOS services are not
		// queried once an earlier check fails.
		if(isPlatformMatch() && isToolchainMatch() && isRTOSMatch())
			return true;

		return false;
	}
	
	protected boolean isPlatformMatch() {
		
		Collection<String> devices = contextDescriptor.getSupportDevices();
		// An empty device list means no device restriction, and the platform service is not
		// consulted.
		if(devices.isEmpty()) return true;
			
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service)  {
				return service.getServiceEntry(project).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		
		// Any of id, group, series or family may match; for example, a list holding only a family
		// name accepts every platform of that family.
		if(devices.contains(platform.getId())) return true;
		if(devices.contains(platform.getGroup())) return true;
		if(devices.contains(platform.getSeries())) return true;
		if(devices.contains(platform.getFamily())) return true;
	
		return false;
	}
	
	protected boolean isToolchainMatch() {
		
		Collection<String> toolchains = contextDescriptor.getSupportToolchains();
		// An empty list accepts any toolchain; otherwise the active toolchain's name must be in
		// the list.
		if(toolchains.isEmpty()) return true;
		
		ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(IToolchainService.class) {
			@Override
			protected String operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				return toolchianServiceEntry.getActive().getToolchain().getName();
			}			
		};
		
		String toolchainName = getToolchainName.run();
		return toolchains.contains(toolchainName);
	}
	
	protected boolean isRTOSMatch() {
		
		ServiceReader<IToolchainService, Boolean> supportRtos = 
			new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {
			@Override
			protected Boolean operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				IOption optionRtos = toolchianServiceEntry.
					getActive().getToolchain().getOption("com.velrator.cg.toolchain.option.rtos");
				
				// No RTOS option, or the none selection, counts as supported; unlike the other
				// checks, an empty RTOS list rejects every other selection.
				if(null == optionRtos) return true;
				if("com.velrator.cg.toolchain.option.rtos.none".equals(optionRtos.getSelection()))
					return true;
				
				Collection<String>rtoss = contextDescriptor.getSupportRTOSs();
				// The selection id is tried first, then the value of the item it selects, so the
				// descriptor may list either form.
				if(rtoss.contains(optionRtos.getSelection())) return true;
				
				IItem itemRtos = optionRtos.getItem(optionRtos.getSelection());
				if(null != itemRtos && rtoss.contains(itemRtos.getValue())) return true;
				
				return false;
			}
		};
		
		return supportRtos.run();
	}
	
	@Override
	public boolean defaultInuse() {
		return contextDescriptor.defaultInuse();
	}
	
	@Override
	public String defaultName() {
		return contextDescriptor.defaultName();
	}
	
	@Override
	public Allocator getAllocator(Memento allocatorMemento) {
		
		// Only the memento's id is used for matching; null means no supported allocator was
		// registered under that id.
		Allocator matched = getMatchById(allocatorMemento);
		if(null != matched) return matched;
		
		return null;
	}
	
	private Allocator getMatchById(Memento allocatorMemento)
	{
		if(!allocatorsIdMap.containsKey(allocatorMemento.getId())) return null;
		
		return allocatorsIdMap.get(allocatorMemento.getId());
		
	}
	
	@Override
	public boolean containsAllocator(String allocatorId) {
		return allocatorsIdMap.containsKey(allocatorId);
	}
	
	@Override
	public Allocator getAllocator(String allocatorId) {
		return allocatorsIdMap.get(allocatorId);
	}
	
	@Override
	public Collection<Allocator> getAllocators() {
		// Callers get a read-only view and cannot add or remove allocators through it.
		return Collections.unmodifiableCollection(allocatorsIdMap.values());
	}
	
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		
		// Returns null for every adapter type.
		return null;
	}
}
