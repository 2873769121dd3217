package com.velrator.cg.components.dtc.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;

/**
 * Effective when this channel's "controlData" option (by idOption) is set to "Enable", or when
 * that option is disabled.
 */
public class DTCChainCondition extends AbstractComplexCondition
{
    /** The id option. */
    protected int idOption;

    /** The current control. */
    protected IOption currentControl;

    /** The options. */
    protected IAllocatableOptionSource options;

    /**
     * Initialise method for the condition.
     *
     * @param param
     *            Parameter string
     * @see com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#
     *      initialize(java.lang.String) */
    @Override
    public void initialize(String param)
    {
        // param must be a decimal integer; anything else throws NumberFormatException during
        // initialization.
        this.idOption = Integer.valueOf(param);
    }

    /* (non-Javadoc)
     *
     * @see com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#
     *      calculateEffective() */
    @Override
    protected boolean calculateEffective()
    {
        // A disabled control-data option counts as effective whatever its selection, so greying it
        // out never hides dependent settings.
        if (this.currentControl.getSelection().getId().equals("Enable") || !this.currentControl.getEnabled())
        {
            return true;
        }
        return false;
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

        /* Get the control data option of this channel */
        this.currentControl = this.options.getOption("controlData" + this.idOption);

        // currentControl must be resolved before registration; calculateEffective dereferences it
        // without a null check.
        registerSelectionTrigger(this.currentControl);
        this.currentControl.addEnableListener(this.enableListener);

    }

}
