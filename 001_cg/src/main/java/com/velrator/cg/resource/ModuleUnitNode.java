/*
 * Shows one module unit as a project browser tree node backed by a ComModuleUnitItem that init
 * casts and keeps. The icon comes from the item's in-use and error strings. A single property
 * container turns those strings and the display name into localized texts, and all of these check
 * first for a disposed item. Double-clicking opens the module view, activates the item, passes it
 * to the module panel if one exists and updates the state line. Each context menu fill appends a
 * new ShowDefaultNodeAction.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.interop.projectitem.ComModuleUnitItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;
import com.velrator.cg.resource.nodeaction.ShowDefaultNodeAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.graphics.Image;

public class ModuleUnitNode extends Node {
    private ComModuleUnitItem moduleunititem;
    ShowDefaultNodeAction resetaction;

    public void init(Node parent, ComProjectItem item) {
        super.init(parent, item);

        // The cast throws ClassCastException for any other item type, and the other methods assume
        // init has already set this field.
        this.moduleunititem = (ComModuleUnitItem) item;
    }

    @Override
    public Image getImage() {
        String iconname = "Icons_ProjectBrowserPad_UnknownProject";

        if (!this.moduleunititem.disposed()) {
            String moduleinuse = this.moduleunititem.getInuse();
            String moduleerror = this.moduleunititem.getError();

            // There is no item-supplied icon override here; only "Used" (any case) selects the
            // used icons, and every other value selects the unused ones.
            if (moduleinuse.equalsIgnoreCase("Used")) {
                if (moduleerror.equalsIgnoreCase("NoError")) {
                    iconname = "Icons_ProjectBrowserPad_UsedMacro";
                } else if (moduleerror.equalsIgnoreCase("InputError")) {
                    iconname = "Icons_ProjectBrowserPad_UsedErrorMacro";
                } else if (moduleerror.equalsIgnoreCase("PinViewConflictError")) {
                    iconname = "Icons_ProjectBrowserPad_UsedPinViewConflictMacro";
                } else if (moduleerror.equalsIgnoreCase("NeedUpdate")) {
                    // Example: "Used" with "NeedUpdate" shows the used update icon, whereas
                    // "Unused" with "NeedUpdate" shows the plain unused icon; any unlisted error
                    // keeps the unknown icon.
                    iconname = "Icons_ProjectBrowserPad_UsedUpdateMacro";
                }
            } else {
                if (moduleerror.equalsIgnoreCase("NoError")) {
                    iconname = "Icons_ProjectBrowserPad_UnusedMacro";
                } else if (moduleerror.equalsIgnoreCase("InputError")) {
                    iconname = "Icons_ProjectBrowserPad_UnusedErrorMacro";
                } else if (moduleerror.equalsIgnoreCase("PinViewConflictError")) {
                    iconname = "Icons_ProjectBrowserPad_UnusedPinViewConflictMacro";
                } else if (moduleerror.equalsIgnoreCase("NeedUpdate")) {
                    iconname = "Icons_ProjectBrowserPad_UnusedMacro";
                }
            }
        }

        return Node.getImage(iconname);
    }

    @Override
    public void fillContentMenu(IMenuManager menu) {
        if (this.moduleunititem.disposed()) {
            return;
        }

        super.fillContentMenu(menu);
        this.MakeAction();
        // Appended after the base entries; JFace's appendToGroup throws IllegalArgumentException
        // if no group named "AdditionsGroup" exists in the menu.
        menu.appendToGroup("AdditionsGroup", this.resetaction);
    }

    /**
     * A new action is built on every menu fill, replacing the previous one in resetaction.
     */
    private void MakeAction() {
        this.resetaction = new ShowDefaultNodeAction(this);
    }

    @Override
    public void doubleClick() {
        if (this.moduleunititem.disposed()) {
            return;
        }

        GUIManager.showCGModuleView(false);

        this.getComProjectItem().active();
        
        CGModulePanel panel = GUIManager.getModulePanel();
        if (panel != null) {
        	panel.activeProjectItem(getComProjectItem());
        }
        
        updateStateLine();
    }

    @Override
    protected PropertyContainer[] getPropertyContainerCore() {
        PropertyContainer pc = new ModuleNodePropertyContainer(this);
        PropertyContainer[] pcs = new PropertyContainer[1];
        pcs[0] = pc;

        return pcs;
    }

    class ModuleNodePropertyContainer extends PropertyContainer {
        ModuleUnitNode node;

        public ModuleNodePropertyContainer(ModuleUnitNode modulenode) {
            super(Messages.ModuleUnitNode_NPKey_PeripheralFunctionInformation, modulenode.getSourceProject());

            this.node = modulenode;
        }

        public Object getValue(String key) {
            if (this.node.getComProjectItem().disposed()) {
                return "";
            }

            // Only NoError, InputError and NeedUpdate map to localized texts; any other error
            // string returns the empty string at the end.
            if (key.equalsIgnoreCase(this.error)) {
                String errorstr = ((ComModuleUnitItem) this.node.getComProjectItem()).getError();
                if(errorstr.equalsIgnoreCase("NoError")) {
                    return Messages.ModuleNode_NodeError_NoError;
                } else if(errorstr.equalsIgnoreCase("InputError")) {
                    return Messages.ModuleNode_NodeError_InputError;
                } else if(errorstr.equalsIgnoreCase("NeedUpdate")) {
                    return Messages.ModuleNode_NodeError_NeedUpdate;
                }
            } else if (key.equalsIgnoreCase(this.name)) {
                return ((ComModuleUnitItem) this.node.getComProjectItem()).getDisplay();
            } else if (key.equalsIgnoreCase(this.used)) {
                // Only "Used" and "Unused" get localized texts; other in-use values return an
                // empty string.
                String inusestr = ((ComModuleUnitItem) this.node.getComProjectItem()).getInuse();
                if(inusestr.equalsIgnoreCase("Used")) {
                    return Messages.ModuleNode_NodeUsed;
                } else if(inusestr.equalsIgnoreCase("Unused")) {
                    return Messages.ModuleNode_NodeUnused;
                }
            }

            return "";
        }

        public int getStyle(String key) {
            return 2;
        }

        String error = Messages.ModuleUnitNode_NPKey_PeripheralFunctionError;
        String name = Messages.ModuleUnitNode_NPKey_PeripheralFunctionName;
        String used = Messages.ModuleUnitNode_NPKey_PeripheralFunctionUsed;

        /**
         * getAllSupportKeys returns this array for every project, so the error entry is always
         * listed.
         */
        String[] keys = {
                this.error,
                this.name,
                this.used,
        };
        @Override
        public String[] getAllSupportKeys() {
            return this.keys;
        }
    }
}
