/*
 * Fills an item's input text with the first comparator's sampling-clock value.
 * registerCalculateTriggers resolves the option source through the owning allocatable, fetches the
 * sampling-clock option and the fCLK socket, and registers both as triggers. calculateInput reads
 * both fields, so it depends on that setup. The clock value times 1000 is divided by 1, 8 or 32
 * according to which sampling-clock item is active, then formatted as text.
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
 * <p>This class is the calculator for the FclkText
 *
 *         </p>
 */
public class FclkTextCaculator extends AbstractItemValueCalculator {

	private IAllocatableOptionSource optSource;

	private IInputSocket inputClock;

	// The sampling clock option
	private IOption samplingClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Get the option source
		optSource = this.getItem().getOption().getPeers().getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		// Get the sampling clock option
		this.samplingClock = this.optSource.getOption(IP1Constants.IP1_SAMPINGCLOCK);
		this.registerCalculateTrigger(this.samplingClock);

		// Get the input socket
		this.inputClock = this.optSource.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		this.registerCalculateTrigger(this.inputClock);
	}

	@Override
	protected void calculateInput() {
		double clock = (double) this.inputClock.getValue();
		// Uses '.' as the separator, at most three fraction digits, half-up rounding and no
		// grouping. Example: 0.001 under ITEM_FCLK2_5 gives 0.03125, shown as "0.031".
		NumberFormat nF = NumberFormat.getInstance(Locale.ENGLISH);
		nF.setMaximumFractionDigits(3);
		nF.setGroupingUsed(false);
		nF.setRoundingMode(RoundingMode.HALF_UP);
		// The branch depends on the active item of the sampling-clock option. If none of the three
		// items is active, the input keeps its previous text. Example: a value of 1.5 with
		// ITEM_FCLK2_3 gives 1500 / 8 = 187.5, shown as "187.5".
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
