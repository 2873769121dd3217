/*
 * Configures the DMA controller, voltage detector and real-time clock of an R5F10WLG project,
 * generates code and checks the generated C sources, headers, vector table and option-byte
 * globals. Each job passes a lambda to inProject, which creates, sets up and loads a fresh
 * project, runs the lambda and unloads the project afterwards. The "jobs" methods generate code
 * and compare text snippets for the CC-RL or LLVM project type. The "rules" methods generate
 * nothing and read option enablement, item presence and issue results after each selection.
 * Selections made through the shared PeripheralJobs instance change the loaded project, so their
 * order within a job matters.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWTError;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/**
 * Runs inside the host: the DMA controller, voltage detector and real-time clock of an RL78/L13
 * (R5F10WLG) project, the L13 classes generated into DMAC, LVD and RTC by their L13 file sources.
 */
public class L13DmaLvdRtcJobs {

	/**
	 * Shared helper that resolves configurations, loads projects and runs generation; every job
	 * goes through this single instance.
	 */
	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Body of a job, run on the loaded code-generation project and its workspace project; it may
	 * throw, and inProject still unloads the project.
	 */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/** The project as the new-project wizard's code-assist tool sets it up for the L13 device. */
	private void inProject(String name, String projectType, Check check) throws Exception {
		// Each job passes its own project name, so the CC-RL and LLVM passes of one job work on
		// separate projects.
		IProject project = DeviceJobs.newProject(name);
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		// The support check has to pass before setup; a failing status stops the job with its
		// message before any project setup runs.
		IStatus status = setting.isSupported(DeviceJobs.projectType(projectType), L13Jobs.DEVICE, attributes);
		assertTrue(status.isOK(), status.getMessage());
		try {
			setting.createSetupRunner(project, DeviceJobs.projectType(projectType), L13Jobs.DEVICE, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		ICGProject cg = jobs.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			// Runs in finally, so the project is unloaded whether the check returns or throws.
			CGProjectManager.unloadProject(project);
		}
	}

	private IAllocatableOptionSource dma(ICGProject cg, String channel) {
		// Resolves the DMA configuration, takes the allocatable child named by channel ("DMA0" or
		// "DMA1") and returns its option source.
		return options(PeripheralJobs.allocatable(jobs.configuration(cg, DmaJobs.DMA), channel));
	}

	private static IIssue issue(IAllocatableOptionSource options, String optionId, String itemId) {
		// Returns the item's current issue, or null when it has none, which the rule jobs use as
		// "no issue". A missing option or item id ends in a NullPointerException, because
		// getOption and getItem are chained without a check.
		return options.getOption(optionId).getItem(itemId).getAdapter(IItemIssueChecker.class).getIssue();
	}

	// =============================================================================================
	// jobs

	/** CC-RL: DMA1 from a 16-bit RAM buffer the driver declares to TDR01 on INTTM01, with its end interrupt. */
	public void dmaController() throws Exception {
		inProject("l13_dma", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			// DMA starts unused in a fresh project; the selections below have to switch it on.
			assertFalse(jobs.configuration(cg, DmaJobs.DMA).getInuse());
			IAllocatableOptionSource dma1 = dma(cg, "DMA1");
			select(dma1, "operationSetting", "used");
			select(dma1, "transferDirection", "ramToSFR");
			select(dma1, "transferDataSize", "16bits");
			select(dma1, "sfrAddress", "TDR01");
			select(dma1, "symbolAddress", "Symbol");
			// A count of 8 with a 16-bit data size is expected to produce a buffer of eight
			// uint16_t elements and DBC1 set to 0008.
			DmaJobs.input(dma1, "transferByteCount", "8");
			select(dma1, "triggerSignal", "INTTM01");
			select(dma1, "useInterrupt", "checked");
			select(dma1, "intPriority", "Level1");
			jobs.devices.generate(cg, project);
			// The buffer is declared in the C file and again as extern in the header; DRA1 takes
			// the address of its first element because the RAM side was given as a symbol.
			has(read(project, "r_cg_dmac.c"), "volatile uint16_t g_dmac1_buffer[8];    /* DMA1 RAM buffer */",
					"    DMC1 = _40_DMA_TRANSFER_DIR_RAM2SFR | _20_DMA_DATA_SIZE_16 | _03_DMA_TRIGGER_TM01;",
					"    DSA1 = _1A_DMA1_SFR_ADDRESS;", "    DRA1 = (uint16_t)&g_dmac1_buffer[0];",
					"    DBC1 = _0008_DMA1_BYTE_COUNT;", "    DMAPR11 = 0U;", "    DMAPR01 = 1U;");
			has(read(project, "r_cg_dmac.h"), "extern volatile uint16_t g_dmac1_buffer[8];");
			has(read(project, "r_cg_dmac_user.c"), "#pragma interrupt r_dmac1_interrupt(vect=INTDMA1)",
					"static void __near r_dmac1_interrupt(void)");
			has(read(project, "r_cg_systeminit.c"), "    R_DMAC1_Create();");
		});
	}

