/*
 * Registers the generated dtc.h, dtc.c and dtc_user.c codes and publishes DTC addresses as
 * toolchain globals. getGlobals adds, under one namespace, the base address, the used channel
 * numbers and one control data address for each channel from 0 up to the highest used one. Both
 * helpers read the dtcBaseAddressValue item of the first allocatable's dtcBaseAddress option and
 * fall back to "0" when that item's issue checker reports an error. Every method here reads the
 * first allocatable and its children, so the configuration must hold at least one allocatable.
 */
package com.velrator.cg.components.dtc.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.dtc.DTCUtility;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class G14DTCFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() { 

		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		// Shared with the .c and _user.c codes below so their include points at the same generated
		// header.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(getConfiguration().getProject(),"r_cg_dtc","DTC/r_cg_dtc.h");
		code.setFileName(headerCalculator);
		code.setTempleate(DTCUtility.getEntry("resource/template/RL78G12G13G14/dtc.h"));
		addCode(code);

		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_dtc","DTC/r_cg_dtc.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(DTCUtility.getEntry("resource/template/RL78G12G13G14/dtc.c"));
		addCode(code);

		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_dtc_user","DTC/r_cg_dtc_user.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(DTCUtility.getEntry("resource/template/RL78G12G13G14/dtc_user.c"));
		addCode(code);

	}
	@Override
	public Collection<Global> getGlobals() {
		// Extends the superclass globals instead of replacing them.
		Collection<Global> globles = super.getGlobals();
		final String namespace = "UpdateToolchainSettingNamespace";
		final String key = "dtc_vectortable";
		final String key1 = "dtc_controldata_channels";
		final String key2 = "dtc_controldata_";

		String baseaddressvalue = calculateBaseAddress();

		List<Integer> list = new ArrayList<Integer>();
		Collection<Allocatable> child  = getConfiguration().getAllocatables().get(0).getChildren();
		child.forEach(channel1 ->{
			String name = channel1.getChannel(ChannelLevel.LEVEL1);
			// LEVEL1 channel names must be decimal integers; any other text throws
			// NumberFormatException here.
			int number = Integer.parseInt(name);
			list.add(number);
		});

		// Sorting puts the highest channel last and makes the joined list ascending. For example,
		// children 3, 0 and 5 become [0, 3, 5].
		Collections.sort(list);
		// Highest used channel. With no children the list is empty and this is -1, so no
		// control data globals are emitted.
		int num =  list.isEmpty() ? -1 : list.get(list.size()-1);

		// For [0, 3, 5], this gives "0|3|5". With no children, it gives an empty string.
		String channelvalue = list.stream()
				.map(String::valueOf)
				.collect(Collectors.joining("|")); // channels joined with "|"

		globles.add(new Global(namespace, key, baseaddressvalue));
		globles.add(new Global(namespace, key1, channelvalue));
		// Runs over every index up to the highest used channel, including unused ones. For
		// channels 0, 3 and 5 it emits dtc_controldata_0 to dtc_controldata_5, and entries 1, 2
		// and 4 get "0".
		for(int channel=0;channel<=num;channel++) {
			String controldataChannel = getControldataChannel(channel);
			globles.add(new Global(namespace, key2+channel, controldataChannel));
		}
		return globles;
	}
	/**
	 * Returns the base address item's value as a decimal string, or "0" when its checker reports
	 * an ERROR issue. Warnings and no issue at all both let the value through.
	 */
	private String calculateBaseAddress() {
		IAllocatableOptionSource options = getConfiguration().getAllocatables().get(0).getAdapter(IAllocatableOptionSource.class);

		String result = "0";
		// The cast to IDynamicItem is there to reach the issue checker adapter; the code expects
		// both the cast and the adapter to succeed.
		IDynamicItem periodvalue = (IDynamicItem) options.getOption("dtcBaseAddress").getItem("dtcBaseAddressValue");
		IItemIssueChecker issueChecker = periodvalue.getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		if(issue != null && issue.getType() == SeverityType.ERROR) {
			result = "0";
		}
		else {
			Long value = options.getOption("dtcBaseAddress").getItem("dtcBaseAddressValue").getValue();
			result = Long.toString(value);
		}
		return result;
	}
	/**
	 * Returns the control data address of one channel as a decimal string, or "0" if the channel
	 * is unused or the base address has an error. The child list is rebuilt on every call, so
	 * getGlobals rescans the children once per channel index.
	 */
	private String getControldataChannel(int channel) {
		IAllocatableOptionSource options = getConfiguration().getAllocatables().get(0).getAdapter(IAllocatableOptionSource.class);
		boolean isnum = false;
		String result = "0";
		List<String> list = new ArrayList<String>();
		Long basevalue = options.getOption("dtcBaseAddress").getItem("dtcBaseAddressValue").getValue();
		Collection<Allocatable> child  = getConfiguration().getAllocatables().get(0).getChildren();
		child.forEach(num ->{
			String name = num.getChannel(ChannelLevel.LEVEL1);
			list.add(name);
		});
		for (String number : list) {
			// The Integer is unboxed here, so this compares numbers, not references.
			if(Integer.valueOf(number) == channel) {
				isnum = true;
				break;
			}
		}
		IDynamicItem periodvalue = (IDynamicItem) options.getOption("dtcBaseAddress").getItem("dtcBaseAddressValue");
		IItemIssueChecker issueChecker = periodvalue.getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		// An invalid base address gives "0" even for a used channel.
		if(issue != null && issue.getType() == SeverityType.ERROR) {
			result = "0";
		}
		else {
			// For example, base 1000 and channel 3 give 1000 + 64 + 24 = 1088.
			if(isnum) {
				// control data of each channel is 8 bytes, starting 64 bytes after the base address
				Long value = basevalue+64L+8*(channel);
				result = Long.toString(value);
			}
		}
		return result;
	}
}
