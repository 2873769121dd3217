package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * @brief Option Mismatch tracker for CG+
 *
 */
public class OptionMismatchCGP3Tracker implements IOptionSerializeTracker
{
    /**
     * Mismatch tracker built from the live option alone; it has no memento, so getMemento returns
     * null and callers must allow for that.
     */
    private IOption option;
    private IAllocatableSerializeTracker allocatableTracker;
    
    /**
     * @brief Constructor
     * @param[in] option
     */
    public OptionMismatchCGP3Tracker (IOption option)
    {
        // The option is the sole source of id, function id and name.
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
        // Id and names come from the live option, because there is no stored data.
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
        // All values show "-" since there is no stored value to compare.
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
        // Always a mismatch: transfer and success stay false and the setters are no-ops.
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
