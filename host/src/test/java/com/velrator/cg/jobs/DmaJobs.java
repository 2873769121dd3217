/*
 * Checks DMA channel settings on an RL78/G13 project. Each job creates and loads a project, picks
 * a channel through `channel`, sets its options, and then either checks the issue reported for a
 * typed value or generates code and searches the output files for expected lines. List items are
 * chosen with `select`, while typed values go through `input`, which hands back the item's checker
 * issue. Unloading in `finally` frees the project even when an assertion fails.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the DMA controller (channels DMA0 and DMA1) of an RL78/G13 (R5F100LE)
 * CC-RL project, set through the channel's allocatable and generated.
 */
public class DmaJobs {

	/**
	 * Component id of the DMA controller, also used by the G12 DMA job.
	 */
	static final String DMA = "com.velrator.cg.components.rl78.dma";

	/**
	 * Supplies the component configurations (`configuration`) and the device load and generate
	 * steps (`devices`) shared by both jobs.
	 */
	final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Finds the DMA configuration of the loaded project, takes the allocatable with the given
	 * channel id such as "DMA1", and returns its option source.
	 */
	IAllocatableOptionSource channel(ICGProject cg, String id) {
		return options(PeripheralJobs.allocatable(jobs.configuration(cg, DMA), id));
	}

	/**
	 * Sets a typed value and returns whatever issue the item's checker then reports; callers test
	 * the result's class or severity.
	 */
	static IIssue input(IAllocatableOptionSource options, String optionId, String input) {
		// Text options keep their single item under the option's own id.
		IItem item = options.getOption(optionId).getItem(optionId);
		item.setInput(input);
		return item.getAdapter(IItemIssueChecker.class).getIssue();
	}

	/** DMA1 from RAM to an SFR on a timer trigger, with its end interrupt. */
	public void dmaController() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("peripheral_dma", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IAllocatableOptionSource dma1 = channel(cg, "DMA1");
			select(dma1, "operationSetting", "used");
			select(dma1, "transferDirection", "ramToSFR");
			select(dma1, "transferDataSize", "16bits");
			select(dma1, "sfrAddress", "TDR00");
			select(dma1, "triggerSignal", "INTTM00");
			select(dma1, "useInterrupt", "checked");
			select(dma1, "intPriority", "Level1");
			// The returned issue is ignored here, since these values are inside the device's
			// limits.
			input(dma1, "ramAddress", "0xfef10");
			input(dma1, "transferByteCount", "16");
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_dmac.c");
			assertTrue(c.contains("    DMC1 = _40_DMA_TRANSFER_DIR_RAM2SFR | _20_DMA_DATA_SIZE_16 | _02_DMA_TRIGGER_TM00;"), c);
			assertTrue(c.contains("    DSA1 = _18_DMA1_SFR_ADDRESS;"), c);
			// The RAM address 0xfef10 is written as its low 16 bits, EF10.
			assertTrue(c.contains("    DRA1 = _EF10_DMA1_RAM_ADDRESS;"), c);
			// A count of 16 bytes appears as hex 0010.
			assertTrue(c.contains("    DBC1 = _0010_DMA1_BYTE_COUNT;"), c);
			assertTrue(c.contains("    DMAPR11 = 0U;"), c);
			// DMA0 was never marked used, so no create function is generated for it.
			assertFalse(c.contains("R_DMAC0_Create"), c);
			assertTrue(read(project, "r_cg_dmac_user.c").contains("#pragma interrupt r_dmac1_interrupt(vect=INTDMA1)"));
			String init = read(project, "r_systeminit.c");
			assertTrue(init.contains("R_DMAC1_Create();") && !init.contains("R_DMAC0_Create();"), init);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/**
	 * The RAM address range and alignment, odd SFR addresses and the transfer count; on LLVM the
	 * vector table names the end interrupt's handler.
	 */
	public void addressAndCountRules() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("rule_dma", DeviceJobs.LLVM_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IAllocatableOptionSource dma0 = channel(cg, "DMA0");
			select(dma0, "operationSetting", "used");
			// R5F100LE: RAM from 0xFEF00 to 0xFFEFF less the top 0x20 bytes
			assertTrue(input(dma0, "ramAddress", "0xfee00") instanceof OutRangeIssue);
			// With RAM ending at 0xFFEFF, dropping the top 0x20 bytes puts the last valid address
			// at 0xFFEDF, so 0xffee0 is the first one rejected.
			assertTrue(input(dma0, "ramAddress", "0xffee0") instanceof OutRangeIssue);
			assertFalse(input(dma0, "ramAddress", "0xffedf").getType() == SeverityType.ERROR);
			// The size becomes 16 bits before the odd address is typed, so the alignment rule
			// applies to it.
			select(dma0, "transferDataSize", "16bits");
			IIssue odd = input(dma0, "ramAddress", "0xfef01");
			assertNotNull(odd);
			assertEquals(SeverityType.ERROR, odd.getType());
			// ADCRH cannot be offered for a 16-bit transfer and is enabled again once the size
			// returns to 8 bits.
			assertFalse(dma0.getOption("sfrAddress").getItem("ADCRH").getEnabled());
			select(dma0, "transferDataSize", "8bits");
			assertTrue(dma0.getOption("sfrAddress").getItem("ADCRH").getEnabled());
			assertTrue(input(dma0, "transferByteCount", "1025") instanceof OutRangeIssue);
			// 1024 is the largest count accepted; 1025 was rejected just above.
			input(dma0, "transferByteCount", "1024");
			select(dma0, "useInterrupt", "checked");
			jobs.devices.generate(cg, project);
			// The accepted count of 1024 shows up in the register as 0000.
			assertTrue(read(project, "r_cg_dmac.c").contains("    DBC0 = _0000_DMA0_BYTE_COUNT;"));
			String vectors = read(project, "r_cg_vector_table.c");
			// Only DMA0 has its end interrupt in use, so only its handler appears in the LLVM
			// vector table.
			assertTrue(vectors.contains("r_dmac0_interrupt,") && !vectors.contains("r_dmac1_interrupt"), vectors);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}
}
