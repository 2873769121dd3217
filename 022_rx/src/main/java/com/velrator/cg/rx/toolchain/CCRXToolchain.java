/*
 * Adapts the shared toolchain base to the CCRX build toolchain by reading the device name and RTOS
 * option from the active build configuration. Generator actions that ask for a fixed-address
 * section with wildcard contents are applied to the linker-section build option. That option
 * string is parsed into a section model, the named section is created or its address updated, and
 * the model is serialized back and the build info saved. When fit compatibility mode is on,
 * conflict checking is handed to FITService on a background job. After generation, "src" is added
 * to the project's include search path.
 */
package com.velrator.cg.rx.toolchain;

import com.velrator.cdt.managedbuild.core.utils.MBSOptionUtils;
import com.velrator.cdt.managedbuild.velrator.core.section.LinkerSectionUtilities;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.interop.IncludePathHelper;
import com.velrator.cg.interop.toolchain.ComToolChainAction;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.linkerSection.model.LinkerSection.FixedAddress;
import com.velrator.linkerSection.model.LinkerSection.LinkerSectionFactory;
import com.velrator.linkerSection.model.LinkerSection.Section;
import com.velrator.linkerSection.model.LinkerSection.SectionContainer;
import com.velrator.tools.fitconfigurator.settings.SettingAccess;

import java.util.Iterator;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;

public class CCRXToolchain extends AbstractToolchain {

    /**
     * The adapter checks base ids with startsWith against VELRATOR_CCRX, so any toolchain id under
     * that prefix selects this class.
     */
    final static String VELRATOR_CCRX_HARDWAREDEBUG = "com.velrator.cdt.managedbuild.velrator.ccrx.hardwaredebug.toolChain";//$NON-NLS-1$
    final static String VELRATOR_CCRX_DEBUG = "com.velrator.cdt.managedbuild.velrator.ccrx.debug.toolChain"; //$NON-NLS-1$
    final static String VELRATOR_CCRX_RELEASE = "com.velrator.cdt.managedbuild.velrator.ccrx.release.toolChain"; //$NON-NLS-1$
    final static String VELRATOR_CCRX = "com.velrator.cdt.managedbuild.velrator.ccrx"; //$NON-NLS-1$
	
	public CCRXToolchain(IProject project) {
		super(project);
	}

	
	  public String getId() {
	    return "Velrator RXC Toolchain";
	  }

	  @Override
	  public String getChipName() {
	    return getChipName("com.velrator.cdt.managedbuild.velrator.ccrx.common.option.deviceName"); //$NON-NLS-1$
	  }
	  
	  /**
	   * A configured RTOS rules the project out: any rtos value other than null, "None" or ""
	   * returns false before the chip is checked. Only without an RTOS does the answer come from
	   * ComProjectService for this chip name and getId().
	   */
	  @Override
	  public boolean isSupport() {
	    IConfiguration configuration = getActiveConfiguration(getProject());
	    IOption rtos = MBSOptionUtils.getOptionBySuperClassId(configuration,
	        "com.velrator.cdt.managedbuild.velrator.ccrx.rtosConfig.option.rtosName"); //$NON-NLS-1$
	    if (rtos != null) {
	      Object value = rtos.getValue();
	      if (value != null && !value.equals("None") && !value.equals("")) //$NON-NLS-1$ //$NON-NLS-2$
	        return false;
	    }
	    String chipname = getChipName();
	    String toolchain = getId();
	    return (ComProjectService.isSupportToolChain(chipname, toolchain));
	  }
	  /**
	   * The fit setting is looked up by the source project's name, not by the generator project's
	   * name.
	   */
	  @Override
	  public void initializeProjectProperty(CGProject cgPproject, ComProject comProject) {
	    IProject cgSourceProject = cgPproject.getSourceProject();
	    // enable fit compatibility mode
	    if (isFitProject(cgSourceProject))
	      comProject.setFitCompatibilityMode(ComProject.FitCompatibilityMode_Enabled);
	  }
	  
