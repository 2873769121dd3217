/*
 * Registers OnToolChainAtion as a two-argument native callback with a COM toolchain service during
 * class initialization, which the empty initialize() triggers. Each callback receives raw dispatch
 * addresses for a project and a toolchain action. The wrapped action is forwarded to that
 * project's toolchain only if ProjectManager knows the project, and the COM side gets 0 back
 * either way.
 */
package com.velrator.cg.interop;

import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.interop.toolchain.ComToolChainAction;
import com.velrator.cg.project.CGProject;

import org.eclipse.swt.internal.Callback;

public class ComToolChainService{
	/**
	 * The argument count 2 must match the two long parameters of OnToolChainAtion.
	 */
	static Callback ToolChainCallback = new Callback(ComToolChainService.class, "OnToolChainAtion", 2);
	static DispatchObject dispatchobj = new DispatchObject("CodeGenerator.ToolChianService.V2_24_00_00");
	public static void initialize(){}
	static{
		// Runs after both fields above are initialized, since static initializers execute in
		// textual order.
		AddToolChainHandler(ToolChainCallback.getAddress());
	}
	private static void AddToolChainHandler(long handlerptr){
		try {
			WrapVariant wrapVariantEnum= new WrapVariant(handlerptr);
			WrapVariant outVariant = dispatchobj.invoke("AddToolChainHandler", new WrapVariant[]{wrapVariantEnum});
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
	public static long OnToolChainAtion(long projectadr, long toolchainaction)
	{
		ComProject comproject = ComProjectCreator.createComProject(new DispatchObject(projectadr));
		CGProject cgproject = ProjectManager.getCGProject(comproject);
		if(cgproject!=null)
		{
			ComToolChainAction action = new ComToolChainAction(new DispatchObject(toolchainaction));
			cgproject.getToolchain().handleAction(action);
		}
		return 0;
	}
}
