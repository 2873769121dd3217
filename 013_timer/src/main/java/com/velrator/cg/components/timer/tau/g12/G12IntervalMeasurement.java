/*
 * Narrows the options, pins, pin conflicts and tags of interval measurement according to the
 * device pin count and this channel's LEVEL0 (unit) and LEVEL1 (channel) ids. Each hook reads all
 * three values again. In the option, pin and conflict hooks only one pair keeps its input source:
 * unit 0 channel 1 for 20 or 24 pins, and unit 0 channel 5 for every other count. That pair gets a
 * pin tied to the TI input and the "InputpinTI" conflict. Every other channel loses the whole
 * InputSource option and keeps only "Inputpin".
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.SelectionCondition;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.g12.ui.G12IntervalMeasurementSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalMeasurement;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

public class G12IntervalMeasurement extends AbstractIntervalMeasurement {
	public G12IntervalMeasurement(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.internalMeasurement";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12IntervalMeasurementSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass setup runs first, and the masking below then adjusts the same option
		// source.
		super.initializeOptionSource(optionSource);
		maskInputSource(optionSource);
	}

	/**
	 * On the channel that keeps InputSource, FSUB and ELC are masked. In the default branch, when
	 * pior0 is anything but "1" (null included), TI is masked as well and FIL becomes the default.
	 * Example: 30 pins, unit "0", channel "5", pior "0" and a current TI selection ends with FIL
	 * selected.
	 */
	private void maskInputSource(AllocatableOptionSource optionSource) {
		int pinCount = TimerUtility.getPinCount(getProject());
		String unit = this.getChannel(ChannelLevel.LEVEL0);
		String channel = this.getChannel(ChannelLevel.LEVEL1);
		AbstractTAU tau = ((AbstractTAU) this.getParent());
		String pior = tau.getPIOR("pior0");

		switch (pinCount) {
		case 20:
		case 24:
			if (unit.equals("0") && channel.equals("1")) {
				optionSource.getAnyOption("InputSource").getAnyItem("FSUB").setMasked(true);
				optionSource.getAnyOption("InputSource").getAnyItem("ELC").setMasked(true);
			} else {
				// Mask all InputSource
				optionSource.getAnyOption("InputSource").setMasked(true);
				// With InputSource masked, both dependent options get a TrueCondition in place of
				// whatever condition they had.
				optionSource.getAnyOption("IntervalRange").setCondition(new TrueCondition());
				optionSource.getAnyOption("NoiseFilterEnable").setCondition(new TrueCondition());
			}
			break;
		default:
			if (unit.equals("0") && channel.equals("5")) {
				optionSource.getAnyOption("InputSource").getAnyItem("FSUB").setMasked(true);
				optionSource.getAnyOption("InputSource").getAnyItem("ELC").setMasked(true);
				if (!"1".equals(pior)) {
					if (optionSource.getAnyOption("InputSource").getSelection().getId().equals("TI")) {
						// The selection moves before TI is masked below, so a stored TI choice is
						// not left on a masked item.
						optionSource.getAnyOption("InputSource").setSelection("FIL");
					}
					optionSource.getAnyOption("InputSource").setDefaultSelection("FIL");
					optionSource.getAnyOption("InputSource").getAnyItem("TI").setMasked(true);
				}
			} else {
				// Mask all InputSource
				optionSource.getAnyOption("InputSource").setMasked(true);
				optionSource.getAnyOption("IntervalRange").setCondition(new TrueCondition());
				optionSource.getAnyOption("NoiseFilterEnable").setCondition(new TrueCondition());
			}
			break;
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Starts masked; only the unit and channel pair picked by the pin count clears it.
		boolean maskedPin = true;
		int pinCount = TimerUtility.getPinCount(getProject());
		String unit = this.getChannel(ChannelLevel.LEVEL0);
		String channel = this.getChannel(ChannelLevel.LEVEL1);

		switch (pinCount) {
		case 20:
		case 24:
			if (unit.equals("0") && channel.equals("1")) {
				maskedPin = false;
			}
			break;
		default:
			if (unit.equals("0") && channel.equals("5")) {
				maskedPin = false;
			}
			break;
		}
		// The condition is set before the superclass call, so the binding it receives already
		// depends on InputSource being TI. Masked channels pass the binding on unchanged.
		if (!maskedPin) {
			binding.setCondition(new SelectionCondition("InputSource", "TI"));
		}
		super.initializePin(pinSource, binding);
	}

	/**
	 * Uses the same pin-count test as initializePin. Each call adds the given binding only if its
	 * id is "Inputpin" on a masked channel or "InputpinTI" on the open one. Any other id is
	 * dropped, since nothing here calls the superclass.
	 */
	protected void initializePinConflict(AllocatableConflictSource conflictSource,
			IPinConflictBinding pinConflictBinding) {
		boolean maskedPin = true;
		int pinCount = TimerUtility.getPinCount(getProject());
		String unit = this.getChannel(ChannelLevel.LEVEL0);
		String channel = this.getChannel(ChannelLevel.LEVEL1);

		switch (pinCount) {
		case 20:
		case 24:
			if (unit.equals("0") && channel.equals("1")) {
				maskedPin = false;
			}
			break;
		default:
			if (unit.equals("0") && channel.equals("5")) {
				maskedPin = false;
			}
			break;
		}

		if (maskedPin) {
			if (pinConflictBinding.getId().equals("Inputpin")) {
				conflictSource.addPinConflictBinding(pinConflictBinding);
			}
		} else {
			if (pinConflictBinding.getId().equals("InputpinTI")) {
				conflictSource.addPinConflictBinding(pinConflictBinding);
			}
		}
	}

	/**
	 * Filters only ids starting with TAU_INPUT_SOURCE, and every other tag is added. For 20 or 24
	 * pins they are kept only on unit 0 channel 1, minus the CH5, SOURCE0 and SOURCE1 prefixes.
	 * For 30 pins they are kept only on unit 0 channel 5, minus the CH1, SOURCE0 and SOURCE1
	 * prefixes. Other counts keep them all.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		int pinCount = TimerUtility.getPinCount(getProject());
		String unit = this.getChannel(ChannelLevel.LEVEL0);
		String channel = this.getChannel(ChannelLevel.LEVEL1);

		if (binding.getId().startsWith("TAU_INPUT_SOURCE")) {
			switch (pinCount) {
			case 20:
			case 24:
				if (!unit.equals("0") || !channel.equals("1") 
						|| binding.getId().startsWith("TAU_INPUT_SOURCE_CH5")
						|| binding.getId().startsWith("TAU_INPUT_SOURCE0") 
						|| binding.getId().startsWith("TAU_INPUT_SOURCE1")) {
					return;
				}
				break;
			case 30:
				if (!unit.equals("0") || !channel.equals("5") 
						|| binding.getId().startsWith("TAU_INPUT_SOURCE_CH1")
						|| binding.getId().startsWith("TAU_INPUT_SOURCE0") 
						|| binding.getId().startsWith("TAU_INPUT_SOURCE1")) {
					return;
				}
				break;
			default:
				break;
			}
		}
		
		tagSource.addBinding(binding);
	}
}
