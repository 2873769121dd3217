/*
 * Models an L13 IICA channel: it supplies its ids, UI source and mapping key, creates Master and
 * Slave function children, and restores saved settings through a nested deserializer. On restore,
 * recoverChildren first lets each option whose saved tracker matched read back its value, then
 * scans the option selections and adds a Master or Slave child for each id not already present.
 */
package com.velrator.cg.components.serial.iica.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.IOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.iica.IICAUtility;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;

public class L13IICA  extends AbstractIICA{

	@Override
	protected String getSettingId() {

		return L13Constants.L13IICA_SETTINGID;
	}

	@Override
	protected String getBindingId() {
		
		return L13Constants.IICAL13_BINDING;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		
		return new L13IICACompositeSource(this);
	}

	@Override
	public String getMappingKey(){
		// The key joins a fixed prefix with the level-0 channel, so a channel of 0 gives
		// "RL78L13_IICA/IICA0".
		return "RL78L13_IICA/IICA"+getChannel(ChannelLevel.LEVEL0);
	}

	@Override
	public Allocatable createFunction(String functionId) {
		// Ids are matched exactly; anything but Master or Slave, including null, yields null
		// rather than a child.
		if ("Master".equals(functionId)) {
			return new L13SingleMaster();
		} else if ("Slave".equals(functionId)) {
			return new L13Slave();
		} else {
			return null;
		}
	}

	@Override
	public String getpior2(String pior2Value) {
		return null;
	}

	@Override
	public String getpiorname() {
		
		return null;
	}

	@Override
	protected AbstractAllocatableCGP4Deserializer initializeAllocatableCGP4Deserializer() {
		return new IICAAllocatableCGP4Deserializer(this);
	}

	private class IICAAllocatableCGP4Deserializer extends
			AbstractAllocatableCGP4Deserializer {
		/**
		 * @param allocatable
		 */
		public IICAAllocatableCGP4Deserializer(Allocatable allocatable) {
			super(allocatable);
		}

		@Override
		protected void recoverChildren(Allocatable parentAallocatable,
				AllocatableMatchCGP4Tracker allocatableTracker,
				Memento parentMemento) {

			// The cast assumes the parent is an IICA channel; any other allocatable throws
			// ClassCastException.
			AbstractIICA iica = (AbstractIICA) parentAallocatable;

			IAllocatableOptionSource optionSource = iica
					.getAdapter(IAllocatableOptionSource.class);
			// Iterating a copy keeps this loop independent of any change that deserializing makes
			// to the source's own option list.
			List<IOption> channelOptions = new ArrayList<IOption>(
					optionSource.getOptions());

			for (IOption option : channelOptions) {
				IOptionSerializeTracker optionTracker = allocatableTracker
						.getOptionTracker(option.getId());
				// Only options the tracker marked as matched are restored; this step leaves the
				// others as they are.
				if (optionTracker.getMatch()) {
					IOptionCGP4Deserializer cgp4Deserializer = option
							.getAdapter(IOptionCGP4Deserializer.class);
					cgp4Deserializer.deserialize(optionTracker);
				}
			}

			// Runs after restoration so that the selections read below are the restored ones.
			List<IOption> operations = optionSource.getOptions();
			for (IOption operation : operations) {
				if (operation.isActive("unused")) {
					continue;
				} else if (operation
						.isActive("Master")) {
					// The sub-channel comes from the id of the selected entry and only feeds the
					// child id built in createFunction.
					int subChannel = IICAUtility.getFunctionChannel(operation
							.getSelection().getId());
					createFunction(
							iica,
							"Master",
							subChannel);
				} else if (operation
						.isActive("Slave")) {
					int subChannel = IICAUtility.getFunctionChannel(operation
							.getSelection().getId());
					createFunction(iica, "Slave",
							subChannel);
				}
			}
		}

		private void createFunction(AbstractIICA iica, String functionId,
				int subChannel) {
			// For example Master with sub-channel 0 gives the id Master0; a later option yielding
			// the same id adds no further child.
			String allocatableId = functionId + subChannel;

			if (!iica.containsChild(allocatableId)) {

				Allocatable functionAllocatable = iica
						.createFunction(functionId);
				iica.addChild(functionAllocatable);
				
			}
		}
	}	
}
