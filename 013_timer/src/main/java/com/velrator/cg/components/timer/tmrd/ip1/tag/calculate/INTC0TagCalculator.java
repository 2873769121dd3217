/*
 * Returns the IMIC enable constant only when TRDIOC0Output is enabled, TRDGRC0Select is on
 * "general", and interruptCompareC0 is enabled. Every other case, including any other
 * TRDGRC0Select choice, yields the disable constant.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class INTC0TagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption chkTRDGRC0 = allocatalbeOption.getOption("TRDIOC0Output");//管脚配置的TRDIOC0Output勾选
		IOption c0Register = allocatalbeOption.getOption("TRDGRC0Select");//TRDI0C0Output下的设置项 当前是普通功能还是缓冲功能
		IOption intC0 = allocatalbeOption.getOption("interruptCompareC0");
		// Starts empty, but every branch below assigns a constant, so the method never returns it
		// empty.
		String tagValue = "";
		
		// タグがTRDGRC0として設定されているとき
		if (chkTRDGRC0.isActive("enable") && c0Register.isActive("general"))
		{
				// 中断設定勾選のとき
			if (intC0.isActive("enable"))
			{
				tagValue = "_04_TMRD_IMIC_ENABLE";
			}
				// 中断設定未勾選の時
			else
			{
				tagValue = "_00_TMRD_IMIC_DISABLE";
			}
		}
			// タグがTRDGRC0として設定されていない時
		else
		{
			// Reached when the output is not enabled or TRDGRC0Select is not "general"; the
			// interrupt option is then not consulted at all.
			tagValue = "_00_TMRD_IMIC_DISABLE";
		}
		return tagValue;
	}
}
