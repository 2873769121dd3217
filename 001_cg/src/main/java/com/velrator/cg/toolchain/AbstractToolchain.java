package com.velrator.cg.toolchain;

import com.velrator.cdt.managedbuild.core.utils.MBSOptionUtils;
import com.velrator.cdt.managedbuild.velrator.core.helpbook.CHelpBookManager;
import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.MessageManager;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.interop.toolchain.ComToolChainAction;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * @brief <p>This class is all toolchain base</p>
 * 
 * <p>Detail description</p>
 * <ul>
 * <li>provide generic interface to manipulate managed build system(mbs)</li>
 * <li>other toolchain extend new class form this class</li>
 * <li>each toolchain provide factory object which created by IToolchainAdapter to create proper toolchain based on project</li>
 * </ul>
 * 
 */
public abstract class AbstractToolchain {
	/**
	 * @brief <p>extension point name</p>
	 */
	private static final String EXTENSION_POINT_NAME = "toolchain";
	/**
	 * @brief <p>pre-generate report action type</p>
	 */
	private static final String PRE_GENERATE_REPORT = "PreGenerateReport";
	/**
	 * @brief <p>post-generate report action type</p>
	 */
	private static final String POST_GENERATE_REPORT = "PostGenerateReport";
	/**
	 * @brief <p>generate action</p>
	 */
	private static final String GENERATE_CLICK = "GenerateClick";
	/**
	 * @brief <p>before generate action</p>
	 */
	private static final String PRE_GENERATE = "PreGenerate";
	/**
	 * @brief <p>post generate action</p>
	 */
	private static final String POST_GENERATE = "PostGenerate";
	/**
	 * @brief <p>pre-generate file action type</p>
	 */
	private static final String PRE_GENERATE_FILE = "PreGenerateFile";
	/**
	 * @brief <p>post-generate file action type</p>
	 */
	private static final String POST_GENERATE_FILE = "PostGenerateFile";
	/**
	 * @brief <p>add-section action type</p>
	 */
	private static final String ADD_SECTION_ACTION = "AddSection";
	/**
	 * @brief <p>remove-section action type</p>
	 */
	private static final String REMOVE_SECTION_ACTION = "RemoveSection";
	private static final String REMOVE_SECTION_REG_ACTION = "RemoveSectionReg";
	/**
	 * @brief <p>before-add-section action type</p>
	 */
	private static final String BEFORE_ADD_SECTION_ACTION = "BeforeAddSection";
	/**
	 * @brief <p>change link file action type</p>
	 */
	private static final String CCHANGE_LINKFILE_ACTION = "ChangeLinkFile";
	/**
	 * @brief <p>exclude-file action type</p>
	 */
	private static final String EXCLUED_FILE_ACTION = "ExcludeFile";
	/**
	 * @brief <p>cancel-exclude-file action type</p>
	 */	
	private static final String CANCEL_EXCLUED_FILE_ACTION = "CancelExcludeFile";
	/**
	 * @brief <p>change option action type</p>
	 */
	private static final String CCRL_CHANGE_OPTION_ACTION = "CCRLChangeOption";
	/**
	 * @brief <p>before add memory action type</p>
	 */
	private static final String GCC_BEFORE_ADD_MEMORY = "GCCBeforeAddMemory";
	/**
	 * @brief <p>add memory action type</p>
	 */
	private static final String GCC_ADD_MEMORY = "GCCAddMemory";
	/**
	 * @brief <p>class attirbute in extension point</p>
	 */
	private static final String ATT_CLASS = "class";
	/**
	 * @brief <p>all adapter delegate by this class</p>
	 */
	private static List<IToolchainAdapter> adapters = new LinkedList<>();
	// CHK-OFF: VisibilityModifier
	private IProject project;
	
