/*
 * Plugs the G14 variant into AbstractELC by supplying the ELC binding ID, a composite source that
 * draws the ELC page with its link children, and a factory that builds G14ELSELR links from a
 * destination and its candidate sources.
 */
package com.velrator.cg.components.elc.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.elc.g14.ui.G14ELCCompositeSource;
import com.velrator.cg.components.elc.ip1.AbstractELC;
import com.velrator.cg.components.elc.ip1.AbstractELSELR;
import com.velrator.cg.components.elc.ip1.ElcDesInfo;
import com.velrator.cg.components.elc.ip1.ElcSrcInfo;

import java.util.List;

public class G14ELC extends AbstractELC {

	@Override
	protected String getBindingId() {
		return G14Constants.BINDING;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G14ELCCompositeSource(this);
	}

	/**
	 * No setting ID is used, the same as in the base class.
	 */
	@Override
	protected String getSettingId() {
		return null;
	}
	

	@Override
	protected AbstractELSELR createELSLER(ElcDesInfo destinationInfo,
			List<ElcSrcInfo> sourceInfos) {
		return new G14ELSELR(destinationInfo, sourceInfos);
	}
}