	  private static boolean isFitProject(IProject cgSourceProject) {
	    return SettingAccess.getFitProject(cgSourceProject.getName());
	  }
	  /**
	   * The compare ignores case, so "enabled" in any letter case starts the check. It runs as a
	   * scheduled Job, so this method returns before FITService has finished.
	   */
	  @Override
	  public void checkConflict(final CGProject cgProject) {
	    // We just check conflict when "Fit-Compatibility Mode" is enabled.
	    if (cgProject.getComProject().getFitCompatibilityMode()
	        .equalsIgnoreCase(ComProject.FitCompatibilityMode_Enabled)) {
	      Job job = new Job("Check conflicts") { //$NON-NLS-1$
	        @Override
	        protected IStatus run(IProgressMonitor monitor) {
	          FITService.checkConflict(cgProject);
	          return Status.OK_STATUS;
	        }
	      };
	      job.schedule();
	    }
	  }
	  /**
	   * Only an action with address type "FixdeAddress" and content type "WildCardExpression"
	   * (either letter case) changes the linker sections; any other combination is ignored.
	   */
	  @Override
	  protected void addSection(ComToolChainAction action) {
	    ComStringCollection args = action.getActionArguments();
	    final String contenttype = args.getValue("Contents_Type"); //$NON-NLS-1$
	    final String addresstype = args.getValue("SectionAddress_Type"); //$NON-NLS-1$
	    if ("FixdeAddress".equalsIgnoreCase(addresstype) //$NON-NLS-1$
	        && "WildCardExpression".equalsIgnoreCase(contenttype)) { //$NON-NLS-1$
	      addOutputSection(args);
	    }
	  }
	  /**
	   * Steps run in order: parse the option text into a model, find or create the section named
	   * by "Name", then write the serialized model back. A missing linker-section option returns
	   * early without saving build info. A BuildException skips the write-back, but saveBuildInfo
	   * still runs.
	   */
	  private void addOutputSection(ComStringCollection args) {
	    IConfiguration configuration = getActiveConfiguration(getProject());
	    String sectionOptionId = "com.velrator.cdt.managedbuild.velrator.ccrx.linker.option.linkerSection"; //$NON-NLS-1$
	    IOption sectionOption = MBSOptionUtils.getOptionBySuperClassId(configuration, sectionOptionId);
	    if (sectionOption == null) {
	      return;
	    }
	    try {
	      SectionContainer sections = LinkerSectionUtilities
	          .getModelFromCommand(sectionOption.getStringValue());
	      // get section created by CG
	      final String sectionName = args.getValue("Name"); //$NON-NLS-1$
	      Section section = getSetction(sections, sectionName);
	      if (section == null) {
	        createNewSection(sections, args);
	      } else {
	        updateSection(section, args);
	      }
	      MBSOptionUtils.setOptionBySuperClassId(configuration, sectionOptionId,
	          LinkerSectionUtilities.getSerializeSections(sections));
	    } catch (BuildException e) {
	      // ignore
	    }
	    MBSOptionUtils.saveBuildInfo(getProject(), true);
	  }
	  /**
	   * Long.parseLong takes the address as a decimal string, so "256" sets 256. A
	   * NumberFormatException is not a BuildException, so it leaves addOutputSection before
	   * saveBuildInfo. The cast needs the section's current address to be a FixedAddress.
	   */
	  private void updateSection(Section section, ComStringCollection args) {
	    final String strAddress = args.getValue("SectionAddress_FixdeAddress"); //$NON-NLS-1$
	    long address = Long.parseLong(strAddress);
	    FixedAddress fixedAddress = (FixedAddress) section.getSectionAddress();
	    fixedAddress.setFixedAddress(address);

	  }
	  /**
	   * The new section gets the name and the decimal fixed address from the action. It is then
	   * placed by address rather than always appended.
	   */
	  private void createNewSection(SectionContainer sections, ComStringCollection args) {
	    LinkerSectionFactory factory = LinkerSectionFactory.eINSTANCE;
	    Section section = factory.createSection();
	    String sectionName = args.getValue("Name"); //$NON-NLS-1$
	    section.setName(sectionName);
	    String strAddress = args.getValue("SectionAddress_FixdeAddress"); //$NON-NLS-1$
	    FixedAddress fixedAddress = factory.createFixedAddress();
	    fixedAddress.setFixedAddress(Long.parseLong(strAddress));
	    section.setSectionAddress(fixedAddress);
	    addSection(sections, section, strAddress);
	  }
	  // inserts the new section before the section that has the same fixed address
	  private SectionContainer addSection(SectionContainer container,
	      Section addedSection, String address) {
	    // If no existing section has an equal address, the new section is appended at the end.
	    try {
	      // A throwaway FixedAddress built from the same string is compared by equals against each
	      // section's address. The first equal one gives the insert position.
	      EList<Section> sections = container.getSections();
	      FixedAddress sectionAddress = LinkerSectionUtilities.createEmptyFixAddress();
	      sectionAddress.setFixedAddress(Long.parseLong(address));
	      Section sect = sections
	          .stream()
	          .filter(e -> sectionAddress.equals(e.getSectionAddress()))
	          .findFirst().orElse(null);
	      // Example: sections at addresses 100, 200 and 300 and a new section at 200 put it at
	      // index 1, ahead of the old 200. A new section at 400 matches nothing and goes at index
	      // 3, the end. Any exception here is swallowed, and the section is then not added.
	      sections.add(sect == null ? sections.size() : sections.indexOf(sect), addedSection);
	    } catch (Exception e) {
	      // ignore exception
	    }
	    return container;
	  }

	  /**
	   * Linear scan returning the first section whose name equals sectionName exactly
	   * (case-sensitive), or null when none match, which leads the caller to create a new section.
	   */
	  private Section getSetction(SectionContainer sections, String sectionName) {
	    Section section = null;
	    for (Iterator iterator = sections.getSections().iterator(); iterator.hasNext();) {
	      section = (Section) iterator.next();
	      if (section.getName().equals(sectionName)) {
	        return section;
	      }
	    }
	    return null;
	  }
	  @Override
	  protected void postGenerate(ComToolChainAction action) {
	    // Adds "src" to the include search path after generation.
	    IncludePathHelper.addIncludeSearchPath(getProject(),"src");
	  } 
	  }
