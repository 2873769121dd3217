/*
 * Checks that code generation for the RL78/G12 device R5F102AA uses that device's data and its
 * reduced set of options. `create` builds the project through the PG setting's setup runner, and
 * `inProject` loads it, runs a `Check` lambda and unloads it afterwards. Each lambda selects or
 * types component options through the `PeripheralJobs` helpers, calls generate, and then searches
 * the generated files for expected lines. `changeDevice` instead starts from an RL78/G13 project,
 * saves it and switches the device. It then reads the code generator project anew and checks that
 * the G12 defaults apply.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.pin;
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

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.swt.SWTError;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;
import com.velrator.cg.pins.model.info.QfpDeviceInfo;

/**
 * Runs inside the host: an RL78/G12 (R5F102AA, 30-pin LSSOP, 16 KB ROM, 2 KB RAM) project, its
 * general files and the G12 variants of the components.
 */
public class G12Jobs {

	/**
	 * Device id given to the PG setting in `create` and as the target of `changeDevice`.
	 */
	static final String DEVICE = "R5F102AA";

	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Receives the loaded code generator project and the host project; any exception it throws
	 * passes out of `inProject` after the project is unloaded.
	 */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/** The project as the new-project wizard's code-assist tool sets it up for the G12 device. */
	static IProject create(String name, String projectType) throws Exception {
		IProject project = DeviceJobs.newProject(name);
		// The only attribute marks the project as C rather than C++.
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		// Asks the PG setting whether it supports this toolchain and device before setup, so an
		// unsupported pair fails with the status message.
		IStatus status = setting.isSupported(DeviceJobs.projectType(projectType), DEVICE, attributes);
		assertTrue(status.isOK(), status.getMessage());
		try {
			setting.createSetupRunner(project, DeviceJobs.projectType(projectType), DEVICE, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		// The project is returned even when setup stopped at the missing display.
		return project;
	}

	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = create(name, projectType);
		ICGProject cg = jobs.devices.load(project);
		// Unloading in `finally` releases the project whether the check passes or fails.
		try {
			check.run(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// =============================================================================================
	// jobs

	/**
	 * CC-RL: the device data (memory, the 30-pin package), the G12 clock generator (no subsystem
	 * clock, fIH at most 24 MHz, PIOR0-2 only), a port pin and the watchdog timer.
	 */
	public void projectCCRL() throws Exception {
		inProject("g12_ccrl", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IPlatform platform = PlatformUtility.getPlatform(cg);
			assertEquals("RL78G12", platform.getGroup());
			// 0x3FFF + 1 = 0x4000 bytes, the 16 KB of ROM.
			assertEquals("00003FFF", platform.getProperty("ROMEndAddress"));
			assertEquals("000FF700", platform.getProperty("RAMStartAddress"));
			IPinAllocator allocator = PinAllocatorService.getAllocator(cg);
			QfpDeviceInfo sop = (QfpDeviceInfo) allocator.getModelInfo().getDeviceInfo();
			assertEquals(15, sop.getPinCntLeft());
			// 15 pins on the left side and 30 pin entries in all match the 30-pin package.
			assertEquals(30, allocator.getModelInfo().getPinInfoIdMap().size());
			// The allocator is released once the pin checks are done.
			PinAllocatorService.releaseAllocator(cg);

			IAllocatableOptionSource system = options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
			// masked options and items are not offered
			assertNull(system.getOption("subSysClockOpt"));
			assertNull(system.getOption("highSpeedOcCombOpt").getItem("32"));
			// PIOR2 is present while PIOR3 is not, matching PIOR0-2 only.
			assertNotNull(system.getOption("PIOR2"));
			assertNull(system.getOption("PIOR3"));
			// Picking 12 MHz here produces the `(12U)` HOCO frequency define checked below.
			select(system, "highSpeedOcCombOpt", "12");
			// Setting P7 of PORT1 as an output yields the `_00_PMn7_MODE_OUTPUT` term in
			// r_cg_port.c.
			select(options(pin(jobs.configuration(cg, PeripheralJobs.PORT), "PORT1", "P7")), "UseStatus", "Out");
			select(options(jobs.configuration(cg, PeripheralJobs.WDT)), "watchdogTimerOperationSetting", "used");
			jobs.devices.generate(cg, project);

			has(read(project, "r_main.c"), "* Device(s)    : R5F102AA");
			assertTrue(read(project, "r_cg_cgc.h").contains("#define CGC_HOCO_FREQUENCY_MHZ              (12U)"));
			// no subsystem clock: the XT1/XT2 pins are ports and XTSTOP is not written
			String cgc = read(project, "r_cg_cgc.c");
			has(cgc, "    CMC = _00_CGC_HISYS_PORT | _00_CGC_SUB_PORT | _00_CGC_SUBMODE_DEFAULT | _00_CGC_SYSOSC_DEFAULT;",
					"    OSMC = _10_CGC_IT_CLK_FIL;");
			// With no subsystem clock, r_cg_cgc.c must not touch XTSTOP at all.
			assertFalse(cgc.contains("XTSTOP"), cgc);
			assertTrue(read(project, "r_cg_port.c").contains("_00_PMn7_MODE_OUTPUT"), read(project, "r_cg_port.c"));
			has(read(project, "r_systeminit.c"), "    R_CGC_Create();", "    R_PORT_Create();", "    R_WDT_Create();");
		});
	}

	/** LLVM: the general files with the G12's vector table. */
	public void projectLLVM() throws Exception {
		inProject("g12_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource wdt = options(jobs.configuration(cg, PeripheralJobs.WDT));
			select(wdt, "watchdogTimerOperationSetting", "used");
			// The interval interrupt puts `r_wdt_interrupt` into the INTWDTI slot of the vector
			// table.
			select(wdt, "enableIntervalInterrupt", "check");
			jobs.devices.generate(cg, project);
			List<String> files = DeviceJobs.generatedFiles(project);
			// Every standard LLVM file must be generated; extra files are allowed.
			assertTrue(files.containsAll(DeviceJobs.LLVM_FILES), files.toString());
			has(read(project, "r_cg_vector_table.c"), "* Device(s)    : R5F102AA",
					"    /* 0x0004 INTWDTI */ r_wdt_interrupt,");
		});
	}

	/**
	 * The A/D converter: ANI0-ANI3 and ANI16-ANI19 (the 30-pin G12), triggers INTTM01 and INTIT
	 * only; ANI0-ANI2 and ANI17 on P00 converted.
	 */
	public void adConverter() throws Exception {
		inProject("g12_ad", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration configuration = jobs.configuration(cg, AdJobs.AD);
			IAllocatableOptionSource ad = options(configuration);
			assertEquals("Analog input pins (ANI0 - ANI3)", ad.getOption("aniAnalogInputSelection").getName());
			// Neither ANI4 nor channel values beyond ANI3 and ANI16-ANI19 are offered: 4 and 20
			// are absent, while 19 is present.
			assertNull(ad.getOption("aniAnalogInputSelection").getItem("ani04"));
			assertNotNull(ad.getOption("adChannelSelection").getItem("adChannelSelectionValue19"));
			assertNull(ad.getOption("adChannelSelection").getItem("adChannelSelectionValue4"));
			assertNull(ad.getOption("adChannelSelection").getItem("adChannelSelectionValue20"));
			// INTTM01 is the trigger selected before any change.
			assertEquals("inttm01", selection(ad, "hardwareTimeTriggerSignal"));
			assertNull(ad.getOption("hardwareTimeTriggerSignal").getItem("intrtc"));

			select(ad, "adConvertorOperationSetting", "used");
			// ani02 sets ANI0 to ANI2, which is three pins, hence the `PM2 |= 0x07U` mask of bits
			// 0-2.
			select(ad, "aniAnalogInputSelection", "ani02");
			select(ad, "aniOption17", "checked");
			// Channel 17 is written as ADS value 0x11, which is 17; ANI17 sits on P00, bit 0 of
			// PMC0 and PM0.
			select(ad, "adChannelSelection", "adChannelSelectionValue17");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_adc.c");
			has(c, "    PM2 |= 0x07U;", "    ADS = _11_AD_INPUT_CHANNEL_17;", "    /* Set ANI17 pin */", "    PMC0 |= 0x01U;",
					"    PM0 |= 0x01U;");
			has(read(project, "r_systeminit.c"), "    R_ADC_Create();");
		});
	}

	/** PCLBUZ1 on P15 from fMAIN/2^2; the G12 has no fSUB clocks to output. */
	public void clockOutput() throws Exception {
		inProject("g12_pclbuz", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration configuration = jobs.configuration(cg, PclbuzJobs.PCLBUZ);
			IAllocatableOptionSource pclbuz1 = options(allocatable(configuration, "PCLBUZ1"));
			// The G12 has no fSUB, so no FSUB0 output clock item exists.
			assertNull(pclbuz1.getOption("OutputClock").getItem("FSUB0"));
			select(pclbuz1, "OutputUse", "used");
			select(pclbuz1, "OutputClock", "FMAIN2");
			assertEquals("6000(fMAIN/2^2)", pclbuz1.getOption("OutputClock").getItem("FMAIN2").getName());
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_pclbuz.c");
			// 0xDF clears bit 5 of PM1, which makes P15 the PCLBUZ1 output.
			has(c, "    CKS1 = _02_PCLBUZ_OUTCLK_fMAIN2;", "    PM1 &= 0xDFU;");
			has(read(project, "r_systeminit.c"), "    R_PCLBUZ1_Create();");
		});
	}

