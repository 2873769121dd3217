/*
 * Drives the serial component of a newly created device project through the code generator's
 * model. Each public method creates a project, opens the serial configuration, picks channel
 * functions and options, generates code and then checks strings in the emitted C files. inProject
 * owns the project's lifecycle, loading it before the check and unloading it in a finally block
 * even when an assertion fails. Helpers from SerialJobs and PeripheralJobs find units, create
 * functions and read options, while the shared PeripheralJobs instance supplies the loader and the
 * generator.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.SerialJobs.actual;
import static com.velrator.cg.jobs.SerialJobs.function;
import static com.velrator.cg.jobs.SerialJobs.input;
import static com.velrator.cg.jobs.SerialJobs.issue;
import static com.velrator.cg.jobs.SerialJobs.name;
import static com.velrator.cg.jobs.SerialJobs.unit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the serial component of an RL78/G14 (R5F104LG) project, its SAU0/SAU1
 * channels made by the G14 classes (SerialInfo_RL78G14.xml) and IICA0, set and generated into
 * r_cg_serial.
 */
public class G14SerialJobs {

	/**
	 * Supplies the device loader and generator (devices) and the configuration lookup that every
	 * check goes through.
	 */
	final PeripheralJobs peripherals = new PeripheralJobs();

	/**
	 * A local callback type whose run may throw Exception, so the lambdas can call generate and
	 * read without wrapping them.
	 */
	interface Check {
		void run(ICGProject cg, IProject project, IConfiguration serial) throws Exception;
	}

	void inProject(String name, String projectType, Check check) throws Exception {
		// The prefix gives each check its own project; for example "uart" becomes g14serial_uart.
		IProject project = G14Jobs.create("g14serial_" + name, projectType);
		ICGProject cg = peripherals.devices.load(project);
		try {
			// The serial configuration is looked up inside try, so a failure there still unloads
			// the project.
			check.run(cg, project, peripherals.configuration(cg, SerialJobs.SERIAL));
		} finally {
			// Unloading in finally keeps a failed assertion from leaving the project loaded for
			// the next check.
			CGProjectManager.unloadProject(project);
		}
	}

