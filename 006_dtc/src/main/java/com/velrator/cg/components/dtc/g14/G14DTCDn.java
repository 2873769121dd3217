/*
 * Per-channel child of G14DTC, made by its createFunction with the channel id; it supplies its own
 * binding id and a G14DTCDnCompositeSource for its settings panel.
 */
package com.velrator.cg.components.dtc.g14;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.dtc.g14.ui.G14DTCDnCompositeSource;
import com.velrator.cg.components.dtc.ip1.AbstractDTCDn;

public class G14DTCDn extends AbstractDTCDn {

	@Override
	protected String getBindingId() {
		return G14Constants.DTC_IP1BINDING_DN_G14;
	}

	public G14DTCDn(String id) {
		super(id);

	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G14DTCDnCompositeSource(this);
	}
}
