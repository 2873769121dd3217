package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectAtLeastTwoSlaveIssue;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectMasterFirstIssue;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectOnlyOneSlaveIssue;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the timer array unit 0 and the 12-bit interval timer of an RL78/G13
 * (R5F100LE) project. A channel function is chosen as the page does it, its setting changed,
 * the code generated, and the driver files show the setting.
 */
public class TimerJobs {

	static final String TAU = "com.velrator.cg.components.rl78.timer";
	static final String IT = "com.velrator.cg.components.rl78.it";

	final PeripheralJobs peripherals = new PeripheralJobs();

	/** A check on a freshly created and loaded project. */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/**
	 * The finally unloads the project even when a check fails, so a failed check does not leave
	 * the project loaded.
	 */
	void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("timer_" + name, projectType);
		ICGProject cg = peripherals.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	AbstractTAU tau(ICGProject cg) {
		return (AbstractTAU) allocatable(peripherals.configuration(cg, TAU));
	}

	/**
	 * Chooses a function on a channel and creates its child the way the channel tabs of the page
	 * do (TAUComposite.createFunction).
	 */
	static IAllocatableOptionSource function(AbstractTAU tau, int channel, String function) {
		// Choosing the function on the parent option does not by itself create the channel's
		// child; the page adds it, and this does the same.
		select(options(tau), "channel" + channel, function);
		// The child's id is the function name followed by the channel number, e.g.
		// "intervalTimer0".
		String id = function + channel;
		// The child is created only once, so a second call for the same function and channel
		// reuses it and keeps its earlier settings.
		if (!tau.containsChild(id)) {
			tau.addChild(tau.createFunction(function, String.valueOf(channel)));
		}
		Allocatable child = tau.getChild(id);
		assertNotNull(child, id);
		return options(child);
	}

	static IItem item(IAllocatableOptionSource options, String optionId, String itemId) {
		// The option is checked first so a wrong option id fails with its name rather than a
		// NullPointerException.
		assertNotNull(options.getOption(optionId), optionId);
		IItem item = options.getOption(optionId).getItem(itemId);
		assertNotNull(item, optionId + "/" + itemId);
		return item;
	}

	static IIssue issue(IItem item) {
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		assertNotNull(checker, item.getId());
		// The issue is null when the item has none.
		return checker.getIssue();
	}

	/**
	 * Chooses a function on a channel (divider, event counter), builds its page and reads the label
	 * of its "Maximum input frequency of TI0n" group.
	 */
	static String maxFrequencyLabel(AbstractTAU tau, int channel, String function) {
		function(tau, channel, function);
		// The page is built on a throwaway shell, which is disposed even if building the page
		// throws.
		Shell shell = new Shell(Display.getDefault());
		try {
			tau.getChild(function + channel).getAdapter(ICompositeSource.class).createComposite(shell, SWT.NONE);
			// The group is matched by prefix because its title ends with the channel's pin name.
			return groupLabel(shell, "Maximum input frequency of TI");
		} finally {
			shell.dispose();
		}
	}

