/*
 * Checks the PCLBUZ channels of a CC-RL project by building a fresh project from a PG setting,
 * loading it, selecting channel options and then checking generated C files, the configuration
 * report, a template's output or the names and enablement of option items. The shared
 * PeripheralJobs instance supplies the loading, configuration lookup and generation helpers.
 * Options are selected before generate, because the files reflect the settings at the moment of
 * generation. Each job unloads its project in finally, so a failed assertion does not leave the
 * project loaded.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.report.confige.ConfigeReport;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the clock output/buzzer output controller (PCLBUZ0, PCLBUZ1) of an
 * RL78/G13 (R5F100LE) CC-RL project, its output clocks computed from the clock generator.
 */
public class PclbuzJobs {

	/**
	 * Component id used to look up the PCLBUZ configuration in a loaded project.
	 */
	static final String PCLBUZ = "com.velrator.cg.components.rl78.pclbuz";

	final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Looks up the allocatable named by id, such as PCLBUZ0 or PCLBUZ1, inside the PCLBUZ
	 * configuration and returns its options. cg must already be loaded.
	 */
	IAllocatableOptionSource channel(ICGProject cg, String id) {
		return options(PeripheralJobs.allocatable(jobs.configuration(cg, PCLBUZ), id));
	}

	/** PCLBUZ1 outputs fMAIN/4 on P141. */
	public void clockOutput() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("peripheral_pclbuz", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IAllocatableOptionSource pclbuz1 = channel(cg, "PCLBUZ1");
			select(pclbuz1, "OutputUse", "used");
			// Item FMAIN2 is the fMAIN/2^2 divisor, so both the CKS1 constant and the
			// "(fMAIN/2^2)" text in the report checked below follow from this choice.
			select(pclbuz1, "OutputClock", "FMAIN2");
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_pclbuz.c");
			assertTrue(c.contains("    CKS1 = _02_PCLBUZ_OUTCLK_fMAIN2;"), c);
			assertTrue(c.contains("PM14") && c.contains("P14"), c);
			// Only PCLBUZ1 is used, so no create function may be generated for channel 0.
			assertFalse(c.contains("R_PCLBUZ0_Create"), c);
			assertTrue(read(project, "r_systeminit.c").contains("R_PCLBUZ1_Create();"));

			// the report names the computed output clock
			new ConfigeReport(cg, project.getLocation()).outputReport();
			// The first HTML file listed under output is read, which relies on outputReport having
			// written at least one there.
			java.io.File[] reports = project.getLocation().append("output").toFile().listFiles((d, n) -> n.endsWith(".html"));
			String html = DeviceJobs.read(reports[0].toPath());
			// The ">null<" check fails when a report cell holds an unresolved value.
			assertTrue(html.contains("(fMAIN/2^2)") && !html.contains(">null<"), html);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** onlyCareReg with one argument keeps only that register, with the provider's value for the pin. */
	public void pinsetOnlyCareRegTakesTheProvidersValue() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("peripheral_pclbuz", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			select(channel(cg, "PCLBUZ1"), "OutputUse", "used");
			// The template runs directly against the loaded project, so pinset sees the PCLBUZ1
			// pin chosen above.
			Template template = new Template("<#pinset(\"PCLBUZ1\").onlyCareReg(\"PM\")/>".toCharArray(), cg);
			template.setMainTemplate(true);
			template.getSymbolTable().getTopTag().addTag("PCLBUZ1PinEffective", "true");
			String code = template.getCode().toString();
			// 0xFD is 11111101, so the write clears only bit 1 of PM14, and no write to the P14
			// latch may appear.
			assertTrue(code.contains("PM14 &= 0xFDU;") && !code.contains("P14 &="), code);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** The output clocks follow fMAIN and fSUB; a clock above the VDD's limit is disabled. */
	public void outputClocksFollowTheClockGenerator() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("rule_pclbuz", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IAllocatableOptionSource pclbuz0 = channel(cg, "PCLBUZ0");
			select(pclbuz0, "OutputUse", "used");
			IOption clock = pclbuz0.getOption("OutputClock");
			// fMAIN = fIH = 32 MHz, high-speed main mode (VDD from 2.7 V): at most 8 MHz
			assertEquals("8000(fMAIN/2^2)", clock.getItem("FMAIN2").getName());
			assertTrue(clock.getItem("FMAIN2").getEnabled());
			// FMAIN0 would give the full 32 MHz, which is above the 8 MHz limit, so that item is
			// disabled.
			assertFalse(clock.getItem("FMAIN0").getEnabled());
			assertFalse(clock.getItem("FSUB0").getEnabled());
			IAllocatableOptionSource system = options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
			// With a 24 MHz HOCO, 24000 / 4 = 6000, and the item name is recomputed without
			// generating.
			select(system, "highSpeedOcCombOpt", "24");
			assertEquals("6000(fMAIN/2^2)", clock.getItem("FMAIN2").getName());
			select(system, "subSysClockOpt", "enable");
			assertTrue(clock.getItem("FSUB0").getEnabled());
			// 32.768 kHz / 2^3 = 4.096 kHz.
			assertEquals("4.096(fSUB/2^3)", clock.getItem("FSUB3").getName());
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}
}
