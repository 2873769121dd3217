package com.velrator.cg.components.timer.tmkb.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmkb.ip1.entity.Calculate;
import com.velrator.cg.components.timer.tmkb.ip1.entity.ErrorInfo;
import com.velrator.cg.components.timer.tmkb.ip1.entity.Range;
import com.velrator.cg.components.timer.tmkb.ip1.entity.TimeUnit;
import com.velrator.cg.components.timer.tmkb.ip1.issue.TMKBInputIssue;

import java.math.BigDecimal;

public class SmoothPercentCalculator extends DelayPercentCalculator {
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Items with other ids keep only the inherited triggers.
		if( "initialDutyInput0Value".equals(getItem().getId())) {
			
			IOption use0 = optionSource.getAnyOption("pwmSmoothSetting0");
			registerCalculateTrigger(use0);
			
			IOption option =  optionSource.getAnyOption("dutyInput0");	
			registerCalculateTrigger( option.getItem("dutyInput0Value"));
		}
		
		if( "initialDutyInput1Value".equals(getItem().getId())) {
			
			IOption use1 = optionSource.getAnyOption("pwmSmoothSetting1");
			registerCalculateTrigger(use1);
			
			IOption option =  optionSource.getAnyOption("dutyInput1");	
			registerCalculateTrigger( option.getItem("dutyInput1Value"));
		}
		
	}

	@Override
	protected void calculateInput() {
		ErrorInfo info = smoothInRange();
		
		// SMOOTH is this item's own range error and falls through to the bounded check; a pulse or
		// duty error becomes a message issue.
		if( !ErrorInfo.CORRECT.equals(info) && !ErrorInfo.SMOOTH.equals(info) )
			setIssue( new TMKBInputIssue( info.getMsg()));
		else {
			Range range = getSmoothRange();
			calculateBigDecimalInput(getItem().getInput().trim(), range.getMax().toPlainString(), range.getMin().toPlainString() );
		}
	}

	@Override
	protected void calculateActualInput() {
		
		// Ids other than the two smooth items set no actual value.
		if( "initialDutyInput0Value".equals(getItem().getId())) {
		
			BigDecimal actaulValue = getSmoothRange().getLegalDecimal(getCalculate().getActualSmooth0());
			setActualInput(actaulValue.toPlainString());
		}
			
		if( "initialDutyInput1Value".equals(getItem().getId())) {
			BigDecimal actaulValue = getSmoothRange().getLegalDecimal(getCalculate().getActualSmooth1());
			setActualInput(actaulValue.toPlainString());
		}
	}
	
	@Override
	protected void calculateRegisterValue() {
		// Unlike calculateActualInput, any id other than initialDutyInput0Value is treated as
		// channel 1 here.
		if( "initialDutyInput0Value".equals(getItem().getId())) 
			setRegisterValue(getCalculate().getRegSmooth0());
		else
			setRegisterValue(getCalculate().getRegSmooth1());
	}
	
	protected Range getSmoothRange() {
		Calculate calculate =  getCalculate();
		
		if( "initialDutyInput0Value".equals(getItem().getId())) {
			// Channel 0's maximum is one count below the duty 0 register, as a percentage of the
			// period. For example, regDuty0 200 and reg 999 give 199/1000*100 = 19.9. A duty
			// register of 0 gives a maximum of 0.
			int regDuty0 = calculate.getRegDuty0()>0 ? calculate.getRegDuty0()-1 :0;
			double max = regDuty0/(calculate.getReg()+1.0) *100;
			
			Range range = new Range( BigDecimal.ZERO, BigDecimal.valueOf(max));
			range.setAccurate(TimeUnit.US);
			return range;
		}else {
			// Channel 1 uses the span from the delay register to the add register, less one count.
			// For example, regAdd 700, regDelay 300 and reg 999 give 399/1000*100 = 39.9. A span
			// of zero or less gives 0.
			int reg = calculate.getRegAdd() - calculate.getRegDelay();
			reg = reg>0 ? (calculate.getRegAdd() - calculate.getRegDelay()-1) :0;
			double max = reg/(calculate.getReg()+1.0) *100;
			
			Range range = new Range( BigDecimal.ZERO, BigDecimal.valueOf(max));
			range.setAccurate(TimeUnit.US);
			return range;
		}
	}
	
	public ErrorInfo smoothInRange() {
		Range range = getSmoothRange();
		
		if( "initialDutyInput0Value".equals(getItem().getId())) {
			IOption option0 =  optionSource.getAnyOption("initialDutyInput0");	
			BigDecimal input0 = parseBigDecimalInput( option0.getItem("initialDutyInput0Value").getInput().trim() );	
			
			// Only this channel's duty is checked first, not the inherited delay check.
			ErrorInfo info0 = dutyInRange("dutyInput0Value");
			if( !ErrorInfo.CORRECT.equals(info0))
				return info0;
			else
				return range.inRange(input0) ? ErrorInfo.CORRECT : ErrorInfo.SMOOTH;
		}
			
		if( "initialDutyInput1Value".equals(getItem().getId())) {
			IOption option1 =  optionSource.getAnyOption("initialDutyInput1");	
			BigDecimal input1 = parseBigDecimalInput( option1.getItem("initialDutyInput1Value").getInput().trim() );	
			
			ErrorInfo info1 = dutyInRange("dutyInput1Value");
			if( !ErrorInfo.CORRECT.equals(info1))
				return info1;
			else
				return range.inRange(input1) ? ErrorInfo.CORRECT : ErrorInfo.SMOOTH;
		}else
			return ErrorInfo.CORRECT;
	}
	
	@Override
	protected Calculate getCalculate() {
			Calculate calculate = super.getCalculate();
			
			IOption option0 = optionSource.getAnyOption("initialDutyInput0");
			IOption option1 = optionSource.getAnyOption("initialDutyInput1");
			
			// Disabled smooth options are skipped, so their text is never parsed into the
			// calculation.
			if( option0.getEnabled()) {
				double input0 = parseDoubleInput(   option0.getItem("initialDutyInput0Value").getInput().trim() );		
				calculate.setRegSmooth0(input0);	
			}
			
			if( option1.getEnabled()) {
				double input1 = parseDoubleInput(   option1.getItem("initialDutyInput1Value").getInput().trim() );		
				calculate.setRegSmooth1(input1);	
			}
			
			return calculate;
	}
}
