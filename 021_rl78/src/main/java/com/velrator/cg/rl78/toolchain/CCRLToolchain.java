/*
 * Applies CCRL linker settings, received as named toolchain-action arguments, to the project's
 * active build configuration, and adds src to the include search path after generation.
 * changeOption writes each non-empty argument group into the matching linker options and then
 * saves build info. For data flash, it parses the linker section string into a model. It inserts
 * or removes PFDL_COD next to the head of the .dataR group, sets that head's fixed address and
 * serializes the model back into the option. The group helpers find a group's head or tail by
 * scanning the section list in order.
 */
package com.velrator.cg.rl78.toolchain;

import com.velrator.cdt.managedbuild.velrator.core.VelratorToolUtilities;
import com.velrator.cdt.managedbuild.velrator.core.section.LinkerSectionUtilities;
import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.interop.IncludePathHelper;
import com.velrator.cg.interop.toolchain.ComToolChainAction;
import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.linkerSection.model.LinkerSection.FixedAddress;
import com.velrator.linkerSection.model.LinkerSection.LinkerSectionFactory;
import com.velrator.linkerSection.model.LinkerSection.Section;
import com.velrator.linkerSection.model.LinkerSection.SectionContainer;

import java.util.Iterator;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

public class CCRLToolchain extends AbstractToolchain {

  static final String VELRATOR_CCRL_HARDWAREDEBUG = "com.velrator.cdt.managedbuild.velrator.ccrl.hardwaredebug.toolChain";
  static final String VELRATOR_CCRL_DEBUG = "com.velrator.cdt.managedbuild.velrator.ccrl.debug.toolChain";
  static final String VELRATOR_CCRL_RELEASE = "com.velrator.cdt.managedbuild.velrator.ccrl.release.toolChain";
  static final String VELRATOR_CCRL = "com.velrator.cdt.managedbuild.velrator.ccrl";
  
  public CCRLToolchain(IProject project) {
    super(project);
  }

  @Override
  public String getId() {
    return "Velrator CCRL Toolchain";
  }
  
  @Override
  public String getChipName() {
    // The raw name comes from the CCRL common device-name option and is normalized by
    // ToolchainUtility.convertDevice.
    String device = getChipName("com.velrator.cdt.managedbuild.velrator.ccrl.common.option.deviceName");
    return ToolchainUtility.convertDevice(device);
  }
  
