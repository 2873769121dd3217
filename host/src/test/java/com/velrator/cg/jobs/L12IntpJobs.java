/*
 * Drives the RL78/L12 external and key interrupt settings inside the host. Each job opens a fresh
 * project through L12Jobs and looks up the INTP configuration. It then changes options through the
 * IntpJobs and PeripheralJobs helpers. The job jobs then generate code and search the output files
 * for expected lines. The rules job instead reads option enablement and generator tags after each
 * change. All selects of a job come before generate, because the generated files are read only
 * afterwards.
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
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * Runs inside the host: the external interrupts INTP0-INTP7 (L12INTP) and the key interrupt KR0-KR3
 * (L12KR) of an RL78/L12 (R5F10RLC) project, both generated into r_cg_intc.
 */
public class L12IntpJobs {

	/**
	 * Supplies the configuration lookup and, through its devices field, code generation and
	 * console capture; each instance of this class has its own.
	 */
	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Callback for jobs that need the INTP configuration besides the generator project and
	 * workspace project; it may throw, so assertion failures and I/O errors reach the caller.
	 */
	interface Check {
		void run(ICGProject cg, IProject project, IConfiguration intp) throws Exception;
	}

	/**
	 * Delegates project creation, setup and unloading to L12Jobs. The INTP configuration is looked
	 * up inside the lambda because it needs the ICGProject that L12Jobs has just loaded.
	 */
	private void inProject(String name, String projectType, Check check) throws Exception {
		new L12Jobs().inProject(name, projectType,
				(cg, project) -> check.run(cg, project, jobs.configuration(cg, IntpJobs.INTP)));
	}

	// =============================================================================================
	// jobs

