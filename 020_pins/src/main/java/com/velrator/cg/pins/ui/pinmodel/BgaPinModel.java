/*
 * Pin model whose highlight paint switches between two colors by the allocator's highlight flag;
 * the superclass constructor already calls this override, after allocator and pinNum are set.
 */
package com.velrator.cg.pins.ui.pinmodel;

import com.velrator.cg.pins.allocator.IPinAllocator;

import javafx.scene.paint.Color;

public class BgaPinModel extends PackagePinModel {

	public BgaPinModel(IPinAllocator allocator, String pinNum, String disPinNum) {
		super(allocator, pinNum, disPinNum);
	}
	@Override
	public void updatePinHighted(){
		if(allocator.isPinHighlighed(pinNum)){
			this.pinIsHighlightedProperty().set(Color.web("#ff0000"));
		}else {
			this.pinIsHighlightedProperty().set(Color.web("#f2eeee"));
		}
	}
}
