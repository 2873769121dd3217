/*
 * Shared helpers for the job classes: lookups that go from a loaded project through a component's
 * one configuration to its allocatable, options and port pins, each asserting that the piece
 * exists. There is also a selection that reads itself back, a reader for generated sources, and an
 * event listener that captures the globals of a code generation. Three jobs use them on the clock
 * generator, watchdog timer and port. Each job creates and loads a project, changes options,
 * generates, checks the driver text and unloads the project in finally. GeneratedGlobals must be
 * opened before the generation it should observe.
 */
package com.velrator.cg.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Collection;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.event.SynPostContentGeneratedEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the first peripheral components of an RL78/G13 (R5F100LE) CC-RL project
 * (clock generator, port, watchdog timer). A setting is changed through the component's own
 * allocatable and options, the code is generated and the driver file shows the setting.
 */
public class PeripheralJobs {

	static final String SYSTEM = "com.velrator.cg.components.rl78.system";
	static final String PORT = "com.velrator.cg.components.rl78.port";
	static final String WDT = "com.velrator.cg.components.rl78.wdt";
	/**
	 * Namespace of the globals handed to the toolchain; the option-byte values are looked up under
	 * it.
	 */
	static final String OPTION_BYTES = "UpdateToolchainSettingNamespace";

	/**
	 * Creates, loads and generates projects for these jobs and for the classes that use this
	 * instance.
	 */
	final DeviceJobs devices = new DeviceJobs();

	/** The one configuration of a component in the project. */
	IConfiguration configuration(ICGProject cg, String componentId) {
		// Component-service entry of the loaded project; the getConfigurations result must be
		// non-null and hold exactly one configuration, so components with several configurations
		// fail here.
		Collection<IConfiguration> configurations = devices.service(IComponentService.class).getServiceEntry(cg)
				.getConfigurations(componentId);
		assertNotNull(configurations, componentId);
		assertEquals(1, configurations.size(), componentId);
		return configurations.iterator().next();
	}

	static Allocatable allocatable(IConfiguration configuration) {
		// Cast to Configuration to reach the allocatable list; a configuration with more than one
		// allocatable fails with its name as the message.
		List<Allocatable> allocatables = ((Configuration) configuration).getAllocatables();
		assertEquals(1, allocatables.size(), configuration.getName());
		return allocatables.get(0);
	}

	/** The allocatable of a configuration with more than one (a unit or channel) by its id. */
	static Allocatable allocatable(IConfiguration configuration, String id) {
		// Linear search; the first allocatable whose id matches is returned. If none matches, an
		// AssertionError carries the id.
		for (Allocatable allocatable : ((Configuration) configuration).getAllocatables()) {
			if (id.equals(allocatable.getId())) {
				return allocatable;
			}
		}
		throw new AssertionError(id);
	}

	static IAllocatableOptionSource options(Allocatable allocatable) {
		// A null adapter fails with the allocatable id, so callers never get a null option source.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		assertNotNull(options, allocatable.getId());
		return options;
	}

	static IAllocatableOptionSource options(IConfiguration configuration) {
		return options(allocatable(configuration));
	}

	/** Selects an item of an option, as the option's combo or radio button does. */
	static void select(IAllocatableOptionSource options, String optionId, String itemId) {
		// The option and item are asserted to exist before setting, so a wrong id fails with
		// "option/item" instead of a NullPointerException.
		IOption option = options.getOption(optionId);
		assertNotNull(option, optionId);
		assertNotNull(option.getItem(itemId), optionId + "/" + itemId);
		option.setSelection(itemId);
		// The selection is read back, which fails when the option keeps or substitutes another
		// item.
		assertEquals(itemId, option.getSelection().getId(), optionId);
	}

	static String selection(IAllocatableOptionSource options, String optionId) {
		// No existence checks here: an unknown option id ends in a NullPointerException.
		return options.getOption(optionId).getSelection().getId();
	}

