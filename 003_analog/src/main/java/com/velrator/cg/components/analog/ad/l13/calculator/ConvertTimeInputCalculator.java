package com.velrator.cg.components.analog.ad.l13.calculator;

import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Option;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Keeps this item's input equal to the time (us) of the item selected in conversionTime, recalculated
 * whenever any A/D setting it depends on changes.
 */
public class ConvertTimeInputCalculator extends AbstractItemValueCalculator
{
    protected Option ct;
    protected AllocatableOptionSource optionSource;
    
    // set the time of the selected conversion time, as ConvesionTimeCalculatorL13 names it, as
    // this item's input; it is computed here, since that calculator may run after this one (the
    // listeners of an option or socket run in no set order)
    protected void calculateInput()
    {
        String timeText = ((AbstractAD) optionSource.getAllocatable()).calculateConvertTime(optionSource,
            (int) ct.getSelection().getValue());
        if (!timeText.equals("")) {
            double time = Double.parseDouble(timeText.substring(0, timeText.indexOf("(")));
            getItem().setInput(BigDecimal.valueOf(time).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros()
                .toPlainString());
        }
    }

    // recalculate when ct or any of the calculation parameters changes
    @Override
    protected void registerCalculateTriggers()
    {
        // Peers must be an AllocatableOptionSource, or this cast throws; registerCalculateTriggers
        // has to run before calculateInput, since it is what assigns ct and optionSource.
        optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
        ct 			= optionSource.getOption("conversionTime");
        IOption resolutionSetting = optionSource.getOption("resolutionSetting");
        IOption vrefReduce        = optionSource.getOption("vrefReduceSetting");
        IOption vrefPlus          = optionSource.getOption("vrefPlusSetting");
        IOption triggerMode       = optionSource.getOption("triggerModeSetting");
        IOption aniAnalogInput    = optionSource.getOption("aniAnalogInputSelection");
        IOption adChannel         = optionSource.getOption("adChannelSelection");
        IOption conversionTimeMode= optionSource.getOption("conversionTimeMode");
        InputSocket fclk		  = optionSource.getInputSocket("fCLK");
        InputSocket vddValue      = optionSource.getInputSocket("VDDValue");
        // Each option and socket registered here reruns the calculation when it changes; any new
        // input the conversion time depends on needs its own trigger.
        registerCalculateTrigger(resolutionSetting);
        registerCalculateTrigger(vrefReduce);
        registerCalculateTrigger(vrefPlus);
        registerCalculateTrigger(triggerMode);
        registerCalculateTrigger(aniAnalogInput);
        registerCalculateTrigger(adChannel);
        registerCalculateTrigger(conversionTimeMode);
        registerCalculateTrigger(fclk);
        registerCalculateTrigger(vddValue);
        // ct is registered too, so picking a different conversion time refreshes this item's input
        // at once.
        registerCalculateTrigger(ct);
    }

    /**
     * Left empty on purpose: this item has no actual input or register value of its own.
     */
    protected void calculateActualInput()
    {

    }

    protected void calculateRegisterValue()
    {

    }
}
