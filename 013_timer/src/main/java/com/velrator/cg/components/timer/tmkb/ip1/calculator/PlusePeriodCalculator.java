package com.velrator.cg.components.timer.tmkb.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractGenerate;
import com.velrator.cg.components.timer.tmkb.ip1.entity.Calculate;
import com.velrator.cg.components.timer.tmkb.ip1.entity.ClockDivision;
import com.velrator.cg.components.timer.tmkb.ip1.entity.ErrorInfo;
import com.velrator.cg.components.timer.tmkb.ip1.entity.Range;
import com.velrator.cg.components.timer.tmkb.ip1.entity.SourceClock;
import com.velrator.cg.components.timer.tmkb.ip1.entity.TimeUnit;

import java.math.BigDecimal;

public class PlusePeriodCalculator extends AbstractItemValueCalculator {
	
	/**
	 * Set in registerCalculateTriggers; every other method dereferences it, so registration must
	 * happen before any calculation.
	 */
	protected AllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		registerCalculateTrigger(fclk);
		
		InputSocket fhoco = optionSource.getInputSocket("fHOCO");
		registerCalculateTrigger(fhoco);
		
		IOption clockSelect =  optionSource.getAnyOption("opClockSet");
		registerCalculateTrigger(clockSelect);
		
		IOption unitSelect =  optionSource.getAnyOption("inputUnit");
		registerCalculateTrigger(unitSelect);
		
		// Registering the item itself makes edits to this input trigger a recalculation.
		registerCalculateTrigger(getItem());

	}
	@Override
	protected void calculateInput() {
		
		Range range = getPluseRange();
		calculateBigDecimalInput(getItem().getInput().trim(), range.getMax().toPlainString(), range.getMin().toPlainString() );
	}
		
	@Override
	protected void calculateRegisterValue() {
	
		setRegisterValue( getCalculate().getReg() );
	}

	@Override
	protected void calculateActualInput() {
	
		IOption unitSelect =  optionSource.getAnyOption("inputUnit");
		TimeUnit timeUnit = TimeUnit.getUnit(unitSelect.getSelection().getId());
		
		AbstractGenerate tmkb = (AbstractGenerate) optionSource.getAllocatable();
		Calculate calculate = getCalculate();
		// Computing the actual value also records the chosen source clock's key on the generator.
		tmkb.setAutoClock(calculate.getSourceClock().getKey());
		
		BigDecimal actaulValue = getPluseRange().getLegalDecimal(TimeUnit.setAccurate(calculate.getActualValue(),timeUnit));
		setActualInput(actaulValue.toPlainString());
	}

	/**
	 * Reads the pulse input through the pulseInput option rather than getItem. Subclasses bound to
	 * duty, delay or smooth items therefore still compute the same period.
	 */
	protected Calculate getCalculate() {
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		InputSocket fhoco = optionSource.getInputSocket("fHOCO");
		// The casts unbox the socket values and throw if either is null or not a Double.
		ClockDivision  division = new ClockDivision((double)fclk.getValue(),(double)fhoco.getValue());		
		
		IOption unitSelect =  optionSource.getAnyOption("inputUnit");
		TimeUnit timeUnit = TimeUnit.getUnit(unitSelect.getSelection().getId());
		
		IOption option = optionSource.getAnyOption("pulseInput");
		double input = parseDoubleInput(   option.getItem("pulseInputValue").getInput().trim() );
		
		IOption clockSelect =  optionSource.getAnyOption("opClockSet");
		SourceClock sourceClock = SourceClock.getSource(clockSelect.getSelection().getId());
		
		return new Calculate(division,sourceClock,timeUnit,input);
	}
	
	/**
	 * Returns PLUSE whenever the pulse period falls outside getPluseRange, so subclasses can gate
	 * their own checks on it.
	 */
	protected ErrorInfo pluseInRange() {
		IOption pulsePeriod = optionSource.getAnyOption("pulseInput");	
		BigDecimal inputPlusePeriod = parseBigDecimalInput( pulsePeriod.getItem("pulseInputValue").getInput().trim() );
		
		return getPluseRange().inRange(inputPlusePeriod) ? ErrorInfo.CORRECT : ErrorInfo.PLUSE;
	}
	
	protected Range getPluseRange() {
		IOption unitSelect =  optionSource.getAnyOption("inputUnit");
		TimeUnit timeUnit = TimeUnit.getUnit(unitSelect.getSelection().getId());
		
		IOption clockSelect =  optionSource.getAnyOption("opClockSet");
		SourceClock sourceClock = SourceClock.getSource(clockSelect.getSelection().getId());
		
		InputSocket fclk = optionSource.getInputSocket("fCLK");
		InputSocket fhoco = optionSource.getInputSocket("fHOCO");
		ClockDivision  division = new ClockDivision((double)fclk.getValue(),(double)fhoco.getValue());
	
		Range range = new Range(sourceClock,timeUnit,division);
		range.setAccurate(timeUnit);
		return range;
	}
}
