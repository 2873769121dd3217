/*
 * Shows one module as a project browser tree node backed by a ComModuleItem that init casts and
 * keeps. The icon combines the item's in-use and error strings, unless the item supplies its own
 * icon name. The single property container turns the same strings into localized texts, and each
 * entry point checks first whether the item is disposed. Double-clicking opens the module view,
 * activates the item and passes it to the module panel if one exists. The context menu gets a
 * fresh ShowDefaultNodeAction after the base entries.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.interop.projectitem.ComModuleItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;
import com.velrator.cg.resource.nodeaction.ShowDefaultNodeAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.graphics.Image;

public class ModuleNode extends Node {
    private ComModuleItem moduleItem;
    /**
     * Rebuilt by MakeAction each time the context menu is filled, always pointing at this node.
     */
    ShowDefaultNodeAction resetaction;

    public void init(Node parent, ComProjectItem item) {
        super.init(parent, item);

        this.moduleItem = (ComModuleItem) item;
    }

    @Override
    public Image getImage() {
        String iconname = "Icons_ProjectBrowserPad_UnknownProject";
        if (!this.moduleItem.disposed()) {
            String moduleinuse = this.moduleItem.getInuse();
            String moduleerror = this.moduleItem.getError();
            String specialiconname = this.moduleItem.getIcon();
            // A non-empty icon name from the item wins over the in-use and error table below.
            if ( !"".equals( specialiconname) ) {
                iconname = specialiconname;
            } else {
                // Example: in-use "used" with error "InputError" gives the used error icon, while
                // an error string outside the four listed keeps the unknown icon.
                if (moduleinuse.equalsIgnoreCase("Used")) {
                    if (moduleerror.equalsIgnoreCase("NoError")) {
                        iconname = "Icons_ProjectBrowserPad_UsedMacro";
                    } else if (moduleerror.equalsIgnoreCase("InputError")) {
                        iconname = "Icons_ProjectBrowserPad_UsedErrorMacro";
                    } else if (moduleerror.equalsIgnoreCase("PinViewConflictError")) {
                        iconname = "Icons_ProjectBrowserPad_UsedPinViewConflictMacro";
                    } else if (moduleerror.equalsIgnoreCase("NeedUpdate")) {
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
                        // NeedUpdate has no separate unused icon, so it shows the plain unused
                        // one.
                        iconname = "Icons_ProjectBrowserPad_UnusedMacro";
                    }
                }
            }
        }

        return Node.getImage(iconname);
    }

    @Override
    public void fillContentMenu(IMenuManager menu) {
        if (this.moduleItem.disposed()) {
            return;
        }

        super.fillContentMenu(menu);
        this.MakeAction();
        // Runs after the base entries; JFace's appendToGroup throws IllegalArgumentException if
        // the menu has no group named "AdditionsGroup" at this point.
        menu.appendToGroup("AdditionsGroup", this.resetaction);
    }

    private void MakeAction() {
        resetaction = new ShowDefaultNodeAction(this);
    }

    @Override
    public void doubleClick() {
        if (this.moduleItem.disposed()) {
            return;
        }

        GUIManager.showCGModuleView(false);

        // The item is activated before the panel is given it, and updateStateLine runs last.
        this.getComProjectItem().active();
        
        CGModulePanel panel = GUIManager.getModulePanel();
        if (panel != null) {
        	panel.activeProjectItem(this.getComProjectItem());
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
        ModuleNode node;

        public ModuleNodePropertyContainer(ModuleNode modulenode) {
            super(Messages.ModuleNode_NPKey_PeripheralFunctionInformation, modulenode.getSourceProject());

            this.node = modulenode;
        }

        public Object getValue(String key) {
            if (this.node.getComProjectItem().disposed()) {
                return "";
            }

            // Keys are matched ignoring case, in the order error, name, used; an unrecognized
            // error or in-use string, or an unknown key, returns an empty string.
            if (key.equalsIgnoreCase(this.error)) {
                String errorstr = ((ComModuleItem) this.node.getComProjectItem()).getError();
                if(errorstr.equalsIgnoreCase("NoError")) {
                    return Messages.ModuleNode_NodeError_NoError;
                } else if(errorstr.equalsIgnoreCase("InputError")) {
                    return Messages.ModuleNode_NodeError_InputError;
                } else if(errorstr.equalsIgnoreCase("NeedUpdate")) {
                    return Messages.ModuleNode_NodeError_NeedUpdate;
                } else if(errorstr.equalsIgnoreCase("PinViewConflictError")) {
                    return Messages.ModuleNode_NodeError_PinViewConflictError;
                }
            } else if (key.equalsIgnoreCase(this.name)) {
                return ((ComModuleItem) this.node.getComProjectItem()).getDisplay();
            } else if (key.equalsIgnoreCase(this.used)) {
                String inusestr = ((ComModuleItem) this.node.getComProjectItem()).getInuse();
                if(inusestr.equalsIgnoreCase("Used")) {
                    return Messages.ModuleNode_NodeUsed;
                } else if(inusestr.equalsIgnoreCase("Unused")) {
                    return Messages.ModuleNode_NodeUnused;
                }
            }

            return "";
        }
        
        public int getStyle(String key) {
            // Every key gets the same style code.
            return 2;
        }

        String error = Messages.ModuleNode_NPKey_PeripheralFunctionError;
        String name = Messages.ModuleNode_NPKey_PeripheralFunctionName;
        String used = Messages.ModuleNode_NPKey_PeripheralFunctionUsed;

        String[] keys = { this.error, this.name, this.used };
        String[] CG1keys = { this.name, this.used };
        
        /**
         * The product ID is read from the item's project on every call and compared ignoring case,
         * so the key set can change if the project changes.
         */
        @Override
        public String[] getAllSupportKeys() {
        	// CG1 projects do not show the error property
        	if (ProjectManager.CG1ProjectProductID.equalsIgnoreCase(this.node.moduleItem.getProject().getProductID())) {
				return this.CG1keys;
        	} else {
        		return this.keys;
        	}
        }
    }
}
