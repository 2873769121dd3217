package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the A/D converter of an RL78/G13 (R5F100LE) project. Settings are changed
 * through the component's own allocatable and options, the code is generated and the driver files
 * show them.
 */
public class AdJobs {

	static final String AD = "com.velrator.cg.components.rl78.ad";

	final PeripheralJobs jobs = new PeripheralJobs();

	/** A new project does not use the A/D converter; once used, its driver follows the settings. */
	public void adConverter() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("peripheral_ad", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IConfiguration ad = jobs.configuration(cg, AD);
			assertFalse(ad.getInuse());
			IAllocatableOptionSource options = options(ad);
			select(options, "adConvertorOperationSetting", "used");
			assertTrue(ad.getInuse());
			select(options, "resolutionSetting", "eightBit");
			select(options, "aniAnalogInputSelection", "ani03");
			select(options, "adChannelSelection", "adChannelSelectionValue2");
			select(options, "priorityCombo", "Level1");
			jobs.devices.generate(cg, project);

			String c = PeripheralJobs.read(project, "r_cg_adc.c");
			assertTrue(c.contains("    PM2 |= 0x0FU;"), c);
			assertTrue(c.contains("    ADM2 = _00_AD_POSITIVE_VDD | _00_AD_NEGATIVE_VSS | _00_AD_AREA_MODE_1 | _01_AD_RESOLUTION_8BIT;"), c);
			assertTrue(c.contains("    ADS = _02_AD_INPUT_CHANNEL_2;"), c);
			assertTrue(c.contains("    ADPR1 = 0U;\n    ADPR0 = 1U;") || c.contains("    ADPR1 = 0U;\r\n    ADPR0 = 1U;"), c);
			assertTrue(c.contains("void R_ADC_Get_Result_8bit(uint8_t * const buffer)"), c);
			assertTrue(Files.exists(DeviceJobs.src(project).resolve("r_cg_adc.h")));
			String user = PeripheralJobs.read(project, "r_cg_adc_user.c");
			assertTrue(user.contains("#pragma interrupt r_adc_interrupt(vect=INTAD)"), user);
			String init = PeripheralJobs.read(project, "r_systeminit.c");
			assertTrue(init.contains("R_ADC_Create();"), init);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}
}
