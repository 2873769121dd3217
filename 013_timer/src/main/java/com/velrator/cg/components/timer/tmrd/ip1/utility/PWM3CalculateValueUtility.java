package com.velrator.cg.components.timer.tmrd.ip1.utility;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that convert between PWM3 period or interval values in a display unit (ms, us, ns
 * or count) and 16-bit timer register values for a chosen count-source clock.
 */
public class PWM3CalculateValueUtility {

    /**
     * Throwing here keeps the class static-only, even against reflective construction.
     */
    private PWM3CalculateValueUtility() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * @description This method is used to get the fraction digits for the active unit of comparelUnit
     * @param comparelUnit
     * @return integer number to set fraction digit
     */
    public static int getfractionDigits(IOption comparelUnit) {
        // Unit "ms" shows 6 decimals and "us" shows 3; "ns", "count" and anything unrecognised get
        // 0.
        int fractionDigits = 0;
        if (comparelUnit.isActive("ms")) {
            fractionDigits = 6;
        } else if (comparelUnit.isActive("us")) {
            fractionDigits = 3;
        }
        return fractionDigits;
    }

    /**
     * @description This method is used to get the scale for the active unit of comparelUnit
     * @param comparelUnit
     * @return integer number to set current scale
     */
    public static int getCurrentScale(IOption comparelUnit) {
        // The scale is units per second, so a time of t in this unit is t / scale seconds. An
        // unrecognised unit falls back to 1, which behaves like "count".
        int unit = 1;
        if (comparelUnit.isActive("ms")) {
            unit = 1000;
        } else if (comparelUnit.isActive("us")) {
            unit = 1000000;
        } else if (comparelUnit.isActive("ns")) {
            unit = 1000000000;
        } else if (comparelUnit.isActive("count")) {
            unit = 1;
        }
        return unit;
    }

    /**
     * @description This method is used to calculate Period max
     * @param source ,clock ,comparelUnit
     * @return double number to set calculate Period Max
     */
    public static double calculatePeriodMax(IAllocatableOptionSource source, double clock, IOption comparelUnit) {

        IOption internalClock = source.getOption("internalClockSetting");
        String itemID = internalClock.getSelection().getId();
        int currentscale = getCurrentScale(comparelUnit);
        // The register holds 0 to 65535, so a period spans at most 65536 counts.
        int regMaxValue = 65535;
        double mastermax;
        // In count units the limit is the count itself and does not depend on the clock.
        if (currentscale == 1) {
            mastermax = regMaxValue + 1;
        } else if (itemID.equals("Auto")) {
            // Auto can pick any divided fCLK, so the longest period comes from the slowest one.
            // The clock appears to be in MHz. For example, fCLK=32 gives 32/32=1, and
            // 65536/1*(1000/1e6)=65.536 ms.
            mastermax = ((regMaxValue + 1) / getMinCanSelecteClock(source)) * ((double)currentscale / 1000000);
        }else {
            mastermax = ((regMaxValue + 1) / clock) * ((double) currentscale / 1000000);
        }
        return mastermax;
    }

    /**
     * @description This method is used to calculate Period Min
     * @param source ,clock ,comparelUnit
     * @return double number to set calculate Period Min
     */
    public static double calculatePeriodMin(IAllocatableOptionSource source, double clock, IOption comparelUnit) {
        IOption internalClock = source.getOption("internalClockSetting");
        String itemID = internalClock.getSelection().getId();
        int currentscale = getCurrentScale(comparelUnit);
        // The shortest period is one count, which is register value 0 plus one.
        int regMinValue = 0;
        double mastermin;

        if (currentscale == 1) {
        	mastermin = regMinValue + 1;
        } else if (itemID.equals("Auto")) {
            // Auto's shortest period uses the fastest selectable clock. With fCLK=32 in us units
            // this is (1/32)*1 = 0.03125 us.
            mastermin = ( (regMinValue + 1) / getMaxCanSelecteClock(source)) * ((double) currentscale / 1000000);
        } else {
            mastermin = ( (regMinValue + 1) / clock) * ((double)currentscale / 1000000);
        }
        return mastermin;
     }
    
    /**
     * @description This method is used to get Max Can Selecte Clock
     * @param source
     * @return Max Can Selecte Clock
     */
    private static double getMaxCanSelecteClock(IAllocatableOptionSource source) {
        IInputSocket fCLK = source.getInputSocket("fCLK");
        // The start value is -MAX_VALUE rather than MIN_VALUE, because Double.MIN_VALUE is
        // positive.
        double max = -Double.MAX_VALUE;
        // These are the divided fCLK choices offered when Auto is selected; fHOCO is not one of
        // them.
        ArrayList<Double> clockList= new ArrayList<Double>();
        Double fclk = (double) fCLK.getValue();      
        clockList.add(fclk);
        clockList.add(fclk / 2);
        clockList.add(fclk / 4);
        clockList.add(fclk / 8);
        clockList.add(fclk / 32);
        for(Double clock :clockList) {
        	if(clock >max)
        		max=clock;
        	}   
   	 return max;
    }
    
