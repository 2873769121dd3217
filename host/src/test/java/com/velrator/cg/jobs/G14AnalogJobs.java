/*
 * Sets the comparator and D/A converter components of a new R5F104LG project through their option
 * sources, then checks either the generated C files or the rules the options compute. Each public
 * job passes a lambda to inProject. inProject creates and loads a project, finds the component's
 * configuration, asserts that it is not yet in use, runs the lambda, and unloads the project even
 * when an assertion fails. The output jobs make every selection before the single generate call,
 * so the checked text reflects the whole setting. The rule jobs read enabled states, item names
 * and issues without generating.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the G14-only analog components of an R5F104LG project, the comparator and
 * the D/A converter, set through their own options and generated; then the rules their pages
 * compute.
 */
public class G14AnalogJobs {

	/**
	 * Component id of the comparator, passed to inProject to look up its configuration.
	 */
	static final String CMP = "com.velrator.cg.components.rl78.cmp";
	/**
	 * Component id of the D/A converter; its channels are the allocatables "DA0" and "DA1" under
	 * this configuration.
	 */
	static final String DA = "com.velrator.cg.components.rl78.da";

	/**
	 * Supplies device loading, generation and configuration lookup for every job in this class.
	 */
	final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Body of a job, run while its project is loaded; if it throws, the project is still unloaded.
	 */
	interface Check {
		void run(ICGProject cg, IProject project, IConfiguration configuration) throws Exception;
	}

	/** A fresh R5F104LG project of the toolchain with the component not yet in use. */
	private void inProject(String name, String projectType, String componentId, Check check) throws Exception {
		// Each job gets a separate project, named by the first argument.
		IProject project = G14Jobs.create(name, projectType);
		ICGProject cg = jobs.devices.load(project);
		try {
			IConfiguration configuration = jobs.configuration(cg, componentId);
			// Precondition of every job: the component is unused, so in-use state and generated
			// content come only from the job's own selections.
			assertFalse(configuration.getInuse());
			check.run(cg, project, configuration);
		} finally {
			// Unloading in finally keeps a failed job from leaving its project loaded.
			CGProjectManager.unloadProject(project);
		}
	}

