/*
 * Issue for a security ID outside its range: the id and description text both come from
 * IMessageService under one message key. The severity is ERROR or INFORMATION, as the constructor
 * is told.
 */
package com.velrator.cg.components.cgc.system.ip1;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class CgcOutRangeIssue extends AbstractIssue {
    private static final String ISSUE_KEY = "CGCSecurityIdOutOfRange";

    public CgcOutRangeIssue(boolean isError) {
        setId(generateId());
        if (isError) {
            setType(SeverityType.ERROR);
        }
        else {
            setType(SeverityType.INFORMATION);
        }
    }

    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    public void setRange(String max, String min) {
        // The values are passed to the message in the order min, max, the reverse of the parameter
        // list, so the first placeholder receives min; each call replaces the description.
        String[] parameters = { min, max };
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getId.run());
    }
}
