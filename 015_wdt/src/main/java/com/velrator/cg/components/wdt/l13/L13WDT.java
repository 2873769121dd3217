/*
 * Defines the watchdog timer allocatable for the L13 variant. It takes its setting and binding IDs
 * from L13Constants, builds its UI through L13WDTCompositeSource, and reports the fixed ID "WDT"
 * and mapping key "RL78L13_WDT/WDT". Its in-use calculator registers the "unused" choice of the
 * watchdog operation setting as the unused item.
 */
package com.velrator.cg.components.wdt.l13;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.wdt.ip1.AbstractWDT;
import com.velrator.cg.components.wdt.l13.ui.L13WDTCompositeSource;

public class L13WDT extends AbstractWDT
{
	@Override
	protected String getSettingId()
	{
		return L13Constants.WDT_L13STRINGID;
	}

	protected String getBindingId()
	{
		return L13Constants.WDT_L13BINDING;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new L13WDTCompositeSource(this);
	}
	
	public String getId()
	{
		return "WDT";
	}
	
	public String getMappingKey()
	{
		return "RL78L13_WDT/WDT";
	}
	@Override
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		return new AbstractAllocatableInuseCalculator(this) {
			@Override
			protected void addUnuedItems() {
				addUnuseItem("watchdogTimerOperationSetting", "unused");	
			}	
		};
	}
}
