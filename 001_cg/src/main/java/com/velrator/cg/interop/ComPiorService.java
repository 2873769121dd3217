/*
 * Registers PiorChanged as a native callback with a COM service when the class is initialized, and
 * on each notification reloads the matching code-generator project and refreshes its views.
 * Calling the empty initialize() forces class loading, which runs the static block that passes the
 * callback address to AddPiorChangedHandler. PiorChanged turns the raw dispatch address it
 * receives into a ComProject and looks up the registered CGProject. It does nothing for a project
 * that ProjectManager does not know.
 */
package com.velrator.cg.interop;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.project.CGProjectUpdateArgs;
import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.cg.views.CodeGeneratorMacroView;
import com.velrator.cg.views.CodeGeneratorPreviewView;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.internal.Callback;

public class ComPiorService{
	/**
	 * The argument count 1 must match the single long parameter of PiorChanged.
	 */
	static Callback PiorChangedCallback = new Callback(ComPiorService.class, "PiorChanged", 1);
	static DispatchObject dispatchobj = new DispatchObject("CodeGenerator.PiorService.V2_24_00_00");
	public static void initialize(){}
	static{
		// Static initializers run in textual order, so both fields above already exist when this
		// registration runs.
		AddPiorChangedHandler(PiorChangedCallback.getAddress());
	}

	private static void AddPiorChangedHandler(long handlerptr){
		try {
			WrapVariant wrapVariantEnum= new WrapVariant(handlerptr);
			WrapVariant outVariant = dispatchobj.invoke("AddPiorChangedHandler", new WrapVariant[]{wrapVariantEnum});
			if (outVariant != null) {
				outVariant.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}	
	}
	/**
	 * Native entry point: projectadr is the raw dispatch address of the changed project.
	 */
	public static long PiorChanged(long projectadr)
	{
		ComProject comproject = ComProjectCreator.createComProject(new DispatchObject(projectadr));
		CGProject cgproject = ProjectManager.getCGProject(comproject);
		CGModulePanel panel = GUIManager.getModulePanel();
		CodeGeneratorMacroView macroview = panel.getMacroView();
		CGCodePanel codepanel = GUIManager.getCodePanel();
		CodeGeneratorPreviewView preview = codepanel.getCodeView();
		if(cgproject != null)
		{
			
			// The old instance is saved and its dirty state is checked while it is still
			// registered. It is then unregistered and replaced by a new instance loaded from the
			// same source project with a freshly created toolchain.
			cgproject.saveContent();
			panel.checkDirty(cgproject);
			ProjectManager.unRegisterProject(cgproject);
			IProject project = cgproject.getSourceProject();
			cgproject = ProjectManager.LoadCGProject(project,AbstractToolchain.createToolchain(project));
			cgproject.active();
			macroview.updateActions();
			macroview.removeControlContentMenu();
			preview.updateActions();
			preview.removeControlContentMenu();
			CGProjectUpdateArgs args = new CGProjectUpdateArgs();
			args.setDirtyItem(project);
			ProjectManager.refreshProjectTree(cgproject,args);
		}
		
		// The COM side receives 0 whether or not a project was reloaded.
		return 0;
	}
}
