/*
 * Exercises the Allocatable tree through TestAllocatable: channel lookup and placeholder parsing
 * across parent and child, adding and removing children with their ChildChangedEvent, enable state
 * driven by a SelectionCondition on a parent option, in-use state driven by unused option items,
 * and single creation of adapters. Roots are initialized with initialize(null, null) before
 * children are added. Tests that react to option changes attach the tree to the configuration
 * built by TestAllocatable.configuration.
 */
package com.velrator.cg.components.codegenerator.allocatable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.cg.components.codegenerator.setting.SelectionCondition;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AllocatableTest {

	@Test
	void emptyChannelLevelFallsBackToParent() {
		TestAllocatable parent = new TestAllocatable("TAU");
		parent.initialize(null, null);
		parent.setChannel(ChannelLevel.LEVEL0, "1");
		TestAllocatable child = new TestAllocatable("CH");
		child.setChannel(ChannelLevel.LEVEL1, "3");
		parent.addChild(child);

		// A child level that is empty takes the parent's value: LEVEL0 is unset in the child, so
		// "1" comes from the parent; LEVEL2 is unset in both, so ""; the parent has no parent and
		// gives "" for LEVEL1.
		assertEquals("1", child.getChannel(ChannelLevel.LEVEL0));
		assertEquals("3", child.getChannel(ChannelLevel.LEVEL1));
		assertEquals("", child.getChannel(ChannelLevel.LEVEL2));
		assertEquals("", parent.getChannel(ChannelLevel.LEVEL1));
	}

	@Test
	void parseChannelReplacesEveryLevelPlaceholder() {
		TestAllocatable parent = new TestAllocatable("TAU");
		parent.initialize(null, null);
		parent.setChannel(ChannelLevel.LEVEL0, "0");
		TestAllocatable child = new TestAllocatable("CH");
		child.setChannel(ChannelLevel.LEVEL1, "2");
		parent.addChild(child);

		// [#n0] becomes the LEVEL0 value "0" taken from the parent and [#n1] the child's "2", each
		// occurrence replaced, so "TO[#n0][#n1]_[#n0]" yields "TO02_0"; a null pattern gives null.
		assertEquals("TO02_0", child.parseChannel("TO[#n0][#n1]_[#n0]"));
		assertNull(child.parseChannel(null));
	}

	@Test
	void addChildInitializesChildAndNotifies() {
		TestAllocatable parent = new TestAllocatable("PORT");
		parent.initialize(null, null);
		List<ChildChangedEvent> events = new ArrayList<ChildChangedEvent>();
		parent.addChildListener(events::add);
		TestAllocatable child = new TestAllocatable("P1");

		// addChild sets the parent, registers the child under its id and fires one ADDED event;
		// removeChild by that id fires the REMOVED event.
		parent.addChild(child);

		assertSame(parent, child.getParent());
		assertSame(child, parent.getChild("P1"));
		assertTrue(parent.containsChild("P1"));
		assertEquals(1, parent.getChildren().size());
		assertEquals(1, events.size());
		assertEquals(ChildChangedEvent.EventType.ADDED, events.get(0).getType());
		assertSame(child, events.get(0).getChild());

		parent.removeChild("P1");

		assertFalse(parent.containsChild("P1"));
		assertTrue(parent.getChildren().isEmpty());
		assertEquals(2, events.size());
		assertEquals(ChildChangedEvent.EventType.REMOVED, events.get(1).getType());
	}

	@Test
	void childAddedAfterAttachIsAttached() {
		TestAllocatable parent = new TestAllocatable("DTC").option("mode", "on", "off");
		parent.initialize(null, null);
		// The tree is attached before the child exists, so addChild itself must hand the child the
		// parent's configuration and make its condition follow the parent's option.
		parent.attachTo(TestAllocatable.configuration(parent));
		TestAllocatable child = new TestAllocatable("DTCD0");
		child.setCondition(new SelectionCondition("mode", "on"));

		parent.addChild(child);

		assertSame(parent.getConfiguration(), child.getConfiguration());
		assertTrue(child.getEnable());
		parent.getTestOption("mode").setSelection("off");
		assertFalse(child.getEnable());
	}

	@Test
	void enableFollowsConditionOnParentOption() {
		TestAllocatable parent = new TestAllocatable("DTC").option("controlData0", "Enable", "Disable");
		parent.initialize(null, null);
		TestAllocatable child = new TestAllocatable("DTCD0");
		child.setCondition(new SelectionCondition("controlData0", "Enable"));
		parent.addChild(child);
		TestAllocatable grandChild = new TestAllocatable("DTCD0_SUB");
		child.addChild(grandChild);
		parent.attachTo(TestAllocatable.configuration(parent));
		List<AllocatableEnableEvent> childEvents = new ArrayList<AllocatableEnableEvent>();
		List<AllocatableEnableEvent> grandChildEvents = new ArrayList<AllocatableEnableEvent>();
		child.addEnableListener(childEvents::add);
		grandChild.addEnableListener(grandChildEvents::add);

		assertTrue(parent.getEnable());
		assertTrue(child.getEnable());
		assertTrue(grandChild.getEnable());

		// Disable breaks the child's condition; the grandchild has no condition of its own and
		// follows the child, and each listener gets exactly one event carrying its allocatable.
		parent.getTestOption("controlData0").setSelection("Disable");

		assertTrue(parent.getEnable());
		assertFalse(child.getEnable());
		assertFalse(grandChild.getEnable(), "a child without condition follows its parent");
		assertEquals(1, childEvents.size());
		assertSame(child, childEvents.get(0).getAllocatable());
		assertEquals(1, grandChildEvents.size());

		parent.getTestOption("controlData0").setSelection("Enable");

		assertTrue(child.getEnable());
		assertTrue(grandChild.getEnable());
		// Switching back enables both again and fires a second event for the child.
		assertEquals(2, childEvents.size());
	}

	@Test
	void conditionIsNotEffectiveWhileParentIsDisabled() {
		TestAllocatable root = new TestAllocatable("ROOT").option("use", "yes", "no");
		root.initialize(null, null);
		TestAllocatable middle = new TestAllocatable("MID").option("mode", "a", "b");
		middle.setCondition(new SelectionCondition("use", "yes"));
		root.addChild(middle);
		TestAllocatable leaf = new TestAllocatable("LEAF");
		leaf.setCondition(new SelectionCondition("mode", "a"));
		middle.addChild(leaf);
		root.attachTo(TestAllocatable.configuration(root));

		assertTrue(leaf.getEnable());

		// MID's condition on "use" fails, so MID is disabled; LEAF's own condition mode=a still
		// holds, yet LEAF must be disabled as well.
		root.getTestOption("use").setSelection("no");

		assertFalse(middle.getEnable());
		assertFalse(leaf.getEnable(), "the leaf's condition needs its enabled parent");
	}

	@Test
	void allocatableWithoutUnusedItemsIsInUse() {
		TestAllocatable allocatable = new TestAllocatable("SYS").option("mode", "a", "b");
		allocatable.initialize(null, null);

		// No unused items are registered, so the allocatable counts as in use.
		assertTrue(allocatable.getInuse());
	}

	@Test
	void inuseIsFalseOnlyWhenAllUnusedItemsAreSelected() {
		TestAllocatable kr = new TestAllocatable("KR").option("KR0", "check", "uncheck")
				.option("KR1", "uncheck", "check").unused("KR0", "uncheck").unused("KR1", "uncheck");
		kr.initialize(null, null);
		kr.attachTo(TestAllocatable.configuration(kr));
		List<AllocatableInuseEvent> events = new ArrayList<AllocatableInuseEvent>();
		kr.addInuseListener(events::add);

		// KR0 starts at "check" and KR1 at "uncheck", so only one of the two unused pairs matches
		// and KR is in use.
		assertTrue(kr.getInuse());

		// Both options now sit on "uncheck", every unused pair matches, in-use turns false and one
		// event is fired.
		kr.getTestOption("KR0").setSelection("uncheck");

		assertFalse(kr.getInuse());
		assertEquals(1, events.size());
		assertSame(kr, events.get(0).getAllocatable());

		// KR1 leaves its unused item, so KR is in use again and a second event is fired.
		kr.getTestOption("KR1").setSelection("check");

		assertTrue(kr.getInuse());
		assertEquals(2, events.size());
	}

	@Test
	void adaptersAreCreatedOnce() {
		TestAllocatable allocatable = new TestAllocatable("WDT").option("mode", "a");
		allocatable.initialize(null, null);

		// Repeated getAdapter calls must return the same calculator, and getTestOption the same
		// Option instance.
		assertSame(allocatable.getAdapter(IAllocatableInuseCalculator.class),
				allocatable.getAdapter(IAllocatableInuseCalculator.class));
		assertSame(allocatable.getTestOption("mode"), allocatable.getTestOption("mode"));
	}
}
