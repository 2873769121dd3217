package com.velrator.cg.components.cgc.system.g12g13g14;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Which G12/G13/G14 chips have a data flash and RAM/SFR guard; the data flash and safety options
 * and tags of the clock generator rest on it.
 */
class G12G13G14SystemUtilityTest {

	@Test
	void dataFlashOnlyOnR5F100AndR5F104() {
		// Two part-number prefixes are checked on the positive side and two on the negative side.
		assertTrue(G12G13G14SystemUtility.hasDataFlash("R5F100LE"));
		assertTrue(G12G13G14SystemUtility.hasDataFlash("R5F104LJ"));
		assertFalse(G12G13G14SystemUtility.hasDataFlash("R5F101LE"));
		assertFalse(G12G13G14SystemUtility.hasDataFlash("R5F103A8"));
	}

	@Test
	void noGuardOnTheListedR5F103Chips() {
		// The RAM and SFR guards are separate checks; the negative cases use different chips for
		// each.
		assertTrue(G12G13G14SystemUtility.hasRamGuard("R5F100LE"));
		assertTrue(G12G13G14SystemUtility.hasSFRGuard("R5F100LE"));
		assertFalse(G12G13G14SystemUtility.hasRamGuard("R5F103A8"));
		assertFalse(G12G13G14SystemUtility.hasSFRGuard("R5F10366"));
		// a G12 R5F103 chip that is not on the list keeps its guards
		assertTrue(G12G13G14SystemUtility.hasRamGuard("R5F103AC"));
	}
}
