package com.velrator.cg.components.dtc.ip1.entity;

/**
 * One entry of the DTC activation source list: the option item id and its display name.
 */
public class SourceListItem
{

    /** The id. */
    private String id;

    /** The name. */
    private String name;

    /**
     * Gets the id.
     *
     * @return Returns the id.
     */
    public String getId()
    {
        // Both fields stay null until their setters are called; no constructor takes values.
        return this.id;
    }

    /**
     * Sets the id.
     *
     * @param id
     *            The id to set.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Gets the name.
     *
     * @return Returns the name.
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Sets the name.
     *
     * @param name
     *            The name to set.
     */
    public void setName(String name)
    {
        this.name = name;
    }
}
