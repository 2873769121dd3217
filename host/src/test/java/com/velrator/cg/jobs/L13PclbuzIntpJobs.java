/*
 * Builds a fresh RL78/L13 project inside the running host for each job and drives the clock output
 * and external interrupt options through their option sources. Each job then either checks what
 * the settings pages report, or generates code and looks for expected lines in the output files.
 * Every public job goes through inProject, which asserts that the device supports the project
 * type, runs setup, loads the code generator project, runs a Check lambda on it and unloads it in
 * a finally block.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.IntpJobs.intpn;
import static com.velrator.cg.jobs.IntpJobs.tag;
import static com.velrator.cg.jobs.IntpJobs.use;
import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWTError;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/**
 * Runs inside the host: the clock output/buzzer output controller (L13PCLBUZ, PCLBUZ0, into
 * r_cg_pclbuz) and the external interrupts INTP0-INTP7 (L13INTP, into r_cg_intp) of an RL78/L13
 * (R5F10WLG) project.
 */
public class L13PclbuzIntpJobs {

	private final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/**
	 * Sets the project up as a C (not C++) project of the given type for L13Jobs.DEVICE. A type
	 * the device does not support fails the assertion before any setup runs.
	 */
	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = DeviceJobs.newProject(name);
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		IStatus status = setting.isSupported(DeviceJobs.projectType(projectType), L13Jobs.DEVICE, attributes);
		assertTrue(status.isOK(), status.getMessage());
		try {
			setting.createSetupRunner(project, DeviceJobs.projectType(projectType), L13Jobs.DEVICE, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		// The finally block unloads the project even when the check throws, so a failed job does
		// not stay loaded in CGProjectManager.
		ICGProject cg = jobs.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** The text the page shows beside the output clock combo. */
	static String actualValue(IOption option) {
		// Reads the selected item's IItemValueCalculator adapter. With fMAIN/2^3 selected at the
		// default 24 MHz main clock, this returns "3000".
		return option.getSelection().getAdapter(IItemValueCalculator.class).getActualInput();
	}

	// =============================================================================================
	// jobs

	/** CC-RL: PCLBUZ0 outputs fMAIN/2^3 on P13, off its segment. */
	public void clockOutput() throws Exception {
		// The component starts unused. Choosing OutputUse "used" and the fMAIN/2^3 clock is all
		// this job sets before generating.
		inProject("l13_pclbuz", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration pclbuz = jobs.configuration(cg, PclbuzJobs.PCLBUZ);
			assertFalse(pclbuz.getInuse());
			IAllocatableOptionSource pclbuz0 = options(allocatable(pclbuz, "PCLBUZ0"));
			select(pclbuz0, "OutputUse", "used");
			select(pclbuz0, "OutputClock", "FMAIN3");
			// The console is opened before generate so the generator's messages land in
			// console.messages, and try-with-resources closes it afterwards.
			try (DeviceJobs.Console console = jobs.devices.new Console()) {
				jobs.devices.generate(cg, project);
				assertTrue(console.messages.contains("M0004: File generated: src/r_cg_pclbuz.c"), console.messages.toString());
			}
			// CKS0 carries the fMAIN3 selection. PFSEG4 &= 0x7F clears bit 7 to take the pin off
			// its segment, and P1/PM1 &= 0xF7 clear bit 3, making P13 an output that starts low.
			has(read(project, "r_cg_pclbuz.c"), "void R_PCLBUZ0_Create(void)", "    CKS0 = _03_PCLBUZ_OUTCLK_fMAIN3;",
					"    /* Set PCLBUZ0 pin */", "    PFSEG4 &= 0x7FU;", "    P1 &= 0xF7U;", "    PM1 &= 0xF7U;");
			has(read(project, "r_cg_pclbuz.h"), "void R_PCLBUZ0_Stop(void);");
			has(read(project, "r_cg_pclbuz_user.c"), "#include \"r_cg_pclbuz.h\"");
			has(read(project, "r_cg_systeminit.c"), "    R_PCLBUZ0_Create();");
		});
	}

	/** CC-RL and LLVM: INTP3 on the rising edge and INTP7 on both, into r_cg_intp with their pins. */
	public void interrupt() throws Exception {
		for (String type : new String[] { DeviceJobs.CCRL_PROJECT_TYPE, DeviceJobs.LLVM_PROJECT_TYPE }) {
			// Reference comparison works here because type is the very constant taken from the
			// array; a type string built elsewhere would need equals.
			boolean llvm = type == DeviceJobs.LLVM_PROJECT_TYPE;
			inProject(llvm ? "l13_intp_llvm" : "l13_intp_ccrl", type, (cg, project) -> {
				IConfiguration intp = jobs.configuration(cg, IntpJobs.INTP);
				assertEquals(8, allocatable(intp, "INTC").getChildren().size());
				use(intpn(intp, 3), "rising", "Level1");
				use(intpn(intp, 7), "both", "Level2");
				jobs.devices.generate(cg, project);
				String c = read(project, "r_cg_intp.c");
				// Priority is split over two bits, PPR1n and PPR0n: Level1 gives PPR13 = 0, PPR03
				// = 1, and Level2 gives PPR17 = 1, PPR07 = 0. INTP3 on the rising edge sets only
				// its EGP0 bit, while INTP7 on both edges sets bit 7 in both EGP0 and EGN0.
				has(c, "    PMK0 = 1U;    /* disable INTP0 operation */", "    PIF7 = 0U;    /* clear INTP7 interrupt flag */",
						"    PPR13 = 0U;", "    PPR03 = 1U;", "    PPR17 = 1U;", "    PPR07 = 0U;",
						"    EGN0 = _00_INTP3_EDGE_FALLING_UNSEL | _80_INTP7_EDGE_FALLING_SEL;",
						"    EGP0 = _08_INTP3_EDGE_RISING_SEL | _80_INTP7_EDGE_RISING_SEL;",
						"    /* Set INTP3 pin */", "    PFSEG2 &= 0xEFU;", "    PM3 |= 0x01U;",
						"    /* Set INTP7 pin */", "    PFSEG5 &= 0xFDU;", "    PM1 |= 0x20U;",
						"void R_INTC3_Start(void)", "void R_INTC7_Stop(void)");
				// All eight channels fit in EGP0/EGN0, so no second edge register is written.
				assertFalse(c.contains("EGN1"), c);
				has(read(project, "r_cg_intp.h"), "void R_INTC3_Start(void);");
				String user = read(project, "r_cg_intp_user.c");
				if (llvm) {
					has(user, "void r_intc3_interrupt(void)", "void r_intc7_interrupt(void)");
					has(read(project, "r_cg_vector_table.c"), "    /* 0x000E INTP3 */ r_intc3_interrupt,",
							"    /* 0x004C INTP7 */ r_intc7_interrupt,", "    /* 0x0010 INTP4 */ R_Dummy,");
					has(read(project, "r_cg_hardware_setup.c"), "    R_INTC_Create();");
				} else {
					has(user, "#pragma interrupt r_intc3_interrupt(vect=INTP3)", "static void __near r_intc7_interrupt(void)");
					has(read(project, "r_cg_systeminit.c"), "    R_INTC_Create();");
				}
			});
		}
	}

	// =============================================================================================
	// rules

	/** The page shows the chosen clock in kHz; a main clock above the VDD's limit is disabled. */
	public void outputClockFollowsTheClockGenerator() throws Exception {
		// The option stays disabled until OutputUse is "used". At 24 MHz, fMAIN/2^3 shows 24000 /
		// 8 = 3000 kHz and the undivided FMAIN0 is disabled. After highSpeedOcCombOpt is set to
		// 16, it shows 16000 / 8 = 2000 kHz and FMAIN0 becomes selectable.
		inProject("l13_pclbuz_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource pclbuz0 = options(allocatable(jobs.configuration(cg, PclbuzJobs.PCLBUZ), "PCLBUZ0"));
			IOption clock = pclbuz0.getOption("OutputClock");
			assertFalse(clock.getEnabled());
			select(pclbuz0, "OutputUse", "used");
			assertTrue(clock.getEnabled());
			assertEquals("fMAIN/2^3", clock.getItem("FMAIN3").getName());
			select(pclbuz0, "OutputClock", "FMAIN3");
			assertEquals("3000", actualValue(clock));
			assertFalse(clock.getItem("FMAIN0").getEnabled());
			assertFalse(clock.getItem("FSUB0").getEnabled());
			select(options(jobs.configuration(cg, PeripheralJobs.SYSTEM)), "highSpeedOcCombOpt", "16");
			assertEquals("2000", actualValue(clock));
			assertTrue(clock.getItem("FMAIN0").getEnabled());
		});
	}

