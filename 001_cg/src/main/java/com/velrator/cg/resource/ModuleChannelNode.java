/*
 * Shows a module channel item as a tree node. `getImage` picks an icon from the item's in-use and
 * error strings. `fillContentMenu` adds a show-default action, `doubleClick` opens the module
 * view, and the inner container exposes read-only error, name and use properties. `init` must run
 * first, because it caches the typed item that the icon, menu and double-click code read, and each
 * of those returns early or falls back once the item is disposed.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.interop.projectitem.ComModuleChannelItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;
import com.velrator.cg.resource.nodeaction.ShowDefaultNodeAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.graphics.Image;

public class ModuleChannelNode extends Node {

	/**
	 * Typed copy of the item given to `init`; the cast there throws `ClassCastException` if
	 * another `ComProjectItem` subtype is passed.
	 */
	private ComModuleChannelItem item;

	@Override
	public void init(Node parent, ComProjectItem item) {
		super.init(parent, item);
		this.item = (ComModuleChannelItem) item;
	}

	@Override
	public Image getImage() {
		// Kept when the item is disposed or the error string matches none of the four known
		// values, e.g. in-use "Used" with an unlisted error still gets the unknown icon.
		String iconname = "Icons_ProjectBrowserPad_UnknownProject";
		if (!item.disposed()) {
			String moduleinuse = item.getInuse();
			String moduleerror = item.getError();
			// Any in-use value other than "Used" (any case) takes the unused branch.
			if (moduleinuse.equalsIgnoreCase("Used")) {
				if (moduleerror.equalsIgnoreCase("NoError"))
					iconname = "Icons_ProjectBrowserPad_UsedMacro";
				else if (moduleerror.equalsIgnoreCase("InputError"))
					iconname = "Icons_ProjectBrowserPad_UsedErrorMacro";
				else if (moduleerror.equalsIgnoreCase("PinViewConflictError"))
					iconname = "Icons_ProjectBrowserPad_UsedPinViewConflictMacro";
				else if (moduleerror.equalsIgnoreCase("NeedUpdate"))
					iconname = "Icons_ProjectBrowserPad_UsedUpdateMacro";
			} else {
				// In this branch "NeedUpdate" maps to the same plain unused icon as "NoError".
				if (moduleerror.equalsIgnoreCase("NoError"))
					iconname = "Icons_ProjectBrowserPad_UnusedMacro";
				else if (moduleerror.equalsIgnoreCase("InputError"))
					iconname = "Icons_ProjectBrowserPad_UnusedErrorMacro";
				else if (moduleerror.equalsIgnoreCase("PinViewConflictError"))
					iconname = "Icons_ProjectBrowserPad_UnusedPinViewConflictMacro";
				else if (moduleerror.equalsIgnoreCase("NeedUpdate"))
					iconname = "Icons_ProjectBrowserPad_UnusedMacro";
			}
		}
		return getImage(iconname);
	}

	@Override
	public void fillContentMenu(IMenuManager menu) {
		// Returns before the base entries are added, so a disposed item gets an empty menu
		// contribution.
		if (item.disposed())
			return;
		super.fillContentMenu(menu);
		// The action is rebuilt on every menu fill, so the field holds the one from the latest
		// fill.
		MakeAction();
		// JFace throws `IllegalArgumentException` if no group with this name exists in the menu.
		menu.appendToGroup("AdditionsGroup", resetaction);
	}

	ShowDefaultNodeAction resetaction;

	private void MakeAction() {
		resetaction = new ShowDefaultNodeAction(this);
	}

	@Override
	public void doubleClick() {
		if (item.disposed())
			return;
		// The view is shown and the item activated before the panel is asked to select it; a null
		// panel skips selection but the state line is still updated.
		GUIManager.showCGModuleView(false);
		item.active();
		CGModulePanel panel = GUIManager.getModulePanel();
		if (panel != null) {
			panel.activeProjectItem(this.getComProjectItem());
		}
		this.updateStateLine();
	}

	@Override
	protected PropertyContainer[] getPropertyContainerCore() {
		return new PropertyContainer[] { new ModuleNodePropertyContainer(this) };
	}

	class ModuleNodePropertyContainer extends PropertyContainer {
		ModuleChannelNode node;

		public ModuleNodePropertyContainer(ModuleChannelNode modulenode) {
			super(Messages.ModuleChannelNode_NPkey_PeripheralFunctionInformation, modulenode.getSourceProject());
			node = modulenode;
		}

		@Override
		public Object getValue(String key) {
			// A disposed item yields an empty string for every key.
			if (node.getComProjectItem().disposed())
				return "";
			// Keys are matched case-insensitively against localized message text in the order
			// error, name, used, so the first match wins if two messages differ only in case.
			if (key.equalsIgnoreCase(error))
				return ((ComModuleChannelItem) node.getComProjectItem()).getError();
			if (key.equalsIgnoreCase(name))
				return ((ComModuleChannelItem) node.getComProjectItem()).getDisplay();
			if (key.equalsIgnoreCase(used))
				return ((ComModuleChannelItem) node.getComProjectItem()).getInuse();
			return "";
		}

		@Override
		public int getStyle(String key) {
			// Every key gets style 2, the value `ModuleFileFunctionNode` also gives its read-only
			// text keys.
			return 2;
		}

		String error = Messages.ModuleChannelNode_NPkey_PeripheralFunctionError;
		String name = Messages.ModuleChannelNode_NPkey_PeripheralFunctionName;
		String used = Messages.ModuleChannelNode_NPkey_PeripheralFunctionUsed;

		/**
		 * Property rows follow this order: error, name, used.
		 */
		String keys[] = { error, name, used };

		@Override
		public String[] getAllSupportKeys() {
			return keys;
		}
	}
}
