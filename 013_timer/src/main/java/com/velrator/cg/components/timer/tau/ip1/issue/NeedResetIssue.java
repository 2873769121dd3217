/*
 * Builds an error-severity issue whose id and description both come from the message service under
 * the key "NeedReset". The constructor sets the id, then the type, then the description. Each
 * lookup wraps one IMessageService call in an anonymous ServiceReader, whose operation receives
 * the service, and keeps what run() returns. The single constructor argument becomes the only
 * parameter of the message body.
 */
package com.velrator.cg.components.timer.tau.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class NeedResetIssue extends AbstractIssue
{
    /**
     * Used for both the id lookup and the body lookup.
     */
    private static final String ISSUE_KEY = "NeedReset";

    public NeedResetIssue(String param)
    {
        setId(generateId());

        setType(SeverityType.ERROR);
        setDescription(generateDescription(param));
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
    private String generateDescription(String param)
    {
        // Wraps the one argument in a one-element array, the form getErrorBody takes; the array is
        // final so the anonymous reader can capture it.
        final String[] parameters = new String[1];
        parameters[0] = param;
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
