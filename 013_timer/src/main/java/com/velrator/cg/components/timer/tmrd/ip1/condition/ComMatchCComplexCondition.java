package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/*******************************************************************************
 * <b>Role:</b> Complex condition implementation for chkNmatchC setting<br>
 ******************************************************************************* 
 */

public class ComMatchCComplexCondition extends AbstractComplexCondition {
	private IOption registerFunC;
	private IOption trdgraCompare;
	private IOption trdgrcCompare;
	private IOption chkOutputC;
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

		//Get the trdgraCompare option.
		trdgraCompare  = optionSource.getOption("TRDGRACompare");
		//register triggers
		registerSelectionTrigger(trdgraCompare);
		
	    //Get the trdgrcCompare option.
		trdgrcCompare  = optionSource.getOption("TRDGRCCompare");
		//register triggers
		registerSelectionTrigger(trdgrcCompare);
		
		//Get the chkOutputC option.
		chkOutputC  = optionSource.getOption("TRDIOCPin");
		//register triggers
		registerSelectionTrigger(chkOutputC);
		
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
		
		// Every mode needs the TRDGRC compare enabled together with compareC. In BufferOfTRDGRA
		// mode compareC is always false, so that branch never holds.
		if(registerFunC.isActive("TRDIOAOutput"))
		{
			// In TRDIOAOutput mode compareC itself checks the TRDGRA compare and the channel, so
			// the extra checks here repeat part of that test.
			if(trdgraCompare.isActive("enable") && trdgraCompare() && 
					trdgrcCompare.isActive("enable") && compareC())
				return true;
		}else if(registerFunC.isActive("GeneralRegisterC")) {
			if(trdgrcCompare.isActive("enable") && chkOutputC.isActive("enable") && compareC()) 
				return true;
		}else if(registerFunC.isActive("BufferOfTRDGRA")) {
			if(trdgrcCompare.isActive("enable") && compareC() && chkOutputC.isActive("enable") &&
			    chkOutputC()) 
				return true;
		}
		return false;
	}
	
	/**
	 * Checks the TRDGRA compare condition for the channel<br>
	 * <b>Argument(s):</b> none
	 */
	protected boolean trdgraCompare()
	{
		String channel = getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		// Only channel "0" ties the TRDGRA compare to the clk count source; any other channel
		// passes.
		if(channel.equals("0"))
		{
			if(countSource.isActive("clk"))
				return true;
			return false;
		}
		return true;
	}
	
	/**
	 * Checks whether the TRDIOC output can be enabled
	 * @return true when the TRDGRC function allows the output
	 */
	protected boolean chkOutputC()
	{
		// This is the same test as ChkOutputCComplexCondition.calculateEffective, and in
		// TRDIOAOutput mode it always gives false.
		if(registerFunC.isActive("TRDIOAOutput"))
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
		String channel = getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		if(registerFunC.isActive("TRDIOAOutput"))
		{
			if(channel.equals("0"))
			{
				// The second operand repeats the first except that it also requires the TRDIOA pin
				// to be enabled, so the first operand alone decides the result.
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
		 * Return the name of the trdgraCompare option<br>
		 * <b>Argument(s):</b> none
		 */
		public String getOptionName() {
			// The operation returned when the condition fails points the user at the TRDGRA
			// compare, not the TRDGRC one.
			return trdgraCompare.getName();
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
