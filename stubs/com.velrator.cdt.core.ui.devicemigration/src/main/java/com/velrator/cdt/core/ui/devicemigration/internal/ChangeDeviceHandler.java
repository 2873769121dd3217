// Stand-in for the host IDE maker's bundle com.velrator.cdt.core.ui.devicemigration: the host's Change Device
// command on a project (Project Explorer context menu), which opens the device-change refactoring in LTK's
// refactoring wizard: the tools taking part, the new device, the conditions' messages, the preview and the change;
// then the project and its tree in Project Explorer are refreshed.
package com.velrator.cdt.core.ui.devicemigration.internal;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.ltk.ui.refactoring.RefactoringWizardOpenOperation;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.navigator.CommonNavigator;

/** Project &gt; Change Device...: runs the device change of the selected project. */
public class ChangeDeviceHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) {
		IResource resource = Adapters.adapt(HandlerUtil.getCurrentStructuredSelection(event).getFirstElement(),
				IResource.class);
		if (resource != null) {
			DeviceChangeRefactoring refactoring = new DeviceChangeRefactoring(resource.getProject());
			RefactoringWizard wizard = new RefactoringWizard(refactoring,
					RefactoringWizard.DIALOG_BASED_USER_INTERFACE | RefactoringWizard.PREVIEW_EXPAND_FIRST_NODE) {
				@Override
				protected void addUserInputPages() {
					addPage(new DevicePage(refactoring));
				}
			};
			wizard.setDefaultPageTitle("Change Device");
			try {
				if (new RefactoringWizardOpenOperation(wizard).run(HandlerUtil.getActiveShell(event),
						"Change Device") == IDialogConstants.OK_ID) {
					refresh(resource.getProject(), HandlerUtil.getActiveWorkbenchWindow(event));
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return null;
	}

	/**
	 * The tools may change the project through the file system and reload what Project Explorer shows below the
	 * project: the project is refreshed, and so is its tree.
	 */
	private static void refresh(IProject project, IWorkbenchWindow window) {
		try {
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			ILog.of(ChangeDeviceHandler.class).log(e.getStatus());
		}
		IViewPart explorer = window == null ? null
				: window.getActivePage().findView(IPageLayout.ID_PROJECT_EXPLORER);
		if (explorer instanceof CommonNavigator) {
			((CommonNavigator) explorer).getCommonViewer().refresh(project);
		}
	}

	/** Lists the tools taking part and asks for the new device. */
	private static final class DevicePage extends UserInputWizardPage {
		private final DeviceChangeRefactoring refactoring;

		DevicePage(DeviceChangeRefactoring refactoring) {
			super("device"); //$NON-NLS-1$
			this.refactoring = refactoring;
		}

		@Override
		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			new Label(composite, SWT.NONE).setText("Tools taking part:");
			new Label(composite, SWT.NONE).setText(String.join(", ", refactoring.getContributionNames())); //$NON-NLS-1$
			new Label(composite, SWT.NONE).setText("&New device:");
			Text device = new Text(composite, SWT.BORDER);
			device.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			device.addListener(SWT.Modify, e -> {
				refactoring.setDevice(device.getText().trim());
				setPageComplete(!device.getText().isBlank());
			});
			setPageComplete(false);
			setControl(composite);
		}
	}
}
