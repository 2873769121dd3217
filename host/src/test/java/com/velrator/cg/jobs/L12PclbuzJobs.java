/*
 * Drives the RL78/L12 clock output/buzzer output settings inside the host. inProject reuses
 * L12Jobs setup and unloading, and channel looks up PCLBUZ0 or PCLBUZ1 in the PCLBUZ
 * configuration. The CC-RL job generates code, searches the files and then writes an HTML
 * configuration report to check a clock text. The LLVM job checks the second channel. The rules
 * job follows clock item names, enablement and the RTCEN and PIOR tags as clock generator settings
 * change.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.IntpJobs.tag;
import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.report.confige.ConfigeReport;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * Runs inside the host: the clock output/buzzer output controller (L12PCLBUZ, PCLBUZ0 on P140 and
 * PCLBUZ1 on P54, into r_cg_pclbuz) of an RL78/L12 (R5F10RLC) project.
 */
public class L12PclbuzJobs {

	/**
	 * Supplies configuration lookup and, through devices, generation and console capture.
	 */
	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Same shape as L12Jobs.Check but a separate type, so it cannot be passed to L12Jobs directly.
	 */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	private void inProject(String name, String projectType, Check check) throws Exception {
		// The method reference check::run adapts this Check to L12Jobs.Check.
		new L12Jobs().inProject(name, projectType, check::run);
	}

	/**
	 * id is the child name inside the PCLBUZ configuration, "PCLBUZ0" or "PCLBUZ1" here.
	 */
	private Allocatable channel(ICGProject cg, String id) {
		return allocatable(jobs.configuration(cg, PclbuzJobs.PCLBUZ), id);
	}

	// =============================================================================================
	// jobs

	/** CC-RL: PCLBUZ0 outputs fSUB/2 on P140, off its segment, with the subsystem clock supplied. */
	public void clockOutputCCRL() throws Exception {
		inProject("l12_pclbuz_ccrl", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			assertFalse(jobs.configuration(cg, PclbuzJobs.PCLBUZ).getInuse());
			// The subsystem clock is enabled before FSUB1 is chosen, since FSUB items stay
			// disabled without it.
			select(options(jobs.configuration(cg, PeripheralJobs.SYSTEM)), "subSysClockOpt", "enable");
			IAllocatableOptionSource pclbuz0 = options(channel(cg, "PCLBUZ0"));
			select(pclbuz0, "OutputUse", "used");
			select(pclbuz0, "OutputClock", "FSUB1");
			// The console capture wraps only generate; on failure all captured messages are
			// printed.
			try (DeviceJobs.Console console = jobs.devices.new Console()) {
				jobs.devices.generate(cg, project);
				assertTrue(console.messages.contains("M0004: File generated: src/r_cg_pclbuz.c"), console.messages.toString());
			}
			String c = read(project, "r_cg_pclbuz.c");
			has(c, "void R_PCLBUZ0_Create(void)", "    RTCEN = 1U;    /* supply the subsystem clock */",
					"    CKS0 = _09_PCLBUZ_OUTCLK_fSUB1;", "    PFSEG3 &= 0xF7U;", "    P14 &= 0xFEU;", "    PM14 &= 0xFEU;");
			// Only PCLBUZ0 is used, so no create function may exist for PCLBUZ1.
			assertFalse(c.contains("R_PCLBUZ1_Create"), c);
			has(read(project, "r_cg_pclbuz.h"), "void R_PCLBUZ0_Stop(void);");
			has(read(project, "r_cg_pclbuz_user.c"), "#include \"r_cg_pclbuz.h\"");
			has(read(project, "r_systeminit.c"), "    R_PCLBUZ0_Create();");
			// The report is written under the project's "output" folder. If that folder holds no
			// HTML file, reports[0] throws and the job fails.
			new ConfigeReport(cg, project.getLocation()).outputReport();
			java.io.File[] reports = project.getLocation().append("output").toFile().listFiles((d, n) -> n.endsWith(".html"));
			String html = DeviceJobs.read(reports[0].toPath());
			// 16.384 kHz is fSUB / 2, with fSUB = 32.768 kHz (the same fSUB gives 4.096 at /2^3
			// below).
			assertTrue(html.contains("16.384(fSUB/2)"), html);
		});
	}

	/** LLVM: PCLBUZ1 outputs fMAIN/2^4 on P54, created by the hardware setup; no RTCEN without fSUB. */
	public void clockOutputLLVM() throws Exception {
		inProject("l12_pclbuz_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			// Only OutputUse is set, so the default clock gives CKS1 = fMAIN4. The subsystem clock
			// is not enabled, so no RTCEN line appears.
			select(options(channel(cg, "PCLBUZ1")), "OutputUse", "used");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_pclbuz.c");
			has(c, "void R_PCLBUZ1_Create(void)", "    CKS1 = _04_PCLBUZ_OUTCLK_fMAIN4;", "    PFSEG1 &= 0xF7U;",
					"    P5 &= 0xEFU;", "    PM5 &= 0xEFU;");
			// One assertion covers both absences and prints the file on failure.
			assertFalse(c.contains("RTCEN") || c.contains("R_PCLBUZ0_Create"), c);
			has(read(project, "r_hardware_setup.c"), "    R_PCLBUZ1_Create();");
		});
	}

	// =============================================================================================
	// rules

	/** The clock names follow fMAIN and fSUB, a main clock above the VDD's limit is disabled, RTCEN follows fSUB. */
	public void outputClockFollowsTheClockGenerator() throws Exception {
		inProject("l12_pclbuz_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			Allocatable pclbuz0 = channel(cg, "PCLBUZ0");
			IAllocatableOptionSource options = options(pclbuz0);
			IOption clock = options.getOption("OutputClock");
			// The clock option is disabled until the channel is used.
			assertFalse(clock.getEnabled());
			select(options, "OutputUse", "used");
			assertTrue(clock.getEnabled());
			// fMAIN = fIH = 24 MHz, above the 16 MHz limit of the default VDD
			assertEquals("6000(fMAIN/2^2)", clock.getItem("FMAIN2").getName());
			assertTrue(clock.getItem("FMAIN1").getEnabled());
			assertFalse(clock.getItem("FMAIN0").getEnabled());
			assertFalse(clock.getItem("FSUB0").getEnabled());
			// RTCEN reads "0" while fSUB is not supplied and turns to "1" once the subsystem clock
			// is enabled.
			assertEquals("0", tag(pclbuz0, "RTCEN"));
			assertEquals("0", tag(pclbuz0, "PIOR"));
			IAllocatableOptionSource system = options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
			select(system, "highSpeedOcCombOpt", "16");
			// With fIH = 16 MHz, 16000 / 4 = 4000, and FMAIN0 at 16 MHz now meets the limit.
			assertEquals("4000(fMAIN/2^2)", clock.getItem("FMAIN2").getName());
			assertTrue(clock.getItem("FMAIN0").getEnabled());
			select(system, "subSysClockOpt", "enable");
			assertTrue(clock.getItem("FSUB0").getEnabled());
			// 32.768 / 2^3 = 4.096.
			assertEquals("4.096(fSUB/2^3)", clock.getItem("FSUB3").getName());
			assertEquals("1", tag(pclbuz0, "RTCEN"));
		});
	}
}
