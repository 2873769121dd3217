/*
 * Edits the GNU linker scripts of a project in response to toolchain actions. Each action reads
 * its arguments, and then, for every build configuration, the linker script is resolved, reloaded
 * from disk through one shared Xtext resource set, changed in its parsed model and saved back.
 * Memory actions create or update a region named OCDROM. Section actions remove output sections by
 * exact or substring name, or pass creation and update to overridable hooks, with final helpers
 * that build or adjust input-section statements. A script that cannot be read or parses with
 * errors is skipped and not saved.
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

public abstract class AbstractGNUToolchain extends AbstractToolchain {

    /**
     * EMF factory for new linker-script model elements; subclasses reach it through getFactory.
     */
    private LinkerScriptFactory factory = LinkerScriptFactory.eINSTANCE;
    /**
     * Static and built once at class load, so every instance shares it. The set caches resources
     * by URI, which is why loadResource unloads before loading.
     */
    private final static XtextResourceSet resourceSet;

    static {
        // Get Injector of LinkerScript
        Injector injector = new LinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration();
        // Get XtextResourceSet of LinkerScript
        resourceSet = injector.getInstance(XtextResourceSet.class);
    }

    public AbstractGNUToolchain(IProject project) {
        super(project);
    }

    /**
     * Removes every output section whose name contains SectionName (substring match). An empty
     * name is skipped because every name contains the empty string, so it would delete all
     * sections.
     */
    @Override
    protected void removeSectionByRegName(ComToolChainAction action) {
        ComStringCollection args = action.getActionArguments();
        String sname = args.getValue("SectionName"); //$NON-NLS-1$
        if (!"".equalsIgnoreCase(sname)) { //$NON-NLS-1$
            removeOutputSection(sname, false);
        }
    }

    /**
     * Same as removeSectionByRegName, but only sections whose name equals SectionName exactly are
     * removed.
     */
    @Override
    protected void removeSection(ComToolChainAction action) {
        ComStringCollection args = action.getActionArguments();

        String sname = args.getValue("SectionName"); //$NON-NLS-1$
        if (!"".equalsIgnoreCase(sname)) { //$NON-NLS-1$
            removeOutputSection(sname, true);
        }
    }

    @Override
    protected void addSection(ComToolChainAction action) {
        ComStringCollection args = action.getActionArguments();
        String contenttype = args.getValue("Contents_Type"); //$NON-NLS-1$
        String addresstype = args.getValue("SectionAddress_Type"); //$NON-NLS-1$

        // Only this pair of argument values leads to a change; any other address or content type
        // combination is silently ignored.
        if ("FixdeAddress".equalsIgnoreCase(addresstype) && "WildCardExpression".equalsIgnoreCase(contenttype)) {
            addOutputSection(args);
        }
    }

    /**
     * Per configuration script: reload, then update OCDROM if it exists or create it, then save. A
     * save failure is logged and the loop goes on with the next script.
     */
    @Override
    protected void addMemory(ComToolChainAction action) {
        ComStringCollection args = action.getActionArguments();
        for (XtextResource resource : getLinkerResources()) {
            if (!loadResource(resource)) {
                continue;
            }
            LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
            Memory ocdMemory = getOCDROMMemory(linkerScript);
            if (ocdMemory == null) {
                createOCDMemory(linkerScript, args);
            } else {
                updateOCDMemory(linkerScript, ocdMemory, args);
            }
            try {
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                CodeGeneratorPluginManager.logException("Fail to update linker option:OCDROM", e);
            }
        }
    }

    /**
     * Linear, case-sensitive search by name; the first match wins and null means no region is
     * named OCDROM.
     */
    private Memory getOCDROMMemory(LinkerScript linkerScript) {
        List<Memory> memories = LinkerScriptModelUtils.getAllMemories(linkerScript);

        for (Memory memory : memories) {
            if ("OCDROM".equals(memory.getName())) {
                return memory;
            }
        }
        return null;
    }

    private void updateOCDMemory(LinkerScript linkerScript, Memory ocdMemory, ComStringCollection args) {
        // Memory_Address is parsed as hex without a prefix, e.g. "20000000" gives 536870912, while
        // Memory_Length below is decimal, e.g. "4096" gives 4096. A value that fails to parse
        // throws NumberFormatException, which nothing here catches.
        long address = Long.parseLong(args.getValue("Memory_Address"), 16); //$NON-NLS-1$
        LNumberLiteral memoryAddress = getFactory().createLNumberLiteral();
        memoryAddress.setValue(address);
        // A fresh literal replaces the old origin rather than editing it; the length is handled
        // the same way.
        ocdMemory.setOrigin(memoryAddress);

        long length = Long.parseLong(args.getValue("Memory_Length"), 10); //$NON-NLS-1$
        LNumberLiteral memoryLength = getFactory().createLNumberLiteral();
        memoryLength.setValue(length);
        ocdMemory.setLength(memoryLength);
    }

    /**
     * Appends a new region to the MEMORY command returned by getOrCreateLastMemoryCommand, then
     * fills origin and length with the same parsing as updateOCDMemory.
     */
    private void createOCDMemory(LinkerScript linkerScript, ComStringCollection args) {
        MemoryCommand memoryCommand = LinkerScriptModelUtils.getOrCreateLastMemoryCommand(linkerScript);
        Memory ocdMemory = LinkerScriptModelUtils.createMemory(memoryCommand);
        // The memory is found again by this name (getOCDROMMemory) and updated.
        ocdMemory.setName("OCDROM"); //$NON-NLS-1$
        long address = Long.parseLong(args.getValue("Memory_Address"), 16); //$NON-NLS-1$
        LNumberLiteral memoryAddress = getFactory().createLNumberLiteral();
        memoryAddress.setValue(address);
        ocdMemory.setOrigin(memoryAddress);

        long length = Long.parseLong(args.getValue("Memory_Length"), 10); //$NON-NLS-1$
        LNumberLiteral memoryLength = getFactory().createLNumberLiteral();
        memoryLength.setValue(length);
        ocdMemory.setLength(memoryLength);
    }

    /**
     * Intentionally does nothing for GNU toolchains.
     */
    @Override
    protected void beforeAddMemory(ComToolChainAction action) {
    }

    protected final LinkerScriptFactory getFactory() {
        return factory;
    }

    /**
     * Looks up sections whose name equals the Name argument. With no match the createOutputSection
     * hook runs; otherwise updateOutputSection gets every match. Both hooks are empty here, so the
     * result depends on the subclass.
     */
    private void addOutputSection(ComStringCollection args) {
        for (XtextResource resource : getLinkerResources()) {
            if (!loadResource(resource)) {
                continue;
            }
            LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
            List<OutputSection> matchingSections = getFullMatchedOutputSections(linkerScript, args.getValue("Name"));
            if (matchingSections.isEmpty()) {
                createOutputSection(linkerScript, args);
            } else {
                updateOutputSection(linkerScript, matchingSections, args);
            }

            try {
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                CodeGeneratorPluginManager.logException("Fail to add output setting to linker", e);
            }
        }

    }

    private boolean loadResource(XtextResource resource) {
        // Unloading first forces a fresh read from disk. Without it the cached model from an
        // earlier action would be edited, and saving it would overwrite changes made to the file
        // since then.
        resource.unload();
        try {
            resource.load(Collections.emptyMap());
        } catch (IOException e) {
            CodeGeneratorPluginManager.logException("Fail to load linker script", e);
            return false;
        }
        // Parse errors return false without logging, so callers neither edit nor save a partially
        // parsed script.
        if (!resource.getErrors().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Hook with no behaviour here; subclasses decide how matching sections change.
     */
    protected void updateOutputSection(LinkerScript linkerScript, List<OutputSection> sections, ComStringCollection args) {
    }

    /**
     * Changes only the keep flag of an existing statement, leaving its patterns as they are. A
     * statement without a spec is left untouched. parseBoolean yields true only for "true" in any
     * case; null or other text gives false.
     */
    protected final void updateInputSection(StatementInputSection statementInputSection, ComStringCollection args) {
        InputSection inputSection = statementInputSection.getSpec();
        if (inputSection != null) {
            boolean iskeep = Boolean.parseBoolean(args.getValue("IsKeep"));

            inputSection.setKeep(iskeep);
        }
    }

    /**
     * Hook with no behaviour here; subclasses build and insert the new output section.
     */
    protected void createOutputSection(LinkerScript linkerScript, ComStringCollection args) {
    }

    /**
     * Builds one input-section statement whose file pattern is "*", matching any input file, and
     * whose single section pattern is taken from the Contents_Mame argument. For example, IsKeep
     * "true" with ".vectors" models KEEP(*(.vectors)), while "false" drops the KEEP wrapper.
     */
    protected final StatementInputSection createInputSection(ComStringCollection args) {
        StatementInputSection statementInputSection = factory.createStatementInputSection();

        InputSectionWild inputSection = factory.createInputSectionWild();

        boolean iskeep = Boolean.parseBoolean(args.getValue("IsKeep"));
        inputSection.setKeep(iskeep);

        Wildcard wildcard = factory.createWildcard();
        wildcard.setName("*"); //$NON-NLS-1$
        inputSection.setWildFile(wildcard);

        String contentnname = args.getValue("Contents_Mame");
        Wildcard wildcard2 = factory.createWildcard();
        wildcard2.setName(contentnname);
        inputSection.getSections().add(wildcard2);

        statementInputSection.setSpec(inputSection);

        return statementInputSection;
    }

    /**
     * Applies the removal to each configuration's script, reloading before the edit and saving
     * after it; unreadable scripts are skipped.
     */
    protected void removeOutputSection(String sectionName, boolean exactly) {
        for (XtextResource resource : getLinkerResources()) {
            if (!loadResource(resource)) {
                continue;
            }
            LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
            removeOutputSection(linkerScript, sectionName, exactly);
            try {
                resource.save(Collections.emptyMap());
            } catch (IOException e) {
                CodeGeneratorPluginManager.logException("Fail to remove output section from linker", e);
            }
        }
    }

    /**
     * exactly selects equality or substring matching. The matches are collected into a list first,
     * so deleting them does not change the containment list while it is being streamed.
     */
    private void removeOutputSection(LinkerScript linkerScript, String sectionName, boolean exactly) {
        List<OutputSection> matchingSections = null;
        if (exactly) {
            matchingSections = getFullMatchedOutputSections(linkerScript, sectionName);
        } else {
            matchingSections = getPartMatchedOutputSections(linkerScript, sectionName);
        }

        for (OutputSection outputSection : matchingSections) {
            EcoreUtil2.delete(outputSection, true);
        }
    }

    /**
     * Searches only output sections that sit directly in top-level SECTIONS commands. The
     * comparison is case-sensitive equals.
     */
    private List<OutputSection> getFullMatchedOutputSections(LinkerScript linkerScript, String nameOfOutputSection) {
        Stream<SectionsCommand> map = linkerScript.getStatements().stream().filter(stmt -> stmt instanceof SectionsCommand).map(stmt -> (SectionsCommand) stmt);
        Stream<OutputSectionCommand> commands = map.flatMap(sectionsCommand -> sectionsCommand.getSectionCommands().stream());
        Stream<OutputSection> matchingSections = commands.filter(command -> {
            return command instanceof OutputSection && ((OutputSection) command).getName().equals(nameOfOutputSection);
        }).map(command -> (OutputSection) command);

        return matchingSections.collect(Collectors.toList());
    }

    /**
     * Same traversal as getFullMatchedOutputSections but matches on a substring, so ".text" also
     * matches ".text_ocd".
     */
    private List<OutputSection> getPartMatchedOutputSections(LinkerScript linkerScript, String namePartOfOutputSection) {
        Stream<SectionsCommand> map = linkerScript.getStatements().stream().filter(stmt -> stmt instanceof SectionsCommand).map(stmt -> (SectionsCommand) stmt);
        Stream<OutputSectionCommand> commands = map.flatMap(sectionsCommand -> sectionsCommand.getSectionCommands().stream());
        Stream<OutputSection> matchingSections = commands.filter(command -> {
            return command instanceof OutputSection && ((OutputSection) command).getName().contains(namePartOfOutputSection);
        }).map(command -> (OutputSection) command);

        return matchingSections.collect(Collectors.toList());
    }

    /**
     * Returns one resource per configuration, or an empty collection when getConfigurations gives
     * null, in which case every action changes nothing. Configurations that share one file get the
     * same cached resource twice. Because it is reloaded before each pass, the second pass sees
     * what the first one saved.
     */
    private Collection<XtextResource> getLinkerResources() {
        Collection<XtextResource> linkerResources = new LinkedList<>();
        IConfiguration[] confs = getConfigurations(getProject());
        if (confs != null) {
            for (IConfiguration configuration : confs) {
                URI fileURI = URI.createPlatformResourceURI(getLinkerFile(configuration), true);
                linkerResources.add((XtextResource) resourceSet.getResource(fileURI, true));
            }
        }
        return linkerResources;
    }

    private String getLinkerFile(IConfiguration configuration) {
        try {
            // Uses the first entry of the linker-script option. Quotes are stripped and CDT
            // variables are resolved against this configuration's description.
            IOption linkerOption = MBSOptionUtils.getOptionBySuperClassId(configuration, "com.velrator.cdt.managedbuild.gcc.core.option.linker.common.linkerScript");
            if (linkerOption != null) {
                String[] files = linkerOption.getStringListValue();

                if (files != null && files.length > 0)
                    return CCorePlugin.getDefault().getCdtVariableManager().resolveValue(files[0].replace("\"", ""), "", //$NON-NLS-1$ //$NON-NLS-2$
                            null, ManagedBuildManager.getDescriptionForConfiguration(configuration));
            }
        } catch (Exception e) {
            // Any failure is logged, and execution falls through to the default path, as it does
            // when the option is absent or empty.
            CodeGeneratorPluginManager.logException("Fail to get linker file path from CDT configuration", e);
        }
        // Fallback is generate/linker_script.ld, given as a workspace-relative full path to match
        // createPlatformResourceURI in getLinkerResources.
        return getProject().getFile("generate/linker_script.ld").getFullPath().toOSString();
    }

    @Override
    protected void postGenerate(ComToolChainAction action) {
        // Adds "src" to the include search paths before the inherited post-generation step runs.
        IncludePathHelper.addIncludeSearchPath(getProject(), "src"); //$NON-NLS-1$
        super.postGenerate(action);
    }

}
