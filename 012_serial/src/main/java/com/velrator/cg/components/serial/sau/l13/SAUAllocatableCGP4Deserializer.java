/*
 * Rebuilds an L13SAU's child functions from a CGP4 project. First, each option whose tracker
 * matched is deserialized through its own adapter. Then every remaining channel option's restored
 * selection becomes a child allocatable and is attached to the SAU. The selection id picks the
 * function, and the selection name supplies the sub-channel digits and potential channels.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.IOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SAUAllocatableCGP4Deserializer extends AbstractAllocatableCGP4Deserializer {

	public SAUAllocatableCGP4Deserializer(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Returns "<option name without spaces>,<selection id of the companion option>", where the
	 * companion's id is this option's id plus "cmbDetail". For example, a channel named "CSI 00"
	 * whose detail selection is "x" yields "CSI00,x".
	 */
	public String getSelectedChannelInfo(Allocatable parentAallocatable, IOption channelOpt) {
		String cmbDetailOptId = channelOpt.getId() + "cmbDetail";
		L13SAU sau = (L13SAU) parentAallocatable;
		IAllocatableOptionSource optionSource = sau.getAdapter(IAllocatableOptionSource.class);
		IOption cmbDetialOpt = optionSource.getOption(cmbDetailOptId);
		return channelOpt.getName().replace(" ", "") + "," + cmbDetialOpt.getSelection().getId();
	}

	@Override
	protected void recoverChildren(Allocatable parentAallocatable, AllocatableMatchCGP4Tracker allocatableTracker,
			Memento parentMemento) {

		L13SAU sau = (L13SAU) parentAallocatable;
		IAllocatableOptionSource optionSource = sau.getAdapter(IAllocatableOptionSource.class);
		List<IOption> channelOptions = new ArrayList<>(optionSource.getOptions());
		for (IOption option : channelOptions) {
			IOptionSerializeTracker optionTracker = allocatableTracker.getOptionTracker(option.getId());
			if (optionTracker.getMatch()) {
				IOptionCGP4Deserializer cgp4Deserializer = option.getAdapter(IOptionCGP4Deserializer.class);
				cgp4Deserializer.deserialize(optionTracker);
			}
		}

		// This loop runs after all deserialization, so each selection it reads is the restored
		// one. Detail combos and options for which isActive("unused") holds produce no child.
		for (IOption operation : channelOptions) {
			if (operation.isActive("unused") || operation.getId().contains("cmbDetail")) {
				continue;
			}
			String childName = operation.getSelection().getName();
			Allocatable child = sau.createFunction(operation.getSelection().getId(), getSubChannel(childName),
					operation.getId(), SAUUtility.getPotentialChannels(sau, childName));
			sau.addChild(child);
		}

	}

	/**
	 * Returns the name from its first digit on, so "CSI00" gives "00" and "IIC11" gives "11". A
	 * name with no digit throws, which stops recoverChildren.
	 */
	private String getSubChannel(String funcName) {
		
		String pattern = "\\d";
		Pattern r = Pattern.compile(pattern);
		Matcher matcher = r.matcher(funcName);
		if (matcher.find()){
			int start= matcher.start();
			return funcName.substring(start);
		}
		throw new RuntimeException("get subchannel error");
	}
	

}
