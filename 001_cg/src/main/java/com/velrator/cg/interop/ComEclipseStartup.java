/*
 * Starts the native code generator through COM in two calls, Initialize then Start. Each call
 * sends a ComStartSetting to the matching method on one shared dispatch object. Both steps return
 * early when COMRegister reports the generator disabled, .NET missing or the component
 * unregistered.
 */
package com.velrator.cg.interop;

import com.velrator.cg.COMRegister;
import com.velrator.cg.CodeGeneratorPluginManager;

import org.eclipse.core.runtime.Platform;

public class ComEclipseStartup {
	static DispatchObject dispatchobj;
	static {
		// Creation errors are swallowed, leaving dispatchobj null; a later invoke then throws, and
		// the Throwable handlers print it.
		try {
			dispatchobj = new DispatchObject("CodeGenerator.Startup.V2_24_00_00");
		} catch (Exception ex) {
			
		}
	}

	static String initfunc = "Initialize";
	static String startfunc = "Start";

	private static void InternalStart(ComStartSetting setting) {
		try {
			if (COMRegister.getCGDisabled()) {
				return;
			}
			if (!COMRegister.getDotNetInstalled()) {
				return;
			}
			if (!COMRegister.getCGRegistered()) {
				return;
			}

			WrapVariant arg = new WrapVariant(setting.getDispatchObject().getIDispatch());
			WrapVariant ret = dispatchobj.invoke(startfunc,
					new WrapVariant[] { arg } );

			if (ret != null) {
				ret.dispose();
			}
			arg.dispose();
		} catch (IllegalArgumentException | IllegalAccessException
				| NoSuchFieldException | SecurityException e) {
			CodeGeneratorPluginManager.logException(
					"Fail to start CodeGenerator", e);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	private static boolean InternalInitialize(ComStartSetting setting) {
		try {
			if (COMRegister.getCGDisabled()) {
				return false;
			}
			if (!COMRegister.getDotNetInstalled()) {
				return false;
			}
			if (!COMRegister.getCGRegistered()) {
				return false;
			}

			WrapVariant arg = new WrapVariant(setting.getDispatchObject()
					.getIDispatch());
			WrapVariant ret = dispatchobj.invoke(initfunc,
					new WrapVariant[] { arg });

			if (ret != null) {
				ret.dispose();
			}
			arg.dispose();
			// Returns true only after the invoke finished without an exception; a failed guard or
			// any exception gives false.
			return true;
		} catch (IllegalArgumentException | IllegalAccessException
				| NoSuchFieldException | SecurityException e) {
			CodeGeneratorPluginManager.logException(
					"Fail to initialize CodeGenerator", e);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;

	}

	public static boolean Initialize() {
		ComStartSetting setting = new ComStartSetting();
		return ComEclipseStartup.InternalInitialize(setting);
	}

	public static void Start() {
		ComStartSetting setting = new ComStartSetting();
		// Start sends the platform locale under the key Culture, while Initialize sends an empty
		// setting.
		setting.AddSetting("Culture", Platform.getNL());
		ComEclipseStartup.InternalStart(setting);
	}
}
