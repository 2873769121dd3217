/*
 * A pin binding owned by one allocatable that carries a name, a share flag, an optional pin IO and
 * a condition. It learns its allocatable when added to an AllocatablePinSource. initialize then
 * links it to the configuration's pin source, drives its effective state from the condition and
 * attaches the IO.
 */
package com.velrator.cg.components.codegenerator.pin;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.binding.ICondition;
import com.velrator.cg.components.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.cg.components.pin.IConfigurationPinSource;
import com.velrator.cg.core.service.pin.AbstractPinBinding;
import com.velrator.cg.core.service.pin.IPinIO;
import com.velrator.cg.core.service.pin.IPinServiceEntry;

public class PinBinding extends AbstractPinBinding {

	private String name;
	private boolean share;
	private IPinIO pinIO;
	private ICondition condition;
	
	private Allocatable allocatable;
	
	public PinBinding() {
		
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public boolean getShare() {
		return share;
	}
	public void setShare(boolean share) {
		this.share = share;
	}

	public void setIO(IPinIO pinIO) {
		this.pinIO = pinIO;
	}
	
	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {

		// Types are matched by identity, so asking for a supertype or any other class returns
		// null.
		if (adapter == Allocatable.class) {
			return adapter.cast(allocatable);
		} else if (adapter == IPinIO.class) {
			return adapter.cast(pinIO);
		} else {
			return null;
		}
	}
	
	public void addTo(AllocatablePinSource source) {
		allocatable = source.getAllocatable();
	}
	
	@Override
	public void initialize(IPinServiceEntry serviceEntry) {

		super.initialize(serviceEntry);
		// addTo must have run before initialize, because the allocatable is read here and again by
		// the pin IO below.
		setSource(allocatable.getConfiguration().getAdapter(IConfigurationPinSource.class));
		
		condition.attachTo(allocatable);
		// When the condition is masked, the effective state is neither set here nor tracked
		// afterwards.
		if (!condition.getMasked()) {
			setEffective(condition.getEffective());
			condition.addEffectiveListener(new IConditionEffectiveListener() {
				@Override
				public void effectiveChanged(ConditionEffectiveEvent event) {
					setEffective(condition.getEffective());
				}
			});
		}
		
		// The IO is attached last, after the allocatable is known, because it looks the
		// allocatable up through getAdapter.
		if (pinIO != null) {
			pinIO.attachTo(this);
		}

	}
	
	@Override
	public void deinitialize(IPinServiceEntry serviceEntry) {

		super.deinitialize(serviceEntry);
		
		if (pinIO != null) {
			pinIO.detachFrom(this);
		}
		
	}
		
}
