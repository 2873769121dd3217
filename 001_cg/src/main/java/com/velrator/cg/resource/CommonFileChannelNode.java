/*
 * Represents a common file channel item in the project tree. Its icon shows whether the channel is
 * in use, a double-click opens the code view and focuses the item, and one read-only property
 * section shows the channel's display name and usage state. The item is bound in init, which must
 * run before getImage, doubleClick or the property container is used.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.projectitem.ComCommonFileChannelItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;

public class CommonFileChannelNode extends Node
{
    private ComCommonFileChannelItem item;

    @Override
    public void init(Node parent, ComProjectItem item) {
    	super.init( parent , item );
        // The cast requires init to receive a ComCommonFileChannelItem; any other item type throws
        // a ClassCastException.
        this.item = (ComCommonFileChannelItem) item;
    }


	@Override
	public Image getImage()
	{
	    // A disposed item keeps the unknown-project icon; otherwise "Unused" (any case) selects
	    // the unused icon, and every other state, such as "Locked" or "Checked", selects the used
	    // icon.
	    String iconname = "Icons_ProjectBrowserPad_UnknownProject";
	    if (!item.disposed())
	    {
		    String moduleinuse = item.getInuse();
		    if(moduleinuse.equalsIgnoreCase("Unused"))
		    {
		    	iconname = "Icons_ProjectBrowserPad_Files_UnusedMacro";
		    }else
		    {
		    	iconname = "Icons_ProjectBrowserPad_Files_UsedMacro";
		    }
	    }
	    return Node.getImage(iconname);
	}

	@Override
	public void doubleClick()
	{
		if ( item.disposed() ) return;

		// The view is shown and the item activated before the panel is asked to focus it; the
		// panel may be null, and the state line is refreshed last.
		GUIManager.showCGCodeView(false);
		item.active();

		CGCodePanel panel = GUIManager.getCodePanel();
		if(panel != null)
			panel.activeProjectItem(getComProjectItem());

        updateStateLine();
	}

    @Override
    protected PropertyContainer[] getPropertyContainerCore()
    {
        return new PropertyContainer[] { new NodePropertyContainer( this ) };
    }

    class NodePropertyContainer extends PropertyContainer
    {
        CommonFileChannelNode     node;

        public NodePropertyContainer( CommonFileChannelNode commonFileChannelNode )
        {
            super(Messages.CommonFileChannelNode_NPKey_ChannelInformation  , commonFileChannelNode.getSourceProject());
            node = commonFileChannelNode;
        }

        public Object getValue( String key )
        {
        	if ( node.getComProjectItem().disposed() ) return "";

            if(key.equalsIgnoreCase( name) ) {
                return ((ComCommonFileChannelItem)node.getComProjectItem()).getDisplay();
            } else if(key.equalsIgnoreCase( used) ) {
            	String inuse = ((ComCommonFileChannelItem)node.getComProjectItem()).getInuse();
            	// "Locked" and "Checked" both read as the localized "used" text, and other states
            	// are returned raw; getValueDisplay repeats the same mapping for values it is
            	// given directly.
            	if( inuse.equalsIgnoreCase("Locked") || inuse.equalsIgnoreCase("Checked"))
                	inuse = Messages.CommonFileChannelNode_NPValue_NodeUsed;
            	return inuse;
            }
            return "";
        }

        @Override
        public Object getValueDisplay(String key, Object value)
        {
            if (key.equalsIgnoreCase( used ) ) {
            	String inuse = value.toString();
            	if( inuse.equalsIgnoreCase("Locked") || inuse.equalsIgnoreCase("Checked"))
            		return Messages.CommonFileChannelNode_NPValue_NodeUsed;
            }

            return value;
        }

        @Override
        public int getStyle( String key )
        {
            return 2;
        }

        String name = Messages.CommonFileChannelNode_NPKey_ChannelName;
		String used = Messages.CommonFileChannelNode_NPKey_ChannelUsed;

        String[] keys = { name, used };

        @Override
        public String[] getAllSupportKeys()
        {
            return keys;
        }
    }

}
