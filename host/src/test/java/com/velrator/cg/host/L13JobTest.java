package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * An RL78/L13 (R5F10WLG) project run inside the host: its general files, the clock generator, port
 * and watchdog timer of the L13, the key interrupt and the LCD controller, then the rules their
 * pages compute.
 */
class L13JobTest {

	/**
	 * Every job here, nested ones included, is named in L13Jobs as text, so a rename there fails
	 * only when its test runs.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13Jobs", method);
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
	void keyInterrupt() throws Throwable {
		run("keyInterrupt");
	}

	@Test
	void lcdController() throws Throwable {
		run("lcdController");
	}

	/** The clock texts, overflow time, key inputs, LCD clock and segment pins the L13 pages compute. */
	@Nested
	class Rules {

		/**
		 * The nested class only groups the rule tests in the report; run is shared with the outer
		 * tests.
		 */
		@Test
		void clockTextsFollowTheClock() throws Throwable {
			run("clockTextsFollowTheClock");
		}

		@Test
		void watchdogOverflowTime() throws Throwable {
			run("watchdogOverflowTime");
		}

		@Test
		void keyInputsOfThePackage() throws Throwable {
			run("keyInputsOfThePackage");
		}

		@Test
		void lcdClockFollowsTheSettings() throws Throwable {
			run("lcdClockFollowsTheSettings");
		}

		@Test
		void portSegmentPins() throws Throwable {
			run("portSegmentPins");
		}
	}
}
