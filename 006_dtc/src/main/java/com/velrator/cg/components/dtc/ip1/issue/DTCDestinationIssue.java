/*
 * Builds the error-severity issue for the DTC destination range, fetching its id and body from the
 * message service under DTCDestinationRange. The same key backs DTCDestinationInformation, so the
 * two share their looked-up text and differ only in severity. Everything is set in the
 * constructor.
 */
package com.velrator.cg.components.dtc.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class DTCDestinationIssue extends AbstractIssue
{
    /** Issue key used to look up the message */
    private static final String ISSUE_KEY = "DTCDestinationRange";

    /**
     * Constructor for destination issue.
     */
    public DTCDestinationIssue()
    {
        // The id is set before the severity and description. Each value comes from a separate
        // service read that depends only on the static key.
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
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                // The id is resolved from the key through the message service, not generated
                // locally.
                return service.getErrorId(DTCDestinationIssue.ISSUE_KEY);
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
        // Null is passed as the parameter array, so the body text comes from the key with nothing
        // filled in.
        String[] parameters = null;

        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorBody(DTCDestinationIssue.ISSUE_KEY, parameters);
            }
        };
        return getId.run();
    }

}