	/** UART0 on SAU0, CC-RL: even parity at 115200 bps, the registers, P11/P12 and the handlers. */
	public void uart() throws Exception {
		inProject("uart", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, serial) -> {
			// Asserting that nothing is in use first shows that the later getInuse() true comes
			// from the function chosen here.
			assertFalse(serial.getInuse(), "every channel unused");
			Allocatable uart0 = function((AbstractSAU) unit(serial, "SAU0"), "channel0", "uart", "bothFun");
			assertEquals("UART0", uart0.getName());
			IAllocatableOptionSource options = PeripheralJobs.options(uart0);
			// Parity chosen here shows up in the generated SCR00 line below as
			// _0200_SAU_PARITY_EVEN.
			PeripheralJobs.select(options, "parity_T", "rdoParityEven_T");
			input(options, "cmbBaudrate_T", "FreeValue", "115200");
			assertTrue(serial.getInuse());
			// Generation runs after every option is set, because the file reads below see only
			// what was generated.
			peripherals.devices.generate(cg, project);

			String c = PeripheralJobs.read(project, "r_cg_serial.c");
			assertTrue(c.contains("* Device(s)    : R5F104LG"), c);
			assertTrue(c.contains("    SCR00 = _8000_SAU_TRANSMISSION | _0000_SAU_INTSRE_MASK | _0200_SAU_PARITY_EVEN"
					+ " | _0080_SAU_LSB | _0010_SAU_STOP_1 | _0007_SAU_LENGTH_8;"), c);
			// 0xFB clears only bit 2 of PM1, so exactly one port 1 pin is switched to output.
			assertTrue(c.contains("    PM1 &= 0xFBU;"), c);
			assertTrue(PeripheralJobs.read(project, "r_cg_serial.h").contains("_UART0_TRANSMIT_DIVISOR"));
			assertTrue(PeripheralJobs.read(project, "r_cg_serial_user.c")
					.contains("#pragma interrupt r_uart0_interrupt_receive(vect=INTSR0)"));
			// For CC-RL the unit's create call lands in r_systeminit.c, whereas the LLVM check
			// reads r_hardware_setup.c.
			assertTrue(PeripheralJobs.read(project, "r_systeminit.c").contains("R_SAU0_Create();"));
		});
	}

	/**
	 * LLVM: CSI21 on SAU1 (P70-P72), the simplified IIC01 on SAU0 (P74/P75) and IICA0 as single
	 * master; their handlers in the vector table.
	 */
	public void csiIicIicaLLVM() throws Exception {
		inProject("csi_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, serial) -> {
			Allocatable csi21 = function((AbstractSAU) unit(serial, "SAU1"), "channel1", "csi", "tranFun");
			assertEquals("CSI21", csi21.getName());
			PeripheralJobs.select(PeripheralJobs.options(csi21), "timing", "rdoTiming2");
			Allocatable iic01 = function((AbstractSAU) unit(serial, "SAU0"), "channel1", "iic", null);
			assertEquals("IIC01", iic01.getName());
			AbstractIICA iica0 = (AbstractIICA) unit(serial, "IICA0");
			PeripheralJobs.select(PeripheralJobs.options(iica0), "transferMode", "Master");
			// The Master child has to exist before its options can be set, so it is created and
			// added right after the mode is chosen.
			iica0.addChild(iica0.createFunction("Master"));
			// Address 32 is 0x20, which the generated SVA0 line shows as _20_IICA0_MASTERADDRESS.
			input(PeripheralJobs.options(iica0.getChild("Master")), "localAddress", "addressValue", "32");
			peripherals.devices.generate(cg, project);

			String c = PeripheralJobs.read(project, "r_cg_serial.c");
			// _1000_SAU_TIMING_2 in SCR11 comes from the rdoTiming2 selection made on CSI21.
			assertTrue(c.contains("    SCR11 = _8000_SAU_TRANSMISSION | _1000_SAU_TIMING_2 | _0000_SAU_MSB | _0007_SAU_LENGTH_8;"), c);
			assertTrue(c.contains("void R_IIC01_StartCondition(void)"), c);
			assertTrue(c.contains("    SVA0 = _20_IICA0_MASTERADDRESS;"), c);
			assertTrue(c.contains("PM7"), c);
			String user = PeripheralJobs.read(project, "r_cg_serial_user.c");
			assertFalse(user.contains("#pragma"), user);
			String vectors = PeripheralJobs.read(project, "r_cg_vector_table.c");
			// One vector slot serves the UART, CSI and IIC of a channel, so the slot's comment
			// lists all three, and the entry names the chosen function's handler.
			assertTrue(vectors.contains("/* 0x0016 INTSR2/INTCSI21/INTIIC21 */ r_csi21_interrupt,"), vectors);
			assertTrue(vectors.contains("/* 0x0020 INTSR0/INTCSI01/INTIIC01 */ r_iic01_interrupt,"), vectors);
			assertTrue(vectors.contains("/* 0x002A INTIICA0 */ r_iica0_interrupt,"), vectors);
			String setup = PeripheralJobs.read(project, "r_hardware_setup.c");
			assertTrue(setup.contains("R_SAU1_Create();") && setup.contains("R_IICA0_Create();"), setup);
		});
	}

	/**
	 * The channel items are named from SerialInfo_RL78G14.xml (the 64-pin G14 has SAU1 channels 0
	 * and 1 only); the UART transfer rate error follows the clock generator's fCLK.
	 */
	public void channelsAndRate() throws Exception {
		inProject("rules", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, serial) -> {
			IAllocatableOptionSource sau0 = PeripheralJobs.options(unit(serial, "SAU0"));
			assertEquals("CSI01", name(sau0, "channel1", "csi"));
			assertEquals("IIC11", name(sau0, "channel3", "iic"));
			IAllocatableOptionSource sau1 = PeripheralJobs.options(unit(serial, "SAU1"));
			assertEquals("UART2", name(sau1, "channel0", "uart"));
			for (String item : List.of("uart", "csi", "iic")) {
				// The item lookups return null for SAU1 channel2, so none of the three functions
				// can be placed there.
				assertNull(sau1.getOption("channel2").getItem(item), item);
			}

			Allocatable uart0 = function((AbstractSAU) unit(serial, "SAU0"), "channel0", "uart", "tranFun");
			IAllocatableOptionSource options = PeripheralJobs.options(uart0);
			input(options, "cmbBaudrate_T", "FreeValue", "115200");
			// fCLK starts at 32 MHz, and 115200 bps at that clock gives a +0.64% error.
			assertEquals(32.0, options.getInputSocket("fCLK").getValue());
			assertEquals("+0.64%", actual(options, "cmbBaudrate_T", "FreeValue"));
			// The system configuration's clock choice feeds the UART's fCLK input socket without
			// the UART being reselected.
			PeripheralJobs.select(PeripheralJobs.options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)),
					"highSpeedOcCombOpt", "24");
			assertEquals(24.0, options.getInputSocket("fCLK").getValue());
			// The rate error is recomputed from the new 24 MHz fCLK and drops to +0.16%.
			assertEquals("+0.16%", actual(options, "cmbBaudrate_T", "FreeValue"));
			input(options, "cmbBaudrate_T", "FreeValue", "9000000");
			// The issue is matched by its simple class name, so a subclass or an issue of another
			// type would fail this check.
			assertEquals("SauOutRangeIssue", issue(options, "cmbBaudrate_T", "FreeValue").getClass().getSimpleName());
		});
	}
}
