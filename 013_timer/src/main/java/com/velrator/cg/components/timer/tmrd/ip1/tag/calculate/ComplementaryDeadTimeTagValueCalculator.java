/*
 * Turns the dead-time value typed into the "input" item of the deadTime option into a hex string
 * of width 4 for the tag.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ComplementaryDeadTimeTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);

		//获取游标设置项的输入项目赋值给itemIntervalValue
		IOption optIntervalValue = allocatalbeOption.getOption("deadTime");
		
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("input");
		
		
		
		// The value is formatted as entered; no issue state of the item is consulted here, unlike
		// the period calculator.
		return longToHexString( itemIntervalValue.getValue() , 4);
	}

}
