/*
 * Tree node for a device top-view item. A double-click opens the top view and activates the item,
 * and the icon shows whether the item reports a pin conflict. An inner property container exposes
 * nine pin and device colors, keyed by fixed strings and displayed under localized labels. An edit
 * goes through setNewValue, which stores the color on the item and then calls update, so the
 * project tree refresh receives this node as the dirty item.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.projectitem.ComPinTopItem;
import com.velrator.cg.interop.projectitem.ComPinViewItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;

public class PinTopNode extends Node
{
	private ComPinTopItem item;
	
	@Override
	public void init(Node parent, ComProjectItem item)
	{
		// Node.init runs first to link the parent and build children; the cast then keeps a typed
		// copy of the item for the overrides below.
		super.init(parent, item);
		this.item = (ComPinTopItem) item;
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
		// A disposed item keeps this list-view name. A live item with a null or NoError error gets
		// the top-view icon, a ConflictError gets the top-view conflict icon, and any other error
		// also keeps the list-view name.
		String iconname = "Icon_DeviceListView";
		if(! item.disposed())
		{
			String moduleerror = item.getError();
			if(moduleerror != null && (! moduleerror.equalsIgnoreCase(ComPinViewItem.PinViewItemError_NoError)))
			{
				if(moduleerror.equalsIgnoreCase(ComPinViewItem.PinViewItemError_ConflictError))
				{
					iconname = "Icon_DeviceTopView_Conflict";
				}
			}
			else
			{
				iconname = "Icon_DeviceTopView";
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
		PinTopNode node;
		
		public NodePropertyContainer(PinTopNode pinTopNode)
		{
			super(Messages.PinTopNode_PinView,pinTopNode.getSourceProject());
			this.node = pinTopNode;
		}
		
		@Override
		public Object getValue(String key)
		{
			if(node.getComProjectItem().disposed())
				return "";
			
			// Each key names a pin color category on the item; a disposed item gives an empty
			// string rather than a color.
			return ((ComPinTopItem)node.getComProjectItem()).getPinsColor(key);
		}
		
		@Override
		public void setNewValue(String key, Object value)
		{
			// The value must be an RGB or the cast throws ClassCastException; update then hands
			// this node as the dirty item to the project tree refresh.
			RGB color = (RGB) value;
			((ComPinTopItem)node.getComProjectItem()).setPinsColor(color, key);
			node.update();
		}
		
		@Override
		public int getStyle(String key)
		{
			return 4;
		}
		
		@Override
		protected String getDisplayKey(String key)
		{
			// Maps each internal key to its localized label, ignoring case; any key not listed is
			// shown as itself.
			if(key.equalsIgnoreCase(UnusedPinsColor))
				return Messages.PinTopNode_UnusedPinsColor;
			if(key.equalsIgnoreCase(UsedPinsColor))
				return Messages.PinTopNode_UsedPinsColor;
			if(key.equalsIgnoreCase(WarningPinsColor))
				return Messages.PinTopNode_WarningPinsColor;
			if(key.equalsIgnoreCase(ConflictPinsColor))
				return Messages.PinTopNode_ConflictPinsColor;
			if(key.equalsIgnoreCase(DeviceColor))
				return Messages.PinTopNode_DeviceColor;
			if(key.equalsIgnoreCase(MacroHighlight))
				return Messages.PinTopNode_MacroHighLightColor;
			if(key.equalsIgnoreCase(SelectedPinColor))
				return Messages.PinTopNode_SelectedPinColor;
			if(key.equalsIgnoreCase(DeviceGroupColor))
				return Messages.PinTopNode_DeviceGroupColor;
			if(key.equalsIgnoreCase(DevicePartColor))
				return Messages.PinTopNode_DevicePartColor;
			
			return key;
		}
		
		String UnusedPinsColor = "UnusedPinsColor";
		String UsedPinsColor = "UsedPinsColor";
		String WarningPinsColor = "WarningPinsColor";
		String ConflictPinsColor = "ConflictPinsColor";
		String DeviceColor = "DeviceColor";
		String SelectedPinColor = "SelectedPinColor";
		String DeviceGroupColor = "DeviceGroupColor";
		String DevicePartColor = "DevicePartColor";
		String MacroHighlight = "MacroHighlight";
		
		/**
		 * getAllSupportKeys returns this array, so its order, not the declaration order of the key
		 * strings, is the order the keys are reported in.
		 */
		String[] keys = new String[] {ConflictPinsColor,UnusedPinsColor,UsedPinsColor,DeviceColor,MacroHighlight,SelectedPinColor,DeviceGroupColor,DevicePartColor,WarningPinsColor};

		@Override
		public String[] getAllSupportKeys()
		{
			return keys;
		}

		@Override
		public boolean isDefaultValue(String key)
		{
			// The result is true exactly when the item's stored color for the key equals white
			// (255,255,255), so white counts as the default color.
			if(key.equalsIgnoreCase(key))
			{
				if(new RGB(0xFF,0xFF,0xFF).equals(((ComPinTopItem)node.getComProjectItem()).getPinsColor(key)))
					return true;
				return false;
			}
			return true;
		}

		@Override
		public void resetValue(String key)
		{
			// Resetting writes white back for the key, the value isDefaultValue treats as default;
			// unlike setNewValue it does not call update.
			if(key.equalsIgnoreCase(key))
			{
				((ComPinTopItem)node.getComProjectItem()).setPinsColor(new RGB(0xFF,0xFF,0xFF), key);
			}
		}
	}
}
