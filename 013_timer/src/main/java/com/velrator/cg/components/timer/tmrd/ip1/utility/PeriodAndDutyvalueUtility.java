package com.velrator.cg.components.timer.tmrd.ip1.utility;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This is the same conversion scheme as PWM3CalculateValueUtility, but the unit comes from the
 * source's "PWMperiodUnit" option, and the "clockSource" option is also taken into account.
 */
public class PeriodAndDutyvalueUtility {

    private PeriodAndDutyvalueUtility() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    /**
     * @description This method is used to get the fraction digits for the active PWMperiod unit
     * @param source
     * @return integer number to set fraction digit
     */
    public static int getfractionDigits(IAllocatableOptionSource source) {
        IOption periodUnit = source.getOption("PWMperiodUnit");
        int fractionDigits = 0;
        if (periodUnit.isActive("ms")) {
            fractionDigits = 6;
        } else if (periodUnit.isActive("us")) {
            fractionDigits = 3;
        }
        return fractionDigits;
    }

    /**
     * @description This method is used to get the scale for the active PWMperiod unit
     * @param source
     * @return integer number to set current scale
     */
    public static int getCurrentScale(IAllocatableOptionSource source) {
        // The scale is units per second: ms=1000, us=1e6, ns=1e9. "count" or an unrecognised unit
        // gives 1, which makes callers treat the value as raw counts.
        IOption periodUnit = source.getOption("PWMperiodUnit");
        int unit = 1;
        if (periodUnit.isActive("ms")) {
            unit = 1000;
        } else if (periodUnit.isActive("us")) {
            unit = 1000000;
        } else if (periodUnit.isActive("ns")) {
            unit = 1000000000;
        } else if (periodUnit.isActive("count")) {
            unit = 1;
        }
        return unit;
    }
    
    /**
     * @description This method is used to calculate Period max
     * @param source ,clock
     * @return double number to set calculate Period Max
     */
    public static double calculatePeriodMax(IAllocatableOptionSource source, double clock) {


        IOption internalClock = source.getOption("internalClockSetting");
        String itemID = internalClock.getSelection().getId();
        int currentscale = getCurrentScale(source);
        // This is a double, so RegMaxValue + 1 is floating-point. The result is 65536 counts, or
        // that many clock periods scaled to the unit.
        double RegMaxValue = 65535.0;
        double mastermax;
        if (currentscale == 1) {
            mastermax = RegMaxValue + 1;
        } else if (itemID.equals("Auto")) {
            // Auto's longest period uses the slowest selectable clock, fCLK/32.
            mastermax = ((RegMaxValue + 1) / getMinCanSelecteClock(source)) * ((double)currentscale / 1000000);
        }else {
            mastermax = ((RegMaxValue + 1) / clock) * ((double) currentscale / 1000000);
        }
        return mastermax;
    }