	/** Only the channel's own settings follow its check box; EGP0/EGN0 are written while one is used. */
	public void intpnSettingsFollowItsCheckBox() throws Exception {
		inProject("l13_intp_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration intp = jobs.configuration(cg, IntpJobs.INTP);
			Allocatable intc = allocatable(intp, "INTC");
			// INTC has no child beyond INTP7, so getChild returns null.
			assertNull(intc.getChild("INTP8"));
			IAllocatableOptionSource intp5 = intpn(intp, 5);
			assertEquals("INTP5", intp5.getOption("enableINTP").getName());
			// A channel's edge option stays disabled until its enableINTP check box is on; use()
			// sets edge and priority, after which the priority option is enabled.
			assertFalse(intp5.getOption("validedge").getEnabled());
			// The INTPLESS7 tag on INTC is null while no channel is used and "true" once one is.
			// Turning the only used channel off clears it again.
			assertNull(tag(intc, "INTPLESS7"));
			use(intp5, "falling", "Level3");
			assertTrue(intp5.getOption("intpPriority").getEnabled());
			assertEquals("true", tag(intc, "INTPLESS7"));
			assertEquals("_20_INTP5_EDGE_FALLING_SEL", tag(intc.getChild("INTP5"), "FALLING5"));
			select(intp5, "enableINTP", "disable");
			assertNull(tag(intc, "INTPLESS7"));
		});
	}
}
