/*
 * Applies toolchain actions to each build configuration's linker script by editing its parsed
 * model rather than its text. The script path comes from the configuration's linker-script option,
 * or from a default under the project's generate folder, and is loaded through one shared Xtext
 * resource set. Actions add or update an OCDROM memory region, add output sections through
 * subclass hooks, or delete output sections by exact or substring name. Every edit runs in the
 * same order: unload and reload the resource, skip it on load or parse errors, change the model,
 * then save, logging any I/O failure instead of throwing it.
 */
package com.velrator.cg.toolchain;

import com.google.inject.Injector;
import com.velrator.cdt.managedbuild.core.utils.MBSOptionUtils;
import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.interop.IncludePathHelper;
import com.velrator.cg.interop.toolchain.ComToolChainAction;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.linkerscript.LinkerScriptStandaloneSetup;
import org.eclipse.cdt.linkerscript.linkerScript.InputSection;
import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptFactory;
import org.eclipse.cdt.linkerscript.linkerScript.Memory;
import org.eclipse.cdt.linkerscript.linkerScript.MemoryCommand;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;
import org.eclipse.cdt.linkerscript.util.LinkerScriptModelUtils;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;

@SuppressWarnings({ "nls", "restriction" })
abstract public class AbstractLLVMToolchain extends AbstractToolchain {
	private LinkerScriptFactory factory = LinkerScriptFactory.eINSTANCE;
	// Shared by all instances and built once at class initialisation; the injector registers the
	// linker-script language with EMF so that getResource can parse script files. EMF resource
	// sets return the already-known resource for a URI, which is why loadResource unloads before
	// loading.
	static private XtextResourceSet resourceSet;
	static {
		Injector injector = new LinkerScriptStandaloneSetup()
				.createInjectorAndDoEMFRegistration();
		resourceSet = injector.getInstance(XtextResourceSet.class);
	}

	public AbstractLLVMToolchain(IProject project) {
		super(project);
	}

	// Removes every output section whose name contains SectionName, so "bss" removes both ".bss"
	// and ".sbss". An empty name is skipped because it is contained in every name and would delete
	// all output sections.
	@Override
	protected void removeSectionByRegName(ComToolChainAction action) {
		ComStringCollection args = action.getActionArguments();
		String sname = args.getValue("SectionName");
		if (!"".equalsIgnoreCase(sname)) {
			removeOutputSection(sname, false);
		}
	}

	// Same as removeSectionByRegName, except that only sections whose name equals SectionName
	// exactly are deleted.
	@Override
	protected void removeSection(ComToolChainAction action) {
		ComStringCollection args = action.getActionArguments();
		String sname = args.getValue("SectionName");
		if (!"".equalsIgnoreCase(sname)) {
			removeOutputSection(sname, true);
		}
	}

	// Any other combination of address type and content type is ignored, so nothing is loaded or
	// saved for it.
	@Override
	protected void addSection(ComToolChainAction action) {
		ComStringCollection args = action.getActionArguments();
		String contenttype = args.getValue("Contents_Type");
		String addresstype = args.getValue("SectionAddress_Type");
		if ("FixdeAddress".equalsIgnoreCase(addresstype)
				&& "WildCardExpression".equalsIgnoreCase(contenttype)) {
			addOutputSection(args);
		}
	}

	// For each configuration's script, an existing OCDROM region is updated in place and a missing
	// one is created. Unparsable Memory_Address or Memory_Length values throw out of this method
	// before the save.
	@Override
	protected void addMemory(ComToolChainAction action) {
		ComStringCollection args = action.getActionArguments();
		for (XtextResource resource : getLinkerResources()) {
			if (!loadResource(resource))
				continue;
			LinkerScript linkerScript = LinkerScriptModelUtils
					.getOrCreateLinkerScript(resource);
			Memory ocdMemory = getOCDROMMemory(linkerScript);
			if (null == ocdMemory) {
				createOCDMemory(linkerScript, args);
			} else {
				updateOCDMemory(linkerScript, ocdMemory, args);
			}
			try {
				resource.save(Collections.emptyMap());
			} catch (IOException e) {
				CodeGeneratorPluginManager.logException(
						"Fail to update linker option:OCDROM", e);
			}
		}
	}

	// The name comparison is case-sensitive. The first region named OCDROM wins, and null means
	// the script has none.
	private Memory getOCDROMMemory(LinkerScript linkerScript) {
		List<Memory> memories = LinkerScriptModelUtils
				.getAllMemories(linkerScript);
		for (Memory memory : memories) {
			if ("OCDROM".equals(memory.getName())) {
				return memory;
			}
		}
		return null;
	}

	private void updateOCDMemory(LinkerScript linkerScript, Memory ocdMemory,
			ComStringCollection args) {
		long address;

		// The address is read as hexadecimal, so "20000000" gives 0x20000000 (536870912).
		address = Long.parseLong(args.getValue("Memory_Address"), 16);
		LNumberLiteral memoryAddress = getFactory().createLNumberLiteral();
		memoryAddress.setValue(address);
		ocdMemory.setOrigin(memoryAddress);

		long length;
		// The length is read as decimal, unlike the address, so "4096" gives 4096 bytes.
		length = Long.parseLong(args.getValue("Memory_Length"), 10);
		LNumberLiteral memoryLength = getFactory().createLNumberLiteral();
		memoryLength.setValue(length);
		ocdMemory.setLength(memoryLength);
	}

