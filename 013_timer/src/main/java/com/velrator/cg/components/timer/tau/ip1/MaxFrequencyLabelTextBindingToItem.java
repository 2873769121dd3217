/*
 * Reuses the label-to-item binding unchanged, except that once the superclass constructor has run
 * it paints the inherited label field's text in the display's system black.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.setting.IItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Label;

public class MaxFrequencyLabelTextBindingToItem extends
		LabelTextBindingToItemActualValue
{

	public MaxFrequencyLabelTextBindingToItem( Label label, IItem item )
	{
		super( label, item );
		// System colours belong to the display, so this colour needs no disposal.
		this.label.setForeground( this.label.getDisplay().getSystemColor( SWT.COLOR_BLACK ) );
	}

}
