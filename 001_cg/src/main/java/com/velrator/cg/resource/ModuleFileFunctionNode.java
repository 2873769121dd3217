/*
 * Shows a module file function item as a tree node. The icon follows the Unused, Locked or Checked
 * state. The context menu offers generate or don't-generate and rename or reset-name actions,
 * gated by item flags. The property sheet shows the generated state either as a combobox or as
 * text, depending on whether the item is Locked. The inner container translates values for display
 * and writes name and generation changes back to the item, calling `node.update()` after each
 * write.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.projectitem.ComModuleFileFunctionItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;
import com.velrator.cg.property.TextProperty;
import com.velrator.cg.resource.nodeaction.GenerateCodeNodeAction;
import com.velrator.cg.resource.nodeaction.NotGenerateCodeNodeAction;
import com.velrator.cg.resource.nodeaction.RenameNodeAction;
import com.velrator.cg.resource.nodeaction.ResetNameNodeAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class ModuleFileFunctionNode extends Node {

	private ComModuleFileFunctionItem item;

	@Override
	public void init(Node parent, ComProjectItem item) {
		super.init(parent, item);
		this.item = (ComModuleFileFunctionItem) item;
	}

	@Override
	public Image getImage() {
		String iconname = "Icons_ProjectBrowserPad_UnknownProject";
		if (!item.disposed()) {
			String moduleinuse = item.getInuse();
			// An in-use value other than the three listed keeps the unknown icon.
			if (moduleinuse.equalsIgnoreCase("Unused"))
				iconname = "Icons_ProjectBrowserPad_Function";
			else if (moduleinuse.equalsIgnoreCase("Locked"))
				iconname = "Icons_ProjectBrowserPad_LockedFunction";
			else if (moduleinuse.equalsIgnoreCase("Checked"))
				iconname = "Icons_ProjectBrowserPad_CheckedFunction";
		}
		return getImage(iconname);
	}

	@Override
	public void fillContentMenu(IMenuManager menu) {
		if (item.disposed())
			return;
		super.fillContentMenu(menu);
		// All four actions are created even when some are not appended.
		MakeAction();
		String inuse = item.getInuse();
		// The generate pair is offered only when the item is not Locked and both `isInitMode()`
		// and `isIntHandler()` are false.
		if (!inuse.equalsIgnoreCase("Locked") && !item.isInitMode() && !item.isIntHandler()) {
			menu.appendToGroup("GenerateCodeGroup", generatecodeaction);
			menu.appendToGroup("GenerateCodeGroup", notgeneratecodeaction);
			// "Checked" enables only don't-generate and "Unused" enables only generate; any other
			// value leaves both actions in their constructed state.
			if (inuse.equalsIgnoreCase("Checked")) {
				generatecodeaction.setEnabled(false);
				notgeneratecodeaction.setEnabled(true);
			} else if (inuse.equalsIgnoreCase("Unused")) {
				generatecodeaction.setEnabled(true);
				notgeneratecodeaction.setEnabled(false);
			}
		}

		// Fixed-name items get no rename entries; reset is disabled while the name is already the
		// default.
		if (!item.isFixedName()) {
			menu.appendToGroup("RenameGroup", renameaction);
			resetnameaction.setEnabled(!item.isNameDefault());
			menu.appendToGroup("RenameGroup", resetnameaction);
		}

	}

	ResetNameNodeAction resetnameaction;
	RenameNodeAction renameaction;
	GenerateCodeNodeAction generatecodeaction;
	NotGenerateCodeNodeAction notgeneratecodeaction;

	private void MakeAction() {
		generatecodeaction = new GenerateCodeNodeAction(this);
		notgeneratecodeaction = new NotGenerateCodeNodeAction(this);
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
		if (panel != null) {
			panel.activeProjectItem(this.getComProjectItem());
		}

		this.updateStateLine();
	}

	// Shows either the editable combobox or the read-only text for the generated state, never both.
	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		IPropertyDescriptor[] descriptors = super.getPropertyDescriptors();
		// The array is sized one smaller than the base array, so exactly one base descriptor must
		// carry the dropped key. If none does, the copy runs past the end with
		// `ArrayIndexOutOfBoundsException`, and an empty base array gives a negative size.
		IPropertyDescriptor[] newdescriptors = new IPropertyDescriptor[descriptors.length - 1];
		int count = 0;
		for (int i = 0; i < descriptors.length; i++) {
			// Every descriptor id must be a `TextProperty`, or the cast fails.
			String str = ((TextProperty) descriptors[i].getId()).getKey();
			String inuse = item.getInuse();
			// Example: base keys default name, text, combobox, function name give a 3-slot array;
			// Locked keeps default name, text, function name, and any other state keeps the
			// combobox instead of the text.
			if (inuse.equalsIgnoreCase("Locked")) {
				if (!str.equalsIgnoreCase(NodePropertyContainer.functiongenerated_comb)) {
					newdescriptors[count] = descriptors[i];
					count++;
				}
			} else {
				if (!str.equalsIgnoreCase(NodePropertyContainer.functiongenerated_text)) {
					newdescriptors[count] = descriptors[i];
					count++;
				}
			}
		}
		return newdescriptors;
	}

	@Override
	public PropertyContainer[] getPropertyContainerCore() {
		return new PropertyContainer[] { new NodePropertyContainer(this) };
	}

	class NodePropertyContainer extends PropertyContainer {
		ModuleFileFunctionNode node;

		public NodePropertyContainer(ModuleFileFunctionNode functionnode) {
			super(Messages.ModuleFileFunctionNode_NPKey_FunctionInformation, functionnode.getSourceProject());
			node = functionnode;
		}

		@Override
		public Object getValue(String key) {
			// A disposed item yields an empty string for every key.
			if (node.getComProjectItem().disposed())
				return "";
			if (key.equalsIgnoreCase(defaultname))
				return ((ComModuleFileFunctionItem) node.getComProjectItem()).isNameDefault();
			if (key.equalsIgnoreCase(functionname))
				return ((ComModuleFileFunctionItem) node.getComProjectItem()).getDisplay();
			// Both generated keys read the same state: "Unused" shows No, any other value shows
			// Yes.
			if (key.equalsIgnoreCase(functiongenerated_comb) || key.equalsIgnoreCase(functiongenerated_text)) {
				String inuse = ((ComModuleFileFunctionItem) node.getComProjectItem()).getInuse();
				if (inuse.equalsIgnoreCase("Unused"))
					return Messages.ModuleFileFunctionNode_NPValue_FunctionGenerated_No;
				return Messages.ModuleFileFunctionNode_NPValue_FunctionGenerated_Yes;
			}
			return "";
		}

		@Override
		public void resetValue(String key) {
			// Resetting the name restores the item's name before the node refreshes; resetting the
			// combobox routes through `setNewValue` with No, turning generation off; other keys
			// are ignored.
			if (key.equalsIgnoreCase(functionname)) {
				((ComModuleFileFunctionItem) node.getComProjectItem()).resetName();
				node.update();
			} else if (key.equalsIgnoreCase(functiongenerated_comb)) {
				this.setNewValue(key, Messages.ModuleFileFunctionNode_NPValue_FunctionGenerated_No);
			}
		}

		@Override
		public void setNewValue(String key, Object value) {
			if (key.equalsIgnoreCase(functionname)) {
				String newname = value.toString();
				((ComModuleFileFunctionItem) node.getComProjectItem()).setName(newname);
				node.update();
			} else if (key.equalsIgnoreCase(functiongenerated_comb)) {
				// Uses case-sensitive `equals` against the No message, so any other value,
				// including Yes, enables generation.
				if (value.equals(Messages.ModuleFileFunctionNode_NPValue_FunctionGenerated_No)) {
					((ComModuleFileFunctionItem) node.getComProjectItem()).setCanGenerateCode(false);
				} else {
					((ComModuleFileFunctionItem) node.getComProjectItem()).setCanGenerateCode(true);
				}
				node.update();
			}
		}

		@Override
		public Object getValueDisplay(String key, Object value) {
			if (key.equalsIgnoreCase(defaultname)) {
				String name = value.toString();
				if (name.equalsIgnoreCase("true"))
					return Messages.ModuleFileFunctionNode_NPValue_IsDefaultName_Yes;
				else if (name.equalsIgnoreCase("false"))
					return Messages.ModuleFileFunctionNode_NPValue_IsDefaultName_No;
			}
			return value;
		}

		@Override
		public int getStyle(String key) {
			// Default name and generated text get style 2, function name style 1, and every other
			// key, including the combobox, style 3.
			if (key.equalsIgnoreCase(defaultname))
				return 2;
			else if (key.equalsIgnoreCase(functionname)) {
				return 1;
			} else if (key.equalsIgnoreCase(functiongenerated_text)) {
				return 2;
			}
			return 3;
		}

		@Override
		protected String getDisplayKey(String key) {
			// Both generated keys share one label, so the row title is the same whichever variant
			// is shown.
			if (key.equalsIgnoreCase(functiongenerated_text) || key.equalsIgnoreCase(functiongenerated_comb))
				return Messages.ModuleFileFunctionNode_NPKey_FunctionGenerated;
			return key;
		}

		String defaultname = Messages.ModuleFileFunctionNode_NPKey_DefaultName;
		String functionname = Messages.ModuleFileFunctionNode_NPKey_FunctionName;
		/**
		 * Fixed ids, not localized messages, that the outer `getPropertyDescriptors` reads
		 * statically to choose which row to drop.
		 */
		final static String functiongenerated_text = "Function generated text";
		final static String functiongenerated_comb = "Function generated combobox";
		String keys[] = { defaultname, functiongenerated_text, functiongenerated_comb, functionname };

		public String[] getAllSupportKeys() {
			return keys;
		}

		@Override
		public boolean isDefaultValue(String key) {
			// Only the function name can be reported as non-default; every other key counts as
			// default.
			if (key.equalsIgnoreCase(functionname))
				return ((ComModuleFileFunctionItem) node.getComProjectItem()).isNameDefault();
			return true;
		}

		@Override
		public Object[] getAllSupportValues(String key) {
			// The combobox offers Yes then No, the exact strings `setNewValue` compares against;
			// other keys return null.
			if (key.equalsIgnoreCase(functiongenerated_comb)) {
				return new String[] { Messages.ModuleFileFunctionNode_NPValue_FunctionGenerated_Yes, Messages.ModuleFileFunctionNode_NPValue_FunctionGenerated_No };
			}
			return null;
		}
	}
}