	/** CC-RL: INTP3 on the rising edge, INTP6 on both, KR1 on the rising edge with the key return flags. */
	public void interruptCCRL() throws Exception {
		// INTP3 and INTP6 get different edges and levels so their tags and priority bits can be
		// told apart. Level1 shows as PPR13 = 0 with PPR03 = 1, and Level2 as PPR16 = 1 with PPR06
		// = 0.
		inProject("l12_intp_ccrl", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, intp) -> {
			use(intpn(intp, 3), "rising", "Level1");
			use(intpn(intp, 6), "both", "Level2");
			IAllocatableOptionSource kr = options(allocatable(intp, "KR"));
			select(kr, "kr1", "check");
			select(kr, "interruptflag", "used");
			select(kr, "detectedge", "rising");
			select(kr, "priority", "Level0");
			// The console capture wraps only the generate call; on failure the assertion prints
			// every captured message.
			try (DeviceJobs.Console console = jobs.devices.new Console()) {
				jobs.devices.generate(cg, project);
				assertTrue(console.messages.contains("M0004: File generated: src/r_cg_intc.c"), console.messages.toString());
			}
			String c = read(project, "r_cg_intc.c");
			// The create code also touches unconfigured channels (INTP0 is disabled, INTP7's flag
			// cleared). INTP3, rising only, gives an unselected falling constant in EGN0, while
			// INTP6, on both edges, gives selected constants in both EGN0 and EGP0.
			has(c, "    PMK0 = 1U;    /* disable INTP0 operation */", "    PIF7 = 0U;    /* clear INTP7 interrupt flag */",
					"    PPR13 = 0U;", "    PPR03 = 1U;", "    PPR16 = 1U;", "    PPR06 = 0U;",
					"    EGN0 = _00_INTP3_EDGE_FALLING_UNSEL | _40_INTP6_EDGE_FALLING_SEL;",
					"    EGP0 = _08_INTP3_EDGE_RISING_SEL | _40_INTP6_EDGE_RISING_SEL;",
					"    /* Set INTP3 pin */", "    PFSEG2 &= 0xF7U;", "    PM3 |= 0x01U;",
					"    /* Set INTP6 pin */", "    PFSEG3 &= 0xF7U;", "    PM14 |= 0x01U;",
					"void R_INTC3_Start(void)", "void R_INTC6_Stop(void)",
					"    KRPR1 = 0U;", "    /* Set KR1 pin */", "    PFSEG1 &= 0x7FU;", "    PM7 |= 0x02U;",
					"    KRCTL = _80_KR_FLAG_USED | _01_KR_RISING_EDGE;", "    KRM0 = _02_KR1_SIGNAL_DETECT_ON;");
			// Edge settings for the channels used are expected only in EGP0/EGN0, so any EGN1 text
			// fails the job and prints the whole file.
			assertFalse(c.contains("EGN1"), c);
			has(read(project, "r_cg_intc.h"), "void R_INTC3_Start(void);", "void R_KEY_Start(void);",
					"#define _80_KR_FLAG_USED                    (0x80U) /* INTKR with the key return flags (KRF) */");
			has(read(project, "r_cg_intc_user.c"), "#pragma interrupt r_intc3_interrupt(vect=INTP3)",
					"#pragma interrupt r_key_interrupt(vect=INTKR)", "static void __near r_intc6_interrupt(void)");
			// The INTP channels and the key interrupt each get their own create call in the system
			// init.
			has(read(project, "r_systeminit.c"), "    R_INTC_Create();", "    R_KEY_Create();");
		});
	}

	/** LLVM: the INTP7 and INTKR handlers in the L12 vector table. */
	public void interruptLLVM() throws Exception {
		inProject("l12_intp_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, intp) -> {
			use(intpn(intp, 7), "falling", "Level3");
			// Checking KR0 alone, with the other KR options at their defaults, is enough for the
			// INTKR handler to be generated.
			select(options(allocatable(intp, "KR")), "kr0", "check");
			jobs.devices.generate(cg, project);
			has(read(project, "r_cg_intc_user.c"), "#include \"r_cg_interrupt_handlers.h\"", "void r_intc7_interrupt(void)",
					"void r_key_interrupt(void)");
			has(read(project, "r_cg_vector_table.c"), "    /* 0x004C INTP7 */ r_intc7_interrupt,",
					"    /* 0x003A INTKR */ r_key_interrupt,", "    /* 0x0010 INTP4 */ R_Dummy,");
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_intc7_interrupt(void) __attribute__ ((interrupt));",
					"void r_key_interrupt(void) __attribute__ ((interrupt));");
			has(read(project, "r_hardware_setup.c"), "    R_INTC_Create();", "    R_KEY_Create();");
		});
	}

	// =============================================================================================
	// rules

	/**
	 * The 64-pin L12 has INTP0-INTP7 and KR0-KR3, whose key return flag and detection edge are
	 * settings; an INTPn's edge is enabled by its check box and gives the EGP0/EGN0 tags.
	 */
	public void channelsAndKeyInputsOfThePackage() throws Exception {
		// No code is generated here; each assertion reads the state left by the selects before it,
		// so their order matters.
		inProject("l12_intp_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, intp) -> {
			Allocatable intc = allocatable(intp, "INTC");
			// Eight INTC children, one for each of INTP0-INTP7.
			assertEquals(8, intc.getChildren().size());
			IAllocatableOptionSource kr = options(allocatable(intp, "KR"));
			assertTrue(kr.getOption("kr3").getEnabled());
			// A null kr4 option bounds the key inputs at KR0-KR3.
			assertNull(kr.getOption("kr4"));
			assertTrue(kr.getOption("interruptflag").getEnabled());
			assertTrue(kr.getOption("detectedge").getEnabled());
			// KR starts unused, and checking a single key input (kr2) is enough to put it in use.
			assertFalse(allocatable(intp, "KR").getInuse());
			select(kr, "kr2", "check");
			assertTrue(allocatable(intp, "KR").getInuse());
			IAllocatableOptionSource intp5 = intpn(intp, 5);
			// The valid edge option stays disabled until the channel itself is used.
			assertFalse(intp5.getOption("validedge").getEnabled());
			use(intp5, "rising", "Level0");
			assertTrue(intp5.getOption("validedge").getEnabled());
			// INTPLESS7 reads "true" while INTP5 is used; disabling INTP5, the only used channel,
			// removes the tag (null, not "false").
			assertEquals("true", tag(intc, "INTPLESS7"));
			// The per-channel RISING5 tag holds the same constant that the edge register line
			// uses.
			assertEquals("_20_INTP5_EDGE_RISING_SEL", tag(intc.getChild("INTP5"), "RISING5"));
			select(intp5, "enableINTP", "disable");
			assertNull(tag(intc, "INTPLESS7"));
		});
	}
}
