/*
 * Shared lookups for the navigator: it finds a project's component tool and that tool's
 * configurations through services wrapped in ServiceReader, recognises the tool by its id, and
 * opens a configuration in the macro view.
 */
package com.velrator.cg.components.ui.navigator;

import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.ui.views.MacroView;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;

public class ContentProviderUtility {
	
	/**
	 * Used both to ask the project service for the tool and to recognise the tool in
	 * isComponentTool.
	 */
	public static final String TOOL_ID = "Component";
	
	private ContentProviderUtility(){
		
	}
	
	public static ICGTool getComponentTool(final ICGProject cgProject){
		ServiceReader<IProjectService, ICGTool> getComponentTool = new ServiceReader<IProjectService, ICGTool>(IProjectService.class) {

			@Override
			protected ICGTool operation(IProjectService service) {
				return service.getTool(cgProject, TOOL_ID);
			}
		};
		
		return getComponentTool.run();
	}
	
	public static boolean isComponentTool(ICGTool cgTool){
		// Calling equals on the constant means a null tool id gives false instead of throwing.
		return TOOL_ID.equals(cgTool.getId());
	}
	
	public static Collection<IConfiguration> getConfigurations(final ICGTool cgTool){
		ServiceReader<IComponentService, Collection<IConfiguration>> getConfiguraions = new ServiceReader<IComponentService, Collection<IConfiguration>>(IComponentService.class) {
			@Override
			protected Collection<IConfiguration> operation(IComponentService service) {
				IComponentServiceEntry serviceEntry = service.getServiceEntry(cgTool.getProject());
				return serviceEntry.getConfigurations();
			}
		};
		
		return getConfiguraions.run();
	}
	
	public static void showConfiguration(IConfiguration configuration) {
		MacroView.showView();
		// The configuration's project is made the active project before the view is told to
		// display that configuration.
		CGProjectManager.setActiveProject(configuration.getProject());
		MacroView.showConfiugration(configuration);
	}
}
