package com.velrator.cg.components.timer.tmkb.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmkb.ip1.entity.Calculate;
import com.velrator.cg.components.timer.tmkb.ip1.entity.ErrorInfo;
import com.velrator.cg.components.timer.tmkb.ip1.entity.Range;
import com.velrator.cg.components.timer.tmkb.ip1.issue.TMKBInputIssue;

import java.math.BigDecimal;

public class DutyPercentCalculator extends PlusePeriodCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IOption pulsePeriod = optionSource.getAnyOption("pulseInput");
		registerCalculateTrigger( pulsePeriod.getItem("pulseInputValue") );
	}
	
	@Override
	protected void calculateInput() {
		ErrorInfo info = dutyInRange(getItem().getId());
		
		// A failure keyed to this item falls through to calculateBigDecimalInput, which reports it
		// against the bounds. A pulse error or the other duty's error becomes a message issue.
		if( !ErrorInfo.CORRECT.equals(info) && !info.getKey().equals(getItem().getId()) )
			setIssue( new TMKBInputIssue( info.getMsg()));
		else {
			Range range = getDutyRange();
			calculateBigDecimalInput(getItem().getInput().trim(), range.getMax().toPlainString(), range.getMin().toPlainString() );
		}
	
		
	}
	
	@Override
	protected void calculateActualInput() {
		Calculate calculate = getCalculate();
		BigDecimal actaulValue;
		
		Range range = getDutyRange();
		
		// Any id other than dutyInput0Value takes the duty 1 actual value.
		if( "dutyInput0Value".equals(getItem().getId())) 
			actaulValue = range.getLegalDecimal(calculate.getActual0Duty());
		else
			actaulValue = range.getLegalDecimal(calculate.getActual1Duty());
		setActualInput(actaulValue.toPlainString());
	}
	
	@Override
	protected void calculateRegisterValue() {
		if( "dutyInput0Value".equals(getItem().getId())) 
			setRegisterValue(getCalculate().getRegDuty0());
		else
			setRegisterValue(getCalculate().getRegDuty1());
	}
	
	@Override
	protected Calculate getCalculate() {
			Calculate calculate = super.getCalculate();
			
			IOption option0 = optionSource.getAnyOption("dutyInput0");
			double input0 = parseDoubleInput(   option0.getItem("dutyInput0Value").getInput().trim() );
			
			calculate.setRegDuty0(input0);
			
			IOption option1 = optionSource.getAnyOption("dutyInput1");
			double input1 = parseDoubleInput(   option1.getItem("dutyInput1Value").getInput().trim() );
			
			calculate.setRegDuty1(input1);
			
			return calculate;
	}
	
	protected Range getDutyRange() {
		// The range is 0 to 100 unless the period register equals 0xFFFF, in which case the top is
		// 99.998.
		if( getCalculate().getReg() !=  0xFFFF)
			return new Range( BigDecimal.valueOf(0), BigDecimal.valueOf(100));
		else
			return new Range( BigDecimal.valueOf(0), BigDecimal.valueOf(99.998));
	}

	protected ErrorInfo dutyInRange(String id) {
		// When the pulse period is out of range, every duty check reports PLUSE instead of its own
		// result.
		if( !ErrorInfo.CORRECT.equals(super.pluseInRange()) )
			return ErrorInfo.PLUSE;
		
		if( id.equals("dutyInput0Value")) {
		
			IOption option0 =  optionSource.getAnyOption("dutyInput0");
			BigDecimal input0 = parseBigDecimalInput( option0.getItem("dutyInput0Value").getInput().trim() );
			return getDutyRange().inRange(input0) ? ErrorInfo.CORRECT : ErrorInfo.DUTY0;
		}
			
		// Ids other than the two duty items return CORRECT without any check.
		if( id.equals("dutyInput1Value")) {
			IOption option1 = optionSource.getAnyOption("dutyInput1");
			BigDecimal input1 = parseBigDecimalInput( option1.getItem("dutyInput1Value").getInput().trim() );
			return getDutyRange().inRange(input1) ? ErrorInfo.CORRECT : ErrorInfo.DUTY1;
		}else
			return ErrorInfo.CORRECT;
		
	}
}
