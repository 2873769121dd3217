/*
 * Decides whether one conversion-time choice is available for the allocated AD block: it is
 * effective while AbstractAD.calculateConvertTime returns a non-empty string for the current
 * option source. registerConditionTriggers must run before calculateEffective, because it is the
 * only place that fills optionSource. It also subscribes the condition to seven selection options
 * and to the fCLK and VDDValue input sockets, so a change to any of them re-evaluates it.
 * initialize supplies which choice is tested.
 */
package com.velrator.cg.components.analog.ad.ip1.condition;

import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class ConversionTimeCondition extends AbstractComplexCondition {

    /**
     * Index of the conversion-time choice passed to calculateConvertTime, parsed from the
     * condition parameter.
     */
    int number;
    protected AbstractAD ad;
    protected AllocatableOptionSource optionSource;

    /* (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#initialize(java.lang.String)
     */
    @Override
    public void initialize(String parameter) {
        // A non-numeric parameter throws NumberFormatException here.
        number = Integer.valueOf(parameter);
    }

    /* (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {
        // Re-read on every evaluation; the cast fails if the allocatable is not an AbstractAD.
        ad = (AbstractAD) this.getAllocatalbe();
        String time = ad.calculateConvertTime(optionSource, number);
        // An empty result means no valid time exists for this choice under the present settings,
        // so the condition turns off.
        return !("".equals(time)); //$NON-NLS-1$
    }

    /* (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#registerConditionTriggers()
     */
    @Override
    protected void registerConditionTriggers() {
        optionSource = (AllocatableOptionSource) getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption resolutionSetting = optionSource.getOption("resolutionSetting"); //$NON-NLS-1$
        IOption vrefReduce = optionSource.getOption("vrefReduceSetting"); //$NON-NLS-1$
        IOption vrefPlus = optionSource.getOption("vrefPlusSetting"); //$NON-NLS-1$
        IOption triggerMode = optionSource.getOption("triggerModeSetting"); //$NON-NLS-1$
        IOption aniAnalogInput = optionSource.getOption("aniAnalogInputSelection"); //$NON-NLS-1$
        IOption adChannel = optionSource.getOption("adChannelSelection"); //$NON-NLS-1$
        IOption conversionTimeMode = optionSource.getOption("conversionTimeMode"); //$NON-NLS-1$
        InputSocket fclk = optionSource.getInputSocket("fCLK"); //$NON-NLS-1$
        InputSocket vddValue = optionSource.getInputSocket("VDDValue"); //$NON-NLS-1$
        registerSelectionTrigger(resolutionSetting);
        registerSelectionTrigger(vrefReduce);
        registerSelectionTrigger(vrefPlus);
        registerSelectionTrigger(triggerMode);
        registerSelectionTrigger(aniAnalogInput);
        registerSelectionTrigger(adChannel);
        registerSelectionTrigger(conversionTimeMode);
        registerConditionTrigger(fclk);
        registerConditionTrigger(vddValue);
    }

}
