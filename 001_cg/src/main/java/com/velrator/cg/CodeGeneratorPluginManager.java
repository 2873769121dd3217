package com.velrator.cg;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.internal.util.BundleUtility;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * Entrance of the whole plugin
 */
public class CodeGeneratorPluginManager extends AbstractUIPlugin {

	/**
	 * Constant string equal with the plug-in ID
	 */
	public static final String PLUGIN_ID = "com.velrator.cg"; //$NON-NLS-1$
	public static final String CodeGenerator_ID = "CodeGenerator"; //$NON-NLS-1$
	/**
	 * Property key whose value is one of the two CodeGenertor_State constants below.
	 */
	public static final QualifiedName CodeGenertor_State = new QualifiedName("CodeGenertor","State");
	public static final String CodeGenertor_State_NoCreat = "CodeGenertor_State_NoCreat";
	public static final String CodeGenertor_State_Created = "CodeGenertor_State_Created";
	
	// The shared instance
	private static CodeGeneratorPluginManager plugin;
	
	/**
	 * The constructor
	 */
	public CodeGeneratorPluginManager() {
	}
	
	BundleContext context;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		this.context = context;
		plugin = this;
		try
		{
			// Takes the single permit before the start attempt; StartCG() or the catch block below
			// must release it, or GetCGStarted() callers will wait out their timeout.
			COMRegister.semp.acquire();
			COMRegister.StartCG();	
		}
		catch (Exception e)
		{
			// assume register not done if exception happens.
			COMRegister.started=false;
			COMRegister.startCgExecFinished  = true;
			COMRegister.semp.release();
		}
		// Listeners are notified after the start attempt is launched, not after it completes.
		notifyPluginStart();
		
	}
	public BundleContext getBundleContext()
	{
		return context;
	}
	
	public static String getPluginName()
	{
		// Gives "<symbolic name>_<version>", the plug-in folder name used in getCGRegisterPath();
		// it needs the plug-in to be started.
		return  plugin.getBundle().getSymbolicName() + "_" + plugin.getBundle().getVersion();
	}
	
	/**
	 * Get version of Code Generator Plugin
	 * @return plugin version
	 */
	public Version getVersion() {
		return this.getBundle().getVersion();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so logStatus() drops messages from here on, including any from stop
		// listeners.
		plugin = null;
		super.stop(context);
		
		notifyPluginStop();
	}
	
	static ArrayList<IPluginStartListener> startlisteners = new ArrayList<IPluginStartListener>();
	
	public static void addPluginStartListener(IPluginStartListener listener)
	{
		// A listener that is already registered is not added again.
		if(!startlisteners.contains(listener))
		{
			startlisteners.add(listener);
		}
	}
	
	private void notifyPluginStart()
	{
		// Listeners are called in the order they were added.
		for(int i=0;i<startlisteners.size();i++)
		{
			startlisteners.get(i).PluginStart(context);
		}
	}
	
	static ArrayList<IPluginStopListener> stoplisteners = new ArrayList<IPluginStopListener>();

	
	public static void addPluginStopListener(IPluginStopListener listener)
	{
		if(!stoplisteners.contains(listener))
		{
			stoplisteners.add(listener);
		}
	}

	private void notifyPluginStop()
	{
		for(int i=0;i<stoplisteners.size();i++)
		{
			stoplisteners.get(i).PluginStop(context);
		}
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static CodeGeneratorPluginManager getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	public static ImageDescriptor getImageDescriptorFormName(String name) {
		// Looks for the image as .ico, then .png, then .gif, then the bare name, and returns the
		// first one found or null.
		ImageDescriptor des =getImageDescriptor("icons/" +name + ".ico"); 
		if(des==null)
		{
			des= getImageDescriptor("icons/" + name + ".png");
			if(des==null)
			{
				des= getImageDescriptor("icons/" + name + ".gif");
				if(des==null)
				{
					des= getImageDescriptor("icons/" + name);
				}
			}
		}
		
		return des;
	}
	
	static String FILE_PROTOCOL = "file";

	public static String getLocalPathFromPluginPath(String path)
	{
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		// Returns "" while the bundle is not ready, so callers must handle an empty path.
		if (!BundleUtility.isReady(bundle))
			return "";
		
		URL fullPathString = BundleUtility.find(bundle, path);
		if (fullPathString == null)
		{
            try
            {
                // If the path is not found in the bundle, it is tried as a full URL instead.
                fullPathString = new URL(path);
            }
            catch (MalformedURLException e)
            {
                return "";
            }
		}
		
        try
        {
            // only a local file URL can be turned into a file system path
            URL locatedURL = FileLocator.toFileURL(fullPathString);
            // Resources that cannot be extracted to a local file give "".
            if (!FILE_PROTOCOL.equalsIgnoreCase(locatedURL.getProtocol()))
            {
                return "";
            }
            
            return new Path(locatedURL.getPath()).toOSString();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
        return "";
	}
	
	public static void log(String msg)
	{
		logStatus(new Status(IStatus.INFO, CodeGeneratorPluginManager.PLUGIN_ID, msg));
	}
	/**
	 * Write exception into log
	 * @param message Details about the exception
	 * @param e Exception object
	 */
	public static void logException(String message, Exception e)
	{
		logStatus(new Status(IStatus.ERROR, CodeGeneratorPluginManager.PLUGIN_ID, message, e));
	}
	
	/**
	 * Write exception into log
	 * @param pluginId Plug-in which the exception is from
	 * @param message Details about the exception
	 * @param e Exception object
	 */
	public static void logException(String pluginId, String message, Exception e)
	{
		logStatus(new Status(IStatus.ERROR, pluginId, message, e));
	}
	
	/**
	 * Write COM call exception into log 
	 * @param comInterface name of the COM interface
	 * @param e Exception object
	 */
	public static void logCOMCallException(String comInterface, Exception e)
	{
		if ((e instanceof IllegalArgumentException))
		{
			logException("Fail to call COM interface " + comInterface + " because of illegal argument", e);
		}
		else if ((e instanceof IllegalAccessException))
		{
			logException("Fail to call COM interface " + comInterface + " because of illegal access", e);
		}
		else if ((e instanceof NoSuchFieldException))
		{
			logException("Fail to call COM interface " + comInterface + " because of missing file", e);
		}
		else if ((e instanceof SecurityException))
		{
			logException("Fail to call COM interface " + comInterface + " because of security issue", e);
		}
		else
		{
			logException("Fail to call COM interface " + comInterface, e);
		}
	}
	
	/**
	 * Write status message into log
	 * @param status Status message
	 */
	public static void logStatus(Status status)
	{
		if (getDefault() != null)
		{
			getDefault().getLog().log(status);
		}
	}

	/**
	 * Get the version of CodeGenerator plugin.
	 * @return The version of CodeGenerator plugin.
	 */
	public static String getPluginVersion()
	{
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		// Throws NullPointerException if the bundle is not installed.
		return bundle.getVersion().toString();
	}
}
