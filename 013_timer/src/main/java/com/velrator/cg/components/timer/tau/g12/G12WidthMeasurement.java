/*
 * Width measurement function for one G12 channel. It supplies its binding id and settings
 * composite, and it filters the tag bindings it accepts.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.tau.g12.ui.G12WidthMeasurementSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractWidthMeasurement;

public class G12WidthMeasurement extends AbstractWidthMeasurement {

	public G12WidthMeasurement(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return G12TAUConstants.G12_WIDTH_MEASUREMENT_BINDING_ID;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12WidthMeasurementSource(this);
	}

	/**
	 * Matching is by prefix, so any id beginning with TAU_INPUT_SOURCE is dropped whatever follows
	 * it, and every other binding is added to the tag source unchanged.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Input source tags are skipped for this device
		if (binding.getId().startsWith("TAU_INPUT_SOURCE")) {
			return;
		}
		tagSource.addBinding(binding);
	}

}
