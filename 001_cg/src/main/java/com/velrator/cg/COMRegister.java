package com.velrator.cg;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.ComEclipseStartup;
import com.velrator.cg.interop.DispatchObject;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Win32Exception;
import com.sun.jna.platform.win32.WinReg;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.osgi.framework.Bundle;

/**
 *  Utility to register or unregister CodeGenerator to windows
 *  OS
 */
public class COMRegister
{
	/**
	 * Set to true only after ComEclipseStartup.Start() has run on the UI thread; a failed start
	 * leaves it false.
	 */
	static boolean started=false;
	/**
	 * Once true, GetCGStarted() stops waiting on the semaphore and returns the flag at once.
	 */
	static boolean startCgExecFinished = false;
	/**
	 * One permit, taken in the plug-in's start() and given back when the start attempt ends, so
	 * callers can wait on it for the outcome.
	 */
	static final Semaphore semp = new Semaphore(1);

	/**
	 * Whether CodeGenerator started
	 * @return
	 * <ul>
	 * <li>false:Code generator not started.
	 * <li>true:Code generator already started
	 * </ul>
	 * @param popRegisterMessage
	 * <ul>
	 * <li>false:don't need to pop up registeration message
	 * <li>true:need to pop up registers dialog
	 * </ul>
	 */
	public static boolean GetCGStarted(boolean popRegisterMessage) 
	{		
		// The registration prompt is shown only when the code generator is not disabled, .NET
		// 4.5.2 or later is present and the registry check fails.
		if (popRegisterMessage && !getCGDisabled())
		{
			if(getDotNetInstalled() && !getCGRegistered())
			{
				COMRegisterDialog.Open(GUIManager.getShell(), LocationHelp.getCGRegisterPath());
			}
		}
		// While the start attempt is still running, wait up to 2 seconds for it to finish; after
		// that the current flag is returned either way.
		if (!startCgExecFinished)
		{
			try {
				// The result is ignored, so a timeout is treated like success and started may
				// still be false.
				COMRegister.semp.tryAcquire(2000, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			finally
			{
				// The permit is given back at once so the next caller can also wait on it.
				COMRegister.semp.release();
			}
		}
		
	      return started;
	   }
	
	/**
	 * Whether CodeGenerator started
	 * @return
	 * <ul>
	 * <li>false:Code generator not started.
	 * <li>true:Code generator already started
	 * </ul>
	 */
	public static boolean GetCGStarted() {
		return GetCGStarted(false);
	   }
	/**
	 * Start CG
	 * @throws Exception
	 */
	public static void StartCG() throws Exception
	{
		// Nothing is started in these cases, but the permit taken in start() must still be
		// released or later waiters would time out.
		if(getCGDisabled() || !getCGRegistered() || !isWorkbenchRunning())
		{
			startCgExecFinished = true;
			semp.release();
			return;
		}
	    // Initialization runs on a separate thread so the plug-in's start() does not block on COM
	    // setup.
	    Thread CGStartJob= new Thread(new Runnable() 
	    	{public void run() 
		        {
	    			try 
	    			{
						if(!ComEclipseStartup.Initialize())
						{
							// A failed Initialize() returns without releasing the permit, so
							// callers fall back to the 2 second timeout.
							return;
						}
						GUIManager.getDisplay();
						// Start() must run on the UI thread; the flags are set and the permit
						// released only after it returns.
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								ComEclipseStartup.Start();
						        started=true; 
						        startCgExecFinished = true;
				                semp.release();
				                // Project Explorer showed no server nodes while the server was
				                // starting: it asks for them again now.
				                refreshProjectExplorer();
							}});
	    			}
	    			catch (Exception e)
	    			{
	    				started=false;
	    				startCgExecFinished = true;
		                semp.release();
	    			}
			    }   	
	    	});
		CGStartJob.setName("CGStartJob");
		CGStartJob.start();
	}
	
	/**
	 * Caches only a positive result, so a failed check is repeated on each call until registration
	 * succeeds.
	 */
	static boolean registered=false;
	
	public static boolean getCGRegistered()
	{
		if(registered)
			return true;
		
		registered = checkCGRegisted();
		return registered;
	}
	
	private static boolean checkCGRegisted()
	{
	    try
	    {
	    	// The class ID has to exist before the registry path is read.
	    	if(!DispatchObject.existClassID("CodeGenerator.Startup.V2_24_00_00")) {
	    		return false;
	    	}
	    	String comInterfacePath = Advapi32Util.registryGetStringValue(WinReg.HKEY_CURRENT_USER, 
	    			"SOFTWARE\\Classes\\CLSID\\{40B19FA5-040E-41B6-8690-FAB4CFE0B379}\\InprocServer32", "CodeBase");
	    	URL rootComInterfaceRegPath = new URL(comInterfacePath);
	    	rootComInterfaceRegPath = FileLocator.resolve(rootComInterfaceRegPath);
	    	File comInterfaceRegFile = new File(rootComInterfaceRegPath.getPath());
	    	
	    	// The Tools folder must sit next to the registered COM assembly; if it is missing the
	    	// registry entry is taken as left over from an old install.
	    	File toolsFolder = new File(comInterfaceRegFile.getParent().concat("\\Tools"));
	    	if (!toolsFolder.isDirectory() || !toolsFolder.exists()) {
	    		// check if Tools folder does not exist, it must be the expired registry in the window registry
	    		return false;
	    	} 
	    	
	    	//the folder name of the registered code generator plugin holds its version
	    	//eg: com.velrator.cg_<version>
	    	String regComVelratorCgName = comInterfaceRegFile.getParentFile().getParentFile().getName();
	    	// Takes the text after the first '_', so "com.velrator.cg_1.2.3" gives "1.2.3"; with no
	    	// '_' the whole name is compared.
	    	String regComVelratorCgVersion = regComVelratorCgName.substring(regComVelratorCgName.indexOf('_')+1);
	    	
	    	// Only a registration made by this exact plug-in version counts; any other version
	    	// means registration has to run again.
	    	if (regComVelratorCgVersion.equalsIgnoreCase(CodeGeneratorPluginManager.getPluginVersion())) {
	    		return true;
	    	} else {
	    		return false;
	    	}
	    	
	    }
	    catch(IllegalArgumentException | SecurityException | IOException | Win32Exception e)
		{
	    	// something went wrong when check registered CodeGenerator path, but does not affect registering a new one.
	    	CodeGeneratorPluginManager.logException("Fail to check CodeGenerator registry.", e);
			return false;
		}    
	    
	}
	
	public static void registerCgInJob()
	{
		// Runs registerCg() as a user-visible job so the external process does not block the
		// caller.
		Job job = new Job(Messages.ProcessFiles_Code_Gen_Registration)
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				return registerCg();
			}
		};
		
		job.setUser(true);
		job.schedule();
	}
	
	/**
	 * Do register
	 * @return success
	 */
	public static IStatus registerCg()
	{
		try 
		{					
			String cgRegisterFilePath = "/CodeGenerator/Tools/CGRegister.exe";
			cgRegisterFilePath = CodeGeneratorPluginManager.getLocalPathFromPluginPath(cgRegisterFilePath);
			
			File cgRegisterFile = new File(cgRegisterFilePath);
			
			// Runs CGRegister.exe with its own folder as the working directory and blocks until it
			// exits.
			Process process = Runtime.getRuntime().exec(cgRegisterFilePath, null, cgRegisterFile.getParentFile());
			process.waitFor();
			
			Display display = Display.getDefault();
			// Exit code 0 is the only success; the dialogs are posted to the UI thread because
			// this may run in a job.
			if (process.exitValue() == 0)
			{
				display.asyncExec(new Runnable() 
				{
					@Override
					public void run()
					{
						MessageDialog.openInformation(display.getActiveShell(), Messages.ProcessFiles_Code_Gen_Registration, Messages.ProcessFiles_Code_Gen_Registration_Success_Msg);
					}
				});
				
				return Status.OK_STATUS;
			}
			else
			{
				display.asyncExec(new Runnable() 
				{
					@Override
					public void run()
					{
						MessageDialog.openWarning(display.getActiveShell(), Messages.ProcessFiles_Code_Gen_Registration, Messages.ProcessFiles_Code_Gen_Registration_Fail_Msg);
					}
				});
			}
		}
		catch (Exception e) 
		{
			CodeGeneratorPluginManager.logException("Fail to register CodeGenerator to registry", e);
		}
		
		// Returned both for a nonzero exit code and for any exception.
		return Status.CANCEL_STATUS;
	}
	
	/**
	 * Get whether CodeGenertor is disabled
	 */
	public static boolean getCGDisabled() {
		// Disabled only when the system property is exactly "true".
		return "true".equals(System.getProperty("velrator.cg.disable", "false"));
	}
	
	/**
	 * Get whether .net is installed
	 */
	public static boolean getDotNetInstalled() {
		return DotNetUtility.isUpOrEqual(DotNetUtility.DOTNET_VERSION_4_5_2);
	}
	
	private static void refreshProjectExplorer() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewPart explorer = (window == null || window.getActivePage() == null) ? null
				: window.getActivePage().findView(IPageLayout.ID_PROJECT_EXPLORER);
		if (explorer instanceof CommonNavigator) {
			((CommonNavigator) explorer).getCommonViewer().refresh();
		}
	}

	/**
	 * @return whether the workbench is running
	 */
	private static boolean isWorkbenchRunning() {
		boolean isRunning = false;
		// The workbench is queried only once the UI bundle is active.
		Bundle bundle = Platform.getBundle("org.eclipse.ui");

	    if (bundle != null)
	    {
	        if (Bundle.ACTIVE == bundle.getState())
	        {
	        	if (PlatformUI.isWorkbenchRunning() == true)
	        		isRunning = true;
	        }
	    }
		return isRunning;
	}
}
