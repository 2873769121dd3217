/*
 * Builds a CC-RL project for the L13 device through the wizard's setup runner, loads it into the
 * code generator and hands the timer component's single allocatable to a check, unloading the
 * project afterwards. A check first picks an operation mode with mode(), which creates that mode's
 * child function and returns its options. It then sets inputs and selections on those options. It
 * asserts on the item checkers' severities, on the child's tags, or on the files a generation
 * writes. The shared PeripheralJobs instance does the loading, the configuration lookup and the
 * generation.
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
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractTMKB;
import com.velrator.cg.components.timer.tmkb.ip1.serialize.TMKBAllocatableCGP4Deserializer;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/**
 * Runs inside the host: the timer KB20 (TMKB) of an R5F10WLG project, generated into r_cg_kb20.
 */
public class L13TmkbJobs {

	/**
	 * Component id of the timer; jobs.configuration(cg, TMKB) asserts the project holds exactly
	 * one configuration of it.
	 */
	static final String TMKB = "com.velrator.cg.components.rl78.tmkb20";

	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Callback for the body of a job: the loaded code-generator project, the workspace project and
	 * the timer's allocatable, already cast; it may throw, so assertion failures reach the caller.
	 */
	interface Check {
		void run(ICGProject cg, IProject project, AbstractTMKB tmkb) throws Exception;
	}

