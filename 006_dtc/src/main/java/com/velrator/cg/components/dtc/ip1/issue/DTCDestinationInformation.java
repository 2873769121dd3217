/*
 * Builds an information-severity issue for the DTC destination range, with its id and body looked
 * up from the message service under the key DTCDestinationRange. It uses the same key as
 * DTCDestinationIssue, so in this code the two differ only in severity. All three fields are set
 * in the constructor.
 */
package com.velrator.cg.components.dtc.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public final class DTCDestinationInformation extends AbstractIssue
{
    /** Issue key used to look up the message */
    private static final String ISSUE_KEY = "DTCDestinationRange";

    /**
     * Constructor for DTCDestinationInformation.
     */
    public DTCDestinationInformation()
    {
        setId(generateId());
        // The severity is the only setting that separates this issue from the error form built on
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
        // The anonymous reader's operation asks the message service for the id of ISSUE_KEY, and
        // run() returns that String.
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorId(DTCDestinationInformation.ISSUE_KEY);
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
        // The message gets no parameters, so its body is fixed by the key alone. The anonymous
        // reader captures this local, so it must stay effectively final.
        String[] parameters = null;

        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorBody(DTCDestinationInformation.ISSUE_KEY, parameters);
            }
        };
        return getId.run();
    }
}