	/** LLVM: DMA0 to a RAM address, its end interrupt in the L13 vector table and handlers header. */
	public void dmaControllerLLVM() throws Exception {
		inProject("l13_dma_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource dma0 = dma(cg, "DMA0");
			select(dma0, "operationSetting", "used");
			// Only the low 16 bits of the RAM address reach the register constant: 0xfe000 is
			// expected as _E000_DMA0_RAM_ADDRESS.
			DmaJobs.input(dma0, "ramAddress", "0xfe000");
			select(dma0, "useInterrupt", "checked");
			jobs.devices.generate(cg, project);
			has(read(project, "r_cg_dmac.c"), "    DRA0 = _E000_DMA0_RAM_ADDRESS;");
			String user = read(project, "r_cg_dmac_user.c");
			has(user, "#include \"r_cg_interrupt_handlers.h\"", "void r_dmac0_interrupt(void)");
			assertFalse(user.contains("#pragma"), user);
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_dmac0_interrupt(void) __attribute__ ((interrupt));");
			has(read(project, "r_cg_vector_table.c"), "    /* 0x001A INTDMA0 */ r_dmac0_interrupt,",
					"    /* 0x001C INTDMA1 */ R_Dummy,");
			has(read(project, "r_cg_hardware_setup.c"), "    R_DMAC0_Create();");
		});
	}

	/** Interrupt and reset mode (CC-RL and LLVM): wait count, priority, handler and the option byte. */
	public void voltageDetector() throws Exception {
		for (String type : new String[] { DeviceJobs.CCRL_PROJECT_TYPE, DeviceJobs.LLVM_PROJECT_TYPE }) {
			// The comparison is by reference; it is true on the second pass because type is the
			// same constant that was put into the array.
			boolean llvm = type == DeviceJobs.LLVM_PROJECT_TYPE;
			inProject(llvm ? "l13_lvd_llvm" : "l13_lvd_ccrl", type, (cg, project) -> {
				// The option-byte globals are read inside this try, right after generation and
				// before the resource closes; the file checks come after it.
				try (PeripheralJobs.GeneratedGlobals globals = new PeripheralJobs.GeneratedGlobals()) {
					IAllocatableOptionSource lvd = options(jobs.configuration(cg, LvdJobs.LVD));
					select(lvd, "lvdOperationSetting", "used");
					select(lvd, "operationMode", "interruptAndResetMode");
					select(lvd, "resetVoltage1", "lvd_2450");
					select(lvd, "interruptVoltage1", "lvd_2650");
					select(lvd, "priority1", "Level2");
					jobs.devices.generate(cg, project);
					// The LVD share of the user option byte follows from interrupt-and-reset mode
					// and the two chosen voltages.
					assertEquals("56", globals.value("UserOptByteValue_LVD"));
				}
				// Priority Level2 is expected as LVIPR1 = 1 and LVIPR0 = 0.
				has(read(project, "r_cg_lvd.c"), "    LVIPR1 = 1U;", "    LVIPR0 = 0U;", "    LVILV = 0U;    /* detect the high voltage (VLVDH) */");
				// 500 us at fCLK = 24 MHz, less 8 clocks, in loops of 12 clocks
				has(read(project, "r_cg_lvd.h"), "#define LVD_WAITTIME                        (1000U) /* wait count after LVILV is changed */");
				String user = read(project, "r_cg_lvd_user.c");
				if (llvm) {
					has(user, "void r_lvd_interrupt(void)");
					has(read(project, "r_cg_vector_table.c"), "    /* 0x0006 INTLVI */ r_lvd_interrupt,");
					has(read(project, "r_cg_hardware_setup.c"), "    R_LVD_Create();");
				} else {
					has(user, "#pragma interrupt r_lvd_interrupt(vect=INTLVI)", "static void __near r_lvd_interrupt(void)");
					has(read(project, "r_cg_systeminit.c"), "    R_LVD_Create();");
				}
			});
		}
	}

	/** Subsystem clock (CC-RL and LLVM): initial date, alarm, 1 Hz output on P30 (off SEG20), handler. */
	public void realTimeClock() throws Exception {
		for (String type : new String[] { DeviceJobs.CCRL_PROJECT_TYPE, DeviceJobs.LLVM_PROJECT_TYPE }) {
			boolean llvm = type == DeviceJobs.LLVM_PROJECT_TYPE;
			inProject(llvm ? "l13_rtc_llvm" : "l13_rtc_ccrl", type, (cg, project) -> {
				IAllocatableOptionSource system = L13Jobs.system(jobs, cg);
				// The RTC needs the subsystem clock, so the clock generator selections are made
				// before the RTC page is configured.
				select(system, "subSysClockOpt", "enable");
				select(system, "rtcCmbOpt", "rtcCmbOpt32768");
				IAllocatableOptionSource rtc = options(jobs.configuration(cg, RtcJobs.RTC));
				select(rtc, "rtcOperationSetting", "used");
				select(rtc, "setinitvalue", "check");
				rtc.getOption("initdate").getItem("dynamic").setInput("7/4/2026");
				select(rtc, "enable1hzout", "check");
				select(rtc, "alarmdetect", "check");
				select(rtc, "alarmint", "check");
				select(rtc, "priority", "Level0");
				jobs.devices.generate(cg, project);
				// The 1 Hz output is expected to set up P30 as an output (PM3) and take it off its
				// segment function (PFSEG2). The alarm interrupt sets WALIE, and priority Level0
				// gives RTCPR1 = 0.
				has(read(project, "r_cg_rtc.c"),
						"    RTCC0 = _08_RTC_24HOUR_SYSTEM | _20_RTC_RTC1HZ_ENABLE | _00_RTC_INTRTC_NOT_GENERATE;",
						"    DAY = 0x04U;", "    MONTH = 0x07U;", "    YEAR = 0x26U;", "    WALIE = 1U;", "    RTCPR1 = 0U;",
						"    /* Set RTC1HZ pin */", "    PFSEG2 &= 0xEFU;", "    PM3 &= 0xFEU;");
				String user = read(project, "r_cg_rtc_user.c");
				// The alarm callback is expected in both passes; only the handler form and the
				// file holding the Create call differ between CC-RL and LLVM.
				has(user, "void r_rtc_callback_alarm(void)");
				if (llvm) {
					has(user, "void r_rtc_interrupt(void)");
					has(read(project, "r_cg_vector_table.c"), "    /* 0x0036 INTRTC */ r_rtc_interrupt,");
				} else {
					has(user, "#pragma interrupt r_rtc_interrupt(vect=INTRTC)");
					has(read(project, "r_cg_systeminit.c"), "    R_RTC_Create();");
				}
			});
		}
	}

	// =============================================================================================
	// rules

	/**
	 * The R5F10WLG's RAM range (8 KB from 0xFDF00), the RAM side given by address or by a symbol
	 * that must be a C name, and the channel 0/1 triggers of the L13.
	 */
	public void dmaAddressOrSymbol() throws Exception {
		inProject("l13_dma_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource dma0 = dma(cg, "DMA0");
			select(dma0, "operationSetting", "used");
			// 0xfdeff lies one below the 0xFDF00 start and 0xfdf00 is the first address accepted;
			// 0xffee0 is also expected to be rejected as out of range.
			assertTrue(DmaJobs.input(dma0, "ramAddress", "0xfdeff") instanceof OutRangeIssue);
			assertFalse(DmaJobs.input(dma0, "ramAddress", "0xfdf00").getType() == SeverityType.ERROR);
			assertTrue(DmaJobs.input(dma0, "ramAddress", "0xffee0") instanceof OutRangeIssue);
			// While the address form is chosen, the numeric ramAddress option is enabled and the
			// symbol option ramAddressNew is disabled.
			assertTrue(dma0.getOption("ramAddress").getEnabled());
			assertFalse(dma0.getOption("ramAddressNew").getEnabled());

			// Switching to the symbol form swaps which of the two options is enabled.
			select(dma0, "symbolAddress", "Symbol");
			assertFalse(dma0.getOption("ramAddress").getEnabled());
			assertTrue(dma0.getOption("ramAddressNew").getEnabled());
			// The symbol field starts with a name built from the channel, which passes the check;
			// "0buffer" starts with a digit, so it is not a C name and gets an issue.
			assertEquals("g_dmac0_buffer", dma0.getOption("ramAddressNew").getItem("ramAddressNew").getInput());
			assertNull(issue(dma0, "ramAddressNew", "ramAddressNew"));
			dma0.getOption("ramAddressNew").getItem("ramAddressNew").setInput("0buffer");
			assertNotNull(issue(dma0, "ramAddressNew", "ramAddressNew"));

			// INTSR2 is offered as a trigger and INTTKB20 is not; DMA1 offers no SDR12 target.
			assertNotNull(dma0.getOption("triggerSignal").getItem("INTSR2"));
			assertNull(dma0.getOption("triggerSignal").getItem("INTTKB20"));
			assertNull(dma(cg, "DMA1").getOption("sfrAddress").getItem("SDR12"));
		});
	}

	/** The L13 RTC page follows the clock generator's RTC clock: none is flagged, fIL keeps the alarm off. */
	public void rtcFollowsTheClock() throws Exception {
		inProject("l13_rtc_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource system = L13Jobs.system(jobs, cg);
			IAllocatableOptionSource rtc = options(jobs.configuration(cg, RtcJobs.RTC));
			select(rtc, "rtcOperationSetting", "used");
			// With rtcCmbOpt1 the RTC is in use without an issue, the alarm option is disabled and
			// the constant-period interrupt stays enabled.
			select(system, "rtcCmbOpt", "rtcCmbOpt1");
			assertNull(issue(rtc, "rtcOperationSetting", "used"));
			assertFalse(rtc.getOption("alarmdetect").getEnabled());
			assertTrue(rtc.getOption("constperiodint").getEnabled());
			select(system, "rtcCmbOpt", "rtcCmbOpt32768");
			// With the 32.768 kHz choice but the subsystem clock disabled, the RTC's used item
			// gets an issue; enabling the subsystem clock clears it and re-enables the alarm.
			select(system, "subSysClockOpt", "disable");
			assertNotNull(issue(rtc, "rtcOperationSetting", "used"));
			select(system, "subSysClockOpt", "enable");
			assertNull(issue(rtc, "rtcOperationSetting", "used"));
			assertTrue(rtc.getOption("alarmdetect").getEnabled());
		});
	}
}
