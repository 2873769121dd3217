/*
 * Supplies the RL78 LLVM details for the shared LLVM toolchain base: a fixed id, a chip name taken
 * from the device option, and edits to the linker script. createOutputSection and
 * updateOutputSection work the same way. Each gives an output section one parsed address as both
 * its run address and its load address, picks a memory region from the section name, and then adds
 * or updates input sections from the same arguments. postGenerate switches off four warning
 * options in the active configuration and saves the build info before the base class finishes.
 */
package com.velrator.cg.rl78.toolchain;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.interop.toolchain.ComToolChainAction;
import com.velrator.cg.toolchain.AbstractLLVMToolchain;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.util.LinkerScriptModelUtils;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

public class LLVMRLToolchain extends AbstractLLVMToolchain {

  static final String LLVM_RL_DEBUG   = "com.velrator.cdt.managedbuild.llvm.rl78.toolchain.debug";
  static final String LLVM_RL_RELEASE = "com.velrator.cdt.managedbuild.llvm.rl78.toolchain.release";
  /**
   * Prefix checked against the active toolchain's base id in RL78ToolchianAdapter, so any id
   * starting with it selects this class.
   */
  static final String LLVM_RL     = "com.velrator.cdt.managedbuild.llvm.rl78";
  
  public LLVMRLToolchain(IProject project) {
    super(project);
  }

  @Override
  public String getId() {
    return "Velrator LLVM Toolchain";
  }

  @Override
  public String getChipName() {
    // The device short name goes through convertDevice, so R5F10NML_DUAL comes back as
    // R5F10NML(Dual) and any other name comes back as it was read.
    String device = getChipName("com.velrator.cdt.managedbuild.llvm.core.option.deviceShortName");
    return ToolchainUtility.convertDevice(device);
  }
  
  @Override
  protected void updateOutputSection(LinkerScript script, List<OutputSection> sections, ComStringCollection args) {
      for ( OutputSection section :  sections) {
          // Parsed inside the loop from the same argument, so every section in the list gets the
          // same address. A value that is not a decimal long, such as "0x1000", throws
          // NumberFormatException.
          long address = Long.parseLong(args.getValue("SectionAddress_FixdeAddress"));
          LNumberLiteral virtualAddress = getFactory(). createLNumberLiteral();
          virtualAddress.setValue(address);
          section.setAddress(virtualAddress);
          // Setting AT to the run address makes the section load where it runs.
          LNumberLiteral atAddress = getFactory(). createLNumberLiteral();
          atAddress.setValue(address);
          section.setAt(atAddress);
          String sectionName = section.getName();
          // The region follows the name: .option_bytes goes to OPT, .security_id goes to SEC_ID,
          // and any other name, for example .data, goes to RAM.
          if(".option_bytes".equals(sectionName)) {
              section.setMemory("OPT");
          } else if(".security_id".equals(sectionName)) {
              section.setMemory("SEC_ID");
          } else {
              section.setMemory("RAM");
          }

          // Input section action
          Stream<StatementInputSection> statements = section.getStatements().stream().filter(state ->
                  (state instanceof StatementInputSection)).map(state -> (StatementInputSection) state
          );
          // Only StatementInputSection entries reach updateInputSection, each with the same args.
          // Other statement kinds in the section are left as they are.
          statements.forEach(element -> updateInputSection(element, args));
      }
  }

  @Override
  protected void createOutputSection(LinkerScript script, ComStringCollection args) {
      // Reuses the script's last SECTIONS command, or creates one if none exists, so the new
      // section is appended there.
      SectionsCommand command = LinkerScriptModelUtils.getOrCreateLastSectionsCommand(script);
      OutputSection section = LinkerScriptModelUtils.createOutputSection(command);
      String sectionName = args.getValue("Name");
      section.setName(sectionName);
      // Uses the same address key as updateOutputSection, and the same rule that both the run
      // address and the load address come from it.
      long address = Long.parseLong(args.getValue("SectionAddress_FixdeAddress"));
      LNumberLiteral virtualAddress = getFactory(). createLNumberLiteral();
      virtualAddress.setValue(address);
      section.setAddress(virtualAddress);
      LNumberLiteral atAddress = getFactory(). createLNumberLiteral();
      atAddress.setValue(address);
      section.setAt(atAddress);
      
      if(".option_bytes".equals(sectionName)) {
          section.setMemory("OPT");
      } else if(".security_id".equals(sectionName)) {
          section.setMemory("SEC_ID");
      } else {
          section.setMemory("RAM");
      }
      
      // create a input section
      section.getStatements().add(createInputSection(args));
  }

  @Override
  protected void postGenerate(ComToolChainAction action) {
    // Language settings are changed and saved before the base postGenerate runs.
    IConfiguration configuration = getActiveConfiguration(getProject());
    changeLanguageSetting(configuration, getProject());
    super.postGenerate(action);
  }

  // Turns off the LLVM warning options and saves the build info
  public static void changeLanguageSetting(IConfiguration configuration, IProject project) {
    try{
        IToolChain toolchain = configuration.getToolChain();
        // Without a toolchain nothing is changed and nothing is saved.
        if (toolchain == null) { return; }
        
        // Each of the four warning options is looked up by its superclass id. An option the
        // toolchain lacks is skipped, and any option found is set to false.
        IOption optAllOption = toolchain.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.warnings.allwarn");
        if (optAllOption != null) {
            ManagedBuildManager.setOption(configuration, toolchain, optAllOption , false);
        }
        IOption extrawarnOption = toolchain.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.warnings.extrawarn");
        if (extrawarnOption != null) {
            ManagedBuildManager.setOption(configuration, toolchain, extrawarnOption , false);
        }
        IOption optConversionOption = toolchain.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.warnings.conversion");
        if (optConversionOption != null) {
            ManagedBuildManager.setOption(configuration, toolchain, optConversionOption , false);
        }
        IOption optUnusedOption = toolchain.getOptionBySuperClassId("com.velrator.cdt.managedbuild.llvm.core.option.warnings.unused");
        if (optUnusedOption != null) {
            ManagedBuildManager.setOption(configuration, toolchain, optUnusedOption , false);
        }
        // Saved once after all four changes, even when none of the options was found.
        ManagedBuildManager.saveBuildInfo(project, true);
    }catch(Exception e){
        // Any exception is logged and not rethrown, so postGenerate still goes on to the base
        // class.
        CodeGeneratorPluginManager.logException("Fail to change compiler option", e);
    }
    
  }
}
