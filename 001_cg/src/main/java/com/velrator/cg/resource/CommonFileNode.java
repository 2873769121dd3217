/*
 * Represents a common file as a tree node. It shows a used or unused file icon, offers rename and
 * reset-name in the context menu, and opens the file in the code view on double-click. Its
 * properties are the default-name flag, the name, the in-use state and the output path. init must
 * run before the other methods, which read the cast item it stores. The inner property container
 * reads and writes through the node's project item; only the file name is writable, and renames
 * call update on the node.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.projectitem.ComCommonFileItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;
import com.velrator.cg.resource.nodeaction.RenameNodeAction;
import com.velrator.cg.resource.nodeaction.ResetNameNodeAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.graphics.Image;

/**
 * Tree node for a common file: icon, context menu and properties.
 */
public class CommonFileNode extends Node 
{

    /**
     * The same object as the base node's item, kept with its concrete type; it is null until init
     * runs.
     */
    private ComCommonFileItem m_comfile;

    @Override
    public void init(final Node parent, final ComProjectItem item) 
    {
        super.init(parent, item);
        m_comfile = (ComCommonFileItem) item;
    }

    //为NODE设置ICON图标
    @Override
    public Image getImage() 
    {

        //设置默认ICON图标
        String iconname = "Icons_ProjectBrowserPad_UnknownProject"; //$NON-NLS-1$
        
        //如果项目不是Disposed状态则设置具体ICON
        if (!this.m_comfile.disposed()) 
        {
            //取得信息
            final String moduleinuse = m_comfile.getInuse();
            
            //如果是Unused设置ICON值
            if (moduleinuse.equalsIgnoreCase("Unused")) //$NON-NLS-1$
            { 
                // Any state other than Unused, matched ignoring case, uses the used-file icon;
                // only a disposed item keeps the unknown-project icon.
                iconname = "Icons_ProjectBrowserPad_Files_UnusedFile"; //$NON-NLS-1$
            } 
            else 
            {
                iconname = "Icons_ProjectBrowserPad_Files_UsedFile"; //$NON-NLS-1$
            }
        }
        
        //返回ICON图标
        return getImage(iconname);
    }

    //设置鼠标右键的菜单
    @Override
    public void fillContentMenu(final IMenuManager menu) 
    {
        //如果项目为disposed状态则返回
        if (this.m_comfile.disposed()) 
        {
            return;
        }

        //创建右键菜单
        super.fillContentMenu(menu);
        // New actions are created on each call; this must come before the appendToGroup calls,
        // which read these fields.
        MakeAction();
        if ( ! m_comfile.isFixedName() )
        {
            menu.appendToGroup( "RenameGroup", this.renameaction ); //$NON-NLS-1$
            menu.appendToGroup( "RenameGroup", this.resetnameaction ); //$NON-NLS-1$
            // Reset is disabled while the name is already the default.
            this.resetnameaction.setEnabled( ! m_comfile.isNameDefault() );
        }
    }

    
    ResetNameNodeAction resetnameaction;
    RenameNodeAction renameaction;

    private void MakeAction() 
    {
        this.resetnameaction = new ResetNameNodeAction(this);
        this.renameaction = new RenameNodeAction(this);
    }

    @Override
    public void doubleClick() 
    {
        //如果项目为disposed状态则返回
        if (this.m_comfile.disposed()) 
        {
            return;
        }

        // The view is shown before the panel is fetched. A null panel skips handing over the item,
        // but the state line is still updated.
        GUIManager.showCGCodeView(false);
        this.m_comfile.active();

        CGCodePanel cgcp = GUIManager.getCodePanel();
        if( cgcp != null ) 
        {
            cgcp.activeProjectItem( getComProjectItem() );
        }
        
        updateStateLine();
    }

    @Override
    public PropertyContainer[] getPropertyContainerCore() 
    {
        
        return new PropertyContainer[]{ new NodePropertyContainer( this ) };
        
    }

    /**
     * Holds the property rows for the file; every read goes through the node's current project
     * item.
     */
    class NodePropertyContainer extends PropertyContainer 
    {
        
        	CommonFileNode node;
        
        	public NodePropertyContainer( final CommonFileNode cen ) 
        	{
    			super( Messages.CommonFileNode_NPKey_FileInformation,
    				cen.getSourceProject() );
    			this.node = cen;
        	}
        	
