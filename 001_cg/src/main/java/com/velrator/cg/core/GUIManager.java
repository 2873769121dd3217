package com.velrator.cg.core;

import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.resource.Node;

import java.io.File;
import java.net.URI;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.internal.ui.cview.IncludeRefContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.RefreshAction;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Static facade over the Eclipse workbench: window, page, shell, view and editor helpers plus a
 * few dialogs, all reached through static methods.
 */
@SuppressWarnings("deprecation")
public class GUIManager {
	/**
	 * Read once at class load, so the workbench must already be running when this class is first
	 * touched.
	 */
	static Display display = PlatformUI.getWorkbench().getDisplay();
	static IWorkbenchWindow window;

	public static Display getDisplay() {
		return display;
	}

	public static void setWorkbenchWindow(IWorkbenchWindow win) {
		GUIManager.window = win;
	}

	public static IWorkbenchWindow getWorkbenchWindow() {
		// An explicitly set window wins; until one is set, each call falls back to whatever window
		// is active at that moment, which can be null off the UI thread.
		if (GUIManager.window == null) {
			return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		} else {
			return GUIManager.window;
		}
	}

	public static IWorkbenchPage getWorkbenchPage() {
		// May return null when the window has no active page; several callers below dereference it
		// without a check.
		return GUIManager.getWorkbenchWindow().getActivePage();
	}

	public static Shell getShell() {
		IWorkbenchWindow win = GUIManager.getWorkbenchWindow();
		if (win == null && !GUIManager.isUIThread()) {
			final Shell[] found = new Shell[1];
			GUIManager.getDisplay().syncExec(() -> {
				IWorkbenchWindow active = GUIManager.getWorkbenchWindow();
				if (active != null) {
					found[0] = active.getShell();
				}
			});
			return found[0];
		}
		return win == null ? null : win.getShell();
	}

	public static void showView(String viewid, boolean isactive) {
		try {
			// VIEW_ACTIVATE gives the view focus, while VIEW_VISIBLE only brings it to the top of
			// its stack without stealing focus.
			GUIManager.getWorkbenchPage().showView(viewid, null,
					((isactive ? IWorkbenchPage.VIEW_ACTIVATE
							: IWorkbenchPage.VIEW_VISIBLE)));
		} catch (PartInitException e) {
			// A view that fails to initialise is only logged; callers get no signal.
			e.printStackTrace();
		}
	}

	public static void createView(String viewid) {
		try {
			// VIEW_CREATE instantiates the view without making it visible or active, so listeners
			// tied to creation run without disturbing the current layout.
			GUIManager.getWorkbenchPage().showView(viewid, null,
					IWorkbenchPage.VIEW_CREATE);
		} catch (PartInitException e) {
			e.printStackTrace();
		}
	}

	/**
	 * the generator relative view id
	 */
	public static String propertyview = "org.eclipse.ui.views.PropertySheet";
	public static String cgmoduleview = "com.velrator.cg.views.macroview";
	public static String cgcodeview = "com.velrator.cg.views.codeview";
	public static String pintopview = "com.velrator.cg.views.pintopview";
	public static String pinlistview = "com.velrator.cg.views.pinlistview";

	public static String cgperspective = "com.velrator.cg.views.codegeneratorperspective";

	public static void showPerspective(String pid) {
		// An unknown id yields null and the call does nothing.
		IPerspectiveDescriptor des = GUIManager.gerPerspectiveDescriptor(pid);
		if (des != null) {
			IWorkbenchPage page = GUIManager.getWorkbenchPage();
			page.setPerspective(des);
		}
	}

	public static void refreshPropertyViewer() {
		IWorkbenchPage page = GUIManager.getWorkbenchPage();
		if (page == null) {
			return;
		}
		// Refreshes only when the property view is open and currently shows a tabbed page; any
		// other page type is left alone.
		IViewPart part = page.findView(propertyview);
		if (part instanceof PropertySheet) {
			PropertySheet sheet = (PropertySheet) part;
			IPage partpage = sheet.getCurrentPage();
			// A tabbed page that shows no tab yet has nothing to refresh (its refresh would fail).
			if (partpage instanceof TabbedPropertySheetPage
					&& ((TabbedPropertySheetPage) partpage).getCurrentTab() != null) {
				TabbedPropertySheetPage propertypage = (TabbedPropertySheetPage) partpage;
				propertypage.refresh();
			}
		}
	}

	public static void refreshProjectViewer() {
		IShellProvider provider = new IShellProvider() {
			@Override
			public Shell getShell() {
				return GUIManager.getShell();
			}
		};
		// The provider defers shell lookup to run time, so the action always uses the window
		// current at that point.
		RefreshAction refreshaction = new RefreshAction(provider);
		refreshaction.run();
	}

