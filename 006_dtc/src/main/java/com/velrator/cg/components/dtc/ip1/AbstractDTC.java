/*
 * Abstract parent allocatable that fills 24 activation-source options from a subclass-supplied
 * source list and rebuilds its DTCD channel children from saved mementos. Subclasses supply the
 * source list, base ranges, control count and createFunction, the factory for one subchannel's
 * child. All three deserializers build children through that factory: the CGP3 one scans the 24
 * DTCD settings for enabled and chained channels, while the normal and full ones add one child per
 * child memento.
 */
package com.velrator.cg.components.dtc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.StaticItem;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.dtc.ip1.checker.SelectIssueChecker;
import com.velrator.cg.components.dtc.ip1.entity.Range;
import com.velrator.cg.components.dtc.ip1.entity.SourceListItem;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.List;

public abstract class AbstractDTC extends EditorGeneratedAllcatable {

	/**
	 * Created on the first IConfiguraitonTagCustomize request in getAdapter and returned on every
	 * later one.
	 */
	private DTCConfiguraitonTagCustomize customTagCollection;

	@Override
	public String getId() {
		return "DTC";
	}

	@Override
	public String getName() {
		return "DTC";
	}

	@Override
	public String getType() {
		return "DTC";
	}

	/**
	 * Builds the child for one subchannel given as a decimal string such as "5"; every
	 * deserializer below adds children only through it.
	 */
	public abstract Allocatable createFunction(String subChannel);

	public abstract List<Range> getBase(AllocatableOptionSource optionSource, InputSocket checkInput,
			InputSocket controlInput);

	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.dtc.ip1";
	}

	@Override
	public String getMappingKey() {
		return "DTC";
	}

	protected abstract List<SourceListItem> getSourceList(AllocatableOptionSource optionSource);

	/**
	 * Each option activationSourceValue0 to activationSourceValue23 receives the same full item
	 * list and starts on item j, so the source list needs at least 24 entries or items.get throws.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		List<SourceListItem> items = getSourceList(optionSource);
		for (int j = 0; j < 24; j++) {
			Option option = optionSource.getOption("activationSourceValue" + j);
			this.setOptionItems(option, items, j);
		}
	}

	private void setOptionItems(Option optTrig, List<SourceListItem> items, int select) {
		// Items are added in list order, each with its own SelectIssueChecker bound to this
		// option.
		items.forEach(i -> {
			StaticItem item = new StaticItem();
			item.setId(i.getId());
			item.setName(i.getName());
			item.setEnabled(true);
			optTrig.addValue(item);
			SelectIssueChecker checker = new SelectIssueChecker(optTrig);
			item.setIssueChecker(checker);
		});
		// Default and current selection both point at the item whose index equals the option
		// number, e.g. activationSourceValue3 selects the fourth item.
		optTrig.setDefaultSelection(items.get(select).getId());
		optTrig.setSelection(items.get(select).getId());
	}

	@Override
	protected AbstractAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer() {
		return new DTCAllocatableCGP3Deserializer(this);
	}

	private class DTCAllocatableCGP3Deserializer extends AbstractAllocatableCGP3Deserializer {

		public DTCAllocatableCGP3Deserializer(Allocatable allocatable) {
			super(allocatable);
		}

		// recover from cgp3
		protected void recoverChildren(Allocatable parentAllocatable, AllocatableMatchCGP3Tracker allocatableTracker,
				Memento parentMemento) {
			// Expects a DTCD memento for each of the 24 subchannels, each carrying DTCChannel and
			// ChainTransfer settings.
			for (int subChannel = 0; subChannel < 24; subChannel++) {
				String eleTypeDTCDn = "DTCD" + subChannel;
				Memento dtcdMemento = parentMemento.getChild(eleTypeDTCDn);
				Memento activeMemento = dtcdMemento.getChild("setting", "name", "DTCChannel"); 
				if ("true".equals(activeMemento.getString("value"))) {
					createDTCItem((AbstractDTC) parentAllocatable, subChannel);
				}

				Memento chainMemento = dtcdMemento.getChild("setting", "name", "ChainTransfer");
				// Chain transfer on DTCDn also adds DTCD(n+1), e.g. chaining on DTCD5 creates
				// DTCD6 even when DTCD6 itself is not enabled.
				if ("true".equals(chainMemento.getString("value"))) {
					createDTCItem((AbstractDTC) parentAllocatable, subChannel + 1);
				}
			}
		}

		private void createDTCItem(AbstractDTC DTC, int subChannel) {
			// Chain transfer from DTCD23 asks for subchannel 24, past the last channel, and is
			// ignored.
			if (subChannel >= 24) {
				return;
			}
			String dtcdnId = "DTCD" + subChannel;
			// Checking by id keeps a channel reached both directly and by chain from being added
			// twice.
			if (!DTC.containsChild(dtcdnId)) {
				DTC.addChild(DTC.createFunction(String.valueOf(subChannel)));
			}
		}

	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new DTCAllocatableDeserializer(this);
	}

	@Override
	protected AbstractAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new DTCAllocatableFullDeserializer(this);
	}

	private class DTCAllocatableDeserializer extends AbstractAllocatableDeserializer {

		public DTCAllocatableDeserializer(Allocatable allocatable) {
			super(allocatable);
		}

		@Override
		protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
			AbstractDTC dtc = (AbstractDTC) parentAallocatable;
			dtc.addChild(createChild(dtc, childMemento));
		}

		/**
		 * Drops the DTCD prefix from the memento id to get the subchannel, e.g. "DTCD12" gives
		 * "12"; the full deserializer calls this too, so both paths build children alike.
		 */
		public static Allocatable createChild(AbstractDTC dtc, Memento childMemento) {
			String allocatableId = childMemento.getId();
			return dtc.createFunction(allocatableId.replace("DTCD", ""));
		}
	}

	private class DTCAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {
		public DTCAllocatableFullDeserializer(Allocatable allocatable) {
			super(allocatable);
		}

		@Override
		protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
			AbstractDTC dtc = (AbstractDTC) parentAallocatable;
			dtc.addChild(DTCAllocatableDeserializer.createChild(dtc, childMemento));
		}
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Only the tag customization adapter is handled here, built once and cached; all other
		// types go to the superclass.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new DTCConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}

	public abstract int getcontrolcount();
}
