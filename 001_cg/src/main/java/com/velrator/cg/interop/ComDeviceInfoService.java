/*
 * Static COM bridge that asks the native side for the pin information used by conflict checking. A
 * dispatch object created from a class id when the class loads serves every call.
 */
package com.velrator.cg.interop;

import com.velrator.cg.CodeGeneratorPluginManager;

public class ComDeviceInfoService {

	private ComDeviceInfoService() {

	}

	private static DispatchObject dispatchobj = new DispatchObject(
			"{0DE0B9B8-E1BA-489A-A077-41F2C3253DCB}");

	/**
	 * Empty; calling it only forces class initialization, which creates the dispatch object.
	 */
	public static void initialize() {

	}

	/**
	 * 为冲突检查功能提供相关的I/O口功能
	 */
	public static ComStringCollection getPinInfoForConflictChecker(
			ComProject comProject) {
		try {
			if (comProject == null) {
				return null;
			}
			
			// The project's IDispatch is the single argument of GetPinInfo. A null result, or any
			// caught exception (logged under the method name), gives null.
			WrapVariant arg = new WrapVariant(comProject.getDispatchObject()
					.getIDispatch());
			WrapVariant ret = dispatchobj.invoke("GetPinInfo",
					new WrapVariant[] { arg });
			if (ret == null) {
				return null;
			}
			return new ComStringCollection(new DispatchObject(ret
					.getDispatch()));

		} catch (IllegalArgumentException | IllegalAccessException
				| NoSuchFieldException | SecurityException e) {
			CodeGeneratorPluginManager.logCOMCallException("GetPinInfo", e);
			return null;
		}

	}

}
