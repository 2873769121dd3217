package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/**
 * The serial component (SAU0/SAU1 UART, CSI, simplified IIC and IICA0) of an RL78/G13 (R5F100LE)
 * project, set through its own classes and generated, run inside the host.
 */
class SerialJobTest {

	/**
	 * All eight tests name jobs in SerialJobs as text, so renaming one there breaks its test only
	 * at run time, not at compile time.
	 */
	@Test
	void uart() throws Throwable {
		Framework.run("com.velrator.cg.jobs.SerialJobs", "uart");
	}

	@Test
	void uartLLVM() throws Throwable {
		Framework.run("com.velrator.cg.jobs.SerialJobs", "uartLLVM");
	}

	@Test
	void csi() throws Throwable {
		Framework.run("com.velrator.cg.jobs.SerialJobs", "csi");
	}

	@Test
	void iic() throws Throwable {
		Framework.run("com.velrator.cg.jobs.SerialJobs", "iic");
	}

	@Test
	void iica() throws Throwable {
		Framework.run("com.velrator.cg.jobs.SerialJobs", "iica");
	}

	@Test
	void channelFunctions() throws Throwable {
		Framework.run("com.velrator.cg.jobs.SerialJobs", "channelFunctions");
	}

	@Test
	void uartTransferRate() throws Throwable {
		Framework.run("com.velrator.cg.jobs.SerialJobs", "uartTransferRate");
	}

	@Test
	void iicaAddress() throws Throwable {
		Framework.run("com.velrator.cg.jobs.SerialJobs", "iicaAddress");
	}
}
