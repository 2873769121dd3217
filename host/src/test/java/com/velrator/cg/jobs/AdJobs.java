/*
 * Drives the A/D converter component of an R5F100LE project through its option items, then checks
 * the generated driver text and what the page computes. Every job except newG12OpensInRange goes
 * through inProject, which creates and loads a project of the given type, switches the converter
 * to used and passes the loaded project, the workspace project and the converter options to a
 * Check lambda; the project is unloaded in a finally block whatever the lambda throws. Generation
 * jobs select items, call generate and search the written files. Rule jobs call no generate and
 * read conversion-time inputs, enabled and masked flags, issue ids, output sockets and problem
 * descriptions straight after a selection.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.pin;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.PeripheralJobs.selection;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.problem.IConfigurationProblemChecker;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the A/D converter of an RL78/G13 (R5F100LE) project. Settings are changed
 * through the component's own allocatable and options, the code is generated and the driver files
 * show them; then the rules the page computes (conversion times, enabled items, issues, sockets).
 */
public class AdJobs {

	/**
	 * Component id used to look up the converter's configuration in a loaded project.
	 */
	static final String AD = "com.velrator.cg.components.rl78.ad";

	/**
	 * Shared helper; its devices field loads and generates projects, and configuration finds a
	 * component by id.
	 */
	final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Callback run by inProject once the converter is in use; it may throw so assertion errors and
	 * I/O failures reach the test unchanged.
	 */
	interface Check {
		void run(ICGProject cg, IProject project, IAllocatableOptionSource ad) throws Exception;
	}

