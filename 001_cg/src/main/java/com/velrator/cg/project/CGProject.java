/*
 * Wraps an Eclipse workspace project together with its toolchain, its ComProject handle and its
 * top CodeGeneratorNode, and builds the file-system paths of the generator settings kept under
 * .settings\CodeGenerator. The ComProject handle and the top node are set through setters after
 * construction, so saveContent, close, active and getTopNode depend on those setters having run.
 * saveContent passes the ComProject to ComProjectService to write cgproject.cgp. It then calls
 * refreshCGLocal, so the workspace picks up the file that was written outside the resource API.
 * update sends the source project to ProjectManager as the dirty item so the project tree is
 * redrawn.
 */
package com.velrator.cg.project;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.resource.CodeGeneratorNode;
import com.velrator.cg.toolchain.AbstractToolchain;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class CGProject {
	private IProject project;
	private AbstractToolchain toolchain;
	private ComProject comproject;
	private CodeGeneratorNode topNode;

	private IWorkspace workspace = ResourcesPlugin.getWorkspace();

	/**
	 * This is the refresh operation used by refreshCGLocal. It reads the project field at run time
	 * rather than at creation, so it always targets the wrapped project.
	 */
	private IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable() {
		public void run(IProgressMonitor monitor) throws CoreException {
			IFile file = project.getFolder(".settings")
					.getFolder("CodeGenerator").getFile("cgproject.cgp");
			// The file is refreshed only when the workspace is out of step with the disk, which
			// avoids a needless refresh after every save.
			if (!file.isSynchronized(IResource.DEPTH_INFINITE)) {
				file.refreshLocal(IResource.DEPTH_INFINITE, null);
			}
		}
	};

	public CGProject(IProject project, AbstractToolchain toolchain) {
		this.project = project;
		this.toolchain = toolchain;
	}

	public AbstractToolchain getToolchain() {
		return this.toolchain;
	}

	public void setComProject(ComProject comproject) {
		this.comproject = comproject;
	}

	public ComProject getComProject() {
		return this.comproject;
	}

	public IResource getGenerateFolder() {
		return project.findMember("src");
	}

	public String getName() {
		return project.getName();
	}

	public String getSrcLocalPath() {
		// Paths are joined with backslashes onto the OS-form location. For example, a location
		// ending in demo gives demo\src.
		return project.getLocation().toOSString() + "\\src";
	}

	public String getLocalPath() {
		return project.getLocation().toOSString();
	}

	public String getCGProjectLocalPath() {
		return project.getLocation().toOSString() + "\\.settings\\CodeGenerator";
	}

	public static String getCGProjectLocalFilePath(IProject project) {
		return project.getLocation().toOSString()
				+ "\\.settings\\CodeGenerator\\cgproject.cgp";
	}

	public String getCGProjectLocalFilePath() {
		// This builds the same path as the static overload, but from the instance helpers: the
		// settings folder, a backslash, then cgproject.cgp.
		return getCGProjectLocalPath() + "\\" + getCGProjectFileName();
	}

	public String getCGProjectFileName() {
		return "cgproject.cgp";
	}

	public String getCGProjectDataFilePathForJava() {
		return getCGProjectLocalPath() + "\\cgprojectDatas.datas";
	}

	public static String getCGProjectDataFilePathForJava(IProject project) {
		return project.getLocation().toOSString()
				+ "\\.settings\\CodeGenerator\\cgprojectDatas.datas";
	}

	public void saveContent() {
		saveContent(true);
	}

	public void saveContent(boolean comsave) {
		ComProjectService.SaveProject(comproject,
				this.getCGProjectLocalFilePath());

		this.refreshCGLocal();
	}

	public void refreshCGLocal() {
		try {
			// The refresh runs as a workspace operation with the project as its scheduling rule.
			// AVOID_UPDATE holds back resource-change notifications until the operation ends. Any
			// CoreException is logged and not rethrown.
			workspace.run(refreshRunable, project, IWorkspace.AVOID_UPDATE,
					null);
		} catch (CoreException e) {
			CodeGeneratorPluginManager.logException("Fail to refresh project", e);
		}
	}

	public void close() {
		ComProjectService.CloseProject(comproject);
	}

	public void active() {
		ComProjectService.ActiveProject(comproject);
	}

	public void update() {
		// The event carries the Eclipse project itself as the dirty item, not a node.
		CGProjectUpdateArgs e = new CGProjectUpdateArgs();
		e.setDirtyItem(getSourceProject());
		ProjectManager.refreshProjectTree(this, e);
	}

	public IProject getSourceProject() {
		return project;
	}

	public void setTopNode(CodeGeneratorNode node) {
		this.topNode = node;
	}

	public CodeGeneratorNode getTopNode() {
		return this.topNode;
	}
}
