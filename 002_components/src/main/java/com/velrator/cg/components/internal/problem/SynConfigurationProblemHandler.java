/*
 * Reacts to configuration-setting events by re-running the problem check for the handler's
 * project. handleEvent ignores any event that is not a SynConfigurationSettingEvent. handleProblem
 * gets the project's entry from IProblemService and calls check on it.
 */
package com.velrator.cg.components.internal.problem;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.component.event.SynConfigurationSettingEvent;
import com.velrator.cg.core.service.problem.IProblemService;
import com.velrator.cg.core.service.problem.IProblemServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.AbstractEventHandler;
import com.velrator.cg.core.utility.ServiceWriter;

import org.osgi.service.event.Event;

public class SynConfigurationProblemHandler extends AbstractEventHandler {

	public SynConfigurationProblemHandler(ICGProject project, String[] topics) {
		super(project, topics);
	}

	public void handleEvent(Event event) {
		try {
			if (!(event instanceof SynConfigurationSettingEvent)) {
				return;
			}
			handleProblem();
		} catch (Exception e) {
			SWUtility.logException("Fail when handling configuraiton event", e);
		}

	}

	private void handleProblem() {
		ServiceWriter<IProblemService> checkProblem = new ServiceWriter<IProblemService>(IProblemService.class) {
			protected void operation(IProblemService service) {
				IProblemServiceEntry problemServiceEntry = service.getServiceEntry(getProject());
				problemServiceEntry.check();
			}
		};
		checkProblem.run();
	}
}
