/*
 * Drives the L12 serial component through its option sources and checks the generated C text. Each
 * job builds a fresh project through inProject, allocates SAU0 or IICA0 functions, changes
 * options, then generates and searches the output for register lines, pin setup, interrupt
 * declarations and create calls. channelsAndRates generates nothing: it reads item inputs, enabled
 * flags and issue classes while it switches the clock generator's fCLK, so its checks depend on
 * the order of the system selections. master is shared by two jobs and must run before any IICA0
 * master option is set.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.SerialJobs.function;
import static com.velrator.cg.jobs.SerialJobs.input;
import static com.velrator.cg.jobs.SerialJobs.issue;
import static com.velrator.cg.jobs.SerialJobs.name;
import static com.velrator.cg.jobs.SerialJobs.unit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * Runs inside the host: the serial component of an RL78/L12 (R5F10RLC) project, written to
 * Serial/r_cg_serial: SAU0 (L12SAU, UART0 on channels 0-1 and CSI00 on channel 0) and IICA0
 * (L12IICA single master or slave).
 */
public class L12SerialJobs {

	/**
	 * Supplies the device loader, the generator and the configuration lookup that each job uses.
	 */
	final PeripheralJobs peripherals = new PeripheralJobs();

	/**
	 * Receives the loaded project and its serial configuration, and anything it throws fails the
	 * job.
	 */
	interface Check {
		void run(ICGProject cg, IProject project, IConfiguration serial) throws Exception;
	}

	/**
	 * The l12serial_ prefix gives each job a project of its own. The serial configuration is
	 * looked up inside the callback, once L12Jobs has loaded the project.
	 */
	void inProject(String name, String projectType, Check check) throws Exception {
		new L12Jobs().inProject("l12serial_" + name, projectType,
				(cg, project) -> check.run(cg, project, peripherals.configuration(cg, SerialJobs.SERIAL)));
	}

