/*
 * Tracks one group of pin bindings on an allocatable and reports when any of them competes for an
 * allocated resource with another effective pin binding. Setup follows a fixed order: addTo
 * supplies the allocatable, then initialize marks the listed option items with this object and
 * attaches an effective-state listener to each listed binding, which routes changes to the
 * conflict service entry. check rebuilds the PinFunctionConflict records from the pin information
 * and pin services and notifies listeners. Besides the share rules, a candidate is exempt when it
 * has the allocate feature on the same function, and subclasses can exempt more pairs through
 * notConflictCheck.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IAllocateFeature;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinBindingEffectiveListener;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.pin.PinBindingEffectiveEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class PinConflictBinding implements IPinConflictBinding {

	/**
	 * Results of the most recent check, one per target binding with at least one clash; cleared at
	 * the start of every check.
	 */
	private Collection<PinFunctionConflict> pinConflicts;
	/**
	 * Bindings resolved from pinBindingIds during initialize; emptied by deinitialize.
	 */
	private Collection<IPinBinding> pinBindings;
	/**
	 * Null until the first listener is added; removal and notification check for that.
	 */
	private Set<IPinConflictListener> listeners;
	private String id;
    /**
     * Semicolon-separated entries of the form optionId|itemId/itemId, parsed by initialize.
     */
    private String strOptions;
    /**
     * Slash-separated binding ids; when null, initialize resolves no bindings.
     */
    private String pinBindingIds;
    private Allocatable allocatable;
    private IAllocatableConflictSource allocatableConflictSource;
    private IConflictServiceEntry conflictServiceEntry;
	
	public PinConflictBinding(String id, String options, String pinBindingIds)
	{
		this.id = id;
		this.strOptions = options;
		this.pinBindingIds = pinBindingIds;
		pinConflicts = new LinkedList<PinFunctionConflict>();
		pinBindings = new LinkedList<IPinBinding>();
	}
	
	@Override
	public String getId()
	{
		return id;
	}
	
	public String getStrOptions() {
		return strOptions;
	}

	public void setStrOptions(String strOptions) {
		this.strOptions = strOptions;
	}

	public String getPinBindingIds() {
		return pinBindingIds;
	}

	public void setPinBindingIds(String pinBindingIds) {
		this.pinBindingIds = pinBindingIds;
	}

	@Override
	public void addTo(IAllocatableConflictSource allocatableConflictSource) {
		this.allocatableConflictSource = allocatableConflictSource;
		// Must run before initialize and check, which both read allocatable.
		this.allocatable = this.allocatableConflictSource.getAllocatalbe();

	}
	
	/**
	 * Lets subclasses reach the allocatable set by addTo, for example from notConflictCheck.
	 */
	protected Allocatable getAllocatable() {
		return this.allocatable;
	}
	
	@Override
	public void initialize(IConflictServiceEntry conflictServiceEntry) 
	{
		this.conflictServiceEntry = conflictServiceEntry;
		
		// Example: "A|x/y;B|z" marks items x and y of option A and item z of option B. An entry
		// that does not split into exactly two parts, such as "A|" or "C", is skipped.
		for(String strOption : strOptions.split(";"))
		{
			String[] strOptionItems = strOption.split("\\|");
			if(strOptionItems.length != 2) continue;
			IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption(strOptionItems[0]);
			if(option == null) continue;
			
			for(String itemId : strOptionItems[1].split("/"))
			{
				IItem item = option.getItem(itemId);
				// Unknown option or item ids are ignored.
				if(item == null) continue;
				item.setPinConflict(this);
			}
		}
		
		IAllocatablePinSource bindingSource = allocatable.getAdapter(IAllocatablePinSource.class);
		// The option items are already marked at this point, even when there is no binding list.
		if(pinBindingIds == null) return;
		for(String pinBidingId : pinBindingIds.split("/"))
		{
			// Ids the allocatable does not hold are skipped.
			if(!bindingSource.containsBinding(pinBidingId)) continue;
			IPinBinding pinBinding = bindingSource.getBinding(pinBidingId);
			// From now on, an effective-state change of this binding makes the service entry
			// re-check this object against that binding.
			pinBinding.addEffectiveChangedListener(effectiveListener);
			pinBindings.add(pinBinding);
		}
	}
	
	/**
	 * A single stored instance, so that deinitialize removes exactly what initialize added.
	 * conflictServiceEntry is read only when an event arrives, which is after initialize has set
	 * it.
	 */
	private IPinBindingEffectiveListener effectiveListener = new IPinBindingEffectiveListener() 
	{
		@Override
		public void effectiveChanged(PinBindingEffectiveEvent event) {
			conflictServiceEntry.checkPinConflict(PinConflictBinding.this, event.getPinBinding());
		}
	};
	
	@Override
	public void deinitialize(IConflictServiceEntry entry) 
	{
		// The entry argument is not used, and pinConflicts keeps the last results until check runs
		// again.
		for(IPinBinding pinBinding : pinBindings)
		{
			pinBinding.removeEffectiveChangedListener(effectiveListener);
		}
		pinBindings.clear();
	}
	
	@Override
	public void check() {
		pinConflicts.clear();
		// Both service entries are looked up for the allocatable's project on every call.
		final ICGProject cgproject = allocatable.getProject();
		
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = 
				new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class)
		        {
					@Override
					protected IPinInformationServiceEntry operation(IPinInformationService service) 
					{
						return service.getServiceEntry(cgproject);
					}
				};
				
		IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();  
		  
		ServiceReader<IPinService, IPinServiceEntry> getPinService = 
				new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class) 
		        {
					@Override
					protected IPinServiceEntry operation(IPinService service) {
						return service.getServiceEntry(cgproject);
					}
				};
		IPinServiceEntry pinServiceEntry = getPinService.run();
		
		for(IPinBinding targetBinding : pinBindings)
		{
			String targetFunctionId = targetBinding.getFunctionId();
			IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
			// A binding whose function is unknown or has no allocation cannot clash and is
			// skipped.
			if(targetFunction == null || targetFunction.getAllocate() == null) continue;		
			
			// Every function allocated to the same resource as the target is a candidate, unless
			// the target function declares it shared.
			Collection<IPinFunction> conflictFunctions = pinInformationServiceEntry.getAllocatedFuns(targetFunction.getAllocate().getID());
			Collection<IPinBinding> conflictBindings = new LinkedList<IPinBinding>();
			
			for(IPinFunction function : conflictFunctions)
			{
				if(shareFeatureCheck(targetFunction, function)) continue;
				for(IPinBinding binding : pinServiceEntry.getEffectiveBindings(function.getId()))
				{
					if(isConflictBinding(targetBinding, binding)) conflictBindings.add(binding);
				}
			}
			
			// At most one record per target, holding all its clashing bindings.
			if(!conflictBindings.isEmpty()) pinConflicts.add(new PinFunctionConflict(pinInformationServiceEntry, targetBinding, conflictBindings));
		}
		
		// Listeners are told after every check, including one that found nothing.
		notifyConflictChecked();
	}

	private boolean isConflictBinding(IPinBinding targetBinding, IPinBinding binding)
	{
		// The checks run in this order and the first match ends them. The target itself is never
		// its own conflict, since it can appear among the effective bindings.
		if(binding == targetBinding) return false;
		if(shareFeatureCheck(targetBinding, binding)) return false;
		if(allocateFeatureCheck(targetBinding, binding)) return false;
		if(notConflictCheck(targetBinding, binding)) {
			return false;
		}
		return true;
	}
	
	// Hook for subclasses to exempt a binding pair; none is exempt by default.
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding)
	{
		return false;
	}
	
	private boolean shareFeatureCheck(IPinBinding targetBinding,
			IPinBinding conflictBinding) {
		// Exempts a pair only when both are PinBinding instances with the share flag set and equal
		// ids; a conflictBinding of any other type is never exempt.
		if(!(conflictBinding instanceof PinBinding)) return false;
		PinBinding targetPin = (PinBinding)targetBinding;
		if(!targetPin.getShare()) return false;
		PinBinding conflictPin = (PinBinding)conflictBinding;
		if(!conflictPin.getShare()) return false;
		if(!targetPin.getId().equals(conflictPin.getId())) return false;
		return true;
	}

	private boolean shareFeatureCheck(IPinFunction targetFunction,
			IPinFunction function) {
		return targetFunction.isShare(function.getId());
	}
	
	private boolean allocateFeatureCheck(IPinBinding targetBinding, IPinBinding binding)
	{
		// A candidate that adapts to IAllocateFeature and is bound to the same function id as the
		// target is exempt; a candidate without the feature always falls through to the next
		// check.
		IAllocateFeature allocateFeature = binding.getAdapter(IAllocateFeature.class);
		if(allocateFeature == null) return false;
		if(!binding.getFunctionId().equals(targetBinding.getFunctionId())) return false;
		return true;
	}
	
	@Override
	public Collection<IPinBinding> getBindings() {
		// Read-only view that reflects later changes made by initialize and deinitialize.
		return Collections.unmodifiableCollection(pinBindings);
	}

	@Override
	public boolean hasConflict() {
		return !pinConflicts.isEmpty();
	}

	@Override
	public String getMessage() {
		StringBuilder buffer = new StringBuilder();
		
		for(PinFunctionConflict conflict : pinConflicts)
		{
			buffer.append(conflict.getDescription());
			buffer.append(System.lineSeparator());
		}
		
		// Drops the separator after the last description; with no conflicts the result is an empty
		// string.
		if(buffer.length() > 0) buffer.setLength(buffer.length() - System.lineSeparator().length());
		return buffer.toString();
	}

	@Override
	public void addConflictListener(IPinConflictListener listener) {
		if(listeners == null) listeners = new HashSet<IPinConflictListener>();
		// The HashSet ignores a repeated registration of the same listener, and its notification
		// order is unspecified.
		listeners.add(listener);
	}

	@Override
	public void removeConflictListener(IPinConflictListener listener) {
		if(listeners == null) return;
		listeners.remove(listener);		
	}
	
	private void notifyConflictChecked() {		
		if(listeners == null) return;
		for(IPinConflictListener listener : listeners)
		{
			listener.conflictChanged(this);
		}
	}

}
