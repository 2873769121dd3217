/*
 * Recomputes a note label's text and visibility from two options' current selections.
 */
package com.velrator.cg.components.analog.ad.l13.ui;

import com.velrator.cg.components.analog.ad.Messages;
import com.velrator.cg.components.analog.ad.ip1.ui.LabelVisibleBinding;
import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingL13 extends LabelVisibleBinding
{
	public LabelVisibleBindingL13(Label label, IOption option1, String itemId, IOption option2)
	{
		super(label, option1, itemId, option2);
	}

	@Override
	protected void refreshVisible()
	{
		// Substring test: the label hides when the selected id occurs anywhere in itemId, e.g.
		// "software" inside "softwareTriggerMode".
		boolean visible = !itemId.contains(option1.getSelection().getId());

		String name = option2.getSelection().getName();
		// Replaces every literal x in the message with option2's selected name.
		label.setText(Messages.triggerModeNote1.replace("x", name)); //$NON-NLS-1$
		label.setVisible(visible);
		label.requestLayout();
	}


}