	private void createOCDMemory(LinkerScript linkerScript,
			ComStringCollection args) {
		// The new region goes into the MEMORY command returned by getOrCreateLastMemoryCommand and
		// receives the same origin and length parsing as an update.
		MemoryCommand memoryCommand = LinkerScriptModelUtils
				.getOrCreateLastMemoryCommand(linkerScript);
		Memory ocdMemory = LinkerScriptModelUtils.createMemory(memoryCommand);
		ocdMemory.setName("OCDROM");

		long address;

		address = Long.parseLong(args.getValue("Memory_Address"), 16);
		LNumberLiteral memoryAddress = getFactory().createLNumberLiteral();
		memoryAddress.setValue(address);
		ocdMemory.setOrigin(memoryAddress);

		long length;
		length = Long.parseLong(args.getValue("Memory_Length"), 10);
		LNumberLiteral memoryLength = getFactory().createLNumberLiteral();
		memoryLength.setValue(length);
		ocdMemory.setLength(memoryLength);

	}

	// Empty here; all memory work happens in addMemory.
	@Override
	protected void beforeAddMemory(ComToolChainAction action) {
	}

	protected final LinkerScriptFactory getFactory() {
		return factory;
	}

	// Sections are matched by exact Name. With no match, createOutputSection runs, otherwise
	// updateOutputSection. Both are empty in this class, so here the script is only reloaded and
	// saved again.
	private void addOutputSection(ComStringCollection args) {
		for (XtextResource resource : getLinkerResources()) {
			if (!loadResource(resource))
				continue;

			LinkerScript linkerScript = LinkerScriptModelUtils
					.getOrCreateLinkerScript(resource);

			List<OutputSection> matchingSections = getFullMatchedOutputSections(
					linkerScript, args.getValue("Name"));

			if (matchingSections.isEmpty()) {
				createOutputSection(linkerScript, args);
			} else {
				updateOutputSection(linkerScript, matchingSections, args);
			}

			try {
				resource.save(Collections.emptyMap());
			} catch (IOException e) {
				CodeGeneratorPluginManager.logException(
						"Fail to add output setting to linker", e);
			}
		}

	}

	// Unloading first makes the cached resource re-read the file, so edits start from current disk
	// contents. Returns false, logging the cause, when reading fails, and returns false without
	// logging when the script has parse errors. Either way the caller skips that configuration and
	// never saves a half-parsed model.
	private boolean loadResource(XtextResource resource) {
		resource.unload();
		try {
			resource.load(Collections.emptyMap());
		} catch (IOException e) {
			CodeGeneratorPluginManager.logException(
					"Fail to load linker script", e);
			return false;
		}
		// A script with syntax errors is left untouched rather than rewritten from an incomplete
		// model.
		if (!resource.getErrors().isEmpty())
			return false;
		return true;
	}

	// Hook called by addOutputSection with every exactly matching section for the requested name.
	protected void updateOutputSection(LinkerScript linkerScript,
			List<OutputSection> sections, ComStringCollection args) {
		// no-op by default; subclasses may override
	}

	// Only the keep flag is changed. Boolean.parseBoolean gives true only for "true" in any letter
	// case, so a missing or other value clears the flag. A statement without a spec is left as it
	// is.
	protected final void updateInputSection(
			StatementInputSection statementInputSection, ComStringCollection args) {
		InputSection inputSection = statementInputSection.getSpec();
		if (null != inputSection) {
			boolean iskeep = Boolean.parseBoolean(args.getValue("IsKeep"));
			inputSection.setKeep(iskeep);
		}
	}

	// Hook called by addOutputSection when no section with the requested name exists.
	protected void createOutputSection(LinkerScript linkerScript,
			ComStringCollection args) {
		// no-op by default; subclasses may override
	}

	// Builds a detached input-section statement matching section Contents_Mame in every file
	// ("*"), wrapped in KEEP when IsKeep is true. The caller must attach it to an output section.
	protected final StatementInputSection createInputSection(
			ComStringCollection args) {
		StatementInputSection statementInputSection = factory
				.createStatementInputSection();
		InputSectionWild inputSection = factory.createInputSectionWild();

		boolean iskeep = Boolean.parseBoolean(args.getValue("IsKeep"));
		inputSection.setKeep(iskeep);

		Wildcard wildcard = factory.createWildcard();
		wildcard.setName("*");
		inputSection.setWildFile(wildcard);

		String contentnname = args.getValue("Contents_Mame");
		Wildcard wildcard2 = factory.createWildcard();
		wildcard2.setName(contentnname);
		inputSection.getSections().add(wildcard2);

		statementInputSection.setSpec(inputSection);
		return statementInputSection;
	}