	/** A CC-RL project of the L13 device, as the new-project wizard's code-assist tool sets it up. */
	private void inProject(String name, Check check) throws Exception {
		IProject project = DeviceJobs.newProject(name);
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		// The same attribute map goes to isSupported and to createSetupRunner, so the support
		// check and the setup see the same C (not C++) project.
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		ICodeAssistProjectType type = DeviceJobs.projectType(DeviceJobs.CCRL_PROJECT_TYPE);
		// The support check comes first so that an unsupported type or device fails here with the
		// status message as the assertion text, not somewhere inside the setup.
		IStatus status = setting.isSupported(type, L13Jobs.DEVICE, attributes);
		assertTrue(status.isOK(), status.getMessage());
		try {
			setting.createSetupRunner(project, type, L13Jobs.DEVICE, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		// Loaded only after the setup, so the code generator reads the project as the setup left
		// it.
		ICGProject cg = jobs.devices.load(project);
		try {
			// allocatable(...) asserts a single allocatable; the cast then requires it to be the
			// timer's AbstractTMKB type.
			check.run(cg, project, (AbstractTMKB) allocatable(jobs.configuration(cg, TMKB)));
		} finally {
			// Unloading in finally keeps a failed check from leaving the project loaded.
			CGProjectManager.unloadProject(project);
		}
	}

	/** The mode's function, added as the page's operation mode tab adds it. */
	private static IAllocatableOptionSource mode(AbstractTMKB tmkb, String mode) {
		// The selection comes first, then createChild adds the function under the mode id.
		// getChild(mode) in the next line must find that child for options(...) to return its
		// option source.
		select(options(tmkb), "tmkbOption", mode);
		TMKBAllocatableCGP4Deserializer.createChild(tmkb, mode);
		return options(tmkb.getChild(mode));
	}

	private static void input(IAllocatableOptionSource options, String optionId, String input) {
		// The text item's id is the option id plus "Value", e.g. "dutyInput0" gives
		// "dutyInput0Value". Unlike select, nothing is asserted first, so an option the mode lacks
		// ends in a NullPointerException.
		options.getOption(optionId).getItem(optionId + "Value").setInput(input);
	}

	/** Whether the item's checker reports an error (a valid input leaves only its range information). */
	private static boolean error(IAllocatableOptionSource options, String optionId, String itemId) {
		IIssue issue = options.getOption(optionId).getItem(itemId).getAdapter(IItemIssueChecker.class).getIssue();
		// A missing issue counts as no error, and so does any severity other than ERROR, such as
		// the range information a valid input leaves.
		return issue != null && issue.getType() == SeverityType.ERROR;
	}

	// =============================================================================================
	// job

	/** Standalone mode 1 at fCLK 24 MHz: 100 us period, duties 25/50 %, 10 % delay, both outputs, INTTKB20. */
	public void standaloneMode1() throws Exception {
		// Each job uses its own project name, so the jobs do not share a workspace project.
		inProject("l13_tmkb", (cg, project, tmkb) -> {
			IAllocatableOptionSource options = mode(tmkb, "standMode1");
			input(options, "dutyInput0", "25");
			input(options, "delayInput1", "10");
			select(options, "tkboOutputSetting1", "outUsed1");
			select(options, "activeLevelSelect1", "low");
			select(options, "pwmDitherSetting0", "ditherUsed0");
			select(options, "ditherCountSelect0", "count5");
			select(options, "prioritySelect", "Level1");
			// Selecting the mode and its settings leaves the timer configuration in use before the
			// generation runs.
			assertTrue(jobs.configuration(cg, TMKB).getInuse());
			jobs.devices.generate(cg, project);
			// The fragments carry the generated file's four-space indentation and its exact
			// spacing.
			has(read(project, "r_cg_kb20.c"), "void R_KB20_Create(void)", "    TKBPR120 = 0U;", "    TKBPR020 = 1U;",
					"    TKBCKS0 = _00_KB20_CK0_fCLK;",
					"    TKBCTL00 = _0000_KB20_STANDALONE_MODE1 | _0000_KB20_COUNT_CK0;",
					"    TKBCTL01 = _0000_KB20_RESTART_TRIGGER_DIS;",
					"    TKBIOC00 = _00_KB20_TKBO00_DEFAULT_LOW | _00_KB20_TKBO00_ACTIVE_HIGH | _00_KB20_TKBO01_DEFAULT_LOW | _08_KB20_TKBO01_ACTIVE_LOW;",
					"    TKBCR00 = _095F_KB20_TKBCR00_VALUE;", "    TKBCR01 = _0258_KB20_TKBCR01_VALUE;",
					"    TKBCR02 = _00F0_KB20_TKBCR02_VALUE;", "    TKBCR03 = _05A0_KB20_TKBCR03_VALUE;",
					"    TKBDNR00 = 0x50U;    /* dithering count of TKBO00 */",
					"    TKBIOC01 = _01_KB20_TKBO00_OUTPUT_ENABLE | _02_KB20_TKBO01_OUTPUT_ENABLE | _00_KB20_TKBO01_0;",
					"void R_KB20_Start(void)", "void R_KB20_Stop(void)");
			// The header must define the value macro that TKBCR00 is set to in r_cg_kb20.c.
			has(read(project, "r_cg_kb20.h"), "#define _095F_KB20_TKBCR00_VALUE           (0x095FU) /* compare register 00 */");
			has(read(project, "r_cg_kb20_user.c"), "#pragma interrupt r_kb20_interrupt(vect=INTTKB20)",
					"static void __near r_kb20_interrupt(void)");
			// The system initialization must call the create function of the generated driver.
			has(read(project, "r_cg_systeminit.c"), "    R_KB20_Create();");
		});
	}

	// =============================================================================================
	// rules

	/** Mode 1: the period range follows the clock divider, the delay is limited by duty 1, fHOCO needs the 48 MHz fIH. */
	public void standaloneMode1Rules() throws Exception {
		inProject("l13_tmkb1", (cg, project, tmkb) -> {
			IAllocatableOptionSource options = mode(tmkb, "standMode1");
			Allocatable mode1 = tmkb.getChild("standMode1");
			input(options, "pulseInput", "5000");
			// At the default clock a 5000 period is out of range. The next line shows that duty 0
			// is flagged as well while the period is invalid.
			assertTrue(error(options, "pulseInput", "pulseInputValue"));
			assertTrue(error(options, "dutyInput0", "dutyInput0Value"));
			// The divided clock fCLK/2 brings the same 5000 period back into range, so the period
			// limits follow the operating clock.
			select(options, "opClockSet", "fclk2");
			assertFalse(error(options, "pulseInput", "pulseInputValue"));
			assertEquals("EA5F", tag(mode1, "TKBCR00"));
			// A delay of 60 is flagged while duty 1 still has its default; entering 40 for duty 1
			// clears the error.
			input(options, "delayInput1", "60");
			assertTrue(error(options, "delayInput1", "delayInput1Value"));
			input(options, "dutyInput1", "40");
			assertFalse(error(options, "delayInput1", "delayInput1Value"));
			select(options, "clockSetting", "ck1Select");
			select(options, "opClockSet", "fclk8");
			// The CLOCK tag follows the divider of the CK1 clock chosen just before.
			assertEquals("_30_KB20_CK1_fCLK8", tag(mode1, "CLOCK"));
			select(options, "opClockSet", "fhoco");
			// For a selection the checker sits on the selected item ("fhoco") itself, not on a
			// "Value" text item.
			assertTrue(error(options, "opClockSet", "fhoco"));
			select(options, "pwmSmoothSetting0", "smoothUsed0");
			select(options, "stepWidthSelect0", "times4");
			assertEquals("03", tag(mode1, "TKBSSR00"));
			// Mode 1 has no restart trigger option, so getOption returns null rather than a
			// disabled option.
			assertNull(options.getOption("restartTriggerSelect"));
		});
	}

	/** Mode 2 and PFC: fixed fHOCO, TKBCR02 up to TKBCR03, TKBMFR0 up to TKBCR00, restart trigger events. */
	public void standaloneMode2AndPfcRules() throws Exception {
		inProject("l13_tmkb2", (cg, project, tmkb) -> {
			IAllocatableOptionSource options = mode(tmkb, "standMode2");
			Allocatable mode2 = tmkb.getChild("standMode2");
			// Mode 2 starts with fHOCO as the operating clock, and it has no period input.
			assertEquals("fhoco", options.getOption("opClockSet").getSelection().getId());
			assertNull(options.getOption("pulseInput"));
			input(options, "tkbcrInput2", "60");
			// TKBCR02 at 60 is flagged against the default TKBCR03; once TKBCR03 is 100 the error
			// is gone.
			assertTrue(error(options, "tkbcrInput2", "tkbcrInput2Value"));
			input(options, "tkbcrInput3", "100");
			assertFalse(error(options, "tkbcrInput2", "tkbcrInput2Value"));
			// The tag is the 16-bit hexadecimal form of the input: 60 is 0x3C, written as "003C".
			assertEquals("003C", tag(mode2, "TKBCR02"));
			select(options, "tkbMaxSetting", "maxUsed");
			input(options, "tkbmfr0ValueInput", "2000");
			assertTrue(error(options, "tkbmfr0ValueInput", "tkbmfr0ValueInputValue"));
			// The ELSELRn tag stays null until a restart source and trigger are selected.
			assertNull(tag(mode2, "ELSELRn"));
			select(options, "restartSourceSelect", "sourceSelect1");
			select(options, "restartTriggerSelect", "intp3");
			// Picking restart source 1 with the INTP3 trigger fills three tags: the event link
			// register, the source and the trigger.
			assertEquals("ELSELR03", tag(mode2, "ELSELRn"));
			assertEquals("_02_KB20_RESTART_SRC_1", tag(mode2, "RESTART_SRC"));
			assertEquals("_0002_KB20_RESTART_TRIGGER_SRC1", tag(mode2, "RESTART"));
			// Selecting another mode on the same timer disables the mode 2 child and enables the
			// new PFC child, as the next assertions show.
			IAllocatableOptionSource pfc = mode(tmkb, "interleavePfc");
			Allocatable function = tmkb.getChild("interleavePfc");
			assertFalse(mode2.getEnable());
			assertTrue(function.getEnable());
			// TKBCR03 of the PFC function reads 50 although mode 2 was given 100, so each mode's
			// child keeps its own inputs.
			assertEquals("50", pfc.getOption("tkbcrInput3").getItem("tkbcrInput3Value").getInput());
			select(pfc, "restartTriggerSelect0", "detect1");
			select(pfc, "restartTriggerSelect1", "intp2");
			select(pfc, "accRangeSelect", "range8");
			// The two restart triggers of the PFC function fill the separate ELSELRn and ELSELRm
			// tags.
			assertEquals("ELSELR09", tag(function, "ELSELRn"));
			assertEquals("ELSELR02", tag(function, "ELSELRm"));
			assertEquals("_0030_KB20_TKBO01_IMME_OUTPUT_3", tag(function, "IMMOUT"));
		});
	}
}
