package com.velrator.cg.components.dtc.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;

/**
 *  Implemented IF logic:<br>
 *  Effective if this is the first channel or the previous channel's
 *  chain transfer option is set to "Disable".
 */
public class CountInputCondition extends AbstractComplexCondition
{
    /** The control. */
    protected IOption control;

    /**
     * Channel number text read from the allocatable during registerConditionTriggers;
     * calculateEffective parses it, so triggers must be registered before effectiveness is
     * calculated.
     */
    private String num;

    /* (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#
     *      calculateEffective() */
    @Override
    protected boolean calculateEffective()
    {
        // Channel 0 has no previous channel, so it is always effective; control is never assigned
        // for it and must not be read.
        if (Integer.parseInt(num) == 0)
        {
            return true;
        }
        // Only the exact id "Disable" counts; any other selection id makes the condition
        // ineffective.
        return control.getSelection().getId().equals("Disable");
    }

    /* Create listener on changes to enabled flag of the target option */
    /**
     * Enable listener.
     */
    private IOptionEnableListener enableListener = event -> setEffective(calculateEffective());

    /* (non-Javadoc)
     *
     * @see com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#
     *      registerConditionTriggers() */
    @Override
    public void registerConditionTriggers()
    {
        /* Get the parent's option source */
        final IAllocatableOptionSource options;

        // getChannel returns text, so parseInt throws NumberFormatException if it is not a plain
        // decimal number.
        Allocatable allocatalbe = getAllocatalbe();
        this.num = allocatalbe.getChannel(ChannelLevel.LEVEL1);
        Allocatable allocatable = allocatalbe.getParent();
        options = allocatable.getAdapter(IAllocatableOptionSource.class);

        // The first channel returns before any option lookup, so no triggers or listeners are
        // registered for it.
        if (Integer.parseInt(this.num) == 0)
        {
            return;
        }
        /* Get the chain transfer option of the previous channel */
        control = options.getOption("chainTransfer" + (Integer.parseInt(this.num) - 1)); //$NON-NLS-1$

        // Recalculate both when the previous channel's selection changes and when its enabled flag
        // changes.
        registerSelectionTrigger(control);
        control.addEnableListener(this.enableListener);

    }

}
