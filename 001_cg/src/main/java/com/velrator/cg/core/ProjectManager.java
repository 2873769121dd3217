package com.velrator.cg.core;

import com.velrator.cg.COMRegister;
import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.IPluginStopListener;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.interop.ComDeviceInfoService;
import com.velrator.cg.interop.ComLoggingService;
import com.velrator.cg.interop.ComMessageService;
import com.velrator.cg.interop.ComPiorService;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.interop.ComToolChainService;
import com.velrator.cg.interop.WrapVariant;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.project.CGProjectClosedArgs;
import com.velrator.cg.project.CGProjectCreatingArgs;
import com.velrator.cg.project.CGProjectDeleteArgs;
import com.velrator.cg.project.CGProjectLoadingArgs;
import com.velrator.cg.project.CGProjectUpdateArgs;
import com.velrator.cg.project.IProjectClosedListener;
import com.velrator.cg.project.IProjectCreatedListener;
import com.velrator.cg.project.IProjectCreatingListener;
import com.velrator.cg.project.IProjectDeleteListener;
import com.velrator.cg.project.IProjectLoadedListener;
import com.velrator.cg.project.IProjectLoadingListener;
import com.velrator.cg.project.IProjectUpdateListener;
import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.cg.views.CommonView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.osgi.framework.BundleContext;

/**
 * 
 * This class is core manager class of CG project
 *
 */
public class ProjectManager {
	/**
	 * CodeGeneratorOne
	 */
	public static String CG1ProjectProductID = "CodeGeneratorOne";
	/**
	 * CodeGeneratorTwo
	 */
	public static String CG2ProjectProductID = "CodeGeneratorTwo";
	/**
	 * Store all of IProject and CGProject relationship
	 */
	static HashMap<IProject,CGProject> projects = new HashMap<IProject, CGProject>();
	/**
	 * Store all of IProject and CGProjectDatas relationship
	 */
	static HashMap<IProject,CGProjectDatas> projectdatas = new HashMap<IProject, CGProjectDatas>();
	/**
	 * Store all of ComProject and CGProject relationship
	 */
	static HashMap<ComProject, CGProject> comprojects = new HashMap<ComProject, CGProject>();
	/**
	 * Store CodeGenerator's exist information in IProject 
	 */
	public static QualifiedName CodeGenerator_Exist = new QualifiedName("CodeGenerator", "Exist");
	/**
	 * Specified project exist CodeGenerator files
	 */
	public static String Exist = "Exist";
	/**
	 * Specified project do not exist CodeGenerator files
	 */
	public static String NoExist = "NoExist";
	
	static ArrayList<IProjectCreatedListener> createdlisteners = new ArrayList<IProjectCreatedListener>();
	static ArrayList<IProjectCreatingListener> creatinglisteners = new ArrayList<IProjectCreatingListener>();
	static ArrayList<IProjectUpdateListener> updatelisteners = new ArrayList<IProjectUpdateListener>();
	static ArrayList<IProjectLoadedListener> loadedlisteners = new ArrayList<IProjectLoadedListener>();
	static ArrayList<IProjectLoadingListener> loadinglisteners = new ArrayList<IProjectLoadingListener>();
	static ArrayList<IProjectClosedListener> closedlisteners = new ArrayList<IProjectClosedListener>();
	static ArrayList<IProjectDeleteListener> deletelisteners = new ArrayList<IProjectDeleteListener>();
	
	/**
	 * These are registered once when the class loads. On plugin stop, every managed project goes
	 * through the close path with null args. Before an Eclipse project is closed or deleted, the
	 * matching CGProject is closed or deleted. Projects that are not registered are ignored.
	 */
	static 
	{
		CodeGeneratorPluginManager.addPluginStopListener(new IPluginStopListener() {
			public void PluginStop(BundleContext context) {
				// A snapshot array is taken because notifyProjectClosed removes entries from
				// projects while the loop runs.
				CGProject[] projects = getAllCGProject();
				for (int i=0; i < projects.length; i++)
				{
					notifyProjectClosed(projects[i],null);
				}
			}
		});
		
		addProjectChangedListener(new IResourceChangeListener() {
			public void resourceChanged(IResourceChangeEvent event) {
				IResource resource = event.getResource();
				if (resource instanceof IProject)
				{
					IProject project = (IProject)resource;
					CGProject cgproject = getCGProject(project);
					if (cgproject != null)
					{
						// Only PRE_CLOSE and PRE_DELETE are acted on. For these event types the
						// resource is the project itself, and other events give no IProject here.
						if (event.getType() == IResourceChangeEvent.PRE_CLOSE)
						{
							notifyProjectClosed(cgproject,new CGProjectClosedArgs());
						}
						else if (event.getType() == IResourceChangeEvent.PRE_DELETE)
						{
							notifyProjectDelete(cgproject,new CGProjectDeleteArgs());
						}
					}					
				}
			}
		});
	}
	
