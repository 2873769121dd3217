/*
 * Adapts the shared AbstractLVD behaviour to the L13 variant. It supplies the L13 ids from
 * L13Constants and builds its settings UI through an L13LVDCompositeSourece, passing itself in.
 */
package com.velrator.cg.components.lvd.l13;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.lvd.ip1.AbstractLVD;
import com.velrator.cg.components.lvd.l13.ui.L13LVDCompositeSourece;

public class L13LVD extends AbstractLVD {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L13LVDCompositeSourece(this);
	}
	
	protected String getBindingId() {		
		return L13Constants.L13_LVD_BINDING_ID;
	}

	@Override
	protected String getSettingId() {
		return L13Constants.L13_LVD_SETING_ID;
	}

	/**
	 * Unlike the three getters below, this key carries a variant-specific prefix.
	 */
	public String getMappingKey() {
		return "RL78L13_LVD/LVD";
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