	/** The pin PORTn/Pm of the port component. */
	static Allocatable pin(IConfiguration port, String channel, String pin) {
		// Walks port, then channel child (e.g. "PORT1"), then pin child (e.g. "P0"), asserting
		// each step so a missing channel or pin names itself.
		Allocatable chan = allocatable(port).getChild(channel);
		assertNotNull(chan, channel);
		Allocatable item = chan.getChild(pin);
		assertNotNull(item, channel + "/" + pin);
		return item;
	}

	/** Keeps the globals (option bytes and other toolchain values) of the last code generation. */
	static class GeneratedGlobals implements AutoCloseable {
		private final ServiceRegistration<EventHandler> registration;
		/**
		 * Null until the first generation event; each later event replaces it, so only the latest
		 * generation's globals are kept.
		 */
		Globals globals;

		GeneratedGlobals() {
			BundleContext context = FrameworkUtil.getBundle(PeripheralJobs.class).getBundleContext();
			Dictionary<String, Object> properties = new Hashtable<String, Object>();
			properties.put(EventConstants.EVENT_TOPIC, SynPostContentGeneratedEvent.TOPIC);
			// The handler is registered for the post-generation topic only. It takes the globals
			// property of that event, cast to Globals.
			registration = context.registerService(EventHandler.class,
					event -> globals = (Globals) event.getProperty(SynPostContentGeneratedEvent.GLOBAL_VARS),
					properties);
		}

		String value(String key) {
			// Asserting that globals is non-null separates "no generation observed" from a missing
			// key, which returns null.
			assertNotNull(globals, "no code generation");
			return globals.containsGlobal(OPTION_BYTES, key) ? globals.getGlobal(OPTION_BYTES, key).getValue() : null;
		}

		@Override
		public void close() {
			// Unregistering stops further events from overwriting globals; the jobs close it
			// through try-with-resources.
			registration.unregister();
		}
	}

	static String read(IProject project, String file) throws Exception {
		return DeviceJobs.read(DeviceJobs.src(project).resolve(file));
	}

	// ---------------------------------------------------------------------------------------------
	// clock generator