	/**
	 * INTP0-INTP5 (INTP5 on P16, falling edge) and the key inputs KR5 on P15, KR8 and KR9 on P00
	 * and P01, rising edge with the key return flags.
	 */
	public void interrupt() throws Exception {
		inProject("g12_intp", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration intp = jobs.configuration(cg, IntpJobs.INTP);
			// Six children correspond to INTP0-INTP5.
			assertEquals(6, allocatable(intp, "INTC").getChildren().size());
			IntpJobs.use(IntpJobs.intpn(intp, 5), "falling", "Level1");
			IAllocatableOptionSource kr = options(allocatable(intp, "KR"));
			select(kr, "kr5", "check");
			select(kr, "kr8", "check");
			select(kr, "kr9", "check");
			select(kr, "detectedge", "rising");
			select(kr, "interruptflag", "used");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_intc.c");
			// Bit 6 (0x40) of PM1 is P16 for INTP5 and bit 5 (0x20) is P15 for KR5. Bits 0 and 1
			// of PM0 are P00 and P01 for KR8 and KR9, which are also bits 0 and 1 of KRM1.
			has(c, "    EGN0 = _20_INTP5_EDGE_FALLING_SEL;", "    /* Set INTP5 pin */", "    PM1 |= 0x40U;",
					"    /* Set KR5 pin */", "    PM1 |= 0x20U;", "    /* Set KR8 pin */", "    PM0 |= 0x01U;",
					"    /* Set KR9 pin */", "    PM0 |= 0x02U;", "    KRCTL = _80_KR_FLAG_USED | _01_KR_RISING_EDGE;",
					"    KRM0 = _20_KR5_SIGNAL_DETECT_ON;", "    KRM1 = _01_KR8_SIGNAL_DETECT_ON | _02_KR9_SIGNAL_DETECT_ON;");
			// No INTP6 exists on the G12, so none may appear in the generated file.
			assertFalse(c.contains("INTP6"), c);
			has(read(project, "r_cg_intc_user.c"), "#pragma interrupt r_intc5_interrupt(vect=INTP5)");
			has(read(project, "r_systeminit.c"), "    R_INTC_Create();", "    R_KEY_Create();");
		});
	}

	/** The voltage detector: the G12 offers no 1.63 V/1.73 V reset levels; interrupt mode at 2.75 V. */
	public void voltageDetector() throws Exception {
		inProject("g12_lvd", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource lvd = options(jobs.configuration(cg, LvdJobs.LVD));
			// The 1.63 V reset level is not offered, and the default reset level is 1.84 V.
			assertNull(lvd.getOption("resetVoltage").getItem("lvd_1630"));
			assertEquals("lvd_1840", selection(lvd, "resetVoltage"));
			select(lvd, "lvdOperationSetting", "used");
			select(lvd, "operationMode", "interruptMode");
			select(lvd, "interruptVoltage", "lvd_2750");
			select(lvd, "priority", "Level2");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_lvd.c");
			// The Level2 priority chosen above must reach the LVD interrupt priority bit as
			// written here.
			assertTrue(c.contains("    LVIPR1 = 1U;"), c);
			has(read(project, "r_systeminit.c"), "    R_LVD_Create();");
		});
	}

	/**
	 * LLVM: the real-time clock on fIL (the G12 has no fSUB: only the constant-period interrupt)
	 * and the 12-bit interval timer, with their handlers in the vector table.
	 */
	public void clocksLLVM() throws Exception {
		inProject("g12_rtc_it", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource rtc = options(jobs.configuration(cg, RtcJobs.RTC));
			select(rtc, "rtcOperationSetting", "used");
			select(rtc, "constperiodint", "check");
			// per05s selects the half-second constant-period interrupt, checked in r_cg_rtc.c.
			select(rtc, "period", "per05s");
			IAllocatableOptionSource it = options(jobs.configuration(cg, TimerJobs.IT));
			select(it, "itOperationSetting", "used");
			// Only the presence of an ITMC assignment is checked for the typed interval of 10.
			TimerJobs.item(it, "IntervalValue", "intervalValueText").setInput("10");
			jobs.devices.generate(cg, project);
			assertTrue(read(project, "r_cg_rtc.c").contains("_01_RTC_INTRTC_HALF_SECOND;"));
			assertTrue(read(project, "r_cg_it.c").contains("ITMC = "), read(project, "r_cg_it.c"));
			String vectors = read(project, "r_cg_vector_table.c");
			// Both handlers must sit in their vector slots, 0x0036 for INTRTC and 0x0038 for
			// INTIT.
			has(vectors, "    /* 0x0036 INTRTC */ r_rtc_interrupt,", "    /* 0x0038 INTIT */ r_it_interrupt,");
			has(read(project, "r_hardware_setup.c"), "    R_RTC_Create();", "    R_IT_Create();");
		});
	}

	/**
	 * DMA1 on the G12's R5F102A lists (SFRs and triggers of G12G13DMA): RAM from FF700H, a serial
	 * trigger of the 30-pin products.
	 */
	public void dmaController() throws Exception {
		inProject("g12_dma", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource dma1 = options(allocatable(jobs.configuration(cg, DmaJobs.DMA), "DMA1"));
			select(dma1, "operationSetting", "used");
			// TDR10 and the INTSR0/INTCSI01 trigger are not in the lists for this 30-pin device.
			assertNull(dma1.getOption("sfrAddress").getItem("TDR10"));
			assertNull(dma1.getOption("triggerSignal").getItem("INTSR0/INTCSI01"));
			// 0xff600 lies below the G12's RAM start of 0xFF700 asserted in `projectCCRL`.
			assertTrue(DmaJobs.input(dma1, "ramAddress", "0xff600") instanceof OutRangeIssue);
			select(dma1, "sfrAddress", "SDR00");
			// Direction and size are left at their defaults, which the generated DMC1 shows as SFR
			// to RAM and 8 bits.
			select(dma1, "triggerSignal", "INTSR1/INTCSI11");
			// 0xff710 appears as the low 16 bits, F710, in DRA1.
			DmaJobs.input(dma1, "ramAddress", "0xff710");
			DmaJobs.input(dma1, "transferByteCount", "8");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_dmac.c");
			has(c, "    DMC1 = _00_DMA_TRANSFER_DIR_SFR2RAM | _00_DMA_DATA_SIZE_8 | _09_DMA_TRIGGER_SR1_CSI11;",
					"    DRA1 = _F710_DMA1_RAM_ADDRESS;");
			has(read(project, "r_systeminit.c"), "    R_DMAC1_Create();");
		});
	}

	/**
	 * Serial: the G12's channel functions (SAU0 channel 1 a UART0 half only, channel 3 UART1,
	 * CSI11 or IIC11), UART0 and CSI11 on SAU0 and the IICA0 master generated.
	 */
	public void serial() throws Exception {
		inProject("g12_serial", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration serial = jobs.configuration(cg, SerialJobs.SERIAL);
			AbstractSAU sau0 = (AbstractSAU) SerialJobs.unit(serial, "SAU0");
			IAllocatableOptionSource channels = options(sau0);
			// Channel 1 offers no CSI, channel 2 offers no IIC, and the IIC of channel 3 is named
			// IIC11.
			assertNull(channels.getOption("channel1").getItem("csi"));
			assertNull(channels.getOption("channel2").getItem("iic"));
			assertEquals("IIC11", channels.getOption("channel3").getItem("iic").getName());
			assertNotNull(SerialJobs.unit(serial, "SAU1"));

			// Channel 0 set to UART with both directions becomes the allocatable named UART0.
			Allocatable uart0 = SerialJobs.function(sau0, "channel0", "uart", "bothFun");
			assertEquals("UART0", uart0.getName());
			// The baud rate is typed as a free value of 38400 rather than picked from the list.
			SerialJobs.input(options(uart0), "cmbBaudrate_T", "FreeValue", "38400");
			// Channel 3 set to CSI in transmit only becomes CSI11, which sets the transmission bit
			// in SCR03.
			Allocatable csi11 = SerialJobs.function(sau0, "channel3", "csi", "tranFun");
			assertEquals("CSI11", csi11.getName());
			AbstractIICA iica0 = (AbstractIICA) SerialJobs.unit(serial, "IICA0");
			// The IICA0 master needs both the transfer mode selection and a Master function added
			// as a child before generation.
			select(options(iica0), "transferMode", "Master");
			iica0.addChild(iica0.createFunction("Master"));
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_serial.c");
			has(c, "    R_UART0_Create();", "    R_CSI11_Create();");
			assertTrue(c.contains("    SCR03 = _8000_SAU_TRANSMISSION") && c.contains("    SMC0 = 0U;"), c);
			String user = read(project, "r_cg_serial_user.c");
			// The UART0 send handler uses vector INTST0 and the CSI11 handler uses vector
			// INTCSI11.
			has(user, "#pragma interrupt r_uart0_interrupt_send(vect=INTST0)", "#pragma interrupt r_csi11_interrupt(vect=INTCSI11)");
			has(read(project, "r_systeminit.c"), "    R_SAU0_Create();", "    R_IICA0_Create();");
		});
	}

	/**
	 * TAU0: channels 0-7 of the 30-pin G12, the input pulse interval measurement the G12 adds on
	 * channel 5 and a square wave on channel 6 (TO06 on P11).
	 */
	public void timer() throws Exception {
		inProject("g12_tau", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			AbstractTAU tau = (AbstractTAU) allocatable(jobs.configuration(cg, TimerJobs.TAU));
			assertNotNull(options(tau).getOption("channel7"));
			// Channel 5 offers input pulse interval measurement, which the job then applies.
			assertNotNull(options(tau).getOption("channel5").getItem("intervalMeasurement"));
			TimerJobs.function(tau, 5, "intervalMeasurement");
			TimerJobs.function(tau, 6, "squareWave");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_timer.c");
			// The measurement on channel 5 must set TMR05 with the capture mode term.
			assertTrue(c.contains("TMR05 = ") && c.contains("_0004_TAU_MODE_CAPTURE"), c);
			// 0xFD clears bit 1 of P1 and PM1, so P11 becomes an output starting low for TO06.
			has(c, "    /* Set TO06 pin */", "    P1 &= 0xFDU;", "    PM1 &= 0xFDU;");
			has(read(project, "r_cg_timer_user.c"), "#pragma interrupt r_tau0_channel5_interrupt(vect=INTTM05)");
			has(read(project, "r_systeminit.c"), "    R_TAU0_Create();");
		});
	}

	/**
	 * The host's device change takes an R5F100LE (RL78/G13) project to the R5F102AA: another group
	 * and pin count, so a new code generator project of the G12 with its default settings.
	 */
	public void changeDevice() throws Exception {
		// Starts from the default RL78/G13 project, not from `create`.
		IProject project = DeviceJobs.createWithPGSetting("g12_device", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			// fmx is saved before the change so the later check can show that the G12 project does
			// not keep it.
			select(options(jobs.configuration(cg, PeripheralJobs.SYSTEM)), "mainSysClockSetting", "fmx");
			CGProjectManager.saveProject(cg);
			// Takes the project to the G12 device; the resulting status must carry no fatal error.
			RefactoringStatus status = HostJobs.changeDevice(project, DEVICE);
			assertFalse(status.hasFatalError(), status.toString());
			assertEquals(DEVICE, CGProjectManager.getCGPXMemento(project).getChipId());
			// The device change leaves a new code generator project, so the reference is fetched
			// again.
			cg = CGProjectManager.getProject(project);
			assertEquals("RL78G12", PlatformUtility.getPlatform(cg).getGroup());
			// The main clock is back at the default fih instead of the fmx saved on the G13.
			assertEquals("fih", selection(options(jobs.configuration(cg, PeripheralJobs.SYSTEM)), "mainSysClockSetting"));
			// Six INTC children are expected, as in the G12 interrupt job.
			assertEquals(6, allocatable(jobs.configuration(cg, IntpJobs.INTP), "INTC").getChildren().size());
			jobs.devices.generate(cg, project);
			has(read(project, "r_main.c"), "* Device(s)    : R5F102AA");
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}
}
