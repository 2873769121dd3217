/*
 * Builds an error-severity issue whose id and description both come from the message service under
 * one fixed key, with no parameters for the description. The constructor sets the id, then the
 * severity, then the description. Each generator wraps a single IMessageService call in a
 * ServiceReader and returns whatever run yields.
 */
package com.velrator.cg.components.timer.tmkb.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * issue class for TMKB, issue occurs when All clock configurations are not available at same time.
 * 
 */
public class TMKBClockSuitIssue extends AbstractIssue {
    
    /**
     * The id lookup and the body lookup share this key, so both resolve from the same message
     * entry.
     */
    private static final String ISSUE_KEY = "TMKBClockSuitIssue";
    
    /**
     * Constructor.
     * 
     */
    public TMKBClockSuitIssue() {
        super();
        setId(generateId());
        setType(SeverityType.ERROR);
        setDescription(generateDescription());
    }

    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    private String generateDescription() {
        // The array is empty, so the body request carries no substitution values.
        final String[] parameters = {};
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        return getId.run();
    }
}