	public void clockGenerator() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("peripheral_cgc", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = devices.load(project);
		try {
			IConfiguration clock = configuration(cg, SYSTEM);
			// A new project already has the clock generator in use.
			assertTrue(clock.getInuse());
			IAllocatableOptionSource options = options(clock);
			select(options, "mainSysClockSetting", "fmx");
			select(options, "highSpeedOcCombOpt", "24");
			devices.generate(cg, project);

			String c = read(project, "r_cg_cgc.c");
			assertTrue(c.contains("    MCM0 = 1U;"), c);
			// Checking for the absence of "MCM0 = 0U;" guards against the generated file
			// containing both settings.
			assertFalse(c.contains("MCM0 = 0U;"), c);
			assertTrue(c.contains("    MSTOP = 0U;"), c);
			// X1 oscillation (the default of fMX) with the default stabilization time 2^18/fX
			assertTrue(c.contains("    CMC = _40_CGC_HISYS_OSC | "), c);
			assertTrue(c.contains("    OSTS = _07_CGC_OSCSTAB_SEL18;"), c);
			assertTrue(c.contains("    while (_FF_CGC_OSCSTAB_STA18 != (OSTC & _FF_CGC_OSCSTAB_STA18))"), c);
			String h = read(project, "r_cg_cgc.h");
			// The HOCO frequency of 24 still reaches the header, although fMX is now the main
			// system clock.
			assertTrue(h.contains("#define CGC_HOCO_FREQUENCY_MHZ              (24U)"), h);
			String init = read(project, "r_systeminit.c");
			assertTrue(init.contains("R_CGC_Create();"), init);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// watchdog timer

	public void watchdogTimer() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("peripheral_wdt", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = devices.load(project);
		try (GeneratedGlobals generated = new GeneratedGlobals()) {
			IConfiguration wdt = configuration(cg, WDT);
			IAllocatableOptionSource options = options(wdt);
			// a new project: the watchdog timer is not used, no driver and no WDT option byte
			assertEquals("unused", selection(options, "watchdogTimerOperationSetting"));
			// With the default "unused" selection the configuration is not in use. The generation
			// then writes no r_cg_wdt.c, and value returns null because no WDT option byte is
			// handed over.
			assertFalse(wdt.getInuse());
			devices.generate(cg, project);
			assertFalse(Files.exists(DeviceJobs.src(project).resolve("r_cg_wdt.c")), DeviceJobs.generatedFiles(project).toString());
			assertEquals(null, generated.value("UserOptByteValue_WDT"));

			select(options, "watchdogTimerOperationSetting", "used");
			// Selecting "used" alone makes the configuration in use.
			assertTrue(wdt.getInuse());
			select(options, "enableIntervalInterrupt", "check");
			select(options, "priority", "Level2");
			select(options, "overflowTime", "overflowTime9");
			devices.generate(cg, project);

			String c = read(project, "r_cg_wdt.c");
			// Either line ending is accepted, since the generated file may use LF or CRLF.
			assertTrue(c.contains("    WDTIPR1 = 1U;\n    WDTIPR0 = 0U;\n    WDTIMK = 0U;")
					|| c.contains("    WDTIPR1 = 1U;\r\n    WDTIPR0 = 0U;\r\n    WDTIMK = 0U;"), c);
			assertTrue(Files.exists(DeviceJobs.src(project).resolve("r_cg_wdt.h")));
			// option byte 000C0H: WDTINT (interval interrupt), WINDOW1-0 = 11 (100 %), WDTON,
			// WDCS2-0 = 011 (2^9/fIL), WDSTBYON (operates in HALT/STOP)
			assertEquals("F7", generated.value("UserOptByteValue_WDT"));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// port

	public void port() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("peripheral_port", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = devices.load(project);
		try {
			// PORT1/P0 is pin P10, set to an output with latch 1.
			IAllocatableOptionSource p10 = options(pin(configuration(cg, PORT), "PORT1", "P0"));
			select(p10, "UseStatus", "Out");
			select(p10, "Output1", "Output1Use");
			devices.generate(cg, project);
			checkPort10Output(read(project, "r_cg_port.c"));

			// save and reopen: the pin keeps its setting and generates the same code
			CGProjectManager.saveProject(cg);
			CGProjectManager.unloadProject(project);
			Files.delete(DeviceJobs.src(project).resolve("r_cg_port.c"));
			cg = devices.load(project);
			IAllocatableOptionSource again = options(pin(configuration(cg, PORT), "PORT1", "P0"));
			assertEquals("Out", selection(again, "UseStatus"));
			assertEquals("Output1Use", selection(again, "Output1"));
			// A neighbouring pin stays unused after reload, so the saved setting did not spread to
			// other pins.
			assertEquals("Unuse", selection(options(pin(configuration(cg, PORT), "PORT1", "P1")), "UseStatus"));
			devices.generate(cg, project);
			checkPort10Output(read(project, "r_cg_port.c"));
		} finally {
			// Also unloads the reloaded project; the earlier unload only released the first load.
			CGProjectManager.unloadProject(project);
		}
	}

	private static void checkPort10Output(String c) {
		// P10 drives 1 while the other PM1 bits stay "not used"; only bit 0 is an output.
		assertTrue(c.contains("    P1 = _01_Pn0_OUTPUT_1;"), c);
		assertTrue(c.contains("    PM1 = _00_PMn0_MODE_OUTPUT | _02_PMn1_NOT_USE | _04_PMn2_NOT_USE | _08_PMn3_NOT_USE"
				+ " | _10_PMn4_NOT_USE | _20_PMn5_NOT_USE | _40_PMn6_NOT_USE | _80_PMn7_NOT_USE;"), c);
	}
}