	/**
	 * Asserts that each expected line occurs in the text; on failure the message shows the missing
	 * line, a separator and the whole text.
	 */
	private static void contains(String text, String... lines) {
		for (String line : lines) {
			// A line containing "\n" is also searched with each "\n" turned into "\r\n", so
			// multi-line expectations match text with either line ending.
			assertTrue(text.contains(line) || text.contains(line.replace("\n", "\r\n")), line + "\n---\n" + text);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// comparator

	/** CC-RL: both comparators, their registers, pins and the INTCMP1 handler follow the settings. */
	public void comparator() throws Exception {
		inProject("g14_cmp", DeviceJobs.CCRL_PROJECT_TYPE, CMP, (cg, project, configuration) -> {
			IAllocatableOptionSource cmp = options(configuration);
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
			// The expected register lines follow the selections: "window" gives
			// _02_COMP0_MODE_WINDOWS, "fCLK2_3" gives _02_COMP0_FILTER_FCLK_8 (2^3 = 8), and
			// Level1 (binary 01) gives CMPPR11 = 0 and CMPPR01 = 1. Comparator 1's filter was
			// never enabled, so it gets _00_COMP1_FILTER_NONE.
			contains(c, "    CMPPR11 = 0U;\n    CMPPR01 = 1U;\n", "    /* Set IVCMP0 pin */\n", "    /* Set VCOUT0 pin */\n",
					"    COMPMDR = _02_COMP0_MODE_WINDOWS | _00_COMP0_REF_VOLTAGE_IVREF0 | _00_COMP1_MODE_NORMAL | _40_COMP1_REF_VOLTAGE_BGRVREF;",
					"    COMPFIR = _00_COMP0_ONE_EDGE_INTERRUPT | _04_COMP0_FALLING_INTERRUPT | _02_COMP0_FILTER_FCLK_8 | _80_COMP1_BOTH_EDGES_INTERRUPT | _00_COMP1_FILTER_NONE;",
					"    COMPOCR = _80_COMP_SPEED_HIGH | _00_COMP0_INTERRUPT_DISABLE | _02_COMP0_VC0OUT_ENABLE | _04_COMP0_VC0OUT_INVERTED | _10_COMP1_INTERRPUT_ENABLE | _00_COMP1_VC1OUT_DISABLE;",
					"void R_COMP0_Start(void)", "    CMPMK1 = 0U;    /* enable INTCMP1 interrupt */");
			// Comparator 1 uses the internal reference voltage, so no IVREF1 pin is set up.
			assertFalse(c.contains("/* Set IVREF1 pin */"), c);
			// Only comparator 1's interrupt was enabled, so comparator 0's mask is never cleared.
			assertFalse(c.contains("CMPMK0 = 0U;"), c);
			contains(read(project, "r_cg_comp.h"), "void R_COMP1_Stop(void);");
			String user = read(project, "r_cg_comp_user.c");
			contains(user, "#pragma interrupt r_comp1_interrupt(vect=INTCMP1)", "static void __near r_comp1_interrupt(void)");
			// Only a comparator whose interrupt is enabled gets a handler in the user file.
			assertFalse(user.contains("r_comp0_interrupt"), user);
			contains(read(project, "r_systeminit.c"), "R_COMP_Create();");
		});
	}

	/** LLVM: the INTCMP0 handler is declared by the handlers header and named in the vector table. */
	public void comparatorLLVM() throws Exception {
		inProject("g14_cmp_llvm", DeviceJobs.LLVM_PROJECT_TYPE, CMP, (cg, project, configuration) -> {
			IAllocatableOptionSource cmp = options(configuration);
			select(cmp, "operationSetting", "usedOnlyComparator0");
			select(cmp, "enableInterrupt", "Enable");
			jobs.devices.generate(cg, project);

			String user = read(project, "r_cg_comp_user.c");
			contains(user, "#include \"r_cg_interrupt_handlers.h\"", "\nvoid r_comp0_interrupt(void)\n");
			assertFalse(user.contains("#pragma"), user);
			contains(read(project, "r_cg_interrupt_handlers.h"), "void r_comp0_interrupt(void) __attribute__ ((interrupt));");
			// A comparator interrupt left unused keeps the R_Dummy entry in the vector table.
			contains(read(project, "r_cg_vector_table.c"), "/* 0x0070 INTCMP0 (G14) */ r_comp0_interrupt,",
					"/* 0x0072 INTCMP1 (G14) */ R_Dummy,");
		});
	}

	/**
	 * The page's rules: the sampling clock items are named by their frequency in kHz from fCLK, the
	 * options of a comparator not in use are disabled, and the G14 context offers the comparator.
	 */
	public void comparatorRules() throws Exception {
		inProject("g14_cmp_rules", DeviceJobs.CCRL_PROJECT_TYPE, CMP, (cg, project, configuration) -> {
			IAllocatableOptionSource cmp = options(configuration);
			// With only comparator 1 selected, its "...one" options become enabled and comparator
			// 0's become disabled.
			select(cmp, "operationSetting", "usedOnlyComparator1");
			assertTrue(cmp.getOption("modeSettingone").getEnabled());
			assertFalse(cmp.getOption("modeSetting").getEnabled());
			// The sampling clock stays disabled until that comparator's digital filter is enabled.
			assertFalse(cmp.getOption("sampingClockone").getEnabled());
			select(cmp, "enableDigitalFilterone", "Enable");
			assertTrue(cmp.getOption("sampingClockone").getEnabled());
			// fCLK 32 MHz by default
			assertEquals("32000 (fCLK)", cmp.getOption("sampingClockone").getItem("fCLK2_0").getName());
			// Names are the kHz value from fCLK: 32000 / 2^3 = 4000, and 32000 / 2^5 = 1000 on the
			// next line.
			assertEquals("4000 (fCLK/2^3)", cmp.getOption("sampingClockone").getItem("fCLK2_3").getName());
			assertEquals("1000 (fCLK/2^5)", cmp.getOption("sampingClockone").getItem("fCLK2_5").getName());
		});
	}

	// ---------------------------------------------------------------------------------------------
	// D/A converter

	/** CC-RL: channel 0 in normal mode with its value, channel 1 in real-time output mode. */
	public void daConverter() throws Exception {
		inProject("g14_da", DeviceJobs.CCRL_PROJECT_TYPE, DA, (cg, project, configuration) -> {
			// Each channel has its own option source, taken from its allocatable.
			IAllocatableOptionSource da0 = options(allocatable(configuration, "DA0"));
			IAllocatableOptionSource da1 = options(allocatable(configuration, "DA1"));
			select(da0, "NorOpSet", "used");
			// The decimal input 128 is 0x80, which appears as _80_DA0_CONVERSION_VALUE and (0x80U)
			// in the generated files.
			da0.getOption("ConValOpt").getItem("ConVal").setInput("128");
			select(da1, "NorOpSet", "used");
			select(da1, "ConOpMdSet", "RealtimeMd");
			// Using a channel is enough to put the whole D/A configuration in use.
			assertTrue(configuration.getInuse());
			jobs.devices.generate(cg, project);

			// DA1 was given no value, so DACS1 gets _00_. ANO0 and ANO1 are bits 2 and 3 of PM2
			// (0x04 and 0x08), and real-time mode gives _02_DA1_CONVERSION_MODE_RTO.
			contains(read(project, "r_cg_dac.c"), "    DACEN = 1U;", "    DAM = _00_DA0_CONVERSION_MODE_NORMAL | _02_DA1_CONVERSION_MODE_RTO;",
					"    /* Set ANO0 pin */\n    PM2 |= 0x04U;\n", "    /* Set ANO1 pin */\n    PM2 |= 0x08U;\n",
					"    DACS0 = _80_DA0_CONVERSION_VALUE;", "    DACS1 = _00_DA1_CONVERSION_VALUE;",
					"void R_DAC1_Set_ConversionValue(uint8_t reg_value)");
			contains(read(project, "r_cg_dac.h"), "(0x80U)", "void R_DAC0_Start(void);");
			contains(read(project, "r_systeminit.c"), "R_DAC_Create();");
		});
	}

	/** The conversion value is 0 to 0xFF; one out of that range is an issue of its item. */
	public void daConversionValueRange() throws Exception {
		inProject("g14_da_range", DeviceJobs.CCRL_PROJECT_TYPE, DA, (cg, project, configuration) -> {
			IAllocatableOptionSource da1 = options(allocatable(configuration, "DA1"));
			select(da1, "NorOpSet", "used");
			IItem value = da1.getOption("ConValOpt").getItem("ConVal");
			// 255 is the top of the range and 256 is one past it. instanceof tests only for the
			// range issue, so another kind of issue at 255 still passes.
			value.setInput("255");
			assertFalse(value.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
			value.setInput("256");
			assertTrue(value.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		});
	}
}
