package com.velrator.cg.components.serial.sau.ip1.calculator;

import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.ClockLine;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MarginValueCaclulatorUtility {
	
	/**
	 * getMargins are acculated by 
	 * min  : using the min divideded clock and maxkvalue 
	 * max  : using the max divideded clock and minkvalue 
	 * @param cs the clock selector 
	 * @param linelist the clock lines 
	 * @param maxkvalue the maximum k value 
	 * @param minkvalue the minimum k value 
	 * @param fclk the fCLK value 
	 * 
	 * @return List<MarginValue> 
	 */
	public static  List<MarginValue> getMargins(ClockSelector cs , List<ClockLine> linelist,int maxkvalue,int minkvalue, double fclk){
		
		List<MarginValue> result  = new ArrayList<MarginValue>();
		
		// cs must not be null.
		if(!cs.isDisplaymoremargin()) {
	             // This writes the divided clock bounds back into each clock line.
	             linelist.forEach((item) -> {
	   			  item.setMaxdividedclock(getDividedClock(item.getMinmvalue(),fclk));
	   			  item.setMindividedclock(getDividedClock(item.getMaxmvalue(),fclk));
	   		});
	   	
	         double mindividedclock = ClockLine.getMinDividedClockFromClkLines(linelist);
	         double maxdividedclock = ClockLine.getMaxDividedClockFromClkLines(linelist);   		
	         double rangeMin = SAUUtility.getBaudRateFromClk(mindividedclock, maxkvalue);
	         double rangeMax = SAUUtility.getBaudRateFromClk(maxdividedclock, minkvalue); 
	
	         MarginValue  mv = new MarginValue();
	          mv.setMinvalue(rangeMin);
	          mv.setMaxvalue(rangeMax); 
	          result.add(mv);
	          return result;
	        
		}else {
			for(ClockLine clockLine : linelist) {
    			MarginValue mv = new MarginValue(); 
    			double minvalue = SAUUtility.getBaudRateFromClk(clockLine.getNowdividedclock(), maxkvalue);
    			double maxvalue = SAUUtility.getBaudRateFromClk(clockLine.getNowdividedclock(), minkvalue);
    			mv.setMinvalue(minvalue);
    			mv.setMaxvalue(maxvalue); 
    			result.add(mv);
    		}
			
		  result = makeUpMargins(result); 
	      return result;		
		}
	}
	
	/**
	 * Min values whose difference SAUUtility finds equal compare as equal, so the sort is not
	 * thrown off by tiny float differences.
	 */
	private static Comparator<MarginValue> marginCmp = (m1,m2)->{
		double cmp = m1.getMinvalue() - m2.getMinvalue();
		if(SAUUtility.isDoubleGt(cmp,0)) {
			return 1; 
		}else if (SAUUtility.isDoubleEq(cmp, 0)){
			return 0; 
		}else {
			return -1; 
		}
	};
	
	
	/**
	 * sorts the margins by min value and merges the overlapping ones
	 * @param matgins
	 * @return the merged margins
	 */
	public static List<MarginValue>  makeUpMargins(List<MarginValue> matgins){
		List<MarginValue> newmargins = new ArrayList<>();
		// The given list is sorted in place; the merge needs ascending mins so it only has to
		// compare with the last range.
		matgins.sort(marginCmp);
		for(MarginValue item : matgins) {
			item.makeUpMargins(newmargins);
		}
		
		return newmargins;
	}
	
	/**
	 * Gives fCLK over 2 to the m, times one million; fCLK of zero or less comes back unchanged.
	 */
	private  static double getDividedClock(int mvalue,double fclk) {
         if(fclk > 0) {
 			return fclk / Math.pow(2, mvalue) * 1000000 ;
 		}
		return fclk;
	}	
	
	
	/**
	 * baudrate is in margins or not 
	 * @param v 
	 * @param margins
	 * @return true if v is in one of the margins or margins is null
	 */
    public static boolean isInMargins(double v , List<MarginValue> margins) {
    	// No margins yet means no limit, so any value passes.
    	if(margins == null) {
    		return true ; 
    	}
    	for(MarginValue mv : margins) {
    		if( mv.getMinvalue() <=v && v <= mv.getMaxvalue()) {
    			return true ; 
    		}
    	}
    	return false; 
    }
}