    /**
     * @description This method is used to calculate Period Min
     * @param source ,clock
     * @return double number to set calculate Period Min
     */
    public static double calculatePeriodMin(IAllocatableOptionSource source, double clock) {
        IOption internalClock = source.getOption("internalClockSetting");
        String itemID = internalClock.getSelection().getId();
        int currentscale = getCurrentScale(source);
        double regMinValue = 0;
        double mastermin;

        if (currentscale == 1) {
        	mastermin = regMinValue + 1;
        } else if (itemID.equals("Auto")) {
            // Auto's shortest period uses the fastest selectable clock, fCLK itself.
            mastermin = ( (regMinValue + 1) / getMaxCanSelecteClock(source)) * ((double)currentscale / 1000000);
        } else {
            mastermin = ( (regMinValue + 1) / clock) * ((double) currentscale / 1000000);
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
        double max = -Double.MAX_VALUE;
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
        // The -1 placeholder keeps "Auto" as a key while getClocksFormRdos filters it out.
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
        // The value is rounded, then limited to the 16-bit register range 0..65535.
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
        ArrayList<Double> clockList= new ArrayList<Double>();
        if (clocks != null) {
            clocks.forEach((k,v) -> {
                if (!k.equals("Auto") && !k.equals("fHOCO")) {
                    // Only distinct positive values are kept. "Auto" and "fHOCO" never take part
                    // in automatic selection.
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
     * @param source,validInputValue
     * @return clock
     */
    public static double getClock(IAllocatableOptionSource source, double validInputValue) {

        IInputSocket fCLK = source.getInputSocket("fCLK");
        IInputSocket fHOCO = source.getInputSocket("fHOCO");
        IOption clockSource = source.getOption("clockSource");
        IOption internalClock = source.getOption("internalClockSetting");
        String clockSelect = clockSource.getSelection().getId();
        String itemID = internalClock.getSelection().getId();
        // -1 is returned when clockSource is neither "clk" nor "input", or when the internal clock
        // id is unknown.
        double clock = -1;
        double fclk = (double) fCLK.getValue();
        Map<String, Double> clocks = setClocks(source);

        if (clockSelect.equals("clk")) {

            if (itemID.equals("Auto")) {
                clock = selectAppropriateClock(source, clocks, validInputValue);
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
        } else if (clockSelect.equals("input")) {
            // With "input" selected, this returns the fHOCO socket value, whatever
            // internalClockSetting says.
            clock = (double) fHOCO.getValue();
        }

        return clock;
    }
    
    /**
     * @description This method is used to select Appropriate Clock from the given clocks
     * @param source, clocks, validInputValue
     * @return clock
     */
    public static double selectAppropriateClock(IAllocatableOptionSource source, Map<String, Double> clocks, double validInputValue) {


        double clock = -1;
        ArrayList<Double> clockList = getClocksFormRdos(clocks);
        double errorpecent = Double.MAX_VALUE;
        
   	 	// The list runs fastest first, so on equal error the faster clock is kept.
   	 	Collections.sort(clockList);
   	 	Collections.reverse(clockList);
        for (double  rdo :clockList) {
            long currentRegValue = calculateRegisterValue(source, rdo, validInputValue);
            double actualInput = calculateActualInput(source, rdo, currentRegValue);
            double temppercent = Math.abs(validInputValue - actualInput);
            if (temppercent < errorpecent) {
                clock = rdo;
                errorpecent = temppercent;
                // The loop stops early only on an exact zero error.
                if (Double.doubleToLongBits(temppercent) == Double.doubleToLongBits(0)) {
                    break;
                }
            }

        }

        return clock;
    }
    
    /**
     * @description This method is used to calculate Register value
     * @param source, clock, validInputValue
     * @return register value
     */
    public static int calculateRegisterValue(IAllocatableOptionSource source, double clock, double validInputValue) {

        IOption periodUnit = source.getOption("PWMperiodUnit");
        int currentscale = getCurrentScale(source);
        int regvalue; 
        if (periodUnit.isActive("count")) {
        	// A count of N is stored as N-1 because the timer runs one cycle longer than the
        	// register value.
        	regvalue= PeriodAndDutyvalueUtility.getRegValue(validInputValue - 1);
		} else {
	        regvalue = PeriodAndDutyvalueUtility.getRegValue((validInputValue * (1000000.0 / currentscale)) * clock - 1);
		}

        return regvalue;
    }

    /**
     * @description This method is used to calculate Actual Input
     * @param source, clock, currentRegValue
     * @return Actual Input
     */
    public static double calculateActualInput(IAllocatableOptionSource source, double clock, long currentRegValue) {
        
    	IOption clockSource = source.getOption("clockSource");
        String clockSelect = clockSource.getSelection().getId();
        IOption periodUnit = source.getOption("PWMperiodUnit");
        int currentscale = getCurrentScale(source);
        double actualInput;
        // With an "input" clock source the result is treated as a count, whatever the period unit.
        // This keeps it in step with getClock, which does not use a divided internal clock in that
        // case.
        if (periodUnit.isActive("count") || clockSelect.equals("input")) {
            actualInput = (currentRegValue + 1);
        }else {
            // For example, register 31999 at clock 32 in us units gives 32000*1/32 = 1000 us.
            actualInput = ((currentRegValue + 1) * ((currentscale * 1.0) / 1000000)) / clock;
        }

        return actualInput;
    }
}
