package com.velrator.cg.components.timer.tmkb.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractGenerate;
import com.velrator.cg.components.timer.tmkb.ip1.entity.Calculate;
import com.velrator.cg.components.timer.tmkb.ip1.entity.ErrorInfo;
import com.velrator.cg.components.timer.tmkb.ip1.entity.Range;
import com.velrator.cg.components.timer.tmkb.ip1.entity.TimeUnit;
import com.velrator.cg.components.timer.tmkb.ip1.issue.TMKBInputIssue;

import java.math.BigDecimal;

public class DelayPercentCalculator  extends DutyPercentCalculator {
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IOption delayOption = optionSource.getAnyOption("dutyInput1");
		registerCalculateTrigger( delayOption.getItem("dutyInput1Value"));
		
	}
	
	@Override
	protected void calculateInput() {
		
		ErrorInfo info = delayInRange();
		
		// A DELAY result is this item's own range error, so it falls through to
		// calculateBigDecimalInput to be reported against the bounds. A pulse or duty error
		// becomes a message issue.
		if( !ErrorInfo.CORRECT.equals(info) && !ErrorInfo.DELAY.equals(info) )
			setIssue( new TMKBInputIssue( info.getMsg()));
		else {
			
			Range range = getDelayRange();
			calculateBigDecimalInput(getItem().getInput().trim(), range.getMax().toPlainString(), range.getMin().toPlainString() );
		}
	}
	
	@Override
	protected void calculateActualInput() {
		BigDecimal actaulValue = getDelayRange().getLegalDecimal(getCalculate().getActualDelay());
		setActualInput(actaulValue.toPlainString());
	}
	
	@Override
	protected void calculateRegisterValue() {
		
		Calculate calculate = getCalculate();
		
		setRegisterValue( calculate.getRegDelay() );
		
		// Computing the register value also writes TKBCR03 on the shared generator object.
		AbstractGenerate tmkb = (AbstractGenerate) optionSource.getAllocatable();
		tmkb.setTkbcr03(calculate.getRegAdd());
	}

	@Override
	protected Calculate getCalculate() {
		// Adds the delay input, parsed as a double, to the duty calculation.
		Calculate calculate = super.getCalculate();
		
		IOption option = optionSource.getAnyOption("delayInput1");
		double input = parseDoubleInput(   option.getItem("delayInput1Value").getInput().trim() );
		
		calculate.setRegDelay(input);
		return calculate;
	}

	
	protected Range getDelayRange() {
		Calculate calculate = getCalculate();
		
		// When the duty 1 register equals 0xFFFF, the delay range is fixed at 0 to 0.
		if( calculate.getRegDuty1() == 0xFFFF)
			return new Range(BigDecimal.ZERO, BigDecimal.ZERO);
		else {
			
			// the delay may take up whatever part of the period duty 1 leaves
			double max = 100 - ( calculate.getRegDuty1()/(calculate.getReg()+1.0) ) *100;
			// Worked example: regDuty1 300 and reg 999 give max = 100 − 300/1000*100 = 70.
			Range range = new Range( BigDecimal.ZERO, BigDecimal.valueOf(max));
			range.setAccurate(TimeUnit.US);
			return range;
		}
	}
	
	protected ErrorInfo delayInRange() {
		// A duty 1 failure is returned unchanged, and dutyInRange itself checks the pulse period
		// before duty 1.
		if( !ErrorInfo.CORRECT.equals(dutyInRange("dutyInput1Value")))
			return dutyInRange("dutyInput1Value");
		
		IOption option =  optionSource.getAnyOption("delayInput1");
		BigDecimal input = parseBigDecimalInput( option.getItem("delayInput1Value").getInput().trim() );
		return getDelayRange().inRange(input) ? ErrorInfo.CORRECT : ErrorInfo.DELAY;
	}
	

}
