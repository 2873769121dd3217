package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.PeripheralJobs.selection;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWTError;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.dtc.ip1.AbstractDTC;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;
import com.velrator.cg.pins.model.info.BgaDeviceInfo;

/**
 * Runs inside the host: a new RL78/G14 (R5F104LG, 64-pin FLGA, 128 KB ROM) project, its clock
 * generator, port and watchdog timer.
 */
public class G14Jobs {

	static final String DEVICE = "R5F104LG";

	final PeripheralJobs jobs = new PeripheralJobs();

	/** The new-project wizard's code-assist tool sets up an R5F104LG project of the toolchain. */
	static IProject create(String name, String projectTypeId) throws Exception {
		IProject project = DeviceJobs.newProject(name);
		PGSetting setting = new PGSetting();
		Map<String, Object> attributes = new LinkedHashMap<String, Object>();
		// Marks the project as C, not C++.
		attributes.put("isCPPProject", Boolean.FALSE);
		ICodeAssistProjectType type = DeviceJobs.projectType(projectTypeId);
		// Checked first, so an unsupported device and toolchain pair fails here with both named
		// rather than inside setup.
		assertTrue(setting.isSupported(type, DEVICE, attributes).isOK(), DEVICE + " for " + projectTypeId);
		try {
			// An SWTError is tolerated only when DISPLAY is unset; with a display it fails the
			// job.
			setting.createSetupRunner(project, type, DEVICE, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only opening the perspective fails
			assertNull(System.getenv("DISPLAY"), e.toString());
		}
		return project;
	}

	/** A CC-RL project: the device data, the pin view's 8 x 8 package and the general files. */
	public void newProject() throws Exception {
		IProject project = create("g14_ccrl", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IPlatform platform = PlatformUtility.getPlatform(cg);
			assertEquals("RL78G14", platform.getGroup());
			// 0x1FFFF is the last byte of 128 KB (0x20000 bytes).
			assertEquals("0001FFFF", platform.getProperty("ROMEndAddress"));
			assertEquals("000FBF00", platform.getProperty("RAMStartAddress"));
			IPinAllocator allocator = PinAllocatorService.getAllocator(cg);
			BgaDeviceInfo lga = (BgaDeviceInfo) allocator.getModelInfo().getDeviceInfo();
			// 8 lands per row and 64 pins in all make an 8 x 8 grid.
			assertEquals(8, lga.getPinCntPerRow());
			assertEquals(64, allocator.getModelInfo().getPinInfoIdMap().size());
			// the grid view finds each land by its name
			assertTrue(allocator.getPinInfoByName("A1").getPinFuns().contains("P120"));
			// The allocator obtained above is released before generation.
			PinAllocatorService.releaseAllocator(cg);
			jobs.devices.generate(cg, project);
			assertTrue(read(project, "r_main.c").contains("* Device(s)    : R5F104LG"));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/**
	 * The clock generator's G14 rules for 64 pins (no 4.0 V high-speed mode, PIOR5 absent, PIOR10
	 * present, items named with fHOCO and fIH) and its generated files.
	 */
	public void clockGenerator() throws Exception {
		IProject project = create("g14_cgc", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IAllocatableOptionSource system = options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
			// The default operating mode of a new project.
			assertEquals("operModeBtn36Opt", selection(system, "operModeSetting"));
			// a masked option is not offered
			assertNull(system.getOption("PIOR5"));
			assertNotNull(system.getOption("PIOR10"));
			// Items name both the fHOCO and fIH frequencies in MHz. Choosing 16 is generated as
			// CGC_HOCO_FREQUENCY_MHZ (16U).
			assertEquals("32 (fHOCO=32, fIH=32)", system.getOption("highSpeedOcCombOpt").getItem("32").getName());
			select(system, "highSpeedOcCombOpt", "16");
			jobs.devices.generate(cg, project);
			assertTrue(read(project, "r_cg_cgc.h").contains("#define CGC_HOCO_FREQUENCY_MHZ              (16U)"));
			assertTrue(read(project, "r_systeminit.c").contains("R_CGC_Create();"));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** The port of the G14's 64-pin part: P10 as an output. */
	public void port() throws Exception {
		IProject project = create("g14_port", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			// Pin "P0" of "PORT1" is P10.
			select(options(PeripheralJobs.pin(jobs.configuration(cg, PeripheralJobs.PORT), "PORT1", "P0")),
					"UseStatus", "Out");
			jobs.devices.generate(cg, project);
			assertTrue(read(project, "r_cg_port.c").contains("    PM1 = _00_PMn0_MODE_OUTPUT | "));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** The watchdog timer of the R5F104LG waits after a restart (ChipIDandWait). */
	public void watchdogTimer() throws Exception {
		IProject project = create("g14_wdt", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			select(options(jobs.configuration(cg, PeripheralJobs.WDT)), "watchdogTimerOperationSetting", "used");
			jobs.devices.generate(cg, project);
			// fCLK = 32 MHz: ceil((80 * 32 + 1) / 10) = 257 = 0x0101
			String wdt = read(project, "r_cg_wdt.h");
			assertTrue(wdt.contains("#define WDT_RESTART_WAIT_COUNT              (0x0101U)"), wdt);
			assertTrue(read(project, "r_systeminit.c").contains("R_WDT_Create();"));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** An LLVM project generates the LLVM general files with the R5F104LG's vector table. */
	public void llvmProject() throws Exception {
		IProject project = create("g14_llvm", DeviceJobs.LLVM_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			jobs.devices.generate(cg, project);
			List<String> files = DeviceJobs.generatedFiles(project);
			assertTrue(files.containsAll(DeviceJobs.LLVM_FILES), files.toString());
			assertTrue(files.contains("r_cg_cgc.c") && files.contains("r_cg_port.c"), files.toString());
			assertTrue(read(project, "r_cg_vector_table.c").contains("* Device(s)    : R5F104LG"));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// event link controller

	static final String ELC = "com.velrator.cg.components.rl78.elc";

	/**
	 * Links of the event link controller: one per destination the R5F104LG has (the D/A converters
	 * need 96 KB ROM or more), no source of the destination's own module, a source chosen twice is
	 * an error, and the used links are written to their sources' ELSELRn.
	 */
	public void eventLinkController() throws Exception {
		IProject project = create("g14_elc", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			Allocatable elc = PeripheralJobs.allocatable(jobs.configuration(cg, ELC));
			// Nine destinations, ELSELR0 to ELSELR8; ELSELR8 is D/A converter 1.
			assertEquals(9, elc.getChildren().size());
			IAllocatableOptionSource ad = options(elc.getChild("ELSELR0"));
			IAllocatableOptionSource ti00 = options(elc.getChild("ELSELR1"));
			assertEquals("A/D converter: A/D conversion start", ad.getOption("Used").getName());
			assertNotNull(elc.getChild("ELSELR8"), "D/A converter 1");
			// A destination never offers a source of its own module, so TI00 has no INTTM00.
			assertNull(ti00.getOption("SrcEvt").getItem("INTTM00"));
			select(ad, "Used", "enable");
			select(ad, "SrcEvt", "TRJ0");
			select(ti00, "Used", "enable");
			select(ti00, "SrcEvt", "TRJ0");
			// TRJ0 already links to the A/D converter, so choosing it again for TI00 is an error.
			// Moving TI00 to INTP2 clears the issue.
			assertEquals(SeverityType.ERROR, issue(ti00, "TRJ0").getType());
			select(ti00, "SrcEvt", "INTP2");
			assertNull(issue(ti00, "INTP2"));
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_elc.c");
			// A source's ELSELRn holds the destination index + 1: A/D (ELSELR0) gives 01 and TI00
			// (ELSELR1) gives 02. once() shows TRJ0's register is written only for the A/D link.
			assertTrue(once(c, "    ELSELR14 = _01_ELC_EVENT_LINK_AD;    /* link to AD */"), c);
			assertTrue(c.contains("    ELSELR02 = _02_ELC_EVENT_LINK_TI00;    /* link to TAU00 */"), c);
			assertTrue(read(project, "r_systeminit.c").contains("R_ELC_Create();"));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** The generated text holds the line exactly once. */
	static boolean once(String text, String line) {
		// indexOf gives -1 when the line is absent. The first and last match are equal only for
		// exactly one occurrence.
		int at = text.indexOf(line);
		return at >= 0 && at == text.lastIndexOf(line);
	}

	static IIssue issue(IAllocatableOptionSource options, String itemId) {
		return options.getOption("SrcEvt").getItem(itemId).getAdapter(IItemIssueChecker.class).getIssue();
	}

	// ---------------------------------------------------------------------------------------------
	// data transfer controller

	static final String DTC = "com.velrator.cg.components.rl78.dtc";

	/**
	 * Sets the item's input and returns its issue, which is null when there is none.
	 */
	static IIssue input(IAllocatableOptionSource options, String optionId, String itemId, String input) {
		IItem item = options.getOption(optionId).getItem(itemId);
		item.setInput(input);
		return item.getAdapter(IItemIssueChecker.class).getIssue();
	}

	/**
	 * A null issue and any non-error severity both count as no error.
	 */
	static boolean error(IIssue issue) {
		return issue != null && issue.getType() == SeverityType.ERROR;
	}

	/**
	 * Control data 0 started by the A/D conversion end and chained to control data 1: the base
	 * address (256-byte steps within the R5F104LG's RAM below 0xFFD00), the sources of a 64-pin
	 * device, the chained data's count and the even block size of 16-bit transfers; generated with
	 * the vector, the control data and the activation bit.
	 */
	public void dataTransferController() throws Exception {
		IProject project = create("g14_dtc", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			AbstractDTC dtc = (AbstractDTC) PeripheralJobs.allocatable(jobs.configuration(cg, DTC));
			IAllocatableOptionSource options = options(dtc);
			// 0xffd10 is above the 0xFFD00 limit and 0xfbe00 is below the RAM start 0xFBF00.
			// 0xffc00 is a 256-byte step inside both.
			assertTrue(error(input(options, "dtcBaseAddress", "dtcBaseAddressValue", "0xffd10")));
			assertTrue(error(input(options, "dtcBaseAddress", "dtcBaseAddressValue", "0xfbe00")));
			assertFalse(error(input(options, "dtcBaseAddress", "dtcBaseAddressValue", "0xffc00")));
			// Of the activation sources, the 64-pin device offers TimerRJ0 but not TAU10.
			assertNotNull(options.getOption("activationSourceValue0").getItem("source_TimerRJ0"));
			assertNull(options.getOption("activationSourceValue0").getItem("source_TAU10"));
			select(options, "controlData0", "Enable");
			select(options, "activationSourceValue0", "source_ADConversion");
			select(options, "chainTransfer0", "Enable");
			// Enabling the chain for control data 0 disables control data 1's own enable.
			assertFalse(options.getOption("controlData1").getEnabled());
			// the page adds the control data in use
			dtc.addChild(dtc.createFunction("0"));
			dtc.addChild(dtc.createFunction("1"));
			IAllocatableOptionSource d0 = options(dtc.getChild("DTCD0"));
			IAllocatableOptionSource d1 = options(dtc.getChild("DTCD1"));
			select(d0, "transferDataSizeSetting", "sixteenBit");
			// For 16-bit data the block size must be even, so 3 is an error.
			assertTrue(error(input(d0, "blockSizeInput", "blockSizeInputValue", "3")));
			input(d0, "blockSizeInput", "blockSizeInputValue", "2");
			input(d0, "countInput", "countInputValue", "16");
			input(d0, "sourceAddressInput", "sourceAddressInputValue", "0xff1e");
			input(d0, "destinationAddressInput", "destinationAddressInputValue", "0xe000");
			select(d0, "destinationAddressDtc", "incremented");
			assertFalse(d1.getOption("countInput").getEnabled());
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_dtc.c");
			// The base 0xFFC00 is written to DTCBAR as its middle byte 0xFC, exactly once.
			assertTrue(once(c, "    DTCBAR = 0xFCU;"), c);
			// The vector area takes 0x40 bytes, so control data 0 starts at 0xFFC40. At 8 bytes
			// each, control data 1 sits at 0xFFC48.
			assertTrue(c.contains("#pragma address (dtc_controldata_1 = 0x0FFC48U)"), c);
			// A block of 2 bytes of 16-bit data is one unit, so dtbls = 0x01.
			assertTrue(c.contains("    dtc_controldata_0.dtbls = 0x01U;"), c);
			assertTrue(c.contains("    dtc_controldata_0.dtsar = 0xFF1EU;"), c);
			assertTrue(c.contains("_40_DTC_DATA_SIZE_16BITS | _00_DTC_REPEAT_INT_DISABLE | _10_DTC_CHAIN_TRANSFER_ENABLE |"), c);
			assertTrue(c.contains("_08_DTC_DEST_ADDRESS_INCREMENTED | _00_DTC_SOURCE_ADDRESS_FIXED |"), c);
			// the chained control data counts as its head and has no vector of its own
			assertTrue(c.contains("    dtc_controldata_1.dtcct = 0x10U;"), c);
			// Vector 10 (A/D) holds 0x40, the low byte of 0xFFC40. once() shows control data 1
			// gets no vector.
			assertTrue(once(c, "    dtc_vectortable[10U] = 0x40U;    /* control data at 0xFFC40 */"), c);
			assertTrue(c.contains("    DTCEN1 |= _20_DTC_AD_ACTIVATION_ENABLE;"), c);
			// The chained control data gets no start function of its own.
			assertFalse(c.contains("R_DTCD1_Start"), c);
			assertTrue(read(project, "r_systeminit.c").contains("R_DTC_Create();"));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}
}