	public static IPerspectiveDescriptor gerPerspectiveDescriptor(String pid) {
		IPerspectiveDescriptor[] des = PlatformUI.getWorkbench()
				.getPerspectiveRegistry().getPerspectives();
		for (int i = 0; i < des.length; i++) {
			// Ids are compared case-insensitively and the first match in registry order is
			// returned; null when none matches.
			if (des[i].getId().equalsIgnoreCase(pid)) {
				return des[i];
			}
		}
		return null;
	}

	public static void showCGPerspective() {
		GUIManager.showPerspective(cgperspective);
	}

	public static void showCGModuleView(boolean isactive) {
		GUIManager.showView(cgmoduleview, isactive);
	}

	public static void showCGCodeView(boolean isactive) {
		GUIManager.showView(cgcodeview, isactive);
	}

	public static void showPinTopView(boolean isactive) {
		GUIManager.showView(pintopview, isactive);
	}

	public static void showPinListView(boolean isactive) {
		GUIManager.showView(pinlistview, isactive);
	}

	public static void showPropertyView(boolean isactive) {
		GUIManager.showView(propertyview, isactive);
	}

	public static void createCGModuleView() {
		GUIManager.createView(cgmoduleview);
	}

	public static void createCGCodeView() {
		GUIManager.createView(cgcodeview);
	}

	public static void createPinTopView() {
		GUIManager.createView(pintopview);
	}

	public static void createPinListView() {
		GUIManager.createView(pinlistview);
	}

	public static void createPropertyView() {
		GUIManager.createView(propertyview);
	}

	public static CGCodePanel getCodePanel() {
		return CGCodePanel.getInstance();
	}

	public static CGModulePanel getModulePanel() {
		return CGModulePanel.getInstance();
	}

	public static IWorkspaceRoot getWorkspaceRoot() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	/**
	 * get the dirty editors whose input is an IFileEditorInput.
	 * 
	 * @return return the dirty editor.
	 */
	public static List<IEditorPart> getDirtyFileEditorPart() {

		// Only editors backed by workspace files are kept; dirty editors on other input types are
		// skipped.
		List<IEditorPart> editorParts = new LinkedList<IEditorPart>();
		IEditorPart[] dirtyEditors = GUIManager.getWorkbenchPage()
				.getDirtyEditors();
		for (IEditorPart editorPart : dirtyEditors) {
			if (editorPart.getEditorInput() instanceof IFileEditorInput) {
				editorParts.add(editorPart);
			}
		}
		return editorParts;
	}

	/**
	 * assign an editor to open the file path file.<br>
	 * if this file already is opened, then active this editor.<br>
	 * 
	 * @param filepath
	 *            the file path you want to open by the special editorid
	 * @param editorid
	 *            the editor id you want to use to open the file path
	 * @return true success<br>
	 *         false failure
	 */
	public static boolean openFileByEditor(String filepath, String editorid) {
		IWorkbenchPage page = GUIManager.getWorkbenchPage();
		if (page == null) {
			return false;
		}
		File file = new File(filepath);
		// A missing file returns false before any editor is tried.
		if (!file.exists()) {
			return false;
		}
		URI uri = new File(filepath).toURI();
		try {
			// With activate set to true, an editor already open on this URI is brought forward
			// instead of a second one being opened.
			if (IDE.openEditor(page, uri, editorid, true) != null) {
				return true;
			} else {
				return false;
			}
		} catch (PartInitException e) {
			e.printStackTrace();
		}
		// Reached only when the editor fails to initialise.
		return false;
	}

	/**
	 * open a file by the default editor of its file type.<br>
	 * if the file is already opened, then active this editor associate
	 * this file.<br>
	 * 
	 * @param filepath
	 *            the file you want to open by the file type default editor
	 * @return true success<br>
	 *         false failure
	 */
	public static boolean openFileByEditor(String filepath) {
		IEditorDescriptor editorReg = null;
		try {
			// When no descriptor is found, the empty id is passed on and the two-argument overload
			// decides what happens with it.
			editorReg = IDE.getEditorDescriptor(filepath);
		} catch (PartInitException e) {
			e.printStackTrace();
		}
		String editorid = "";
		if (editorReg != null) {
			editorid = editorReg.getId();
		}
		return GUIManager.openFileByEditor(filepath, editorid);
	}

	/**
	 * open the file by the system<br>
	 * 
	 * @param filepath
	 */
	public static void openFileByOS(String filepath) {
		// Program.launch is not reached with null; both a null path and a failed launch are only
		// logged.
		if (filepath == null || !Program.launch(filepath)) {
			new Exception("cannot open " + filepath).printStackTrace();
		}
	}

	/**
	 * get current thread is UI thread or not.
	 *
	 * @return return true means current thread is UI thread.
	 */