        	public Object getValue( final String key ) 
        	{
        	        
        	    //如果是disposed则返回空
        		if ( this.node.getComProjectItem().disposed() ) 
        		{
        			return ""; //$NON-NLS-1$
        		}
        		
        		//取得默认名
        		if ( key.equalsIgnoreCase( this.defaultname ) ) 
        		{
        			// This returns an autoboxed Boolean, and getValueDisplay turns its text into a
        			// label. For example, "true" becomes the localized Yes.
        			return( ( ComCommonFileItem )this.node.getComProjectItem() ).isNameDefault();
        		//取得名字信息
        		} 
        		else if ( key.equalsIgnoreCase( this.filename ) ) 
        		{
        			return( ( ComCommonFileItem )this.node.getComProjectItem() ).getDisplay();
        		//取得模块是否被使用
        		} 
        		else if ( key.equalsIgnoreCase( this.fileused ) ) 
        		{
        			// The raw in-use text is returned; the conversion to the used label happens in
        			// getValueDisplay.
        			return( ( ComCommonFileItem )this.node.getComProjectItem() ).getInuse();
        		//取得输出路径
        		} 
        		else if ( key.equalsIgnoreCase( this.outputfolder ) ) 
        		{
        			return( ( ComCommonFileItem )this.node.getComProjectItem() ).getOutputPath();
        		} 
        		else 
        		{
        			return ""; //$NON-NLS-1$
        		}
        	}
        
        	public Object getValueDisplay( final String key, final Object value ) 
        	{
        		if ( key.equalsIgnoreCase( this.fileused ) ) 
        		{
        			// Locked and Checked both display as the used label; Unused or any other state
        			// passes through as its raw text.
        			String inuse = value.toString();

        			//如果是LOCKED或者CHECKED都视为USED
        			if ( inuse.equalsIgnoreCase( "Locked" ) //$NON-NLS-1$
        					|| inuse.equalsIgnoreCase( "Checked" ) ) //$NON-NLS-1$
        			{ 
        				return Messages.CommonFileNode_NPValue_NodeUsed;
        			}
        			
        		//否则就按照情况
        		} 
        		else if ( key.equalsIgnoreCase( this.defaultname ) ) 
        		{
        			String name = value.toString();
        			// Matching ignores case, so both the Boolean's text "true" and the choice
        			// "True" from getAllSupportValues map to Yes.
        			if ( name.equalsIgnoreCase( "true" ) ) //$NON-NLS-1$
        			{ 
        				return Messages.CommonFileNode_NPValue_IsDefaultName_Yes;
        			} 
        			else if ( name.equalsIgnoreCase( "false" ) ) //$NON-NLS-1$
        			{ 
        				return Messages.CommonFileNode_NPValue_IsDefaultName_No;
        			}
        		}
        		return value;
        	}
        
        	public void setNewValue( final String key, final Object value ) 
        	{
        	    //如果是filename则给它修改名字
        		if ( key.equalsIgnoreCase( this.filename ) ) 
        		{
        			// Only the file-name row is writable; a value set for any other key is
        			// ignored.
        			String newname = value.toString();
        			( ( ComCommonFileItem )this.node.getComProjectItem() ).setName( newname );
        			this.node.update();
        		}
        	}
        
        	public int getStyle( final String key ) 
        	{
        		// The file name gets 1; the default name and every other key get 2.
        		if ( key.equalsIgnoreCase( this.defaultname ) ) 
        		{
        			return 2;
        		} 
        		else if ( key.equalsIgnoreCase( this.filename ) ) 
        		{
        			return 1;
        		} 
        		else 
        		{
        			return 2;
        		}
        	}
        
        	String defaultname = Messages.CommonFileNode_NPKey_DefaultName;
        	String filename = Messages.CommonFileNode_NPKey_FileName;
        	String fileused = Messages.CommonFileNode_NPKey_FileUsed;
        	String outputfolder = Messages.CommonFileNode_NPKey_OutputFolder;
        	/**
        	 * This array sets the order of the rows returned by getAllSupportKeys.
        	 */
        	String keys[] = { this.defaultname, this.filename, this.fileused, this.outputfolder };
        
        	public String[] getAllSupportKeys() 
        	{
        		return this.keys;
        	}
        	
        	public boolean isDefaultValue(final String key) 
        	{
        		if (key.equalsIgnoreCase(this.filename)) 
        		{
        			// Only the file name is compared with a default; every other key counts as
        			// default.
        			return ( (ComCommonFileItem) this.node.getComProjectItem() ).isNameDefault();
        		}
        		else
        		{
        			return true;
        		}
        	}
        	
        	public void resetValue(final String key) 
        	{
        		// Resetting any key other than the file name does nothing.
        		if (key.equalsIgnoreCase(this.filename)) 
        		{
        			( (ComCommonFileItem) this.node.getComProjectItem() ).resetName();
        			this.node.update();
        		}
        	}
        	public Object[] getAllSupportValues(final String key) 
        	{
        		if (key.equalsIgnoreCase(this.defaultname)) 
        		{
        			// These are the fixed choices for the default-name row, and getValueDisplay
        			// maps them to Yes and No.
        			return new String[] { "True", "False" }; //$NON-NLS-1$ //$NON-NLS-2$
        		}
        		else 
        		{
        			return null;
        		}
        	}
    }

}
