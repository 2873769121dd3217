/*
 * Rebuilds an SAU allocatable's child functions from saved mementos. Each child's memento id is
 * split at its first digit into a lowercase function id and a sub-channel suffix. These, with the
 * saved "channelSelected" and "potentialChannels" strings, go to the SAU's createFunction. The
 * full deserializer reuses the same static createChild, so both modes decode children the same
 * way.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//SAU
public class SAUAllocatableDeserializer extends AbstractAllocatableDeserializer {
	public SAUAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
		
		
		// The parent must be an AbstractSAU; any other allocatable makes this cast throw
		// ClassCastException.
		AbstractSAU sau = (AbstractSAU)parentAallocatable;
		
		sau.addChild(createChild(sau,childMemento));
	}
	
	public String getSelectedChannelInfo(AbstractSAU sau,IOption channelOpt){
		// The detail option's id is the channel option's id with "cmbDetail" appended. The result
		// is the channel name with spaces removed, a comma, then the detail option's selected item
		// id, e.g. a name "Ch 1" gives "Ch1," followed by that id.
		String cmbDetailOptId = channelOpt.getId()+"cmbDetail";
		IAllocatableOptionSource optionSource = sau.getAdapter(IAllocatableOptionSource.class);
		IOption cmbDetialOpt = optionSource.getOption(cmbDetailOptId);
		return channelOpt.getName().replace(" ", "")+","+cmbDetialOpt.getSelection().getId();
	}
	
	public static Allocatable createChild(AbstractSAU sau,Memento childMemento){
		String allocatableId = childMemento.getId();
		// Example: id "Abc12" gives function id "abc" and sub-channel "12". An id with no digit
		// makes either helper throw a RuntimeException.
		String functionId = getOptionItemId(allocatableId);
		String subChannel = getSubChannel(allocatableId);
		String channelSelected = childMemento.getString("channelSelected");
		String potentialChannels = childMemento.getString("potentialChannels");
		return sau.createFunction(functionId, subChannel,channelSelected,potentialChannels);
	}
	
	
	private static String getSubChannel(String funcName) {

		String pattern = "\\d";

		Pattern r = Pattern.compile(pattern);

		Matcher m = r.matcher(funcName);
		// The split happens at the first digit only, so anything after it stays in the
		// sub-channel: "Ab1c" gives "1c".
		if (m.find()) {
			int start = m.start();

			return funcName.substring(start);
		}
		throw new RuntimeException("get subchannel error");
	}
	
	private static String getOptionItemId(String funcName) {

		String pattern = "\\d";

		Pattern r = Pattern.compile(pattern);

		Matcher m = r.matcher(funcName);
		if (m.find()) {
			int start = m.start();

			return funcName.substring(0, start).toLowerCase();
		}
		throw new RuntimeException("get subchannel error,funcName:" + funcName);
	}
}
