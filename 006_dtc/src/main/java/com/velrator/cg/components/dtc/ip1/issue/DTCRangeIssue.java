package com.velrator.cg.components.dtc.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;

/**
 * Error variant of the "DTCAddress" message; the description comes only from setRange.
 */
public final class DTCRangeIssue extends AbstractIssue
{

    /** Issue key used to look up the message */
    private static final String ISSUE_KEY = "DTCAddress";

    /**
     * Constructor for DTCRangeIssue.
     */
    public DTCRangeIssue()
    {
        // The constructor sets no description; one exists only after setRange.
        setId(generateId());
        setType(SeverityType.ERROR);
    }

    /**
     * Generate id.
     *
     * @return the string
     */
    private String generateId()
    {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorId(DTCRangeIssue.ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * Set the range of allowed addresses.
     *
     * @param max
     *            Highest allowed value
     * @param min
     *            Lowest allowed value
     */
    public void setRange(final String max, final String min)
    {
        // Parameters are passed as {min, max}, although the method takes max first; swapping
        // callers' arguments changes the message.
        String[] parameters =
        { min, max };

        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorBody(DTCRangeIssue.ISSUE_KEY, parameters);
            }
        };
        // Replaces any earlier description; calling it again with a new range rewrites the text.
        setDescription(getId.run());
    }

    /**
     * Accepts a collection of allowed address ranges; currently ignored.
     *
     * @param ranges
     *            Collection of allowed ranges
     */
    public void setRanges(Collection<Range> ranges)
    {
    }

    /**
     * Utility class to store address range.
     */
    public class Range
    {
        /** The maximum allowed address */
        private String max;

        /** The minimum allowed address */
        private String min;

        /**
         * Constructor for address range.
         *
         * @param maximum
         *            The maximum allowed address
         * @param minimum
         *            The minimum allowed address
         */
        public Range(final String maximum, final String minimum)
        {
            // The constructor takes maximum first, matching setRange's argument order.
            this.max = maximum;
            this.min = minimum;
        }

        /**
         * Return the maximum allowed address.
         *
         * @return The maximum allowed address
         */
        public String getMax()
        {
            return this.max;
        }

        /**
         * Return the minimum allowed address.
         *
         * @return The minimum allowed address
         */
        public String getMin()
        {
            return this.min;
        }
    }
}
