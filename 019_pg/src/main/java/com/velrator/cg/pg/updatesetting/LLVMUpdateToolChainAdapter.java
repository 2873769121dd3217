/*
 * Rewrites an Eclipse CDT project's LLVM build settings and the linker scripts its configurations
 * use, driven by values stored under one namespace of a Globals object. updateToolchianSetting is
 * the entry point: it switches off four warning options, then deletes and recreates named output
 * sections at fixed addresses, and finally adds or updates an OCDROM memory region. Every linker
 * edit goes through getLinkerResources and loadResource, which reload each configuration's script
 * from disk into one shared Xtext resource set, edit the parsed model and save it, so each step
 * sees the file the step before wrote. excluedFiles separately hides five generated sources.
 */
package com.velrator.cg.pg.updatesetting;

import com.google.inject.Injector;
import com.velrator.cdt.managedbuild.core.utils.MBSOptionUtils;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.pg.PGUtility;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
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
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;

/**
 * Holds no instance state: every field and method is static, so the shared resource set and
 * factory serve every caller.
 */
public class LLVMUpdateToolChainAdapter
{
	public static final String TOOLCHAIN_LLVM_ID = "com.velrator.cg.toolchain.llvm";
	/**
	 * Namespace under which every Globals lookup in this class is made; the keys below are looked
	 * up within it.
	 */
	private static String updateLlvmSettingNamespace = "UpdateToolchainSettingNamespace";
	/**
	 * These two keys hold a hexadecimal start address for the trace and hot sections;
	 * updateTraceOrHotSection reads whichever key it is given.
	 */
	private static String globalKeyHasTraceRam = "HasTraceRam";
	private static String globalKeyHasHotRam = "HasHotRam";
	/**
	 * Its value is a decimal address for the vector table section; a value of 0 or less means no
	 * section is created for it.
	 */
	private static String globalKeyDTCVectortable = "dtc_vectortable";
	/**
	 * Its value is a '|'-separated list of channel names, and each name selects a further key
	 * dtc_controldata_<name> holding that channel's address.
	 */
	private static String globalKeyDTCControldata = "dtc_controldata_channels";
	/**
	 * addMemory runs only when this key's value is exactly "Used"; the same text is also the name
	 * given to a created memory region, which getOCDROMMemory later looks up.
	 */
	private static String globalKeyOCDROM = "OCDROM";
	/**
	 * The address is parsed as hexadecimal and the length as decimal, by both createOCDMemory and
	 * updateOCDMemory.
	 */
	private static String globalKeyOCDROMAddress = "OCDROM_Address";
	private static String globalKeyOCDROMLength = "OCDROM_Length";
	
	/**
	 * Used both as the output section name and as the input section pattern inside it, so the
	 * section collects the same-named section from every object file.
	 */
	private static String traceSectionName = ".ocd_traceram";
	
	private static String hotSectionName = ".hot_pluginram";
	
	/**
	 * One resource set is shared by all linker edits; it caches resources by URI, which is why
	 * loadResource unloads before loading.
	 */
	static private XtextResourceSet resourceSet;
	static private LinkerScriptFactory factory = LinkerScriptFactory.eINSTANCE;
	static {
		// Registers the linker script language with EMF and Xtext outside a running workbench so
		// the set can parse .ld files; this runs once, at class load.
		Injector injector = new LinkerScriptStandaloneSetup()
				.createInjectorAndDoEMFRegistration();
		resourceSet = injector.getInstance(XtextResourceSet.class);
	}
	
	/**
	 * Order matters: the trace, hot and DTC sections are each deleted before being recreated, so
	 * addOutputSection finds no match and creates them fresh with the current address. The option
	 * byte and security sections are not removed first, so an existing one is updated in place.
	 */
	public static void updateToolchianSetting(IConfiguration config, Globals globals, IProject project) {
		
		changeLanguageSetting(config, project);
		updateOptionByteSections(project);
		updateOcdSCISections(project);
		removeOCDSection(project);
		updateTraceOrHotSection(globalKeyHasTraceRam, globals, project, traceSectionName);
		removHotPluginSections(project);
		updateTraceOrHotSection(globalKeyHasHotRam, globals, project, hotSectionName);
		removeDTCSection(project);
		updateDTCSections(globalKeyDTCVectortable, globalKeyDTCControldata, globals, project);
		// The memory map is touched only when the key exists and equals "Used"; any other value
		// leaves it as it is.
		if(globals.containsGlobal(updateLlvmSettingNamespace, globalKeyOCDROM)) {
			String ocdromStatus = globals.getGlobal(updateLlvmSettingNamespace, globalKeyOCDROM).getValue();
			if(ocdromStatus.equals("Used")) {
				addMemory(globals,project);
			}
		}

	}
	
