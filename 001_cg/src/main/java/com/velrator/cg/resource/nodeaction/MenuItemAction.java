/*
 * Wraps a COM menu item as a JFace action. The label, icon, tooltip and enabled state are read
 * from the item at construction, and run executes the item. When the action is built with the
 * refresh flag and a non-null project, each run also refreshes the project viewer and the module
 * panel.
 */
package com.velrator.cg.resource.nodeaction;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.menuitem.ComMenuItem;

import org.eclipse.jface.resource.ImageDescriptor;

public class MenuItemAction extends AbstractCGAction {
	
	ComMenuItem item;
	ComProject project;
	/**
	 * This two-argument form never refreshes after running.
	 */
	public MenuItemAction(ComMenuItem menuitem,ComProject project) {
		this(menuitem,project,false);
	}

	boolean needrefreshproject = false;
	public MenuItemAction(ComMenuItem menuitem,ComProject project,boolean needrefreshproject) {
		this.project = project;
		this.needrefreshproject = needrefreshproject;
		item = menuitem;
		setText(menuitem.getLabel());
		String name = menuitem.getIcon();
		ImageDescriptor des = CodeGeneratorPluginManager.getImageDescriptorFormName(name);
		if(des!=null){
			this.setImageDescriptor(des);
		}
		// The enabled state is read only here, once.
		setEnabled(menuitem.getEnabled());
		this.setToolTipText(item.getTooltip());
		
	}
	
 
	public void run() {
		// A failing COM call is logged, not rethrown, so the refresh below still runs.
		try{
			item.execute();
		}catch(Exception e){
			CodeGeneratorPluginManager.logException("Fail to call COM interface to execute menu", e);
		}
		if(needrefreshproject && project!=null){
			GUIManager.refreshProjectViewer();
			GUIManager.getModulePanel().changeModule(true);
		}
	}
	
	/**
	 * Disposes the wrapped menu item as well, so this action owns it.
	 */
	public void dispose(){
		item.dispose();
		item = null;
		project = null;
	}

}
