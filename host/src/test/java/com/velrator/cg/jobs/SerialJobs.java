/*
 * Builds serial channel functions on the units of a freshly loaded project, generates code and
 * checks the driver text, and separately checks rules the pages compute. function selects a
 * channel function and its optional detail, creates the child through the unit the way the unit's
 * page does, and adds it. The caller then edits the child's own options. generated runs a Job
 * between load and generation, saves, unloads and returns the project so its files can still be
 * read; uart reloads it to check the child and its settings return. inProject, issue, actual and
 * name serve the rule jobs.
 */
package com.velrator.cg.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.core.issue.IIssue;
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

	/**
	 * Component id of the serial configuration.
	 */
	static final String SERIAL = "com.velrator.cg.components.rl78.serial";

	/**
	 * Used for loading, generating and looking up configurations; the option helpers are
	 * PeripheralJobs statics.
	 */
	final PeripheralJobs peripherals = new PeripheralJobs();

	/** The allocatable SAU0, SAU1 or IICA0 of the serial configuration. */
	static Allocatable unit(IConfiguration serial, String id) {
		return PeripheralJobs.allocatable(serial, id);
	}

	/** Selects a function on a channel of a unit and adds its child, as the unit's page does. */
	static Allocatable function(AbstractSAU sau, String channel, String functionId, String detail) {
		IAllocatableOptionSource options = PeripheralJobs.options(sau);
		PeripheralJobs.select(options, channel, functionId);
		if (detail != null) {
			PeripheralJobs.select(options, channel + "cmbDetail", detail);
		}
		// The selected item's name is the function's instance name, such as UART0 or CSI20; it
		// names the child.
		String name = options.getOption(channel).getSelection().getName();
		// Stripping every non-digit turns CSI20 into 20; the potential channels come from the unit
		// and that name.
		Allocatable child = sau.createFunction(functionId, name.replaceAll("\\D", ""), channel,
				SAUUtility.getPotentialChannels(sau, name));
		sau.addChild(child);
		// A child that comes out disabled fails here with its name.
		assertTrue(child.getEnable(), name);
		// The child is looked up again by name after adding, so the caller gets what the unit
		// holds under that name.
		return sau.getChild(name);
	}

	static void input(IAllocatableOptionSource options, String optionId, String itemId, String input) {
		IItem item = options.getOption(optionId).getItem(itemId);
		item.setInput(input);
		// Checks that the item kept the text exactly, so an input the item rewrote or refused
		// fails at once.
		assertEquals(input, item.getInput(), optionId);
	}

	IProject generated(String name, String projectType, Job job) throws Exception {
		IProject project = DeviceJobs.createWithPGSetting(name, projectType);
		ICGProject cg = peripherals.devices.load(project);
		try {
			IConfiguration serial = peripherals.configuration(cg, SERIAL);
			// The job is what must put the configuration in use; the next assertion fails if it
			// sets nothing.
			assertFalse(serial.getInuse(), "every channel unused");
			job.set(serial);
			assertTrue(serial.getInuse());
			peripherals.devices.generate(cg, project);
			// Saving before unload lets a later load find the children and their settings, as uart
			// checks.
			CGProjectManager.saveProject(cg);
		} finally {
			CGProjectManager.unloadProject(project);
		}
		// Returned after unloading; callers only read its generated files or load it again.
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
			// bothFun on channel0 yields UART0, with transmit on channel 0 and receive on channel
			// 1, seen as SCR00 and SCR01 below.
			Allocatable uart0 = function(sau0, "channel0", "uart", "bothFun");
			assertEquals("UART0", uart0.getName());
			IAllocatableOptionSource options = PeripheralJobs.options(uart0);
			// Transmit and receive parity are separate options whose item ids differ,
			// rdoParityEven_T and parityEven_R.
			PeripheralJobs.select(options, "parity_T", "rdoParityEven_T");
			PeripheralJobs.select(options, "parity_R", "parityEven_R");
			input(options, "cmbBaudrate_T", "FreeValue", "115200");
			input(options, "cmbBaudrate_R", "FreeValue", "115200");
		});
		String c = PeripheralJobs.read(project, "r_cg_serial.c");
		assertTrue(c.contains("void R_SAU0_Create(void)"), c);
		assertTrue(c.contains("    R_UART0_Create();"), c);
		assertTrue(c.contains("    SCR00 = _8000_SAU_TRANSMISSION | _0000_SAU_INTSRE_MASK | _0200_SAU_PARITY_EVEN | _0080_SAU_LSB"
				+ " | _0010_SAU_STOP_1 | _0007_SAU_LENGTH_8;"), c);
		assertTrue(c.contains("    SCR01 = _4000_SAU_RECEPTION | _0000_SAU_INTSRE_MASK | _0200_SAU_PARITY_EVEN | _0080_SAU_LSB"), c);
		// Only SAU0 was given a function, so SAU1 gets no create function.
		assertFalse(c.contains("R_SAU1_Create"), c);
		String h = PeripheralJobs.read(project, "r_cg_serial.h");
		assertTrue(h.contains("_UART0_TRANSMIT_DIVISOR"), h);
		String user = PeripheralJobs.read(project, "r_cg_serial_user.c");
		assertTrue(user.contains("#pragma interrupt r_uart0_interrupt_send(vect=INTST0)"), user);
		assertTrue(PeripheralJobs.read(project, "r_systeminit.c").contains("R_SAU0_Create();"));

		// reopened, the unit gets its UART child back with its settings
		ICGProject cg = peripherals.devices.load(project);
		try {
			Allocatable uart0 = unit(peripherals.configuration(cg, SERIAL), "SAU0").getChild("UART0");
			assertNotNull(uart0);
			assertEquals("parityEven_R", PeripheralJobs.selection(PeripheralJobs.options(uart0), "parity_R"));
			assertEquals("115200", PeripheralJobs.options(uart0).getOption("cmbBaudrate_T").getItem("FreeValue").getInput());
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** LLVM: the handlers have no pragma; the vector table and the handler list name them. */
	public void uartLLVM() throws Exception {
		IProject project = generated("serial_uart_llvm", DeviceJobs.LLVM_PROJECT_TYPE, serial ->
				function((AbstractSAU) unit(serial, "SAU1"), "channel0", "uart", "tranFun"));
		String user = PeripheralJobs.read(project, "r_cg_serial_user.c");
		assertFalse(user.contains("#pragma"), user);
		assertTrue(user.contains("\nvoid r_uart2_interrupt_send(void)\n"), user);
		assertFalse(user.contains("r_uart2_interrupt_receive"), user);
		// The send handler fills the vector slot INTST2 shares with INTCSI20 and INTIIC20.
		assertTrue(PeripheralJobs.read(project, "r_cg_vector_table.c").contains("/* 0x0014 INTST2/INTCSI20/INTIIC20 */ r_uart2_interrupt_send,"));
		assertTrue(PeripheralJobs.read(project, "r_hardware_setup.c").contains("R_SAU1_Create();"));
	}

	// ---------------------------------------------------------------------------------------------
	// CSI

	public void csi() throws Exception {
		IProject project = generated("serial_csi", DeviceJobs.CCRL_PROJECT_TYPE, serial -> {
			// SAU1 channel 0 as CSI is CSI20.
			Allocatable csi20 = function((AbstractSAU) unit(serial, "SAU1"), "channel0", "csi", "tranFun");
			assertEquals("CSI20", csi20.getName());
			IAllocatableOptionSource options = PeripheralJobs.options(csi20);
			PeripheralJobs.select(options, "direction", "rdoLSB");
			PeripheralJobs.select(options, "timing", "rdoTiming3");
			input(options, "cmbBaudrate", "FreeValue", "500000");
		});
		String c = PeripheralJobs.read(project, "r_cg_serial.c");
		// rdoTiming3 and rdoLSB appear as _2000_SAU_TIMING_3 and _0080_SAU_LSB in SCR10.
		assertTrue(c.contains("    SCR10 = _8000_SAU_TRANSMISSION | _2000_SAU_TIMING_3 | _0080_SAU_LSB | _0007_SAU_LENGTH_8;"), c);
		assertTrue(c.contains("    SDR10 = _"), c);
		assertTrue(c.contains("    R_CSI20_Create();"), c);
		assertTrue(c.contains("MD_STATUS R_CSI20_Send(uint8_t * const tx_buf, uint16_t tx_num)"), c);
		assertTrue(PeripheralJobs.read(project, "r_cg_serial_user.c").contains("#pragma interrupt r_csi20_interrupt(vect=INTCSI20)"));
	}

	// ---------------------------------------------------------------------------------------------
	// simplified IIC

	public void iic() throws Exception {
		IProject project = generated("serial_iic", DeviceJobs.CCRL_PROJECT_TYPE, serial -> {
			// SAU0 channel 2 as IIC is IIC10; the detail is null because IIC offers none, as
			// channelFunctions checks.
			Allocatable iic10 = function((AbstractSAU) unit(serial, "SAU0"), "channel2", "iic", null);
			assertEquals("IIC10", iic10.getName());
			IAllocatableOptionSource options = PeripheralJobs.options(iic10);
			input(options, "transferRate", "freeValue", "400000");
			PeripheralJobs.select(options, "transferEnd", "level1");
		});
		String c = PeripheralJobs.read(project, "r_cg_serial.c");
		// Transfer end at level1 shows as IICPR110 = 0 and IICPR010 = 1; both line endings are
		// accepted.
		assertTrue(c.contains("    IICPR110 = 0U;\n    IICPR010 = 1U;") || c.contains("    IICPR110 = 0U;\r\n    IICPR010 = 1U;"), c);
		assertTrue(c.contains("_0004_SAU_MODE_IIC"), c);
		assertTrue(c.contains("void R_IIC10_StartCondition(void)"), c);
		assertTrue(PeripheralJobs.read(project, "r_cg_serial.h").contains("_IIC10_DIVISOR"));
	}

	// ---------------------------------------------------------------------------------------------
	// IICA

	public void iica() throws Exception {
		IProject project = generated("serial_iica", DeviceJobs.CCRL_PROJECT_TYPE, serial -> {
			AbstractIICA iica0 = (AbstractIICA) unit(serial, "IICA0");
			// The mode is selected on the unit first and the child is then made from the same
			// name, as the IICA page does.
			PeripheralJobs.select(PeripheralJobs.options(iica0), "transferMode", "Master");
			iica0.addChild(iica0.createFunction("Master"));
			IAllocatableOptionSource master = PeripheralJobs.options(iica0.getChild("Master"));
			PeripheralJobs.select(master, "operationMode", "fastMode");
			// The local address 32 is 0x20, written below as _20_IICA0_MASTERADDRESS in SVA0.
			input(master, "localAddress", "addressValue", "32");
		});
		String c = PeripheralJobs.read(project, "r_cg_serial.c");
		// fastMode shows as SMC0 = 1.
		assertTrue(c.contains("    SMC0 = 1U;"), c);
		assertTrue(c.contains("    SVA0 = _20_IICA0_MASTERADDRESS;"), c);
		assertTrue(c.contains("MD_STATUS R_IICA0_Master_Send("), c);
		assertTrue(PeripheralJobs.read(project, "r_systeminit.c").contains("R_IICA0_Create();"));
	}

	// =============================================================================================
	// rules the pages compute

	/** A check on a freshly loaded project's serial configuration. */
	void inProject(String name, Job check) throws Exception {
		// Rule jobs use a CC-RL project and never generate or save.
		IProject project = DeviceJobs.createWithPGSetting("serial_rule_" + name, DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = peripherals.devices.load(project);
		try {
			check.set(peripherals.configuration(cg, SERIAL));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	static IIssue issue(IAllocatableOptionSource options, String optionId, String itemId) {
		IItemIssueChecker checker = options.getOption(optionId).getItem(itemId).getAdapter(IItemIssueChecker.class);
		// Fails with the path when the item has no checker; a valid value can still return an
		// information object rather than null.
		assertNotNull(checker, optionId + "/" + itemId);
		return checker.getIssue();
	}

	static String actual(IAllocatableOptionSource options, String optionId, String itemId) {
		// For a UART rate, the calculator's actual input is the error text, e.g. +0.64%.
		return options.getOption(optionId).getItem(itemId).getAdapter(IItemValueCalculator.class).getActualInput();
	}

	static String name(IAllocatableOptionSource options, String optionId, String itemId) {
		return options.getOption(optionId).getItem(itemId).getName();
	}

	/** The channel items are named from SerialInfo_RL78G13.xml; a function a channel lacks is masked. */
	public void channelFunctions() throws Exception {
		inProject("channels", serial -> {
			IAllocatableOptionSource sau0 = PeripheralJobs.options(unit(serial, "SAU0"));
			assertEquals("UART0", name(sau0, "channel1", "uart"));
			assertEquals("CSI01", name(sau0, "channel1", "csi"));
			assertEquals("IIC11", name(sau0, "channel3", "iic"));
			IAllocatableOptionSource sau1 = PeripheralJobs.options(unit(serial, "SAU1"));
			assertEquals("CSI21", name(sau1, "channel1", "csi"));
			// the 64-pin G13 has no channel 2 on SAU1 (UART3, CSI30, IIC30): the items are masked
			for (String item : List.of("uart", "csi", "iic")) {
				// A masked item is absent: getItem returns null rather than a disabled item.
				assertNull(sau1.getOption("channel2").getItem(item), item);
			}
			// the detail of a channel is offered for UART and CSI, not for IIC
			PeripheralJobs.select(sau0, "channel0", "iic");
			assertFalse(sau0.getOption("channel0cmbDetail").getEnabled());
			PeripheralJobs.select(sau0, "channel0", "csi");
			assertTrue(sau0.getOption("channel0cmbDetail").getEnabled());
		});
	}

	/**
	 * The UART transfer rate error comes from the SAU clock chosen for fCLK: a changed clock
	 * changes it, and a rate no divisor reaches is an out-of-range issue.
	 */
	public void uartTransferRate() throws Exception {
		inProject("uart", serial -> {
			Allocatable uart0 = function((AbstractSAU) unit(serial, "SAU0"), "channel0", "uart", "tranFun");
			IAllocatableOptionSource options = PeripheralJobs.options(uart0);
			input(options, "cmbBaudrate_T", "FreeValue", "115200");
			// 32 MHz: CK00 = fCLK/2, 16 MHz / (2 * (68 + 1)) = 115942 bps
			assertEquals("+0.64%", actual(options, "cmbBaudrate_T", "FreeValue"));
			// fCLK reaches the UART options through an input socket fed from the system
			// configuration; it starts at 32.0.
			assertEquals(32.0, options.getInputSocket("fCLK").getValue());
			IAllocatableOptionSource system = PeripheralJobs.options(peripherals.configuration(
					serial.getProject(), PeripheralJobs.SYSTEM));
			// Changing the high-speed oscillator in the system configuration moves fCLK and the
			// error below; 115385 / 115200 is about +0.16%.
			PeripheralJobs.select(system, "highSpeedOcCombOpt", "24");
			assertEquals(24.0, options.getInputSocket("fCLK").getValue());
			// 24 MHz: 12 MHz / (2 * (51 + 1)) = 115385 bps
			assertEquals("+0.16%", actual(options, "cmbBaudrate_T", "FreeValue"));
			// An in-range rate still yields an issue object, of the information kind.
			assertEquals("SauRangeInformation", issue(options, "cmbBaudrate_T", "FreeValue").getClass().getSimpleName());
			input(options, "cmbBaudrate_T", "FreeValue", "9000000");
			// No divisor reaches 9000000 bps from this clock, so the issue becomes the
			// out-of-range kind.
			assertEquals("SauOutRangeIssue", issue(options, "cmbBaudrate_T", "FreeValue").getClass().getSimpleName());
		});
	}

	/** The IICA local address is an even value from 10H to EEH. */
	public void iicaAddress() throws Exception {
		inProject("iica", serial -> {
			AbstractIICA iica0 = (AbstractIICA) unit(serial, "IICA0");
			PeripheralJobs.select(PeripheralJobs.options(iica0), "transferMode", "Slave");
			iica0.addChild(iica0.createFunction("Slave"));
			IAllocatableOptionSource slave = PeripheralJobs.options(iica0.getChild("Slave"));
			input(slave, "slaveLocalAddress", "slaveAddressValue", "0x21");
			// 0x21 is odd, so it gets the address issue.
			assertEquals("AddressIssue", issue(slave, "slaveLocalAddress", "slaveAddressValue").getClass().getSimpleName());
			input(slave, "slaveLocalAddress", "slaveAddressValue", "0xF0");
			// 0xF0 lies above EEH, so it gets the address issue too.
			assertEquals("AddressIssue", issue(slave, "slaveLocalAddress", "slaveAddressValue").getClass().getSimpleName());
			input(slave, "slaveLocalAddress", "slaveAddressValue", "0x20");
			assertEquals("AddressRangeInformation", issue(slave, "slaveLocalAddress", "slaveAddressValue").getClass().getSimpleName());
			// The hex text is parsed into the item value 0x20, that is 32.
			assertEquals(0x20, slave.getOption("slaveLocalAddress").getItem("slaveAddressValue").getValue());
		});
	}
}
