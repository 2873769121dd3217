/*
 * An error-severity issue whose id and description are both looked up from the message service
 * under one fixed key. The constructor sets id, severity and description in that order. Each
 * lookup is wrapped in a ServiceReader: run hands the service to operation and returns what
 * operation returns.
 */
package com.velrator.cg.components.analog.ad.ip1.issue;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class ADLowerIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "ADULInputValueIssue";

    public ADLowerIssue() {
        setId(generateId());
        setType(SeverityType.ERROR);
        setDescription(generateDescription());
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

    private String generateDescription() {
        // No arguments are substituted into the message body; null is passed as the parameter
        // array.
        String[] parameters = null;
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };

        return getId.run();

    }

}
