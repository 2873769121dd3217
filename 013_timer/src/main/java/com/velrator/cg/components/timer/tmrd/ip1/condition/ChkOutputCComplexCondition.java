package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/*******************************************************************************
 * <b>Role:</b> Complex condition implementation for chkOutputC setting<br>
 ******************************************************************************* 
 */
public class ChkOutputCComplexCondition extends AbstractComplexCondition {

	/** "TRDGRCFunction" option of this component */
	private IOption registerFunC;
	private IOption trdgrcCompare; 
	private IOption trdgraCompare;
	private IOption countSource;
	private IOption chkOutputA;

	/**
	 * Register the triggers which can change the calculation of this condition<br>
	 * <b>Argument(s)</b>: none <br>
	 * <b>Return:</b> none <br>
	 */
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().
		getAdapter(IAllocatableOptionSource.class);
		//Get the TRDGRCFunction option.
		registerFunC = optionSource.getOption("TRDGRCFunction");
		//register triggers
		registerSelectionTrigger(registerFunC);
		
	    //Get the trdgrcCompare option.
		trdgrcCompare  = optionSource.getOption("TRDGRCCompare");
		//register triggers
		registerSelectionTrigger(trdgrcCompare);
		
		//Get the trdgraCompare option.
		trdgraCompare  = optionSource.getOption("TRDGRACompare");
		//register triggers
		registerSelectionTrigger(trdgraCompare);
		
		//Get the CountSource option.
		countSource  = optionSource.getOption("clockSource");
		//register triggers
		registerSelectionTrigger(countSource);
		
		//Get the TRDIOAPin option.
		chkOutputA  = optionSource.getOption("TRDIOAPin");
		//register triggers
		registerSelectionTrigger(chkOutputA);
	}
	
	/**
	 * Calculate the actual effective<br>
	 * <b>Argument(s):</b> none
	 */
	@Override
	protected boolean calculateEffective() {
		// In TRDIOAOutput mode this condition is never met. The other two modes need the TRDGRC
		// compare enabled together with compareC, which in BufferOfTRDGRA mode is always false.
		if (registerFunC.isActive("TRDIOAOutput"))
			return false; 
		else if(registerFunC.isActive("GeneralRegisterC"))
		{
			if(trdgrcCompare.isActive("enable") && compareC())
				return true;
		}else if(registerFunC.isActive("BufferOfTRDGRA"))
		{
			if(trdgrcCompare.isActive("enable") && compareC())
				return true;
		}
		return false;
	}
	
	/**
	 * Compare C<br>
	 * <b>Argument(s):</b> none
	 */
	protected boolean compareC()
	{
		// Channel "0" needs the clk count source in addition to the TRDGRA compare; other channels
		// only need the TRDGRA compare.
		String channel = getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		if(registerFunC.isActive("TRDIOAOutput"))
		{
			if("0".equals(channel))
			{
				if((trdgraCompare.isActive("enable") && countSource.isActive("clk")) 
						|| (countSource.isActive("clk") && chkOutputA() && 
						chkOutputA.isActive("enable")))
					return true;
			}else{
				if(trdgraCompare.isActive("enable"))
					return true;
			}
		}else if(registerFunC.isActive("GeneralRegisterC"))
		{
			// In GeneralRegisterC mode this returns true with no further check.
			return true;
		}else if(registerFunC.isActive("BufferOfTRDGRA"))
		{
			return false;
		}
		return false;
	}
	
	/**
	 * Checks whether the clock source is clk and the TRDGRA compare is enabled
	 * @return true when both are active
	 */
	protected boolean chkOutputA()
	{
		if(countSource.isActive("clk") && trdgraCompare.isActive("enable"))
			return true;
		return false;
	}
	
	/**
	 * Return null is effective is true else new operation<br>
	 * <b>Argument(s)</b>: none <br>
	 * <b>Return:</b> none <br>
	 */
	@Override
	public ITrueOperation getTrueOperation(){
		// When the condition holds, no corrective operation is returned; otherwise the returned
		// operation points the user to the TRDGRC compare option.
		if (getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}

	 /**
	 * Implement the true operation. <br>
	 */
	private class TrueOperation implements ITrueOperation {

		/**
		 * Does nothing.<br>
		 * <b>Argument(s):</b> none
		 */
		public void run() {
		}
		
		/**
		 * Return the name of the trdgrcCompare option<br>
		 * <b>Argument(s):</b> none
		 */
		public String getOptionName() {
			return trdgrcCompare.getName();
		}

		/**
		 * This is no relation to the allocatables<br>
		 * <b>Argument(s):</b> none
		 */
		public String getSelectionName() {
			return null;
		}
	}
}
