// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist: the host's new-project wizard
// creates a CDT managed-build C project of the chosen project type before it runs the code-assist tools. Here the
// project exists already; when it has no .cproject, the managed-build settings of the project type are written in
// the .cproject format the CDT stand-ins (org.eclipse.cdt.core, org.eclipse.cdt.managedbuilder.core) read, with
// only the configuration, tool chain, tools and options the contributed tools look up.
package com.velrator.cdt.build.core.codeassist.internal.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Writes the .cproject (and the linker script it names) of a new managed-build project and adds the C nature. */
public final class CodeAssistBuildProject {
	private static final String C_NATURE_ID = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$
	private static final String SETTINGS_MODULE = "org.eclipse.cdt.core.settings"; //$NON-NLS-1$
	private static final String BUILD_MODULE = "cdtBuildSystem"; //$NON-NLS-1$

	private static final String LLVM_PROJECT_TYPE = "com.velrator.cdt.managedbuild.llvm.rl78.projectType.Id"; //$NON-NLS-1$
	private static final String LLVM = "com.velrator.cdt.managedbuild.llvm"; //$NON-NLS-1$
	private static final String CCRL_PROJECT_TYPE = "com.velrator.cdt.managedbuild.velrator.ccrl.projectType"; //$NON-NLS-1$
	private static final String CCRL = "com.velrator.cdt.managedbuild.velrator.ccrl"; //$NON-NLS-1$
	/** The linker script of an LLVM project, as a workspace path. */
	private static final String LINKER_SCRIPT = "generate/linker_script.ld"; //$NON-NLS-1$

	private final Document document;
	private int nextId = ThreadLocalRandom.current().nextInt(1, 1_000_000_000);

	private CodeAssistBuildProject(Document document) {
		this.document = document;
	}

	/** Does nothing when the project has a .cproject already, or is of a project type without settings here. */
	public static void create(IProject project, CodeAssistProjectType projectType, String device, IProgressMonitor monitor)
			throws CoreException {
		if (CodeAssistToolchainProjects.create(project, projectType, device, monitor)) {
			return;
		}
		IFile file = project.getFile(".cproject"); //$NON-NLS-1$
		if (file.exists() || !(LLVM_PROJECT_TYPE.equals(projectType.getId())
				|| CCRL_PROJECT_TYPE.equals(projectType.getId()))) {
			return;
		}
		IProjectDescription description = project.getDescription();
		if (!description.hasNature(C_NATURE_ID)) {
			String[] natures = Arrays.copyOf(description.getNatureIds(), description.getNatureIds().length + 1);
			natures[natures.length - 1] = C_NATURE_ID;
			description.setNatureIds(natures);
			project.setDescription(description, monitor);
		}
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			new CodeAssistBuildProject(document).write(project, projectType.getId(), device);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			transformer.transform(new DOMSource(document), new StreamResult(out));
			file.create(new ByteArrayInputStream(out.toByteArray()), true, monitor);
		} catch (CoreException e) {
			throw e;
		} catch (Exception e) {
			throw new CoreException(Status.error("Cannot write the build settings of " + project.getName(), e));
		}

