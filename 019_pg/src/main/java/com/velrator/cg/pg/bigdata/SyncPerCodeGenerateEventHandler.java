package com.velrator.cg.pg.bigdata;

import com.velrator.cg.core.content.event.SynPostContentGeneratedEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.logging.reporter.IVelratorDataReporter;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = { "event.topics:String=com/velrator/cg/syn/PostContentGenerated" })
public class SyncPerCodeGenerateEventHandler implements EventHandler {
	private IProject resourceProject;// for reporter
	private static String pluginId = "com.velrator.cg.pg";

	// listener
	public void handleEvent(final Event event) {
		
		// Events on this topic are expected to be SynPostContentGeneratedEvent instances; the
		// double cast only satisfies the compiler.
		SynPostContentGeneratedEvent synPreContentGeneratingEvent = (SynPostContentGeneratedEvent) (Object) event;
		// get projectService
		final ICGProject porject = synPreContentGeneratingEvent.getProject();
		ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(IProjectService.class) {
			protected IProject operation(IProjectService service) {
				return (IProject) service.getAttachment(porject);
			}
		};
		// Stored in a field for the reporter calls; concurrent events would overwrite each other's
		// project.
		resourceProject = (IProject) getProject.run();

		String data = SwComponentExtendE2Info.getConfigedComponent(porject);
		setUserData(data);
	}

	private void setUserData(String data) {
		// Part 0 holds module data and part 1 pin data; an empty module part still yields part 0
		// as "".
		String[] datas = data.split("\\{");
		if (datas.length > 0 && !datas[0].isEmpty()) {
			setComponentModelSetting(datas[0]);
		}
		if (datas.length > 1 && !datas[1].isEmpty()) {
			setComponentPinSetting(datas[1]);
		}
	}

	/**
	 * Reports the fCLK frequency and the configured component names, e.g.
	 * fCLK(64000000$),Clock Generator(...)
	 **/
	private void setComponentModelSetting(String data) {
		// Without an fCLK(...$) entry only the names are reported.
		if (data.length() > 0 && !data.isEmpty()) {
			int startIndex = data.indexOf("fCLK");
			if (startIndex < 0) {
				reporter.setUserSettings(pluginId, IVelratorDataReporter.AgreementType.ImproveTool, resourceProject, "Proj", "SFR", "Names", data);
				return;
			}
			// Searches for the end of the fCLK entry, which may come last without a trailing comma.
			int endIndex = data.indexOf("$)", startIndex);
			String freqData = data.substring(startIndex, endIndex + 2);// fCLK(64000000$)
			// Skips the 5 characters of "fCLK(" and the 2 of "$)", e.g. fCLK(64000000$) gives
			// 64000000.
			String freqValue = freqData.substring(5, freqData.length() - 2);
			// Joins the module names on both sides of the removed fCLK entry and its comma; a last
			// fCLK entry takes the comma before it.
			String nameData = endIndex + 2 < data.length() ? data.substring(0, startIndex) + data.substring(endIndex + 3)
					: data.substring(0, Math.max(startIndex - 1, 0));
			reporter.setUserSettings(pluginId, IVelratorDataReporter.AgreementType.ImproveTool, resourceProject, "Proj", "SFR", "Freq", freqValue);
			reporter.setUserSettings(pluginId, IVelratorDataReporter.AgreementType.ImproveTool, resourceProject, "Proj", "SFR", "Names", nameData);
		}
	}

	/**
	 * Reports the pin function names, '/' separated within a configuration and
	 * ',' separated between configurations
	 **/
	private void setComponentPinSetting(String data) {
		reporter.setUserSettings(pluginId, IVelratorDataReporter.AgreementType.ImproveTool, resourceProject, "Proj", "SFR", "Funcs", data);

	}

	// REPORTER service
	@Reference
	private IVelratorDataReporter reporter;
}
