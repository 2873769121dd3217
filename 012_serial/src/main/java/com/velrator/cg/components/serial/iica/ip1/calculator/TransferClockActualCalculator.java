/*
 * Passes the requested transfer clock to calculateDoubleInput with limits derived from fCLK and
 * the clock and operation mode options. The input cast to long becomes the register value.
 * calculateActualInput reads that register value back, fills iwl and iwh, and formats the speed
 * they produce. Tag calculators read iwl and iwh through the getters, so those values are only
 * current after calculateActualInput has run; until then both are 0.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractSingleMaster;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TransferClockActualCalculator extends AbstractItemValueCalculator {
    /**
     * Set in registerCalculateTriggers and calculateInput. getActualSpeedValue reads it without
     * looking it up again, so one of those methods must run first.
     */
    protected IInputSocket inputClock;
    protected double tempClock;
    protected int iwl;
    protected int iwh;

	@Override
	protected void registerCalculateTriggers() 
	{
        super.registerCalculateTriggers();
	    registerCalculateTrigger(getItem());
                
        IAllocatableOptionSource optSource = getItem().getOption().getPeers().getAllocatable().
                getAdapter(IAllocatableOptionSource.class);
        inputClock = optSource.getInputSocket("fCLK");
        registerCalculateTrigger(inputClock);
      
        IInputSocket vddMin = optSource.getInputSocket("VDD_MIN");
        IInputSocket vddValue = optSource.getInputSocket("VDDValue");
        
        registerCalculateTrigger(vddMin);
        registerCalculateTrigger(vddValue);
        
		 IAllocatableOptionSource childSource = getItem().getOption().getPeers().getAllocatable().
	                getAdapter(IAllocatableOptionSource.class);
		 
		 registerCalculateTrigger(childSource.getOption("clockMode"));
		 registerCalculateTrigger(childSource.getOption("operationMode"));

	}
	
	public int getIwl()
	{
		return iwl;
	}
	
	public int getIwh()
	{
		return iwh;
	}
	
	@Override
	protected void calculateInput()
	{
		   double flimit = 100000;
		   int fractionDigits = 3;
		   
		   Allocatable child   = getItem().getOption().getPeers().getAllocatable();
		   
		   IAllocatableOptionSource optSource = child.
		        		            getAdapter(IAllocatableOptionSource.class);
		        
		   inputClock = optSource.getInputSocket("fCLK");
		        
		   tempClock = (double)inputClock.getValue();
		   if (child.getAdapter(IAllocatableOptionSource.class).getOption("clockMode").isActive("fclkTwo"))
		        tempClock = tempClock / 2.0;

		   double fmax = tempClock*1000000 / 2.0;
		   double fmin = tempClock*1000000 / 482 * 1.0;
		   if (child.getAdapter(IAllocatableOptionSource.class).getOption("operationMode").isActive("fastMode")) {
			        fmin = tempClock*1000000 / 491;
			}

		   // The peer allocatable must be an AbstractSingleMaster, or this cast throws.
		   flimit =  ((AbstractSingleMaster)child).getTransferClockValue();

	
		   if (fmax >= flimit) {
		        // smallest divisor whose resulting clock does not exceed the limit
		        int lh = (int)(tempClock*1000000 / flimit);
		        // Reaching this branch means flimit ≤ clock/2, so lh is at least 2. Example: fCLK
		        // 32 gives 32,000,000. With flimit 300,000, lh is 106, and 32,000,000/106 ≈
		        // 301,887 is too high. At 107 the result is ≈ 299,065, which becomes the upper
		        // value. If no divisor up to 510 qualifies, no input calculation runs.
		        for (int i = lh; i <= 510; i++) {
		        		if (tempClock*1000000 / i <= flimit) {
		        	        calculateDoubleInput(getItem().getInput().trim(), tempClock*1000000 / i, RoundingMode.DOWN, fmin, RoundingMode.UP, fractionDigits);
		                return;
		                }
		        	}
	      } else {
		        calculateDoubleInput(getItem().getInput().trim(), fmax, RoundingMode.DOWN, fmin, RoundingMode.UP, fractionDigits);
	      }
	}

	 
	 
	@Override
	protected void calculateRegisterValue() 
	{
	      setRegisterValue((long)getInput());
	}  
	
	protected double getActualSpeedValue(double value)
	{
		 double dl, dh;
	     tempClock = (double)inputClock.getValue();
	     Allocatable child   = getItem().getOption().getPeers().getAllocatable();
	        
	        
	     if (child.getAdapter(IAllocatableOptionSource.class).getOption("clockMode").isActive("fclkTwo"))
	            tempClock = tempClock / 2.0;
	        
	        
	     // If neither mode is active, the previous counts are reused unchanged.
	     dl = iwl;
	     dh = iwh;
	        
	     if (child.getAdapter(IAllocatableOptionSource.class).getOption("operationMode").isActive("fastMode")) {
	            dl = tempClock*1000000 * 0.52 / value;
	            dh = tempClock*1000000 * 0.48 / value;
	            iwl = (int)dl;
	            iwh = (int)dh;
	     } else if (child.getAdapter(IAllocatableOptionSource.class).getOption("operationMode").isActive("standard")) {
	            dl = tempClock*1000000 * 0.47 / value;
	            dh = tempClock*1000000 * 0.53 / value;
	            iwl = (int)dl;
	            iwh = (int)dh;
	     }
	        
	        
	     // Rounds each fractional count up, but only while it is below 255. Example: fCLK 32,
	     // standard mode and value 100,000 give dl 150.4 and dh 169.6. That makes iwl 151 and iwh
	     // 170, and the speed returned is 32,000,000/321 ≈ 99,688.4735.
	     if (dl > iwl && iwl < 255) {
	          iwl++;
	     }
	     if (dh > iwh && iwh < 255) {
	          iwh++;
	     }

	     return (tempClock*1000000/ (iwl+iwh));
	}
	
	protected void calculateActualInput() 
	{
	        double value = (double)this.getRegisterValue();
	        double tempActualValue = getActualSpeedValue(value);
	        String result;
	        
	        // truncate to three fraction digits
	        if(String.valueOf(tempActualValue).length()-String.valueOf(tempActualValue).indexOf('.') <4)
	        {
	        	result = String.valueOf(tempActualValue).substring(0, String.valueOf(tempActualValue).indexOf('.'));
	        }
	        else
	        {
	        	  result = String.valueOf(tempActualValue).substring(0, String.valueOf(tempActualValue).indexOf('.')+4);
	        }
	        
	        // round up when anything was cut off
	        if((tempActualValue-Double.parseDouble(result)) > 0.0)
	        {
	        	// Adding 0.001 and cutting at the original dot position raises the last kept
	        	// digit. For example, 99688.4735 is cut to 99688.473 and then becomes 99688.474.
	        	result = String.valueOf(tempActualValue+0.001).substring(0, String.valueOf(tempActualValue).indexOf('.')+4);
	        	
	        }
	       
	        BigDecimal val = new BigDecimal(result);
	        // Strips trailing zeros and uses plain notation, so 99688.470 would be written as
	        // 99688.47.
	        setActualInput(val.stripTrailingZeros().toPlainString());
	        
	}
}
