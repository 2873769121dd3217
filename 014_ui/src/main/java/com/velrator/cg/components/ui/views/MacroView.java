/*
 * Shows the controls of one configuration inside a scrolling view, with a toolbar for code and
 * report generation and a menu listing the project's configurations. The constructor stores the
 * view in a static instance field. The static showConfiugration and unshowConfiugration, called by
 * the project and part listeners, post work to the UI thread that rebuilds the actions and content
 * on that instance. While a configuration is shown, a dirty listener sits on its project so the
 * view's dirty state, and with it the save prompts, follow the projects; saving writes every dirty
 * project.
 */
package com.velrator.cg.components.ui.views;

import com.velrator.cg.components.component.ComponentServiceUtility;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.composite.IConfigurationCompositeSource;
import com.velrator.cg.components.ui.SWUIUtility;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IDirtyable;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.ui.project.ICGProjectListener;
import com.velrator.cg.core.ui.utility.CGWorkbenchUtility;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.ViewPart;

public class MacroView extends ViewPart implements ISaveablePart {
	private static final String VIEW_ID = "com.velrator.cg.components.ui.macroview";

	public static void showView() {
		CGWorkbenchUtility.showView(VIEW_ID);
	}

	/**
	 * The most recently constructed view; the static entry points do nothing while it is null.
	 */
	private static MacroView instance;

