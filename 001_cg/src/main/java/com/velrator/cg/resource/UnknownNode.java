/*
 * Node for items whose type is Unknown or unrecognized; it shows the generic unknown-project icon.
 */
package com.velrator.cg.resource;

import org.eclipse.swt.graphics.Image;

/**
 * The Class UnknownNode.
 */
public class UnknownNode extends Node
{

	@Override
	public Image getImage()
	{
		String iconname = "Icons_ProjectBrowserPad_UnknownProject";
		return Node.getImage(iconname);
	}
		
}
