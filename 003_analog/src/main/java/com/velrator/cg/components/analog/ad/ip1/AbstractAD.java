/*
 * Base allocatable for an AD converter: it supplies fixed identity strings, masks entries of the
 * analog-input and channel-selection options, and builds the conversion-time text.
 * calculateConvertTime combines four helpers: getConvertTime, getConvertWaitTime,
 * getConvertDefineTime and calculateConversionTimeRange. Each helper reads the current selections
 * (resolution, conversion-time mode, trigger mode, reference voltage, channel) and the fCLK and
 * VDDValue input sockets from the same option source, so results follow whatever is selected at
 * call time. Subclasses must provide the tag map. The problem-checker hook returns an
 * AdConverterProblemChecker, and callSuperProblemChecker still reaches the parent's checker.
 */
package com.velrator.cg.components.analog.ad.ip1;

import com.velrator.cg.components.analog.ad.ip1.entity.ConversionTimeRange;
import com.velrator.cg.components.analog.ad.ip1.entity.ConvertTime;
import com.velrator.cg.components.analog.ad.ip1.problem.AdConverterProblemChecker;
import com.velrator.cg.components.analog.ad.utils.ADBranchUtility;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractAD extends EditorGeneratedAllcatable {

    /**
     * "(x/fCLK)"
     */
    protected static final String XFCLK = "(x/fCLK)";

    /**
     * "x"
     */
    protected static final String X = "x";

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        // The id, name, type and mapping key all return the same "ADC" string; subclasses may
        // override any of them separately.
        return "ADC";
    }

    /**
     * Gets name.
     * 
     * @return the name
     */
    public String getName() {
        return "ADC";
    }

    /**
     * Gets type.
     * 
     * @return type
     */
    public String getType() {
        return "ADC";
    }

    /**
     * Gets setting id.
     * 
     * @return the setting id
     */
    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.ad.ip1";
    }

    /**
     * Gets mapping key.
     * 
     * @return the mapping key
     */
    public String getMappingKey() {
        return "ADC";
    }

    /**
     * Gets fclk max.
     * 
     * @return the fclk max
     */
    public double getFclkMax() {
        // Fixed fCLK upper bound handed to callers; the value carries no unit here, so callers
        // must apply the unit they expect.
        return 32.0;
    }

    /**
     * Gets tag map.
     * 
     * @return the tag map
     */
    public abstract Map<String, String> getTagMap();

    /**
     * Masks ANI analog input.
     * 
     * @param optionSource
     *            the option source
     * @param adChannel
     *            the adchannel
     */
    protected void maskAniAnlogInput(AllocatableOptionSource optionSource, int adChannel) {
        // Masks items whose id is "ani0" plus i for every i from adChannel up to 14, then selects
        // the item just below the first masked one. For example, adChannel 5 masks ani05 to ani09
        // and then the ids ani010 to ani014 (plain concatenation), and selects ani04. Each built
        // id must exist, because getItem's result is used directly.
        Option analog = optionSource.getOption("aniAnalogInputSelection");
        // For Analog Input Selection
        for (int i = adChannel; i < 15; i++) {
            Item item = analog.getItem("ani0" + i);
            item.setMasked(true);
        }
        analog.setSelection("ani0" + (adChannel - 1));
    }

    /**
     * Masks ADChannel selection.
     * 
     * @param optionSource
     *            the option source
     * @param adChannel
     *            the AD channel
     * @param minSelect
     *            the min Select
     * @param maxSelect
     *            the max Select
     */
    protected void maskADChannelSelection(AllocatableOptionSource optionSource, int adChannel, int minSelect,
            int maxSelect) {
        // Masks four groups of adChannelSelection items. The first covers Value ids adChannel to
        // 14, the second Value16 up to minSelect-1, and the third maxSelect to Value26. The fourth
        // covers "Values" ids made of i-3 followed by i, for i from adChannel to 14. With
        // adChannel 12, minSelect 18 and maxSelect 24 this masks Value12 to Value14, Value16 and
        // Value17, Value24 to Value26, and Values912, Values1013 and Values1114. Value15 is
        // outside every loop, so it is never masked here.
        Option select = optionSource.getOption("adChannelSelection");
        // for ADChannel Selection
        for (int i = adChannel; i < 15; i++) {
            Item item = select.getItem("adChannelSelectionValue" + i);
            item.setMasked(true);
        }
        // for ADChannel Selection
        for (int i = 16; i < minSelect; i++) {
            Item item = select.getItem("adChannelSelectionValue" + i);
            item.setMasked(true);
        }
        for (int i = maxSelect; i < 27; i++) {
            Item item = select.getItem("adChannelSelectionValue" + i);
            item.setMasked(true);
        }

        // for ADChannel Selection
        for (int i = adChannel; i < 15; i++) {
            Item item =
                select.getItem("adChannelSelectionValues" + (i - 3) + i);
            item.setMasked(true);
        }
    }

    /**
     * Calculates the conversion time text.
     * 
     * @param optionSource
     *            the option source
     * @param turn
     *            the select turn of adChannelSelection
     * @return the string of convertTime
     */
    public String calculateConvertTime(AllocatableOptionSource optionSource, int turn) {
        double convertTime = getConvertTime(optionSource, turn);
        double waitTime = getConvertWaitTime(optionSource, turn);
        int defineTime = getConvertDefineTime(optionSource, turn);
        ConversionTimeRange range = calculateConversionTimeRange(optionSource);
        // The range is checked against the conversion time alone; the wait time is added only
        // after the check passes. A define count of zero, meaning no matching resolution or mode,
        // also yields the empty string.
        if (convertTime >= range.getConvertMin() && convertTime <= range.getConvertMax() && defineTime > 0) {
            convertTime = convertTime + waitTime;
            // The sum is rounded half-up to five decimals, trailing zeros are stripped, and
            // "(N/fCLK)" is appended with N set to the define count. For example, 2.5 plus 0.25
            // with a count of 44 gives "2.75(44/fCLK)".
            BigDecimal decimal = BigDecimal.valueOf(convertTime).setScale(5, RoundingMode.HALF_UP);
            String valueString = decimal.stripTrailingZeros().toPlainString();
            return valueString + XFCLK.replace(X, String.valueOf(defineTime));
        }
        return "";
    }

    /**
     * Calculates conversion time range.
     * 
     * @param optionSource
     *            the option source
     * @return ConversionTimeRange
     */
    protected ConversionTimeRange calculateConversionTimeRange(AllocatableOptionSource optionSource) {
        // Bounds that no branch below sets keep whatever a new ConversionTimeRange starts with.
        ConversionTimeRange range = new ConversionTimeRange();
        double vddValue = (double) optionSource.getInputSocket("VDDValue").getValue();
        IOption vrefPlus = optionSource.getOption("vrefPlusSetting");
        boolean isVDD = "vdd".equals(vrefPlus.getSelection().getId());
        boolean isAVREFP = "avrefp".equals(vrefPlus.getSelection().getId());
        boolean isIRV = "internalReferenceVoltage"
            .equals(vrefPlus.getSelection().getId());
        IOption adChannel = optionSource.getOption("adChannelSelection");
        boolean isEmpty = optionIsEmpty(optionSource);
        boolean isTemperature = "adChannelSelectionValueTemperature"
            .equals(adChannel.getSelection().getId());
        boolean isInternal =
            "adChannelSelectionValueInternal".equals(adChannel.getSelection().getId());
        // This block runs for the VDD or AVREFP reference, and VDDValue is checked from the
        // highest band down. At 3.6 or more, and at 2.7 or more, only the maximum is fixed unless
        // optionIsEmpty is false; in that case the minimum is also set, higher for the temperature
        // or internal channel. A VDDValue below 1.6 sets neither bound.
        ADBranchUtility.isTrue(isVDD || isAVREFP).toDo(() -> {
            if (vddValue >= 3.6) {
                if (!isEmpty) {
                    ADBranchUtility.trueOrFalse(isTemperature || isInternal)
                        .toDo(() -> range.setConvertMin(2.375),
                            () -> range.setConvertMin(2.125));
                }
                range.setConvertMax(39.0);
            } else if (vddValue >= 2.7) {

                if (!isEmpty) {
                    ADBranchUtility.trueOrFalse(isTemperature || isInternal)
                        .toDo(() -> range.setConvertMin(3.5625),
                            () -> range.setConvertMin(3.1875));
                }
                range.setConvertMax(39.0);
            } else if (vddValue >= 1.8) {
                range.setConvertMin(17.0);
                range.setConvertMax(39.0);
            } else if (vddValue >= 1.6) {
                range.setConvertMin(57.0);
                range.setConvertMax(95.0);
            }
        });
        // The reference selection has a single id, so this block never overlaps the one above.
        // With the internal reference and VDDValue below 2.4, no bound is set.
        ADBranchUtility.isTrue(isIRV && vddValue >= 2.4).toDo(() -> {
            range.setConvertMin(17.0);
            range.setConvertMax(39.0);
        });
        return range;
    }

    /**
     * Determines is option empty.
     * 
     * @param optionSource
     *            the option source
     * @return if not isEmpty， false， else true
     */
    protected boolean optionIsEmpty(AllocatableOptionSource optionSource) {
        // Returns true only when both tests pass. The operation mode must be continuous scan or
        // one-shot scan. The analog-input selection must be ani00, ani01, ani02 or allDigital, or
        // else ani03 with avrefp, or ani04 with both avrefp and avrefm. Because && binds tighter
        // than ||, the reference tests apply only to ani03 and ani04.
        IOption operationMode = optionSource.getOption("operationModeSetting");
        AtomicBoolean modeOk = new AtomicBoolean(false);
        ADBranchUtility.isTrue(
            "continuousScanMode".equals(operationMode.getSelection().getId())
                || "oneShotScanMode".equals(operationMode.getSelection().getId()))
            .toDo(() -> modeOk.set(true));
        IOption aniAnalogInput = optionSource.getOption("aniAnalogInputSelection");
        IOption vrefReduce = optionSource.getOption("vrefReduceSetting");
        IOption vrefPlus = optionSource.getOption("vrefPlusSetting");

        AtomicBoolean aniOk = new AtomicBoolean(false);
        ADBranchUtility.isTrue(
            "ani00".equals(aniAnalogInput.getSelection().getId())
                || "ani01".equals(aniAnalogInput.getSelection().getId())
                || "ani02".equals(aniAnalogInput.getSelection().getId())
                || "allDigital".equals(aniAnalogInput.getSelection().getId())
                || "ani03".equals(aniAnalogInput.getSelection().getId())
                    && "avrefp".equals(vrefPlus.getSelection().getId())
                || "ani04".equals(aniAnalogInput.getSelection().getId())
                    && "avrefp".equals(vrefPlus.getSelection().getId())
                    && "avrefm".equals(vrefReduce.getSelection().getId()))
            .toDo(() -> aniOk.set(true));
        if (modeOk.get() && aniOk.get()) {
            return true;
        }
        return false;
    }

    /**
     * Gets convert time.
     * 
     * @param optionSource
     *            the option source
     * @param turn
     *            the turn
     * @return converTime the converTime
     */
    protected double getConvertTime(AllocatableOptionSource optionSource, int turn) {
        // Perform the calculations
        double converTime = 0;
        // The conversion count for this turn comes from the ConvertTime table that matches the
        // resolution, divided by fCLK to five decimals. Normal1 and lowVoltage1 share table 1, and
        // normal2 and lowVoltage2 share table 2. Any other resolution or mode leaves the result at
        // 0.
        double fclk = (double) optionSource.getInputSocket("fCLK").getValue();
        IOption resolutionSetting = optionSource.getOption("resolutionSetting");
        boolean is8Bit = "eightBit".equals(resolutionSetting.getSelection().getId());
        boolean is10Bit = "tenBit".equals(resolutionSetting.getSelection().getId());
        IOption conversionTimeMode = optionSource.getOption("conversionTimeMode");
        boolean isNormal1 =
            "normal1".equals(conversionTimeMode.getSelection().getId());
        boolean isNormal2 =
            "normal2".equals(conversionTimeMode.getSelection().getId());
        boolean isLowVoltage1 =
            "lowVoltage1".equals(conversionTimeMode.getSelection().getId());
        boolean isLowVoltage2 =
            "lowVoltage2".equals(conversionTimeMode.getSelection().getId());
        if (is10Bit) {
            if (isNormal1 || isLowVoltage1) {
                converTime = ADUtility.divide(ConvertTime.getTime10Bit1(turn), fclk, 5);
            } else if (isNormal2 || isLowVoltage2) {
                converTime = ADUtility.divide(ConvertTime.getTime10Bit2(turn), fclk, 5);
            }
        } else if (is8Bit) {
            if (isNormal1 || isLowVoltage1) {
                converTime = ADUtility.divide(ConvertTime.getTime8Bit1(turn), fclk, 5);
            } else if (isNormal2 || isLowVoltage2) {
                converTime = ADUtility.divide(ConvertTime.getTime8Bit2(turn), fclk, 5);
            }
        }
        return converTime;
    }

    /**
     * Gets convert wait time.
     * 
     * @param optionSource
     *            the option source
     * @param turn
     *            the turn
     * @return converWaitTime the converWaitTime
     */
    protected double getConvertWaitTime(AllocatableOptionSource optionSource, int turn) {
        // Perform the calculations
        double waitTime = 0;
        // A wait time exists only in hardware-trigger wait mode. Both normal modes use the
        // standard wait count and both low-voltage modes use the low-voltage count, each divided
        // by fCLK. Otherwise the result stays 0, so calculateConvertTime adds nothing.
        double fclk = (double) optionSource.getInputSocket("fCLK").getValue();

        IOption triggerMode = optionSource.getOption("triggerModeSetting");
        boolean isWaitMode = "hardwareTriggerWaitMode"
            .equals(triggerMode.getSelection().getId());
        IOption conversionTimeMode = optionSource.getOption("conversionTimeMode");
        boolean isNormal1 =
            "normal1".equals(conversionTimeMode.getSelection().getId());
        boolean isNormal2 =
            "normal2".equals(conversionTimeMode.getSelection().getId());
        boolean isLowVoltage1 =
            "lowVoltage1".equals(conversionTimeMode.getSelection().getId());
        boolean isLowVoltage2 =
            "lowVoltage2".equals(conversionTimeMode.getSelection().getId());
        if (isWaitMode) {
            if (isNormal1 || isNormal2) {
                waitTime = ADUtility.divide(ConvertTime.getStandardWait(turn), fclk, 5);
            } else if (isLowVoltage1 || isLowVoltage2) {
                waitTime = ADUtility.divide(ConvertTime.getLowVoltageWait(turn), fclk, 5);
            }
        }
        return waitTime;
    }

    /**
     * Gets ConvertDefine time.
     * 
     * @param optionSource
     *            the option source
     * @param turn
     *            the turn
     * @return defineTime the define time
     */
    protected int getConvertDefineTime(AllocatableOptionSource optionSource, int turn) {
        // Perform the calculations
        AtomicReference<Integer> defineTime = new AtomicReference<Integer>(0);
        // Builds the integer clock count that matches getConvertTime plus getConvertWaitTime
        // before division by fCLK; calculateConvertTime prints it as the fCLK multiplier. The
        // AtomicReference lets the lambdas below update a local value. For example, a table count
        // of 64 and a standard wait of 8 gives 72.
        IOption resolutionSetting = optionSource.getOption("resolutionSetting");
        boolean is8Bit = "eightBit".equals(resolutionSetting.getSelection().getId());
        boolean is10Bit = "tenBit".equals(resolutionSetting.getSelection().getId());
        // the conversionTimeMode
        IOption conversionTimeMode = optionSource.getOption("conversionTimeMode");
        boolean isNormal1 =
            "normal1".equals(conversionTimeMode.getSelection().getId());
        boolean isNormal2 =
            "normal2".equals(conversionTimeMode.getSelection().getId());
        boolean isLowVoltage1 =
            "lowVoltage1".equals(conversionTimeMode.getSelection().getId());
        boolean isLowVoltage2 =
            "lowVoltage2".equals(conversionTimeMode.getSelection().getId());
        IOption triggerMode = optionSource.getOption("triggerModeSetting");
        boolean isWaitMode = "hardwareTriggerWaitMode"
            .equals(triggerMode.getSelection().getId());

        ADBranchUtility.isTrue(is10Bit).toDo(() -> {
            ADBranchUtility.isTrue(isNormal1 || isLowVoltage1)
                .toDo(() -> defineTime.set(ConvertTime.getTime10Bit1(turn)));
            ADBranchUtility.isTrue(isNormal2 || isLowVoltage2)
                .toDo(() -> defineTime.set(ConvertTime.getTime10Bit2(turn)));
        });
        ADBranchUtility.isTrue(is8Bit).toDo(() -> {
            ADBranchUtility.isTrue(isNormal1 || isLowVoltage1)
                .toDo(() -> defineTime.set(ConvertTime.getTime8Bit1(turn)));
            ADBranchUtility.isTrue(isNormal2 || isLowVoltage2)
                .toDo(() -> defineTime.set(ConvertTime.getTime8Bit2(turn)));
        });
        // The wait count is added to the base count, so this block has to run after the resolution
        // blocks above have set it.
        ADBranchUtility.isTrue(isWaitMode).toDo(() -> {
            ADBranchUtility.isTrue(isNormal1 || isNormal2)
                .toDo(() -> defineTime.set(defineTime.get() + (ConvertTime.getStandardWait(turn))));
            ADBranchUtility.isTrue(isLowVoltage1 || isLowVoltage2)
                .toDo(() -> defineTime.set(defineTime.get() + (ConvertTime.getLowVoltageWait(turn))));
        });

        return defineTime.get();
    }

    /**
     * Initializes inuseCalculator.
     * 
     * @return the IAllocatableInuseCalculator
     */
    protected IAllocatableInuseCalculator initializeInuseCalculator() {
        // The anonymous calculator registers the "unused" selection of adConvertorOperationSetting
        // through addUnuseItem.
        return new AbstractAllocatableInuseCalculator(this) {
            /**
             * Adds unuedItems.
             */
            protected void addUnuedItems() {
                addUnuseItem("adConvertorOperationSetting", "unused");
            }
        };
    }

    /**
     * Initializes the problem checker.
     * 
     * @return the AbstractAllocatableProblemChecker
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        // The parent's checker is built and its result discarded; the AD-specific checker is
        // returned in its place.
        super.initializeProblemChecker();
        return new AdConverterProblemChecker(this);
    }

    /**
     * Calls the super initialize problem checker method.
     * 
     * @return the problem checker
     */
    protected AbstractAllocatableProblemChecker callSuperProblemChecker() {
        // Because initializeProblemChecker is overridden, this method is the route by which this
        // class or a subclass still gets the parent's checker.
        return super.initializeProblemChecker();
    }

}
