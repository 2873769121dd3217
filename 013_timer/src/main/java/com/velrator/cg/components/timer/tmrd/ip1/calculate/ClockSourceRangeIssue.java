/*
 * An error-severity issue reporting an out-of-range clock source value, whose id and message text
 * both come from the message service under one key.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.core.issue.AbstractIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.utility.ServiceReader;

public class ClockSourceRangeIssue extends AbstractIssue {

    /**
     * The same key selects both the error id and the message body.
     */
    private static final String ISSUE_KEY = "textE_RangeClockSource";

    public ClockSourceRangeIssue() {
        setId(generateId());
        setType(SeverityType.ERROR);
    }

    /**
     * generate id
     *
     * @return id
     */
    private String generateId() {
        // ServiceReader runs operation against the IMessageService and run returns its result as
        // the id.
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * The description stays unset until this is called. The channel text becomes the single
     * parameter of the message body.
     */
    public void setChannel(final String channel) {
        final String[] parameters = new String[1];
        parameters[0] = channel;
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
                IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getBody.run());
    }

}
