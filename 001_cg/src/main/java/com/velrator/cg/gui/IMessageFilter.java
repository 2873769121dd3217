/*
 * Contract through which HookAssistant passes each hooked thread message as an MSG.
 */
package com.velrator.cg.gui;

import org.eclipse.swt.internal.win32.MSG;

public interface IMessageFilter {

	public boolean filterMessage (MSG msg);

}
