/*
 * Validates an entered IIC baud rate against the rates reachable from the current clock setup,
 * then reports the accepted ranges or an out-of-range issue. registerCalculateTriggers must run
 * first, because it sets evaluateLine and optionSource and attaches the listener whose clock
 * events rerun calculate(). calculateInput rebuilds the margins field, and calculateActualInput
 * later reads those margins to round the achieved rate.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;
import com.velrator.cg.components.serial.sau.ip1.ClockLine;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;
import com.velrator.cg.components.serial.sau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.serial.sau.ip1.SauOutRangeIssue;
import com.velrator.cg.components.serial.sau.ip1.SauRange;
import com.velrator.cg.components.serial.sau.ip1.SauRangeInformation;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IicBaudrateValueCalculator extends AbstractItemValueCalculator {
 
	/**
	 * k bounds passed to SAUUtility.getBaudRateFromClk. The maximum k gives a range's lowest rate
	 * and the minimum k its highest. calculateInput overwrites minkvalue in its single-range
	 * branch.
	 */
	int minkvalue = 1; 
	int maxkvalue = 127; 
	double maxbaud = 400000; 
	
	int fractionDigits = 3; 

	 private AbstractClockEvaluateLine evaluateLine;
	 AllocatableOptionSource optionSource;
	 
    @Override
	protected void calculateInput() {
    	// A selector whose name does not start with IIC stops the check. A null selector skips
    	// this test and takes the per-line branch below.
    	ClockSelector cs = evaluateLine.getClock();
          
    	if(Objects.nonNull(cs)) {
    		if(!cs.getName().startsWith("IIC")) {
    			 return ; 
    		}
    	}
  
    	String input = getItem().getInput();
  
    	//if evaluate before clockEvaluator has not been calculate
    	if(evaluateLine.getClockEvaluator() == null) {
    		return ; 
    	}
    	
    	List<ClockLine> linelist = evaluateLine.getClockEvaluator().getClocklines();
    	AbstractIIC iic = (AbstractIIC)(evaluateLine.getAllocatable());
    	double hardwaremaxspeed = iic.getHardwaremaxspeed();
    	
    	// Rebuilt on each run that gets this far, so calculateActualInput sees the margins of the
    	// latest full evaluation.
    	margins = new ArrayList<>();
    	
    	//if it is displaymoremargin 
    	if(cs == null || cs.isDisplaymoremargin()) {
    		// Builds one range per clock line from its current divided clock, with each upper
    		// bound capped at the hardware maximum. Merging then joins overlapping ranges, so the
    		// input may match any merged span.
    		for(ClockLine clockLine : linelist) {
    			MarginValue mv = new MarginValue(); 
    			double minvalue = SAUUtility.getBaudRateFromClk(clockLine.getNowdividedclock(), maxkvalue);
    			double maxvalue = SAUUtility.getBaudRateFromClk(clockLine.getNowdividedclock(), minkvalue);
    			mv.setMinvalue(minvalue);
    			maxvalue = maxvalue < hardwaremaxspeed ? maxvalue : hardwaremaxspeed ; 
    			mv.setMaxvalue(maxvalue);
    			margins.add(mv);
    		}
    		
    		 margins = MarginValueCaclulatorUtility.makeUpMargins(margins); 			    	
    	    	calculateDoubleInput(input, margins);
   
    	} else {
    		// Replaces the field with the peripheral's own minimum, and that value stays for all
    		// later runs.
    		minkvalue = iic.getMinkvalue();
            //calcuating divided clock 
    		linelist.forEach((item) -> {
    			  // A smaller m gives a larger divided clock, so a line's minimum m sets its
    			  // maximum divided clock and its maximum m sets its minimum.
    			  item.setMaxdividedclock(getDividedClock(item.getMinmvalue()));
    			  item.setMindividedclock(getDividedClock(item.getMaxmvalue()));
    		});
    	
          double mindividedclock = ClockLine.getMinDividedClockFromClkLines(linelist);
          double maxdividedclock = ClockLine.getMaxDividedClockFromClkLines(linelist);

        //set the range from the divided clocks and the kvalue limits

          double rangeMin = SAUUtility.getBaudRateFromClk(mindividedclock, maxkvalue);
          double rangeMax = SAUUtility.getBaudRateFromClk(maxdividedclock, minkvalue);
          rangeMax = rangeMax < hardwaremaxspeed ? rangeMax : hardwaremaxspeed;
          
          MarginValue margin = new MarginValue();
          margin.setMaxvalue(rangeMax);
          margin.setMinvalue(rangeMin);
          margins.add(margin);

          // Passes the single capped range to the inherited overload with RoundingMode.UP for both
          // bounds and fractionDigits places.
          calculateDoubleInput(input, rangeMax, RoundingMode.UP, rangeMin, RoundingMode.UP, fractionDigits);
    		
    	}
	}
    
    
   private	void calculateDoubleInput(String input , List<MarginValue> margins) {
        if (input == null) {
            setIssue(new DoubleFormatIssue());
            return;
        }
        double doubleInput;
        try {
            doubleInput = parseDoubleInput(input);
            
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            return;
        }
        // The first margin containing the value accepts and stores it, and the reported ranges
        // list every margin at 3 places HALF_UP. A value in no margin only raises
        // SauOutRangeIssue, and setInput is not called.
        for(MarginValue mv : margins) {
        	if (doubleInput >= mv.getMinvalue() && doubleInput <=mv.getMaxvalue()) {
        		   SauRangeInformation rangeInfo = new SauRangeInformation();
                   rangeInfo.setRanges(convertMargins(margins,RoundingMode.HALF_UP,RoundingMode.HALF_UP,3));
                   setIssue(rangeInfo);
                   setInput(doubleInput);
                   return;
        	}
        }
        
        SauOutRangeIssue outRangeIssue = new SauOutRangeIssue();
        outRangeIssue.setRanges(convertMargins(margins,RoundingMode.HALF_UP,RoundingMode.HALF_UP,3));
        setIssue(outRangeIssue);
     
     
    }

   private List<SauRange> convertMargins(List<MarginValue> margins, RoundingMode maxRoundingMode, RoundingMode minRoundingMode,
           int fractionDigits) {
       List<SauRange> ranges = new ArrayList<>();
       for (MarginValue mv : margins) {
           // SauRange takes the max string first, then the min.
           double maxDouble = SAUUtility.maxValueParse(mv.getMaxvalue());
           double minDouble = SAUUtility.minValueParse(mv.getMinvalue());
           String strMinInput = doubleToString(minDouble, minRoundingMode, fractionDigits);
           String strMaxInput = doubleToString(maxDouble, maxRoundingMode, fractionDigits);
           ranges.add(new SauRange(strMaxInput,strMinInput));
       }
       return ranges;
   }
   
   protected double getDividedClock(int mvalue) {
   	 
  	 // Divides fCLK by 2 to the power m and scales by 1000000. For example, fCLK 32 and m 2 give
  	 // 8000000. A non-positive fCLK is returned unchanged.
  	 InputSocket  inputClock = optionSource.getInputSocket("fCLK");
  		double fclk =(Double) inputClock.getValue();
  		 if(fclk > 0) {
  			return fclk / Math.pow(2, mvalue) * 1000000 ;
  		}
  		 
  		return fclk;
		
	}
	
	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		ClockSelector cs = evaluateLine.getClock();
		
    	if(!Objects.isNull(cs)) {
    		// Only a selector named exactly IIC that has an allocated line gets an actual value,
    		// which is narrower than the startsWith test in calculateInput.
    		if(cs.getName().equals("IIC") && !Objects.isNull(cs.getAllocline())) {
    			//set properly actualinput 
    			
    			double realvalue = SAUUtility.getBaudRateFromClk(cs.getAllocline().getNowdividedclock(), cs.getAllockkvalue());
    			// The achieved rate comes from the allocated line's current divided clock and the
    			// allocated k. It is parsed toward the max side when it lies near a margin
    			// maximum, otherwise toward the min side.
    			if(SAUUtility.isNearToMax(realvalue, margins)) {
    				realvalue = SAUUtility.maxValueParse(realvalue);   	
    			}else {
    				realvalue = SAUUtility.minValueParse(realvalue);
    			}
    			
    			setActualInput(SAUUtility.doubleToString(realvalue, RoundingMode.HALF_UP, fractionDigits, -1));
    		}
    	}
    	
	}
	
	/**
	 * Each clock evaluation event reruns the whole calculate cycle.
	 */
	private  IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {
		@Override
		public void notifyClock(ClockEvaluateEvent event) {
			calculate();
	
		}
	};


	private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
		evaluateLine.addListener(clockeEveluateListener);
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Resolves the evaluation line through the IIC allocatable's adapter. It also registers
		// the fCLK input socket through the inherited registerCalculateTrigger overload.
		AbstractIIC iic = (AbstractIIC) getItem().getOption().getPeers().getAllocatable();
		evaluateLine = iic.getAdapter(AbstractClockEvaluateLine.class);
		registerCalculateTrigger(evaluateLine);
		this.optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(fclk);
	}

	/**
	 * Null until calculateInput first reaches its range step.
	 */
	private List<MarginValue> margins; 
}
