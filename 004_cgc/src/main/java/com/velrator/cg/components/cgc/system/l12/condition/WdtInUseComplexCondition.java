/*
 * Effective while the "WDT_INUSE" input socket reports false. getTrueOperation returns null in
 * that case and otherwise returns an operation whose run does nothing and whose names are null.
 */
package com.velrator.cg.components.cgc.system.l12.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class WdtInUseComplexCondition extends AbstractComplexCondition
{
	protected IInputSocket wdtInuse;

	@Override
	protected boolean calculateEffective()
	{
		// The cast unboxes the socket value, so a null value throws NullPointerException.
		boolean isWdtInuse = (Boolean) wdtInuse.getValue();
		return !isWdtInuse;
	}

	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		wdtInuse = optionSource.getInputSocket("WDT_INUSE");

		registerConditionTrigger(wdtInuse);
	}

	@Override
	public ITrueOperation getTrueOperation()
	{
		if (getEffective())
		{
			return null;
		}
		else
		{
			return new ITrueOperation()
			{

				@Override
				public void run()
				{

				}

				@Override
				public String getOptionName()
				{
					return null;
				}

				@Override
				public String getSelectionName()
				{
					return null;
				}

			};
		}
	}
}