    /**
     * @description This method is used to get Min Can Selecte Clock
     * @param source
     * @return Min Can Selecte Clock
     */
    private static double getMinCanSelecteClock(IAllocatableOptionSource source) {
    	IInputSocket fCLK = source.getInputSocket("fCLK");
        double min = Double.MAX_VALUE;
        ArrayList<Double> clockList= new ArrayList<Double>();
        Double fclk = (double) fCLK.getValue();      
        clockList.add(fclk);
        clockList.add(fclk / 2);
        clockList.add(fclk / 4);
        clockList.add(fclk / 8);
        clockList.add(fclk / 32);
        for(Double clock :clockList) {
        	// Non-positive entries are skipped. If fCLK is 0 or negative, nothing qualifies and
        	// Double.MAX_VALUE is returned.
        	if(clock <min && clock >0)
        		min=clock;
        	}   
   	 return min;
    }
    
    /**
     * @description This method is used to build the map of clock names to clock values
     * @param source
     * @return map of clock values
     */
    public static Map<String, Double> setClocks(IAllocatableOptionSource source) {
        IInputSocket fCLK = source.getInputSocket("fCLK");
        IInputSocket fHOCO = source.getInputSocket("fHOCO");
        double fclk = (double) fCLK.getValue();
        Map<String, Double> clocks = new HashMap<String, Double>();
        // "Auto" is stored as -1 so it stays a key, and getClocksFormRdos drops it because it is
        // not positive.
        clocks.put("Auto", -1.0d);
        clocks.put("fCLK", fclk);
        clocks.put("fCLK2", fclk / 2);
        clocks.put("fCLK4", fclk / 4);
        clocks.put("fCLK8", fclk / 8);
        clocks.put("fCLK32", fclk / 32);
        clocks.put("fHOCO", (double) fHOCO.getValue());
        return clocks;
    }

    /**
     * @description This method is used to get reg value
     * @param regvaluedouble
     * @return reg value
     */
    public static int getRegValue(double regvaluedouble) {
        int regmaxvalue =  65535;
        int regminvalue = 0;
        // The value is rounded to the nearest count and then clamped to 0..65535. Inputs past the
        // int range are already saturated by the cast before clamping.
        int regvalue = (int) Math.round(regvaluedouble);
        //change by checking register max value
        if (regvalue > regmaxvalue) {
            regvalue = regmaxvalue;
        }
        else if (regvalue < regminvalue) {
            regvalue = regminvalue;
        }

        return regvalue;
    }

    /**
     * @description This method is used to get the distinct positive selectable clocks
     * @param clocks
     * @return ArrayList
     */
    public static ArrayList<Double> getClocksFormRdos(Map<String, Double> clocks) {
        // The HashMap iteration order is not defined, so callers that care about order must sort
        // this list.
        ArrayList<Double> clockList= new ArrayList<Double>();
        if (clocks != null) {
            clocks.forEach((k,v) -> {
                if (!k.equals("Auto") && !k.equals("fHOCO")) {
                    // Equal values are kept only once, and zero or negative clocks are dropped.
                    if (!clockList.contains(v) && v>0) {
                        clockList.add(v);
                    }
                }
            });
        }
        return clockList;
    }

    /**
     * @description This method is used to get clock value
     * @param source,validInputValue,comparelUnit
     * @return clock
     */
    public static double getClock(IAllocatableOptionSource source, double validInputValue, IOption comparelUnit){

        IInputSocket fCLK = source.getInputSocket("fCLK");
        IInputSocket fHOCO = source.getInputSocket("fHOCO");
        IOption internalClock = source.getOption("internalClockSetting");
        String itemID = internalClock.getSelection().getId();
        // -1 is returned when the selection id matches none of the known clocks.
        double clock = -1;
        double fclk = (double) fCLK.getValue();
        Map<String, Double> clocks = setClocks(source);
        if (itemID.equals("Auto")) {
            clock = selectAppropriateClock(clocks, validInputValue, comparelUnit);
        } else if (itemID.equals("fCLK")) {
            clock = fclk;
        } else if (itemID.equals("fCLK2")) {
            clock = fclk / 2;
        } else if (itemID.equals("fCLK4")) {
            clock = fclk / 4;
        } else if (itemID.equals("fCLK8")) {
            clock = fclk / 8;
        } else if (itemID.equals("fCLK32")) {
            clock = fclk / 32;
        } else if (itemID.equals("fHOCO")) {
            clock = (double) fHOCO.getValue();
        }
        return clock;
    }
    
