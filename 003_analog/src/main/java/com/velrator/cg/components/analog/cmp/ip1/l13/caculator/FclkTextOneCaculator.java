/*
 * Fills an item's input text with the second comparator's sampling-clock value. It reads the
 * IP1_SAMPINGCLOCKONE option instead of the first comparator's option, while sharing the same fCLK
 * socket. registerCalculateTriggers resolves both through the owning allocatable and registers
 * them as triggers, and calculateInput relies on those fields. The clock value times 1000 is
 * divided by 1, 8 or 32 according to the active item, then formatted.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator;

import com.velrator.cg.components.analog.cmp.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * <p>This class is the calculator for the FclkTextOne
 *
 *         </p>
 */
public class FclkTextOneCaculator extends AbstractItemValueCalculator {

	private IAllocatableOptionSource optSource;

	private IInputSocket inputClock;

	// The sampling clock option of the second comparator
	private IOption samplingClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Get the option source
		optSource = this.getItem().getOption().getPeers().getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		// Get the sampling clock option
		this.samplingClock = this.optSource.getOption(IP1Constants.IP1_SAMPINGCLOCKONE);
		// Registering the second comparator's own sampling-clock option keeps this text tied to
		// that option rather than the first comparator's.
		this.registerCalculateTrigger(this.samplingClock);

		// Get the input socket
		this.inputClock = this.optSource.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		this.registerCalculateTrigger(this.inputClock);
	}

	@Override
	protected void calculateInput() {
		double clock = (double) this.inputClock.getValue();
		// English locale, at most three fraction digits, half-up rounding and no grouping.
		// Example: 2 under ITEM_FCLK2_0 prints "2000".
		NumberFormat nF = NumberFormat.getInstance(Locale.ENGLISH);
		nF.setMaximumFractionDigits(3);
		nF.setGroupingUsed(false);
		nF.setRoundingMode(RoundingMode.HALF_UP);
		// If none of the three items is active, the input is left as it was. Example: a value of 4
		// with ITEM_FCLK2_5 gives 4000 / 32 = 125, shown as "125".
		if (this.samplingClock.isActive(IP1Constants.ITEM_FCLK2_0)) {
			this.getItem().setInput(nF.format(clock * 1000));
		} else if (this.samplingClock.isActive(IP1Constants.ITEM_FCLK2_3)) {
			this.getItem().setInput(nF.format(clock * 1000 / 8));
		} else if (this.samplingClock.isActive(IP1Constants.ITEM_FCLK2_5)) {
			this.getItem().setInput(nF.format(clock * 1000 / 32));
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// do nothing
	}

	@Override
	protected void calculateActualInput() {
		// do nothing
	}

}
