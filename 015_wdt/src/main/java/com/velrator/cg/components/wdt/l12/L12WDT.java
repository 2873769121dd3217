/*
 * Defines the watchdog timer allocatable for the L12 variant. It takes its setting and binding IDs
 * from L12Constants, builds its UI through L12WDTCompositeSource, and reports the fixed ID "WDT".
 * Its in-use calculator registers the "unused" choice of the watchdog operation setting as the
 * unused item.
 */
package com.velrator.cg.components.wdt.l12;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.wdt.ip1.AbstractWDT;
import com.velrator.cg.components.wdt.l12.ui.L12WDTCompositeSource;

public class L12WDT extends AbstractWDT
{
	@Override
	protected String getSettingId()
	{
		return L12Constants.WDT_L12STRINGID;
	}

	protected String getBindingId()
	{
		return L12Constants.WDT_L12BINDING;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new L12WDTCompositeSource(this);
	}
	
	public String getId()
	{
		return "WDT";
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
