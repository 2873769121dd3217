// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist: the managed-build projects of
// the tool chains the code generator bridge's adapters declare besides CC-RL and LLVM (com.velrator.cg.rl78, .rx,
// .rz): GNU RL78, CC-RX, GNU RX and GNU RZ. Like CodeAssistBuildProject, a new project gets the C nature and a
// .cproject with only the configuration, tool chain, tools and options their toolchain callbacks look up: the
// device, the compiler's include paths, and the linker section option (CC-RX) or the linker script (GNU).
package com.velrator.cdt.build.core.codeassist.internal.ui;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

final class CodeAssistToolchainProjects {
	private static final String GCC = "com.velrator.cdt.managedbuild.gcc"; //$NON-NLS-1$
	private static final String CCRX = "com.velrator.cdt.managedbuild.velrator.ccrx"; //$NON-NLS-1$
	private static final String LINKER_SCRIPT = "generate/linker_script.ld"; //$NON-NLS-1$

	/** Project type: tool chain, device option, compiler and linker tools. */
	private static final Map<String, String[]> TYPES = Map.of(
			GCC + ".rl78.projectType.Id", new String[] { GCC + ".rl78.toolchain.debug", //$NON-NLS-1$ //$NON-NLS-2$
					GCC + ".core.option.deviceShortName", GCC + ".rl78.tool.compiler", GCC + ".rl78.tool.linker" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			CCRX + ".projectType", new String[] { CCRX + ".debug.toolChain", CCRX + ".common.option.deviceName", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					CCRX + ".base.compiler", CCRX + ".base.linker" }, //$NON-NLS-1$ //$NON-NLS-2$
			GCC + ".rx.projectType.Id", new String[] { GCC + ".rx.toolchain.debug", //$NON-NLS-1$ //$NON-NLS-2$
					GCC + ".core.option.deviceShortName", GCC + ".rx.tool.compiler", GCC + ".rx.tool.linker" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			GCC + ".rz.target.elf", new String[] { GCC + ".rz.toolchain.elf.debug", GCC + ".rz.deviceName", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					GCC + ".rz.tool.compiler", GCC + ".rz.tool.linker" }); //$NON-NLS-1$ //$NON-NLS-2$

	private CodeAssistToolchainProjects() {
	}

	/** False for a project type not set up here; a project with a .cproject is left as it is. */
	static boolean create(IProject project, CodeAssistProjectType projectType, String device, IProgressMonitor monitor)
			throws CoreException {
		String[] type = TYPES.get(projectType.getId());
		if (type == null) {
			return false;
		}
		IFile file = project.getFile(".cproject"); //$NON-NLS-1$
		if (file.exists()) {
			return true;
		}
		IProjectDescription description = project.getDescription();
		if (!description.hasNature("org.eclipse.cdt.core.cnature")) { //$NON-NLS-1$
			String[] natures = Arrays.copyOf(description.getNatureIds(), description.getNatureIds().length + 1);
			natures[natures.length - 1] = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$
			description.setNatureIds(natures);
			project.setDescription(description, monitor);
		}
		boolean ccrx = type[0].startsWith(CCRX);
		// CC-RX places its sections by the linker section option, the GNU tool chains by the linker script.
		String linkerOption = ccrx
				? option(CCRX + ".linker.option.linkerSection", "string", //$NON-NLS-1$ //$NON-NLS-2$
						"SU,SI,B_1,R_1,B_2,R_2,B,R/04,PResetPRG,C_1,C_2,C,C$*,D*,W*,L,P/0FFE00000,EXCEPTVECT/0FFFFFF80,RESETVECT/0FFFFFFFC") //$NON-NLS-1$
				: option(GCC + ".core.option.linker.common.linkerScript", "stringList", null) //$NON-NLS-1$ //$NON-NLS-2$
						.replace("/>", "><listOptionValue builtIn=\"false\" value=\"/${ProjName}/" + LINKER_SCRIPT //$NON-NLS-1$ //$NON-NLS-2$
								+ "\"/></option>"); //$NON-NLS-1$
		String configuration = type[0] + ".configuration.1"; //$NON-NLS-1$
		String cproject = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" //$NON-NLS-1$
				+ "<cproject storage_type_id=\"org.eclipse.cdt.core.XmlProjectDescriptionStorage\">\n" //$NON-NLS-1$
				+ "<storageModule moduleId=\"org.eclipse.cdt.core.settings\"><cconfiguration id=\"" + configuration + "\">\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<storageModule moduleId=\"cdtBuildSystem\"><configuration id=\"" + configuration //$NON-NLS-1$
				+ "\" name=\"HardwareDebug\">\n<folderInfo id=\"" + configuration + ".\" name=\"/\" resourcePath=\"\">\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<toolChain id=\"" + type[0] + ".1\" superClass=\"" + type[0] + "\">\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ option(type[1], "string", device) + "\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<tool id=\"" + type[2] + ".1\" superClass=\"" + type[2] + "\">" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ option(type[2] + ".option.include", "includePath", null) + "</tool>\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ "<tool id=\"" + type[3] + ".1\" superClass=\"" + type[3] + "\">" + linkerOption + "</tool>\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ "</toolChain>\n</folderInfo>\n</configuration></storageModule>\n</cconfiguration></storageModule>\n" //$NON-NLS-1$
				+ "<storageModule moduleId=\"cdtBuildSystem\"><project id=\"" + project.getName() + "." //$NON-NLS-1$ //$NON-NLS-2$
				+ projectType.getId() + ".1\" name=\"" + project.getName() + "\" projectType=\"" + projectType.getId() //$NON-NLS-1$ //$NON-NLS-2$
				+ "\"/></storageModule>\n</cproject>\n"; //$NON-NLS-1$
		file.create(new ByteArrayInputStream(cproject.getBytes(StandardCharsets.UTF_8)), true, monitor);
		if (!ccrx) {
			IFile script = project.getFile(LINKER_SCRIPT);
			if (!script.exists()) {
				if (!script.getParent().exists()) {
					((IFolder) script.getParent()).create(true, true, monitor);
				}
				script.create(new ByteArrayInputStream("MEMORY\n{\n  RAM : ORIGIN = 0x0, LENGTH = 0x10000\n}\nSECTIONS\n{\n}\n" //$NON-NLS-1$
						.getBytes(StandardCharsets.UTF_8)), true, monitor);
			}
		}
		return true;
	}

	/** An option element; a null value leaves it without a value. */
	private static String option(String superClass, String valueType, String value) {
		return "<option id=\"" + superClass + ".1\" superClass=\"" + superClass + "\" valueType=\"" + valueType + "\"" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ (value == null ? "" : " value=\"" + value + "\"") + "/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
