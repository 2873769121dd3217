/*
 * Adapts the GNU linker script model for GCC RL78 projects. updateOutputSection rewrites the given
 * output sections, and createOutputSection adds a new one. Both place the section at a fixed
 * address taken from the arguments and choose its memory region by section name. The chip name
 * comes from the device short-name option and is normalized through ToolchainUtility.
 */
package com.velrator.cg.rl78.toolchain;

import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.toolchain.AbstractGNUToolchain;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.util.LinkerScriptModelUtils;
import org.eclipse.core.resources.IProject;

public class GCCRLToolchain extends AbstractGNUToolchain {

	static final String GNU_RL_DEBUG   = "com.velrator.cdt.managedbuild.gcc.rl78.toolchain.debug";
	static final String GNU_RL_RELEASE = "com.velrator.cdt.managedbuild.gcc.rl78.toolchain.release";
	static final String GNU_RL         = "com.velrator.cdt.managedbuild.gcc.rl78";

	public GCCRLToolchain(IProject project) {
		super(project);
	}

	@Override
	public String getId() {
		return "KPIT GNURL78-ELF Toolchain";
	}
	
	@Override
	public String getChipName() {
		final String device = getChipName("com.velrator.cdt.managedbuild.gcc.core.option.deviceShortName");
		return ToolchainUtility.convertDevice(device);
	}
	
	@Override
  protected void updateOutputSection(LinkerScript linkerScript, List<OutputSection> sections, ComStringCollection args) {
    
	  for (OutputSection outputSection : sections) {
	    // The address is parsed as a decimal long on each pass, so a string such as 0x100 throws
	    // NumberFormatException; an empty list parses nothing.
	    final long address = Long.parseLong(args.getValue("SectionAddress_FixdeAddress"));
      LNumberLiteral number = getFactory().createLNumberLiteral();

      // The same address is written as both the section address and its AT load address, each
      // through its own literal object.
      number.setValue(address);
      outputSection.setAddress(number);
      number = getFactory().createLNumberLiteral();
      number.setValue(address);
      outputSection.setAt(number);

      final String sectionName = outputSection.getName();
      // The region is chosen by name: .option_bytes goes to OPT, .security_id to SEC_ID, and every
      // other name, null included, to RAM.
      if (".option_bytes".equals(sectionName)) {
        outputSection.setMemory("OPT");
      } else if (".security_id".equals(sectionName)) {
        outputSection.setMemory("SEC_ID");
      } else {
        outputSection.setMemory("RAM");
      }
	    
	    // Only input-section statements are passed to updateInputSection, with the same arguments;
	    // other statement kinds are left unchanged.
	    Stream<StatementInputSection> statements = 
	        outputSection.getStatements().stream()
	        .filter(state -> state instanceof StatementInputSection)
	        .map(state -> (StatementInputSection) state);
	    
      statements.forEach(element -> updateInputSection(element, args));
      
    }
  }
	
	@Override
	protected void createOutputSection(LinkerScript linkerScript, ComStringCollection args) {

	   // The new section is created in the last SECTIONS command, which is made if the script has
	   // none. It gets the name and address from the arguments and a single input section built
	   // from them.
	   final SectionsCommand sectionsCommand = LinkerScriptModelUtils.getOrCreateLastSectionsCommand(linkerScript);
	    OutputSection newOutputSection = LinkerScriptModelUtils.createOutputSection(sectionsCommand);
	    
	    final String sectionName = args.getValue("Name");
	    newOutputSection.setName(sectionName);
	    final long address = Long.parseLong(args.getValue("SectionAddress_FixdeAddress"));
      LNumberLiteral number = getFactory().createLNumberLiteral();

      number.setValue(address);
      newOutputSection.setAddress(number);
      number = getFactory().createLNumberLiteral();
      number.setValue(address);
      newOutputSection.setAt(number);

      if (".option_bytes".equals(sectionName)) {
        newOutputSection.setMemory("OPT");
      } else if (".security_id".equals(sectionName)) {
        newOutputSection.setMemory("SEC_ID");
      } else {
        newOutputSection.setMemory("RAM");
      }
	    
	    newOutputSection.getStatements().add(createInputSection(args));

	}
}
