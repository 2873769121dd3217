/*
 * Builds the information-severity issue for the DTC source range, with its id and body read from
 * the message service under the key DTCSourceRange. DTCSourceIssue uses the same key at error
 * severity, so this issue is the informational form of that message.
 */
package com.velrator.cg.components.dtc.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class DTCSourceInformation extends AbstractIssue
{
    /** Issue key used to look up the message */
    private static final String ISSUE_KEY = "DTCSourceRange";

    /**
     * Constructor for source information.
     */
    public DTCSourceInformation()
    {
        setId(generateId());
        // INFORMATION is the only setting that differs from DTCSourceIssue, which is built from
        // the same key.
        setType(SeverityType.INFORMATION);
        setDescription(generateDescription());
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
                return service.getErrorId(DTCSourceInformation.ISSUE_KEY);
            }
        };
        // run() returns what the anonymous operation produced, which is the error id the service
        // holds for ISSUE_KEY.
        return getId.run();
    }

    /**
     * Generate description.
     *
     * @return the string
     */
    private String generateDescription()
    {
        // The reader captures this local, so it must stay effectively final; it is null because
        // this message needs no fill-in values.
        String[] parameters = null;

        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorBody(DTCSourceInformation.ISSUE_KEY, parameters);
            }
        };
        return getId.run();
    }
}
