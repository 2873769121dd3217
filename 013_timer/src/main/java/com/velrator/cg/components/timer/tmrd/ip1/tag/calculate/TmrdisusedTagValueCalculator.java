/*
 * Reports whether the timer is in use by reading the allocatable's Functions option and returning
 * the text true or false.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

@SuppressWarnings("ucd")
public class TmrdisusedTagValueCalculator extends AbstractTagValueCalculator
{
	public TmrdisusedTagValueCalculator()
	{
		super();
	}

	@Override
	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption opt = source.getOption("Functions");

		// Negated: the result is "true" when the Unused choice is not active and "false" when it
		// is.
		return Boolean.toString(!opt.isActive("Unused"));
	}
}
