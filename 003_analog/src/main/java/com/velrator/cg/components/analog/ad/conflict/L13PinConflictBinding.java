/*
 * Applies the G12/G13/G14 A/D pin-conflict rules unchanged, only passing the constructor arguments
 * through.
 */
package com.velrator.cg.components.analog.ad.conflict;

import com.velrator.cg.components.analog.ad.G12G13G14PinConflictBinding;

public class L13PinConflictBinding extends G12G13G14PinConflictBinding {

	public L13PinConflictBinding(String id, String options, String pinBindingIds) {
		super(id, options, pinBindingIds);
	}
}
