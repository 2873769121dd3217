/*
 * Tracks a matched option while settings are carried over. Its identity comes from the live
 * option, and its value getters return only a dash. Transfer is on by default and can be switched
 * off through setTransfer. Success stays false until a caller reports it through setSuccess, and
 * getMatch is fixed true. The memento passed in is returned by getMemento without being read, and
 * addTo stores the owning allocatable tracker.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * @brief Option Match Serialize Tracker for CG+
 *
 */
public class OptionMatchCGP4Tracker implements IOptionSerializeTracker
{
    private IOption option;
    /**
     * Held only for getMemento; no value is read from it.
     */
    private Memento optionMemento;
    private IAllocatableSerializeTracker allocatableTracker;
    /**
     * Set true by the constructor; a caller clears it through setTransfer to keep this option out
     * of the transfer.
     */
    private boolean transfer;
    /**
     * Stays false until setSuccess is called.
     */
    private boolean success;
    /**
     * @brief Constructor
     * @param[in] option
     * @param[in] optionMemento
     */
    public OptionMatchCGP4Tracker (IOption option,Memento optionMemento)
    {
        this.option = option;
        this.optionMemento = optionMemento;
        this.transfer = true;   //Default true
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.core.service.serialize.Serializable#getMemento()
     */
    public Memento getMemento()
    {
        return this.optionMemento;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getId()
     */
    public String getId()
    {
        // Id, function id and name are all taken from the live option rather than the memento.
        return this.option.getId();
    }

    /**
     * {@inheritDoc}
     */
    public String getFunctionId()
    {
        return this.option.getFunctionId();
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getName()
     */
    public String getName()
    {
        return this.option.getName();
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getCurrentValue()
     */
    public String getCurrentValue()
    {
        // Current, source and target value all return "-", so reports show a dash rather than a
        // value for this option.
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
        // Fixed false; the memento's relocated-hidden attribute is not consulted.
        return false;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getMatch()
     */
    public boolean getMatch()
    {
        // Fixed true, marking this option as matched whatever its transfer state.
        return true;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getTransfer()
     */
    public boolean getTransfer()
    {
        return this.transfer;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#setTransfer(boolean)
     */
    public void setTransfer(boolean transfer)
    {
        this.transfer = transfer;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getSuccess()
     */
    public boolean getSuccess()
    {
        return this.success;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#setSuccess(boolean)
     */
    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    /**
     * {@inheritDoc}
     * @see com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker#getStatus()
     */
    @Override
    public String getStatus() {
        // Empty status text; the mismatch trackers return the not-exist message instead.
        return "";
    }
}
