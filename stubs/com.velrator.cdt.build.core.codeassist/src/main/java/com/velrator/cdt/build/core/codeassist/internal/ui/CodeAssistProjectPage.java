// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist: the page of the host's
// new-project wizard where the project type, device and language are chosen and the code-assist tools are offered.
package com.velrator.cdt.build.core.codeassist.internal.ui;

import com.velrator.cdt.build.core.codeassist.ICodeAssistTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/** Asks for the existing project, the project type (toolchain), the device and the language; lists the tools. */
public class CodeAssistProjectPage extends WizardPage {
	/** Attribute set to Boolean.TRUE for a C++ project, Boolean.FALSE for a C project. */
	public static final String ATTRIBUTE_CPP_PROJECT = "isCPPProject"; //$NON-NLS-1$

	/** The host's RL78 managed-build project types. */
	private static final CodeAssistProjectType[] PROJECT_TYPES = {
			new CodeAssistProjectType("com.velrator.cdt.managedbuild.velrator.ccrl.projectType", "CC-RL (RL78)"), //$NON-NLS-1$
			new CodeAssistProjectType("com.velrator.cdt.managedbuild.llvm.rl78.projectType.Id", "LLVM for RL78"), //$NON-NLS-1$
			// The other tool chains of the code generator bridge's adapters (CodeAssistToolchainProjects).
			new CodeAssistProjectType("com.velrator.cdt.managedbuild.gcc.rl78.projectType.Id", "GNU (RL78)"), //$NON-NLS-1$
			new CodeAssistProjectType("com.velrator.cdt.managedbuild.velrator.ccrx.projectType", "CC-RX (RX)"), //$NON-NLS-1$
			new CodeAssistProjectType("com.velrator.cdt.managedbuild.gcc.rx.projectType.Id", "GNU (RX)"), //$NON-NLS-1$
			new CodeAssistProjectType("com.velrator.cdt.managedbuild.gcc.rz.target.elf", "GNU (RZ)"), //$NON-NLS-1$
	};

	private static final String DEFAULT_DEVICE = "R5F100LE"; //$NON-NLS-1$

	private final IProject initialProject;
	private final List<CodeAssistTools> tools;
	private IProject[] projects;

	private Combo projectCombo;
	private Combo projectTypeCombo;
	private Text deviceText;
	private Button cppButton;
	private Table toolTable;

