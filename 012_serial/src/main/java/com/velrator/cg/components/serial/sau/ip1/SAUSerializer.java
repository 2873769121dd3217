/*
 * Serializer that writes the base allocatable memento and then adds the channel selection and
 * potential-channel strings given at construction. The keys "channelSelected" and
 * "potentialChannels" must stay equal to the ones SAUAllocatableDeserializer.createChild reads
 * back.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableSerializer;
import com.velrator.cg.core.service.serialize.Memento;

public class SAUSerializer extends AbstractAllocatableSerializer {
	private String channelSelected;
	private String potentialChannels;
	
	public SAUSerializer(Allocatable allocatable,String channelSelected,String potentialChannels) {
		super(allocatable);
		this.channelSelected = channelSelected;
		this.potentialChannels =potentialChannels;
	}
	
	public Memento serialize(){
		// The base memento is built first so the two extra keys land in the same memento the
		// caller receives.
		Memento mem = super.serialize();
		mem.putString("channelSelected", channelSelected);
		mem.putString("potentialChannels", potentialChannels);
		return mem;
	}

}
