/*
 * Sets the DMA controller, voltage detector and real-time clock of a new R5F104LG project, then
 * checks the generated files or the rules the pages compute. inProject creates and loads the
 * project, runs the job and always unloads it. Unlike the analog jobs it asserts no in-use state,
 * and each job fetches the configurations it needs through the shared helper. The RTC jobs first
 * choose the clock in the system configuration, because the RTC options depend on it.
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

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the DMA controller, voltage detector and real-time clock of an RL78/G14
 * (R5F104LG) project, the G12/G13/G14 classes in the G14's contexts.
 */
public class G14DmaLvdRtcJobs {

	/**
	 * Supplies device loading, generation and configuration lookup for every job in this class.
	 */
	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Receives no configuration, since a job may touch several components, such as system and RTC.
	 */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/**
	 * No precondition on in-use state here; dmaController checks it itself.
	 */
	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = G14Jobs.create(name, projectType);
		ICGProject cg = jobs.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/**
	 * A DMA channel is a child allocatable of the DMA configuration, named for example "DMA0".
	 */
	private IAllocatableOptionSource dma(ICGProject cg, String channel) {
		return options(PeripheralJobs.allocatable(jobs.configuration(cg, DmaJobs.DMA), channel));
	}

	/** Selects the running subsystem clock as the RTC clock (fRTC = 32.768 kHz). */
	private void subsystemClock(ICGProject cg) {
		// The RTC clock is set in the system configuration. rtcFollowsTheClock shows that the
		// RTC's "used" item loses its issue only once the subsystem clock is also enabled, so both
		// selections are made.
		IAllocatableOptionSource system = options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
		select(system, "subSysClockOpt", "enable");
		select(system, "rtcCmbOpt", "rtcCmbOpt32768");
	}

	// =============================================================================================
	// jobs

