/*
 * Computes the comma-separated list of analog input pins in use. registerCalculateTriggers stores
 * four options in fields and registers each one as a trigger. calculateValue reads those fields,
 * so it relies on that setup having run first. The result is "-1" when the converter setting is
 * not "used" and "" when the selection count is negative. Otherwise it is ANI0 up to ANIn, with
 * AVREFP replacing ANI0 and AVREFM replacing ANI1 when the reference options select them.
 */
package com.velrator.cg.components.analog.ad.ip1.socket;

import com.velrator.cg.components.analog.ad.utils.ADBranchUtility;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class AdAdpcUsedpinSocket extends AbstractOutputSocketValueCalculator
{

    private IOption anlogSelect;
    private IOption convertorSetting;
    private IOption plus;
    private IOption reduce;
    private static final int NUM0 = 0;
    private static final String UNUSE = "-1";

    @Override
    protected void registerCalculateTriggers()
    {
        IAllocatableOptionSource optionSource = getOptions();
        this.anlogSelect = optionSource.getOption("aniAnalogInputSelection");
        this.convertorSetting = optionSource.getOption("adConvertorOperationSetting");
        this.plus = optionSource.getOption("vrefPlusSetting");
        this.reduce = optionSource.getOption("vrefReduceSetting");

        registerCalculateTrigger(anlogSelect);
        registerCalculateTrigger(convertorSetting);
        registerCalculateTrigger(plus);
        registerCalculateTrigger(reduce);
    }

    @Override
    protected void calculateValue()
    {
        boolean use = "used".equals(convertorSetting.getSelection().getId());

        ADBranchUtility.trueOrFalse(use).toDo(() ->
        {

            String select = this.anlogSelect.getSelection().getName();
            // The selection's display name, not its id, is converted to the highest index n.
            final int adpcInt = ADUtility.getSelectAmount(select);

            ADBranchUtility.trueOrFalse(adpcInt >= NUM0).toDo(() ->
            {
                String socket = "";
                StringBuilder builder = new StringBuilder();

                // Inclusive loop; for n = 2 it builds "ANI0,ANI1,ANI2".
                for (int i = 0; i <= adpcInt; i++)
                {
                    builder.append("ANI" + i);
                    // A comma follows every entry except the last.
                    ADBranchUtility.isTrue(i != adpcInt).toDo(() -> builder.append(","));
                }
                socket = builder.toString();

                if ("avrefp".equals(this.plus.getSelection().getId()))
                {
                    socket = socket.replace("ANI0", "AVREFP");
                }

                if ("avrefm".equals(this.reduce.getSelection().getId()))
                {
                    // replaceFirst changes only the earliest "ANI1", which is the ANI1 entry; when
                    // n is 0 there is none, so nothing changes. Example: n = 2 with both
                    // references set gives "AVREFP,AVREFM,ANI2".
                    socket = socket.replaceFirst("ANI1", "AVREFM");
                }

                setValue(socket);

            }, () -> setValue(""));
        }, () -> setValue(UNUSE));
    }
}
