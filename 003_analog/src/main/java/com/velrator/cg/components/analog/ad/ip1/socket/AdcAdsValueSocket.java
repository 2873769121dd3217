/*
 * Computes the selected A/D channel value as text. It is "-1" when the converter setting's id is
 * not "used". Otherwise it is ADUtility.getSelectValue applied to the channel option's display
 * name. Both options are registered as triggers, so the value is recalculated when either one
 * changes.
 */
package com.velrator.cg.components.analog.ad.ip1.socket;

import com.velrator.cg.components.analog.ad.utils.ADBranchUtility;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class AdcAdsValueSocket extends AbstractOutputSocketValueCalculator
{
    private IOption convertorSetting;
    private IOption channelSelect;
    private static final String UNUSE = "-1";

    @Override
    protected void registerCalculateTriggers()
    {
        IAllocatableOptionSource optionSource = getOptions();
        this.convertorSetting = optionSource.getOption("adConvertorOperationSetting");
        this.channelSelect = optionSource.getOption("adChannelSelection");

        registerCalculateTrigger(this.convertorSetting);
        registerCalculateTrigger(this.channelSelect);
    }

    @Override
    protected void calculateValue()
    {
        boolean use = "used".equals(convertorSetting.getSelection().getId());
        ADBranchUtility.trueOrFalse(use).toDo(() ->
        {
            // The display name, not the id, is what getSelectValue receives.
            String select = this.channelSelect.getSelection().getName();

            setValue(ADUtility.getSelectValue(select));
        }, () -> setValue(UNUSE));
    }
}
