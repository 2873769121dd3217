/*
 * Port root for the RL78G12/G13/G14 family. It builds one G12G13G14PortChan child for each entry
 * of portinfor and supplies this family's binding id and composite source for the root's UI.
 */
package com.velrator.cg.components.port.g12g13g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.port.ip1.Port;
import com.velrator.cg.components.port.ip1.PortChan;
import com.velrator.cg.components.port.ip1.PortPin;

import java.util.ArrayList;
import java.util.Map;

public class G12G13G14Port extends Port{

	@Override
	protected String getBindingId() {
		return G12G13G14Constants.PORT_BINDING;
	}


	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G12G13G14PortCompositeSource(this);
	}


	@Override
	protected void addPortChildren() {
		if(portinfor != null) {
			for (Map.Entry<String, ArrayList<PortPin>>  port : portinfor.entrySet()) {
				PortChan portn = addNewPortChan(port.getKey());
				// substring(4) drops the first four characters of the key and keeps the rest as
				// the level-1 channel, so a key "abcd12" gives "12"; a key shorter than four
				// characters would throw.
				portn.setChannel(ChannelLevel.LEVEL1,port.getKey().substring(4));
				portn.setPinpack(pinpack);

				this.addChild(portn);
			}
		}
	}


	@Override
	protected G12G13G14PortChan addNewPortChan(String portPinKey) {
		return new G12G13G14PortChan(portinfor.get(portPinKey));
	}

}