	/**
	 * Create new CGProject with CG toolchain and CG local file by data in disk, normally called when user use user interface to create project
	 * @param project
	 * 			related IProject
	 * @param toolchain
	 * 			Specified CG toolchain
	 * @return CGProject
	 * 			created new CGProject, or null if creation failed or was cancelled
	 */
	public static CGProject CreateCGProject(IProject project,AbstractToolchain toolchain)
	{
		CGProject cgproject = null;
		// The environment is started lazily. initializeEnv does nothing until COMRegister reports
		// the generator as started, so this check may run on every call.
		if (!hasinitializeEnv)
		{
			initializeEnv();
		}
		cgproject = new CGProject(project,toolchain);
		String projectname = cgproject.getName();
		String projectpath = cgproject.getLocalPath();
		String chipName = cgproject.getToolchain().getChipName();
		String toolchainName = cgproject.getToolchain().getId();
		// A null ComProject means the COM side failed, and the method returns null with nothing
		// registered.
		ComProject comproject = ComProjectService.CreateProject(chipName,toolchainName,projectpath,projectname);
		if (comproject != null)
		{
			cgproject.setComProject(comproject);
			toolchain.initializeProjectProperty(cgproject, comproject);
			CGProjectCreatingArgs e = new CGProjectCreatingArgs();
			ProjectManager.notifyProjectCreating(cgproject,e);
			// A creating listener may cancel. The project is then not registered, yet the
			// ComProject created above and its properties are left as they are.
			if (! e.getCancel())			
			{
				CGProjectUpdateArgs args;
				// The project must be registered before saving and notifying, so that listeners
				// can look it up through getCGProject.
				ProjectManager.registerProject(cgproject);
				cgproject.saveContent(false);
				try
				{					
					ProjectManager.notifyProjectCreated(cgproject);
					// Registration in comprojects happens after the created listeners run, so
					// getCGProject(ComProject) returns null while they run.
					comprojects.put(comproject,cgproject);
					args = new CGProjectUpdateArgs();
					args.setDirtyItem(project);
					refreshProjectTree(cgproject,args);
					CommonView.initializeAll();
					activeProject(cgproject);
					setCodeGeneratorExist(project,true);					
					callLoggingFunction(comproject);
				}
				catch (Exception e1)
				{
					// An exception here leaves the project registered and still returns it. Only
					// the remaining steps are skipped.
					e1.printStackTrace();
				}
			}
			else
			{
				cgproject = null;
			}
		}
		else
		{
			cgproject = null;
		}
		return cgproject;
	}

	private static void callLoggingFunction(ComProject comproject) {
		try
		{
			// Both the argument variant and the result variant are disposed after the COM call. An
			// exception skips arg.dispose and is only logged.
			WrapVariant arg = new WrapVariant(comproject.getDispatchObject().getIDispatch());
			WrapVariant result = ComLoggingService.dispatchobj.invoke("RequestLoggingPackageInfo", new WrapVariant[] {arg});		
			if (result != null)
			{
				result.dispose();	
			}
			arg.dispose();
		}
		catch (Exception e1)
		{
			CodeGeneratorPluginManager.logException("Fail to call COM interface: RequestLoggingPackageInfo",e1);
		}
	}

	private static void activeProject(CGProject cgproject) {
		CGModulePanel panel = GUIManager.getModulePanel();
		if (panel != null)
		{
			ComProjectItem item = panel.getActiveProjectItem();
			// The new project is activated only when no project item is active yet, so an already
			// active project keeps focus.
			if (item == null)
			{
				cgproject.active();
			}
		}
	}

