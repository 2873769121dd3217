/*
 * Decides whether a requested rate, given as the parameter text, can be reached by the IIC
 * channel. It works out the highest reachable rate from the clock lines of the adapted clock
 * evaluate line and caps it at the IIC's hardware maximum speed. The condition turns ineffective
 * when the requested number is above that limit. registerConditionTriggers must run first, since
 * it sets evaluateLine and registers the listener. After that, each clock event recomputes the
 * result through notifyClock.
 */
package com.velrator.cg.components.serial.sau.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;
import com.velrator.cg.components.serial.sau.ip1.ClockLine;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;
import com.velrator.cg.components.serial.sau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValueCaclulatorUtility;

import java.util.ArrayList;
import java.util.List;

public class IicrangeCondition extends AbstractComplexCondition implements IClockEvaluateListner {
	/**
	 * Null until registerConditionTriggers runs; calculateEffective dereferences it without a
	 * check.
	 */
	private AbstractClockEvaluateLine evaluateLine;

	/**
	 * Kept as text and converted with Double.valueOf on each evaluation, so a non-numeric
	 * parameter throws NumberFormatException there.
	 */
	private String number;

	/**
	 * Rebuilt on every evaluation and filled only in the branch that shows more margin.
	 */
	private List<MarginValue> margins;

	protected IInputSocket inputClock;

	@Override
	protected void parseParameter(String parameter) {
		this.number = parameter;
	}

	@Override
	protected boolean calculateEffective() {
		// If no clock evaluator exists yet, nothing is checked and the condition stays effective.
		boolean result = true;

		// Divisor 1 applies to the margin branch; the other branch replaces it with the IIC's own
		// minimum k value.
		int minkvalue = 1;
		double rangemax = 0;
		ClockSelector cs = this.evaluateLine.getClock();
		if (null == (this.evaluateLine.getClockEvaluator())) {
			return result;
		}

		List<ClockLine> linelist = this.evaluateLine.getClockEvaluator().getClocklines();

		AbstractIIC iic =(AbstractIIC) this.evaluateLine.getAllocatable();
		double hardwaremaxspeed = iic.getHardwaremaxspeed();
		this.margins = new ArrayList<>();
		if (null == cs || cs.isDisplaymoremargin()) {

			for (ClockLine clockLine : linelist) {
				MarginValue mv = new MarginValue();

				// Each line's current divided clock is turned into a rate with k = 1 and capped. A
				// line yielding 2,000,000 against a hardware maximum of 1,000,000 stores
				// 1,000,000.
				double maxvalue = SAUUtility.getBaudRateFromClk(clockLine.getNowdividedclock(), minkvalue);
				maxvalue = maxvalue < hardwaremaxspeed ? maxvalue : hardwaremaxspeed;
				mv.setMaxvalue(maxvalue);
				this.margins.add(mv);
			}
			rangemax = MarginValueCaclulatorUtility.makeUpMargins(this.margins).get(0).getMaxvalue();

		} else {
			minkvalue = iic.getMinkvalue();
			linelist.forEach(item -> {
				// The limits swap because the divisor is 2^m: the smallest m gives the largest
				// divided clock.
				item.setMaxdividedclock(getDividedClock(item.getMinmvalue()));
				item.setMindividedclock(getDividedClock(item.getMaxmvalue()));
			});
			// from target of highest speed
			double maxdividedclock = ClockLine.getMaxDividedClockFromClkLines(linelist);
			rangemax = SAUUtility.getBaudRateFromClk(maxdividedclock, minkvalue);
			rangemax = rangemax < hardwaremaxspeed ? rangemax : hardwaremaxspeed;
		}

		// The test is strict, so a request exactly equal to rangemax stays effective.
		if (Double.valueOf(this.number) > rangemax) {
			result = false;
		}

		return result;
	}

	/**
	 * Reads fCLK from the input socket, divides it by 2^m and scales by 1,000,000 to give Hz. For
	 * example, fCLK 32 and m = 2 gives 8,000,000. A value of zero or below is returned unscaled.
	 */
	protected double getDividedClock(int mvalue) {
		IAllocatableOptionSource source = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// Stores the socket in inputClock as a side effect on every call.
		this.inputClock = source.getInputSocket("fCLK");
		double fclk = (double) this.inputClock.getValue();

		if (fclk > 0) {
			return (fclk / Math.pow(2, mvalue)) * 1000000;// unit:HZ
		}
		return fclk;
	}

	@Override
	public void registerConditionTriggers() {
		this.evaluateLine = getAllocatalbe().getAdapter(AbstractClockEvaluateLine.class);

		this.evaluateLine.addListener(this);
	}

	@Override
	public void notifyClock(ClockEvaluateEvent event) {

		setEffective(calculateEffective());
	}
}
