package com.velrator.cg.components.codegenerator.composite;

import org.eclipse.swt.widgets.Control;

/**
 * Image decoration shown beside a control to flag an issue, with a description as its hover text.
 * JFace's field-assist decoration does the drawing and the hover.
 */
public class ControlDecoration extends org.eclipse.jface.fieldassist.ControlDecoration
{
	/**
	 * @param control the decorated control
	 * @param position SWT position bits, e.g. SWT.LEFT | SWT.TOP
	 */
	public ControlDecoration(Control control, int position)
	{
		// Nothing is added to the JFace decoration; placement and hover come entirely from the
		// superclass.
		super(control, position);
	}
}
