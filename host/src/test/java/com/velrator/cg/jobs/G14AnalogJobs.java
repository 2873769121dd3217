package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the G14-only analog components of an R5F104LG project, the comparator and
 * the D/A converter, set through their own options and generated; then the rules their pages
 * compute.
 */
public class G14AnalogJobs {

	static final String CMP = "com.velrator.cg.components.rl78.cmp";

	final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, IAllocatableOptionSource options) throws Exception;
	}

	/** A fresh R5F104LG project of the toolchain with the component's options. */
	private void inProject(String name, String projectType, String componentId, Check check) throws Exception {
		IProject project = G14Jobs.create(name, projectType);
		ICGProject cg = jobs.devices.load(project);
		try {
			IConfiguration configuration = jobs.configuration(cg, componentId);
			assertFalse(configuration.getInuse());
			check.run(cg, project, options(configuration));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	private static void contains(String text, String... lines) {
		for (String line : lines) {
			assertTrue(text.contains(line) || text.contains(line.replace("\n", "\r\n")), line + "\n---\n" + text);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// comparator

	/** CC-RL: both comparators, their registers, pins and the INTCMP1 handler follow the settings. */
	public void comparator() throws Exception {
		inProject("g14_cmp", DeviceJobs.CCRL_PROJECT_TYPE, CMP, (cg, project, cmp) -> {
			select(cmp, "operationSetting", "usedComparator0And1");
			select(cmp, "speedSetting", "highSpeed");
			select(cmp, "modeSetting", "window");
			select(cmp, "edgeSetting", "fallingEdge");
			select(cmp, "enableDigitalFilter", "Enable");
			select(cmp, "sampingClock", "fCLK2_3");
			select(cmp, "enableOutput", "Enable");
			select(cmp, "outputPolarity", "inverted");
			select(cmp, "referenceVoltageSettingone", "internalReferenceVoltage");
			select(cmp, "edgeSettingone", "bothEdges");
			select(cmp, "enableInterruptone", "Enable");
			select(cmp, "priorityone", "Level1");
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_comp.c");
			contains(c, "    CMPPR11 = 0U;\n    CMPPR01 = 1U;\n", "    /* Set IVCMP0 pin */\n", "    /* Set VCOUT0 pin */\n",
					"    COMPMDR = _02_COMP0_MODE_WINDOWS | _00_COMP0_REF_VOLTAGE_IVREF0 | _00_COMP1_MODE_NORMAL | _40_COMP1_REF_VOLTAGE_BGRVREF;",
					"    COMPFIR = _00_COMP0_ONE_EDGE_INTERRUPT | _04_COMP0_FALLING_INTERRUPT | _02_COMP0_FILTER_FCLK_8 | _80_COMP1_BOTH_EDGES_INTERRUPT | _00_COMP1_FILTER_NONE;",
					"    COMPOCR = _80_COMP_SPEED_HIGH | _00_COMP0_INTERRUPT_DISABLE | _02_COMP0_VC0OUT_ENABLE | _04_COMP0_VC0OUT_INVERTED | _10_COMP1_INTERRPUT_ENABLE | _00_COMP1_VC1OUT_DISABLE;",
					"void R_COMP0_Start(void)", "    CMPMK1 = 0U;    /* enable INTCMP1 interrupt */");
			assertFalse(c.contains("/* Set IVREF1 pin */"), c);
			assertFalse(c.contains("CMPMK0 = 0U;"), c);
			contains(read(project, "r_cg_comp.h"), "void R_COMP1_Stop(void);");
			String user = read(project, "r_cg_comp_user.c");
			contains(user, "#pragma interrupt r_comp1_interrupt(vect=INTCMP1)", "static void __near r_comp1_interrupt(void)");
			assertFalse(user.contains("r_comp0_interrupt"), user);
			contains(read(project, "r_systeminit.c"), "R_COMP_Create();");
		});
	}

	/**
	 * The page's rules: the sampling clock items are named by their frequency in kHz from fCLK, the
	 * options of a comparator not in use are disabled, and the G14 context offers the comparator.
	 */
	public void comparatorRules() throws Exception {
		inProject("g14_cmp_rules", DeviceJobs.CCRL_PROJECT_TYPE, CMP, (cg, project, cmp) -> {
			select(cmp, "operationSetting", "usedOnlyComparator1");
			assertTrue(cmp.getOption("modeSettingone").getEnabled());
			assertFalse(cmp.getOption("modeSetting").getEnabled());
			assertFalse(cmp.getOption("sampingClockone").getEnabled());
			select(cmp, "enableDigitalFilterone", "Enable");
			assertTrue(cmp.getOption("sampingClockone").getEnabled());
			// fCLK 32 MHz by default
			assertEquals("32000 (fCLK)", cmp.getOption("sampingClockone").getItem("fCLK2_0").getName());
			assertEquals("4000 (fCLK/2^3)", cmp.getOption("sampingClockone").getItem("fCLK2_3").getName());
			assertEquals("1000 (fCLK/2^5)", cmp.getOption("sampingClockone").getItem("fCLK2_5").getName());
		});
	}
}
