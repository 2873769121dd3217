/*
 * Reacts to events on the PIORChanged topic by refreshing the affected code-generator project in
 * the workbench. It casts the event, looks up the attached workspace project through the project
 * service, reloads and then saves the code-generator project, and finally refreshes the explorer
 * for both. Because immediate is false, OSGi activates the component only when it is first needed.
 */
package com.velrator.cg.core.ui.evenhandler;

import com.velrator.cg.core.service.pior.event.SynPIORChangedEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;
import com.velrator.cg.core.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property={"event.topics:String="+"com/velrator/cg/syn/PIORChanged"})
public class SynPIORChangedEventHandler implements  EventHandler
{

    public void handleEvent(final Event arg0)
    {
        // The cast assumes that whoever posts this topic sends a SynPIORChangedEvent; any other
        // Event subclass raises ClassCastException.
        SynPIORChangedEvent event = (SynPIORChangedEvent) arg0;
        final ICGProject cgProject = event.getProject();
        ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(IProjectService.class)
        {
          @Override
          protected IProject operation(IProjectService service)
          {
            return (IProject) service.getAttachment(cgProject);
          }
        };
        IProject project = getProject.run();
        // Reload comes before save, so the save writes the freshly reloaded state rather than what
        // was held before the event.
        CGProjectManager.relaodProject(cgProject);
        CGProjectManager.saveProject(cgProject);
        CGWorkbenchUtility.refreshCGProjectExplorer(project, cgProject);
    }

}