	public static void showConfiugration(final IConfiguration configuration) {
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				// Checked when the runnable runs, since no view may have been constructed yet.
				if (instance == null) {
					return;
				}
				// Actions are cleared first so repeated calls never stack duplicate toolbar
				// buttons or menu items; a null configuration leaves the view empty.
				instance.unshowActionsInternal();
				if (configuration == null) {
					instance.unshowConfigurationInternal();
					return;
				}
				instance.showActionsInternal(configuration.getProject());
				// Clearing before showing detaches the dirty listener from the previous project
				// and disposes its controls.
				instance.unshowConfigurationInternal();
				instance.showConfiugrationInternal(configuration);
			}
		});
	}

	private void showConfiugrationInternal(IConfiguration configuration) {
		// Skips everything, including storing the configuration and attaching the listener, when
		// createPartControl has not built the container yet or the container has been disposed.
		if (containerComponent == null) {
			return;
		}
		if (containerComponent.isDisposed()) {
			return;
		}
		this.configuration = configuration;
		configuration.getProject().addDirtyListener(listener);

		IConfigurationCompositeSource compositeSource = //
		configuration
				.getAdapter(IConfigurationCompositeSource.class);
		// The composite source adapter builds the configuration's controls directly into the
		// container.
		compositeSource.createComposite(containerComponent, SWT.TOP);
		containerComponent.layout();
		// Setting the minimum size to the content's preferred size lets the scrolled composite
		// show scroll bars once the view is smaller than the controls.
		scrolledComposite.setMinSize(containerComponent
				.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	public static void unshowConfiugration() {
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (instance == null) {
					return;
				}
				instance.unshowActionsInternal();
				instance.unshowConfigurationInternal();
			}
		});
	}

	private void unshowConfigurationInternal() {
		// The listener is removed before the field is nulled; afterwards the old project could no
		// longer be reached to detach it.
		if (configuration != null) {
			configuration.getProject().removeDirtyListener(listener);
			configuration = null;
		}
		if (containerComponent == null) {
			return;
		}
		if (containerComponent.isDisposed()) {
			return;
		}
		for (Control control : containerComponent.getChildren()) {
			control.dispose();
		}
	}

	private void showActionsInternal(final ICGProject cgProject) {
		// The code generation button forces its text, while the report button uses the default
		// icon mode.
		Action codeGenerateAction = new CodeGenerationAction(cgProject);
		getViewSite().getActionBars().getToolBarManager()
				.add(new TextActionContributionItem(codeGenerateAction));

		Action reportGenerateAction = new ReportGenerationAction(cgProject);
		getViewSite().getActionBars().getToolBarManager()
				.add(new IconActionContributionItem(reportGenerateAction));

		ServiceWriter<IComponentService> addConfigurationsCommand = //
		// add configurations, if new configuration category be added, it
		// can be automatically added
		new ServiceWriter<IComponentService>(IComponentService.class) {
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry entry = service
						.getServiceEntry(cgProject);
				List<IConfiguration> listConfigurations = //
				new LinkedList<IConfiguration>(entry.getConfigurations());
				// Sorting a copy with compareConfiguration leaves the entry's own collection
				// untouched and fixes the menu order.
				Collections.sort(listConfigurations,
						new Comparator<IConfiguration>() {
							@Override
							public int compare(IConfiguration configurationA,
									IConfiguration configurationB) {
								return ComponentServiceUtility
										.compareConfiguration(configurationA,
												configurationB);
							}
						});
				for (IConfiguration configuration : listConfigurations) {
					Action confiugrationAction = new ConfigurationAction(
							configuration);
					getViewSite().getActionBars().getMenuManager()
							.add(confiugrationAction);
				}
				// Pushes the toolbar and menu changes to the view's action bars.
				getViewSite().getActionBars().updateActionBars();
			}
		};

		addConfigurationsCommand.run();
	}

	private void unshowActionsInternal() {
		getViewSite().getActionBars().getToolBarManager().removeAll();
		getViewSite().getActionBars().getMenuManager().removeAll();
		getViewSite().getActionBars().updateActionBars();
	}

	private ScrolledComposite scrolledComposite;
	private Composite containerComponent;

	public MacroView() {
		// The field initializers for partListener and cgProjectListener run before this body, so
		// both are non-null when registered here.
		instance = this;
		IWorkbenchPage page = SWUIUtility.getWorkbenchPage();
		if (page != null) {
			page.addPartListener(partListener);
		}
		CGProjectManager.addProjectListener(cgProjectListener);
	}

	private MacroViewPartListener partListener = new MacroViewPartListener(
			this);

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout(SWT.VERTICAL));
		scrolledComposite = new ScrolledComposite(parent,
				SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setLayout(new FillLayout(SWT.VERTICAL | SWT.HORIZONTAL));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		containerComponent = new Composite(scrolledComposite, SWT.NONE);
		containerComponent.setLayout(new FillLayout(SWT.VERTICAL | SWT.HORIZONTAL));
		scrolledComposite.setContent(containerComponent);
	}

	@Override
	public void setFocus() {
		scrolledComposite.setFocus();
	}

	@Override
	public void dispose() {
		super.dispose();

		IWorkbenchPage page = SWUIUtility.getWorkbenchPage();
		if (page != null) {
			page.removePartListener(partListener);
		}
		CGProjectManager.removeProjectListener(cgProjectListener);
	}

	/**
	 * dispose removes the same two listeners the constructor added.
	 */
	private ICGProjectListener cgProjectListener = new CGProjectListener(this);

	@Override
	public void doSave(IProgressMonitor progress) {
		// get project service and do save
		ServiceWriter<IProjectService> saveProjects = //
		new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				// Saves each project the service reports as dirty, not only the one shown.
				for (ICGProject cgProject : service.getProjects()) {
					if (cgProject.isDirty()) {
						CGProjectManager.saveProject(cgProject);
					}
				}
			}
		};
		saveProjects.run();
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		// The view counts as dirty when any project the service holds is dirty.
		ServiceReader<IProjectService, Boolean> getDirty = new ServiceReader<IProjectService, Boolean>(
				IProjectService.class) {
			@Override
			protected Boolean operation(IProjectService service) {
				for (ICGProject project : service.getProjects()) {
					if (project.isDirty()) {
						return true;
					}
				}
				return false;
			}
		};
		return getDirty.run();
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public boolean isSaveOnCloseNeeded() {
		// With this true, the workbench offers to save when the view closes while isDirty is true.
		return true;
	}

	public void checkDirty() {
		// Firing PROP_DIRTY on the UI thread makes the workbench query isDirty again; the dirty
		// listener and project unloads both route here.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				firePropertyChange(PROP_DIRTY);
			}
		});
	}

	private IConfiguration configuration;
	/**
	 * Attached only to the project of the configuration currently shown.
	 */
	private IDirtyable.IDirtyListener listener = new IDirtyable.IDirtyListener() {
		@Override
		public void dirtyChanged() {
			checkDirty();
		}
	};
}
