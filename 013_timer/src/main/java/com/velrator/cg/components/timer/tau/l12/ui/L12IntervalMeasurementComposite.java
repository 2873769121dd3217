/*
 * Paints the L12 interval measurement image with a TI input label built from the allocatable's
 * level 0 and level 1 channels, drawn in a smaller font that is freed afterwards.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.ui.IntervalMeasurementComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 IntervalMeasurement composite
 */

public class L12IntervalMeasurementComposite extends
		IntervalMeasurementComposite {
	public L12IntervalMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Draw the image and the TI input label of the channel
	 * 
	 * @param e
	 *            paint event argument
	 * @param image
	 *            image to draw
	 */
	@Override
	protected void drawText(PaintEvent e, Image image) {
		
		// Levels are appended in order, so level 0 giving 1 and level 1 giving 2 yields TI12.
		String label = "TI"+getAllocatable().getChannel(ChannelLevel.LEVEL0)+getAllocatable().getChannel(ChannelLevel.LEVEL1);
		Font oldFont = e.gc.getFont();
		// The new font keeps this name at 80% of the height, truncated: height 9 gives 7.2, so 7.
		FontData fd = oldFont.getFontData()[0];
		// change the font size
		Font newFont = new Font(e.display, fd.getName(), (int) (fd
				.getHeight() * 0.8), SWT.NORMAL);
		e.gc.setFont(newFont);

		Canvas pic = (Canvas) e.widget;
		Rectangle rect = pic.getClientArea();
		
		e.gc.drawImage(image, 0, 0);
		// A label equal to MessagesIP1.imageInfo starts at x offset 3, any other label at 10.
		if (label.equals(MessagesIP1.imageInfo)) {
			e.gc.drawString(label,
					rect.x + 3, rect.y + 16, 
					true);
		} else {
			e.gc.drawString(label,
					rect.x + 10, rect.y + 16, 
					true);
		}
		// Dispose the font created above and put the old one back on the shared GC.
		newFont.dispose();
		e.gc.setFont(oldFont);
		
	}
}
