/*
 * Computes a square wave width setting: it bounds the typed width to a range derived from the
 * input clock, converts the width into a timer register count, and converts that count back into
 * the width it actually produces, as text. registerCalculateTriggers wires the clock evaluate
 * line, the operation mode, the width item, the unit option and the fCLK input socket, so a change
 * to any of them reruns calculate(). calculateInput stores clock, min and max in fields that
 * calculateActualInput and getDefaultDividedClock read later, so it has to run before them.
 * Low8bits mode narrows both the accepted range and the register ceiling.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

/**
 * 
 * Calculates the square wave width input, its register value and the actual width.
 *
 */
public class SquareWaveSquareWidthCalculator extends AbstractItemValueCalculator {
	/**
	 * Looked up in registerCalculateTriggers; modeOption may be null, and every use checks for
	 * that before calling isActive.
	 */
	protected IInputSocket inputClock ;
	protected IOption modeOption ;
	protected IOption unitOption ;
	
	/**
	 * Written by calculateInput and reused by calculateActualInput to bound the formatted actual
	 * width, so they hold the values from the most recent input calculation.
	 */
	protected double min ;
	protected double max ;
	protected double clock;
	
	private AbstractClockEvaluateLine evaluateLine;

	/**
	 * Reruns the whole calculation whenever the evaluate line reports a clock change, because the
	 * divided clock feeds both the register value and the actual width.
	 */
	private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner(){
		public void notifyClock(ClockEvaluateEvent event) {
			calculate() ;
		}
	};

	@Override
	protected void registerCalculateTriggers() {

		// The peer allocatable is cast to AbstractSquareWave so it can be adapted to the clock
		// evaluate line.
		AbstractSquareWave squareWave = (AbstractSquareWave) getItem().getOption().getPeers().getAllocatable();
		evaluateLine = squareWave.getAdapter( AbstractClockEvaluateLine.class );
		registerCalculateTrigger(evaluateLine);
		
		IAllocatableOptionSource optSource = getItem().getOption().getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class) ;
		modeOption = optSource.getOption( "OperationMode" ) ;
		
		IItem squareWidthValue = optSource.getOption( "SquareWave" ).getItem( "SquareWave" );
		
		unitOption = optSource.getOption( "SquareWaveUnit" ) ;

		// fCLK is an input socket of the parent allocatable, not of this square wave.
		IAllocatableOptionSource parentSource = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class) ;
		inputClock = parentSource.getInputSocket( "fCLK" ) ;
		
		// The mode option is registered only when the option source provides one.
		if( modeOption != null ){
			registerCalculateTrigger(modeOption) ;
		}
		registerCalculateTrigger(squareWidthValue) ;
		
		registerCalculateTrigger(unitOption) ;
		registerCalculateTrigger(inputClock) ;	
	}

	protected void calculateInput() {
		String input = getItem().getInput() ;
		
		int fractionDigits = TAUUtility.getFractionDigits(unitOption);
		int scale = TAUUtility.getScale(unitOption);
		clock = (Double)inputClock.getValue() ; 
		
		if( modeOption != null && modeOption.isActive("Low8bits") ){
			// Range in the unit's scale: with clock 32, scale 1 and 16-bit mode, the tick rate is
			// 32000000, so max is 65536*32768/32000000 = 67.108864 and min is 2/32000000 =
			// 0.0000000625.
			max = 256*Math.pow(2, 15) / ((clock*1000000)/scale) ;
			min = 4 / ((clock*1000000)/scale) ;
		}
		else{
			max = 65536*Math.pow(2, 15) / ((clock*1000000)/scale) ;
			min = 2 / ((clock*1000000)/scale) ;
		}
		// The maximum is rounded down and the minimum up, so both bounds stay inside the
		// achievable range.
		calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
	}

	protected void calculateRegisterValue() {
		// Without an allocated clock line there is no divided clock, and the register keeps
		// whatever value it had before.
		if ( evaluateLine.getClock()==null || evaluateLine.getClock().getAllocline()==null ) {
			return ;
		}
		double dividedclock = evaluateLine.getClock().getAllocline().getNowdividedclock() ;
		
		double intervalVal = getInput() ;
		int scale = TAUUtility.getScale(unitOption);
		int regmax = 65535 ;
		if( modeOption!=null && modeOption.isActive("Low8bits") ){
			regmax = 255 ;
		}
		// Rounds to the nearest count and subtracts one: input 10 with scale 1000 and divided
		// clock 1000000 gives 10000 ticks, so the register is 9999; the result is then clamped to
		// between 1 and 65535, or 255 in Low8bits mode.
		int reg = ((int) (((intervalVal/scale)*dividedclock)+0.5)) - 1 ;
		reg = reg < 1 ? 1 : reg ;
		reg = reg > regmax ? regmax : reg ;
		setRegisterValue(reg);
	}

	protected void calculateActualInput() {
		double dividedclock = -1.0;
		IIssue issue = getIssue();
		
		// With an error on the item or no allocated clock line, the width is worked out from the
		// fCLK-based default divided clock.
		if ((issue != null && issue.getType() == SeverityType.ERROR) || evaluateLine.getClock()==null || evaluateLine.getClock().getAllocline()==null ){
			dividedclock = getDefaultDividedClock();
		} else {
			dividedclock = evaluateLine.getClock().getAllocline().getNowdividedclock() ;
		}

		long registerValue = getRegisterValue();
		
		int scale = TAUUtility.getScale(unitOption);
		// Inverse of the register calculation: register 9999, divided clock 1000000 and scale 1000
		// give (9999+1)/1000000*1000 = 10.
		double realvalue = (registerValue+1)/dividedclock*scale;
		
		int fractionDigits = TAUUtility.getFractionDigits(unitOption);
		setActualInput(TimerUtility.doubleToString(realvalue, max, min, fractionDigits));
	}
	
	/**
	 * fCLK times 1000000, halved in Low8bits mode: clock 32 gives 32000000, or 16000000 in
	 * Low8bits.
	 */
	private double getDefaultDividedClock() {
		int mvalue = 0 ;
		if( modeOption !=null ){
			if( modeOption.isActive("Low8bits") ){
				mvalue = 1 ;
			}
		}
		return clock /Math.pow(2, mvalue) * 1000000;
	}

	/**
	 * Overload for the evaluate line: instead of a generic trigger, it attaches the clock
	 * listener, which calls calculate() on each clock event.
	 */
	private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
		evaluateLine.addListener(clockeEveluateListener) ;	
	}
	
}
