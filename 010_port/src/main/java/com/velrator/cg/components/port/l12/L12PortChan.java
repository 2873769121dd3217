package com.velrator.cg.components.port.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.port.ip1.PortChan;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.ip1.ui.PortChanCompositeSource;

import java.util.List;

/**
 * L12 port channel class
 * 
 */
public class L12PortChan extends PortChan {

	/**
	 * ctor function
	 * @param portnlist port channel pin list
	 */
	public L12PortChan(List<PortPin> portnlist) {
		// The pin list comes from the parent port's portinfor map keyed by channel. It may be null
		// if the key is unknown.
		super(portnlist);
	}
	
	/**
	 * @return id of port channel.
	 */
	@Override
	protected String getSettingId() {
		return L12Constants.L12PORTCHAIN; 
	}

	/**
	 * @return binding id for L12 port channel
	 */
	protected String getBindingId() {
		return L12Constants.PORTCHANL12_BINDINGID;  
	}

	/**
	 * Composite data initialize function.
	 * @return ICompositeSource object
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		// Channels reuse the shared ip1 composite. Only the port level uses an L12-specific
		// source.
		return new PortChanCompositeSource(this);
	}
	
	/**
	 * Add L12 port data source function.
	 * @return port item data source
	 */
	@Override
	protected PortItem addNewPortItem() {
		// Every item created under this channel is an L12PortItem, so the P40 pull-up default and
		// the LCD problem check apply to it.
		return new L12PortItem();
	}

}
