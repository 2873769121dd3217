/*
 * Tree node for a device list item. It keeps its own typed reference to the item alongside Node's
 * field. A double-click opens the device list view and activates the item, and the item's error
 * state picks the icon. An inner container, which Node obtains through getPropertyContainerCore,
 * exposes the item's date and version as two properties.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.projectitem.ComPinListItem;
import com.velrator.cg.interop.projectitem.ComPinViewItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;

public class PinListNode extends Node
{
	private ComPinListItem item;
	
	@Override
	public void init(Node parent, ComProjectItem item)
	{
		// Node.init must run first so the parent link and child nodes are built; the cast then
		// keeps a typed copy of the same item for the overrides below.
		super.init(parent, item);
		this.item = (ComPinListItem) item;
	}

	@Override
	public void doubleClick()
	{
		// if the item is disposed, doing nothing.
		if(item.disposed())
			return;
		
		GUIManager.showPinListView(false);
		item.active();
	}

	@Override
	public Image getImage()
	{
		// Every case except a conflict ends with the plain list icon: a disposed item, a null or
		// NoError error, or any other non-conflict error all keep Icon_DeviceListView, and only
		// ConflictError (compared ignoring case) switches to the conflict icon.
		String iconname = "Icon_DeviceListView";
		if(! item.disposed())
		{
			String moduleerror = item.getError();
			if(moduleerror != null && (! moduleerror.equalsIgnoreCase(ComPinViewItem.PinViewItemError_NoError)))
			{
				if(moduleerror.equalsIgnoreCase(ComPinViewItem.PinViewItemError_ConflictError))
				{
					iconname = "Icon_DeviceListView_Conflict";
				}
			}
			else
			{
				iconname = "Icon_DeviceListView";
			}			
		}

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
		PinListNode pinListnode;
		
		public NodePropertyContainer(PinListNode pinviewnode)
		{
			super(Messages.ModulesFilesNode_NPKey_ProductInformation,pinviewnode.getSourceProject() );
			this.cgproject = pinviewnode.getSourceProject();
			this.pinListnode = pinviewnode;
		}
		
		@Override
		public Object getValue(String key)
		{
			// A disposed item yields an empty string for every key instead of being read.
			if(pinListnode.getComProjectItem().disposed())
				return "";
			
			// Keys are the localized label strings themselves, matched ignoring case; any key
			// other than the date or version label gives an empty string.
			if(key.equalsIgnoreCase(date))
			{
				return ((ComPinListItem)pinListnode.getComProjectItem()).getDate();
			}
			else if(key.equalsIgnoreCase(version))
			{
				return ((ComPinListItem)pinListnode.getComProjectItem()).getVersion();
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
