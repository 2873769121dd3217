/*
 * Fills in the conversion-time item by taking the item's value as an index and asking the
 * inherited A/D object to format that time. It then splits the text into a display name, which is
 * the number before "(" rounded to four decimals, and an input, which is the text between "(" and
 * the final character.
 */
package com.velrator.cg.components.analog.ad.l13.calculator;

import com.velrator.cg.components.analog.ad.ip1.calculate.ConvesionTimeCalculator;
import com.velrator.cg.components.codegenerator.setting.IItem;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Class : ConvesionTimeCalculatorL13
 * Description : Calculator class for the ct item.
 *
 */

public class ConvesionTimeCalculatorL13 extends ConvesionTimeCalculator
{
    /**
     * [Summary]
     * Calculate the item's input and name.
     * 
     */
	@Override
    protected void calculateInput()
    {
		IItem item = getItem();
    	long input = item.getValue();
        index = (int)input;
    	// An empty result leaves the item's input and name unchanged. Example: "1.23456(abc)"
    	// gives the name "1.2346" and the input "abc".
    	String timeText = ad.calculateConvertTime(optionSource, index);
    	if(!timeText.equals("")) {
    		int lat = timeText.indexOf("(");
    		double num = Double.parseDouble(timeText.substring(0, lat));
        	BigDecimal decimal  = BigDecimal.valueOf(num).setScale(4, RoundingMode.HALF_UP);
        	getItem().setInput(timeText.substring(lat + 1, timeText.length()-1));
        	getItem().setName(decimal.stripTrailingZeros().toPlainString());
    	}
    }
}
