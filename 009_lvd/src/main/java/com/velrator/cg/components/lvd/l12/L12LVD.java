/*
 * Adapts the shared AbstractLVD behaviour to the L12 variant. It supplies the L12 ids from
 * L12Constants and builds its settings UI through an L12LVDCompositeSourece, passing itself in.
 */
package com.velrator.cg.components.lvd.l12;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.lvd.ip1.AbstractLVD;
import com.velrator.cg.components.lvd.l12.ui.L12LVDCompositeSourece;

public class L12LVD extends AbstractLVD {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L12LVDCompositeSourece(this);
	}
	
	protected String getBindingId() {		
		return L12Constants.L12_LVD_BINDING_ID;
	}

	@Override
	protected String getSettingId() {
		return L12Constants.L12_LVD_SETING_ID;
	}

	/**
	 * Unlike L13LVD, this mapping key has no variant prefix.
	 */
	public String getMappingKey() {
		return "LVD";
	}

	public String getId() {
		return "LVD";
	}
	
	public String getName() {
		return "LVD";
	}
	
	public String getType() {
		return "LVD";
	}
}
