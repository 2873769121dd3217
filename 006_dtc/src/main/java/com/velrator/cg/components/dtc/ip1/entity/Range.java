package com.velrator.cg.components.dtc.ip1.entity;

/**
 * An inclusive range of addresses. The constructor takes the upper bound first, then the lower one.
 */
public class Range
{

    /** The upper bound. */
    private long max;

    /** The lower bound. */
    private long min;

    /**
     * Constructor for an empty Range; the bounds are set later.
     */
    public Range()
    {
    }

    /**
     * Constructor for Range.
     *
     * @param max
     *            the upper bound
     * @param min
     *            the lower bound
     */
    public Range(long max, long min)
    {
        // The bounds are stored as given and min <= max is not checked. With min > max, isRange is
        // false for every value.
        this.max = max;
        this.min = min;
    }

    /**
     * Gets the max.
     *
     * @return Returns the max.
     */
    public long getMax()
    {
        return this.max;
    }

    /**
     * Sets the max.
     *
     * @param max
     *            The max to set.
     */
    public void setMax(long max)
    {
        this.max = max;
    }

    /**
     * Gets the min.
     *
     * @return Returns the min.
     */
    public long getMin()
    {
        return this.min;
    }

    /**
     * Sets the min.
     *
     * @param min
     *            The min to set.
     */
    public void setMin(long min)
    {
        this.min = min;
    }

    /**
     * Checks whether a value lies in this range, both bounds included.
     *
     * @param value
     *            the value
     * @return true if min <= value <= max
     */
    public boolean isRange(long value)
    {
        // For example, new Range(0xFF, 0x10) accepts 0x10 and 0xFF and rejects 0x0F and 0x100.
        return value >= this.min && value <= this.max;
    }
}