  @Override
  protected void changeOption(ComToolChainAction action) {
    // Every setting below is looked up by name in this collection, and each group is applied only
    // when its controlling value is non-empty.
    final ComStringCollection args = action.getActionArguments();
    
    try {
      final IConfiguration config = getActiveConfiguration(getProject());
      ITool linker = VelratorToolUtilities.getToolBySuperClassId(config, "com.velrator.cdt.managedbuild.velrator.ccrl.base.linker");

      // Without the CCRL base linker there is nothing to update; returning here also skips
      // saveBuildInfo at the end.
      if (linker == null) {
        return;
      }
      
      IOption option = null;
      
      String securityId = args.getValue("SecurityId");
      // Only an exactly empty value skips a block; String.equalsIgnoreCase returns false for null,
      // so a null value still enters it.
      if ("".equalsIgnoreCase(securityId) == false) {
        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.securityID");
        if (option != null) {
          ManagedBuildManager.setOption(config, linker, option, securityId);
        }
      }

      String ocdbgUse = args.getValue("OcdbgUse");
      String ocdbgValue = args.getValue("OcdbgValue");
      if ("".equalsIgnoreCase(ocdbgUse) == false) {
        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.ocdbg");
        if (option != null) {
          // Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" enables the
          // option while "1" or "yes" disables it.
          ManagedBuildManager.setOption(config, linker, option, Boolean.valueOf(ocdbgUse));
        }

        // The value option is written whenever the use flag is non-empty, even when that flag
        // parses to false; the same holds for the groups below.
        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.ocdbgValue");
        if (option != null) {
          ManagedBuildManager.setOption(config, linker, option, ocdbgValue);
        }
      }
      
      String userOptByteUse = args.getValue("UserOptByteUse");
      String userOptByteValue = args.getValue("UserOptByteValue");
      if ("".equalsIgnoreCase(userOptByteUse) == false) {
        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.userOptByte");
        if (option != null) {
          ManagedBuildManager.setOption(config, linker, option, Boolean.valueOf(userOptByteUse));
        }

        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.userOptByteValue");
        if (option != null) {
          ManagedBuildManager.setOption(config, linker, option, userOptByteValue);
        }
      }

      String debugMonitorUse = args.getValue("DebugMonitorUse");
      String debugMonitorValue = args.getValue("DebugMonitorValue");
      if ("".equalsIgnoreCase(debugMonitorUse) == false) {
        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.debugMonitor");
        if (option != null) {
          ManagedBuildManager.setOption(config, linker, option, Boolean.valueOf(debugMonitorUse));
        }

        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.debugMonitorValue");
        if (option != null) {
          ManagedBuildManager.setOption(config, linker, option, debugMonitorValue);
        }
      }
    
      String rrm = args.getValue("RrmUse");
      String rrmValue = args.getValue("RrmValue");
      if ("".equalsIgnoreCase(rrm) == false) {
        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.rrm");
        if (option != null) {
          ManagedBuildManager.setOption(config, linker, option, Boolean.valueOf(rrm));
        }
        
        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.rrmValue");
        if (option != null) {
          ManagedBuildManager.setOption(config, linker, option, rrmValue);
        }
      }
      
      String occupiedRAM = args.getValue("OccupiedRAM");
      if ("".equalsIgnoreCase(occupiedRAM) == false) {
        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.RAMarea");
        if (option != null) {
          // The enumerated option is chosen by an id built from the argument: a value v selects
          // com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.RAMarea.v.
          ManagedBuildManager.setOption(config, linker, option, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.RAMarea."+occupiedRAM);
        }
      }

      String dataFlashUse = args.getValue("DataFlashUse");
      String dataRAddress = args.getValue("DataRAddress");
      if ("".equalsIgnoreCase(dataFlashUse) == false) {
        
        // Automatic section layout is switched off whenever DataFlashUse is non-empty, whether it
        // enables or disables the data flash section.
        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.autoSectionLayout");
        if (option != null) {
          ManagedBuildManager.setOption(config, linker, option, false);
        }

        option = VelratorToolUtilities.getOptionById(linker, "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.section");
        if (option != null) {
          // The current section string is read from the option, edited as a model and written back
          // whole; DataRAddress becomes the .dataR group head's fixed address in both branches.
          if (Boolean.valueOf(dataFlashUse)) {
            ManagedBuildManager.setOption(config, linker, option, addPFDLSection(option.getStringValue(), dataRAddress));
          } else {
            ManagedBuildManager.setOption(config, linker, option, removePFDLSection(option.getStringValue(), dataRAddress));
          }
        }
      }
      
    } catch (Exception ex) {
      // A failure part way through leaves the options already set in place, and they are still
      // saved below.
      CodeGeneratorPluginManager.logException("com.velrator.cg.rl78",
          "Fail to update CCRL compiler option", ex);
    }
    
    ManagedBuildManager.saveBuildInfo(getProject(), true);
  }

  private String addPFDLSection(String sectionString, String dataRAddress) {

    SectionContainer sectionContainer = LinkerSectionUtilities.getModelFromCommand(sectionString);
    // If .dataR is absent the scan runs to the end, so the head is then the last addressed section
    // in the whole list.
    Section dataRHeadSection = detectGroupHead(sectionContainer, ".dataR");
    // With no head found, the input string is returned as is, without a parse and serialize round
    // trip.
    if (dataRHeadSection == null) {
      return sectionString;
    }
    
    Section pfdlSection = getSection(sectionContainer, "PFDL_COD");
    if (pfdlSection == null) {
      LinkerSectionFactory factory = LinkerSectionFactory.eINSTANCE;
      Section section = factory.createSection();
      section.setName("PFDL_COD");
      section.setIsKeep(false);
      EList<Section> sections = sectionContainer.getSections();
      // PFDL_COD goes directly before the head, e.g. [.text@a, .dataR@b, .bss] becomes [.text,
      // PFDL_COD, .dataR, .bss], so the new unaddressed section ends the preceding group. An
      // existing PFDL_COD is left where it is.
      sections.add(sections.indexOf(dataRHeadSection), section);
    }
    
    // The head's address must be a FixedAddress; any other address type throws ClassCastException,
    // which changeOption catches and logs.
    FixedAddress dataRAddressOption = (FixedAddress) dataRHeadSection.getSectionAddress();
    dataRAddressOption.setFixedAddress(dataRAddress);
    
    return LinkerSectionUtilities.getSerializeSections(sectionContainer);
  }
  
  private String removePFDLSection(String sectionString, String dataRAddress) {
    SectionContainer sectionContainer = LinkerSectionUtilities.getModelFromCommand(sectionString);
    Section pfdlSection = getSection(sectionContainer, "PFDL_COD");
    // Removal and the address update are independent: the .dataR head address is set even when no
    // PFDL_COD existed, and the string is always reserialized.
    if (pfdlSection != null) {
      sectionContainer.getSections().remove(pfdlSection);
    }
    Section dataRHeadSection = detectGroupHead(sectionContainer, ".dataR");
    if (dataRHeadSection != null) {
      FixedAddress dataRAddressOption = (FixedAddress) dataRHeadSection.getSectionAddress();
      dataRAddressOption.setFixedAddress(dataRAddress);
    }
    
    return LinkerSectionUtilities.getSerializeSections(sectionContainer);
  }

  private Section getSection(SectionContainer sectionContainer, final String sectionName) {
    // Names match case-insensitively and the first match wins; null is returned when no section
    // has the name.
    for (Section section : sectionContainer.getSections()) {
      if (section.getName().equalsIgnoreCase(sectionName)) {
        return section;
      }
    }
    return null;
  }
  
  // Last section with an address at or before the named section, i.e. the head of its group
  private Section detectGroupHead(SectionContainer sectionContainer, final String sectionName) {
    
    // Stays null when no section up to and including the named one has an address.
    Section head = null;
    for (Section section : sectionContainer.getSections()) {
      // The address check runs before the name check, so a named section with its own address is
      // its own head; the break then stops any later section from replacing it.
      if (section.getSectionAddress() != null) {
        head = section;
      }
      if (section.getName().equalsIgnoreCase(sectionName)) {
        break;
      }
    }

    return head;
  }
  
  // Last section following the named one before the next section with an address
  private Section detectGroupTail(SectionContainer sectionContainer, final String sectionName) {
    Section tail = null;
    for (Section section : sectionContainer.getSections()) {
      // A later section with the same name restarts the tail there.
      if (section.getName().equalsIgnoreCase(sectionName)) {
        tail = section;
      } else if (tail == null) {
        continue;
      } else {
        // Each unaddressed section after the named one extends the tail until an addressed one
        // ends the group, e.g. [A@, X, B, C@] for X gives B, while [A@, X, C@] gives X itself.
        if (section.getSectionAddress() != null) {
          break;
        } else {
          tail = section;
        }
      }
    }
    
    return tail;
  }
  
  @Override
  protected void postGenerate(ComToolChainAction action) {
    // After generation, src is added to the project's include search path.
    IncludePathHelper.addIncludeSearchPath(getProject(), "src");
  }
}
