/*
 * Drives an L13 project's serial array unit and its separate IICA component. Two jobs configure
 * channels, generate code for CC-RL and LLVM, and look for lines in the SAU and IICA files; one
 * checks channel names, baud rate errors and range issues. inProject here skips the device support
 * check, prefixes each project name with "l13serial_", and hands the check the serial
 * configuration along with the loaded project, which it unloads in a finally block. Lookups of
 * units, channel functions, inputs, actual values and issues come from SerialJobs.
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

import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWTError;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/**
 * Runs inside the host: an RL78/L13 (R5F10WLG) project's serial array unit 0 (L13SAU, written to
 * SAU/r_cg_sau) and its IICA0, a component of its own (L13IICA, written to IICA/r_cg_iica).
 */
public class L13SerialJobs {

	/**
	 * Component id of the IICA, a configuration separate from the serial one.
	 */
	static final String IICA = "com.velrator.cg.components.rl78.iica";

	/**
	 * Package-visible helper for loading, generating, reading files and finding configurations.
	 */
	final PeripheralJobs peripherals = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, IConfiguration serial) throws Exception;
	}

	void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = DeviceJobs.newProject("l13serial_" + name);
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		try {
			new PGSetting().createSetupRunner(project, DeviceJobs.projectType(projectType), L13Jobs.DEVICE, attributes)
					.doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		ICGProject cg = peripherals.devices.load(project);
		try {
			// The serial configuration is looked up before the check runs, so every check gets it
			// as its third argument.
			check.run(cg, project, peripherals.configuration(cg, SerialJobs.SERIAL));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** UART1 on channel 2, CC-RL: transmission only, MSB first, at 38400 bps; P04 leaves SEG47. */
	public void uart() throws Exception {
		inProject("uart", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, serial) -> {
			assertFalse(serial.getInuse(), "every channel unused");
			// Channel 2 of SAU0 used as a UART transmit function yields UART1, as the name
			// assertion confirms.
			Allocatable uart1 = function((AbstractSAU) unit(serial, "SAU0"), "channel2", "uart", "tranFun");
			assertEquals("UART1", uart1.getName());
			IAllocatableOptionSource options = PeripheralJobs.options(uart1);
			PeripheralJobs.select(options, "direction_T", "rdoMSB_T");
			// The baud rate is entered as a free value instead of one of the combo's presets.
			input(options, "cmbBaudrate_T", "FreeValue", "38400");
			peripherals.devices.generate(cg, project);

			String c = PeripheralJobs.read(project, "r_cg_sau.c");
			assertTrue(c.contains("* Device(s)    : R5F10WLG"), c);
			// SCR02 belongs to channel 2: transmission only, MSB first, and no parity, 1 stop bit
			// and 8-bit data, which are left at their defaults.
			assertTrue(c.contains("    SCR02 = _8000_SAU_TRANSMISSION | _0000_SAU_INTSRE_MASK | _0000_SAU_PARITY_NONE"
					+ " | _0000_SAU_MSB | _0010_SAU_STOP_1 | _0007_SAU_LENGTH_8;"), c);
			// The presence of PFSEG5 is how the job checks that P04 is taken off its segment.
			assertTrue(c.contains("PFSEG5"), c);
			assertTrue(PeripheralJobs.read(project, "r_cg_sau.h").contains("_UART1_TRANSMIT_DIVISOR"));
			String user = PeripheralJobs.read(project, "r_cg_sau_user.c");
			assertTrue(user.contains("#pragma interrupt r_uart1_interrupt_send(vect=INTST1)"), user);
			assertTrue(PeripheralJobs.read(project, "r_cg_systeminit.c").contains("R_SAU0_Create();"));
		});
	}

	/** LLVM: CSI00 as slave and IICA0 as single master, with their handlers in the vector table. */
	public void csiIicaLLVM() throws Exception {
		inProject("csi_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, serial) -> {
			Allocatable csi00 = function((AbstractSAU) unit(serial, "SAU0"), "channel0", "csi", "bothFun");
			assertEquals("CSI00", csi00.getName());
			// A slave CSI runs on the external clock, seen below as _4000_SAU_CLOCK_MODE_TI0N.
			PeripheralJobs.select(PeripheralJobs.options(csi00), "cmbClock", "slave");
			IConfiguration iica = peripherals.configuration(cg, IICA);
			assertFalse(iica.getInuse());
			AbstractIICA iica0 = (AbstractIICA) PeripheralJobs.allocatable(iica, "IICA0");
			PeripheralJobs.select(PeripheralJobs.options(iica0), "transferMode", "Master");
			// After the mode is chosen, the Master function is created and added explicitly, so
			// that getChild("Master") below returns it.
			iica0.addChild(iica0.createFunction("Master"));
			IAllocatableOptionSource master = PeripheralJobs.options(iica0.getChild("Master"));
			PeripheralJobs.select(master, "operationMode", "fastMode");
			// The local address 32 appears in SVA0 as hexadecimal 0x20.
			input(master, "localAddress", "addressValue", "32");
			assertTrue(iica.getInuse());
			peripherals.devices.generate(cg, project);

			String c = PeripheralJobs.read(project, "r_cg_sau.c");
			assertTrue(c.contains("_4000_SAU_CLOCK_MODE_TI0N"), c);
			// IICA code goes only to r_cg_iica, never into the SAU file.
			assertFalse(c.contains("IICA"), c);
			String iicaC = PeripheralJobs.read(project, "r_cg_iica.c");
			assertTrue(iicaC.contains("    SMC0 = 1U;"), iicaC);
			assertTrue(iicaC.contains("    SVA0 = _20_IICA0_MASTERADDRESS;"), iicaC);
			assertTrue(PeripheralJobs.read(project, "r_cg_iica.h").contains("MD_STATUS R_IICA0_Master_Send("));
			assertTrue(PeripheralJobs.read(project, "r_cg_iica_user.c").contains("\nvoid r_iica0_interrupt(void)\n"));
			String vectors = PeripheralJobs.read(project, "r_cg_vector_table.c");
			// CSI00 shares vector 0x001E with INTST0 and INTIIC00, and its LLVM handler is placed
			// there.
			assertTrue(vectors.contains("/* 0x001E INTST0/INTCSI00/INTIIC00 */ r_csi00_interrupt,"), vectors);
			assertTrue(vectors.contains("/* 0x002A INTIICA0 */ r_iica0_interrupt,"), vectors);
			String setup = PeripheralJobs.read(project, "r_cg_hardware_setup.c");
			assertTrue(setup.contains("R_SAU0_Create();") && setup.contains("R_IICA0_Create();"), setup);
		});
	}

	/**
	 * Channels 1 and 3 of the 64-pin L13 only receive for UART0/UART1 (SerialInfo_RL78L13.xml);
	 * the transfer rate error of a UART follows the clock generator's fCLK; the CSI rate range.
	 */
	public void channelsAndRate() throws Exception {
		inProject("rules", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, serial) -> {
			IAllocatableOptionSource sau0 = PeripheralJobs.options(unit(serial, "SAU0"));
			// Each channel offers only some functions: channel 2 as IIC is IIC10, channel 1 as
			// UART is UART0, and channels 1 and 3 have no CSI or IIC item.
			assertEquals("IIC10", name(sau0, "channel2", "iic"));
			assertEquals("UART0", name(sau0, "channel1", "uart"));
			assertNull(sau0.getOption("channel1").getItem("csi"));
			assertNull(sau0.getOption("channel3").getItem("iic"));

			Allocatable uart0 = function((AbstractSAU) unit(serial, "SAU0"), "channel0", "uart", "tranFun");
			IAllocatableOptionSource options = PeripheralJobs.options(uart0);
			input(options, "cmbBaudrate_T", "FreeValue", "115200");
			// 24 MHz: 12 MHz / (2 * (51 + 1)) = 115385 bps; 16 MHz: 16 MHz / (2 * (68 + 1)) = 115942 bps
			assertEquals(24.0, options.getInputSocket("fCLK").getValue());
			// The error is taken against the request: (115385 - 115200) / 115200 = +0.16%.
			assertEquals("+0.16%", actual(options, "cmbBaudrate_T", "FreeValue"));
			PeripheralJobs.select(L13Jobs.system(peripherals, cg), "highSpeedOcCombOpt", "16");
			assertEquals(16.0, options.getInputSocket("fCLK").getValue());
			// After the clock generator drops fCLK to 16 MHz, the same request gives (115942 -
			// 115200) / 115200 = +0.64%.
			assertEquals("+0.64%", actual(options, "cmbBaudrate_T", "FreeValue"));
			input(options, "cmbBaudrate_T", "FreeValue", "9000000");
			// A 9 Mbps request gets the SAU's out-of-range issue instead of an error percentage.
			assertEquals("SauOutRangeIssue", issue(options, "cmbBaudrate_T", "FreeValue").getClass().getSimpleName());

			// the L13 CSI transfer rate: reached rates are in range, 7 Mbps is beyond fCLK/2 and the
			// limit of VDD
			Allocatable csi10 = function((AbstractSAU) unit(serial, "SAU0"), "channel2", "csi", "bothFun");
			IAllocatableOptionSource csi = PeripheralJobs.options(csi10);
			// fCLK is still 16 MHz here, so 2 Mbps is exactly fCLK / 8. The rate is in range,
			// reported only as range information, and the actual rate equals the request.
			input(csi, "cmbBaudrate", "FreeValue", "2000000");
			assertEquals("RangeInformation", issue(csi, "cmbBaudrate", "FreeValue").getClass().getSimpleName());
			assertEquals("2000000", actual(csi, "cmbBaudrate", "FreeValue"));
			input(csi, "cmbBaudrate", "FreeValue", "7000000");
			assertEquals("OutRangeIssue", issue(csi, "cmbBaudrate", "FreeValue").getClass().getSimpleName());
		});
	}
}
