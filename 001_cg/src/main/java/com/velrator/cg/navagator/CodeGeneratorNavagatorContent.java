/*
 * Supplies the code generator tree to a common navigator. For an open project with a supported
 * toolchain it loads or reuses the CGProject and returns its single top node, and deeper levels
 * come from ISubNodesProvider. Setting the viewer input registers it as a project update listener
 * and attaches the click and double-click listeners. Update events then refresh the dirty item on
 * the display thread.
 */
package com.velrator.cg.navagator;

import com.velrator.cg.COMRegister;
import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.project.CGProjectUpdateArgs;
import com.velrator.cg.project.IProjectUpdateListener;
import com.velrator.cg.resource.CodeGeneratorNode;
import com.velrator.cg.resource.ISubNodesProvider;
import com.velrator.cg.toolchain.AbstractToolchain;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class CodeGeneratorNavagatorContent implements ICommonContentProvider, IProjectUpdateListener {

	CommonViewer viewer;
	Display display;

	/**
	 * Create a new instance of this class
	 */
	public CodeGeneratorNavagatorContent() {

	}

	public StructuredViewer getViewer() {
		return viewer;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (!COMRegister.GetCGStarted(false)) {
			return new Object[0];
		}

		if (parentElement instanceof IProject) {
			IProject project = (IProject) parentElement;
			// Each gate below returns an empty array, which leaves the project without a generator
			// node: no code generator, a closed project, or no supported toolchain.
			if (!ProjectManager.hasCodeGenerator(project)) {
				return new Object[0];
			}
			if (!project.isOpen()) {
				return new Object[0];
			}
			AbstractToolchain toolchain = AbstractToolchain.createToolchain(project);
			if (toolchain == null)
				return new Object[0];
			if (!toolchain.isSupport())
				return new Object[0];
			ProjectManager.initializeEnv();
			CGProject cgproject = ProjectManager.getCGProject(project);
			if (cgproject == null) {
				// A project seen for the first time is loaded with the toolchain. An already
				// loaded one is checked against the toolchain's chip name, and on a change the
				// user is first asked whether to save.
				cgproject = ProjectManager.LoadCGProject(project, toolchain);
			} else if (ProjectManager.isSupportChange(toolchain.getChipName(), cgproject.getCGProjectLocalFilePath())) {
				Shell shell = new Shell();
				MessageBox messageBox = new MessageBox(shell, SWT.OK | SWT.CANCEL);
				messageBox.setMessage(Messages.ChangeSourceMessage);
				messageBox.setText(Messages.ChangeSourceTitle);
				int response = messageBox.open();
				if (response == SWT.OK) {
					cgproject.saveContent();
				}
				// The project is switched on either answer; only the save before the switch
				// depends on OK. Clearing the top node makes the code below build a new one.
				cgproject = ProjectManager.ChangeProject(cgproject, toolchain.getChipName());
				cgproject.setTopNode(null);
				CGModulePanel panel = GUIManager.getModulePanel();
				if (panel != null)
					cgproject.active();
				cgproject.saveContent();
			}

			// Loading can yield null, and the project is then marked as having no code generator.
			if (cgproject == null) {
				ProjectManager.setCodeGeneratorExist(project, false);
				return new Object[0];
			}
			CodeGeneratorNode cgnode = cgproject.getTopNode();
			// The top node is stored on the project, so later calls return the same node instance.
			if (cgnode == null) {
				cgnode = new CodeGeneratorNode(cgproject);
				cgproject.setTopNode(cgnode);
			}
			return new Object[] { cgnode };
		}

		if (parentElement instanceof ISubNodesProvider) {
			ISubNodesProvider node = (ISubNodesProvider) parentElement;
			return node.getSubNodes().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof ISubNodesProvider) {
			ISubNodesProvider node = (ISubNodesProvider) element;
			if (node.getSubNodes().isEmpty())
				return false;
			else {
				return true;
			}
		} else if (element instanceof IProject) {
			IProject p = (IProject) element;
			return p.isOpen();
		}
		return false;
	}

	public void dispose() {
	}

	/**
	 * Keeps the viewer and its display; refresh does nothing until this has run.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		ProjectManager.addProjectUpdateListener(this);
		this.viewer = (CommonViewer) viewer;
		display = this.viewer.getTree().getDisplay();
		this.viewer.addDoubleClickListener(new CGNodeDoubleClickListener());
		this.viewer.addSelectionChangedListener(new CGNodeClickListener());
	}

	public void restoreState(IMemento aMemento) {

	}

	public void saveState(IMemento aMemento) {

	}

	public void init(ICommonContentExtensionSite aConfig) {

	}

	@Override
	public void ProjectUpdate(CGProject projectdes, CGProjectUpdateArgs e) {
		final Object obj = e.getDirtyItem();
		refresh(obj, true);
	}

	private void refresh(final Object obj, final boolean updatelable) {
		if (display != null && !viewer.getTree().isDisposed()) {
			// Update events may come from another thread. There the refresh is posted
			// asynchronously and checks disposal again when it runs. On the display thread it
			// refreshes the dirty item and then the whole tree.
			if (OS.GetCurrentThreadId() != display.getThread().getId()) {
				display.asyncExec(new Runnable() {

					public void run() {
						if (!viewer.getTree().isDisposed()) {
							viewer.refresh(obj, true);
						}
					}
				});
			} else {
				viewer.refresh(obj, true);
				viewer.refresh();
			}
		}
	}
}