    /**
     * @description This method is used to select Appropriate Clock from the given clocks
     * @param clocks, validInputValue, comparelUnit
     * @return clock
     */
    public static double selectAppropriateClock(Map<String, Double> clocks, double validInputValue, IOption comparelUnit) {


        // -1 is returned if no positive clock exists, for example when fCLK is 0.
        double clock = -1;
        ArrayList<Double> clockList = getClocksFormRdos(clocks);
        double errorpecent = Double.MAX_VALUE;
        
   	 	// The list is sorted fastest first. Because only a strictly smaller error replaces the
   	 	// best, ties keep the faster clock, which has finer resolution.
   	 	Collections.sort(clockList);
   	 	Collections.reverse(clockList);
        for (double  rdo :clockList) {
            long currentRegValue = calculateRegisterValue(rdo, validInputValue, comparelUnit);
            double actualInput = calculateActualInput(rdo, currentRegValue, comparelUnit);
            double temppercent = Math.abs(validInputValue - actualInput);
            if (temppercent < errorpecent) {
                clock = rdo;
                errorpecent = temppercent;
                // This bitwise comparison stops at an exact match. It matches +0.0 only, which
                // Math.abs always yields for a zero difference.
                if (Double.doubleToLongBits(temppercent) == Double.doubleToLongBits(0)) {
                    break;
                }
            }

        }

        return clock;
    }
    
    /**
     * @description This method is used to calculate Register value
     * @param clock, validInputValue, comparelUnit
     * @return register value
     */
    public static int calculateRegisterValue(double clock, double validInputValue, IOption comparelUnit) {

        int currentscale = getCurrentScale(comparelUnit);
        int regvalue; 
        if (comparelUnit.isActive("count")) {
        	// The register counts N+1 cycles, so a count of N stores N-1. For example, a count of
        	// 100 gives 99.
        	regvalue= PWM3CalculateValueUtility.getRegValue(validInputValue - 1);
		} else {
	        // The input is converted to microseconds and multiplied by the clock in MHz to get
	        // counts, minus one. For example, 1 ms at 32 MHz gives 1000*32-1 = 31999.
	        regvalue = PWM3CalculateValueUtility.getRegValue((validInputValue * (1000000.0 / currentscale)) * clock - 1);
		}

        return regvalue;
    }

    /**
     * @description This method is used to calculate Actual Input
     * @param clock, currentRegValue, comparelUnit
     * @return Actual Input
     */
    public static double calculateActualInput(double clock, long currentRegValue, IOption comparelUnit) {
        
    	 int currentscale = getCurrentScale(comparelUnit);
    	 double actualInput;
        if (comparelUnit.isActive("count")) {
            // This inverts calculateRegisterValue: register value 31999 at 32 in ms units gives
            // 32000*(1000/1e6)/32 = 1.0.
            actualInput = (currentRegValue + 1);
        }else {
            actualInput = ((currentRegValue + 1) * ((currentscale * 1.0) / 1000000)) / clock;
        }

        return actualInput;
    }
    
    /**
     * @description This method is used to calculate trdiob Register value
     * @param clock, validInputValue, comparelUnit
     * @return register value
     */
    public static int calculateTrdiobRegisterValue(double clock, double validInputValue, IOption comparelUnit) {

        int regvalue = 0;
        int aCurrentscale = getCurrentScale(comparelUnit);
        if (aCurrentscale != 1) {
            // Unlike the period register, no one is subtracted here, so the value is counts as-is.
            // For example, 0.5 ms at 32 MHz gives 16000.
            regvalue = PWM3CalculateValueUtility.getRegValue(validInputValue * (1000000.0 / aCurrentscale) * clock);
         }else {
            regvalue=PWM3CalculateValueUtility.getRegValue(validInputValue);
        }
        return regvalue;
    }
    
    /**
     * @description This method is used to calculate trdiob Max
     * @param periodRegValue ,clock ,periodUnit ,intervalUnit
     * @return TRDIOB Max value
     */
    public static double calculateTrdiobMax(int periodRegValue,  double clock,  IOption periodUnit, IOption intervalUnit) {
        
        int regMaxValue =  65535;
        int bCurrentscale = getCurrentScale(intervalUnit);
        int periodCurrentscale = getCurrentScale(periodUnit);
    
        double mastermax;
        if (bCurrentscale == 1) {
        	// In count units the interval is capped by both the period register value and 65535.
        	mastermax =((regMaxValue <= periodRegValue) ? regMaxValue : periodRegValue) + 0;
            
        } else if (periodCurrentscale != 1) {
            // periodRegValue is a count of cycles. Dividing by the clock and scaling converts it
            // into the interval unit.
            mastermax = ((((double) periodRegValue * ( (double) bCurrentscale / 1000000)) + 0) / (clock)) ;
        } else{
            mastermax = ((((double) periodRegValue * ( (double) bCurrentscale / 1000000)) + 0) / (clock)) ;

        } 
        return mastermax;
    }
    
    /**
     * @description This method is used to calculate trdiob Min
     * @param clock ,periodUnit ,intervalUnit
     * @return TRDIOB Min value
     */
    public static double calculateTrdiobMin(double clock, IOption periodUnit, IOption intervalUnit) {
        
    	double regMinValue = 0;
        int bCurrentscale = getCurrentScale(intervalUnit);
        int periodCurrentscale = getCurrentScale(periodUnit);
    
        double mastermin;
        
        // Every branch yields 0, so the minimum interval is 0 whatever the units.
        if (bCurrentscale == 1) {
        	mastermin = regMinValue; 
        } else if (periodCurrentscale != 1) {
        	mastermin = (0);
        } else {
            mastermin = ( 0 );
        }

        return mastermin;
    }

}
