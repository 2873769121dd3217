/*
 * Shows a module's file group as a project browser tree node backed by a ComModuleFilesItem that
 * init keeps. The icon is picked from the item's in-use string. The single property container
 * reads the item's name and a used text, and returns empty strings once the item is disposed.
 * Double-clicking opens the code view and activates the item, without passing it to any panel.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.projectitem.ComModuleFilesItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;

public class ModuleFilesNode extends Node {
	private ComModuleFilesItem item;

    public void init(Node parent, ComProjectItem item) {
        super.init(parent, item);

        this.item = (ComModuleFilesItem) item;
    }

	@Override
	public Image getImage() {
		String iconname = "Icons_ProjectBrowserPad_UnknownProject";

		if (!this.item.disposed()) {
			String moduleinuse = this.item.getInuse();

			// Any in-use value other than "Unused" (ignoring case), such as "Locked", selects the
			// used icon.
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
	}

	@Override
	protected PropertyContainer[] getPropertyContainerCore() {
        PropertyContainer pc = new NodePropertyContainer(this);
        PropertyContainer[] pcs = new PropertyContainer[1];
        pcs[0] = pc;

        return pcs;
	}

	class NodePropertyContainer extends PropertyContainer {
		ModuleFilesNode node;

		public NodePropertyContainer(ModuleFilesNode node) {
			super(Messages.ModuleFilesNode_NPKey_PeripheralFunctionInformation, node.getSourceProject());

			this.node = node;
		}

		public Object getValue(String key) {
			if (node.getComProjectItem().disposed()) {
				return "";
			}

			if (key.equalsIgnoreCase(this.name)) {
				return ((ComModuleFilesItem) node.getComProjectItem()).getDisplay();
			} else if (key.equalsIgnoreCase(this.used)) {
				String inusestr =((ComModuleFilesItem) node.getComProjectItem()).getInuse();
				// Only "Used" and "Unused" map to localized texts; any other in-use value, like
				// "Locked", falls through to the empty string below.
				if(inusestr.equalsIgnoreCase("Used")) {
					return Messages.ModuleNode_NodeUsed;
				} else if(inusestr.equalsIgnoreCase("Unused")) {
					return Messages.ModuleNode_NodeUnused;
				}
			}

			return "";
		}
		
		@Override
		public Object getValueDisplay(String key, Object value) {
			if (key.equalsIgnoreCase(this.used)) {
				String inuse = value.toString();
				// Raw "Locked" or "Checked" values become the localized used text, and any other
				// value is returned as it is.
				if (inuse.equalsIgnoreCase("Locked") || inuse.equalsIgnoreCase("Checked")) {
					return Messages.ModuleFilesNode_NPValue_NodeUsed;
				}
			}
			return value;
		}		

		/**
		 * Every key gets the same style code, whatever key is passed.
		 */
		public int getStyle(String key) {
			return 2;
		}

		String name = Messages.ModuleFilesNode_NPKey_PeripheralFunctionName;
		String used = Messages.ModuleFilesNode_NPKey_PeripheralFunctionUsed;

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