	/**
	 * Removes every output section named exactly .ocd_traceram from each linker script.
	 */
	public static void removeOCDSection(IProject project) {
		String sname = traceSectionName;
		if(! "".equalsIgnoreCase(sname)) {
			removeOutputSection(sname,true,project);
		}
	}
	
	public static void removHotPluginSections(IProject project) {
		String sname = hotSectionName;
		if(! "".equalsIgnoreCase(sname)) {
			removeOutputSection(sname,true,project);
		}
	}

	/**
	 * The exact match removes .dtc_vectortable; the substring match then removes every per-channel
	 * section, such as .dtc_controldata_3, whatever channels existed before.
	 */
	public static void removeDTCSection(IProject project) {
		removeSection(project);
		removeSectionByRegName(project);
	}
	protected static void removeSectionByRegName(IProject project) {
		// Matched with contains, so any section whose name includes this text is removed.
		String sname = ".dtc_controldata_";
		if(! "".equalsIgnoreCase(sname)) {
			removeOutputSection(sname,false,project);
		}
	}

	protected static void removeSection(IProject project) {
		String sname = ".dtc_vectortable";
		if(! "".equalsIgnoreCase(sname)) {
			removeOutputSection(sname,true,project);
		}
	}
	
	/**
	 * Does nothing when getLinkerResources returns null; a script that fails to load or parse is
	 * skipped and not saved. Each other script is saved after its sections are deleted.
	 */
	protected static void removeOutputSection(String sectionName, boolean exactly, IProject project){
		Collection<XtextResource> resources = getLinkerResources(project);
		if(resources == null) return;
		for (XtextResource resource : resources) {
			if (! loadResource(resource)) continue;
			
			LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);			
			removeOutputSection(linkerScript,sectionName,exactly);
			
			try {
				resource.save(Collections.emptyMap());
			} catch (IOException e) {
				PGUtility.logException("Fail to remove output section from linker", e);
			}
		}
	
	
	}

	/**
	 * exactly chooses between an equals and a contains match on the section name; matches are
	 * collected into a list before deletion, so the model is not changed while it is being
	 * streamed.
	 */
	private static void removeOutputSection(LinkerScript linkerScript, String sectionName, boolean exactly){
		List<OutputSection> matchingSections = null;
		if (exactly) {
			matchingSections = getFullMatchedOutputSections(linkerScript,sectionName);
		} else {
			matchingSections = getPartMatchedOutputSections(linkerScript,sectionName);
		}	
		for(OutputSection outputSection:matchingSections) {
			 EcoreUtil2.delete(outputSection,true);
		}
	}
	/**
	 * Walks only top-level SECTIONS commands and their direct output section commands, keeping
	 * output sections whose name contains the given text; for example '.dtc_controldata_' matches
	 * '.dtc_controldata_0' and '.dtc_controldata_12'.
	 */
	private static List<OutputSection> getPartMatchedOutputSections(LinkerScript linkerScript,
			String namePartOfOutputSection) {
		Stream<SectionsCommand> map=linkerScript.getStatements().stream()
				.filter(stmt -> stmt instanceof SectionsCommand).map(stmt -> (SectionsCommand) stmt);
		Stream<OutputSectionCommand> commands=map
				.flatMap(sectionsCommand -> sectionsCommand.getSectionCommands().stream());
		Stream<OutputSection> matchingSections=commands
				.filter(command -> command instanceof OutputSection
						&& ((OutputSection) command).getName().contains(namePartOfOutputSection))
				.map(command -> (OutputSection) command);
		return matchingSections.collect(Collectors.toList());
	}
	
	/**
	 * Turns off the compiler warning options of the tool chain.
	 * @param config
	 * @param project
	 */
	public static void changeLanguageSetting (IConfiguration config, IProject project){
		// Each of the four options is set to false only when the tool chain defines it, and build
		// info is saved once at the end. Any exception is logged and stops the remaining steps,
		// including the save.
		try{
			IToolChain tc = config.getToolChain();
			if (tc == null) return;
			IOption opt_AllWarn = tc.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.warnings.allwarn");
			if(null != opt_AllWarn)
				ManagedBuildManager.setOption(config, tc, opt_AllWarn, false);
			
			IOption opt_EWarn = tc.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.warnings.extrawarn");
			if(null != opt_EWarn)
				ManagedBuildManager.setOption(config, tc, opt_EWarn, false);
			
			IOption opt_COnversionWarn = tc.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.warnings.conversion");
			if(null != opt_COnversionWarn)
				ManagedBuildManager.setOption(config, tc, opt_COnversionWarn, false);

			IOption opt_UnusedWarn = tc.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.warnings.unused");
			if(null != opt_UnusedWarn)
				ManagedBuildManager.setOption(config, tc, opt_UnusedWarn, false);
			
			ManagedBuildManager.saveBuildInfo(project, true);
		} catch(Exception e) {
			PGUtility.logException("Fail to change compiler option", e);
		}
	}
	/**
	 * Writes a kept .option_bytes section at decimal address 192, which createOutputSection places
	 * in memory region OPT, creating the section or updating an existing one.
	 */
	public static void updateOptionByteSections(IProject project) {
		
		Map<String, String> vectTableSectionMap = new HashMap<String, String>();
		vectTableSectionMap.put("Name", ".option_bytes");
		vectTableSectionMap.put("IsKeep", "true");
		
		vectTableSectionMap.put("SectionAddress_Type", "FixdeAddress");
		vectTableSectionMap.put("SectionAddress_FixdeAddress", "192");
		
		vectTableSectionMap.put("Contents_Type", "WildCardExpression");
		vectTableSectionMap.put("Contents_SpecificSection", "true");
		vectTableSectionMap.put("Contents_Mame", ".option_bytes");
		addOutputSection(vectTableSectionMap,project);
	}
	/**
	 * .security_id gets the same treatment at address 196, in memory region SEC_ID.
	 */
	public static void updateOcdSCISections(IProject project) {
		
		Map<String, String> vectTableSectionMap = new HashMap<String, String>();
		vectTableSectionMap.put("Name", ".security_id");
		vectTableSectionMap.put("IsKeep", "true");
		
		vectTableSectionMap.put("SectionAddress_Type", "FixdeAddress");
		vectTableSectionMap.put("SectionAddress_FixdeAddress", "196");
		
		vectTableSectionMap.put("Contents_Type", "WildCardExpression");
		vectTableSectionMap.put("Contents_SpecificSection", "true");
		vectTableSectionMap.put("Contents_Mame", ".security_id");
		addOutputSection(vectTableSectionMap,project);
	}


	public static void updateTraceOrHotSection(String key,Globals globals,IProject project,String name) {
		
		// Nothing happens when the key is absent or its value is null.
		if(globals.containsGlobal(updateLlvmSettingNamespace, key)){
			String traceRamAddress = globals.getGlobal(updateLlvmSettingNamespace, key).getValue();
			if(traceRamAddress != null) {
				Map<String, String> vectTableSectionMap = new HashMap<String, String>();
				vectTableSectionMap.put("Name", name);
				vectTableSectionMap.put("IsKeep", "true");
				
				vectTableSectionMap.put("SectionAddress_Type", "FixdeAddress");
				// The value is read as hexadecimal and stored back as a decimal string, because
				// createOutputSection and updateOutputSection parse it as decimal; for example
				// "1000" becomes "4096". A value that is not plain hexadecimal throws
				// NumberFormatException.
				vectTableSectionMap.put("SectionAddress_FixdeAddress", Integer.toString(Integer.parseInt(traceRamAddress, 16)));
				
				vectTableSectionMap.put("Contents_Type", "WildCardExpression");
				vectTableSectionMap.put("Contents_SpecificSection", "true");
				vectTableSectionMap.put("Contents_Mame", name);
				addOutputSection(vectTableSectionMap,project);
			}
		}
	}

	public static void updateDTCSections(String vectorTable, String controlData, Globals globals, IProject project) {
		// Collects section name to decimal address pairs first, then adds one section per pair;
		// control data is considered only when the vector table key exists.
		Map<String, String> vectTableSectionMap = new HashMap<String, String>();
		if(globals.containsGlobal(updateLlvmSettingNamespace, vectorTable)){
			int vectorTableValue = Integer.parseInt(globals.getGlobal(updateLlvmSettingNamespace, vectorTable).getValue());
			if(vectorTableValue > 0)
				vectTableSectionMap.put(".dtc_vectortable", Integer.toString(vectorTableValue));
			if(globals.containsGlobal(updateLlvmSettingNamespace, controlData)){
				String controlDataValue = globals.getGlobal(updateLlvmSettingNamespace, controlData).getValue();
				if(!controlDataValue.isEmpty()){
					// For example "0|3" gives channels 0 and 3, whose addresses come from keys
					// dtc_controldata_0 and dtc_controldata_3, parsed as decimal; a channel whose
					// address is 0 gets no section.
					String[] channels = controlDataValue.split("\\|");
					for(String channel : channels)
					{
						int dataadd = Integer.parseInt(globals.getGlobal(updateLlvmSettingNamespace, "dtc_controldata_"+channel).getValue());
						if(dataadd!=0)
							vectTableSectionMap.put(".dtc_controldata_"+channel, Integer.toString(dataadd));
					}
				}
			}
		}
		// Each entry calls addOutputSection on its own, so every linker script is reloaded and
		// saved once per section, and HashMap order decides the order of creation.
		for (Map.Entry<String, String> entry : vectTableSectionMap.entrySet()) {
			Map<String, String> dtcSectionMap = new HashMap<String, String>();
			dtcSectionMap.put("Name", entry.getKey());
			dtcSectionMap.put("IsKeep", "true");			
			dtcSectionMap.put("SectionAddress_Type", "FixdeAddress");
			dtcSectionMap.put("SectionAddress_FixdeAddress", vectTableSectionMap.get(entry.getKey()));
			dtcSectionMap.put("Contents_Type", "WildCardExpression");
			dtcSectionMap.put("Contents_SpecificSection", "true");
			dtcSectionMap.put("Contents_Mame", entry.getKey());
			addOutputSection(dtcSectionMap,project);
		}
	}
	
	/**
	 * For each script that loads and parses, creates the OCDROM region if none has that name,
	 * otherwise overwrites its origin and length, then saves the script.
	 */
	public static void addMemory(Globals globals, IProject project){
		Collection<XtextResource> resources = getLinkerResources(project);
		if(resources == null) return;
		for(XtextResource resource : resources)
		{
			if(!loadResource(resource)) continue;
			LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
			Memory ocdMemory = getOCDROMMemory(linkerScript);
			if(ocdMemory == null)
				createOCDMemory(linkerScript,globals);
			else
				updateOCDMemory(linkerScript,ocdMemory,globals);
			try {
				resource.save(Collections.emptyMap());
			} catch (IOException e) {
				PGUtility.logException("Fail to update linker option:OCDROM", e);
			}
		}
	}
	/**
	 * Returns the first memory named OCDROM across all MEMORY commands, or null.
	 */
	private static Memory getOCDROMMemory(LinkerScript linkerScript) {
		List<Memory> memories = LinkerScriptModelUtils
				.getAllMemories(linkerScript);
		for (Memory memory : memories) {
			if ("OCDROM".equals(memory.getName())) {
				return memory;
			}
		}
		return null;
	}
	/**
	 * Appends to the last MEMORY command, which is created if absent. For example an address of
	 * "FE00" gives origin 65024 and a length of "512" gives 512; parseLong with radix 16 rejects a
	 * 0x prefix.
	 */
	private static void createOCDMemory(LinkerScript linkerScript,Globals globals) {
		MemoryCommand memoryCommand = LinkerScriptModelUtils.getOrCreateLastMemoryCommand(linkerScript);
		Memory ocdMemory = LinkerScriptModelUtils.createMemory(memoryCommand);
		ocdMemory.setName(globalKeyOCDROM);
		long address = Long.parseLong(globals.getGlobal(updateLlvmSettingNamespace, globalKeyOCDROMAddress).getValue(),16);
		LNumberLiteral memoryAddress= factory.createLNumberLiteral();
		memoryAddress.setValue(address);
		ocdMemory.setOrigin(memoryAddress);
		long length = Long.parseLong(globals.getGlobal(updateLlvmSettingNamespace, globalKeyOCDROMLength).getValue(),10);
		LNumberLiteral memoryLength= factory.createLNumberLiteral();
		memoryLength.setValue(length);
		ocdMemory.setLength(memoryLength);
	}
	/**
	 * Replaces origin and length with new literals rather than editing the existing ones; the
	 * region's name stays as it is.
	 */
	private static void updateOCDMemory(LinkerScript linkerScript, Memory ocdMemory,Globals globals) {
		long address = Long.parseLong(globals.getGlobal(updateLlvmSettingNamespace, globalKeyOCDROMAddress).getValue(),16);
		LNumberLiteral memoryAddress= factory.createLNumberLiteral();
		memoryAddress.setValue(address);
		ocdMemory.setOrigin(memoryAddress);
		long length = Long.parseLong(globals.getGlobal(updateLlvmSettingNamespace, globalKeyOCDROMLength).getValue(),10);
		LNumberLiteral memoryLength= factory.createLNumberLiteral();
		memoryLength.setValue(length);
		ocdMemory.setLength(memoryLength);
	}
	
	/**
	 * Looks for output sections whose name equals the "Name" entry; when there are none a new
	 * section is appended, otherwise every match is updated in place. Scripts that fail to load or
	 * parse are skipped.
	 */
	private static void addOutputSection(Map<String, String> sections,IProject project)
	{
		Collection<XtextResource> resources = getLinkerResources(project);			
		if(resources == null) return;
		for (XtextResource resource : resources) {
			if (! loadResource(resource)) continue;
			
			LinkerScript linkerScript = LinkerScriptModelUtils.getOrCreateLinkerScript(resource);
			
			List<OutputSection> matchingSections = getFullMatchedOutputSections(linkerScript,sections.get("Name"));
			if(matchingSections.isEmpty()){
				createOutputSection(linkerScript,sections);
			}else{
				updateOutputSection(linkerScript,matchingSections,sections);
			}
			
			try {
				resource.save(Collections.emptyMap());
			} catch (IOException e) {
				PGUtility.logException("Fail to add output setting to linker", e);
			}
		}
	}

	/**
	 * Returns one resource per configuration, in configuration order. If any configuration yields
	 * a null or empty path the whole call returns null and callers skip all edits; with no
	 * configurations it returns an empty list.
	 */
	private static Collection<XtextResource> getLinkerResources(IProject project) {
		Collection<XtextResource> linkerResources = new LinkedList<XtextResource>();
		IConfiguration[] confs = getConfigurations(project);
		if (confs != null){
			for(IConfiguration configuration : confs){
				if(getLinkerFile(configuration,project) == null || getLinkerFile(configuration,project).isEmpty()){
					return null;
				}
				URI fileURI = URI.createPlatformResourceURI(getLinkerFile(configuration,project), true);				
				linkerResources.add((XtextResource) resourceSet.getResource(fileURI, true));
			}
		}
		return linkerResources; 
	}
	
	/**
	 * Uses the first entry of the linker script option, with double quotes stripped and CDT build
	 * variables resolved for this configuration. When the option is missing or empty, or the
	 * lookup throws, it falls back to generate/linker_script.ld as a workspace full path, which
	 * the caller turns into a platform resource URI.
	 */
	private static String getLinkerFile(IConfiguration configuration,IProject project){
		try{
			IOption linkerOption = MBSOptionUtils
				.getOptionBySuperClassId(configuration, "com.velrator.cdt.managedbuild.gcc.core.option.linker.common.linkerScript");
			if(linkerOption != null){
				String[] files = linkerOption.getStringListValue();
				if(files != null && files.length > 0){
					return CCorePlugin.getDefault().getCdtVariableManager()
						.resolveValue(files[0].replace("\"", ""), "", null,
									  ManagedBuildManager.getDescriptionForConfiguration(configuration));
				}
			}
		}catch(Exception e){
			PGUtility.logException("Fail to get linker file path from CDT configuration", e);
		}
		return project.getFile("generate/linker_script.ld").getFullPath().toOSString();
	}
	
	private static IConfiguration[] getConfigurations(IProject project){
		IManagedProject managedProject = PGUtility.getManagedProject(project);
		return managedProject.getConfigurations();
	}

	/**
	 * Unloading first discards the cached model, so edits saved by an earlier step, or made on
	 * disk, are read again. Returns false on an I/O error or when parsing reports any error, so
	 * callers never save a script they could not parse.
	 */
	private static boolean loadResource(XtextResource resource) {
		resource.unload();
		try {
			resource.load(Collections.emptyMap());
		} catch (IOException e) {			
			PGUtility.logException("Fail to load linker script", e);
			return false;
		}
		return resource.getErrors().isEmpty();
	}

	/**
	 * Same walk as getPartMatchedOutputSections but with an exact, case-sensitive name match.
	 */
	private static List<OutputSection> getFullMatchedOutputSections(
			LinkerScript linkerScript, String nameOfOutputSection) {
		Stream<SectionsCommand> map=linkerScript.getStatements().stream()
				.filter(stmt -> stmt instanceof SectionsCommand).map(stmt -> (SectionsCommand) stmt);
		Stream<OutputSectionCommand> commands=map
				.flatMap(sectionsCommand -> sectionsCommand.getSectionCommands().stream());
		Stream<OutputSection> matchingSections=commands
				.filter(command -> command instanceof OutputSection
						&& ((OutputSection) command).getName().equals(nameOfOutputSection))
				.map(command -> (OutputSection) command);
		return matchingSections.collect(Collectors.toList());
	}
	
	/**
	 * Appends a new output section to the last SECTIONS command, which is created if absent. The
	 * decimal address serves both as the section address and as its AT load address; for example
	 * .option_bytes with "192" gets address 192, AT 192 and region OPT, while names other than
	 * .option_bytes and .security_id go to RAM.
	 */
	private static void createOutputSection(LinkerScript linkerScript,Map<String, String> args){
		SectionsCommand sectionsCommand = LinkerScriptModelUtils.getOrCreateLastSectionsCommand(linkerScript);
		OutputSection newOutputSection = LinkerScriptModelUtils.createOutputSection(sectionsCommand);
		
		String sectionName = args.get("Name");
		newOutputSection.setName(sectionName);
		long address = Long.parseLong(args.get("SectionAddress_FixdeAddress"));
		LNumberLiteral virtalAddress= factory.createLNumberLiteral();
		virtalAddress.setValue(address);
		newOutputSection.setAddress(virtalAddress);
		
		LNumberLiteral atAddress= factory.createLNumberLiteral();
		atAddress.setValue(address);
		newOutputSection.setAt(atAddress);
		
		if(".option_bytes".equals(sectionName)){
			newOutputSection.setMemory("OPT");
		}else if(".security_id".equals(sectionName)) {
			newOutputSection.setMemory("SEC_ID");
 		}else {
			newOutputSection.setMemory("RAM");
		}
		// The new section holds exactly one input statement, built by createInputSection.
		newOutputSection.getStatements().add(createInputSection(args));		
	}
	
	/**
	 * Builds the equivalent of KEEP(*(name)): file wildcard '*' and one section pattern taken from
	 * Contents_Mame. Boolean.parseBoolean reads a missing or non-"true" IsKeep as false, which
	 * drops the KEEP.
	 */
	private static final StatementInputSection createInputSection(Map<String, String> args){
		StatementInputSection statementInputSection = factory.createStatementInputSection();
		InputSectionWild inputSection = factory.createInputSectionWild();
		
		boolean iskeep = Boolean.parseBoolean(args.get("IsKeep"));
		inputSection.setKeep(iskeep);
		
		Wildcard wildcard = factory.createWildcard();
		wildcard.setName("*");
		inputSection.setWildFile(wildcard);
		
		String contentnname = args.get("Contents_Mame");
		Wildcard wildcard2 = factory.createWildcard();
		wildcard2.setName(contentnname);
		inputSection.getSections().add(wildcard2);
		
		statementInputSection.setSpec(inputSection);
		return statementInputSection;
	}
	
	/**
	 * Rewrites the address, AT address and memory region of every match by the same rules as
	 * createOutputSection. Of the existing input statements only the keep flag changes; their file
	 * and section patterns stay as found.
	 */
	private static void updateOutputSection(LinkerScript linkerScript,List<OutputSection> sections,Map<String, String> args){
		for(OutputSection outputSection:sections){
			long address = Long.parseLong(args.get("SectionAddress_FixdeAddress"));
			LNumberLiteral virtalAddress= factory.createLNumberLiteral();
			virtalAddress.setValue(address);
			outputSection.setAddress(virtalAddress);
			LNumberLiteral atAddress= factory.createLNumberLiteral();
			atAddress.setValue(address);
			outputSection.setAt(atAddress);
			String sectionName = outputSection.getName();
			if(".option_bytes".equals(sectionName)){
				outputSection.setMemory("OPT");
			}else if(".security_id".equals(sectionName)) {
				outputSection.setMemory("SEC_ID");
	 		}else {
				outputSection.setMemory("RAM");
			}
			Stream<StatementInputSection> statements=outputSection.getStatements().stream().filter(
					state -> state instanceof StatementInputSection).map(state -> (StatementInputSection)state);
			statements.forEach(element->updateInputSection(element,args));
		}	
		
	}
	/**
	 * Statements without a spec are left alone.
	 */
	private static final void updateInputSection(StatementInputSection statementInputSection,Map<String, String> args){
		InputSection inputSection = statementInputSection.getSpec();
		if(inputSection!= null){
			boolean iskeep = Boolean.parseBoolean(args.get("IsKeep"));
			inputSection.setKeep(iskeep);
		}
	}

	/**
	 * Hides the generated files that the project does not use:
	 * generate/hwinit.c
	 * generate/interrupt_handlers.h
	 * generate/inthandler.c
	 * generate/start.S
	 * generate/vects.c
	 * @param project
	 */
	public static void excluedFiles(IProject project) {
		// Stops when the project has no generate member or it is not a folder. Each of the five
		// files is hidden only if present and not already hidden, and a failure on one is logged
		// without stopping the others.
		IResource resourceGen = project.findMember("generate");
		if (resourceGen==null) return;
		
		if (!(resourceGen instanceof IFolder)) return;
		IResource resourceHwinit = ((IFolder) resourceGen).findMember("hwinit.c");
		IResource resourceInthandlerh = ((IFolder) resourceGen).findMember("interrupt_handlers.h");
		IResource resourceInthandlerc = ((IFolder) resourceGen).findMember("inthandler.c");
		IResource resourceStartS = ((IFolder) resourceGen).findMember("start.S");
		IResource resourceVect = ((IFolder) resourceGen).findMember("vects.c");

		if (resourceHwinit != null && !resourceHwinit.isHidden())
		{
			try {
				resourceHwinit.setHidden(true);
			} catch (CoreException e) {
				PGUtility.logException("Fail to hide file", e);
			} 
		}

		if (resourceInthandlerh != null && !resourceInthandlerh.isHidden())
		{
			try {
				resourceInthandlerh.setHidden(true);
			} catch (CoreException e) {
				PGUtility.logException("Fail to hide file", e);
			} 
		}
		if (resourceInthandlerc != null && !resourceInthandlerc.isHidden())
		{
			try {
				resourceInthandlerc.setHidden(true);
			} catch (CoreException e) {
				PGUtility.logException("Fail to hide file", e);
			} 
		}
		if (resourceStartS != null && !resourceStartS.isHidden())
		{
			try {
				resourceStartS.setHidden(true);
			} catch (CoreException e) {
				PGUtility.logException("Fail to hide file", e);
			} 
		}
		if (resourceVect != null && !resourceVect.isHidden())
		{
			try {
				resourceVect.setHidden(true);
			} catch (CoreException e) {
				PGUtility.logException("Fail to hide file", e);
			} 
		}
		
	}
}
