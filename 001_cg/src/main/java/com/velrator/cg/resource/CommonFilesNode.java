/*
 * Represents the group node that holds the common files. Its icon reflects whether the group is
 * used, double-click opens it in the code view, and a property container shows its name and in-use
 * state. init must run first, because the other methods read the cast item it stores. This class
 * adds no context-menu entries and defines no property setter.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.projectitem.ComCommonFilesItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;

/**
 * Tree node for the common files group: icon and properties.
 */
public class CommonFilesNode extends Node 
{

    /**
     * The same object as the base node's item, kept with its concrete type; it is null until init
     * runs.
     */
    private ComCommonFilesItem m_comfiles;

    @Override
    public void init(final Node parent, final ComProjectItem item) 
    {
        super.init(parent, item);
        m_comfiles = (ComCommonFilesItem)item;
    }

    @Override
    public Image getImage()  
    {

        //设置默认ICON
        String iconname = "Icons_ProjectBrowserPad_UnknownProject"; //$NON-NLS-1$
        
        //如果是具体项目则给具体ICON
        if (!this.m_comfiles.disposed()) 
        {
            final String moduleinuse = m_comfiles.getInuse();
            if (moduleinuse.equalsIgnoreCase("Unused")) //$NON-NLS-1$
            { 
                // Only Unused, matched ignoring case, gives the unused icon. Every other state
                // shows as used, and a disposed item keeps the unknown-project icon.
                iconname = "Icons_ProjectBrowserPad_Files_UnusedMacro"; //$NON-NLS-1$
            } 
            else 
            {
                iconname = "Icons_ProjectBrowserPad_Files_UsedMacro"; //$NON-NLS-1$
            }
        }
        
        //返回完善ICON的图标
        return getImage(iconname);
    }

    @Override
    public void doubleClick() 
    {
        //如果是disposed则不进行响应
        if (this.m_comfiles.disposed()) 
        {
            return;
        }
        // The view is shown before the panel is fetched. A null panel skips handing over the item,
        // but the state line is still updated.
        GUIManager.showCGCodeView(false);
        this.m_comfiles.active();
        final CGCodePanel cgcp = GUIManager.getCodePanel();
        if (cgcp != null) {
            cgcp.activeProjectItem(getComProjectItem());
        }
        updateStateLine();
    }

    @Override
    protected PropertyContainer[] getPropertyContainerCore() 
    {

        return new PropertyContainer[]{ new NodePropertyContainer(this) };

    }

    class NodePropertyContainer extends PropertyContainer 
    {

        CommonFilesNode node;

        public NodePropertyContainer(final CommonFilesNode ccfn) 
        {

            // The section title comes from Messages, and the source project is passed to the base
            // container.
            super(Messages.CommonFilesNode_NPKey_PeripheralFunctionInformation,
                ccfn.getSourceProject());

            this.node = ccfn;
        }

        public Object getValue(final String key) 
        {

            // A disposed item yields an empty string for every key.
            if (this.node.getComProjectItem().disposed()) {
                return ""; //$NON-NLS-1$
            } else if (key.equalsIgnoreCase(this.name)) 
            {
                return ((ComCommonFilesItem) this.node.getComProjectItem())
                        .getDisplay();
            } else if (key.equalsIgnoreCase(this.used)) 
            {
                String inuse = ((ComCommonFilesItem) this.node
                        .getComProjectItem()).getInuse();
                // Locked and Checked become the used label; Unused and any other state are
                // returned as raw text, so "Unused" stays "Unused".
                if (inuse
                        .equalsIgnoreCase("Locked") //$NON-NLS-1$
                        || inuse
                                .equalsIgnoreCase("Checked")) { //$NON-NLS-1$
                    inuse = Messages.CommonFilesNode_NPValue_NodeUsed;
                }
                return inuse;
            } else {
                return ""; //$NON-NLS-1$
            }
        }

        public Object getValueDisplay(final String key, final Object value) 
        {
            if (key.equalsIgnoreCase(this.used)) 
            {
                String inuse = value.toString();
                // getValue already converts these states, so this only takes effect for a raw
                // Locked or Checked value passed in directly.
                if (inuse
                        .equalsIgnoreCase("Locked") //$NON-NLS-1$
                        || inuse
                                .equalsIgnoreCase("Checked")) { //$NON-NLS-1$
                    return Messages.CommonFilesNode_NPValue_NodeUsed;
                }
            }
            return value;
        }

        public int getStyle(final String key) 
        {
            // Every key gets style 2.
            return 2;
        }

        String name = Messages.CommonFilesNode_NPKey_PeripheralFunctionName;
        String used = Messages.CommonFilesNode_NPKey_PeripheralFunctionUsed;
        /**
         * This array sets the order of the rows returned by getAllSupportKeys.
         */
        String keys[] = { this.name, this.used };

        public String[] getAllSupportKeys() 
        {
            return this.keys;
        }

    }

}
