/*
 * Makes a UART setting effective only when several checks pass. The channel's selected direction
 * must equal the parameter, and the UART must have an SAU parent. Its clock evaluate line must
 * have a clock selected, and the clock must fit the direction. "bothFun" accepts any clock;
 * otherwise the direction must start with the clock name's first letter, lowercased. The condition
 * listens to the clock evaluate line and recomputes on each clock event.
 */
package com.velrator.cg.components.serial.sau.ip1.condition.tag;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.serial.sau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;
import com.velrator.cg.components.serial.sau.ip1.ClockSelector;
import com.velrator.cg.components.serial.sau.ip1.IClockEvaluateListner;

import java.util.Objects;

public class IsUartAllocalLineSupportComplexCondition extends AbstractComplexCondition implements IClockEvaluateListner{

	private String direction;

	@Override
	protected void parseParameter(String parameter) {
		this.direction = parameter;
	}

	@Override
	protected boolean calculateEffectiveInternal(){
		AbstractUART uart = (AbstractUART) getAllocatalbe();
		if (Objects.isNull(uart.getChannelSelectedInfo())){
			return Boolean.FALSE;
		}

		// Must match exactly before the clock is considered.
		boolean isSupport = direction.equals(uart.getChannelSelectedInfo().split(",")[1]);
		if(!isSupport){
			return Boolean.FALSE;
		}

		// A UART without a parent gives null here, and the null check that follows returns false.
		AbstractSAU sau = (AbstractSAU) uart.getParent();
		if(Objects.isNull(sau)){
			return Boolean.FALSE;
		}



		AbstractClockEvaluateLine allocalLine = uart.getAdapter(AbstractClockEvaluateLine.class);
		// No clock chosen on the evaluate line means the setting is not supported.
		ClockSelector clock = allocalLine.getClock();
		if(Objects.isNull(clock)){
			return Boolean.FALSE;
		}

		if(direction.equals("bothFun")) {
			return Boolean.TRUE;
		}
		// For example, direction "tranFun" with a clock name starting "T" compares against "t" and
		// returns true.
		return direction.startsWith(clock.getName().substring(0, 1).toLowerCase());
	}


	@Override
	protected void registerConditionTriggers() {

		AbstractUART uart = (AbstractUART) getAllocatalbe();
		AbstractClockEvaluateLine allocalLine = uart.getAdapter(AbstractClockEvaluateLine.class);
		// Requires the UART to adapt to an AbstractClockEvaluateLine; without one, registration
		// throws NullPointerException.
		allocalLine.addListener(this);
	}

	@Override
	public void notifyClock(ClockEvaluateEvent event) {

		setEffective(calculateEffective());

	}
}
