/*
 * G14 form of one ELC link register: it passes the destination and its candidate sources to
 * AbstractELSELR, and adds only the ELSELR binding ID and a composite source that builds
 * G14ELSELRComposite.
 */
package com.velrator.cg.components.elc.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.elc.g14.ui.G14ELSELRCompositeSource;
import com.velrator.cg.components.elc.ip1.AbstractELSELR;
import com.velrator.cg.components.elc.ip1.ElcDesInfo;
import com.velrator.cg.components.elc.ip1.ElcSrcInfo;

import java.util.List;

public class G14ELSELR extends AbstractELSELR {

	public G14ELSELR(ElcDesInfo desInfo, List<ElcSrcInfo> srcsInfo) {
		super(desInfo, srcsInfo);
	}

	@Override
	protected String getBindingId() {
		return G14Constants.ELSELR_BINDING;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G14ELSELRCompositeSource(this);
	}
}
