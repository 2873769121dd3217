/*
 * Forwards messages from the native code generator into the plugin's MessageManager. Class
 * initialization registers OutputMessage as a one-argument native callback through
 * AddMessageHandler. Each call turns the pointer into a ComCoreMessage and passes it on.
 */
package com.velrator.cg.interop;

import com.velrator.cg.core.MessageManager;
import com.velrator.cg.interop.message.ComCoreMessage;
import com.velrator.cg.interop.message.ComCoreMessageCreator;

import org.eclipse.swt.internal.Callback;

public class ComMessageService {
	static DispatchObject dispatchobj = new DispatchObject(
			"CodeGenerator.MessageService.V2_24_00_00");

	static Callback messagecallback;

	static {
		messagecallback = new Callback(ComMessageService.class,
				"OutputMessage", 1);
		AddMessageHandler((long) messagecallback.getAddress());
	}
	
	/**
	 * Empty; calling it forces class initialization and with it the handler registration.
	 */
	public static void initialize(){
		
	}

	private static void AddMessageHandler(long handlerptr) {
		WrapVariant arg;
		try {
			arg = new WrapVariant(handlerptr);

			WrapVariant ret;
			ret = dispatchobj.invoke("AddMessageHandler",
					new WrapVariant[] { arg });

			if (ret != null) {
				ret.dispose();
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

	public static long OutputMessage(long msgptr) {
		ComCoreMessage msg = ComCoreMessageCreator.createMessage(msgptr);

		MessageManager.OutputMessage(msg);

		// Returns 1 to the native caller after every message.
		return 1;
	}
}
