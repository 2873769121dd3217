/*
 * Shows a module file channel item as a tree node whose icon reflects only used versus unused. A
 * double-click opens the code view and selects the item there. The inner container exposes the
 * channel name and a used flag, translating the raw in-use strings into localized text. `init`
 * must run first, because it caches the typed item read by `getImage` and `doubleClick`.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.projectitem.ComModuleFileChannelItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;

public class ModuleFileChannelNode extends Node {

	private ComModuleFileChannelItem item;

	@Override
	public void init(Node parent, ComProjectItem item) {
		super.init(parent, item);
		this.item = (ComModuleFileChannelItem) item;
	}

	@Override
	public Image getImage() {
		String iconname = "Icons_ProjectBrowserPad_UnknownProject";
		if (!item.disposed()) {
			String moduleinuse = item.getInuse();
			// Only "Unused" gives the unused icon; every other string, including "Locked" and
			// "Checked", gives the used icon.
			if (moduleinuse.equalsIgnoreCase("Unused"))
				iconname = "Icons_ProjectBrowserPad_Files_UnusedMacro";
			else
				iconname = "Icons_ProjectBrowserPad_Files_UsedMacro";
		}
		return getImage(iconname);
	}

	@Override
	public void doubleClick() {
		if (item.disposed())
			return;
		// Opens the code view, unlike `ModuleChannelNode`, which opens the module view.
		GUIManager.showCGCodeView(false);
		item.active();
		CGCodePanel panel = GUIManager.getCodePanel();
		if (panel != null) {
			panel.activeProjectItem(this.getComProjectItem());
		}

		this.updateStateLine();
	}

	@Override
	protected PropertyContainer[] getPropertyContainerCore() {
		return new PropertyContainer[] { new NodePropertyContainer(this) };
	}

	class NodePropertyContainer extends PropertyContainer {
		ModuleFileChannelNode node;

		public NodePropertyContainer(ModuleFileChannelNode channelnode) {
			super(Messages.ModuleFileChannelNode_NPkey_ChannelInformation, channelnode.getSourceProject());
			node = channelnode;
		}

		@Override
		public Object getValue(String key) {
			// A disposed item yields an empty string for every key.
			if (node.getComProjectItem().disposed())
				return "";
			if (key.equalsIgnoreCase(name))
				return ((ComModuleFileChannelItem) node.getComProjectItem()).getDisplay();
			if (key.equalsIgnoreCase(used)) {
				String inuse = ((ComModuleFileChannelItem) node.getComProjectItem()).getInuse();
				// "Locked" and "Checked" both become the used message and "Unused" the unused
				// message; any other in-use string is returned as is.
				if (inuse.equalsIgnoreCase("Locked") || inuse.equalsIgnoreCase("Checked"))
					inuse = Messages.ModuleFileChannelNode_NPValue_NodeUsed;
				else if (inuse.equalsIgnoreCase("Unused"))
					inuse = Messages.ModuleNode_NodeUnused;
				return inuse;
			}
			return "";
		}

		@Override
		public Object getValueDisplay(String key, Object value) {
			if (key.equalsIgnoreCase(used)) {
				// `toString` throws `NullPointerException` on a null value; already translated
				// text matches neither raw word and passes through unchanged.
				String inuse = value.toString();
				if (inuse.equalsIgnoreCase("Locked") || inuse.equalsIgnoreCase("Checked"))
					return Messages.ModuleFileChannelNode_NPValue_NodeUsed;
			}

			return value;
		}

		@Override
		public int getStyle(String key) {
			// All keys share style 2.
			return 2;
		}

		String name = Messages.ModuleFileChannelNode_NPKey_ChannelName;
		String used = Messages.ModuleFileChannelNode_NPKey_ChannelUsed;

		/**
		 * Two rows, name then used.
		 */
		String keys[] = { name, used };

		public String[] getAllSupportKeys() {
			return keys;
		}
	}
}
