/*
 * Handles OSGi Event Admin events posted on the asynchronous problem-check topic, and refreshes
 * the conflicts view when the checked project is the active one. The component property subscribes
 * this handler to that topic. Because the component is not immediate, it is activated only when it
 * is first needed.
 */
package com.velrator.cg.core.ui.conflictview;

import com.velrator.cg.core.service.problem.event.AsynProblemCheckEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = "event.topics:String=com/velrator/cg/asyn/ProblemCheck")
public class BuiltListener implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		if (event == null) {
			return;
		}

		// Only AsynProblemCheckEvent instances carry a project; any other event on this topic is
		// ignored.
		Object eventInstance = event;
		AsynProblemCheckEvent asynProblemCheckEvent = null;
		if ((eventInstance instanceof AsynProblemCheckEvent) == false
				|| (asynProblemCheckEvent = (AsynProblemCheckEvent) eventInstance) == null) {
			return;
		}
		ICGProject project = asynProblemCheckEvent.getProject();
		ICGProject currentProject = CGProjectManager.getActiveProject();
		// This is an identity comparison, so a check on any project other than the active one
		// leaves the view untouched.
		if (project == currentProject) {
			ConflictsView.getInstance().checkConflict();
		}
	}

}