	/** A fresh CC-RL project whose A/D converter is in use. */
	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = DeviceJobs.createWithPGSetting(name, projectType);
		ICGProject cg = jobs.devices.load(project);
		try {
			IConfiguration configuration = jobs.configuration(cg, AD);
			// A fresh project starts with the converter unused, so the select below is what turns
			// it on; the check after it shows the configuration's in-use flag follows that option.
			assertFalse(configuration.getInuse());
			IAllocatableOptionSource ad = options(configuration);
			select(ad, "adConvertorOperationSetting", "used");
			assertTrue(configuration.getInuse());
			check.run(cg, project, ad);
		} finally {
			// Runs even when the check fails, so the loaded project is always released.
			CGProjectManager.unloadProject(project);
		}
	}

	private static IItem item(IAllocatableOptionSource options, String optionId, String itemId) {
		// Looks the item up by option id and item id; a missing item fails here with both ids in
		// the message.
		IItem item = options.getOption(optionId).getItem(itemId);
		assertNotNull(item, optionId + "/" + itemId);
		return item;
	}

	private static IIssue issue(IAllocatableOptionSource options, String optionId, String itemId) {
		// Reads the item's current issue through its IItemIssueChecker adapter; null means no
		// issue, which the rule jobs assert with assertNull.
		return item(options, optionId, itemId).getAdapter(IItemIssueChecker.class).getIssue();
	}

	private static String time(IAllocatableOptionSource ad, int index) {
		// Input text of item conversionTime<index>, for example index 6 reads conversionTime6, in
		// the form "2.375(76/fCLK)".
		return item(ad, "conversionTime", "conversionTime" + index).getInput();
	}

	private static boolean masked(IAllocatableOptionSource options, String optionId, String itemId) {
		// Casts to the concrete Option to reach getAnyItem and read the masked flag.
		return ((Option) options.getOption(optionId)).getAnyItem(itemId).getMasked();
	}

	private static boolean enabled(IAllocatableOptionSource options, String optionId, String itemId) {
		return item(options, optionId, itemId).getEnabled();
	}

	private IAllocatableOptionSource system(ICGProject cg) {
		// Options of the system component; rule jobs change its clock and operating mode here to
		// move the converter's limits.
		return options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
	}

	private static void contains(String text, String... lines) {
		for (String line : lines) {
			// Expected snippets are written with \n; each passes if found as written or with \r\n
			// line ends, and a failure prints the snippet and the whole file.
			assertTrue(text.contains(line) || text.contains(line.replace("\n", "\r\n")), line + "\n---\n" + text);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// jobs

	/** CC-RL: the registers of R_ADC_Create, the pins and the INTAD handler follow the settings. */
	public void adConverter() throws Exception {
		inProject("peripheral_ad", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			// Level1 shows up as ADPR1 = 0U and ADPR0 = 1U, ani03 as PM2 |= 0x0FU for ANI0-ANI3,
			// and channel 19 as _13_AD_INPUT_CHANNEL_19 since 19 is 0x13.
			select(ad, "resolutionSetting", "eightBit");
			select(ad, "vrefPlusSetting", "avrefp");
			select(ad, "aniAnalogInputSelection", "ani03");
			select(ad, "aniOption19", "checked");
			select(ad, "adChannelSelection", "adChannelSelectionValue19");
			select(ad, "priorityCombo", "Level1");
			jobs.devices.generate(cg, project);

			String c = PeripheralJobs.read(project, "r_cg_adc.c");
			contains(c, "    ADPR1 = 0U;\n    ADPR0 = 1U;\n", "    /* Set ANI0 - ANI3 pin */\n    PM2 |= 0x0FU;\n",
					"    /* Set ANI19 pin */\n    PMC12 |= 0x01U;\n    PM12 |= 0x01U;\n",
					"    /* Set AVREFP pin */\n    PM2 |= 0x01U;\n",
					"    ADM2 = _40_AD_POSITIVE_AVREFP | _00_AD_NEGATIVE_VSS | _00_AD_AREA_MODE_1 | _01_AD_RESOLUTION_8BIT;",
					"    ADS = _13_AD_INPUT_CHANNEL_19;", "void R_ADC_Get_Result_8bit(uint8_t * const buffer)");
			// The header is only checked to exist, not for its text.
			assertTrue(Files.exists(DeviceJobs.src(project).resolve("r_cg_adc.h")));
			contains(PeripheralJobs.read(project, "r_cg_adc_user.c"), "#pragma interrupt r_adc_interrupt(vect=INTAD)",
					"static void __near r_adc_interrupt(void)");
			contains(PeripheralJobs.read(project, "r_systeminit.c"), "R_ADC_Create();");

			// saved and reopened, the converter keeps its settings
			CGProjectManager.saveProject(cg);
			CGProjectManager.unloadProject(project);
			IAllocatableOptionSource again = options(jobs.configuration(jobs.devices.load(project), AD));
			assertEquals("used", selection(again, "adConvertorOperationSetting"));
			assertEquals("ani03", selection(again, "aniAnalogInputSelection"));
			assertEquals("checked", selection(again, "aniOption19"));
			assertEquals("adChannelSelectionValue19", selection(again, "adChannelSelection"));
		});
	}

	/** LLVM: the INTAD handler is declared by the handlers header and named in the vector table. */
	public void adConverterLLVM() throws Exception {
		inProject("peripheral_ad_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, ad) -> {
			// Continuous scan of channels 4-7 gives _40_AD_OPERMODE_SCAN and
			// _04_AD_INPUT_CHANNEL_4_7 in ADM0 and ADS.
			select(ad, "operationModeSetting", "continuousScanMode");
			select(ad, "adChannelSelection", "adChannelSelectionValues47");
			jobs.devices.generate(cg, project);

			contains(PeripheralJobs.read(project, "r_cg_adc.c"),
					"    ADM0 = _00_AD_CONVERSION_CLOCK_64 | _00_AD_TIME_MODE_NORMAL_1 | _40_AD_OPERMODE_SCAN;",
					"    ADS = _04_AD_INPUT_CHANNEL_4_7;");
			String user = PeripheralJobs.read(project, "r_cg_adc_user.c");
			contains(user, "#include \"r_cg_interrupt_handlers.h\"", "\nvoid r_adc_interrupt(void)\n");
			assertFalse(user.contains("#pragma"), user);
			contains(PeripheralJobs.read(project, "r_cg_interrupt_handlers.h"),
					"void r_adc_interrupt(void) __attribute__ ((interrupt));");
			contains(PeripheralJobs.read(project, "r_cg_vector_table.c"), "/* 0x0034 INTAD */ r_adc_interrupt,");
			// For LLVM the create call is expected in r_hardware_setup.c, where CC-RL puts it in
			// r_systeminit.c.
			contains(PeripheralJobs.read(project, "r_hardware_setup.c"), "R_ADC_Create();");
		});
	}

	// ---------------------------------------------------------------------------------------------
	// rules

	/** The 64-pin R5F100LE has ANI0-ANI7 and ANI16-ANI19 and no ELC trigger. */
	public void pinsOfTheDevice() throws Exception {
		inProject("ad_pins", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			// The option's name carries the device's pin range, and ani07, the widest setting, is
			// the default.
			assertEquals("Analog input pins (ANI0 - ANI7)", ad.getOption("aniAnalogInputSelection").getName());
			assertEquals("ani07", ad.getOption("aniAnalogInputSelection").getSelection().getId());
			assertTrue(masked(ad, "aniAnalogInputSelection", "ani08"));
			// Channel 19 stays selectable while channels 8 and 20, the adChannelSelectionValues58
			// item and the ELC trigger are masked for this package.
			assertFalse(masked(ad, "adChannelSelection", "adChannelSelectionValue19"));
			assertTrue(masked(ad, "adChannelSelection", "adChannelSelectionValue8"));
			assertTrue(masked(ad, "adChannelSelection", "adChannelSelectionValue20"));
			assertTrue(masked(ad, "adChannelSelection", "adChannelSelectionValues58"));
			assertTrue(masked(ad, "hardwareTimeTriggerSignal", "elc"));
		});
	}

	/** The conversion time of each clock follows fCLK, the resolution and the trigger wait. */
	public void conversionTimeFollowsTheClock() throws Exception {
		inProject("ad_time", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			// fCLK 32 MHz, VDD 4.0 V: 2.125 us .. 39 us
			assertEquals("38(1216/fCLK)", time(ad, 0));
			assertEquals("2.375(76/fCLK)", time(ad, 6));
			assertFalse(enabled(ad, "conversionTime", "conversionTime7"));
			select(ad, "resolutionSetting", "eightBit");
			// Eight-bit resolution shortens index 0 to 1088 / 32 = 34 us.
			assertEquals("34(1088/fCLK)", time(ad, 0));
			// the wait of the hardware trigger is added to the time, not to its range check
			select(ad, "triggerModeSetting", "hardwareTriggerWaitMode");
			assertTrue(ad.getOption("hardwareTimeTriggerSignal").getEnabled());
			// The hardware trigger wait raises index 0 to 1600 / 32 = 50 us, yet the item stays
			// enabled.
			assertEquals("50(1600/fCLK)", time(ad, 0));
			assertTrue(enabled(ad, "conversionTime", "conversionTime0"));
		});
	}

	/** A lower fCLK moves the selected time out of range: the item is disabled and has an issue. */
	public void selectedTimeOutOfRangeIsAnIssue() throws Exception {
		inProject("ad_range", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			assertNull(issue(ad, "conversionTime", "conversionTime0"));
			// Selecting 24 MHz on the system component disables the selected conversionTime0 and
			// gives it issue E0202.
			select(system(cg), "highSpeedOcCombOpt", "24");
			assertFalse(enabled(ad, "conversionTime", "conversionTime0"));
			assertEquals("E0202", issue(ad, "conversionTime", "conversionTime0").getId());
			// Index 1 at 24 MHz reads 608 / 24 = 25.33333 us.
			assertEquals("25.33333(608/fCLK)", time(ad, 1));
			select(ad, "conversionTime", "conversionTime1");
			// Once another time is selected, neither item has an issue, so the issue follows the
			// selected item that is out of range.
			assertNull(issue(ad, "conversionTime", "conversionTime0"));
			assertNull(issue(ad, "conversionTime", "conversionTime1"));
		});
	}

	/** A new R5F102AA (RL78/G12, fCLK 24 MHz) project: the converter in use opens with a conversion time in range. */
	public void newG12OpensInRange() throws Exception {
		// Built by G12Jobs.create instead of inProject, so the in-use check and the shared lambda
		// are skipped here.
		IProject project = G12Jobs.create("ad_g12_time", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IAllocatableOptionSource ad = options(jobs.configuration(cg, AD));
			select(ad, "adConvertorOperationSetting", "used");
			IItem time = ad.getOption("conversionTime").getSelection();
			// The default selection must carry no issue; the failure message shows its input text.
			assertNull(time.getAdapter(IItemIssueChecker.class).getIssue(), time.getInput());
			// Same 608 / 24 = 25.33333 us as index 1 on the G13 at 24 MHz.
			assertEquals("25.33333(608/fCLK)", time.getInput());
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** Below 2.7 V only the low-voltage modes remain; the internal reference needs 2.4 V. */
	public void operatingVoltageLimitsTheModes() throws Exception {
		inProject("ad_vdd", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			assertTrue(enabled(ad, "conversionTimeMode", "normal1"));
			// operModeBtn24Opt disables normal1 and puts E0202 on it, while the internal reference
			// voltage stays enabled until operModeBtn18Opt.
			select(system(cg), "operModeSetting", "operModeBtn24Opt");
			assertFalse(enabled(ad, "conversionTimeMode", "normal1"));
			assertEquals("E0202", issue(ad, "conversionTimeMode", "normal1").getId());
			assertTrue(enabled(ad, "vrefPlusSetting", "internalReferenceVoltage"));
			select(system(cg), "operModeSetting", "operModeBtn18Opt");
			assertFalse(enabled(ad, "vrefPlusSetting", "internalReferenceVoltage"));
			// 1.8 V: 17 us .. 39 us
			select(ad, "conversionTimeMode", "lowVoltage1");
			// In lowVoltage1 at that voltage, conversionTime1 stays enabled and conversionTime2
			// does not.
			assertTrue(enabled(ad, "conversionTime", "conversionTime1"));
			assertFalse(enabled(ad, "conversionTime", "conversionTime2"));
		});
	}

	/** ADUL is 1..255 and ADLL below it; an invalid ADUL leaves ADLL unchecked with its own issue. */
	public void boundsOfTheResult() throws Exception {
		inProject("ad_bounds", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			// ADUL is set first because the range of ADLL is computed from it: 100 against 100 is
			// out of range, 99 is not.
			item(ad, "upperBoundInput", "upperBoundInputValue").setInput("100");
			item(ad, "lowerBoundInput", "lowerBoundInputValue").setInput("100");
			assertTrue(issue(ad, "lowerBoundInput", "lowerBoundInputValue") instanceof OutRangeIssue);
			item(ad, "lowerBoundInput", "lowerBoundInputValue").setInput("99");
			assertFalse(issue(ad, "lowerBoundInput", "lowerBoundInputValue") instanceof OutRangeIssue);
			// 256 exceeds ADUL's 1..255, after which ADLL reports E0201 rather than a range issue.
			item(ad, "upperBoundInput", "upperBoundInputValue").setInput("256");
			assertTrue(issue(ad, "upperBoundInput", "upperBoundInputValue") instanceof OutRangeIssue);
			assertEquals("E0201", issue(ad, "lowerBoundInput", "lowerBoundInputValue").getId());
		});
	}

	/** The sockets give the analog pins (AVREFP/AVREFM in place of ANI0/ANI1) and the converted channels. */
	public void socketsListPinsAndChannels() throws Exception {
		inProject("ad_sockets", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			select(ad, "aniAnalogInputSelection", "ani03");
			select(ad, "vrefPlusSetting", "avrefp");
			select(ad, "vrefReduceSetting", "avrefm");
			// With AVREFP and AVREFM in use, the first two analog pins are named by their
			// reference function; ADPC_AD holds the Integer 3 for ani03.
			assertEquals("AVREFP,AVREFM,ANI2,ANI3", ad.getOutputSocket("AD_ADPC_USEDPIN").getValue());
			assertEquals(Integer.valueOf(3), ad.getOutputSocket("ADPC_AD").getValue());
			select(ad, "operationModeSetting", "oneShotScanMode");
			// In one-shot scan mode single channel items such as channel 2 are disabled, so a scan
			// group is selected.
			assertFalse(enabled(ad, "adChannelSelection", "adChannelSelectionValue2"));
			select(ad, "adChannelSelection", "adChannelSelectionValues03");
			assertEquals("ANI0,ANI1,ANI2,ANI3", ad.getOutputSocket("ADC_ADS_VALUE").getValue());
			select(ad, "aniAnalogInputSelection", "allDigital");
			// All pins digital gives an empty list, while an unused converter gives "-1" on both
			// sockets.
			assertEquals("", ad.getOutputSocket("AD_ADPC_USEDPIN").getValue());
			select(ad, "adConvertorOperationSetting", "unused");
			assertEquals("-1", ad.getOutputSocket("AD_ADPC_USEDPIN").getValue());
			assertEquals("-1", ad.getOutputSocket("ADC_ADS_VALUE").getValue());
		});
	}

	/** An analog input pin conflicts with the same pin used as port I/O. */
	public void analogPinConflictsWithThePort() throws Exception {
		inProject("ad_conflict", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			IConfiguration converter = jobs.configuration(cg, AD);
			// Setting port P2 pin use to In claims P22, the pin that ANI2 shares under ani03.
			select(options(pin(jobs.configuration(cg, PeripheralJobs.PORT), "PORT2", "P2")), "UseStatus", "In");
			assertEquals(List.of("Pin function ANI2 of A/D Converter conflicts with pin function P22 of Port."),
					problems(converter));
			select(ad, "aniAnalogInputSelection", "ani01");
			// Narrowing the analog pins to ANI0-ANI1 frees ANI2, so the conflict disappears.
			assertEquals(List.of(), problems(converter));
		});
	}

	static List<String> problems(IConfiguration configuration) {
		IConfigurationProblemChecker checker = configuration.getAdapter(IConfigurationProblemChecker.class);
		// Clears earlier results before checking, so the list reflects only the current settings.
		checker.clean();
		checker.check();
		List<String> result = new ArrayList<String>();
		// Descriptions are collected in the checker's order; an empty list means no problem.
		for (IProblem problem : checker.getProblems()) {
			result.add(problem.getDescription());
		}
		return result;
	}
}
