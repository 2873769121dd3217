/*
 * Checks from inside the running OSGi framework that the project's own bundles have started and
 * that their Declarative Services components are enabled and satisfied. Both checks read live
 * framework state, through the bundle context of the bundle holding this class, and gather every
 * offender before asserting, so one failure lists all problems at once.
 */
package com.velrator.cg.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.runtime.ServiceComponentRuntime;
import org.osgi.service.component.runtime.dto.ComponentConfigurationDTO;
import org.osgi.service.component.runtime.dto.ComponentDescriptionDTO;

/** Runs inside the host: the project's bundles started and their DS services up. */
public class HostChecks {

	/**
	 * Taken from the bundle that loaded this class, so both checks look at the same framework
	 * instance the product's bundles run in.
	 */
	private final BundleContext context = FrameworkUtil.getBundle(HostChecks.class).getBundleContext();

	public void projectBundlesActive() {
		List<String> notActive = new ArrayList<>();
		int count = 0;
		for (Bundle b : context.getBundles()) {
			// Fragments are skipped because a fragment attaches to its host and never reaches
			// ACTIVE itself, so counting it would always report a false failure.
			if (b.getSymbolicName().startsWith("com.velrator.") && b.getHeaders().get("Fragment-Host") == null) {
				count++;
				// A bundle with the lazy activation policy waits for its first class (state STARTING).
				boolean lazy = "lazy".equals(b.getHeaders().get("Bundle-ActivationPolicy")) && b.getState() == Bundle.STARTING;
				if (b.getState() != Bundle.ACTIVE && !lazy) {
					notActive.add(b.getSymbolicName() + " state " + b.getState());
				}
			}
		}
		// More than one bundle is required so that an install missing the project bundles fails
		// here instead of passing with an empty result.
		assertTrue(count > 1, "no project bundles installed");
		// Comparing with an empty list makes a failure print every bundle that is not running,
		// together with its numeric state.
		assertEquals(List.of(), notActive);
	}

	/**
	 * Walks every component description of the project's bundles and each of its configurations,
	 * collecting any that is unsatisfied or failed to activate, along with the failure text.
	 */
	public void componentsSatisfied() {
		ServiceComponentRuntime scr = context.getService(context.getServiceReference(ServiceComponentRuntime.class));
		List<String> broken = new ArrayList<>();
		int core = 0;
		for (ComponentDescriptionDTO d : scr.getComponentDescriptionDTOs()) {
			if (!d.bundle.symbolicName.startsWith("com.velrator.")) {
				continue;
			}
			if (d.bundle.symbolicName.equals("com.velrator.cg.core")) {
				core++;
			}
			for (ComponentConfigurationDTO c : scr.getComponentConfigurationDTOs(d)) {
				if (c.state == ComponentConfigurationDTO.UNSATISFIED_CONFIGURATION
						|| c.state == ComponentConfigurationDTO.UNSATISFIED_REFERENCE
						|| c.state == ComponentConfigurationDTO.FAILED_ACTIVATION) {
					broken.add(d.name + " state " + c.state + " " + c.failure);
				}
			}
			// An enabled component with no configuration yet would not show up in the broken list,
			// so enablement is asserted on its own.
			assertTrue(scr.isComponentEnabled(d), d.name + " disabled");
		}
		// This counts descriptions, not configurations, so adding or removing a component in the
		// core bundle changes the expected number.
		assertEquals(15, core, "core's DS components");
		assertEquals(List.of(), broken);
	}
}
