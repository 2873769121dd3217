package com.velrator.cg;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;

/**
 * Early startup listener
 */
public class Startup implements IStartup
{
	/**
	 * Public no-argument constructor so the early-startup extension can create this class.
	 */
	public Startup()
	{

	}

	/**
	 * Prompt registration of CodeGenerator during startup
	 */
	public void earlyStartup()
	{
		// Disable for velrator.cg
		if (COMRegister.getCGDisabled())
		{
			return;
		}
		
		// If .net not installed, do nothing
		if (!COMRegister.getDotNetInstalled())
		{
			return;
		}
		
		// If already registered, do nothing
		if (COMRegister.getCGRegistered())
		{
			return;
		}
		
		// Prompt a dialog to user to let register CodeGenerator to IDE
		final Display display = Display.getDefault();
		// syncExec blocks this startup thread until the prompt is dismissed, and the registration
		// job is scheduled only after that.
		display.syncExec(
				new Runnable() 
				{
					@Override
					public void run()
					{
						MessageDialog.openInformation(display.getActiveShell(), Messages.ProcessFiles_Code_Gen_Registration, Messages.ProcessFiles_Code_Gen_Registration_Msg);
						
						// Do register job which will run after the dialog.
						COMRegister.registerCgInJob();
						
					}
				});
		
	}
}
