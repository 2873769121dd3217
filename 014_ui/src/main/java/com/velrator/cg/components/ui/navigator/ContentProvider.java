/*
 * Supplies the navigator tree below a code-generation project: a project has one child, its
 * component tool, and that tool's children are the project's configurations. When configurations
 * are handed out, listeners are attached to each one's in-use state and, where the adapters exist,
 * to its issue and problem checkers. Any such event schedules an asynchronous refresh of that
 * configuration's node on the UI thread. The viewer captured in inputChanged is shared by these
 * refreshes, so inputChanged must run before any event arrives.
 */
package com.velrator.cg.components.ui.navigator;

import com.velrator.cg.components.component.ConfigurationInuseEvent;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.IConfigurationInuseListener;
import com.velrator.cg.components.issue.IConfigurationIssueChecker;
import com.velrator.cg.components.problem.IConfigurationProblemChecker;
import com.velrator.cg.components.problem.IProblemUpdatedListener;
import com.velrator.cg.components.problem.ProblemUpdatedEvent;
import com.velrator.cg.core.issue.IIssueUpdatedListener;
import com.velrator.cg.core.issue.IssueUpdatedEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ICGTool;

import java.util.Collection;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class ContentProvider implements ICommonContentProvider {

	/**
	 * Set in inputChanged and read later by the refresh runnables.
	 */
	private CommonViewer commonViewer;
	
	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ICGProject) {
			ICGTool componentTool = ContentProviderUtility
					.getComponentTool((ICGProject) parentElement);

			return new Object[] { componentTool };
		} else if (parentElement instanceof ICGTool) {
			ICGTool cgTool = (ICGTool) parentElement;
			if (ContentProviderUtility.isComponentTool(cgTool)) {
				Collection<IConfiguration> configurations = ContentProviderUtility
						.getConfigurations(cgTool);
				// Listeners are attached to exactly the configurations the tree shows, so each
				// shown node is refreshed when its in-use flag, issues or problems change.
				addListeners(configurations);
				return configurations.toArray();
			}
		}

		return new Object[] {};
	}

	private void addListeners(Collection<IConfiguration> configurations) {
		for (IConfiguration configuration : configurations) {
			configuration.addInuseListener(configuraitonInuseListener);

			IConfigurationIssueChecker issueChecker = configuration
					.getAdapter(IConfigurationIssueChecker.class);
			if (issueChecker != null) {
				issueChecker.addCheckerListener(configurationIssueListener);
			}
			
			IConfigurationProblemChecker problemChecker = configuration.getAdapter(IConfigurationProblemChecker.class);
			if(problemChecker != null) {
				problemChecker.addCheckerListener(configurationProblemListener);
			}
		}
	}

	@Override
	public Object[] getElements(Object element) {
		// No top-level elements are offered; this provider contributes only the children of
		// projects and of the component tool.
		return new Object[] {};
	}

	@Override
	public Object getParent(Object element) {
		// Mirrors getChildren: a component tool's parent is its project, and a configuration's
		// parent is its project's component tool.
		if (element instanceof ICGTool) {
			ICGTool cgTool = (ICGTool) element;
			if (ContentProviderUtility.isComponentTool(cgTool)) {
				return cgTool.getProject();
			}
		} else if (element instanceof IConfiguration) {
			ICGProject cgProject = ((IConfiguration) element).getProject();
			return ContentProviderUtility.getComponentTool(cgProject);
		}

		return null;
	}

	@Override
	public boolean hasChildren(Object parentElement) {
		if (parentElement instanceof ICGTool) {
			// Only the component tool reports children here; every other element, configurations
			// included, is treated as a leaf.
			return ContentProviderUtility.isComponentTool((ICGTool) parentElement);
		}

		return false;
	}

	@Override
	public void restoreState(IMemento memento) {

	}

	@Override
	public void saveState(IMemento memento) {

	}

	@Override
	public void init(ICommonContentExtensionSite config) {

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		commonViewer = (CommonViewer)viewer;
		// Double-clicking a configuration node then opens it through NodeDoubleClickListener.
		commonViewer.addDoubleClickListener(doubleClickListener);
	}

	private void freshViewer(IConfiguration configuration) {
		// asyncExec moves the refresh onto the UI thread, whatever thread raised the event.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				// The tree may be disposed by the time the runnable runs, so the refresh is
				// skipped in that case.
				if(!commonViewer.getTree().isDisposed()) {
					// Passing true also updates labels, so the icons that reflect in-use, issue
					// and problem state are recomputed.
					commonViewer.refresh(configuration, true);	
				}
			}
		});
	}

	private NodeDoubleClickListener doubleClickListener = new NodeDoubleClickListener();
	
	private IConfigurationInuseListener configuraitonInuseListener = new IConfigurationInuseListener() {

		@Override
		public void inuseChanged(ConfigurationInuseEvent event) {
			freshViewer(event.getConfiguraiton());
		}
	};

	private IIssueUpdatedListener configurationIssueListener = new IIssueUpdatedListener() {
		@Override
		public void issueUpdated(IssueUpdatedEvent event) {
			// The cast relies on these events coming from the configuration issue checkers
			// registered in addListeners.
			IConfigurationIssueChecker configurationIssueChecker = (IConfigurationIssueChecker) event
					.getIssueChecker();
			if (configurationIssueChecker != null) {
				freshViewer(configurationIssueChecker.getConfiguration());
			}
		}
	};
	
	private IProblemUpdatedListener configurationProblemListener = new IProblemUpdatedListener() {
		@Override
		public void problemUpdated(ProblemUpdatedEvent event) {
			IConfigurationProblemChecker configurationProblemChecker = event.getProblemChecker();
			if(configurationProblemChecker != null) {
				freshViewer(configurationProblemChecker.getConfiguration());
			}
		}
	};
}
