/*
 * Represents one tag, a key and a value, whose enabled state follows a condition bound to the
 * allocatable of the peers it was added to. Callers must call setCondition and addTo before
 * initialize, because initialize attaches the condition to the cached allocatable. After that,
 * condition changes flow through setEnable to the registered effective-change listeners. getValue
 * prefers the attached calculator over the stored value.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.binding.ICondition;
import com.velrator.cg.components.codegenerator.binding.IConditionEffectiveListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TagBinding implements ITagBinding
{
	private String key;
	private String value;
	private String id;
	private boolean enable;
	private ICondition condition;
	private ITagValueCalculator valueCalculator;
	private AllocatableTagSource peers;
	private Allocatable allocatable;
	
	private Set <ITagEffectiveChangedListener> effectiveChangedListeners;
	
	public String getId()
	{
		return this.id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getKey()
	{
		return this.key;
	}
	public void setKey(String key)
	{
		this.key = key;
	}
	public String getValue()
	{
		// Defaults to calculate = true, so a calculator, when present, always overrides the value
		// set through setValue.
		return this.getValue(true);
	}
	public String getValue(boolean calculate)
	{
		// With calculate false, or with no calculator, the stored value is returned;
		// getValue(false) still reads what setValue stored even when a calculator is attached.
		if(calculate && this.valueCalculator != null)
		{
			return this.valueCalculator.getValue();
		}
		
		return this.value;
	}
	
	public void setValue(String value)
	{
		this.value = value;
	}
	public boolean getEffective()
	{		
		return this.enable;
	}
	public void setEnable(boolean enable)
	{
		// Listeners fire only on a real transition: calling setEnable(true) twice in a row
		// notifies once.
		if(this.enable == enable)
		{
			return;
		}
		
		this.enable = enable;
		this.notifyEnableChanged();
	}
	
	private void notifyEnableChanged() 
	{
		if(this.effectiveChangedListeners != null)
		{
			// All listeners receive one shared event; the HashSet gives no fixed notification
			// order.
			TagEffectiveChangedEvent event = new TagEffectiveChangedEvent(this);
			Iterator<ITagEffectiveChangedListener> iter = this.effectiveChangedListeners.iterator();
			
			while(iter.hasNext())
			{
				iter.next().effectiveChanged(event);
			}
		}
		else
		{
			return;
		}						
	}
	
	public IAllocatableTagSource getPeers() 
	{		
		return this.peers;
	}
	public ITagValueCalculator getValueCalculator() 
	{
		return valueCalculator;
	}
	public void setValueCalculator(ITagValueCalculator valueCalculator) 
	{
		this.valueCalculator = valueCalculator;
	}
	
	public void setCondition(ICondition condition)
	{
		this.condition = condition;
	}
	public void addTo(AllocatableTagSource peers)
	{
		this.peers = peers;
		// Cached here so that getAdapter and initialize can reach the allocatable without going
		// back through peers.
		this.allocatable = peers.getAllocatalbe();
	}
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter)
	{
		// Uses identity comparison, so only the exact Allocatable class matches; any other class,
		// including a subclass, yields null.
		if(adapter == Allocatable.class)
		{
			return ((T)this.allocatable);
		}
		
		return null;
	}
	public void initialize() 
	{
		// The condition is attached before its masked and effective state are read, because both
		// are read right after.
		condition.attachTo(this.allocatable);
		// A masked condition neither sets enable nor gets a listener, so the binding keeps its
		// current flag (false unless set earlier).
		if(!condition.getMasked())
		{
			this.setEnable(condition.getEffective());
			condition.addEffectiveListener(new IConditionEffectiveListener(){

				public void effectiveChanged(ConditionEffectiveEvent e) 
				{	
					// Re-reads the condition's state instead of using the event, so enable always
					// mirrors the condition's current result.
					TagBinding.this.setEnable(condition.getEffective());
				}
				
			});
		}
		
		if(this.valueCalculator != null)
		{
			this.valueCalculator.attachTo(this);
		}
	}
	public void deinitialize() 
	{
		
	}	
	public void addEffectiveChangedListener(ITagEffectiveChangedListener listener) 
	{	
		// Created lazily; the set also makes adding the same listener twice a no-op.
		if(this.effectiveChangedListeners == null)
		{
			this.effectiveChangedListeners = new HashSet<ITagEffectiveChangedListener>();
		}
		
		this.effectiveChangedListeners.add(listener);
	}
	public void removeEffectiveChangedListener(ITagEffectiveChangedListener listener) 
	{
		// Removing before any listener was added does nothing.
		if(this.effectiveChangedListeners == null)
		{
			return;
		}
		
		this.effectiveChangedListeners.remove(listener);		
	}
}
