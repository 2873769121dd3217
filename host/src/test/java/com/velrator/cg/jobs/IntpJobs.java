package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the interrupt component of an RL78/G13 (R5F100LE) project, the external
 * interrupts INTP0-INTP11 (INTC with one INTPn per channel) and the key interrupt KR0-KR7, both
 * generated into r_cg_intc.
 */
public class IntpJobs {

	static final String INTP = "com.velrator.cg.components.rl78.intp";

	private final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, IConfiguration intp) throws Exception;
	}

	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = DeviceJobs.createWithPGSetting(name, projectType);
		ICGProject cg = jobs.devices.load(project);
		try {
			check.run(cg, project, jobs.configuration(cg, INTP));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	static IAllocatableOptionSource intpn(IConfiguration intp, int channel) {
		Allocatable intpn = PeripheralJobs.allocatable(intp, "INTC").getChild("INTP" + channel);
		assertNotNull(intpn, "INTP" + channel);
		return options(intpn);
	}

	/** The value of the effective tag of the key, or null. */
	static String tag(Allocatable allocatable, String key) {
		String value = null;
		for (ITagBinding binding : allocatable.getAdapter(IAllocatableTagSource.class).getBindings()) {
			if (key.equals(binding.getKey()) && binding.getEffective()) {
				value = binding.getValue();
			}
		}
		return value;
	}

	static void use(IAllocatableOptionSource intpn, String edge, String priority) {
		select(intpn, "enableINTP", "enable");
		select(intpn, "validedge", edge);
		select(intpn, "intpPriority", priority);
	}

	static void has(String text, String... lines) {
		for (String line : lines) {
			assertTrue(text.contains(line + "\n") || text.contains(line + "\r\n"), line + " in\n" + text);
		}
	}

	// =============================================================================================
	// jobs

	/** CC-RL: two used INTPn (one in EGN0/EGP0, one in EGN1/EGP1) and one key input. */
	public void interruptCCRL() throws Exception {
		inProject("intp_ccrl", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, intp) -> {
			assertEquals(12, PeripheralJobs.allocatable(intp, "INTC").getChildren().size());
			use(intpn(intp, 3), "rising", "Level1");
			use(intpn(intp, 9), "both", "Level2");
			IAllocatableOptionSource kr = options(PeripheralJobs.allocatable(intp, "KR"));
			select(kr, "kr2", "check");
			select(kr, "priority", "Level0");
			try (DeviceJobs.Console console = jobs.devices.new Console()) {
				jobs.devices.generate(cg, project);
				assertTrue(console.messages.contains("M0004: File generated: src/r_cg_intc.c"), console.messages.toString());
			}

			String c = read(project, "r_cg_intc.c");
			has(c, "    PMK0 = 1U;    /* disable INTP0 operation */", "    PIF11 = 0U;    /* clear INTP11 interrupt flag */",
					"    PPR13 = 0U;", "    PPR03 = 1U;", "    PPR19 = 1U;", "    PPR09 = 0U;",
					"    EGN0 = _00_INTP3_EDGE_FALLING_UNSEL;", "    EGP0 = _08_INTP3_EDGE_RISING_SEL;",
					"    EGN1 = _02_INTP9_EDGE_FALLING_SEL;", "    EGP1 = _02_INTP9_EDGE_RISING_SEL;",
					"    /* Set INTP3 pin */", "    PM3 |= 0x01U;", "    /* Set INTP9 pin */", "    PM7 |= 0x20U;",
					"void R_INTC3_Start(void)", "void R_INTC9_Stop(void)",
					"    KRPR1 = 0U;", "    KRPR0 = 0U;", "    /* Set KR2 pin */", "    PM7 |= 0x04U;",
					"    KRM = _04_KR2_SIGNAL_DETECT_ON;");
			assertFalse(c.contains("R_INTC4_Start"), c);
			String h = read(project, "r_cg_intc.h");
			has(h, "void R_INTC3_Start(void);", "void R_KEY_Create(void);",
					"#define _08_INTP3_EDGE_RISING_SEL           (0x08U) /* rising edge selected for INTP3 pin */");
			String user = read(project, "r_cg_intc_user.c");
			has(user, "#pragma interrupt r_intc3_interrupt(vect=INTP3)", "#pragma interrupt r_key_interrupt(vect=INTKR)",
					"static void __near r_intc9_interrupt(void)",
					"    /* Start user code. Do not edit comment generated here */");
			String init = read(project, "r_systeminit.c");
			has(init, "    R_INTC_Create();", "    R_KEY_Create();");

			// saved and reopened, the channel and the key input keep their settings
			CGProjectManager.saveProject(cg);
			CGProjectManager.unloadProject(project);
			IConfiguration again = jobs.configuration(jobs.devices.load(project), INTP);
			assertEquals("rising", PeripheralJobs.selection(intpn(again, 3), "validedge"));
			assertEquals("check", PeripheralJobs.selection(options(PeripheralJobs.allocatable(again, "KR")), "kr2"));
			assertEquals("disable", PeripheralJobs.selection(intpn(again, 4), "enableINTP"));
		});
	}

	/** LLVM: the handler is a plain function the vector table names. */
	public void interruptLLVM() throws Exception {
		inProject("intp_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, intp) -> {
			use(intpn(intp, 3), "falling", "Level3");
			jobs.devices.generate(cg, project);
			String user = read(project, "r_cg_intc_user.c");
			has(user, "#include \"r_cg_interrupt_handlers.h\"", "void r_intc3_interrupt(void)");
			assertFalse(user.contains("#pragma"), user);
			assertFalse(user.contains("r_key_interrupt"), user);
			has(read(project, "r_cg_vector_table.c"), "    /* 0x000E INTP3 */ r_intc3_interrupt,",
					"    /* 0x003A INTKR */ R_Dummy,");
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_intc3_interrupt(void) __attribute__ ((interrupt));");
			has(read(project, "r_hardware_setup.c"), "    R_INTC_Create();");
		});
	}

	// =============================================================================================
	// rules

	/** The valid edge and priority of an INTPn are set only while it is used. */
	public void intpnSettingsFollowItsCheckBox() throws Exception {
		inProject("intp_enable", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, intp) -> {
			Allocatable intp5 = PeripheralJobs.allocatable(intp, "INTC").getChild("INTP5");
			IAllocatableOptionSource options = options(intp5);
			assertEquals("INTP5", options.getOption("enableINTP").getName());
			assertFalse(intp5.getInuse());
			assertFalse(options.getOption("validedge").getEnabled());
			assertFalse(options.getOption("intpPriority").getEnabled());
			select(options, "enableINTP", "enable");
			assertTrue(intp5.getInuse());
			assertTrue(options.getOption("validedge").getEnabled());
			assertTrue(options.getOption("intpPriority").getEnabled());
			assertEquals("5", tag(intp5, "INTPUSE"));
			select(options, "enableINTP", "disable");
			assertNull(tag(intp5, "INTPUSE"));
		});
	}

	/** EGP0/EGN0 are written for a used INTP0-7, EGP1/EGN1 for a used INTP8-11, each bit by its channel. */
	public void edgeRegistersFollowTheChannels() throws Exception {
		inProject("intp_edges", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, intp) -> {
			Allocatable intc = PeripheralJobs.allocatable(intp, "INTC");
			assertNull(tag(intc, "INTPLESS7"));
			assertNull(tag(intc, "INTPMORE7"));
			IAllocatableOptionSource intp10 = intpn(intp, 10);
			use(intp10, "rising", "Level3");
			assertNull(tag(intc, "INTPLESS7"));
			assertEquals("true", tag(intc, "INTPMORE7"));
			Allocatable channel10 = intc.getChild("INTP10");
			assertEquals("_04_INTP10_EDGE_RISING_SEL", tag(channel10, "RISING10"));
			assertEquals("_00_INTP10_EDGE_FALLING_UNSEL", tag(channel10, "FALLING10"));
			select(intp10, "validedge", "both");
			assertEquals("_04_INTP10_EDGE_FALLING_SEL", tag(channel10, "FALLING10"));
			use(intpn(intp, 7), "falling", "Level3");
			assertEquals("true", tag(intc, "INTPLESS7"));
			assertEquals("_80_INTP7_EDGE_FALLING_SEL", tag(intc.getChild("INTP7"), "FALLING7"));
			select(intp10, "enableINTP", "disable");
			assertNull(tag(intc, "INTPMORE7"));
		});
	}

	/** The 64-pin G13 has KR0-KR7; the key interrupt is used while one of them is checked. */
	public void keyInterruptInputs() throws Exception {
		inProject("intp_key", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, intp) -> {
			Allocatable key = PeripheralJobs.allocatable(intp, "KR");
			IAllocatableOptionSource kr = options(key);
			for (String masked : new String[] { "kr8", "kr9", "interruptflag", "detectedge" }) {
				assertNull(kr.getOption(masked), masked);
			}
			assertNotNull(kr.getOption("kr7"));
			assertFalse(key.getInuse());
			assertTrue(intp.getInuse(), "R_INTC_Create masks every INTPn");
			select(kr, "kr7", "check");
			assertTrue(key.getInuse());
			assertEquals("_80_KR7_SIGNAL_DETECT_ON", tag(key, "KRM7"));
			select(kr, "kr7", "uncheck");
			assertFalse(key.getInuse());
		});
	}
}
