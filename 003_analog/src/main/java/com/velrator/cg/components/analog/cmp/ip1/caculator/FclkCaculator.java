/*
 * Sets the display name of a sampling-clock item from the fCLK input socket of the allocatable
 * that owns it. registerCalculateTriggers looks up that socket and registers it as a trigger.
 * calculateInput looks it up again, multiplies its value by 1000 and divides by 1, 8 or 32
 * according to the item's own id, then formats the result and appends a message suffix. The
 * register-value and actual-input steps are empty, so the item name is the only thing this
 * calculator changes.
 */
package com.velrator.cg.components.analog.cmp.ip1.caculator;

import com.velrator.cg.components.analog.cmp.Messages;
import com.velrator.cg.components.analog.cmp.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Displays the fCLK input for clock
 *
 */
public class FclkCaculator extends AbstractItemValueCalculator {
	/**
	 * Filled in both registerCalculateTriggers and calculateInput from the same option-source
	 * lookup.
	 */
	protected IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		//Get the option source
		IAllocatableOptionSource optSource = this.getItem().getOption().getPeers().getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		//Get the input socket
		this.inputClock = optSource.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(this.inputClock);
	}

	@Override
	protected void calculateInput() {
		//Get the option source
		IAllocatableOptionSource optSource = this.getItem().getOption().getPeers().getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		//Get the input socket
		this.inputClock = optSource.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);

		//Get the clock value as double
		double clock = (double) this.inputClock.getValue();
		// The English locale fixes '.' as the decimal separator. With at most three fraction
		// digits, half-up rounding and no grouping, 1500 prints as "1500", not "1,500".
		NumberFormat nF = NumberFormat.getInstance(Locale.ENGLISH);
		nF.setMaximumFractionDigits(3);
		nF.setGroupingUsed(false);
		nF.setRoundingMode(RoundingMode.HALF_UP);
		// The branch depends on the item id, not on which option is active. An id that matches
		// none of the three leaves the name unchanged. Example: a value of 3 under ITEM_FCLK2_5
		// gives 3000 / 32 = 93.75, shown as "93.75".
		if (this.getItem().getId().equals(IP1Constants.ITEM_FCLK2_0)) {
			this.getItem().setName(nF.format(clock * 1000) + Messages.fclk);
		} else if (this.getItem().getId().equals(IP1Constants.ITEM_FCLK2_3)) {
			this.getItem().setName(nF.format(clock * 1000 / 8) + Messages.fclk23);
		} else if (this.getItem().getId().equals(IP1Constants.ITEM_FCLK2_5)) {
			this.getItem().setName(nF.format(clock * 1000 / 32) + Messages.fclk25);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// Do Nothing
	}

	@Override
	protected void calculateActualInput() {
		// Do Nothing
	}

}
