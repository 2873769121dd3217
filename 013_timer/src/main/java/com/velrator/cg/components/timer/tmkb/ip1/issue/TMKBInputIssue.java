/*
 * Builds an error-severity issue for an entered value, fetching its id and description from the
 * message service under one fixed key. The constructor stores the value first, then sets the id,
 * severity and description. The description passes the stored value as its only message parameter.
 */
package com.velrator.cg.components.timer.tmkb.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * issue class for TMKB, issue occurs when illegal input is entered.
 * 
 */
public class TMKBInputIssue extends AbstractIssue {
    
    private static final String ISSUE_KEY = "InputValueIssue";
    
    private String msg;
    
    /**
     * Constructor.
     * 
     */
    public TMKBInputIssue(String value) {
        super();
        // Must be assigned before generateDescription runs, because that method reads it to build
        // the parameter array.
        msg = value;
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
        // The constructor argument is passed through as the single parameter, with no check for
        // null or format.
        final String[] parameters = {msg};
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
