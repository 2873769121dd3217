/*
 * Builds an error-severity issue whose id and description come from the message service under one
 * fixed key, with the description filled from three constant parameters. The constructor sets the
 * id, severity and description in that order. Each text lookup is wrapped in a ServiceReader whose
 * run result is stored unchanged.
 */
package com.velrator.cg.components.timer.tmkb.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * issue class for TMKB, issue occurs when input clock is used.
 * 
 */
public class TMKBClockUseIssue extends AbstractIssue {
    
    /**
     * This one key drives both lookups, which keeps the id and the body in the same message entry.
     */
    private static final String ISSUE_KEY = "TMKBClockUseIssue";
    
    /**
     * Constructor.
     * 
     */
    public TMKBClockUseIssue() {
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
        // These fixed values are handed to getErrorBody in this order as the message parameters.
        final String[] parameters = {"fIH", "48", "fCLK"};
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        return getId.run();
    }
}