	/** UART0 on channel 0, CC-RL: transmission only, MSB first, at 38400 bps; P12 leaves SEG30. */
	public void uart() throws Exception {
		inProject("uart", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, serial) -> {
			// A new project has no serial function allocated, and the function call below
			// allocates the first one.
			assertFalse(serial.getInuse(), "every channel unused");
			// tranFun allocates UART0 for transmission only. That is why SCR00 below holds
			// _8000_SAU_TRANSMISSION and the user file is only checked for the send interrupt.
			Allocatable uart0 = function((AbstractSAU) unit(serial, "SAU0"), "channel0", "uart", "tranFun");
			assertEquals("UART0", uart0.getName());
			IAllocatableOptionSource options = PeripheralJobs.options(uart0);
			PeripheralJobs.select(options, "direction_T", "rdoMSB_T");
			// The rate is entered as a free value, and the header check below only confirms that
			// the transmit divisor define exists, not its number.
			input(options, "cmbBaudrate_T", "FreeValue", "38400");
			peripherals.devices.generate(cg, project);

			String c = PeripheralJobs.read(project, "r_cg_serial.c");
			assertTrue(c.contains("* Device(s)    : R5F10RLC"), c);
			assertTrue(c.contains("    SCR00 = _8000_SAU_TRANSMISSION | _0000_SAU_INTSRE_MASK | _0000_SAU_PARITY_NONE"
					+ " | _0000_SAU_MSB | _0010_SAU_STOP_1 | _0007_SAU_LENGTH_8;"), c);
			// PFSEG3 appearing shows that the UART pin was taken out of segment use.
			assertTrue(c.contains("PFSEG3"), c);
			assertTrue(PeripheralJobs.read(project, "r_cg_serial.h").contains("_UART0_TRANSMIT_DIVISOR"));
			String user = PeripheralJobs.read(project, "r_cg_serial_user.c");
			assertTrue(user.contains("#pragma interrupt r_uart0_interrupt_send(vect=INTST0)"), user);
			assertTrue(PeripheralJobs.read(project, "r_systeminit.c").contains("R_SAU0_Create();"));
		});
	}

	/** LLVM: CSI00 as slave and IICA0 as single master, with their handlers in the vector table. */
	public void csiIicaLLVM() throws Exception {
		inProject("csi_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, serial) -> {
			// bothFun allocates CSI00 for send and receive, and choosing slave for cmbClock is
			// what puts _4000_SAU_CLOCK_MODE_TI0N into the generated code.
			Allocatable csi00 = function((AbstractSAU) unit(serial, "SAU0"), "channel0", "csi", "bothFun");
			assertEquals("CSI00", csi00.getName());
			PeripheralJobs.select(PeripheralJobs.options(csi00), "cmbClock", "slave");
			// master is called before any master option is set, because it creates the Master
			// function that those options belong to.
			IAllocatableOptionSource master = master(serial);
			PeripheralJobs.select(master, "operationMode", "fastMode");
			// The local address 32 shows up in SVA0 as the _20 define, since 32 is 0x20.
			input(master, "localAddress", "addressValue", "32");
			peripherals.devices.generate(cg, project);

			String c = PeripheralJobs.read(project, "r_cg_serial.c");
			assertTrue(c.contains("_4000_SAU_CLOCK_MODE_TI0N"), c);
			assertTrue(c.contains("    SMC0 = 1U;"), c);
			assertTrue(c.contains("    SVA0 = _20_IICA0_MASTERADDRESS;"), c);
			assertTrue(c.contains("PFSEG2"), c);
			assertTrue(PeripheralJobs.read(project, "r_cg_serial.h").contains("MD_STATUS R_IICA0_Master_Send("));
			String user = PeripheralJobs.read(project, "r_cg_serial_user.c");
			assertTrue(user.contains("\nvoid r_csi00_interrupt(void)\n") && user.contains("\nvoid r_iica0_interrupt(void)\n"), user);
			String vectors = PeripheralJobs.read(project, "r_cg_vector_table.c");
			assertTrue(vectors.contains("/* 0x001E INTST0/INTCSI00/INTIIC00 */ r_csi00_interrupt,"), vectors);
			assertTrue(vectors.contains("/* 0x002A INTIICA0 */ r_iica0_interrupt,"), vectors);
			String setup = PeripheralJobs.read(project, "r_hardware_setup.c");
			assertTrue(setup.contains("R_SAU0_Create();") && setup.contains("R_IICA0_Create();"), setup);
		});
	}

	/** IICA0 set to single master, as its page does, and the master's options. */
	static IAllocatableOptionSource master(IConfiguration serial) {
		// The cast exposes createFunction and addChild on the IICA0 unit.
		AbstractIICA iica0 = (AbstractIICA) unit(serial, "IICA0");
		// The transfer mode is selected first, and the Master child is then created and attached,
		// just as the page does it. getChild finds that child by the same name.
		PeripheralJobs.select(PeripheralJobs.options(iica0), "transferMode", "Master");
		iica0.addChild(iica0.createFunction("Master"));
		return PeripheralJobs.options(iica0.getChild("Master"));
	}

	/**
	 * SerialInfo_RL78L12.xml: channel 0 offers UART0 and CSI00, channel 1 only receives for UART0,
	 * and no channel offers the simplified IIC. The rates follow the clock generator's fCLK: the
	 * UART tops out at fCLK/6, CSI00 as master at fCLK/2 up to 12 MHz and fCLK/4 above, the IICA
	 * fast mode at 1 MHz from fCLK 10 MHz up and at 400 kHz below.
	 */
	public void channelsAndRates() throws Exception {
		inProject("rules", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, serial) -> {
			// These are the options of the SAU0 unit, whose channel options list one item for each
			// function a channel can take.
			IAllocatableOptionSource sau0 = PeripheralJobs.options(unit(serial, "SAU0"));
			assertEquals("UART0", name(sau0, "channel0", "uart"));
			assertEquals("CSI00", name(sau0, "channel0", "csi"));
			assertEquals("UART0", name(sau0, "channel1", "uart"));
			// A null item means that the function is not offered on that channel.
			assertNull(sau0.getOption("channel1").getItem("csi"));
			assertNull(sau0.getOption("channel0").getItem("iic"));

			Allocatable csi00 = function((AbstractSAU) unit(serial, "SAU0"), "channel0", "csi", "bothFun");
			IAllocatableOptionSource csi = PeripheralJobs.options(csi00);
			IAllocatableOptionSource system = PeripheralJobs.options(peripherals.configuration(cg, PeripheralJobs.SYSTEM));
			// A fresh project's fCLK is 24 MHz, so the fastest listed CSI rate is fCLK/4: 24000000
			// / 4 = 6000000.
			assertEquals(24.0, csi.getInputSocket("fCLK").getValue());
			assertEquals("6000000", csi.getOption("cmbBaudrate").getItem("baudHigh3").getInput(), "fCLK/4");
			// With fCLK set to 8 MHz, which is at most 12 MHz, the same item becomes fCLK/2:
			// 8000000 / 2 = 4000000. The item is recomputed without being reselected.
			PeripheralJobs.select(system, "highSpeedOcCombOpt", "8");
			assertEquals("4000000", csi.getOption("cmbBaudrate").getItem("baudHigh3").getInput(), "fCLK/2");
			input(csi, "cmbBaudrate", "FreeValue", "9000000");
			// 9000000 is above the 4000000 allowed at 8 MHz, so the issue attached to the free
			// value is an OutRangeIssue.
			assertEquals("OutRangeIssue", issue(csi, "cmbBaudrate", "FreeValue").getClass().getSimpleName());

			// Freeing channel 0 lets UART0 be allocated there in place of CSI00.
			PeripheralJobs.select(sau0, "channel0", "unused");
			Allocatable uart0 = function((AbstractSAU) unit(serial, "SAU0"), "channel0", "uart", "bothFun");
			IAllocatableOptionSource uart = PeripheralJobs.options(uart0);
			assertTrue(uart.getOption("cmbBaudrate_T").getItem("baud1200").getEnabled());
			PeripheralJobs.select(system, "highSpeedOcCombOpt", "1");
			// At an fCLK of 1 MHz the UART limit is 1000000 / 6, about 166667 bps, so 312500 is
			// disabled while 115200 stays enabled.
			assertFalse(uart.getOption("cmbBaudrate_T").getItem("baud312500").getEnabled(), "above fCLK/6");
			assertTrue(uart.getOption("cmbBaudrate_T").getItem("baud115200").getEnabled());

			IAllocatableOptionSource master = master(serial);
			PeripheralJobs.select(master, "operationMode", "fastMode");
			// At 24 MHz fast mode allows 1 MHz, so an input of 1000000 only earns a
			// RangeInformation.
			PeripheralJobs.select(system, "highSpeedOcCombOpt", "24");
			input(master, "transferClock", "transferClockValue", "1000000");
			assertEquals("RangeInformation", issue(master, "transferClock", "transferClockValue").getClass().getSimpleName());
			PeripheralJobs.select(system, "highSpeedOcCombOpt", "8");
			// Lowering fCLK to 8 MHz, below 10 MHz, caps fast mode at 400 kHz, so the same input
			// now carries an OutRangeIssue.
			assertEquals("OutRangeIssue", issue(master, "transferClock", "transferClockValue").getClass().getSimpleName());
		});
	}
}
