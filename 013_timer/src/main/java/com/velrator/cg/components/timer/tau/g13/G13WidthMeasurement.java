/*
 * Width-measurement mode object: it names its binding id, builds its settings page through
 * G13WidthMeasurementSource, and filters tag bindings before they reach the tag source.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.tau.g13.ui.G13WidthMeasurementSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractWidthMeasurement;

public class G13WidthMeasurement extends AbstractWidthMeasurement {

	public G13WidthMeasurement(String id) {
		super(id);
	}

	@Override
	protected String getBindingId() {
		return G13TAUConstants.G13_WIDTH_MEASUREMENT_BINDING_ID;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G13WidthMeasurementSource(this);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding){
		// Ids that start with TAU_INPUT_SOURCE are skipped, so no tag is added for them; for
		// example, TAU_INPUT_SOURCE_A returns early while TAU_X is added. A null id throws here.
		if(binding.getId().startsWith("TAU_INPUT_SOURCE")){
			return;
		}else{
			tagSource.addBinding(binding);
		}
	}
}
