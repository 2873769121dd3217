package com.velrator.cg.components.dtc.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;

/**
 * Error issue under the "DTCerrorEven" key; the description is only set through setRange.
 */
public final class DTCerrorEvenIssue extends AbstractIssue
{

    /** Issue key used to look up the message */
    private static final String ISSUE_KEY = "DTCerrorEven";

    /**
     * Constructor for DTCerrorEvenIssue.
     */
    public DTCerrorEvenIssue()
    {
        // No description is set here; callers must call setRange to get message text.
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
                return service.getErrorId(DTCerrorEvenIssue.ISSUE_KEY);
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
        // Passed as {min, max}, the reverse of the argument order; the placeholders are filled in
        // that order.
        String[] parameters =
        { min, max };

        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorBody(DTCerrorEvenIssue.ISSUE_KEY, parameters);
            }
        };
        // Overwrites any earlier description on each call.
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
            // The arguments are ordered maximum then minimum, the same as setRange.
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