	public static boolean isUIThread() {
		if (Thread.currentThread() == GUIManager.getDisplay().getThread()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * check in codegenerator perspective or not
	 */
	public static boolean isInCGPerspective() {
		// Assumes an active page with an open perspective; either being absent throws a
		// NullPointerException.
		return GUIManager.getWorkbenchPage().getPerspective().getId()
				.equalsIgnoreCase(cgperspective);
	}

	/**
	 * Which project is selected in the current tree selection.
	 */
	public static IProject getSelectedProject() {
		ISelection s = GUIManager.getWorkbenchWindow().getSelectionService()
				.getSelection();
		// Only the first element counts, and only when it is a project itself; selecting a file or
		// folder gives null here.
		if (s instanceof TreeSelection) {
			TreeSelection treenode = (TreeSelection) s;
			if (treenode != null
					&& treenode.getFirstElement() instanceof IProject) {
				return (IProject) treenode.getFirstElement();
			}
		}
		return null;
	}

	/**
	 * if the user selects the folder or file under the project or select the
	 * project self.then we can return the owner of the folder or file or
	 * project.
	 * 
	 * @return the selection owner project
	 */
	public static IProject getSelectionOwnerProject() {
		ISelection s = GUIManager.getWorkbenchWindow().getSelectionService()
				.getSelection();
		if (s instanceof TreeSelection) {
			TreeSelection treenode = (TreeSelection) s;
			// Uses the root segment of the first path, so a file deep in the tree resolves to the
			// element at the top of its path.
			TreePath[] tpaths = treenode.getPaths();
			if (treenode != null && tpaths.length > 0) {
				return GUIManager.getSelectionOwnerProject(tpaths[0]
						.getFirstSegment());
			}
		}
		return null;
	}

	/**
	 * if the user selects the folder or file under the project or select the
	 * project self.then we can return the owner of the folder or file or
	 * project.
	 * 
	 * @param selection
	 * @return the owner IProject of the selection.
	 */

	public static IProject getSelectionOwnerProject(Object selection) {
		// Resolves a project from workspace resources, C model elements, code generator nodes or
		// include containers; any other type gives null.
		if (selection != null) {
			IResource resource = null;
			if (selection instanceof IResource) {
				resource = (IResource) selection;
			} else if (selection instanceof ICElement) {
				resource = ((ICElement) selection).getResource();
			} else if(selection instanceof Node) {
				resource = ((Node)selection).getSourceProject().getSourceProject();
			} else if (selection instanceof IncludeRefContainer) {
				return ((IncludeRefContainer) selection).getCProject()
						.getProject();
			}
			if (resource != null) {
				return resource.getProject();
			} else {
				return null;
			}
		}
		return null;
	}

	public static void openDialog(final String title, final String message) {
		Shell shell = GUIManager.getShell();
		if (shell != null) {
			// On the UI thread the dialog blocks; from any other thread it is queued and this
			// method returns at once.
			if (shell.getDisplay().getThread() == Thread.currentThread()) {
				MessageDialog.openInformation(shell, title, message);
			} else {
				shell.getDisplay().asyncExec(new Runnable() {

					@Override
					public void run() {
						// The anonymous class reads the shell local, which works because it is
						// effectively final.
						MessageDialog.openInformation(shell, title, message);
					}
				});
			}
		}
	}

	public static boolean openConfirmDialog(final String title,
			final String message) {
		Shell shell = GUIManager.getShell();
		if (shell != null) {
			// On the UI thread the dialog is opened directly.
			if (shell.getDisplay().getThread() == Thread.currentThread()) {
				return MessageDialog.openConfirm(shell, title, message);
			} else {
				// Off the UI thread the dialog runs on the UI thread and this thread waits for
				// the user's answer.
				final boolean[] confirmed = new boolean[1];
				shell.getDisplay().syncExec(new Runnable() {

					@Override
					public void run() {
						confirmed[0] = MessageDialog.openConfirm(shell, title, message);

					}
				});
				return confirmed[0];
			}
		}
		return false;
	}

	/**
	 * open an InputDialog
	 * 
	 * @param dialogTitle
	 *            dialog title
	 * @param dialogMessage
	 *            dialog message
	 * @param initialValue
	 *            the init string text
	 * @param validator
	 *            the validator
	 * @return the input string text typed in the dialpg, or null when the dialog was cancelled,
	 *         closed or could not open
	 */
	public static String openInputDialog(String dialogTitle,
			String dialogMessage, String initialValue, IInputValidator validator) {
		Shell shell = GUIManager.getShell();
		if (shell != null) {
			InputDialog dialog = new InputDialog(shell, dialogTitle,
					dialogMessage, initialValue, validator);
			if (dialog.open() == Window.OK) {
				return dialog.getValue();
			}
		}
		return null;
	}

}