	/**
	 * Check CG project support chang device or not
	 * @param deviceName
	 * @param contentPath
	 * @return true if support change, else return false
	 */
	public static boolean isSupportChange(String deviceName,String contentPath)
	{
		return ComProjectService.isSupportChange(deviceName,contentPath);
	}
	/**
	 * Load CGProject by specified IProject and CG toolchain, normally called when load or active CGProject 
	 * @param project
	 * 		specified project
	 * @param toolchain
	 * 		specified CG toolchain
	 * @return CGProject
	 * 		loaded CGProject
	 */
	public static CGProject LoadCGProject(IProject project,AbstractToolchain toolchain)
	{
		// An already registered CGProject is reused, so its state is reloaded rather than
		// duplicated.
		CGProject cgproject = getCGProject(project);
		if (cgproject == null)
		{
			cgproject = new CGProject(project,toolchain);
		}
		return LoadCGProject(cgproject);
	}
	
	/**
	 * Change the device of the CGProject and reload it
	 * @param cgproject
	 * 		the original CGProject
	 * @param deviceName
	 * 		the name of the newly selected device
	 * @return CGProject
	 * 		the changed CGProject, or null if the change failed or was cancelled
	 */
	public static CGProject ChangeProject(CGProject cgproject,String deviceName)
	{
		if (!hasinitializeEnv)
		{
			initializeEnv();
		}
		CGProjectUpdateArgs args;
		IProject project = cgproject.getSourceProject();
		String projectname = cgproject.getName();
		String projectpath = cgproject.getLocalPath();
		String toolchain = cgproject.getToolchain().getId();
		ComProject comproject = ComProjectService.ChangeProject(cgproject.getCGProjectLocalFilePath(), projectpath, projectname, deviceName,toolchain);
		if (comproject != null)
		{
			// Unregistering closes the project and removes its old ComProject mapping before the
			// new ComProject is attached. If loading is then cancelled, null is returned and the
			// project stays unregistered.
			unRegisterProject(cgproject);
			cgproject.setComProject(comproject);
			CGProjectLoadingArgs e = new CGProjectLoadingArgs();
			ProjectManager.notifyProjectLoading(cgproject,e);
			if (! e.getCancel())			
			{				
				ProjectManager.registerProject(cgproject);				
				ProjectManager.notifyProjectLoaded(cgproject);
				comprojects.put(comproject,cgproject);				
				CommonView.initializeAll();
				activeProject(cgproject);
				args = new CGProjectUpdateArgs();
				args.setDirtyItem(project);
				refreshProjectTree(cgproject,args);
				callLoggingFunction(comproject);;
			}
			else
			{
				cgproject = null;
			}			
		}
		else
		{
			cgproject = null;
		}
		return cgproject;
	}
	
	/**
	 * Load CGProject by CGProject, normally called when load or active CGProject 
	 * @param cgproject
	 * @return the loaded CGProject, or null if loading failed or was cancelled
	 */
	public static CGProject LoadCGProject(CGProject cgproject)
	{
		if (!hasinitializeEnv)
		{
			initializeEnv();
		}
		CGProjectUpdateArgs args;
		IProject project = cgproject.getSourceProject();
		String projectname = cgproject.getName();
		String projectpath = cgproject.getLocalPath();
		ComProject comproject = ComProjectService.LoadProject(cgproject.getCGProjectLocalFilePath(),projectpath,projectname);
		if (comproject != null)
		{
			comprojects.remove(cgproject.getComProject());
			cgproject.setComProject(comproject);
			CGProjectLoadingArgs e = new CGProjectLoadingArgs();
			ProjectManager.notifyProjectLoading(cgproject,e);
			// A loading listener can cancel, and null is returned. The ComProject set above stays
			// attached but is not registered.
			if (! e.getCancel())			
			{				
				ProjectManager.registerProject(cgproject);				
				ProjectManager.notifyProjectLoaded(cgproject);
				comprojects.put(comproject,cgproject);				
				CommonView.initializeAll();
				activeProject(cgproject);
				args = new CGProjectUpdateArgs();
				args.setDirtyItem(project);
				refreshProjectTree(cgproject,args);
				// Unlike ChangeProject, loading also refreshes the local CG files after the tree
				// update.
				cgproject.refreshCGLocal();
				callLoggingFunction(comproject);;
			}
			else
			{
				cgproject = null;
			}			
		}
		else
		{
			cgproject = null;
		}
		return cgproject;
	}
	
