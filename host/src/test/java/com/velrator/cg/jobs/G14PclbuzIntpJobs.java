/*
 * Sets the clock/buzzer output and the external and key interrupts of a new R5F104LG project, then
 * checks the generated files or the page rules. inProject creates and loads the project, runs the
 * job and always unloads it. Interrupt pins are set through IntpJobs helpers (intpn, use, tag,
 * has). The rule jobs read item names, enabled states and tags straight from the allocatables, and
 * show how they change after other selections.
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

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the clock output/buzzer output controller (G14PCLBUZ) and the interrupt
 * component (G14INTP with its INTPn, G14KR) of an RL78/G14 (R5F104LG) project.
 */
public class G14PclbuzIntpJobs {

	/**
	 * Supplies device loading, generation and configuration lookup for every job in this class.
	 */
	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * The job body; it takes no configuration, so each job looks up its own.
	 */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/**
	 * Unloading happens in finally, so a failed job does not leave its project loaded.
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

	// =============================================================================================
	// jobs

	/** CC-RL: PCLBUZ1 outputs fMAIN/2^2 on P141. */
	public void clockOutput() throws Exception {
		inProject("g14_pclbuz", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration pclbuz = jobs.configuration(cg, PclbuzJobs.PCLBUZ);
			// Precondition: the component starts unused, so the only generated channel is the one
			// this job turns on.
			assertFalse(pclbuz.getInuse());
			IAllocatableOptionSource pclbuz1 = options(allocatable(pclbuz, "PCLBUZ1"));
			select(pclbuz1, "OutputUse", "used");
			select(pclbuz1, "OutputClock", "FMAIN2");
			// The console is an inner object of the shared device helper; it collects the messages
			// written during generation and is closed after the block.
			try (DeviceJobs.Console console = jobs.devices.new Console()) {
				jobs.devices.generate(cg, project);
				assertTrue(console.messages.contains("M0004: File generated: src/r_cg_pclbuz.c"), console.messages.toString());
			}
			String c = read(project, "r_cg_pclbuz.c");
			// P141 is bit 1 of port 14: 0xFD clears that bit in both P14 and PM14, making the pin
			// a low output.
			has(c, "void R_PCLBUZ1_Create(void)", "    CKS1 = _02_PCLBUZ_OUTCLK_fMAIN2;", "    /* Set PCLBUZ1 pin */",
					"    P14 &= 0xFDU;", "    PM14 &= 0xFDU;");
			// Channel 0 was never used, so it gets no create function.
			assertFalse(c.contains("R_PCLBUZ0_Create"), c);
			has(read(project, "r_cg_pclbuz.h"), "void R_PCLBUZ1_Start(void);");
			has(read(project, "r_systeminit.c"), "    R_PCLBUZ1_Create();");
		});
	}

	/** CC-RL: INTP9 on both edges, KR2, into r_cg_intc with their pins. */
	public void interruptCCRL() throws Exception {
		inProject("g14_intp", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration intp = jobs.configuration(cg, IntpJobs.INTP);
			// The INTC allocatable of this device has 12 children.
			assertEquals(12, allocatable(intp, "INTC").getChildren().size());
			// "both" sets INTP9's bit in both EGN1 and EGP1. Level2 (binary 10) gives PPR19 = 1
			// and PPR09 = 0.
			use(intpn(intp, 9), "both", "Level2");
			IAllocatableOptionSource kr = options(allocatable(intp, "KR"));
			// KR2 maps to PM7 bit 0x04 and to _04_KR2_SIGNAL_DETECT_ON in KRM.
			select(kr, "kr2", "check");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_intc.c");
			has(c, "    PMK11 = 1U;    /* disable INTP11 operation */", "    PPR19 = 1U;", "    PPR09 = 0U;",
					"    EGN1 = _02_INTP9_EDGE_FALLING_SEL;", "    EGP1 = _02_INTP9_EDGE_RISING_SEL;",
					"    /* Set INTP9 pin */", "    PM7 |= 0x20U;", "void R_INTC9_Start(void)",
					"    /* Set KR2 pin */", "    PM7 |= 0x04U;", "    KRM = _04_KR2_SIGNAL_DETECT_ON;");
			has(read(project, "r_cg_intc_user.c"), "#pragma interrupt r_intc9_interrupt(vect=INTP9)",
					"#pragma interrupt r_key_interrupt(vect=INTKR)");
			has(read(project, "r_systeminit.c"), "    R_INTC_Create();", "    R_KEY_Create();");
		});
	}

	/** LLVM: the INTP3 handler in the vector table of the G14. */
	public void interruptLLVM() throws Exception {
		inProject("g14_intp_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			use(intpn(jobs.configuration(cg, IntpJobs.INTP), 3), "falling", "Level3");
			jobs.devices.generate(cg, project);
			has(read(project, "r_cg_intc_user.c"), "void r_intc3_interrupt(void)");
			// The key interrupt is unused, so its vector stays R_Dummy.
			has(read(project, "r_cg_vector_table.c"), "    /* 0x000E INTP3 */ r_intc3_interrupt,",
					"    /* 0x003A INTKR */ R_Dummy,");
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_intc3_interrupt(void) __attribute__ ((interrupt));");
		});
	}

	// =============================================================================================
	// rules

	/** The output clocks follow the G14 clock generator; a clock above the VDD's limit is disabled. */
	public void outputClocksFollowTheClockGenerator() throws Exception {
		inProject("g14_pclbuz_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource pclbuz0 = options(allocatable(jobs.configuration(cg, PclbuzJobs.PCLBUZ), "PCLBUZ0"));
			select(pclbuz0, "OutputUse", "used");
			// The option is fetched once; the later name and enabled checks read this same object
			// after the system clock changes.
			IOption clock = pclbuz0.getOption("OutputClock");
			// The default 32 MHz fMAIN gives 32000 / 2^2 = 8000 kHz. After the HOCO is set to 16
			// MHz this becomes 4000.
			assertEquals("8000(fMAIN/2^2)", clock.getItem("FMAIN2").getName());
			assertTrue(clock.getItem("FMAIN2").getEnabled());
			assertFalse(clock.getItem("FMAIN0").getEnabled());
			assertFalse(clock.getItem("FSUB0").getEnabled());
			select(options(jobs.configuration(cg, PeripheralJobs.SYSTEM)), "highSpeedOcCombOpt", "16");
			assertEquals("4000(fMAIN/2^2)", clock.getItem("FMAIN2").getName());
			// At 16 MHz the page reports a VDD minimum of 4.0, and FMAIN0, disabled at 32 MHz,
			// becomes enabled.
			assertEquals(4.0, pclbuz0.getInputSocket("VDD_MIN").getValue());
			assertTrue(clock.getItem("FMAIN0").getEnabled());
		});
	}

	/** The 64-pin G14 has KR0-KR7; EGP1/EGN1 are written only while one of INTP8-11 is used. */
	public void keyInputsAndEdgeRegisters() throws Exception {
		inProject("g14_intp_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration intp = jobs.configuration(cg, IntpJobs.INTP);
			IAllocatableOptionSource kr = options(allocatable(intp, "KR"));
			// The 64-pin part has no kr8 and no detectedge option.
			assertNull(kr.getOption("kr8"));
			assertNull(kr.getOption("detectedge"));
			assertTrue(kr.getOption("kr7").getEnabled());
			Allocatable intc = allocatable(intp, "INTC");
			IAllocatableOptionSource intp11 = intpn(intp, 11);
			// The edge option stays disabled until the INTP is used.
			assertFalse(intp11.getOption("validedge").getEnabled());
			use(intp11, "rising", "Level0");
			// Using INTP11 sets the INTPMORE7 tag and leaves INTPLESS7 unset. Disabling INTP11
			// again removes INTPMORE7.
			assertEquals("true", tag(intc, "INTPMORE7"));
			assertNull(tag(intc, "INTPLESS7"));
			// The INTP11 child's RISING11 tag holds the macro name written for a rising edge.
			assertEquals("_08_INTP11_EDGE_RISING_SEL", tag(intc.getChild("INTP11"), "RISING11"));
			select(intp11, "enableINTP", "disable");
			assertNull(tag(intc, "INTPMORE7"));
		});
	}
}
