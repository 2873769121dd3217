/*
 * Builds an error-severity issue keyed "SelectInputSource" with no message parameters. Anonymous
 * ServiceReader instances fetch the id through getErrorId and the description through
 * getErrorBody. The constructor stores them in the order id, type, description.
 */
package com.velrator.cg.components.timer.tau.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class SelectInputSourceIssue extends AbstractIssue
{
    /**
     * Both the id and the body are looked up with this key.
     */
    private static final String ISSUE_KEY = "SelectInputSource";

    public SelectInputSourceIssue()
    {
        setId(generateId());

        setType(SeverityType.ERROR);
        setDescription(generateDescription());
    }

    /**
     * Generate the id of the issue.
     * 
     * @return the id of the issue.
     */
    private String generateId()
    {
        ServiceReader<IMessageService, String> getId
                = new ServiceReader<IMessageService, String>(IMessageService.class)
                {
                    @Override
                    protected String operation(IMessageService service)
                    {
                        return service.getErrorId(ISSUE_KEY);
                    }
                };
        return getId.run();
    }

    /**
     * Generate the description of the issue.
     * 
     * @return the description of the issue.
     */
    private String generateDescription()
    {
        // There are no values to insert, so getErrorBody gets null instead of an array; the final
        // variable is captured by the anonymous reader.
        final String[] parameters = null;
        ServiceReader<IMessageService, String> getId
                = new ServiceReader<IMessageService, String>(IMessageService.class)
                {
                    @Override
                    protected String operation(IMessageService service)
                    {
                        return service.getErrorBody(ISSUE_KEY, parameters);
                    }
                };
        return getId.run();
    }
}