	//initial static object when class loaded.
	static {
		// Adapters are loaded once, when the class is first used; plugins contributing to the
		// extension point later are not picked up until restart.
		parseToolchainExtension();
	}
	/**
	 * @brief <p>parse extension point action</p>
	 */
	private static void parseToolchainExtension() {
		/* Get extension point */
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint("com.velrator.cg",
				EXTENSION_POINT_NAME);
		IExtension[] extensions = ep.getExtensions();
		/* Parse extension point information */
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement element : configurationElements) {
				// One bad contribution is logged and skipped so the other adapters still load.
				try {
					IToolchainAdapter adapter = (IToolchainAdapter) element
							.createExecutableExtension(ATT_CLASS);
					// Registry order sets priority: createToolchain returns the first adapter
					// whose isSupport accepts the project.
					adapters.add(adapter);
				} catch (CoreException e) {
					CodeGeneratorPluginManager.logException(
							"Fail to parse toolchain extension point", e);
				}
			}
		}
	}
	/**
	 * 设置工程中启用帮助手册。 对应的帮助文档只有在其启用的时候，才会被显示出来。
	 * 
	 * @param proj the project which need to support --- 需要添加支持的工程
	 */
	protected void enableHelpBooks(final IProject proj) {
		CHelpBookManager manager = new CHelpBookManager(proj);
		List<String> bookTocHrefs;
		Locale locale = Locale.getDefault();

		// Only a Japanese default locale gets the "jp" books; any other language, and a locale
		// with no language, falls back to "en".
		if (Locale.JAPANESE.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
        	bookTocHrefs = addHelpBooks("jp");
		}else{
        	bookTocHrefs = addHelpBooks("en");
		}
		/*通知manager，那些helpbook是enable的。 此后，helpbook将被显示*/
    	if (!bookTocHrefs.isEmpty()) {
    		manager.setEnabledHelpBooksFromTitles(bookTocHrefs);
    		manager.getAvailibleHelpBooks();
    	}

	}

	/**
	 * locale对应的帮助手册中，需要添加的项目返回出来。
	 * @param locale          workbench locale
	 * @return                需要enable的帮助文档 href所组成的list
	 */
	protected List<String> addHelpBooks(String locale)
	{
		List<String> bookTocHrefs = new ArrayList<String>();
		List<String> tmpBookTooHref = new ArrayList<String>();

		tmpBookTooHref = checkCGSupport(locale);
		bookTocHrefs.addAll(tmpBookTooHref);

		return bookTocHrefs;
	}
	/**
	 * CG的帮助手册
	 * @param locale
	 * @return 返回需要开放的帮助文档
	 */
	protected List<String> checkCGSupport(String locale)
	{
		List<String> result = new ArrayList<String>();

		// checkCGSupport is passed "jp" or "en", never "ja", so a "jp" request always takes this
		// early return; both paths return the same empty list, so enableHelpBooks never enables
		// any book here unless a subclass overrides this.
		if (!"ja".equals(locale) && !"en".equals(locale)) {
			return result;
		}
		return result;
	}
	/**
	 * @brief <p>create toolchain associate with project</p>
	 * @param project build project
	 * @return AbstractToolchain
	 */
	public static AbstractToolchain createToolchain(IProject project) {
		IConfiguration config = getActiveConfiguration(project);
		// A project without managed build info makes getManagedBuildInfo return null and
		// getActiveConfiguration throw before this check; the check only covers a project with
		// build info but no default configuration.
		if (config == null) {
			return null;
		}
		/* find proper adapter and invoke createToolchain method */
		for (IToolchainAdapter adapter : adapters) {
			if (adapter.isSupport(project)) {
				return adapter.createToolchain(project);
			}
		}
		// Null means no adapter claimed the project; callers must handle a missing toolchain.
		return null;
	}
	/**
	 * @brief get managed build info from project
	 * @param project build project
	 * @return IManagedBuildInfo
	 */
	public static IManagedBuildInfo getManagedBuildInfo(IProject project) {
		return ManagedBuildManager.getBuildInfo(project);
	}
	/**
	 * @brief <p>get managed project which associate with project</p>
	 * @param project build project
	 * @return IManagedProject
	 */
	public static IManagedProject getManagedProject(IProject project) {
		IManagedBuildInfo info = getManagedBuildInfo(project);
		// Throws NullPointerException when the project has no managed build info, as do
		// getConfigurations, getProjectType and getActiveConfiguration.
		return info.getManagedProject();
	}
	/**
	 * @brief get all configurations from project
	 * @param project build project
	 * @return IConfiguration[]
	 */
	public static IConfiguration[] getConfigurations(IProject project) {
		IManagedProject mngProject = getManagedProject(project);
		return mngProject.getConfigurations();
	}
	/**
	 * @brief get current project type
	 * @param project build project
	 * @return String project type
	 */
	public static String getProjectType(IProject project) {
		IManagedProject mngProject = getManagedProject(project);
		return mngProject.getProjectType().getId();
	}
	/**
	 * @brief get default build-configuration from project
	 * @param project build project
	 * @return Configuration object
	 */
	public static IConfiguration getActiveConfiguration(IProject project) {
		IManagedBuildInfo info = getManagedBuildInfo(project);
		return info.getDefaultConfiguration();
	}
	/**
	 * @brief <p>constructor</p>
	 * @param project build project
	 */
	protected AbstractToolchain(IProject project) {
		this.project = project;
	}
	/**
	 * @brief <p>check a toolchain is available or not</p>
	 * @return boolean
	 */
	public boolean isSupport() {
		/* if an RTOS other than "None" is configured, the toolchain is not supported */
		IConfiguration cfg = getActiveConfiguration(project);
		// Any RTOS value other than "None" or empty disables the toolchain; an absent option or a
		// null value counts as no RTOS.
		IOption option = MBSOptionUtils.getOptionBySuperClassId(cfg, "com.velrator.cdt.velrator.Configurator.option.rtosName");
		if(null != option) {
			Object targetOS = option.getValue();
			if ((targetOS != null) && !targetOS.equals("None") && !targetOS.equals("")) {
				return false;
			}
		}
		
		// With the base getChipName and getId both returning "", support depends entirely on what
		// subclasses return.
		return ComProjectService.isSupportToolChain(getChipName(), getId());
	}
	/**
	 * @brief get toolchain name
	 * @return String toolchain name
	 */
	public String getId() {
		return "";
	};
	/**
	 * 
	 * @return String
	 */
	public String getChipName() {
		return "";
	};
	/**
	 * @brief <p>get chip name from current build configuration</p>
	 * @param superClassId
	 * @return String
	 */
	protected final String getChipName(String superClassId) {
		IConfiguration cfg = getActiveConfiguration(getProject());
		IOption option = MBSOptionUtils.getOptionBySuperClassId(cfg, superClassId);
		try {
			// An absent option throws NullPointerException here, which is not caught; only
			// BuildException falls through to the empty-string result.
			return option.getStringValue();
		} catch (BuildException e) {
			CodeGeneratorPluginManager.logException("Fail to get chip name from platform", e);
		}
		return "";
	}
	/**
	 * @brief <p>get the project object associate with toolchain</p>
	 * @return IProject
	 */
	protected final IProject getProject() {
		return project;
	}
	/**
	 * @brief initialize project properties
	 * @param proj CG project object
	 * @param model The model object contain current project configuration
	 */
	//CHK-OFF: UnusedFormalParameter
	public void initializeProjectProperty(CGProject proj, ComProject model) {}
	/**
	 * @brief check conflict of performance ...
	 * @param proj CG project object
	 */
	public void checkConflict(CGProject proj) {}
	/**
	 * @brief <p>handle action which sent from combine</p>
	 * @param action from combinen
	 */
	public final void handleAction(ComToolChainAction action) {
		// Every handler runs inside this try, so a failure in any subclass override is logged and
		// not passed back to the sender of the action.
		try {
			// Action types are matched by exact, case-sensitive string; an unknown type is
			// silently ignored.
			if (ADD_SECTION_ACTION.equals(action.getActionType())) {
				addSection(action);// add a secton to mbs configuration
			} else if (BEFORE_ADD_SECTION_ACTION.equals(action.getActionType())) {
				beforeAddSection(action);
			} else if (REMOVE_SECTION_ACTION.equals(action.getActionType())) {
				removeSection(action);
			} else if (REMOVE_SECTION_REG_ACTION.equals(action.getActionType())) {
				removeSectionByRegName(action);
			} else if (CCHANGE_LINKFILE_ACTION.equals(action.getActionType())) {
				changeLinkFile(action);
			} else if (EXCLUED_FILE_ACTION.equals(action.getActionType())) {
				excludeFile(action);
			} else if (CANCEL_EXCLUED_FILE_ACTION.equals(action.getActionType())){
				cancelExcludeFile(action);
			} else if (CCRL_CHANGE_OPTION_ACTION.equals(action.getActionType())) {
				changeOption(action);
			} else if (PRE_GENERATE_FILE
					.equals(action.getActionType())) {
				preGenerateFile(action);
			} else if (POST_GENERATE_FILE.equals(action
					.getActionType())) {
				postGenerateFile(action);
			} else if (GENERATE_CLICK.equals(action.getActionType())) {
				generateClick(action);
			} else if (PRE_GENERATE.equals(action.getActionType())) {
				preGenerate(action);
			} else if (POST_GENERATE.equals(action.getActionType())) {
				postGenerate(action);
			} else if (PRE_GENERATE_REPORT.equals(action.getActionType())) {
				preGenerateReprot(action);
			} else if (POST_GENERATE_REPORT.equals(action.getActionType())) {
				postGenerateReprot(action);
			} else if(GCC_BEFORE_ADD_MEMORY.equals(action.getActionType())) {
				beforeAddMemory(action);
			} else if(GCC_ADD_MEMORY.equals(action.getActionType())) {
				addMemory(action);
			}
		} catch (Exception e) {
			CodeGeneratorPluginManager.logException(
					"Fail to process command which are sent from COM", e);
		}
	}
	/**
	 * @brief <p> handle add memory action </p>
	 * @param action from combine
	 */
	protected void addMemory(ComToolChainAction action) {}
	/**
	 * @brief <p> pre-handle of add memory action </p>
	 * @param action from combine
	 */
	protected void beforeAddMemory(ComToolChainAction action) {}
	/**
	 * @brief <p> handle pre-generate file action </p>
	 * @param action from combine
	 */
	protected void preGenerateFile(ComToolChainAction action) {}
	/**
	 * @brief <p> handle post generate file action </p>
	 * @param action from combine
	 */
	protected void postGenerateFile(ComToolChainAction action) {}
	/**
	 * @brief <p> handle user click generate button action </p>
	 * @param action from combine
	 */
	protected void generateClick(ComToolChainAction action) {
		// open build console
		MessageManager.ShowCGConsole();
	}
	/**
	 * @brief <p> handler pre generate action </p>
	 * @param action from combine
	 */
	protected void preGenerate(ComToolChainAction action) {
		// check dirty editor and ask user whether save it! 
		final List<IEditorPart> editorParts = GUIManager.getDirtyFileEditorPart();
		// With no dirty editors no dialog is shown and generation proceeds.
		if (editorParts.isEmpty()) {
			return;
		}
		// syncExec blocks the calling thread until the user answers, so the Cancel flag is set
		// before preGenerate returns and the sender can read it.
		GUIManager.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				StringBuilder files = new StringBuilder(200);
				for (IEditorPart editorPart : editorParts) {
					// Assumes every dirty editor has a file input; any other input type throws
					// ClassCastException inside the UI runnable.
					files.append(((IFileEditorInput) editorPart.getEditorInput()).getName());
					files.append("\r\n");
				}
				String message = NLS.bind(Messages.SaveChangesQuestion, files); 
				String [] buttons = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL};
				MessageDialog dialog = new MessageDialog(GUIManager.getShell(),
						WorkbenchMessages.Save_Resource, null,
						message, MessageDialog.QUESTION, buttons, 0);
				// Index 0 is Yes; No and closing the dialog (which returns -1) both cancel
				// generation rather than continuing unsaved.
				int result = dialog.open();
				if (result == 0) {
					for (IEditorPart editorPart : editorParts) {
						// A null progress monitor is passed; saves run one after another on the UI
						// thread.
						editorPart.doSave(null);
					}
					return;
				}
				ComStringCollection args = action.getActionArguments();
				args.setValue("Cancel", "true");
			}
			});
	}
	/**
	 * @brief <p> handler post generate action </p>
	 * @param action from combine
	 */
	protected void postGenerate(ComToolChainAction action) {}
	/**
	 * @brief <p> handler pre generate report action </p>
	 * @param action from combine
	 */
	protected void preGenerateReprot(ComToolChainAction action) {}
	/**
	 * @brief <p> handler post generate report action </p>
	 * @param action from combine
	 */
	protected void postGenerateReprot(ComToolChainAction action) {
		// open build console
		MessageManager.ShowCGConsole();
	}
	/**
	 * @brief <p> handler change link file action </p>
	 * @param action from combine
	 */
	protected void changeLinkFile(ComToolChainAction action) {}
	/**
	 * @brief <p> handler change option value action </p>
	 * @param action from combine
	 */
	protected void changeOption(ComToolChainAction action) {}
	/**
	 * @brief <p> cancel exclude file functions </p>
	 * @param action from file
	 */
	protected void cancelExcludeFile(ComToolChainAction action) {
		ComStringCollection args = action.getActionArguments();
		String fpath = args.getValue("File");
		// The argument is expected to be an absolute OS path inside the project; an empty value
		// means there is nothing to do. A missing (null) value would throw on the replace below.
		if(!("".equalsIgnoreCase(fpath))){
			
			// CHK-ON
            String relatedstrString = fpath.replace(project.getLocation().toOSString(),"");
            IResource resouse = project.findMember(relatedstrString);
            if (resouse!=null)
            {
               try {
                   boolean issource = resouse.isHidden();
                   // Only a hidden resource is unhidden, so repeating the action leaves it as it
                   // is and does not refresh again.
                   if (issource)
                   {
                       resouse.setHidden(false);
                       
                       // Assumes an active window and page with the Project Explorer open;
                       // otherwise this throws and the error is logged by handleAction.
                       final IViewPart viewPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("org.eclipse.ui.navigator.ProjectExplorer");
                       /**
                        * 刷新CommonViewer，则Cancel Excluded重新开放显示。
                        */
                       CommonNavigator commV= (CommonNavigator)viewPart;
                       // The explorer does not hide or show the resource until this refresh.
                       commV.getCommonViewer().refresh(true);
                   }
               } catch (CoreException e) {
                   CodeGeneratorPluginManager.logException("Fail to cancel excluding resource file",e);
               }
            }
		}
	}
	/**
	 * @brief <p> exclude resource file from project </p>
	 * @param action from combine
	 */
	protected void excludeFile(ComToolChainAction action) {
		ComStringCollection args = action.getActionArguments();
		String fpath = args.getValue("File");
		if(!("".equalsIgnoreCase(fpath))){
			
			// CHK-ON
            String relatedstrString = fpath.replace(project.getLocation().toOSString(),"");
            IResource resouse = project.findMember(relatedstrString);
            if (resouse == null) {
               // A file the server has just written is not known to the workspace until it is refreshed.
               IFile file = project.getFile(relatedstrString);
               try {
                   file.refreshLocal(IResource.DEPTH_ZERO, null);
               } catch (CoreException e) {
                   CodeGeneratorPluginManager.logException("Fail to refresh resource file",e);
               }
               resouse = file.exists() ? file : null;
            }
            if (resouse!=null)
            {
               try {
                   boolean issource = resouse.isHidden();
                   // Already hidden resources are skipped, so excluding twice is harmless and
                   // causes no extra refresh.
                   if (!issource)
                   {
                       // Excluding here only hides the resource in the workspace; the file stays
                       // on disk.
                       resouse.setHidden(true);
                       final IViewPart viewPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("org.eclipse.ui.navigator.ProjectExplorer");
                       /**
                        * 刷新CommonViewer，使被隐藏的文件不再显示。
                        */
                       CommonNavigator commV= (CommonNavigator)viewPart;
                       commV.getCommonViewer().refresh(true);
                   }
               } catch (CoreException e) {
                   CodeGeneratorPluginManager.logException("Fail to exclude resource file",e);
               }
 
            }
		}
	}
	/**
	 * @brief <p> remove section by name </p>
	 * @param action from combine
	 * @see ComToolChainAction#ComToolChainAction
	 */
	protected void removeSectionByRegName(ComToolChainAction action) {}
	/**
	 * @brief <p> remove section from OBJECT list </p>
	 * @param action from combine
	 * @see ComToolChainAction#ComToolChainAction
	 */
	protected void removeSection(ComToolChainAction action) {}
	/**
	 * @brief <p> default implementation which do nothing </p>
	 * @param action from combine
	 * @see ComToolChainAction#ComToolChainAction
	 */
	protected void beforeAddSection(ComToolChainAction action) {}
	/**
	 * @brief <p> add section to OBJCOPY list </p>
	 * @param action from combine
	 * @see ComToolChainAction#ComToolChainAction
	 */
	protected void addSection(ComToolChainAction action) {}
}
