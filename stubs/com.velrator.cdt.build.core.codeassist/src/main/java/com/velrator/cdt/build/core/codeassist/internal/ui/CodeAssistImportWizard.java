// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist: File > Import > C/C++ >
// Code Generator Project (.cgp), the host's import of a legacy code generator project (CodeAssistCgpImport).
package com.velrator.cdt.build.core.codeassist.internal.ui;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.ISetSelectionTarget;

/** Asks for the .cgp file and the name of the new project, imports it and shows it in Project Explorer. */
public class CodeAssistImportWizard extends Wizard implements IImportWizard {
	private static final String CG_PERSPECTIVE_ID = "com.velrator.cg.core.ui.perspective"; //$NON-NLS-1$

	private IWorkbench workbench;
	private Text fileText;
	private Text nameText;

	public CodeAssistImportWizard() {
		setWindowTitle("Import Code Generator Project");
		setNeedsProgressMonitor(true);
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
	}

	@Override
	public void addPages() {
		addPage(new WizardPage("cgpFile") { //$NON-NLS-1$
			@Override
			public void createControl(Composite parent) {
				setTitle("Code Generator Project (.cgp)");
				setDescription("Create a project from a legacy Code Generator project file.");
				Composite composite = new Composite(parent, SWT.NONE);
				composite.setLayout(new GridLayout(3, false));
				new Label(composite, SWT.NONE).setText("&File:");
				fileText = new Text(composite, SWT.BORDER);
				fileText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				Button browse = new Button(composite, SWT.PUSH);
				browse.setText("&Browse...");
				new Label(composite, SWT.NONE).setText("&Project name:");
				nameText = new Text(composite, SWT.BORDER);
				nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
				browse.addListener(SWT.Selection, e -> {
					FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
					dialog.setFilterExtensions(new String[] { "*.cgp", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
					String file = dialog.open();
					if (file != null) {
						fileText.setText(file);
					}
				});
				fileText.addListener(SWT.Modify, e -> {
					String name = Paths.get(fileText.getText().trim()).getFileName() == null ? "" //$NON-NLS-1$
							: Paths.get(fileText.getText().trim()).getFileName().toString();
					nameText.setText(name.endsWith(".cgp") ? name.substring(0, name.length() - 4) : name); //$NON-NLS-1$
				});
				nameText.addListener(SWT.Modify, e -> setPageComplete(
						!fileText.getText().isBlank() && !nameText.getText().isBlank()));
				setPageComplete(false);
				setControl(composite);
			}
		});
	}

	@Override
	public boolean performFinish() {
		Path file = Paths.get(fileText.getText().trim());
		String name = nameText.getText().trim();
		IProject[] project = new IProject[1];
		try {
			getContainer().run(true, false, new WorkspaceModifyOperation() {
				@Override
				protected void execute(org.eclipse.core.runtime.IProgressMonitor monitor) throws CoreException {
					project[0] = CodeAssistCgpImport.importProject(file, name, monitor);
				}
			});
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			ErrorDialog.openError(getShell(), getWindowTitle(), "The project was not imported.",
					cause instanceof CoreException ? ((CoreException) cause).getStatus()
							: org.eclipse.core.runtime.Status.error(String.valueOf(cause), cause));
			return false;
		} catch (InterruptedException e) {
			return false;
		}
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		if (window != null) {
			try {
				workbench.showPerspective(CG_PERSPECTIVE_ID, window);
			} catch (WorkbenchException e) {
				// the project is shown in the current perspective
			}
			IViewPart explorer = window.getActivePage().findView(IPageLayout.ID_PROJECT_EXPLORER);
			if (explorer instanceof ISetSelectionTarget) {
				((ISetSelectionTarget) explorer).selectReveal(new StructuredSelection(project[0]));
			}
		}
		return true;
	}
}