		if (LLVM_PROJECT_TYPE.equals(projectType.getId())) {
			IFile script = project.getFile(LINKER_SCRIPT);
			if (!script.exists()) {
				IFolder folder = (IFolder) script.getParent();
				if (!folder.exists()) {
					folder.create(true, true, monitor);
				}
				String text = CodeAssistMemoryDefaults.of(device).llvmLinkerScript(device);
				script.create(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), true, monitor);
			}
		}
	}

	private void write(IProject project, String projectTypeId, String device) {
		boolean llvm = LLVM_PROJECT_TYPE.equals(projectTypeId);
		String base = llvm ? LLVM : CCRL;

		Element cproject = document.createElement("cproject"); //$NON-NLS-1$
		cproject.setAttribute("storage_type_id", "org.eclipse.cdt.core.XmlProjectDescriptionStorage"); //$NON-NLS-1$ //$NON-NLS-2$
		document.appendChild(cproject);

		String configurationId = id(base + (llvm ? ".rl78" : "") + ".configuration.debug"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Element cconfiguration = append(append(cproject, "storageModule", "moduleId", SETTINGS_MODULE), //$NON-NLS-1$ //$NON-NLS-2$
				"cconfiguration", "id", configurationId); //$NON-NLS-1$ //$NON-NLS-2$
		Element configuration = append(append(cconfiguration, "storageModule", "moduleId", BUILD_MODULE), //$NON-NLS-1$ //$NON-NLS-2$
				"configuration", "id", configurationId); //$NON-NLS-1$ //$NON-NLS-2$
		configuration.setAttribute("name", "HardwareDebug"); //$NON-NLS-1$ //$NON-NLS-2$
		Element folderInfo = append(configuration, "folderInfo", "id", configurationId + "."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		folderInfo.setAttribute("name", "/"); //$NON-NLS-1$ //$NON-NLS-2$
		folderInfo.setAttribute("resourcePath", ""); //$NON-NLS-1$ //$NON-NLS-2$

		if (llvm) {
			Element toolChain = superClass(folderInfo, "toolChain", LLVM + ".rl78.toolchain.debug"); //$NON-NLS-1$ //$NON-NLS-2$
			option(toolChain, LLVM + ".core.option.deviceShortName", "string", device); //$NON-NLS-1$ //$NON-NLS-2$
			// The compiler warnings of a new project are on; the code generator turns them off.
			for (String warning : new String[] { "allwarn", "extrawarn", "conversion", "unused" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				option(toolChain, LLVM + ".core.option.warnings." + warning, "boolean", "true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			Element compiler = superClass(toolChain, "tool", LLVM + ".rl78.tool.compiler"); //$NON-NLS-1$ //$NON-NLS-2$
			option(compiler, LLVM + ".core.option.compiler.include.paths", "includePath", null); //$NON-NLS-1$ //$NON-NLS-2$
			Element linker = superClass(toolChain, "tool", LLVM + ".rl78.tool.linker"); //$NON-NLS-1$ //$NON-NLS-2$
			option(linker, "com.velrator.cdt.managedbuild.gcc.core.option.linker.common.linkerScript", "string", //$NON-NLS-1$ //$NON-NLS-2$
					"/${ProjName}/" + LINKER_SCRIPT); //$NON-NLS-1$
		} else {
			Element toolChain = superClass(folderInfo, "toolChain", CCRL + ".debug.toolChain"); //$NON-NLS-1$ //$NON-NLS-2$
			option(toolChain, CCRL + ".common.option.deviceName", "string", device); //$NON-NLS-1$ //$NON-NLS-2$
			Element compiler = superClass(toolChain, "tool", CCRL + ".base.compiler"); //$NON-NLS-1$ //$NON-NLS-2$
			option(compiler, CCRL + ".compiler.option.include", "includePath", null); //$NON-NLS-1$ //$NON-NLS-2$
			Element linker = superClass(toolChain, "tool", CCRL + ".base.linker"); //$NON-NLS-1$ //$NON-NLS-2$
			for (String name : new String[] { "securityID", "ocdbgValue", "userOptByteValue", "debugMonitorValue", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"rrmValue" }) { //$NON-NLS-1$
				option(linker, CCRL + ".linker.option." + name, "string", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			option(linker, CCRL + ".linker.option.section", "string", //$NON-NLS-1$ //$NON-NLS-2$
					CodeAssistMemoryDefaults.of(device).ccrlSections());
			for (String name : new String[] { "ocdbg", "userOptByte", "debugMonitor", "rrm" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				option(linker, CCRL + ".linker.option." + name, "boolean", "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			option(linker, CCRL + ".linker.option.autoSectionLayout", "boolean", "true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			option(linker, CCRL + ".linker.option.RAMarea", "enumerated", CCRL + ".linker.option.RAMarea.none"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		Element managedProject = append(append(cproject, "storageModule", "moduleId", BUILD_MODULE), "project", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"id", id(project.getName() + "." + projectTypeId)); //$NON-NLS-1$ //$NON-NLS-2$
		managedProject.setAttribute("name", project.getName()); //$NON-NLS-1$
		managedProject.setAttribute("projectType", projectTypeId); //$NON-NLS-1$
	}

	/** A project copy of a definition: its id is the definition's id with a number appended. */
	private String id(String definition) {
		return definition + "." + nextId++; //$NON-NLS-1$
	}

	private Element append(Element parent, String tag, String attribute, String value) {
		Element element = document.createElement(tag);
		element.setAttribute(attribute, value);
		parent.appendChild(element);
		return element;
	}

	private Element superClass(Element parent, String tag, String superClass) {
		Element element = append(parent, tag, "id", id(superClass)); //$NON-NLS-1$
		element.setAttribute("superClass", superClass); //$NON-NLS-1$
		return element;
	}

	/** An option; a null value leaves a list option empty. */
	private void option(Element holder, String superClass, String valueType, String value) {
		Element option = superClass(holder, "option", superClass); //$NON-NLS-1$
		option.setAttribute("valueType", valueType); //$NON-NLS-1$
		if (value != null) {
			option.setAttribute("value", value); //$NON-NLS-1$
		}
	}
}
