package com.velrator.cg.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the serial component of an RL78/G13 (R5F100LE) project. A channel
 * function is chosen on a serial array unit and its child is made as the unit's page makes it
 * (SAUComposite.createFunction); IICA0 gets its function as its page makes it. The settings are
 * changed through the children's options, the code is generated and the serial driver shows them.
 */
public class SerialJobs {

	static final String SERIAL = "com.velrator.cg.components.rl78.serial";

	final PeripheralJobs peripherals = new PeripheralJobs();

	/** The allocatable SAU0, SAU1 or IICA0 of the serial configuration. */
	static Allocatable unit(IConfiguration serial, String id) {
		List<Allocatable> allocatables = ((Configuration) serial).getAllocatables();
		return allocatables.stream().filter(a -> a.getId().equals(id)).findFirst().orElseThrow();
	}

	/** Selects a function on a channel of a unit and adds its child, as the unit's page does. */
	static Allocatable function(AbstractSAU sau, String channel, String functionId, String detail) {
		IAllocatableOptionSource options = PeripheralJobs.options(sau);
		PeripheralJobs.select(options, channel, functionId);
		if (detail != null) {
			PeripheralJobs.select(options, channel + "cmbDetail", detail);
		}
		String name = options.getOption(channel).getSelection().getName();
		Allocatable child = sau.createFunction(functionId, name.replaceAll("\\D", ""), channel,
				SAUUtility.getPotentialChannels(sau, name));
		sau.addChild(child);
		assertTrue(child.getEnable(), name);
		return sau.getChild(name);
	}

	static void input(IAllocatableOptionSource options, String optionId, String itemId, String input) {
		IItem item = options.getOption(optionId).getItem(itemId);
		item.setInput(input);
		assertEquals(input, item.getInput(), optionId);
	}

	IProject generated(String name, String projectType, Job job) throws Exception {
		IProject project = DeviceJobs.createWithPGSetting(name, projectType);
		ICGProject cg = peripherals.devices.load(project);
		try {
			IConfiguration serial = peripherals.configuration(cg, SERIAL);
			assertFalse(serial.getInuse(), "every channel unused");
			job.set(serial);
			assertTrue(serial.getInuse());
			peripherals.devices.generate(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
		return project;
	}

	interface Job {
		void set(IConfiguration serial) throws Exception;
	}

	// ---------------------------------------------------------------------------------------------
	// UART

	public void uart() throws Exception {
		IProject project = generated("serial_uart", DeviceJobs.CCRL_PROJECT_TYPE, serial -> {
			AbstractSAU sau0 = (AbstractSAU) unit(serial, "SAU0");
			Allocatable uart0 = function(sau0, "channel0", "uart", "bothFun");
			assertEquals("UART0", uart0.getName());
			IAllocatableOptionSource options = PeripheralJobs.options(uart0);
			PeripheralJobs.select(options, "parity_T", "rdoParityEven_T");
			PeripheralJobs.select(options, "parity_R", "parityEven_R");
			input(options, "cmbBaudrate_T", "FreeValue", "115200");
			input(options, "cmbBaudrate_R", "FreeValue", "115200");
		});
		for (String f : DeviceJobs.generatedFiles(project)) { java.nio.file.Files.createDirectories(java.nio.file.Path.of("/tmp/serial-out")); java.nio.file.Files.copy(DeviceJobs.src(project).resolve(f), java.nio.file.Path.of("/tmp/serial-out", f.replace('/', '_')), java.nio.file.StandardCopyOption.REPLACE_EXISTING); } //TMP
		String c = PeripheralJobs.read(project, "r_cg_serial.c");
		assertTrue(c.contains("void R_SAU0_Create(void)"), c);
		assertTrue(c.contains("    R_UART0_Create();"), c);
		assertTrue(c.contains("    SCR00 = _8000_SAU_TRANSMISSION | _0000_SAU_INTSRE_MASK | _0200_SAU_PARITY_EVEN | _0080_SAU_LSB"
				+ " | _0010_SAU_STOP_1 | _0007_SAU_LENGTH_8;"), c);
		assertTrue(c.contains("    SCR01 = _4000_SAU_RECEPTION | _0000_SAU_INTSRE_MASK | _0200_SAU_PARITY_EVEN | _0080_SAU_LSB"), c);
		assertFalse(c.contains("R_SAU1_Create"), c);
		String h = PeripheralJobs.read(project, "r_cg_serial.h");
		assertTrue(h.contains("_UART0_TRANSMIT_DIVISOR"), h);
		String user = PeripheralJobs.read(project, "r_cg_serial_user.c");
		assertTrue(user.contains("#pragma interrupt r_uart0_interrupt_send(vect=INTST0)"), user);
		assertTrue(PeripheralJobs.read(project, "r_systeminit.c").contains("R_SAU0_Create();"));
	}
}
