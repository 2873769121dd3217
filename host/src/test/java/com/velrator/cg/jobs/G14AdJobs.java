package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the A/D converter of an RL78/G14 (R5F104LG) project, set through its own
 * options and generated; then the channels the 64-pin device offers.
 */
public class G14AdJobs {

	final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, IAllocatableOptionSource ad) throws Exception;
	}

	/** A fresh R5F104LG project of the toolchain whose A/D converter is in use. */
	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = G14Jobs.create(name, projectType);
		ICGProject cg = jobs.devices.load(project);
		try {
			IConfiguration configuration = jobs.configuration(cg, AdJobs.AD);
			// A fresh project starts with the A/D converter not in use; selecting "used" is what
			// puts it in use.
			assertFalse(configuration.getInuse());
			IAllocatableOptionSource ad = options(configuration);
			select(ad, "adConvertorOperationSetting", "used");
			assertTrue(configuration.getInuse());
			check.run(cg, project, ad);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** The generated file with its lines joined by "\n", for checks of consecutive lines. */
	private static String read(IProject project, String file) throws Exception {
		// Consecutive-line expectations are written with "\n", so they would not match a file with
		// CRLF line ends.
		return PeripheralJobs.read(project, file).replace("\r\n", "\n");
	}

	private static boolean masked(IAllocatableOptionSource options, String optionId, String itemId) {
		// getAnyItem on Option also reaches masked items, which the G12 checks see as null through
		// getItem.
		return ((Option) options.getOption(optionId)).getAnyItem(itemId).getMasked();
	}

	/** CC-RL: the ELC trigger, the ANI18 and AVREFM pins and the chosen channel reach R_ADC_Create. */
	public void adConverter() throws Exception {
		inProject("g14_ad", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			select(ad, "triggerModeSetting", "hardwareTriggerNoWaitMode");
			select(ad, "hardwareTimeTriggerSignal", "elc");
			select(ad, "operationModeSetting", "continuousSelectMode");
			select(ad, "vrefReduceSetting", "avrefm");
			select(ad, "aniAnalogInputSelection", "ani05");
			select(ad, "aniOption18", "checked");
			select(ad, "adChannelSelection", "adChannelSelectionValue18");
			select(ad, "priorityCombo", "Level2");
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_adc.c");
			// Level2 is binary 10, so ADPR1 is 1 and ADPR0 is 0. ani05 sets PM2 bits 0 to 5
			// (0x3F), ANI18 is bit 7 of port 14, and channel 18 is 0x12 in ADS.
			has(c, "    ADPR1 = 1U;\n    ADPR0 = 0U;", "    /* Set ANI0 - ANI5 pin */\n    PM2 |= 0x3FU;",
					"    /* Set ANI18 pin */\n    PMC14 |= 0x80U;\n    PM14 |= 0x80U;",
					"    /* Set AVREFM pin */\n    PM2 |= 0x02U;",
					"    ADM1 = _80_AD_TRIGGER_HARDWARE_NOWAIT | _00_AD_CONVMODE_CONSELECT | _01_AD_TRIGGER_ELC;",
					"    ADM2 = _00_AD_POSITIVE_VDD | _20_AD_NEGATIVE_AVREFM | _00_AD_AREA_MODE_1 | _00_AD_RESOLUTION_10BIT;",
					"    ADS = _12_AD_INPUT_CHANNEL_18;");
			assertTrue(read(project, "r_cg_adc.h").contains("#define _01_AD_TRIGGER_ELC "));
			has(read(project, "r_cg_adc_user.c"), "#pragma interrupt r_adc_interrupt(vect=INTAD)");
			has(read(project, "r_systeminit.c"), "R_ADC_Create();");
		});
	}

	/** LLVM: the INTAD handler is declared by the handlers header and named in the vector table. */
	public void adConverterLLVM() throws Exception {
		inProject("g14_ad_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, ad) -> {
			jobs.devices.generate(cg, project);
			has(read(project, "r_cg_adc_user.c"), "#include \"r_cg_interrupt_handlers.h\"", "\nvoid r_adc_interrupt(void)");
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_adc_interrupt(void) __attribute__ ((interrupt));");
			has(read(project, "r_cg_vector_table.c"), "/* 0x0034 INTAD */ r_adc_interrupt,");
			has(read(project, "r_hardware_setup.c"), "R_ADC_Create();");
		});
	}

	/** The 64-pin R5F104LG has ANI0-ANI7 and ANI16-ANI19; the ELC can trigger the conversion. */
	public void pinsOfTheDevice() throws Exception {
		inProject("g14_ad_pins", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, ad) -> {
			assertEquals("Analog input pins (ANI0 - ANI7)", ad.getOption("aniAnalogInputSelection").getName());
			// The default, ani07, puts all eight inputs to analog use.
			assertEquals("ani07", ad.getOption("aniAnalogInputSelection").getSelection().getId());
			assertTrue(masked(ad, "aniAnalogInputSelection", "ani08"));
			assertFalse(masked(ad, "adChannelSelection", "adChannelSelectionValue16"));
			assertTrue(masked(ad, "adChannelSelection", "adChannelSelectionValue20"));
			// The item id adChannelSelectionValues58 is used as it stands; like channel 20, it is
			// masked on this device.
			assertTrue(masked(ad, "adChannelSelection", "adChannelSelectionValues58"));
			assertFalse(masked(ad, "hardwareTimeTriggerSignal", "elc"));
		});
	}
}
