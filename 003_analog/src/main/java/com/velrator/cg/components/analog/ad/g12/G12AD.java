/*
 * A/D converter component for the RL78G12. It sets up options from the pin-count data in
 * G12ADInfo, restricts the hardware trigger choices and attaches conversion-time checkers. It also
 * formats conversion times, supplies template tags from G12ADInfo and registers
 * G12G13G14PinConflictBinding for pin conflicts. Device facts come from G12ADInfo on each call and
 * are not cached.
 */
package com.velrator.cg.components.analog.ad.g12;

import com.velrator.cg.components.analog.ad.G12G13G14PinConflictBinding;
import com.velrator.cg.components.analog.ad.g12.ui.G12ADCompositeSourece;
import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.analog.ad.ip1.entity.ConversionTimeRange;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.issue.ConvertTimeIssueChecker;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.StaticItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class G12AD extends AbstractAD {
	
	private static final double NUM1_8 = 1.8d;
	
	private static final double NUM57 = 57d;
	
	private static final double NUM95 = 95d;

	private static final int NUM0 = 0;
	private static final int NUM5 = 5;
	private static final double NUM24 = 24d;

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.ad.g12";
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.ad.ip1.g12";
	}

	/**
	 * Relies on G12ADInfo for channel count and selection limits. It assumes the options
	 * "conversionTimeMode", "conversionTime" and "aniAnalogInputSelection" exist and that their
	 * items are StaticItem, otherwise the calls or casts fail.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		G12ADInfo info = new G12ADInfo();
		DeviceInfo deviceInfo = info.getDeviceInfo(this);
		
		maskTriggerModeComboG12(optionSource);

		maskAniAnlogInput(optionSource, deviceInfo.getAdChannel());
		maskADChannelSelection(optionSource, deviceInfo.getAdChannel(), deviceInfo.getMinSelect(),
				deviceInfo.getMaxSelect());

		Option modeOption = optionSource.getOption("conversionTimeMode");
		Option ctOption = optionSource.getOption("conversionTime");
		Option aniSelect = optionSource.getOption("aniAnalogInputSelection");
		aniSelect.setName(deviceInfo.getAniComboText());

		// Every item of both the mode option and the time option gets its own checker, and each
		// checker watches the conversion-time option.
		modeOption.getItems().forEach(i -> {
			StaticItem item = (StaticItem) i;
			ConvertTimeIssueChecker checker = new ConvertTimeIssueChecker(ctOption);
			item.setIssueChecker(checker);
		});

		ctOption.getItems().forEach(i -> {
			StaticItem item = (StaticItem) i;
			ConvertTimeIssueChecker checker = new ConvertTimeIssueChecker(ctOption);
			item.setIssueChecker(checker);
		});
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
	  return new G12ADCompositeSourece(this);
	}


	/**
	 * Preselects inttm01 and masks every trigger item except intit and inttm01, leaving only those
	 * two choices.
	 */
	protected void maskTriggerModeComboG12(AllocatableOptionSource optionSource) {
		Option triggerMode = optionSource.getOption("hardwareTimeTriggerSignal");
		triggerMode.setSelection("inttm01");
		triggerMode.getItems().forEach(x -> {
			if (!("intit".equals(x.getId()) || "inttm01".equals(x.getId()))) {
				Item item = (Item) x;
				item.setMasked(true);
			}
		});
	}

	/**
	 * Returns the text "total(n/fCLK)" when a time qualifies, and otherwise an empty string. A
	 * time qualifies in two cases: it lies within the device range, or VDD is 1.8 without the
	 * internal reference and the time is between 57 and 95. In both cases defineTime must be
	 * positive.
	 */
	@Override
	public String calculateConvertTime(AllocatableOptionSource optionSource, int index) {
		double convertTime = getConvertTime(optionSource, index);

		double waitTime = getConvertWaitTime(optionSource, index);

		int defineTime = getConvertDefineTime(optionSource, index);

		ConversionTimeRange range = this.calculateConversionTimeRange(optionSource);
		if (convertTime >= range.getConvertMin() && convertTime <= range.getConvertMax() && defineTime > NUM0) {
			BigDecimal ctBig = BigDecimal.valueOf(convertTime).add(BigDecimal.valueOf(waitTime));
			ctBig = ctBig.setScale(NUM5, RoundingMode.HALF_UP);
			// Example: convertTime 19, waitTime 2, defineTime 44 gives 21.00000 after setScale,
			// "21" after stripping zeros, and the result "21(44/fCLK)". Only the lowercase x in
			// the pattern is replaced.
			return ctBig.stripTrailingZeros().toPlainString() + "(x/fCLK)".replace("x", String.valueOf(defineTime));
		}

		// The VDDValue socket must hold a non-null Double, or the unboxing cast throws. The bit
		// comparison matches only an exact 1.8.
		double vddValue = (Double) optionSource.getInputSocket("VDDValue").getValue();
		IOption vrefPlus = optionSource.getOption("vrefPlusSetting");
		boolean isIRV = "internalReferenceVoltage".equals(vrefPlus.getSelection().getId());
		if (!isIRV && Double.doubleToLongBits(vddValue) == Double.doubleToLongBits(NUM1_8) && convertTime >= NUM57
				&& convertTime <= NUM95 && defineTime > NUM0) {
			BigDecimal ctBig = BigDecimal.valueOf(convertTime).add(BigDecimal.valueOf(waitTime));
			ctBig = ctBig.setScale(NUM5, RoundingMode.HALF_UP);
			return ctBig.stripTrailingZeros().toPlainString() + "(x/fCLK)".replace("x", String.valueOf(defineTime));
		}

		return "";

	}

	@Override
	public double getFclkMax() {
		return NUM24;
	}
	
	@Override
	public Map<String, String> getTagMap(){
		G12ADInfo info = new G12ADInfo();
		return info.getTagInfo(this);
	}
	
	/**
	 * The incoming binding must be a PinConflictBinding for the cast to work. Its id, options and
	 * pin ids are copied into the G12-specific subclass, and that copy is what gets registered.
	 */
	protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding) {
		PinConflictBinding pinConflictBindingTmp = (PinConflictBinding)pinConflictBinding;
		G12G13G14PinConflictBinding pinConflict = new G12G13G14PinConflictBinding(pinConflictBindingTmp.getId(), pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
		conflictSource.addPinConflictBinding(pinConflict);
	}
}
