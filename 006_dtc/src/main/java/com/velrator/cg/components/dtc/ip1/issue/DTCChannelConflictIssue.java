/*
 * Builds the error-severity issue for a DTC channel conflict, taking its id and description from
 * the message service under the fixed key DTCChannelConflict. The constructor fills in id,
 * severity and description, so the issue is complete once it is created.
 */
package com.velrator.cg.components.dtc.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class DTCChannelConflictIssue extends AbstractIssue
{

    /** Issue key used to look up the message */
    private static final String ISSUE_KEY = "DTCChannelConflict";

    /**
     * Constructor for DTCChannelConflictIssue.
     */
    public DTCChannelConflictIssue()
    {
        // generateId and generateDescription read only the static key, so calling them here,
        // before any other state is set, is fine.
        setId(generateId());
        setType(SeverityType.ERROR);
        setDescription(generateDescription());
    }

    /**
     * Generate id.
     *
     * @return the string
     */
    private String generateId()
    {
        // The anonymous reader is bound to IMessageService; run() hands back the String its
        // operation returns, here the error id for ISSUE_KEY.
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorId(DTCChannelConflictIssue.ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * Generate description.
     *
     * @return the string
     */
    private String generateDescription()
    {
        // The anonymous reader below captures this local, so it must stay effectively final; the
        // message body is requested without fill-in values.
        String[] parameters = null;

        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorBody(DTCChannelConflictIssue.ISSUE_KEY, parameters);
            }
        };
        return getId.run();
    }
}
