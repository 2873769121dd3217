/*
 * Port-channel node for this family. It is built from the pin list of one port, pairs the family's
 * channel binding id with the shared PortChanCompositeSource, and creates G12G13G14PortItem
 * objects as its items.
 */
package com.velrator.cg.components.port.g12g13g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.port.ip1.PortChan;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.ip1.ui.PortChanCompositeSource;

import java.util.List;

public class G12G13G14PortChan extends PortChan {

	public G12G13G14PortChan(List<PortPin> portnInfor) {
		super(portnInfor);
	}

	@Override
	protected String getBindingId() {
		return G12G13G14Constants.PORTCHAN_BINDINGID;
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new PortChanCompositeSource(this);
	}

	@Override
	protected PortItem addNewPortItem() {
		return new G12G13G14PortItem();
	}

}
