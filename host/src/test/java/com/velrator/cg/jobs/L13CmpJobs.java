/*
 * Sets up an LLVM project for the R5F10WLG, enables comparator 0 with output and interrupt,
 * generates code and checks the generated sources. The project is created, checked as supported,
 * run through setup, loaded as a code-generation project, configured and generated, then unloaded
 * in the finally block whether or not an assertion fails. The pin setup snippets are read from
 * r_cg_comp.c. The handler, its interrupt-attributed declaration and its vector table entry are
 * read from the three other generated files.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWTError;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/** Runs inside the host: the L13 comparator's pins and INTCMP0 vector in an LLVM R5F10WLG project. */
public class L13CmpJobs {

	private final PeripheralJobs jobs = new PeripheralJobs();

	/** LLVM: comparator 0 on its IVCMP0/IVREF0 pins with interrupt and VCOUT0 output. */
	public void comparatorLLVM() throws Exception {
		IProject project = DeviceJobs.newProject("l13_cmp_llvm");
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		// isSupported must report OK for this project type, device and attribute map before the
		// setup runner is built; otherwise the assertion stops the job and reports the status
		// message.
		IStatus status = setting.isSupported(DeviceJobs.projectType(DeviceJobs.LLVM_PROJECT_TYPE), L13Jobs.DEVICE, attributes);
		assertTrue(status.isOK(), status.getMessage());
		try {
			setting.createSetupRunner(project, DeviceJobs.projectType(DeviceJobs.LLVM_PROJECT_TYPE), L13Jobs.DEVICE, attributes)
					.doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		// The loaded project must be released by unloadProject in the finally block below, so
		// every step after this line sits inside that try.
		ICGProject cg = jobs.devices.load(project);
		try {
			IAllocatableOptionSource cmp = options(jobs.configuration(cg, L13RestJobs.CMP));
			// Only comparator 0 is chosen, so the generated C file must not mention IVCMP1, and
			// the INTCMP1 slot of the vector table stays on R_Dummy.
			select(cmp, "operationSetting", "usedOnlyComparator0");
			select(cmp, "enableOutput", "Enable");
			select(cmp, "enableInterrupt", "Enable");
			jobs.devices.generate(cg, project);
			String c = read(project, "r_cg_comp.c");
			has(c, "    /* Set IVCMP0 pin */\n    PFSEG3 &= 0xBFU;\n    PMC2 |= 0x04U;\n    PM2 |= 0x04U;",
					"    /* Set IVREF0 pin */\n    PMC2 |= 0x02U;\n    PM2 |= 0x02U;",
					"    /* Set VCOUT0 pin */\n    P4 &= 0xEFU;\n    PM4 &= 0xEFU;");
			assertFalse(c.contains("IVCMP1"), c);
			has(read(project, "r_cg_comp_user.c"), "void r_comp0_interrupt(void)");
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_comp0_interrupt(void) __attribute__ ((interrupt));");
			// The two neighbouring entries are checked together, so the handler has to sit in the
			// INTCMP0 slot and not in the one after it.
			has(read(project, "r_cg_vector_table.c"), "    /* 0x0050 INTCMP0 */ r_comp0_interrupt,",
					"    /* 0x0052 INTCMP1 */ R_Dummy,");
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}
}
