/*
 * Carries the configuration serialize trackers produced by a component deserialization test, along
 * with match and transfer flags. It hands the trackers back to ComponentTool and, through
 * getAdapter, to a new SWComponentDeserializeReporter.
 */
package com.velrator.cg.components.internal.project;

import com.velrator.cg.components.serialize.IConfigurationSerializeTracker;
import com.velrator.cg.core.report.IReporter;
import com.velrator.cg.core.service.project.IToolDeserializeTracker;

import java.util.Collection;

public class SWComponentDeserializeTracker implements IToolDeserializeTracker {

	private Collection<IConfigurationSerializeTracker> configuraitonTrackers;

	/**
	 * Both flags start true until a setter changes them.
	 */
	private boolean match = true;

	private boolean transfer = true;

	public SWComponentDeserializeTracker(Collection<IConfigurationSerializeTracker> configuraitonTrackers) {
		this.configuraitonTrackers = configuraitonTrackers;
	}

	public <T> T getAdapter(Class<T> type) {
		// A new reporter is built on each call over the same tracker collection; other types give
		// null.
		if (type == IReporter.class) {
			return (T) new SWComponentDeserializeReporter(configuraitonTrackers);
		}
		return null;
	}

	public Collection<IConfigurationSerializeTracker> getConfigurationTrackers() {
		return configuraitonTrackers;
	}

	public String getId() {
		return ComponentTool.TOOL_ID;
	}

	public String getName() {
		return "Software Component";
	}

	public String getDescription() {
		return "Software Component";
	}

	public boolean getMatch() {
		return match;
	}

	public void setMatch(boolean match) {
		this.match = match;
	}

	public boolean getTransfer() {
		// A mismatch overrides transfer: after setMatch(false), getTransfer returns false even if
		// setTransfer(true) was called.
		if (!getMatch()) {
			return false;
		}
		return transfer;
	}

	public void setTransfer(boolean transfer) {
		this.transfer = transfer;
	}

}
