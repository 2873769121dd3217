/*
 * Relays usage settings from the native code generator into the Velrator logging reporter. Class
 * initialization registers SetUserSetting as a two-argument native callback through
 * AddLoggingHandler. The native side then calls it with a project pointer and a message object.
 * The message text is read, the project is mapped to its CGProject and source project, and the
 * text is split by prefix into a named setting.
 */
package com.velrator.cg.interop;

import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.project.CGProject;
import com.velrator.logging.VelratorLoggingPlugin;
import com.velrator.logging.reporter.IVelratorDataReporter;
import com.velrator.logging.reporter.IVelratorDataReporter.AgreementType;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.internal.Callback;
import org.eclipse.swt.internal.ole.win32.IDispatch;

public class ComLoggingService {
	public static DispatchObject dispatchobj = new DispatchObject(
			"CodeGenerator.LoggingService.V2_24_00_00");
	/**
	 * Static so the callback stays reachable after it is registered.
	 */
	static Callback loggingcallback;

	static {
		loggingcallback = new Callback(ComLoggingService.class,
				"SetUserSetting", 2);
		AddLoggingHandler((long) loggingcallback.getAddress());
	}

	/**
	 * Empty; calling it forces the static block above to run, which registers the callback once
	 * per class load.
	 */
	public static void initialize() {

	}

	private static void AddLoggingHandler(long handlerptr) {
		WrapVariant arg;
		try {
			arg = new WrapVariant(handlerptr);

			WrapVariant ret;
			ret = dispatchobj.invoke("AddLoggingHandler",
					new WrapVariant[] { arg });

			if (ret != null) {
				ret.dispose();
			}
		} catch (IllegalArgumentException | IllegalAccessException
				| NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 when the project pointer maps to no CGProject; otherwise returns 1, even when
	 * nothing is reported.
	 */
	public static long SetUserSetting(long comProject, long msgptr) {
		String message = null;
		IDispatch temp = new IDispatch((long) msgptr);
		DispatchObject stringDisp = new DispatchObject(temp);
		WrapVariant vMessage;
		try {
			// GetContent on the message object supplies the text. If it fails, the exception is
			// printed and message stays null, so nothing is reported.
			vMessage = stringDisp.invoke("GetContent");
			message = vMessage.getString();
			vMessage.dispose();
		} catch (IllegalArgumentException | IllegalAccessException
				| NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}

	
		// comProject is a raw IDispatch pointer, wrapped into a ComProject so the project can be
		// looked up.
		ComProject comproject = ComProjectCreator
					.createComProject(new DispatchObject(
							(long)comProject));
		CGProject cgproject = ProjectManager.getCGProject(comproject);
		if(cgproject == null){
			return 0;
		}
		IProject project = cgproject.getSourceProject();
		
		// Reporting needs the message text, a source project and a reporter from the logging
		// plugin.
		if (message != null && project != null) {
			VelratorLoggingPlugin reLoggingPlugin = VelratorLoggingPlugin.getDefault();
			IVelratorDataReporter Logging=null;
			if (reLoggingPlugin!= null){
				Logging = reLoggingPlugin.getVelratorDataReporter();
			}
			
			if(Logging != null){
				// Each prefix picks the setting key and is stripped from the value, e.g. Freq:12
				// is reported under key Freq with value 12. A message that matches none of Freq:,
				// Names:, Funcs: or Pkg: is dropped.
				String prefix = "Freq:";
				if (message.startsWith(prefix)) {
					VelratorLoggingPlugin
					.getDefault()
					.getVelratorDataReporter()
					.setUserSettings(
							"com.velrator.cg",
							AgreementType.ImproveTool,
							project,
							"Proj",
							"SFR",
							"Freq",
							message.substring(prefix.length()));
				}else{
					prefix = "Names:";
					if (message.startsWith(prefix)) {
						VelratorLoggingPlugin
								.getDefault()
								.getVelratorDataReporter()
								.setUserSettings(
										"com.velrator.cg",
										AgreementType.ImproveTool,
										project,
										"Proj",
										"SFR",
										"Names",
										message.substring(prefix.length()));
					}else{
						prefix = "Funcs:";
						if (message.startsWith(prefix)) {
							VelratorLoggingPlugin
									.getDefault()
									.getVelratorDataReporter()
									.setUserSettings(
											"com.velrator.cg",
											AgreementType.ImproveTool,
											project,
											"Proj",
											"SFR",
											"Funcs",
											message.substring(prefix.length()));
						}else{
							prefix = "Pkg:";
							if (message.startsWith(prefix)) {
								VelratorLoggingPlugin
										.getDefault()
										.getVelratorDataReporter()
										.setUserSettings(
												"com.velrator.cg",
												AgreementType.ImproveTool,
												project,
												"Proj",
												"SFR",
												"Pkg",
												message.substring(prefix.length()));
							}
						}
					}
				}
			}
		}
		return 1;
	}

}
