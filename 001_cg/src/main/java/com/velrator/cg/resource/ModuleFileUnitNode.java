/*
 * Shows one module file unit as a project browser tree node backed by a ComModuleFileUnitItem,
 * which init casts and keeps. The icon and property values are read from that item on each call.
 * Each method checks first whether the item is disposed, and if so falls back to the unknown icon,
 * an empty string or doing nothing. Double-clicking opens the code view, activates the item, then
 * passes it to the code panel if one exists.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.projectitem.ComModuleFileUnitItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;

public class ModuleFileUnitNode extends Node {
	private ComModuleFileUnitItem item;

    public void init(Node parent, ComProjectItem item) {
        super.init(parent, item);

        // The cast throws ClassCastException for any other item type, and every other method
        // assumes init has already set this field.
        this.item = (ComModuleFileUnitItem) item;
    }

	@Override
	public Image getImage() {
		String iconname = "Icons_ProjectBrowserPad_UnknownProject";

		if (!this.item.disposed()) {
			String moduleinuse = this.item.getInuse();

			// Only an in-use value of "Unused" (any case) selects the unused icon; every other
			// value, such as "Locked" or "Checked", shows as used.
			if (moduleinuse.equalsIgnoreCase("Unused")) {
				iconname = "Icons_ProjectBrowserPad_Files_UnusedMacro";
			} else {
				iconname = "Icons_ProjectBrowserPad_Files_UsedMacro";
			}
		}

		return Node.getImage(iconname);
	}

	@Override
	public void doubleClick() {
		if (this.item.disposed()) {
			return;
		}

		GUIManager.showCGCodeView(false);

		this.item.active();
		
		CGCodePanel panel = GUIManager.getCodePanel();
		if (panel != null) {
			panel.activeProjectItem(this.getComProjectItem());
		}
		
		updateStateLine();
	}

	@Override
	protected PropertyContainer[] getPropertyContainerCore() {
        PropertyContainer pc = new NodePropertyContainer(this);
        PropertyContainer[] pcs = new PropertyContainer[1];
        pcs[0] = pc;

        return pcs;
	}

	class NodePropertyContainer extends PropertyContainer {
		ModuleFileUnitNode node;

		public NodePropertyContainer(ModuleFileUnitNode node) {
			super(Messages.ModuleFileUnitNode_NPKey_UnitInformation, node.getSourceProject());

			this.node = node;
		}

		public Object getValue(String key) {
			if (node.getComProjectItem().disposed()) {
				return "";
			}

			if (key.equalsIgnoreCase(this.name)) {
				return ((ComModuleFileUnitItem) node.getComProjectItem()).getDisplay();
			} else if (key.equalsIgnoreCase(this.used)) {
				String inuse = ((ComModuleFileUnitItem) node.getComProjectItem()).getInuse();
				// "Locked" and "Checked" both become the localized used text, while other values
				// such as "Unused" are returned unchanged.
				if (inuse.equalsIgnoreCase("Locked") || inuse.equalsIgnoreCase("Checked")) {
					inuse = Messages.ModuleFileUnitNode_NPValue_NodeUsed;
				}
				return inuse;
			}

			return "";
		}

		@Override
		public Object getValueDisplay(String key, Object value) {
			if (key.equalsIgnoreCase(this.used)) {
				String inuse = value.toString();
				if (inuse.equalsIgnoreCase("Locked") || inuse.equalsIgnoreCase("Checked")) {
					return Messages.ModuleFileUnitNode_NPValue_NodeUsed;
				}
			}
			return value;
		}

		public int getStyle(String key) {
			return 2;
		}

		String name = Messages.ModuleFileUnitNode_NPKey_UnitName;
		String used = Messages.ModuleFileUnitNode_NPKey_UnitUsed;

		String[] keys = {
				this.name,
				this.used,
		};

		@Override
		public String[] getAllSupportKeys() {
			return this.keys;
		}
	}
}
