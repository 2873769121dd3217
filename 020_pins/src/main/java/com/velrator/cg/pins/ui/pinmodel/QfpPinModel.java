/*
 * Sets its highlight color property from the allocator: the fixed hex web color while the
 * allocator reports this pin highlighted, and black otherwise.
 */
package com.velrator.cg.pins.ui.pinmodel;

import com.velrator.cg.pins.allocator.IPinAllocator;

import javafx.scene.paint.Color;

public class QfpPinModel extends PackagePinModel
{

	public QfpPinModel(IPinAllocator allocator, String pinNum, String disPinNum)
	{
		super(allocator, pinNum, disPinNum);
	}
	
	@Override
	public void updatePinHighted() {
		if(allocator.isPinHighlighed(pinNum))
		{
			pinIsHighlightedProperty().set(Color.web("#ff0000"));
		}
		else
		{
			pinIsHighlightedProperty().set(Color.BLACK);
		}
	}
	
}
