/*
 * Groups the rule checks for the clock generator, watchdog timer and port into three nested JUnit
 * classes, and each test hands the name of a method on com.velrator.cg.jobs.PeripheralRules to
 * run. The tests keep no state and make no assertions of their own, so a test's result is whatever
 * Framework.run reports or throws for that job method. Jobs are looked up by string, so renaming a
 * method in PeripheralRules means renaming the matching call here too. Otherwise only that test
 * fails, and it fails when run rather than when compiled.
 */
package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The rules under the clock generator, watchdog timer and port components of an RL78/G13
 * (R5F100LE) project, run inside the host.
 */
class PeripheralRuleTest {

	/**
	 * Every test goes through this helper, so the job class name is written in one place.
	 * Throwable is declared so that whatever the job fails with reaches JUnit unchanged.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.PeripheralRules", method);
	}

	/** The clock generator: fCLK and the other clock sockets, the frequency calculators, option byte 000C2H. */
	@Nested
	class ClockGenerator {

		/**
		 * Each test method carries the same name as the job method it runs, so a failure in the
		 * report points straight at the job.
		 */
		@Test
		void fclkIsTheHocoFrequency() throws Throwable {
			run("fclkIsTheHocoFrequency");
		}

		@Test
		void fclkIsTheX1Frequency() throws Throwable {
			run("fclkIsTheX1Frequency");
		}

		@Test
		void fmxOutOfRangeKeepsFclk() throws Throwable {
			run("fmxOutOfRangeKeepsFclk");
		}

		@Test
		void fmxRangeFollowsTheOperationMode() throws Throwable {
			run("fmxRangeFollowsTheOperationMode");
		}

		@Test
		void fclkIsTheSubsystemClock() throws Throwable {
			run("fclkIsTheSubsystemClock");
		}

		@Test
		void rtclpcFollowsTheSubsystemClock() throws Throwable {
			run("rtclpcFollowsTheSubsystemClock");
		}

		@Test
		void fclkReachesTheWatchdogTimer() throws Throwable {
			run("fclkReachesTheWatchdogTimer");
		}

		@Test
		void cpuClockItemShowsTheMainClock() throws Throwable {
			run("cpuClockItemShowsTheMainClock");
		}

		@Test
		void stabilizationTimesFollowFx() throws Throwable {
			run("stabilizationTimesFollowFx");
		}

		@Test
		void optionByteC2HighSpeedMode() throws Throwable {
			run("optionByteC2HighSpeedMode");
		}

		@Test
		void optionByteC2LowSpeedMode() throws Throwable {
			run("optionByteC2LowSpeedMode");
		}

		@Test
		void optionByteC2LowVoltageMode() throws Throwable {
			run("optionByteC2LowVoltageMode");
		}
	}

	/** The watchdog timer: option byte 000C0H and the overflow times. */
	@Nested
	class WatchdogTimer {

		/**
		 * The watchdog tests name jobs for option byte 000C0H and for the overflow times, which
		 * the last test checks against fIL.
		 */
		@Test
		void wdtOptionByteDefaults() throws Throwable {
			run("wdtOptionByteDefaults");
		}

		@Test
		void wdtOptionByteWindow75() throws Throwable {
			run("wdtOptionByteWindow75");
		}

		@Test
		void wdtOptionByteWindow50() throws Throwable {
			run("wdtOptionByteWindow50");
		}

		@Test
		void wdtOptionByteStoppedInHaltStop() throws Throwable {
			run("wdtOptionByteStoppedInHaltStop");
		}

		@Test
		void wdtOptionByteIntervalInterrupt() throws Throwable {
			run("wdtOptionByteIntervalInterrupt");
		}

		@Test
		void wdtOptionByteOverflowTime() throws Throwable {
			run("wdtOptionByteOverflowTime");
		}

		@Test
		void overflowTimesFollowFil() throws Throwable {
			run("overflowTimesFollowFil");
		}
	}

	/** The port: port mode bits of the pins, output latch, pull-up. */
	@Nested
	class Port {

		/**
		 * The port tests pass the job names for pin direction, pull-up and the conflict with the
		 * X1 oscillator pins.
		 */
		@Test
		void portModeFollowsPinDirection() throws Throwable {
			run("portModeFollowsPinDirection");
		}

		@Test
		void onlyBidirectionalPinsHavePortModeBits() throws Throwable {
			run("onlyBidirectionalPinsHavePortModeBits");
		}

		@Test
		void pullUpPinsArePublished() throws Throwable {
			run("pullUpPinsArePublished");
		}

		@Test
		void portPinConflictsWithTheX1Oscillator() throws Throwable {
			run("portPinConflictsWithTheX1Oscillator");
		}
	}
}
