/*
 * Computes the number from the analog-input selection as an integer. It is -1 when the converter
 * setting's id is not "used"; otherwise it is ADUtility.getSelectAmount of the selection's display
 * name. Unlike the other sockets here, both results are int values rather than strings.
 */
package com.velrator.cg.components.analog.ad.ip1.socket;

import com.velrator.cg.components.analog.ad.utils.ADBranchUtility;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class AdpcAdSocket extends AbstractOutputSocketValueCalculator
{
    private IOption anlogSelect;
    private IOption convertorSetting;

    private static final int UNUSE = -1;

    @Override
    protected void registerCalculateTriggers()
    {
        IAllocatableOptionSource optionSource = getOptions();

        this.anlogSelect = optionSource.getOption("aniAnalogInputSelection");
        this.convertorSetting = optionSource.getOption("adConvertorOperationSetting");
        
        registerCalculateTrigger(this.anlogSelect);
        registerCalculateTrigger(this.convertorSetting);
    }

    @Override
    protected void calculateValue()
    {
        boolean use = "used".equals(convertorSetting.getSelection().getId());

        ADBranchUtility.trueOrFalse(use).toDo(() ->
        {

            String select = this.anlogSelect.getSelection().getName();

            // The raw amount is written directly, whereas AdAdpcUsedpinSocket expands the same
            // amount, e.g. 2, into "ANI0,ANI1,ANI2".
            setValue(ADUtility.getSelectAmount(select));

        }, () -> setValue(UNUSE));
    }

}
