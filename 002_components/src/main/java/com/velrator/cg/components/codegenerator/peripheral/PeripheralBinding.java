/*
 * Peripheral binding owned by an allocatable, carrying an id, share and tree-conflict flags, and a
 * condition. addTo must set the allocatable and setCondition must be called before initialize,
 * because initialize dereferences both.
 */
package com.velrator.cg.components.codegenerator.peripheral;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.binding.ICondition;
import com.velrator.cg.components.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.cg.components.peripheral.IConfigurationPeripheralSource;
import com.velrator.cg.core.service.peripheral.AbstractPeripheralBinding;
import com.velrator.cg.core.service.peripheral.IPeripheralServiceEntry;

public class PeripheralBinding extends AbstractPeripheralBinding {
	private String id;
	private boolean share;
	private boolean treeConfliction;
	private ICondition condition;
	private Allocatable allocatable; 
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public boolean getShare() {
		return share;
	}

	public void setShare(boolean share) {
		this.share = share;
	}
	
	public boolean getTreeConfliction() {
		return treeConfliction;
	}

	public void setTreeConfliction(boolean treeConfliction) {
		this.treeConfliction = treeConfliction;
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	/**
	 * Only Allocatable is served. It returns null for any other type, and for Allocatable before
	 * addTo has run.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == Allocatable.class) {
			return (T)allocatable;
		}
		return null;
	}

	@Override
	public void initialize(IPeripheralServiceEntry serviceEntry) {
		super.initialize(serviceEntry);
		
		setSource(allocatable.getConfiguration().getAdapter(IConfigurationPeripheralSource.class));
		condition.attachTo(allocatable);
		
		if (!condition.getMasked()) {
			setEffective(condition.getEffective());
			
			condition.addEffectiveListener(new IConditionEffectiveListener() {
				@Override
				public void effectiveChanged(ConditionEffectiveEvent event) {
					setEffective(condition.getEffective());
				}
			});
		}
		
		super.initialize(serviceEntry);
	}

	public void addTo(AllocatablePeripheralSource source) {
		this.allocatable = source.getAllocatable();	
	}
 
}