	/**
	 * Add IResourceChangeListener for WOrkspace
	 * @param listener
	 * 		the IResourceChangeListener
	 */
	public static void addProjectChangedListener(IResourceChangeListener listener)
	{
		IWorkspace space = ResourcesPlugin.getWorkspace();
		if (space != null)
		{
			space.addResourceChangeListener(listener);
		}
	}
	
	/**
	 * Initialize core environment
	 */
	public static void initializeEnv()
	{		
		// The flag is set only after every service is initialised, so a failed attempt can be
		// retried.
		if (COMRegister.GetCGStarted(false) && hasinitializeEnv == false)
		{
			ComMessageService.initialize();
			ComDeviceInfoService.initialize();
			ComLoggingService.initialize();
			ComPiorService.initialize();
			ComToolChainService.initialize();
			GUIManager.getWorkbenchPage();
			hasinitializeEnv = true;
		}
	}
	
	public static boolean hasinitializeEnv = false;
	
	/**
	 * Register a CGProject to the ProjectManager
	 * @param des 
	 * 		the CGProject want to register
	 */
	public static void registerProject(CGProject des)
	{
		IProject project = des.getSourceProject();
		// The first registration for an IProject wins. A second CGProject for the same IProject is
		// silently ignored.
		if (!projects.containsKey(project))
		{
			projects.put(project, des);
		}
	}
	
	/**
	 * get CGProject from ComProject
	 * @param comproject 
	 * 		the ComProject of required CGProject
	 * @return if exists required CGProject, return CGProject, else return null
	 */
	public static CGProject getCGProject(ComProject comproject)
	{
		if (comprojects.containsKey(comproject))
		{
			return comprojects.get(comproject);
		}
		else
		{
			return null;
		}		
	}
	
	/**
	 * get all of CGProject in the ProjectManager core
	 * @return CGProject[]
	 * 		all of managed CGProjects
	 */
	public static CGProject[] getAllCGProject()
	{
		CGProject[] array = new CGProject[projects.values().size()];
		return projects.values().toArray(array);
	}
	
	/**
	 * Remove CGProject from the ProjectManager core, normally called when CGProject is really closed 
	 * @param des
	 * 		the project which want to remove 
	 */
	public static void unRegisterProject(CGProject des)
	{
		IProject project = des.getSourceProject();
		projects.remove(project);
		comprojects.remove(des.getComProject());
		des.close();
		// The tree is deinitialised after close, so des must not be reused afterwards except
		// through a load.
		des.getTopNode().deinit();
	}
	
	/**
	 * Save CGProject
	 * @param des 
	 * 		CGProject which want to save
	 */
	public static void saveProject(CGProject des)
	{
		// Dirty state is checked before saving the content.
		CGModulePanel.getInstance().checkDirty(des);
		des.saveContent();
	}
	
	/**
	 * Set CodeGeneraotr file exist rule of specified project
	 * @param project
	 * 			IProject which want to set
	 * @param exist
	 * 			~True - if the IProject has CodeGenerator file
	 * 			~False - if the IProject not has CodeGenerator file
	 */
	public static void setCodeGeneratorExist(IProject project,boolean exist)
	{
		CGProjectDatas datas = getCGProjectDatas(project);
		if (datas != null)
		{
			// The flag is stored as the text "true" or "false". hasCodeGenerator compares it
			// ignoring case and treats a missing value as false.
			datas.setValue("CGExist",exist ? "true" : "false");
			datas.save();
			refreshDatasFileLocal(project);
		}
	}

	/**
	 * Refresh IFile of worksapce
	 * @param project
	 * 		IProject which want to refresh
	 */
	public static void refreshDatasFileLocal(IProject project) {
		IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable(){
			public void run(IProgressMonitor monitor) throws CoreException {
				// This path must match the data file location used by CGProjectDatas, or the
				// workspace will not see the update.
				IFile file = project.getFolder(".settings").getFolder("CodeGenerator").getFile("cgprojectDatas.datas");
				if (!file.isSynchronized(IResource.DEPTH_INFINITE))
				{
					file.refreshLocal(IResource.DEPTH_INFINITE,null);
				}
			}
		};
		
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		try {
			// The workspace run is scoped to the project with AVOID_UPDATE, so resource events are
			// batched instead of firing for each refresh.
			workspace.run(refreshRunable, project, IWorkspace.AVOID_UPDATE, null);
		} catch (CoreException e) {
			CodeGeneratorPluginManager.logException("Fail to refresh worksapce", e);
		}
	}
	
