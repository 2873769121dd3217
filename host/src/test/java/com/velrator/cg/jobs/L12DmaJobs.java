/*
 * Configures the L12 DMA channels through their option sources, generates code, and checks the
 * DMAC sources, the LLVM vector table and the RAM and trigger limits. Each job runs in a project
 * set up by L12Jobs. dma looks up one channel's option source by name within the DMA configuration
 * each time it is called. The rules job checks addresses at both ends of the accepted RAM range,
 * then the count and names of the trigger and SFR items.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * Runs inside the host: the DMA controller (channels DMA0 and DMA1) of an RL78/L12 (R5F10RLC)
 * project, L12DMA generated into DMAC by L12DMAFileSource.
 */
public class L12DmaJobs {

	private final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/** The project as the new-project wizard's code-assist tool sets it up for the L12 device. */
	private void inProject(String name, String projectType, Check check) throws Exception {
		// Adapts this class's Check to the callback L12Jobs expects by a method reference.
		new L12Jobs().inProject(name, projectType, check::run);
	}

	private IAllocatableOptionSource dma(ICGProject cg, String channel) {
		// The configuration is looked up on every call, so each channel's options come from the
		// currently loaded project; channel is DMA0 or DMA1.
		return options(PeripheralJobs.allocatable(jobs.configuration(cg, DmaJobs.DMA), channel));
	}

	// =============================================================================================
	// jobs

	/** CC-RL: DMA1 from RAM to TDR02 on INTTM02, 16 bits, with its end interrupt. */
	public void dmaController() throws Exception {
		inProject("l12_dma", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			// The controller must be unused before any channel is set up, or this assertion fails.
			assertFalse(jobs.configuration(cg, DmaJobs.DMA).getInuse());
			IAllocatableOptionSource dma1 = dma(cg, "DMA1");
			select(dma1, "operationSetting", "used");
			select(dma1, "transferDirection", "ramToSFR");
			select(dma1, "transferDataSize", "16bits");
			select(dma1, "sfrAddress", "TDR02");
			// The RAM address and byte count are text inputs: 0xffa00 becomes DRA1 = _FA00, its
			// low 16 bits, and 8 becomes DBC1 = _0008.
			DmaJobs.input(dma1, "ramAddress", "0xffa00");
			DmaJobs.input(dma1, "transferByteCount", "8");
			select(dma1, "triggerSignal", "INTTM02");
			select(dma1, "useInterrupt", "checked");
			select(dma1, "intPriority", "Level1");
			jobs.devices.generate(cg, project);
			// Level1 appears as DMAPR11 = 0, DMAPR01 = 1, and DMC1 combines the direction, the
			// data size and the INTTM02 trigger.
			has(read(project, "r_cg_dmac.c"),
					"    DMC1 = _40_DMA_TRANSFER_DIR_RAM2SFR | _20_DMA_DATA_SIZE_16 | _04_DMA_TRIGGER_TM02;",
					"    DSA1 = _64_DMA1_SFR_ADDRESS;", "    DRA1 = _FA00_DMA1_RAM_ADDRESS;",
					"    DBC1 = _0008_DMA1_BYTE_COUNT;", "    DMAPR11 = 0U;", "    DMAPR01 = 1U;");
			has(read(project, "r_cg_dmac.h"), "#define _07_DMA_TRIGGER_SR0_CSI01           (0x07U) /* INTSR0/INTCSI01 */",
					"void R_DMAC1_Start(void);");
			has(read(project, "r_cg_dmac_user.c"), "#pragma interrupt r_dmac1_interrupt(vect=INTDMA1)",
					"static void __near r_dmac1_interrupt(void)");
			has(read(project, "r_systeminit.c"), "    R_DMAC1_Create();");
		});
	}

	/** LLVM: DMA0 on a software trigger, its end interrupt in the L12 vector table and handlers header. */
	public void dmaControllerLLVM() throws Exception {
		inProject("l12_dma_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource dma0 = dma(cg, "DMA0");
			select(dma0, "operationSetting", "used");
			select(dma0, "useInterrupt", "checked");
			jobs.devices.generate(cg, project);
			// No address is entered, so DRA0 carries the default 0xff900, again by its low 16
			// bits, F900.
			has(read(project, "r_cg_dmac.c"), "    DRA0 = _F900_DMA0_RAM_ADDRESS;", "void R_DMAC0_Set_SoftwareTriggerOn(void)");
			String user = read(project, "r_cg_dmac_user.c");
			has(user, "#include \"r_cg_interrupt_handlers.h\"", "void r_dmac0_interrupt(void)");
			assertFalse(user.contains("#pragma"), user);
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_dmac0_interrupt(void) __attribute__ ((interrupt));");
			// Only INTDMA0 gets its handler; INTDMA1 stays on R_Dummy because DMA1 is left unused
			// in this job.
			has(read(project, "r_cg_vector_table.c"), "    /* 0x001A INTDMA0 */ r_dmac0_interrupt,",
					"    /* 0x001C INTDMA1 */ R_Dummy,");
			has(read(project, "r_hardware_setup.c"), "    R_DMAC0_Create();");
		});
	}

	// =============================================================================================
	// rules

	/**
	 * The R5F10RLC's RAM (from 0xFF900, the top 0x20 bytes kept out), where the default address
	 * lies, and the eight start sources of the L12.
	 */
	public void dmaRamAndTriggersOfTheL12() throws Exception {
		inProject("l12_dma_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource dma0 = dma(cg, "DMA0");
			select(dma0, "operationSetting", "used");
			// The default RAM address is the lowest address the range check accepts.
			assertEquals("0xff900", dma0.getOption("ramAddress").getItem("ramAddress").getInput());
			// 0xff900 is accepted with no error, and 0xff8ff, one below, is out of range. 0xffedf
			// is the last address accepted and 0xffee0 is refused. That leaves 0xffee0 - 0xffeff,
			// the top 0x20 bytes below 0xfff00, out of the range.
			assertFalse(DmaJobs.input(dma0, "ramAddress", "0xff900").getType() == SeverityType.ERROR);
			assertTrue(DmaJobs.input(dma0, "ramAddress", "0xff8ff") instanceof OutRangeIssue);
			assertFalse(DmaJobs.input(dma0, "ramAddress", "0xffedf").getType() == SeverityType.ERROR);
			assertTrue(DmaJobs.input(dma0, "ramAddress", "0xffee0") instanceof OutRangeIssue);

			// The L12 trigger list has eight items: INTSR0/INTCSI01 is among them and
			// INTST1/INTCSI10 is not, just as P7 is an SFR choice and SDR10 is not.
			assertEquals(8, dma0.getOption("triggerSignal").getItems().size());
			assertNotNull(dma0.getOption("triggerSignal").getItem("INTSR0/INTCSI01"));
			assertNull(dma0.getOption("triggerSignal").getItem("INTST1/INTCSI10"));
			assertNotNull(dma0.getOption("sfrAddress").getItem("P7"));
			assertNull(dma0.getOption("sfrAddress").getItem("SDR10"));
		});
	}
}
