package com.velrator.cg.components.dtc.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;

/**
 * The Class DTCControlCondition.
 */
public class DTCControlCondition extends AbstractComplexCondition
{

    /** The id option. */
    protected int idOption;

    /** The chain transfer option of the previous channel. */
    protected IOption previousChain;

    /** The options. */
    protected IAllocatableOptionSource options;

    /* (non-Javadoc)
     *
     * @see
     * com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#
     * initialize(java.lang.String) */
    @Override
    /**
     * Initialise method for the condition.
     *
     * @param param
     *            Parameter string
     */
    public void initialize(String param)
    {
        // idOption is the channel index; for example, 3 makes registerConditionTriggers look up
        // "chainTransfer2".
        this.idOption = Integer.valueOf(param);
    }

    /**
     * Is false when this is not the first channel and the previous channel's
     * "chainTransfer(idOption-1)" option is set to "Enable" and is enabled;
     * otherwise true.
     */
    @Override
    /* (non-Javadoc)
     *
     * @see
     * com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#
     * calculateEffective() */
    protected boolean calculateEffective()
    {
        /*
         * Check whether the previous channel's chain transfer is set to "Enable" and enabled
         */
        if (this.idOption != 0)
        {
            // Both checks are needed: a chain transfer set to "Enable" but disabled does not make
            // this condition ineffective.
            if (this.previousChain.getSelection().getId().equals("Enable") && this.previousChain.getEnabled())
            {
                return false;
            }
        }
        // Channel 0 always reaches here, so previousChain, which stays null for it, is never read.
        return true;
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

        /* Get the option source of the allocatable */
        this.options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        /*
         * Get the chain transfer option of the previous channel; the first channel has none.
         */
        if (this.idOption > 0)
        {
            // The option name is built from the previous index, so channel 1 reads
            // "chainTransfer0".
            this.previousChain = this.options.getOption("chainTransfer" + (this.idOption - 1));
        }
        else
        {
            // The first channel registers no triggers, so its effectiveness is never recalculated
            // by option changes.
            return;
        }
        registerSelectionTrigger(this.previousChain);
        // Selection and enable changes on the previous chain option both re-evaluate this
        // condition.
        this.previousChain.addEnableListener(this.enableListener);

    }
}
