package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * An RL78/L12 (R5F10RLC) project run inside the host: its general files, the clock generator, port
 * and watchdog timer of the L12 and its LCD controller, then the rules their pages compute.
 */
class L12JobTest {

	/**
	 * All jobs, nested rules included, are named in L12Jobs as text, so a renamed job fails only
	 * when its test runs.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12Jobs", method);
	}

	@Test
	void projectCCRL() throws Throwable {
		run("projectCCRL");
	}

	@Test
	void projectLLVM() throws Throwable {
		run("projectLLVM");
	}

	@Test
	void memoryAccessDetection() throws Throwable {
		run("memoryAccessDetection");
	}

	@Test
	void lcdController() throws Throwable {
		run("lcdController");
	}

	@Test
	void changeDeviceFromL13() throws Throwable {
		run("changeDeviceFromL13");
	}

	/** The clock choices, the LCD clock, segment pins against port settings and the watchdog timer's hold on invalid memory access detection. */
	@Nested
	class Rules {

		/**
		 * Nesting only groups the rule tests in the report; they share run and the L12Jobs class
		 * with the outer tests.
		 */
		@Test
		void clockChoicesOfTheL12() throws Throwable {
			run("clockChoicesOfTheL12");
		}

		@Test
		void lcdClockFollowsTheSettings() throws Throwable {
			run("lcdClockFollowsTheSettings");
		}

		@Test
		void portPinUsedAsSegment() throws Throwable {
			run("portPinUsedAsSegment");
		}

		@Test
		void watchdogHoldsMemoryAccessDetection() throws Throwable {
			run("watchdogHoldsMemoryAccessDetection");
		}
	}
}