	// Each script is saved even when nothing matched, so a successful load always ends in a save.
	protected void removeOutputSection(String sectionName, boolean exactly) {
		for (XtextResource resource : getLinkerResources()) {
			if (!loadResource(resource))
				continue;

			LinkerScript linkerScript = LinkerScriptModelUtils
					.getOrCreateLinkerScript(resource);
			removeOutputSection(linkerScript, sectionName, exactly);

			try {
				resource.save(Collections.emptyMap());
			} catch (IOException e) {
				CodeGeneratorPluginManager.logException(
						"Fail to remove output section from linker", e);
			}

		}
	}

	private void removeOutputSection(LinkerScript linkerScript,
			String sectionName, boolean exactly) {
		List<OutputSection> matchingSections = null;
		// exactly selects equality matching; otherwise substring matching is used.
		if (exactly) {
			matchingSections = getFullMatchedOutputSections(linkerScript,
					sectionName);
		} else {
			matchingSections = getPartMatchedOutputSections(linkerScript,
					sectionName);
		}

		// The matches are fully collected into a list before any deletion, so the statement lists
		// are not modified while being streamed.
		for (OutputSection outputSection : matchingSections) {
			EcoreUtil2.delete(outputSection, true);
		}

	}

	// Only output sections directly inside top-level SECTIONS commands are searched. The name
	// comparison is case-sensitive.
	private List<OutputSection> getFullMatchedOutputSections(
			LinkerScript linkerScript, String nameOfOutputSection) {
		Stream<SectionsCommand> map = linkerScript.getStatements().stream()
				.filter(stmt -> stmt instanceof SectionsCommand)
				.map(stmt -> (SectionsCommand) stmt);

		Stream<OutputSectionCommand> commands = map
				.flatMap(sectionsCommand -> sectionsCommand
						.getSectionCommands().stream());

		Stream<OutputSection> matchingSections = commands
				.filter(command -> command instanceof OutputSection
						&& ((OutputSection) command).getName().equals(
								nameOfOutputSection))
				.map(command -> (OutputSection) command);

		return matchingSections.collect(Collectors.toList());
	}

	private List<OutputSection> getPartMatchedOutputSections(
			LinkerScript linkerScript, String namePartOfOutputSection) {
		Stream<SectionsCommand> map = linkerScript.getStatements().stream()
				.filter(stmt -> stmt instanceof SectionsCommand)
				.map(stmt -> (SectionsCommand) stmt);

		Stream<OutputSectionCommand> commands = map
				.flatMap(sectionsCommand -> sectionsCommand
						.getSectionCommands().stream());

		// String.contains makes this a substring search, so an empty search string matches every
		// section.
		Stream<OutputSection> matchingSections = commands
				.filter(command -> command instanceof OutputSection
						&& ((OutputSection) command).getName().contains(
								namePartOfOutputSection))
				.map(command -> (OutputSection) command);

		return matchingSections.collect(Collectors.toList());
	}

	// One resource per configuration, and an empty collection when the project has no
	// configurations. If two configurations name the same file, the shared resource set returns
	// the same resource twice, so that script is reloaded and saved once for each of them.
	private Collection<XtextResource> getLinkerResources() {
		Collection<XtextResource> linkerResources = new LinkedList<>();
		IConfiguration[] confs = getConfigurations(getProject());
		if (confs != null) {
			for (IConfiguration configuration : confs) {
				// The path is read as workspace-relative, matching the fallback's getFullPath.
				URI fileURI = URI.createPlatformResourceURI(getLinkerFile(configuration), true);
				linkerResources.add((XtextResource) resourceSet.getResource(
						fileURI, true));
			}
			return linkerResources;
		} else {
			return linkerResources;
		}
	}

	// Uses the first entry of the linker-script list option, strips its double quotes and resolves
	// build variables against this configuration's description. If the option is absent or empty,
	// or any exception occurs, the fallback is generate/linker_script.ld inside the project.
	private String getLinkerFile(IConfiguration configuration) {
		try {
			IOption linkerOption = MBSOptionUtils.getOptionBySuperClassId(
					configuration,
					"com.velrator.cdt.managedbuild.gcc.core.option.linker.common.linkerScript");
			if (linkerOption != null) {
				String[] files = linkerOption.getStringListValue();
				if (files != null && files.length > 0) {
					return CCorePlugin
							.getDefault()
							.getCdtVariableManager()
							.resolveValue(
									files[0].replace("\"", ""),
									"",
									null,
									ManagedBuildManager
											.getDescriptionForConfiguration(configuration));
				}
			}
		} catch (Exception e) {
			CodeGeneratorPluginManager.logException(
					"Fail to get linker file path from CDT configuration", e);
		}

		return getProject().getFile("generate/linker_script.ld").getFullPath()
				.toOSString();
	}

	// The project's src folder is added as an include search path before the superclass's
	// post-generation steps run.
	@Override
	protected void postGenerate(ComToolChainAction action) {
		IncludePathHelper.addIncludeSearchPath(getProject(), "src");
		super.postGenerate(action);
	}
}
