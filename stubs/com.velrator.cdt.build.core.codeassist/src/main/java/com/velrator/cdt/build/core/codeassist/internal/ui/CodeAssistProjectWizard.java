// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist: the host's part of the new-project
// wizard that runs the contributed code-assist tools (extension point codeAssistTool), here for an existing project.
package com.velrator.cdt.build.core.codeassist.internal.ui;

import com.velrator.cdt.build.core.codeassist.ICodeAssistToolSetupRunner;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.ide.IDE;

/**
 * File &gt; New &gt; Other &gt; C/C++ &gt; Code Assist Tools: runs the setup of the checked tools on the chosen project,
 * then refreshes the project and opens the files the tools name.
 */
public class CodeAssistProjectWizard extends Wizard implements INewWizard {
	private IWorkbench workbench;
	private IProject selectedProject;
	private CodeAssistProjectPage page;

	public CodeAssistProjectWizard() {
		setWindowTitle("Code Assist Tools");
		setNeedsProgressMonitor(true);
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		selectedProject = getProject(selection);
		// The selection of the active part may hold no project (an editor, another view): take Project Explorer's.
		if (selectedProject == null && workbench.getActiveWorkbenchWindow() != null) {
			ISelection explorerSelection = workbench.getActiveWorkbenchWindow().getSelectionService()
					.getSelection(IPageLayout.ID_PROJECT_EXPLORER);
			if (explorerSelection instanceof IStructuredSelection) {
				selectedProject = getProject((IStructuredSelection) explorerSelection);
			}
		}
	}

	/** The project of the first selected element, or of its nearest tree parent that is a resource. */
	private static IProject getProject(IStructuredSelection selection) {
		if (selection == null || selection.isEmpty()) {
			return null;
		}
		IResource resource = Adapters.adapt(selection.getFirstElement(), IResource.class);
		if (resource == null && selection instanceof ITreeSelection && ((ITreeSelection) selection).getPaths().length > 0) {
			TreePath path = ((ITreeSelection) selection).getPaths()[0];
			for (int i = path.getSegmentCount() - 2; i >= 0 && resource == null; i--) {
				resource = Adapters.adapt(path.getSegment(i), IResource.class);
			}
		}
		return resource == null ? null : resource.getProject();
	}

	@Override
	public void addPages() {
		page = new CodeAssistProjectPage(selectedProject, CodeAssistTools.readTools());
		addPage(page);
	}

	@Override
	public boolean performFinish() {
		final IProject project = page.getProject();
		final CodeAssistProjectType projectType = page.getProjectType();
		final String device = page.getDevice();
		final Map<String, Object> attributes = page.getAttributes();
		final List<CodeAssistTools> tools = page.getSelectedTools();
		final List<IFile> filesToOpen = new ArrayList<>();

		// The whole workspace: adding the C nature changes the project description.
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			@Override
			protected void execute(org.eclipse.core.runtime.IProgressMonitor monitor) throws CoreException {
				SubMonitor subMonitor = SubMonitor.convert(monitor, "Setting up code assist tools", tools.size() + 2);
				// The managed-build project of the chosen type, which the host creates before the tools run.
				CodeAssistBuildProject.create(project, projectType, device, subMonitor.split(1));
				for (CodeAssistTools tool : tools) {
					subMonitor.subTask(tool.getName());
					ICodeAssistToolSetupRunner runner = tool.getTool().createSetupRunner(project, projectType, device,
							attributes);
					runner.doProjectSetup(subMonitor.split(1));
					IFile[] files = runner.getFilesToOpen();
					if (files != null) {
						filesToOpen.addAll(List.of(files));
					}
				}
				// The tools may write into the project through the file system.
				project.refreshLocal(IResource.DEPTH_INFINITE, subMonitor.split(1));
			}
		};
		try {
			getContainer().run(true, false, operation);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			ErrorDialog.openError(getShell(), "Code Assist Tools", "The setup of the code assist tools failed.",
					cause instanceof CoreException ? ((CoreException) cause).getStatus()
							: org.eclipse.core.runtime.Status.error(String.valueOf(cause), cause));
			return false;
		} catch (InterruptedException e) {
			return false;
		}

		IWorkbenchPage workbenchPage = workbench.getActiveWorkbenchWindow() == null ? null
				: workbench.getActiveWorkbenchWindow().getActivePage();
		if (workbenchPage != null) {
			for (IFile file : filesToOpen) {
				try {
					IDE.openEditor(workbenchPage, file);
				} catch (PartInitException e) {
					ErrorDialog.openError(getShell(), "Code Assist Tools", "Cannot open " + file.getName(),
							e.getStatus());
				}
			}
		}
		return true;
	}
}
