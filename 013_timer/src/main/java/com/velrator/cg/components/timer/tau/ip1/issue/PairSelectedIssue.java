/*
 * Builds an error-severity issue keyed "PairSelected" whose id and description are read from the
 * message service. Each read goes through an anonymous ServiceReader, and the issue keeps the
 * value run() returns. The id is set first, then the ERROR type, then the description. Here the
 * caller supplies the whole parameter array, which reaches getErrorBody unchanged.
 */
package com.velrator.cg.components.timer.tau.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class PairSelectedIssue extends AbstractIssue
{
    /**
     * Shared by the id lookup and the body lookup.
     */
    private static final String ISSUE_KEY = "PairSelected";

    public PairSelectedIssue(String[] param)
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
    private String generateDescription(final String[] param)
    {
        // param is declared final so the anonymous reader can capture it; it is passed on as is,
        // with no copy and no null check.
        ServiceReader<IMessageService, String> getId
                = new ServiceReader<IMessageService, String>(IMessageService.class)
                {
                    @Override
                    protected String operation(IMessageService service)
                    {
                        return service.getErrorBody(ISSUE_KEY, param);
                    }
                };
        return getId.run();
    }
}