	public CodeAssistProjectPage(IProject initialProject, List<CodeAssistTools> tools) {
		super("codeAssistProject"); //$NON-NLS-1$
		this.initialProject = initialProject;
		this.tools = tools;
		setTitle("Code Assist Tools");
		setDescription("Set up the code assist tools of an existing project for a device and a toolchain.");
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));

		new Label(composite, SWT.NONE).setText("&Project:");
		projectCombo = new Combo(composite, SWT.READ_ONLY);
		projectCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		List<IProject> openProjects = new ArrayList<>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (project.isOpen()) {
				openProjects.add(project);
				projectCombo.add(project.getName());
				if (project.equals(initialProject)) {
					projectCombo.select(projectCombo.getItemCount() - 1);
				}
			}
		}
		projects = openProjects.toArray(new IProject[0]);
		if (projectCombo.getSelectionIndex() < 0 && projects.length > 0) {
			projectCombo.select(0);
		}

		new Label(composite, SWT.NONE).setText("&Toolchain:");
		projectTypeCombo = new Combo(composite, SWT.READ_ONLY);
		projectTypeCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		for (CodeAssistProjectType projectType : PROJECT_TYPES) {
			projectTypeCombo.add(projectType.getName());
		}
		projectTypeCombo.select(0);

		new Label(composite, SWT.NONE).setText("&Device:");
		deviceText = new Text(composite, SWT.BORDER);
		deviceText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		deviceText.setText(DEFAULT_DEVICE);

		new Label(composite, SWT.NONE).setText("Language:");
		Composite languages = new Composite(composite, SWT.NONE);
		languages.setLayout(new GridLayout(2, false));
		Button cButton = new Button(languages, SWT.RADIO);
		cButton.setText("&C");
		cButton.setSelection(true);
		cppButton = new Button(languages, SWT.RADIO);
		cppButton.setText("C&++");

		Label toolLabel = new Label(composite, SWT.NONE);
		toolLabel.setText("Code assist t&ools:");
		toolLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		toolTable = new Table(composite, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
		toolTable.setHeaderVisible(true);
		toolTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		TableColumn nameColumn = new TableColumn(toolTable, SWT.NONE);
		nameColumn.setText("Tool");
		nameColumn.setWidth(260);
		TableColumn statusColumn = new TableColumn(toolTable, SWT.NONE);
		statusColumn.setText("Status");
		statusColumn.setWidth(300);
		for (CodeAssistTools tool : tools) {
			new TableItem(toolTable, SWT.NONE).setText(0, tool.getName() + " (" + tool.getContributor() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		projectCombo.addListener(SWT.Selection, e -> validate());
		projectTypeCombo.addListener(SWT.Selection, e -> updateTools());
		deviceText.addListener(SWT.Modify, e -> updateTools());
		cppButton.addListener(SWT.Selection, e -> updateTools());
		toolTable.addListener(SWT.Selection, e -> validate());

		updateTools();
		setControl(composite);
	}

	public IProject getProject() {
		int index = projectCombo.getSelectionIndex();
		return index < 0 ? null : projects[index];
	}

	public CodeAssistProjectType getProjectType() {
		return PROJECT_TYPES[projectTypeCombo.getSelectionIndex()];
	}

	public String getDevice() {
		return deviceText.getText().trim();
	}

	public Map<String, Object> getAttributes() {
		Map<String, Object> attributes = new HashMap<>();
		attributes.put(ATTRIBUTE_CPP_PROJECT, Boolean.valueOf(cppButton.getSelection()));
		return attributes;
	}

	/** The checked tools. */
	public List<CodeAssistTools> getSelectedTools() {
		List<CodeAssistTools> selected = new ArrayList<>();
		TableItem[] items = toolTable.getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i].getChecked()) {
				selected.add(tools.get(i));
			}
		}
		return selected;
	}

	/** Asks every tool whether it supports the project type and device, and preselects the default ones. */
	private void updateTools() {
		TableItem[] items = toolTable.getItems();
		for (int i = 0; i < items.length; i++) {
			ICodeAssistTool tool = tools.get(i).getTool();
			IStatus status;
			boolean isDefault = false;
			try {
				status = tool.isSupported(getProjectType(), getDevice(), getAttributes());
				isDefault = status.isOK() && tool.isDefault(getProjectType(), getDevice(), getAttributes());
			} catch (RuntimeException e) {
				ILog.of(getClass()).error("Code assist tool " + tools.get(i).getId() + " failed", e); //$NON-NLS-1$ //$NON-NLS-2$
				status = Status.error(String.valueOf(e), e);
			}
			items[i].setData(status);
			items[i].setText(1, status.isOK() ? "Supported" : status.getMessage());
			items[i].setChecked(isDefault);
		}
		validate();
	}

	private void validate() {
		String error = null;
		List<CodeAssistTools> selected = getSelectedTools();
		if (getProject() == null) {
			error = "Select an open project.";
		} else if (getDevice().isEmpty()) {
			error = "Enter a device.";
		} else if (selected.isEmpty()) {
			error = tools.isEmpty() ? "No code assist tool is installed." : "Check a code assist tool.";
		} else {
			error = checkSelectedTools(selected);
		}
		setErrorMessage(error);
		setPageComplete(error == null);
	}

	/** A checked tool must support the input, and two checked tools must be compatible and not block each other. */
	private String checkSelectedTools(List<CodeAssistTools> selected) {
		for (CodeAssistTools tool : selected) {
			IStatus status = (IStatus) toolTable.getItem(tools.indexOf(tool)).getData();
			if (!status.isOK()) {
				return tool.getName() + ": " + status.getMessage(); //$NON-NLS-1$
			}
			var compatible = tool.getTool().getCompatibleTools(getProjectType(), getDevice(), getAttributes());
			var blocking = tool.getTool().getBlockingTools(getProjectType(), getDevice(), getAttributes());
			for (CodeAssistTools other : selected) {
				if (other != tool && (!compatible.contains(other.getId()) || blocking.contains(other.getId()))) {
					return tool.getName() + " cannot be used with " + other.getName() + "."; //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		return null;
	}
}