	/** DMA0 from the UART2 receive buffer to RAM on INTSR2, with its end interrupt. */
	public void dmaController() throws Exception {
		inProject("g14_dma", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			// Precondition: DMA starts out unused, so the generated DMC0 and the other DMA lines
			// come from this job's selections.
			assertFalse(jobs.configuration(cg, DmaJobs.DMA).getInuse());
			IAllocatableOptionSource dma0 = dma(cg, "DMA0");
			select(dma0, "operationSetting", "used");
			select(dma0, "sfrAddress", "RXD2");
			select(dma0, "triggerSignal", "INTSR2/INTCSI21");
			select(dma0, "useInterrupt", "checked");
			select(dma0, "intPriority", "Level2");
			// 0xfbf20 becomes DRA0 = _BF20 (its low 16 bits), and the count 32 becomes _0020.
			DmaJobs.input(dma0, "ramAddress", "0xfbf20");
			DmaJobs.input(dma0, "transferByteCount", "32");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_dmac.c");
			// Level2 is binary 10, so DMAPR10 = 1 and DMAPR00 = 0.
			has(c, "    DMC0 = _00_DMA_TRANSFER_DIR_SFR2RAM | _00_DMA_DATA_SIZE_8 | _0B_DMA_TRIGGER_SR2_CSI21;",
					"    DSA0 = _4A_DMA0_SFR_ADDRESS;", "    DRA0 = _BF20_DMA0_RAM_ADDRESS;", "    DBC0 = _0020_DMA0_BYTE_COUNT;",
					"    DMAPR10 = 1U;", "    DMAPR00 = 0U;");
			has(read(project, "r_cg_dmac_user.c"), "#pragma interrupt r_dmac0_interrupt(vect=INTDMA0)");
			has(read(project, "r_systeminit.c"), "    R_DMAC0_Create();");
		});
	}

	/** Interrupt mode at 2.86 V: driver files, priority and the option byte 000C1H. */
	public void voltageDetector() throws Exception {
		inProject("g14_lvd", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			// Opened before generation and read after it; try-with-resources closes it even if an
			// assertion fails.
			try (PeripheralJobs.GeneratedGlobals globals = new PeripheralJobs.GeneratedGlobals()) {
				IAllocatableOptionSource lvd = options(jobs.configuration(cg, LvdJobs.LVD));
				select(lvd, "lvdOperationSetting", "used");
				select(lvd, "operationMode", "interruptMode");
				select(lvd, "interruptVoltage", "lvd_2860");
				select(lvd, "priority", "Level0");
				jobs.devices.generate(cg, project);
				// Level0 clears both priority bits.
				has(read(project, "r_cg_lvd.c"), "    LVIPR1 = 0U;", "    LVIPR0 = 0U;");
				has(read(project, "r_cg_lvd_user.c"), "#pragma interrupt r_lvd_interrupt(vect=INTLVI)");
				has(read(project, "r_systeminit.c"), "    R_LVD_Create();");
				// The option-byte value is compared as the string held in the generated globals.
				assertEquals("79", globals.value("UserOptByteValue_LVD"));
			}
		});
	}

	/** CC-RL: initial time, constant-period interrupt and the 1 Hz output on P30. */
	public void realTimeClock() throws Exception {
		inProject("g14_rtc", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			// The clock is chosen before the RTC is used, so the RTC page sees a running subsystem
			// clock.
			subsystemClock(cg);
			IAllocatableOptionSource rtc = options(jobs.configuration(cg, RtcJobs.RTC));
			select(rtc, "rtcOperationSetting", "used");
			select(rtc, "setinitvalue", "check");
			// The time "8:30:0" is written in BCD: the hour 8 becomes 0x08 and the minute 30
			// becomes 0x30.
			rtc.getOption("inittime").getItem("dynamic").setInput("8:30:0");
			select(rtc, "enable1hzout", "check");
			select(rtc, "constperiodint", "check");
			select(rtc, "period", "per1h");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_rtc.c");
			// "enable1hzout" gives _20_RTC_RTC1HZ_ENABLE and "per1h" gives _04_RTC_INTRTC_HOUR.
			has(c, "    RTCC0 = _08_RTC_24HOUR_SYSTEM | _20_RTC_RTC1HZ_ENABLE | _04_RTC_INTRTC_HOUR;",
					"    HOUR = 0x08U;", "    MIN = 0x30U;");
			// Only the presence of the port mode register is checked, not the bit written.
			assertTrue(c.contains("PM3"), "RTC1HZ pin (P30) set up: " + c);
			has(read(project, "r_cg_rtc_user.c"), "#pragma interrupt r_rtc_interrupt(vect=INTRTC)");
			has(read(project, "r_systeminit.c"), "    R_RTC_Create();");
		});
	}

	/** LLVM: the RTC handler in the G14 vector table. */
	public void realTimeClockLLVM() throws Exception {
		inProject("g14_rtc_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			subsystemClock(cg);
			IAllocatableOptionSource rtc = options(jobs.configuration(cg, RtcJobs.RTC));
			select(rtc, "rtcOperationSetting", "used");
			select(rtc, "constperiodint", "check");
			jobs.devices.generate(cg, project);
			has(read(project, "r_cg_rtc_user.c"), "void r_rtc_interrupt(void)");
			has(read(project, "r_cg_vector_table.c"), "    /* 0x0036 INTRTC */ r_rtc_interrupt,");
		});
	}

	// =============================================================================================
	// rules

	/**
	 * The RAM address range of the R5F104LG (16 KB from 0xFBF00), the G14 trigger list of DMA0/DMA1
	 * and the 16-bit alignment.
	 */
	public void dmaRamRangeAndTriggers() throws Exception {
		inProject("g14_dma_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource dma1 = dma(cg, "DMA1");
			select(dma1, "operationSetting", "used");
			// 0xfbeff is one below the RAM start 0xFBF00 and is out of range; 0xffee0 is also
			// rejected as out of range.
			assertTrue(DmaJobs.input(dma1, "ramAddress", "0xfbeff") instanceof OutRangeIssue);
			// Compares the severity rather than testing for null, so a non-error issue at the
			// lowest address still passes.
			assertFalse(DmaJobs.input(dma1, "ramAddress", "0xfbf00").getType() == SeverityType.ERROR);
			assertTrue(DmaJobs.input(dma1, "ramAddress", "0xffee0") instanceof OutRangeIssue);
			// The data size is selected before the next input, since the issue is read right after
			// each input; 16-bit transfers then make the odd 0xfbf01 an error.
			select(dma1, "transferDataSize", "16bits");
			assertEquals(SeverityType.ERROR, DmaJobs.input(dma1, "ramAddress", "0xfbf01").getType());
			assertNotNull(dma1.getOption("triggerSignal").getItem("INTST1/INTCSI10"));
			// INTTM10 and TDR10 are absent from DMA1's trigger and SFR lists.
			assertNull(dma1.getOption("triggerSignal").getItem("INTTM10"));
			assertNull(dma1.getOption("sfrAddress").getItem("TDR10"));
		});
	}

	/** The RTC page follows the clock generator: no RTC clock is flagged, the subsystem clock enables the alarm. */
	public void rtcFollowsTheClock() throws Exception {
		inProject("g14_rtc_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource rtc = options(jobs.configuration(cg, RtcJobs.RTC));
			select(rtc, "rtcOperationSetting", "used");
			// The alarm stays disabled while no subsystem clock is enabled.
			assertFalse(rtc.getOption("alarmdetect").getEnabled());
			IAllocatableOptionSource system = options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
			select(system, "rtcCmbOpt", "rtcCmbOpt32768");
			// An RTC clock choice alone leaves an issue on "used" while the subsystem clock is
			// off.
			assertNotNull(rtc.getOption("rtcOperationSetting").getItem("used").getAdapter(IItemIssueChecker.class).getIssue());
			select(system, "subSysClockOpt", "enable");
			// Enabling the subsystem clock both clears the issue and enables the alarm.
			assertNull(rtc.getOption("rtcOperationSetting").getItem("used").getAdapter(IItemIssueChecker.class).getIssue());
			assertTrue(rtc.getOption("alarmdetect").getEnabled());
		});
	}
}
