/*
 * Builds a Configuration from a saved configuration memento and reports how the load went.
 * createConfiguration walks the allocator context in order. For each allocator it creates an
 * allocatable, finds or makes its memento, and asks the subclass for a tracker. It records the
 * tracker and lets the subclass deserialize into the allocatable. getStatus and the nested
 * Reporter both read that recorded tracker list, so they only reflect real results after
 * createConfiguration has run. The Reporter turns the trackers into a report tree: one section per
 * configuration, a status paragraph, and one table per matching tracker and sub-tracker.
 */
package com.velrator.cg.components.codegenerator.internal.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.component.IAllocatorContext;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.Messages;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.serialize.AbstractConfigurationSerializeTracker;
import com.velrator.cg.components.serialize.ConfigurationMementoUtility;
import com.velrator.cg.core.report.AbstractElement;
import com.velrator.cg.core.report.IReporter;
import com.velrator.cg.core.report.Paragraph;
import com.velrator.cg.core.report.Section;
import com.velrator.cg.core.report.Table;
import com.velrator.cg.core.report.TableBody;
import com.velrator.cg.core.report.TableData;
import com.velrator.cg.core.report.TableHead;
import com.velrator.cg.core.report.TableRow;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.LinkedList;
import java.util.List;

public abstract class ConfigurationSerializeTrackerBase extends AbstractConfigurationSerializeTracker {

	private ICGProject project;
	/**
	 * Filled only by createConfiguration, in allocator order; the same list instance is handed to
	 * each Reporter, so a reporter sees trackers added after it was created.
	 */
	private List<IAllocatableSerializeTracker> allocatableTrackers;
	private IAllocatorContext allocatorContext;

	public ConfigurationSerializeTrackerBase(ICGProject project,
			Memento configurationMemento, IAllocatorContext allocatorContext) {
		super(configurationMemento);
		this.project = project;
		this.allocatorContext = allocatorContext;
		this.allocatableTrackers = new LinkedList<IAllocatableSerializeTracker>();
	}

	protected ICGProject getProject() {
		return this.project;
	}

	@Override
	public IConfiguration createConfiguration() {
		// instantiate configuration
		List<Allocatable> allocatables = new LinkedList<Allocatable>();
		// The allocator order here fixes both the order of allocatables in the Configuration and
		// the order of tables in the report.
		for (Allocator allocator : this.allocatorContext.getAllocators()) {
			// create allocatable
			Allocatable allocatable = allocator.createAllocatable();
			allocatables.add(allocatable);

			// try to get allocatable memento
			Memento allocatorMemento = this.getMemento().getChild(
					"allocator",
					allocator.getId());
			// When the saved memento has no child for this allocator id, an empty memento is used
			// instead, so the rest of the loop never works with null.
			if (allocatorMemento == null)
				allocatorMemento = new Memento(
						"allocator",
						allocator.getId());

			Memento allocatableMemento = allocatorMemento
					.getChild("allocatable");
			// The fallback allocatable memento is keyed by the new allocatable's own id, because
			// there is no stored id to reuse.
			if (allocatableMemento == null)
				allocatableMemento = new Memento(
						"allocatable",
						allocatable.getId());

			// load option memento
			IAllocatableSerializeTracker serializeTracker = this
					.createAllocatableSerializeTracker(allocatable,
							allocatableMemento);
			// The tracker is recorded before deserialization runs, so getStatus and the report
			// include it whatever deserializeAllocatable does with it.
			this.allocatableTrackers.add(serializeTracker);
			this.deserializeAllocatable(allocatable, serializeTracker);
		}

		// The name always comes from the allocator context's default, never from the memento; only
		// the in-use flag and the id are read back from storage.
		String configuraitonName = this.allocatorContext.defaultName();
		Boolean configurationInuse = this.getConfgurationInuse();
		String configurationId = this.getConfigurationId();

		return new Configuration(configurationId, configuraitonName,
				configurationInuse, allocatables);
	}

	/**
	 * Subclass hook that decides how one allocatable's memento is interpreted; the returned
	 * tracker is what getStatus and the report later query.
	 */
	protected abstract IAllocatableSerializeTracker createAllocatableSerializeTracker(
			Allocatable allocatable, Memento allocatableMemento);

	protected abstract void deserializeAllocatable(Allocatable allocatable,
			IAllocatableSerializeTracker serializeTracker);

	@Override
	public IReporter getReporter() {
		return new Reporter(this.allocatableTrackers);
	}

	private boolean getConfgurationInuse() {
		return ConfigurationMementoUtility.getConfigurationInuse(this
				.getMemento());
	}

	private String getConfigurationId() {
		return ConfigurationMementoUtility
				.getConfigurationId(this.getMemento());
	}

	@Override
	public boolean getSucess() {
		return true;
	}

