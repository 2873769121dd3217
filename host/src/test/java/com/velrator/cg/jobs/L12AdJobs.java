/*
 * Sets up the L12 A/D converter through its option source, generates code, and checks the
 * generated lines, the configuration report and how the page reacts to system clock and mode
 * settings. Each job goes through inProject, which asserts the converter starts unused, selects
 * "used" and hands the option source to the check. The local read normalizes line ends so that has
 * can match snippets spanning several lines. item, issue and masked reach single items by option
 * and item id. The page job changes system options and then reads back enabled flags and issues,
 * so the order of its selections matters.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.report.confige.ConfigeReport;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * Runs inside the host: the A/D converter of an RL78/L12 (R5F10RLC) project, set through its own
 * options and generated; then the channels, conversion times and issues its page shows.
 */
public class L12AdJobs {

	final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, IAllocatableOptionSource ad) throws Exception;
	}

	/** A fresh R5F10RLC project of the toolchain, as the new-project wizard sets it up, with the converter in use. */
	private void inProject(String name, String projectType, Check check) throws Exception {
		// The converter must be unused before "used" is selected; the assertions on either side of
		// the selection fail the job otherwise.
		new L12Jobs().inProject(name, projectType, (cg, project) -> {
			IConfiguration configuration = jobs.configuration(cg, AdJobs.AD);
			assertFalse(configuration.getInuse());
			IAllocatableOptionSource ad = options(configuration);
			select(ad, "adConvertorOperationSetting", "used");
			assertTrue(configuration.getInuse());
			check.run(cg, project, ad);
		});
	}

	/**
	 * getOption can return null for an unknown id, and its result is used directly, so an unknown
	 * option id ends in a NullPointerException.
	 */
	private static IItem item(IAllocatableOptionSource options, String optionId, String itemId) {
		return options.getOption(optionId).getItem(itemId);
	}

	private static IIssue issue(IAllocatableOptionSource options, String optionId, String itemId) {
		// Null means the item carries no issue, which the later assertNull checks rely on.
		return item(options, optionId, itemId).getAdapter(IItemIssueChecker.class).getIssue();
	}

	/** The generated file with its lines joined by "\n", for checks of consecutive lines. */
	private static String read(IProject project, String file) throws Exception {
		// Without this replacement, the multi-line snippets below, joined by bare "\n", would not
		// match a file written with "\r\n" line ends.
		return PeripheralJobs.read(project, file).replace("\r\n", "\n");
	}

	private static boolean masked(IAllocatableOptionSource options, String optionId, String itemId) {
		// getAnyItem is called on the Option class, so the interface result is cast; the check
		// reads the item's masked flag rather than whether the item exists.
		return ((Option) options.getOption(optionId)).getAnyItem(itemId).getMasked();
	}

	/** CC-RL: ANI0 - ANI1 by PM2, ANI17 and ANI20 off their segments, the channel and trigger in R_ADC_Create. */
	public void adConverter() throws Exception {
		inProject("l12_ad", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			select(ad, "resolutionSetting", "eightBit");
			select(ad, "triggerModeSetting", "hardwareTriggerWaitMode");
			select(ad, "hardwareTimeTriggerSignal", "intit");
			select(ad, "aniOption17", "checked");
			select(ad, "aniOption20", "checked");
			// adChannelSelectionValue20 picks ANI20, later generated as ADS =
			// _14_AD_INPUT_CHANNEL_20, and 0x14 is 20.
			select(ad, "adChannelSelection", "adChannelSelectionValue20");
			select(ad, "priorityCombo", "Level1");
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_adc.c");
			// Level1 appears as ADPR1 = 0, ADPR0 = 1. ANI0 - ANI1 set bits 0 and 1 of PM2, which
			// is 0x03. ANI17 and ANI20 each also clear a PFSEG bit and set a PMC bit.
			has(c, "    ADPR1 = 0U;\n    ADPR0 = 1U;", "    /* Set ANI0 - ANI1 pin */\n    PM2 |= 0x03U;",
					"    /* Set ANI17 pin */\n    PFSEG3 &= 0xFDU;\n    PMC12 |= 0x01U;\n    PM12 |= 0x01U;",
					"    /* Set ANI20 pin */\n    PFSEG4 &= 0xFDU;\n    PMC14 |= 0x04U;\n    PM14 |= 0x04U;",
					"    ADM1 = _C0_AD_TRIGGER_HARDWARE_WAIT | _20_AD_CONVMODE_ONESELECT | _03_AD_TRIGGER_INTIT;",
					"    ADM2 = _00_AD_POSITIVE_VDD | _00_AD_NEGATIVE_VSS | _00_AD_AREA_MODE_1 | _01_AD_RESOLUTION_8BIT;",
					"    ADS = _14_AD_INPUT_CHANNEL_20;", "void R_ADC_Get_Result_8bit(uint8_t * const buffer)");
			// ANI0 - ANI1 are set by PM2 alone, and ANI16 was never checked, so neither text may
			// appear.
			assertFalse(c.contains("PMC2"), c);
			assertFalse(c.contains("ANI16"), c);
			assertTrue(read(project, "r_cg_adc.h").contains("#define _14_AD_INPUT_CHANNEL_20 "));
			has(read(project, "r_cg_adc_user.c"), "#pragma interrupt r_adc_interrupt(vect=INTAD)",
					"static void __near r_adc_interrupt(void)");
			has(read(project, "r_systeminit.c"), "    R_ADC_Create();");

			// the report lists the settings by their labels
			new ConfigeReport(cg, project.getLocation()).outputReport();
			// The job expects the report to have written at least one .html file into output;
			// reports[0] is the first one listed.
			java.io.File[] reports = project.getLocation().append("output").toFile().listFiles((d, n) -> n.endsWith(".html"));
			String html = DeviceJobs.read(reports[0].toPath());
			// The label, the channel name and the absence of any cell rendered as null must all
			// hold at once.
			assertTrue(html.contains("A/D channel selection") && html.contains("ANI20") && !html.contains(">null<"), html);
		});
	}

	/** LLVM: ANI0 alone, the INTAD handler in the handlers header and the vector table. */
	public void adConverterLLVM() throws Exception {
		inProject("l12_ad_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, ad) -> {
			// Selecting ani00 narrows the analog pins to ANI0, so PM2 gets only bit 0, which is
			// 0x01.
			select(ad, "aniAnalogInputSelection", "ani00");
			jobs.devices.generate(cg, project);
			has(read(project, "r_cg_adc.c"), "    /* Set ANI0 pin */\n    PM2 |= 0x01U;");
			String user = read(project, "r_cg_adc_user.c");
			has(user, "#include \"r_cg_interrupt_handlers.h\"", "\nvoid r_adc_interrupt(void)");
			assertFalse(user.contains("#pragma"), user);
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_adc_interrupt(void) __attribute__ ((interrupt));");
			has(read(project, "r_cg_vector_table.c"), "/* 0x0034 INTAD */ r_adc_interrupt,");
			has(read(project, "r_hardware_setup.c"), "    R_ADC_Create();");
		});
	}

	/**
	 * The page of the 64-pin device: ANI0 - ANI1 and ANI16 - ANI23, select modes only, no ELC;
	 * fCLK/32 by default at 24 MHz, out of range (disabled, an issue) at 12 MHz; the temperature and
	 * reference voltage channels need 2.4 V.
	 */
	public void pageOfTheDevice() throws Exception {
		inProject("l12_ad_page", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			assertEquals("Analog input pins (ANI0 - ANI1)", ad.getOption("aniAnalogInputSelection").getName());
			assertEquals("ani01", ad.getOption("aniAnalogInputSelection").getSelection().getId());
			// ani02 exists but is masked on this 64-pin device, while aniOption23 is open and
			// aniOption24 is masked, which bounds the upper group at ANI23.
			assertTrue(masked(ad, "aniAnalogInputSelection", "ani02"));
			// getAnyOption is reached through the AllocatableOptionSource class, so the interface
			// is cast before reading an option's masked flag.
			assertFalse(((AllocatableOptionSource) ad).getAnyOption("aniOption23").getMasked());
			assertTrue(((AllocatableOptionSource) ad).getAnyOption("aniOption24").getMasked());
			assertFalse(masked(ad, "adChannelSelection", "adChannelSelectionValue23"));
			assertTrue(masked(ad, "adChannelSelection", "adChannelSelectionValue24"));
			assertTrue(masked(ad, "adChannelSelection", "adChannelSelectionValue2"));
			assertTrue(masked(ad, "operationModeSetting", "oneShotScanMode"));
			assertTrue(masked(ad, "hardwareTimeTriggerSignal", "elc"));

			assertEquals("conversionTime1", ad.getOption("conversionTime").getSelection().getId());
			// The default item's input text gives both the time and its fCLK divider at the
			// default 24 MHz clock.
			assertEquals("25.33333(608/fCLK)", item(ad, "conversionTime", "conversionTime1").getInput());
			assertFalse(item(ad, "conversionTime", "conversionTime0").getEnabled());
			IAllocatableOptionSource system = options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
			// Dropping the high-speed clock to 12 disables the default conversionTime1 and gives
			// it issue E0202. Choosing conversionTime2 is what clears the issue, so these lines
			// must stay in this order.
			select(system, "highSpeedOcCombOpt", "12");
			assertFalse(item(ad, "conversionTime", "conversionTime1").getEnabled());
			assertEquals("E0202", issue(ad, "conversionTime", "conversionTime1").getId());
			select(ad, "conversionTime", "conversionTime2");
			assertNull(issue(ad, "conversionTime", "conversionTime2"));

			assertTrue(item(ad, "adChannelSelection", "adChannelSelectionValueInternal").getEnabled());
			// Switching the operating mode disables the internal reference and temperature
			// channels, which were enabled just before.
			select(system, "operModeSetting", "operModeBtn18Opt");
			assertFalse(item(ad, "adChannelSelection", "adChannelSelectionValueInternal").getEnabled());
			assertFalse(item(ad, "adChannelSelection", "adChannelSelectionValueTemperature").getEnabled());
		});
	}
}
