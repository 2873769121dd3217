/*
 * Checks MapKeyComparator ordering: letter prefix first, then the following number compared
 * numerically, with a trailing # and a missing number placed by fixed rules.
 */
package com.velrator.cg.components.port.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * The order of the ports (port information, port tabs and so the PMn/Pn lines of r_cg_port.c):
 * by letter prefix, then by the number that follows it.
 */
class MapKeyComparatorTest {

	private final MapKeyComparator comparator = new MapKeyComparator();

	@Test
	void portsSortByTheirNumber() {
		TreeMap<String, String> ports = new TreeMap<String, String>(comparator);
		for (String port : List.of("PORT12", "PORT2", "PORT0", "PORT10", "PORT7", "PORT1")) {
			ports.put(port, port);
		}
		// Plain string order would give PORT0, PORT1, PORT10, PORT12, PORT2, PORT7; numeric
		// comparison moves 10 and 12 to the end.
		assertEquals(List.of("PORT0", "PORT1", "PORT2", "PORT7", "PORT10", "PORT12"), new ArrayList<String>(ports.keySet()));
	}

	@Test
	void letterPrefixComesFirst() {
		assertTrue(comparator.compare("P10", "PORT1") < 0);
		assertTrue(comparator.compare("PORT1", "P10") > 0);
		assertTrue(comparator.compare("ANI2", "P0") < 0);
	}

	@Test
	void trailingHashSortsAfterTheSameName() {
		assertTrue(comparator.compare("P1", "P1#") < 0);
		assertTrue(comparator.compare("P1#", "P2") < 0);
		// The numbers decide first, 10 being above 2, so the # only matters when prefix and number
		// are equal.
		assertTrue(comparator.compare("P10#", "P2") > 0);
	}

	@Test
	void nameWithoutNumberComesBeforeNumberedOnes() {
		assertTrue(comparator.compare("PORT", "PORT0") < 0);
		assertEquals(0, comparator.compare("PORT3", "PORT3"));
	}
}
