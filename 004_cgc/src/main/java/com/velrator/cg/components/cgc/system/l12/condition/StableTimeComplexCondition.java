/*
 * Tests whether 2 raised to an exponent carried in the condition parameter, divided by the hscFreq
 * text frequency, exceeds 20. parseParameter stores the parameter. registerConditionTriggers sets
 * hscFreqTxtOpt and registers the text item, so it must run before calculateEffective. An
 * unparsable default or an out-of-range frequency makes the condition false.
 */
package com.velrator.cg.components.cgc.system.l12.condition;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class StableTimeComplexCondition extends AbstractComplexCondition
{

	private IOption hscFreqTxtOpt;

	private String param;

	@Override
	protected void parseParameter(String parameter)
	{
		// The parameter is expected to hold an underscore with the exponent after it. Without one,
		// the split in calculateEffective yields one element and index 1 throws outside the try.
		param = parameter;
	}

	@Override
	protected boolean calculateEffective()
	{
		Double fMX = null;

		try
		{
			fMX = getHscFreqInput();
		}
		catch (Exception e)
		{
			CGCUtility.logException(getClass(), "input error", e);
			return false;
		}

		// Example: exponent "10" gives 1024. With fMX 20 that is 51.2, which is greater than 20,
		// so the result is true. With fMX 64 it is 16, so the result is false. A hex exponent such
		// as "0x0A" also gives 10.
		String stableDivStr = param.split("_")[1];
		double val = (Math.pow(2, parseIntInput(stableDivStr)) / fMX);

		if (val > 20.0)
			return true;
		return false;
	}

	/**
	 * Accepts only "0x"/"0X" hex or plain digits after trimming. Signs and other text throw
	 * NumberFormatException, as does a value past the int range.
	 */
	protected final int parseIntInput(String strInput)
			throws NumberFormatException
	{
		//if the input is null, throw an exception
		if(strInput==null)
			throw new NumberFormatException();
		
		int intInput;
		strInput = strInput.trim();
				
		//hex value
		if(strInput.matches("^0[xX][0-9a-fA-F]+$"))
		{
			intInput = Integer.parseInt(strInput.substring(2),16);
		}
		//decimal value
		else if(strInput.matches("^\\d+$"))
		{
			intInput = Integer.parseInt(strInput);
		}
		else
		{
			throw new NumberFormatException();
		}
		return intInput;

	}

	/**
	 * Hex digits are read as a long and widened to double. A leading sign or an exponent form is
	 * rejected.
	 */
	protected final double parseDoubleInput(String strInput)
			throws NumberFormatException
	{
		if(strInput==null)
			throw new NumberFormatException();
		
		double doubleInput;
		strInput = strInput.trim();
		
		//hex value
		if(strInput.matches("^0[xX][0-9a-fA-F]+$"))
		{
			doubleInput= (double)Long.parseLong(strInput.substring(2),16);
		}
		//decimal value
		else if(strInput.matches("^\\d+(.\\d+)?$"))
		{
			doubleInput = Double.parseDouble(strInput);
		}
		else
		{
			throw new NumberFormatException();
		}
		return doubleInput;
	}

	private double getHscFreqInput()
	{
		IItem txtItem = hscFreqTxtOpt.getItem("hscFreqTxt");
		String input = txtItem.getInput();
		double hscFreqInput = 0;
		try
		{
			hscFreqInput = parseDoubleInput(input);
		}
		catch (Exception e)
		{
			// Falls back to the item's default input. A failure there propagates to
			// calculateEffective, which returns false.
			hscFreqInput = parseDoubleInput(txtItem.getDefaultInput());
			CGCUtility.logException(getClass(), "input error", e);
		}
		if ((hscFreqInput < IP1Constants.HSC_FREQ_TXT_MIN.longValue())
				|| (hscFreqInput > IP1Constants.HSC_FREQ_TXT_MAX.longValue()))
		{
			throw new NumberFormatException();
		}

		return hscFreqInput;
	}

	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		this.hscFreqTxtOpt = optionSource.getOption("hscFreq");
		IItem item = hscFreqTxtOpt.getItem("hscFreqTxt");
		// Only the frequency text item re-evaluates this condition.
		registerInputTrigger(item);
	}
}
