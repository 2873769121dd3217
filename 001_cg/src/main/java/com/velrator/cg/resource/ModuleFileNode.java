/*
 * Shows a module file item as a tree node with a used or unused file icon, rename and reset-name
 * menu entries, and a double-click that opens the code view. The inner container exposes
 * default-name, file name, used and output-folder properties. Raw values become localized text in
 * `getValueDisplay`. Only the file name can be written or reset, each time followed by
 * `node.update()`.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.projectitem.ComModuleFileItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;
import com.velrator.cg.resource.nodeaction.RenameNodeAction;
import com.velrator.cg.resource.nodeaction.ResetNameNodeAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.graphics.Image;

public class ModuleFileNode extends Node {

	private ComModuleFileItem item;

	@Override
	public void init(Node parent, ComProjectItem item) {
		super.init(parent, item);
		this.item = (ComModuleFileItem) item;
	}

	@Override
	public Image getImage() {
		String iconname = "Icons_ProjectBrowserPad_UnknownProject";
		if (!item.disposed()) {
			String moduleinuse = item.getInuse();
			// Only "Unused" gives the unused file icon; every other in-use string gives the used
			// one.
			if (moduleinuse.equalsIgnoreCase("Unused")) {
				iconname = "Icons_ProjectBrowserPad_Files_UnusedFile";
			} else {
				iconname = "Icons_ProjectBrowserPad_Files_UsedFile";
			}
		}
		return getImage(iconname);
	}

	@Override
	public void fillContentMenu(IMenuManager menu) {
		// A disposed item gets no menu entries, not even the base ones.
		if (item.disposed())
			return;
		super.fillContentMenu(menu);
		MakeAction();
		// Fixed-name files get no rename entries; reset is disabled while the name is already the
		// default.
		if (!item.isFixedName()) {
			menu.appendToGroup("RenameGroup", renameaction);
			resetnameaction.setEnabled(!item.isNameDefault());
			menu.appendToGroup("RenameGroup", resetnameaction);
		}
	}

	ResetNameNodeAction resetnameaction;
	RenameNodeAction renameaction;

	private void MakeAction() {
		resetnameaction = new ResetNameNodeAction(this);
		renameaction = new RenameNodeAction(this);
	}

	@Override
	public void doubleClick() {
		if (item.disposed())
			return;
		GUIManager.showCGCodeView(false);
		item.active();
		CGCodePanel panel = GUIManager.getCodePanel();
		// A null panel skips selection, but the state line is still updated.
		if (panel != null) {
			panel.activeProjectItem(this.getComProjectItem());
		}

		this.updateStateLine();
	}

	@Override
	public PropertyContainer[] getPropertyContainerCore() {
		return new PropertyContainer[] { new NodePropertyContainer(this) };
	}

	class NodePropertyContainer extends PropertyContainer {
		ModuleFileNode node;

		public NodePropertyContainer(ModuleFileNode filenode) {
			super(Messages.ModuleFileNode_NPKey_FileInformation, filenode.getSourceProject());
			node = filenode;
		}

		@Override
		public Object getValue(String key) {
			// A disposed item yields an empty string for every key.
			if (node.getComProjectItem().disposed())
				return "";
			if (key.equalsIgnoreCase(defaultname))
				return ((ComModuleFileItem) node.getComProjectItem()).isNameDefault();
			if (key.equalsIgnoreCase(filename))
				return ((ComModuleFileItem) node.getComProjectItem()).getDisplay();
			if (key.equalsIgnoreCase(fileused))
				return ((ComModuleFileItem) node.getComProjectItem()).getInuse();
			// Taken from the source project's local source path, not from the item.
			if (key.equalsIgnoreCase(outputfolder))
				return node.getSourceProject().getSrcLocalPath();
			return "";
		}

		@Override
		public Object getValueDisplay(String key, Object value) {
			// Unlike `ModuleFileChannelNode`, `getValue` here returns the raw in-use string and
			// translation happens only at display time; strings other than Locked, Checked and
			// Unused pass through.
			if (key.equalsIgnoreCase(fileused)) {
				String inuse = value.toString();
				if (inuse.equalsIgnoreCase("Locked") || inuse.equalsIgnoreCase("Checked"))
					return Messages.ModuleFileNode_NPValue_NodeUsed;
				else if (inuse.equalsIgnoreCase("Unused"))
					return Messages.ModuleNode_NodeUnused;
			} else if (key.equalsIgnoreCase(defaultname)) {
				// `getValue` returns a `Boolean` for this key, so its `toString` is "true" or
				// "false".
				String name = value.toString();
				if (name.equalsIgnoreCase("true"))
					return Messages.ModuleFileNode_NPValue_IsDefaultName_Yes;
				else if (name.equalsIgnoreCase("false"))
					return Messages.ModuleFileNode_NPValue_IsDefaultName_No;
			}
			return value;
		}

		@Override
		public void setNewValue(String key, Object value) {
			// Only the file name is writable; values for other keys are ignored.
			if (key.equalsIgnoreCase(filename)) {
				String newname = value.toString();
				((ComModuleFileItem) node.getComProjectItem()).setName(newname);
				node.update();
			}
		}

		@Override
		public int getStyle(String key) {
			// The file name gets style 1 and every other key style 2.
			if (key.equalsIgnoreCase(defaultname))
				return 2;
			else if (key.equalsIgnoreCase(filename))
				return 1;
			else
				return 2;
		}

		String defaultname = Messages.ModuleFileNode_NPKey_DefaultName;
		String filename = Messages.ModuleFileNode_NPKey_FileName;
		String fileused = Messages.ModuleFileNode_NPKey_FileUsed;
		String outputfolder = Messages.ModuleFileNode_NPKey_OuputFolder;
		/**
		 * Rows appear in the order default name, file name, used, output folder.
		 */
		String keys[] = { defaultname, filename, fileused, outputfolder };

		public String[] getAllSupportKeys() {
			return keys;
		}

		@Override
		public boolean isDefaultValue(String key) {
			// Only the file name can be reported as non-default; every other key counts as
			// default.
			if (key.equalsIgnoreCase(filename))
				return ((ComModuleFileItem) node.getComProjectItem()).isNameDefault();
			return true;
		}

		@Override
		public void resetValue(String key) {
			// Only the file name can be reset; other keys are ignored.
			if (key.equalsIgnoreCase(filename)) {
				((ComModuleFileItem) node.getComProjectItem()).resetName();
				node.update();
			}

		}

		@Override
		public Object[] getAllSupportValues(String key) {
			// Supplies True/False choices for the default-name key; every other key returns null.
			if (key.equalsIgnoreCase(defaultname)) {
				return new String[] { Messages.ModuleFileNode_NPValue_IsDefaultName_True, Messages.ModuleFileNode_NPValue_IsDefaultName_False };
			}
			return null;
		}

	}
}