	/**
	 * Returns the partly message as soon as any top-level tracker reports failure, otherwise the
	 * fully message; with no trackers (an empty allocator context, or before createConfiguration)
	 * it returns fully.
	 */
	@Override
	public String getStatus() {
		for (IAllocatableSerializeTracker allocatableTracker : this.allocatableTrackers) {
			if (!allocatableTracker.getSuccess())
				return Messages.ConfigurationSerializeTracker_Partly;
		}
		return Messages.ConfigurationSerializeTracker_Fully;
	}

	private class Reporter implements IReporter {

		private List<IAllocatableSerializeTracker> allocatableTrackers;

		public Reporter(List<IAllocatableSerializeTracker> allocatableTrackers) {
			this.allocatableTrackers = allocatableTrackers;
		}

		@Override
		public List<AbstractElement> getElements() {

			List<AbstractElement> rootElements = new LinkedList<AbstractElement>();

			// create setting section
			Section settingSection = new Section();
			rootElements.add(settingSection);
			settingSection.setData(ConfigurationSerializeTrackerBase.this
					.getConfigurationName());

			// create description paragraph
			Paragraph paragraph = new Paragraph();
			settingSection.addChild(paragraph);

			// The text is the succeed message followed directly by the status message, for example
			// succeed plus partly when one allocatable failed.
			paragraph
					.setData(Messages.ConfigurationSerializeTracker_Succeed
							+ ConfigurationSerializeTrackerBase.this
									.getStatus());

			for (IAllocatableSerializeTracker allocatableTracker : this.allocatableTrackers) {
				// Only the title of the top-level table differs: a tracker without children gets
				// the setting-status title, one with children gets the common title.
				if (allocatableTracker.getChildren().isEmpty()) {
					this.createSettingTable(
							settingSection,
							allocatableTracker,
							Messages.ConfigurationSerializeTracker_SettingMigrationStatus);
				} else {
					this.createSettingTable(
							settingSection,
							allocatableTracker,
							Messages.ConfigurationSerializeTracker_CommonMigrationStatus);
				}
			}

			return rootElements;
		}

		private void createSettingTable(Section settingSection,
				IAllocatableSerializeTracker tracker, String tableName) {
			// An unmatched tracker is dropped together with its whole subtree, since the return
			// comes before the recursion over children.
			if (!tracker.getMatch())
				return;

			// A tracker with no option trackers produces no table of its own, but its children are
			// still visited below.
			if (!tracker.getOptionTrackers().isEmpty()) {
				// create table to present allocatable
				Table table = new Table();
				settingSection.addChild(table);

				table.setData(tableName);

				// create table head
				TableHead tableHead = new TableHead();
				table.addChild(tableHead);

				// head row
				TableRow headRow = new TableRow();
				tableHead.addChild(headRow);

				TableData headData = new TableData();
				headData.setData(Messages.ConfigurationSerializeTracker_Settings);
				headRow.addChild(headData);

				headData = new TableData();
				headData.setData(Messages.ConfigurationSerializeTracker_BeforeDeviceValue);
				headRow.addChild(headData);

				headData = new TableData();
				headData.setData(Messages.ConfigurationSerializeTracker_AfterDeviceValue);
				headRow.addChild(headData);

				headData = new TableData();
				headData.setData(Messages.ConfigurationSerializeTracker_MigrationStatus);
				headRow.addChild(headData);

				// create table body
				TableBody tableBody = new TableBody();
				table.addChild(tableBody);

				for (IOptionSerializeTracker optionTracker : tracker
						.getOptionTrackers()) {

					// Hidden options get no row, so a table whose options are all hidden shows
					// only its header row.
					if (optionTracker.getHiden())
						continue;

					TableRow bodyRow = new TableRow();
					tableBody.addChild(bodyRow);

					TableData bodyData = new TableData();
					bodyData.setData(optionTracker.getName());
					bodyRow.addChild(bodyData);

					bodyData = new TableData();
					bodyData.setData(optionTracker.getSourceValue());
					bodyRow.addChild(bodyData);

					bodyData = new TableData();
					bodyData.setData(optionTracker.getTargetValue());
					bodyRow.addChild(bodyData);

					bodyData = new TableData();
					// The fourth column holds the succeed message, or the fails message followed
					// by the option tracker's own status text.
					if (optionTracker.getSuccess())
						bodyData.setData(Messages.ConfigurationSerializeTracker_Succeed);
					else
						bodyData.setData(Messages.ConfigurationSerializeTracker_Fails
								+ optionTracker.getStatus());
					bodyRow.addChild(bodyData);
				}
			}

			// create sub allocatable setting tables
			for (IAllocatableSerializeTracker subTracker : tracker.getChildren()) {
				// Sub-tables are named after the child's allocatable name and added flat to the
				// same section. For example, a matching parent with two matching children yields
				// three consecutive tables, parent first.
				this.createSettingTable(settingSection, subTracker,
						subTracker.getAllocatableName());
			}
		}

	}

}
