/*
 * Tracks one group of interrupt bindings on an allocatable and reports when any of them competes
 * for an allocated resource with another effective binding. addTo supplies the allocatable.
 * initialize then marks the listed option items with this object, resolves the binding id list and
 * puts a listener on each binding, so effective-state changes are routed to the conflict service
 * entry. check rebuilds the InterruptFunctionConflict records from the interrupt information and
 * interrupt services, then notifies conflict listeners. hasConflict and getMessage read the
 * results of the last check, and deinitialize removes the binding listeners.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.cg.components.codegenerator.interrupt.InterruptBinding;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.interrupt.IInterruptBindingEffectiveListener;
import com.velrator.cg.core.service.interrupt.IInterruptService;
import com.velrator.cg.core.service.interrupt.IInterruptServiceEntry;
import com.velrator.cg.core.service.interrupt.InterruptBindingEffectiveEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class IntConflictBinding implements IIntConflictBinding {

	/**
	 * Results of the most recent check: one record per target binding that found at least one
	 * clashing binding. It is cleared at the start of every check.
	 */
	private Collection<InterruptFunctionConflict> intConflicts;
	/**
	 * Bindings resolved from intBindingIds during initialize, in id order; emptied by
	 * deinitialize.
	 */
	private Collection<IInterruptBinding> intBindings;
	/**
	 * Created on the first addConflictListener call, so it stays null until a listener is added;
	 * removal and notification both allow for that.
	 */
	private Set<IIntConflictListener> listeners;
	private String id;
	/**
	 * Slash-separated binding ids such as "a/b"; when null, initialize resolves no bindings.
	 */
	private String intBindingIds;
    /**
     * Semicolon-separated entries of the form optionId|itemId/itemId, parsed by initialize.
     */
    private String strOptions;
	private Allocatable allocatable;
    private IAllocatableConflictSource allocatableConflictSource;
    private IConflictServiceEntry conflictServiceEntry;
	
	/**
	 * Only stores the raw strings; nothing is resolved until addTo and then initialize run.
	 */
	public IntConflictBinding(String id, String options, String intBindingIds)
	{
		this.id = id;
		this.strOptions = options;
		this.intBindingIds = intBindingIds;
		intConflicts = new LinkedList<InterruptFunctionConflict>();
		intBindings = new LinkedList<IInterruptBinding>();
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

	public String getIntBindingIds() {
		return intBindingIds;
	}

	public void setIntBindingIds(String intBindingIds) {
		this.intBindingIds = intBindingIds;
	}

	@Override
	public void addTo(IAllocatableConflictSource allocatableConflictSource) 
	{
		this.allocatableConflictSource = allocatableConflictSource;
		// Must run before initialize and check, which both read allocatable.
		this.allocatable = this.allocatableConflictSource.getAllocatalbe();
	}
	
	@Override
	public void initialize(IConflictServiceEntry conflictServiceEntry) 
	{
		this.conflictServiceEntry = conflictServiceEntry;
		
		// Example: "A|x/y;B|z" marks items x and y of option A and item z of option B. Because
		// split drops trailing empty strings, "A|" yields a single part and is skipped like any
		// entry without exactly one '|'.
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
				// Unknown option or item ids are passed over silently rather than reported.
				if(item == null) continue;
				item.setIntConflict(this);
			}
		}
		
		IAllocatableInterruptSource bindingSource = allocatable.getAdapter(IAllocatableInterruptSource.class);
		// The option items are already marked at this point, even when there is no binding list.
		if(intBindingIds == null) return ;
		for(String intBidingId : intBindingIds.split("/"))
		{
			// Ids the allocatable does not hold are ignored.
			if(!bindingSource.containsBinding(intBidingId)) continue ;
			IInterruptBinding intBinding = bindingSource.getBinding(intBidingId);
			// From now on, an effective-state change of this binding makes the service entry
			// re-check this object against that binding.
			intBinding.addEffectiveChangedListener(effectiveListener);
			intBindings.add(intBinding);
		}
	}
	
	/**
	 * Kept in a field so that deinitialize passes the same instance to
	 * removeEffectiveChangedListener; a new instance would not match the registered one.
	 * conflictServiceEntry is read only when an event arrives, which is after initialize has set
	 * it.
	 */
	private IInterruptBindingEffectiveListener effectiveListener = new IInterruptBindingEffectiveListener()
	{
		@Override
		public void effectiveChanged(InterruptBindingEffectiveEvent event) {
			conflictServiceEntry.checkIntConflict(IntConflictBinding.this, event.getIntBinding());
		}
	};
	
	@Override
	public void deinitialize(IConflictServiceEntry entry) 
	{
		// The entry argument is not used. Only listeners and the binding list are undone, and
		// intConflicts keeps the last results until check runs again.
		for(IInterruptBinding intBinding : intBindings)
		{
			intBinding.removeEffectiveChangedListener(effectiveListener);
		}
		intBindings.clear();
	}
	
	@Override
	public void check() {
		intConflicts.clear();
		// Both service entries are looked up for the allocatable's project on each call rather
		// than cached.
		final ICGProject cgproject = allocatable.getProject();
		
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = 
				new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class)
		        {
					@Override
					protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) 
					{
						return service.getServiceEntry(cgproject);
					}
				};
				
		IInterruptInformationServiceEntry interruptInformationServiceEntry = getInterruptInfoService.run();  
		  
		ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService = 
				new ServiceReader<IInterruptService, IInterruptServiceEntry>(IInterruptService.class) 
		        {
					@Override
					protected IInterruptServiceEntry operation(IInterruptService service) {
						return service.getServiceEntry(cgproject);
					}
				};
		IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();
		
		for(IInterruptBinding targetBinding : intBindings)
		{
			String functionId = targetBinding.getFunctionId();
			IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(functionId);
			// Bindings without a known function are skipped, like the pin variant.
			if(targetFunction == null || targetFunction.getAllocate() == null) continue;		
			
			// Every function allocated to the same resource as the target is a candidate. Its
			// effective bindings count as conflicts unless a share rule exempts them.
			Collection<IInterruptFunction> conflictFunctions = interruptInformationServiceEntry.getAllocatedFunctions(targetFunction.getAllocate().getId());
			Collection<IInterruptBinding> conflictBindings = new LinkedList<IInterruptBinding>();
			
			for(IInterruptFunction function : conflictFunctions)
			{
				// A function that the target function declares as shared is skipped with all its
				// bindings.
				if(shareFeatureCheck(targetFunction, function)) continue;
				for(IInterruptBinding binding : interruptServiceEntry.getEffectiveBindings(function.getId()))
				{
					// The target itself can appear among the effective bindings, so it is excluded
					// by identity, as are bindings paired with it through the share flag.
					if(binding == targetBinding || shareFeatureCheck(targetBinding, binding)) continue;
					conflictBindings.add(binding);
				}
			}
			
			// At most one record per target, holding all of its clashing bindings.
			if(!conflictBindings.isEmpty()) intConflicts.add(new InterruptFunctionConflict(interruptInformationServiceEntry, targetBinding, conflictBindings));
		}
		
		// Listeners are told after every check, including one that found nothing, so they can drop
		// earlier conflict state.
		notifyConflictChecked();
	}

	private boolean shareFeatureCheck(IInterruptFunction targetFunction,
			IInterruptFunction function) {
		return targetFunction.isShare(function.getId());
	}

	/**
	 * Exempts a pair only when both are InterruptBinding instances with the share flag set and
	 * equal ids; a conflictBinding of any other type is never exempt.
	 */
	private boolean shareFeatureCheck(IInterruptBinding targetBinding,
			IInterruptBinding conflictBinding) {
		if(!(conflictBinding instanceof InterruptBinding)) return false;
		InterruptBinding targetPin = (InterruptBinding)targetBinding;
		if(!targetPin.getShare()) return false;
		InterruptBinding conflictPin = (InterruptBinding)conflictBinding;
		if(!conflictPin.getShare()) return false;
		if(!targetPin.getId().equals(conflictPin.getId())) return false;
		return true;
	}
	
	@Override
	public Collection<IInterruptBinding> getBindings() {
		// Read-only view that reflects later changes made by initialize and deinitialize.
		return Collections.unmodifiableCollection(intBindings);
	}

	@Override
	public boolean hasConflict() {
		return !intConflicts.isEmpty();
	}

	@Override
	public String getMessage() {
		StringBuilder buffer = new StringBuilder();
		
		for(InterruptFunctionConflict conflict : intConflicts)
		{
			buffer.append(conflict.getDescription());
			buffer.append(System.lineSeparator());
		}
		
		// Drops the separator after the last description, so two conflicts give "d1", separator,
		// "d2"; with no conflicts the result is an empty string.
		if(buffer.length() > 0) buffer.setLength(buffer.length() - System.lineSeparator().length());
		return buffer.toString();
	}

	@Override
	public void addConflictListener(IIntConflictListener listener) {
		if(listeners == null) listeners = new HashSet<IIntConflictListener>();
		// The HashSet ignores a repeated registration of the same listener, and its notification
		// order is unspecified.
		listeners.add(listener);
	}

	@Override
	public void removeConflictListener(IIntConflictListener listener) {
		if(listeners == null) return;
		listeners.remove(listener);		
	}
	
	private void notifyConflictChecked() {		
		if(listeners == null) return;
		for(IIntConflictListener listener : listeners)
		{
			listener.conflictChanged(this);
		}
	}

}