	/**
	 * This searches depth first and returns the first matching group's text, or null when no group
	 * matches. The group's first child must be a Label, or the cast throws.
	 */
	private static String groupLabel(Control control, String group) {
		if (control instanceof Group && ((Group) control).getText().startsWith(group)) {
			return ((Label) ((Group) control).getChildren()[0]).getText();
		}
		String text = null;
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				// Once a label is found, the remaining children are not searched.
				text = text != null ? text : groupLabel(child, group);
			}
		}
		return text;
	}

	// ---------------------------------------------------------------------------------------------
	// timer array unit: interval timer on channel 0, CC-RL

	public void intervalTimer() throws Exception {
		inProject("interval", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration timer = peripherals.configuration(cg, TAU);
			assertFalse(timer.getInuse());
			IAllocatableOptionSource interval = function(tau(cg), 0, "intervalTimer");
			// Choosing any channel function marks the unit in use.
			assertTrue(timer.getInuse());
			item(interval, "IntervalValue16bits", "IntervalValue16bitsValue").setInput("1");
			select(interval, "intPriority", "Level1");
			function(tau(cg), 1, "squareWave");
			select(function(tau(cg), 5, "intervalMeasurement"), "InputSource", "FIL");
			peripherals.devices.generate(cg, project);

			String h = read(project, "r_cg_timer.h");
			// 1 ms at fCLK 32 MHz is 32000 counts, and the register holds count - 1: 31999 =
			// 0x7CFF.
			assertTrue(h.contains("#define _7CFF_TAU_TDR00_VALUE"), h);
			String c = read(project, "r_cg_timer.c");
			// channel 5 measures fIL: the G13's TIS0 selects the input of channel 5 only
			assertTrue(c.contains("    TIS0 = _04_TAU_CH5_INPUT_FIL;    /* input of channel 5 */") && c.indexOf("TIS0") == c.lastIndexOf("TIS0"), c);
			assertTrue(c.contains("TPS0 = _0000_TAU_CKM0_FCLK_0 |"), c);
			// Priority Level1 is binary 01 in the two priority bits. Either line ending is
			// accepted.
			assertTrue(c.contains("TMPR100 = 0U;\n    TMPR000 = 1U;") || c.contains("TMPR100 = 0U;\r\n    TMPR000 = 1U;"), c);
			assertTrue(c.contains("TMR00 = _0000_TAU_CLOCK_SELECT_CKM0 | _0000_TAU_CLOCK_MODE_CKS | _0000_TAU_COMBINATION_SLAVE"
					+ " | _0000_TAU_TRIGGER_SOFTWARE | _0000_TAU_MODE_INTERVAL_TIMER | _0000_TAU_START_INT_UNUSED;"), c);
			assertTrue(c.contains("TDR00 = _7CFF_TAU_TDR00_VALUE;"), c);
			assertTrue(c.contains("void R_TAU0_Channel0_Start(void)"), c);
			// TO01 of the square wave on P16: output latch 0, output mode
			assertTrue(c.contains("    PM1 &= 0xBFU;"), c);
			String user = read(project, "r_cg_timer_user.c");
			assertTrue(user.contains("#pragma interrupt r_tau0_channel0_interrupt(vect=INTTM00)"), user);
			assertTrue(user.contains("static void __near r_tau0_channel0_interrupt(void)"), user);
			// the clock generator first, the timer after it: the order of the device's organization
			String init = read(project, "r_systeminit.c");
			// The >= 0 check is needed because a missing R_CGC_Create would give -1, which is less
			// than any index.
			assertTrue(init.indexOf("R_CGC_Create();") >= 0 && init.indexOf("R_CGC_Create();") < init.indexOf("R_TAU0_Create();"), init);
		});
	}

	// ---------------------------------------------------------------------------------------------
	// 12-bit interval timer, LLVM

	public void intervalTimerIT() throws Exception {
		inProject("it", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			IConfiguration it = peripherals.configuration(cg, IT);
			IAllocatableOptionSource options = options(it);
			assertFalse(it.getInuse());
			select(options, "itOperationSetting", "used");
			assertTrue(it.getInuse());
			item(options, "IntervalValue", "intervalValueText").setInput("10");
			select(options, "Priority", "Level2");
			peripherals.devices.generate(cg, project);

			String h = read(project, "r_cg_it.h");
			// 10 ms at fIL 15 kHz is 150 counts, so 149 = 0x95.
			assertTrue(h.contains("_0095_ITMCMP_VALUE"), h);
			String c = read(project, "r_cg_it.c");
			assertTrue(c.contains("ITPR1 = 1U;"), c);
			assertTrue(c.contains("ITMC = _0095_ITMCMP_VALUE;"), c);
			String user = read(project, "r_cg_it_user.c");
			assertFalse(user.contains("#pragma"), user);
			// The leading newline requires the handler to start a line, with no static or __near
			// in front of it.
			assertTrue(user.contains("\nvoid r_it_interrupt(void)"), user);
			assertTrue(read(project, "r_cg_vector_table.c").contains("/* 0x0038 INTIT */ r_it_interrupt,"));
			assertTrue(read(project, "r_hardware_setup.c").contains("R_IT_Create();"));
		});
	}

	// ---------------------------------------------------------------------------------------------
	// rules the pages compute

	/** The interval count and the actual interval follow fCLK of the clock generator; out of range is an issue. */
	public void intervalFollowsTheClock() throws Exception {
		inProject("rule_clock", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IItem interval = item(function(tau(cg), 0, "intervalTimer"), "IntervalValue16bits", "IntervalValue16bitsValue");
			interval.setInput("1");
			// 1 ms at 32 MHz is 32000 counts, minus 1.
			assertEquals(31999L, interval.getValue());
			assertFalse(issue(interval) instanceof OutRangeIssue);
			// Only the clock changes here; the interval value is recomputed from the same input.
			select(options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)), "highSpeedOcCombOpt", "24");
			// 1 ms at 24 MHz: 24000 - 1.
			assertEquals(23999L, interval.getValue());
			// 1 s needs fCLK/2^9 at 24 MHz: (46875 counts) - 1
			interval.setInput("1000");
			assertEquals(46874L, interval.getValue());
			interval.setInput("100000");
			assertTrue(issue(interval) instanceof OutRangeIssue, String.valueOf(issue(interval)));
		});
	}

	/** The duty of a PWM slave is a share of its master's period count. */
	public void pwmDutyFollowsTheMasterPeriod() throws Exception {
		inProject("rule_duty", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			AbstractTAU tau = tau(cg);
			item(function(tau, 2, "pwmMaster"), "cycleValue", "cycleValue").setInput("50");
			IItem duty = item(function(tau, 3, "pwmSlave"), "dutyValue", "dutyValue");
			duty.setInput("25");
			// 50 us at 32 MHz is 1600 counts, a quarter of them 400
			assertEquals(400L, duty.getValue());
		});
	}

	/** A master needs its slaves and a slave its master: the channel items carry the issue. */
	public void masterAndSlaveIssues() throws Exception {
		inProject("rule_pairs", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			AbstractTAU tau = tau(cg);
			IAllocatableOptionSource channels = options(tau);
			select(channels, "channel4", "pwmMaster");
			// A lone PWM master lacks its slave.
			assertTrue(issue(item(channels, "channel4", "pwmMaster")) instanceof SelectOnlyOneSlaveIssue);
			select(channels, "channel5", "pwmSlave");
			// The issue is recomputed on every selection; one slave on the next channel clears it.
			assertNull(issue(item(channels, "channel4", "pwmMaster")));
			assertTrue(tau.isValidPWMSlave(5));
			select(channels, "channel6", "pwmSlave");
			// A second slave brings the issue back, so a PWM master takes exactly one.
			assertTrue(issue(item(channels, "channel4", "pwmMaster")) instanceof SelectOnlyOneSlaveIssue);
			select(channels, "channel4", "unused");
			// With the master gone, the issue moves to the slave.
			assertTrue(issue(item(channels, "channel5", "pwmSlave")) instanceof SelectMasterFirstIssue);

			select(channels, "channel0", "multiPWMMaster");
			select(channels, "channel1", "multiPWMSlave");
			// A multi-PWM master needs at least two slaves.
			assertTrue(issue(item(channels, "channel0", "multiPWMMaster")) instanceof SelectAtLeastTwoSlaveIssue);
			select(channels, "channel2", "multiPWMSlave");
			assertNull(issue(item(channels, "channel0", "multiPWMMaster")));
		});
	}

	/**
	 * The functions a channel offers: no slave on channel 0, the divider only there (its page shows
	 * the maximum TI00 input, fCLK/2, and its default ratio is valid), 8-bit modes on 1 and 3.
	 */
	public void channelFunctionsAndModes() throws Exception {
		inProject("rule_mask", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			AbstractTAU tau = tau(cg);
			IAllocatableOptionSource channels = options(tau);
			assertNull(channels.getOption("channel0").getItem("pwmSlave"));
			assertNotNull(channels.getOption("channel0").getItem("divider"));
			// fCLK/2 at 32 MHz.
			assertEquals("16000000 Hz", maxFrequencyLabel(tau, 0, "divider"));
			// The default divider ratio yields an information issue, not an error.
			assertEquals(SeverityType.INFORMATION, issue(item(function(tau, 0, "divider"), "DividerValue", "DividerValue")).getType());
			assertNull(channels.getOption("channel2").getItem("divider"));
			assertNotNull(channels.getOption("channel7").getItem("oneShotSlave"));
			assertNull(channels.getOption("channel7").getItem("pwmMaster"));

			// Channel 0 offers no 8-bit mode, so it has no OperationMode option.
			assertNull(function(tau, 0, "intervalTimer").getOption("OperationMode"));
			IAllocatableOptionSource ch1 = function(tau, 1, "intervalTimer");
			select(ch1, "OperationMode", "Both8bits");
			// In 8-bit mode the 16-bit interval is disabled and the upper-byte interrupt enabled.
			assertFalse(ch1.getOption("IntervalValue16bits").getEnabled());
			assertTrue(ch1.getOption("intEnableH").getEnabled());
			IItem high = item(ch1, "IntervalValueHigher8bits", "IntervalValueHigher8bitsValue");
			high.setInput("50");
			// 50 us in 8 bits: fCLK/2^4 gives 100 counts, so 99
			assertEquals(99L, high.getValue());
		});
	}

	/** The 12-bit interval count follows the clock of the RTC and IT (fIL by default). */
	public void itIntervalFollowsTheClock() throws Exception {
		inProject("rule_it", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource options = options(peripherals.configuration(cg, IT));
			select(options, "itOperationSetting", "used");
			IItem interval = item(options, "IntervalValue", "intervalValueText");
			interval.setInput("200");
			// 200 ms at fIL 15 kHz is 3000 counts, minus 1.
			assertEquals(2999L, interval.getValue());
			select(options, "IntervalUnit", "us");
			interval.setInput("100");
			// 100 us at 15 kHz is 1.5 counts, which the page reports as out of range.
			assertTrue(issue(interval) instanceof OutRangeIssue, String.valueOf(issue(interval)));
		});
	}
}
