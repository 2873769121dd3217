/*
 * Sets up a CC-RL project for the L13 device for each job and exercises the comparator component.
 * One job sets comparator options and checks the generated r_cg_comp files. The others check how
 * the options and their issues react to the clock and operating-voltage settings of the system
 * configuration. inProject runs the setup, load, check and unload sequence, and issue reads an
 * option item's current issue through its issue checker adapter.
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
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWTError;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/**
 * Runs inside the host: the RL78/L13-only components of an R5F10WLG project, the comparator
 * (r_cg_comp) and the 8-bit interval timer TMKB (r_cg_kb20).
 */
public class L13RestJobs {

	/**
	 * Component id passed to configuration(cg, id) to find the comparator.
	 */
	static final String CMP = "com.velrator.cg.components.rl78.cmp";

	private final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/** The CC-RL project as the new-project wizard's code-assist tool sets it up for the L13 device. */
	private void inProject(String name, Check check) throws Exception {
		IProject project = DeviceJobs.newProject(name);
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		// The project type is looked up once and used for both the support check and the setup
		// runner.
		ICodeAssistProjectType type = DeviceJobs.projectType(DeviceJobs.CCRL_PROJECT_TYPE);
		IStatus status = setting.isSupported(type, L13Jobs.DEVICE, attributes);
		assertTrue(status.isOK(), status.getMessage());
		try {
			setting.createSetupRunner(project, type, L13Jobs.DEVICE, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		ICGProject cg = jobs.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			// Unloading in finally keeps a failed check from leaving the project loaded.
			CGProjectManager.unloadProject(project);
		}
	}

	private static IIssue issue(IAllocatableOptionSource options, String optionId, String itemId) {
		// A null result means the item currently has no issue. The jobs only test for null or
		// non-null rather than inspecting the issue.
		return options.getOption(optionId).getItem(itemId).getAdapter(IItemIssueChecker.class).getIssue();
	}

	// =============================================================================================
	// jobs

	/** Comparators 0 and 1: window mode on BGRVREF, filtered falling edge with interrupt, inverted VCOUT1. */
	public void comparator() throws Exception {
		inProject("l13_cmp", (cg, project) -> {
			IConfiguration cmp = jobs.configuration(cg, CMP);
			// The comparator starts unused; the selections below mark it in use, as the later
			// assertion checks.
			assertFalse(cmp.getInuse());
			IAllocatableOptionSource options = options(cmp);
			select(options, "operationSetting", "usedComparator0And1");
			select(options, "speedSetting", "highSpeed");
			select(options, "modeSetting", "window");
			select(options, "referenceVoltageSetting", "internalReferenceVoltage");
			select(options, "edgeSetting", "fallingEdge");
			select(options, "enableDigitalFilter", "Enable");
			select(options, "sampingClock", "fCLK2_3");
			select(options, "enableInterrupt", "Enable");
			select(options, "priority", "Level1");
			select(options, "enableOutputone", "Enable");
			select(options, "outputPolarityone", "inverted");
			assertTrue(cmp.getInuse());
			jobs.devices.generate(cg, project);
			// Level1 priority sets CMPPR10 = 0 and CMPPR00 = 1. Only comparator 0 takes window
			// mode and BGRVREF, so comparator 1 keeps its zero-valued normal mode and IVREF1. The
			// fCLK2_3 sampling clock appears as the fCLK/8 filter. COMPOCR combines high speed,
			// comparator 0's interrupt and comparator 1's enabled, inverted VCOUT1.
			has(read(project, "r_cg_comp.c"), "    CMPEN = 1U;    /* enables input clock supply */",
					"    CMPPR10 = 0U;", "    CMPPR00 = 1U;",
					"    COMPMDR = _02_COMP0_MODE_WINDOWS | _04_COMP0_REF_VOLTAGE_BGRVREF | _00_COMP1_MODE_NORMAL | _00_COMP1_REF_VOLTAGE_IVREF1;",
					"    COMPFIR = _02_COMP0_FILTER_FCLK_8 | _04_COMP0_FALLING_INTERRUPT | _00_COMP0_ONE_EDGE_INTERRUPT"
							+ " | _00_COMP1_RISING_INTERRUPT | _00_COMP0_ONE_EDGE_INTERRUPT;",
					"    COMPOCR = _80_COMP_SPEED_HIGH | _01_COMP0_INTERRPUT_ENABLE | _00_COMP0_VC0OUT_NORMAL | _20_COMP1_VC1OUT_ENABLE | _40_COMP1_VC1OUT_INVERTED;",
					"void R_COMP0_Start(void)", "void R_COMP1_Stop(void)");
			has(read(project, "r_cg_comp.h"), "void R_COMP0_Start(void);", "void R_COMP1_Start(void);");
			String user = read(project, "r_cg_comp_user.c");
			has(user, "#pragma interrupt r_comp0_interrupt(vect=INTCMP0)", "static void __near r_comp0_interrupt(void)");
			// Only comparator 0 has its interrupt enabled, so the user file has no INTCMP1
			// handler.
			assertFalse(user.contains("INTCMP1"), user);
			has(read(project, "r_cg_systeminit.c"), "    R_COMP_Create();");
		});
	}

	// =============================================================================================
	// rules

	/** The sampling clock text is fCLK divided as chosen; only the chosen comparator's options are enabled. */
	public void comparatorSamplingClock() throws Exception {
		inProject("l13_cmpclock", (cg, project) -> {
			Allocatable cmp = allocatable(jobs.configuration(cg, CMP));
			IAllocatableOptionSource options = options(cmp);
			// With only comparator 1 used, comparator 0's modeSetting is disabled. The options
			// ending in "one" belong to comparator 1.
			select(options, "operationSetting", "usedOnlyComparator1");
			assertFalse(options.getOption("modeSetting").getEnabled());
			assertTrue(options.getOption("modeSettingone").getEnabled());
			select(options, "enableDigitalFilterone", "Enable");
			// With the filter on and the default sampling clock, the text shows fCLK itself, 24000
			// kHz.
			assertEquals("24000", options.getOption("sampingClockTextOne").getItem("sampingClockTextOne").getInput());
			select(options, "sampingClockone", "fCLK2_5");
			// fCLK2_5 divides by 2^5: 24000 / 32 = 750 kHz, tagged for generation as the fCLK/32
			// filter.
			assertEquals("750", options.getOption("sampingClockTextOne").getItem("sampingClockTextOne").getInput());
			assertEquals("_30_COMP1_FILTER_FCLK_32", tag(cmp, "FILTERCLOCK1"));
			select(L13Jobs.system(jobs, cg), "highSpeedOcCombOpt", "16");
			// The text follows the clock generator: 16000 / 32 = 500 kHz.
			assertEquals("500", options.getOption("sampingClockTextOne").getItem("sampingClockTextOne").getInput());
			select(options, "edgeSettingone", "bothEdges");
			// Choosing both edges changes the edge tag comparator 1 hands to code generation.
			assertEquals("_80_COMP1_BOTH_EDGES_INTERRUPT", tag(cmp, "EDGECONDITION1"));
		});
	}

	/** BGRVREF as reference at a minimum VDD of 1.8 V is an error unless the comparator is in window mode. */
	public void comparatorReferenceVoltage() throws Exception {
		inProject("l13_cmpref", (cg, project) -> {
			IAllocatableOptionSource options = options(jobs.configuration(cg, CMP));
			select(options, "operationSetting", "usedOnlyComparator0");
			select(options, "referenceVoltageSetting", "internalReferenceVoltage");
			// There is no issue at first. Switching the system's operating mode to
			// operModeBtn18Opt raises one, and window mode on comparator 0 clears it again.
			assertNull(issue(options, "referenceVoltageSetting", "internalReferenceVoltage"));
			select(L13Jobs.system(jobs, cg), "operModeSetting", "operModeBtn18Opt");
			assertNotNull(issue(options, "referenceVoltageSetting", "internalReferenceVoltage"));
			select(options, "modeSetting", "window");
			assertNull(issue(options, "referenceVoltageSetting", "internalReferenceVoltage"));
		});
	}
}
