package com.velrator.cg.components.dtc.ip1.entity;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

/**
 * Holds the parameters used to create a combo box with its label.
 */
public class CreatComboLabelEntity
{

    /** The opt source. */
    private IAllocatableOptionSource optSource;

    /** The composite. */
    private Composite composite;

    /** The bind combo. */
    private String bindCombo;

    /** The option 2. */
    private IOption option2;

    /** The select 2. */
    private String select2;

    /**
     * Gets the opt source.
     *
     * @return Returns the optSource.
     */
    public IAllocatableOptionSource getOptSource()
    {
        // Option source used when the combo is created; it may be null if never set.
        return this.optSource;
    }

    /**
     * Sets the opt source.
     *
     * @param optSource
     *            The optSource to set.
     */
    public void setOptSource(IAllocatableOptionSource optSource)
    {
        this.optSource = optSource;
    }

    /**
     * Gets the composite.
     *
     * @return Returns the composite.
     */
    public Composite getComposite()
    {
        // Parent composite the combo and label are created under.
        return this.composite;
    }

    /**
     * Sets the composite.
     *
     * @param composite
     *            The composite to set.
     */
    public void setComposite(Composite composite)
    {
        this.composite = composite;
    }

    /**
     * Gets the bind combo.
     *
     * @return Returns the bindCombo.
     */
    public String getBindCombo()
    {
        // Binding key of the combo; null until set.
        return this.bindCombo;
    }

    /**
     * Sets the bind combo.
     *
     * @param bindCombo
     *            The bindCombo to set.
     */
    public void setBindCombo(String bindCombo)
    {
        this.bindCombo = bindCombo;
    }

    /**
     * Gets the option 2.
     *
     * @return Returns the option2.
     */
    public IOption getOption2()
    {
        // The second option/selection pair is kept separate from option1/select1; each pair is set
        // independently.
        return this.option2;
    }

    /**
     * Sets the option 2.
     *
     * @param secondOption - The option2 to set.
     */
    public void setOption2(IOption secondOption)
    {
        // No null or consistency check is made against select2.
        this.option2 = secondOption;
    }

    /**
     * Gets the select 2.
     *
     * @return Returns the select2.
     */
    public String getSelect2()
    {
        return this.select2;
    }

    /**
     * Sets the select 2.
     *
     * @param secondSelect - The select2 to set.
     */
    public void setSelect2(String secondSelect)
    {
        // Stored as given; it is not checked against option2's selections.
        this.select2 = secondSelect;
    }

    /** The option 1. */
    private IOption option1;

    /** The select 1. */
    private String select1;

    /**
     * Gets the option 1.
     *
     * @return Returns the option1.
     */
    public IOption getOption1()
    {
        // First option/selection pair; getters return null until the matching setter runs.
        return this.option1;
    }

    /**
     * Sets the option 1.
     *
     * @param firstOption - The option1 to set.
     */
    public void setOption1(IOption firstOption)
    {
        // No check is made that option1 and select1 are set together.
        this.option1 = firstOption;
    }

    /**
     * Gets the select 1.
     *
     * @return Returns the select1.
     */
    public String getSelect1()
    {
        return this.select1;
    }

    /**
     * Sets the select 1.
     *
     * @param firstSelect - The select1 to set.
     */
    public void setSelect1(String firstSelect)
    {
        // Stored as given; it is not checked against option1's selections.
        this.select1 = firstSelect;
    }

}
