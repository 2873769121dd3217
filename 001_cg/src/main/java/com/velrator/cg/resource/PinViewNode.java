/*
 * Tree node for a pin-view item. A double-click opens the pin top view and activates the item, and
 * the icon is fixed. An inner container reports the item's date and version as two properties.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.projectitem.ComPinViewItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;

public class PinViewNode extends Node
{
	private ComPinViewItem item;
	
	@Override
	public void init(Node parent, ComProjectItem item)
	{
		super.init(parent, item);
		// Node.init must run first to set the parent and children; the cast keeps a typed copy of
		// the same item.
		this.item = (ComPinViewItem) item;
	}

	@Override
	public void doubleClick()
	{
		// if the item is disposed, doing nothing.
		if(item.disposed())
			return;
		
		GUIManager.showPinTopView(false);
		item.active();
	}

	@Override
	public Image getImage()
	{
		// Unlike the list and top nodes, the icon here does not depend on disposal or error state.
		String iconname = "Icon_PinView";
		return Node.getImage(iconname);
	}
	
	@Override
	public PropertyContainer[] getPropertyContainerCore()
	{
		return new PropertyContainer[] {new NodePropertyContainer(this)};
	}
	
	class NodePropertyContainer extends PropertyContainer
	{
		
		CGProject cgproject;
		PinViewNode pinviewnode;
		
		public NodePropertyContainer(PinViewNode pinviewnode)
		{
			super(Messages.ModulesFilesNode_NPKey_ProductInformation,pinviewnode.getSourceProject() );
			this.cgproject = pinviewnode.getSourceProject();
			this.pinviewnode = pinviewnode;
		}
		
		@Override
		public Object getValue(String key)
		{
			// A disposed item gives empty strings. Otherwise the key is matched, ignoring case,
			// against the localized date and version labels, and any other key also gives an empty
			// string.
			if(pinviewnode.getComProjectItem().disposed())
				return "";
			
			if(key.equalsIgnoreCase(date))
			{
				return ((ComPinViewItem)pinviewnode.getComProjectItem()).getDate();
			}
			else if(key.equalsIgnoreCase(version))
			{
				return ((ComPinViewItem)pinviewnode.getComProjectItem()).getVersion();
			}
			else
			{
				return "";
			}
		}
		
		@Override
		public int getStyle(String key)
		{
			return 2;
		}

		String date = Messages.ModulesFilesNode_NPKey_CGReleaseDate;
		String version = Messages.ModulesFilesNode_NPKey_CGVersion;
		
		String[] keys = new String[] {date, version};
		
		@Override
		public String[] getAllSupportKeys()
		{
			return keys;
		}
	}
}