	/**
	 * Judge which CodeGenerator files the specified project have
	 * @param project
	 * 		Required project 
	 * @return true - if the IProject has CG files
	 * 		false - if the IProject not has CG files
	 */
	public static boolean hasCodeGenerator(IProject project)
	{
		CGProjectDatas datas = getCGProjectDatas(project);
		if (datas != null)
		{
			String iscg = datas.getValue("CGExist", "false");
			if ("true".equalsIgnoreCase(iscg))
			{
				return true;
			}			
		}
		return false;
	}
	
	/**
	 * Get project datas object by specified IProject
	 * @param project
	 * 		the IProject which want to get CGProjectDatas
	 * @return CGProjectDatas
	 * 		CGProjectDatas of specified IProject
	 */
	public static CGProjectDatas getCGProjectDatas(IProject project)
	{
		try
		{
			// Data objects are cached per IProject. On an IOException nothing is cached, null is
			// returned, and the next call retries.
			if (!projectdatas.containsKey(project))
			{
				String path = CGProject.getCGProjectDataFilePathForJava(project);
				CGProjectDatas datas = new CGProjectDatas(path);
				projectdatas.put(project, datas);				
			}
		
			return projectdatas.get(project);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * get CGProject from IProject
	 * @param project 
	 * 		the IProject of required CGProject
	 * @return CGProject
	 * 		if exists required CGProject, return CGProject, else return null
	 */
	public static CGProject getCGProject(IProject project)
	{
		if (projects.containsKey(project))
		{
			return projects.get(project);
		}
		else
		{
			return null;
		}
	}
	
	//project created listener
	/**
	 * Notify all of IProjectCreatedListeners when CGProject already created 
	 * @param des
	 * 		created CGProject
	 */
	public static void notifyProjectCreated(CGProject des)
	{
		for (int i=0; i < createdlisteners.size(); i++)
		{
			createdlisteners.get(i).ProjectCreated(des);
		}
	}
	
	/**
	 * Add IProjectCreatedListener for CGProject, it will be notified when CGProject is already created
	 * @param listener
	 * 		IProjectCreatedListener which want to add
	 */
	public static void addProjectCreatedListener(IProjectCreatedListener listener)
	{
		if (!createdlisteners.contains(listener))
		{
			createdlisteners.add(listener);
		}
	}
	
	/**
	 * Remove IProjectCreatedListener from CGProject listener
	 * @param listener
	 * 		IProjectCreatedListener which want to remove
	 */
	public static void removeProjectCreatedListener(IProjectCreatedListener listener)
	{
		createdlisteners.remove(listener);
	}
	
	//project creating listener
	/**
	 * Add IProjectCreatingListener for CGProject, it will be notified when CGProject is going to create 
	 * @param listener
	 * 		IProjectCreatingListener which want to add
	 */
	public static void addProjectCreatingListener(IProjectCreatingListener listener)
	{
		if (!creatinglisteners.contains(listener))
		{
			creatinglisteners.add(listener);
		}
	}
	
	/**
	 * Notify all of IProjectCreatingListener when CGProject is going to create 
	 * @param project
	 * 		the CGProject which is going to create
	 * @param e
	 * 		CGProjectCreatingArgs for chain of responsibility, ant listener can set Cancel property of this param 
	 * 		to true for cancel this operation
	 */
	public static void notifyProjectCreating(CGProject project,CGProjectCreatingArgs e)
	{
		// Every listener runs even after one sets Cancel, so later listeners see the args already
		// cancelled.
		for (int i=0 ; i < creatinglisteners.size(); i++)
		{
			IProjectCreatingListener listener = creatinglisteners.get(i);
			listener.ProjectCreating(project,e);
		}
	}
	
	/**
	 * Remove IProjectCreatingListener for CGProject
	 * @param listener
	 * 		IProjectCreatingListener which want to remove
	 */
	public static void removeProjectCreatingListener(IProjectCreatingListener listener)
	{
		creatinglisteners.remove(listener);
	}
	
	//project update listener
	/**
	 * Add IProjectUpdateListener for CGProject, it will be notified when CGProject content is updated 
	 * @param listener
	 * 		IProjectUpdateListener which want to add
	 */
	public static void addProjectUpdateListener(IProjectUpdateListener listener)
	{
		if (!updatelisteners.contains(listener))
		{
			updatelisteners.add(listener);
		}
	}
	
	/**
	 * Notify all of IProjectUpdateListener for Content notify
	 * @param project
	 * 		CGProject which update content
	 * @param e
	 * 		CGProjectUpdateArgs 
	 */
	public static void refreshProjectTree(CGProject project,CGProjectUpdateArgs e)
	{
		for (int i=0; i < updatelisteners.size(); i++)
		{
			updatelisteners.get(i).ProjectUpdate(project,e);
		}
	}
	
	/**
	 * Remove IProjectUpdateListener for CGProject
	 * @param listener
	 * 		IProjectUpdateListener which want to remove
	 */
	public static void removeProjectUpdateListener(IProjectUpdateListener listener)
	{
		updatelisteners.remove(listener);
	}
	
	//project loaded listener
	/**
	 * notify all of IProjectLoadedListener when CGProject is loaded
	 * @param des
	 * 		CGProject which is loaded
	 */
	public static void notifyProjectLoaded(CGProject des)
	{
		for (int i=0; i < loadedlisteners.size(); i++)
		{
			loadedlisteners.get(i).ProjectLoaded(des);
		}		
	}
	
	/**
	 * Add project loaded listener to IProjectLoadedListener list of Project Manager
	 * @param listener 
	 * 		The listener which want to add
	 */
	public static void addProjectLoadedListener(IProjectLoadedListener listener)
	{
		if (!loadedlisteners.contains(listener))
		{
			loadedlisteners.add(listener);
		}
	}
	
	/**
	 * Remove project loaded listener from IProjectLoadedListener list of Project Manager
	 * @param listener
	 * 		The listener which remove from manager
	 */
	public static void removeProjectLoadedListener(IProjectLoadedListener listener)
	{
		loadedlisteners.remove(listener);
	}
	
	//project loading listener
	/**
	 * Add project loading listener to IProjectLoadingListener list of Project Manager
	 * @param listener
	 * 		the listener which want to add
	 */
	public static void addProjectLoadingListener(IProjectLoadingListener listener)
	{
		if (!loadinglisteners.contains(listener))
		{
			loadinglisteners.add(listener);
		}
	}
	
	/**
	 * notifiy all of IProjectLoadingListener when CGProject is loading
	 * @param project
	 * 		CGProject which is loading
	 * @param e
	 * 		CGProjectLoadingArgs for chain of responsibility, ant listener can set Cancel property of this param 
	 * 		to true for cancel this operation
	 */
	public static void notifyProjectLoading(CGProject project,CGProjectLoadingArgs e)
	{
		for (int i=0; i < loadinglisteners.size(); i++)
		{
			loadinglisteners.get(i).ProjectLoading(project,e);
		}
	}
	
	/**
	 * Remove project loading listener from IProjectLoadingListener list of Project Manager
	 * @param listener
	 * 		the listener which want to remove
	 */
	public static void removeProjectLoadingListener(IProjectLoadingListener listener)
	{
		loadinglisteners.remove(listener);
	}
	
	//project closing listener
	/**
	 * Add project closed listener to IProjectClosedListener list of Project Manager
	 * @param listener
	 * 		Listener which want to add
	 */
	public static void addProjectClosedListener(IProjectClosedListener listener)
	{
		if (!closedlisteners.contains(listener))
		{
			closedlisteners.add(listener);
		}
	}
	
	private static boolean toSave = false;
	
	private static void setToSaved(boolean save) {
		toSave = save;
	}

	/**
	 * notify all of IProjectClosedListener when CGProject is closed
	 * @param project
	 * 		CGProject which is closed
	 * @param e
	 * 		CGProjectClosedArgs passed to the listeners
	 */
	public static void notifyProjectClosed(CGProject project,CGProjectClosedArgs e)
	{
		// When the display is already disposed, no dialog or UI update can run, so the whole close
		// path is skipped. The project then stays registered and no closed listener is notified.
		if (GUIManager.getDisplay().isDisposed())
		{
			return;
		}
		if (project.getComProject().isDirty())
		{			
			GUIManager.getDisplay().syncExec(new Runnable() {
				
				@Override
				public void run() {
					String message = NLS.bind(WorkbenchMessages.EditorManager_saveChangesQuestion,"Code generator");
					String[] buttons = new String[] {IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL};
					MessageDialog d = new MessageDialog(GUIManager.getShell(),WorkbenchMessages.Save_Resource,null,message,MessageDialog.QUESTION,buttons,0);
					int result = d.open();
					if (result == 0)
						setToSaved(true);
					else
						setToSaved(false);
				}
			});
			// toSave is a static field written by the dialog inside syncExec. It is read only
			// after syncExec returns, so the answer is already stored. Choosing Yes saves the
			// project; choosing No or closing the dialog leaves only a dirty check.
			if(toSave)
				CGModulePanel.getInstance().saveProject();
			else
				CGModulePanel.getInstance().checkDirty(project);
		}
		// Another project is activated before unregistering, because unRegisterProject closes the
		// project and deinitialises its tree. activePreProject reads comprojects, which still
		// holds the closing project at this point, so its index can be found.
		activePreProject(project);
		ProjectManager.unRegisterProject(project);
		// Action states are refreshed asynchronously on the UI thread, after this call has
		// unregistered the project.
		GUIManager.getDisplay().asyncExec(new Runnable() {
			
			@Override
			public void run() {
				CGModulePanel.getInstance().updateActions();
				CGModulePanel.getInstance().updateContextActions();	
				CGCodePanel.getInstance().updateActions();
				CGCodePanel.getInstance().updateContextActions();
			}
		});
		for (IProjectClosedListener listener : closedlisteners)
		{
			listener.ProjectClosed(project,e);
		}
	}
	
	/**
	 * Activate another CGProject, preferably the previous one, before a project is removed
	 * @param currentproject
	 * 		The project which want to be removed
	 */
	private static void activePreProject(CGProject currentproject) 
	{
		// The candidates come from comprojects, so a project that was registered but never put
		// there is not found (index -1). In that case the first entry is activated when more than
		// one exists. With index 0 and size 2, entry 1 is activated. With a single project,
		// nothing is activated.
		ArrayList<CGProject> projectarray = new ArrayList<CGProject>(comprojects.values());
		if (currentproject != null)
		{			
			int index = projectarray.indexOf(currentproject);
			// Rule: the project just before the closing one in the map's iteration order is
			// preferred. HashMap iteration order is not insertion order, so "previous" is only
			// relative to that order.
			if (index > 0)
			{
				projectarray.get(index - 1).active();
			}
			else if (projectarray.size() > 1)
			{
				if (index == 0)
				{
					projectarray.get(1).active();
				}
				else
				{
					projectarray.get(0).active();
				}
			}
		}
		else if (projectarray.size() > 0)
		{
			projectarray.get(0).active();
		}
	}

	/**
	 * Remove project closed listener from IProjectClosedListener list of project manager
	 * @param listener
	 * 		the listener which want to remove
	 */
	public static void removeProjectClosedListener(IProjectClosedListener listener)
	{
		closedlisteners.remove(listener);
	}
	
	/**
	 * Add project deleted listener to IProjectDeleteListener list of Project Manager
	 * @param listener
	 * 		the listener want to add
	 */
	public static void addProjectDeleteListener(IProjectDeleteListener listener)
	{
		if (!deletelisteners.contains(listener))
		{
			deletelisteners.add(listener);
		}
	}
	
	/**
	 * Notification for CGProject deleted, notify all of IProjectDeleteListener
	 * @param project
	 * 		CGProject which is deleted
	 * @param args
	 * 		CGProjectDeleteArgs passed to the listeners
	 */
	public static void notifyProjectDelete(CGProject project,CGProjectDeleteArgs args)
	{
		activePreProject(project);
		ProjectManager.unRegisterProject(project);
		// Every cached CGProjectDatas is dropped, not just the deleted project's entry. Other
		// projects reload their data file on the next getCGProjectDatas call.
		projectdatas.clear();
		GUIManager.getDisplay().asyncExec(new Runnable() {
			
			@Override
			public void run() {
				CGModulePanel.getInstance().updateActions();
				CGModulePanel.getInstance().updateContextActions();
				CGCodePanel.getInstance().updateActions();
				CGCodePanel.getInstance().updateContextActions();
			}
		});
		for (IProjectDeleteListener listener : deletelisteners)
		{
			listener.ProjectDelete(project,args);
		}
	}
	
	/**
	 * Remove project deleted listener from IProjectDeleteListener list of Project Manager
	 * @param listener
	 * 		the listener which want to remove
	 */
	public static void removeProjectDeleteListener(IProjectDeleteListener listener)
	{
		deletelisteners.remove(listener);
	}
}
