package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * @brief Option Mismatch tracker for CG+
 *
 */
public class OptionMismatchCGP4Tracker implements IOptionSerializeTracker
{
    /**
     * Same behaviour as OptionMismatchCGP3Tracker: identity comes from the live option, and
     * getMemento returns null.
     */
    private IOption option;
    private IAllocatableSerializeTracker allocatableTracker;

    /**
     * @brief Constructor
     * @param[in] option
     */
    public OptionMismatchCGP4Tracker (IOption option)
    {
        // Only the live option is kept; it supplies id, function id and name.
        this.option = option;
    }
    
    /**
     * {@inheritDoc}
     * @see com.velrator.cg.core.service.serialize.Serializable#getMemento()
     */
    public Memento getMemento()
    {
        //There is not return value for mismatch tracker
        return null;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getId()
     */
    public String getId()
    {
        // Taken from the live option, as no memento exists.
        return option.getId();
    }

    /**
     * {@inheritDoc}
     */
    public String getFunctionId()
    {
        return option.getFunctionId();
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getName()
     */
    public String getName()
    {
        return option.getName();
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getCurrentValue()
     */
    public String getCurrentValue()
    {
        // Values show "-" since nothing is compared.
        return "-";
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getSourceValue()
     */
    public String getSourceValue()
    {
        return "-";
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getTargetValue()
     */
    public String getTargetValue()
    {
        return "-";
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#addTo
     *      (com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker)
     */
    public void addTo(IAllocatableSerializeTracker allocatableTracker)
    {
        this.allocatableTracker = allocatableTracker;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getHiden()
     */
    public boolean getHiden()
    {
        // Always reported as not hidden.
        return false;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getMatch()
     */
    public boolean getMatch()
    {
        // Always a mismatch, so transfer and success are fixed false.
        return false;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getTransfer()
     */
    public boolean getTransfer()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#setTransfer(boolean)
     */
    public void setTransfer(boolean transfer)
    {
        //do nothing for this mismatch tracker
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getSuccess()
     */
    public boolean getSuccess()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#setSuccess(boolean)
     */
    public void setSuccess(boolean success)
    {
        //do nothing for this mismatch tracker
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getStatus()
     */
    @Override
    public String getStatus() {
        // Reports that the option does not exist.
        return Messages.OptionMismatchTracker_NotExist;
    }
}
