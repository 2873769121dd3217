/*
 * Makes a setting effective when at least one compare-match or overflow interrupt option is
 * selected as "enable". Most of these options must also pass an enabled check.
 * registerConditionTriggers fetches seven options and registers six of them as triggers. The
 * TRDGRC function option is only fetched, and its name is used by the operation that
 * getTrueOperation returns when the setting is not effective.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class OutputComparePriorityCondition extends AbstractComplexCondition {
	
	private IOption optTRDGRCFunc;
	private IOption optTRDGRBComp;
	private IOption optGRAInt;
	private IOption optGRBInt;
	private IOption optGRCInt;	
	private IOption optGRDInt;
	private IOption optOverInt;	

	@Override
	protected void registerConditionTriggers() {
		
		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Not registered as a trigger; this option is read only for TrueOperation's option name.
		optTRDGRCFunc = source.getOption("TRDGRCFunction");
		optTRDGRBComp = source.getOption("TRDGRBCompare");
		registerSelectionTrigger(optTRDGRBComp); 
		optGRAInt = source.getOption("GRACompareMatchInt");
		registerSelectionTrigger(optGRAInt);
		optGRBInt = source.getOption("GRBCompareMatchInt");
		registerSelectionTrigger(optGRBInt);		
		optGRCInt = source.getOption("GRCCompareMatchInt");
		registerSelectionTrigger(optGRCInt);
		optGRDInt = source.getOption("GRDCompareMatchInt");
		registerSelectionTrigger(optGRDInt);
		optOverInt = source.getOption("TRDOverflowInt");
		registerSelectionTrigger(optOverInt);
	}

	@Override
	protected boolean calculateEffective() {
		
		boolean tmpGRA, tmpGRB, tmpGRC, tmpGRD, tmpOver;
		// GRA, GRC and GRD each need their own option enabled. GRB is gated by the TRDGRB compare
		// option's enabled flag instead, and overflow has no enabled check at all. Example:
		// overflow set to "enable" makes the result true even if every other option is disabled.
		tmpGRA = optGRAInt.getEnabled() && isChecked(optGRAInt);					
		tmpGRB = isChecked(optGRBInt) && optTRDGRBComp.getEnabled();
		tmpGRC = optGRCInt.getEnabled() && isChecked(optGRCInt);
		tmpGRD = optGRDInt.getEnabled() && isChecked(optGRDInt);			
		tmpOver = isChecked(optOverInt);			
		
		if(tmpGRA || tmpGRB || tmpGRC || tmpGRD || tmpOver){
			return true;
		}else
			return false;
	}

	/**
	 * Checked means the "enable" selection is active; the option's enabled flag is not consulted.
	 */
	private boolean isChecked(IOption option){
		return option.isActive("enable");
	}

	/**
	 * A null operation means at least one interrupt is already selected.
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		if(getEffective())
			return null;
		else
			return new TrueOperation();
	}

	  private class TrueOperation implements ITrueOperation{

			@Override
			public String getOptionName() {
				// Names the TRDGRC function option, looked up in registerConditionTriggers.
				return optTRDGRCFunc.getName();
			}

			@Override
			public String getSelectionName() {
				return null;
			}

			@Override
			public void run() {
				
			}

		}

}
