package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/**
 * The serial component (SAU0/SAU1 UART, CSI, simplified IIC and IICA0) of an RL78/G13 (R5F100LE)
 * project, set through its own classes and generated, run inside the host.
 */
class SerialJobTest {

	@Test
	void uart() throws Throwable {
		Framework.run("com.velrator.cg.jobs.SerialJobs", "uart");
	}
}
