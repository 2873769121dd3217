/*
 * Builds the software-component section of a migration report from per-configuration serialize
 * trackers. getElements returns one root Section with a paragraph. When there are no trackers, the
 * paragraph says so and nothing else is added. Otherwise a status table follows, then each
 * tracker's own reporter elements, in the order of the tracker collection.
 */
package com.velrator.cg.components.internal.project;

import com.velrator.cg.components.serialize.IConfigurationSerializeTracker;
import com.velrator.cg.core.report.AbstractElement;
import com.velrator.cg.core.report.IReporter;
import com.velrator.cg.core.report.Paragraph;
import com.velrator.cg.core.report.Section;
import com.velrator.cg.core.report.Table;
import com.velrator.cg.core.report.TableBody;
import com.velrator.cg.core.report.TableData;
import com.velrator.cg.core.report.TableHead;
import com.velrator.cg.core.report.TableRow;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class SWComponentDeserializeReporter implements IReporter {

	/**
	 * Holds the same collection the creator passed in, not a copy, so later changes to it appear
	 * in the next report.
	 */
	private Collection<IConfigurationSerializeTracker> configurationTrackers;

	public SWComponentDeserializeReporter(Collection<IConfigurationSerializeTracker> serializeTrackers) {
		configurationTrackers = serializeTrackers;
	}

	public List<AbstractElement> getElements() {
		List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
		Section configurationsSection = new Section();
		rootElements.add(configurationsSection);
		configurationsSection.setData(Messages.Migration_SoftwareComponent);

		Paragraph paragraph = new Paragraph();
		configurationsSection.addChild(paragraph);

		if (configurationTrackers.isEmpty()) {
			paragraph.setData(Messages.Migration_NoConfigurationAvialliabel);
			return rootElements;
		}

		paragraph.setData(Messages.Migration_ConfigurationsSummary);
		Table configurationsTable = createConfigurationsTable();
		configurationsSection.addChild(configurationsTable);

		for (IConfigurationSerializeTracker tracker : configurationTrackers) {
			IReporter reporter = tracker.getReporter();
			configurationsSection.addChildren(reporter.getElements());
		}

		return rootElements;
	}

	private Table createConfigurationsTable() {
		Table table = new Table();
		table.setData(Messages.Migration_ComponentMigrationStatus);

		TableHead tableHead = new TableHead();
		table.addChild(tableHead);
		TableRow headRow = new TableRow();
		tableHead.addChild(headRow);
		TableData headData = new TableData();
		headData.setData(Messages.Migration_Configurations);
		headRow.addChild(headData);
		headData = new TableData();
		headData.setData(Messages.Migration_MigrationStatus);
		headRow.addChild(headData);

		TableBody tableBody = new TableBody();
		table.addChild(tableBody);
		// Adds one body row per tracker, in iteration order.
		for (IConfigurationSerializeTracker tracker : configurationTrackers) {
			TableRow bodyRow = new TableRow();
			tableBody.addChild(bodyRow);
			TableData bodyData = new TableData();
			bodyData.setData(tracker.getConfigurationName());
			bodyRow.addChild(bodyData);
			bodyData = new TableData();
			// The status cell joins the success or failure label directly to getStatus with no
			// separator. A successful tracker whose status is "ok" gives the Migration_Success
			// text immediately followed by "ok".
			bodyData.setData(((tracker.getSucess()) ? Messages.Migration_Success : Messages.Migration_Fails)
					+ tracker.getStatus());
			bodyRow.addChild(bodyData);
		}

		return table;
	}
}
