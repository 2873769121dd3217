package com.velrator.cg.components.dtc.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class DTCRangeInformation extends AbstractIssue
{

    /** Issue key used to look up the message */
    private static final String ISSUE_KEY = "DTCAddress";

    /**
     * Constructor for DTCRangeInformation.
     */
    public DTCRangeInformation()
    {
        // The description is left unset until setRange is called, so callers must call setRange.
        setId(generateId());
        // Shares the "DTCAddress" key with DTCRangeIssue but uses INFORMATION severity.
        setType(SeverityType.INFORMATION);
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
                return service.getErrorId(DTCRangeInformation.ISSUE_KEY);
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
        // The order is min then max, the reverse of the method arguments; the message placeholders
        // follow this order.
        String[] parameters =
        { min, max };

        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorBody(DTCRangeInformation.ISSUE_KEY, parameters);
            }
        };
        // Each call replaces the previous description.
        setDescription(getId.run());
    }

}
