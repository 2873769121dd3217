/*
 * Represents one function of a common file as a tree node. It picks the node's icon from the
 * item's in-use state, builds a context menu with rename and generate-code actions, opens the
 * function in the code view on double-click, and exposes its name and generation flag as
 * properties. init must run first, because every other method reads the cast item it stores. The
 * menu actions are rebuilt each time the menu is filled, then enabled or disabled from the current
 * in-use state. The inner property container reads and writes through the node's project item and
 * calls update on the node after each change.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.projectitem.ComCommonFileFunctionItem;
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

/**
 * Tree node for a function of a common file: icon, context menu and properties.
 */
public class CommonFileFunctionNode extends Node 
{

    /**
     * The same object as the base node's project item, kept with its concrete type; it is null
     * until init runs.
     */
    private ComCommonFileFunctionItem m_comfile;

    /**
     * The cast below requires the item to be a ComCommonFileFunctionItem; any other item type
     * fails with a ClassCastException.
     */
    @Override
    public void init(final Node parent, final ComProjectItem item) 
    {
        super.init(parent, item);
        m_comfile = (ComCommonFileFunctionItem) item;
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
                // The in-use text is matched ignoring case, so "unused" also picks this icon. A
                // state other than the three tested here keeps the unknown-project icon, the same
                // as a disposed item.
                iconname = "Icons_ProjectBrowserPad_Function"; //$NON-NLS-1$
            }
            
            //如果是Locked设置ICON值
            else if (moduleinuse.equalsIgnoreCase("Locked")) //$NON-NLS-1$
            { 
                iconname = "Icons_ProjectBrowserPad_LockedFunction"; //$NON-NLS-1$

            } 
            
            //如果是Checked设置ICON值
            else if (moduleinuse.equalsIgnoreCase("Checked")) //$NON-NLS-1$
            { 
                iconname = "Icons_ProjectBrowserPad_CheckedFunction"; //$NON-NLS-1$
            }
            
        }
        
        //返回要设置的ICON图标
        return getImage(iconname);

    }

    //设置鼠标右键的菜单
    public void fillContentMenu(final IMenuManager menu) 
    {
        //如果项目为disposed状态则返回
        if (this.m_comfile.disposed()) 
        {
            // A disposed item gets no menu entries at all, not even the ones the base class would
            // add.
            return;
        }

        //设置右键菜单
        super.fillContentMenu(menu);
        // This must run before the appendToGroup calls below, which read the action fields it
        // fills. Fresh actions are made on each call, so the enabled flags set here affect only
        // this menu.
        this.MakeAction();
        if (!m_comfile.isFixedName()) 
        {
            menu.appendToGroup("RenameGroup", this.renameaction); //$NON-NLS-1$
            menu.appendToGroup("RenameGroup", this.resetnameaction); //$NON-NLS-1$
            // Reset is greyed out while the name is still the default, since there is nothing to
            // reset.
            this.resetnameaction.setEnabled(!m_comfile.isNameDefault());
        }
        final String inuse = m_comfile.getInuse();
        // The generation toggles are offered only when the item is not Locked and both
        // isIntHandler and isInitMode are false; otherwise the group gets neither action.
        if (!inuse
                .equalsIgnoreCase("Locked") && !this.m_comfile.isIntHandler() && !this.m_comfile.isInitMode()) //$NON-NLS-1$
        {
            menu.appendToGroup("GenerateCodeGroup", this.generatecodeaction); //$NON-NLS-1$
            menu.appendToGroup("GenerateCodeGroup", this.notgeneratecodeaction); //$NON-NLS-1$
            if (inuse
                    .equalsIgnoreCase("Checked")) //$NON-NLS-1$
            { 
                // Checked means code is generated, so only the opposite action stays enabled. For
                // a state other than Checked or Unused, neither branch runs and the actions keep
                // the enabled state they were created with.
                this.generatecodeaction.setEnabled(false);
                this.notgeneratecodeaction.setEnabled(true);
            } 
            else if (inuse
                    .equalsIgnoreCase("Unused")) //$NON-NLS-1$
            {
                this.generatecodeaction.setEnabled(true);
                this.notgeneratecodeaction.setEnabled(false);
            }
        }

    }

    /**
     * These are filled by MakeAction on each fillContentMenu call and are null until the first
     * menu is built.
     */
    ResetNameNodeAction resetnameaction;
    RenameNodeAction renameaction;
    GenerateCodeNodeAction generatecodeaction;
    NotGenerateCodeNodeAction notgeneratecodeaction;

    private void MakeAction() 
    {
        this.generatecodeaction = new GenerateCodeNodeAction(this);
        this.notgeneratecodeaction = new NotGenerateCodeNodeAction(this);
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

        // The code view is shown before the panel is fetched. If getCodePanel still returns null,
        // the item is activated but not handed to a panel, and the state line is updated either
        // way.
        GUIManager.showCGCodeView(false);
        this.m_comfile.active();

        final CGCodePanel cgcp = GUIManager.getCodePanel();
        if (cgcp != null) 
        {
            cgcp.activeProjectItem( getComProjectItem() );
        }

        updateStateLine();
    }

    //设置Property
    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() 
    {
        final IPropertyDescriptor[] descriptors = super.getPropertyDescriptors();
        // The result is one slot shorter than the parent's array, matching the one descriptor the
        // loop drops. When the item is Locked, the combobox key is removed so the text row
        // remains; otherwise the text key is removed and the combobox stays. For example, four
        // parent descriptors with state Checked give three, with the text row omitted.
        final IPropertyDescriptor[] newdescriptors = new IPropertyDescriptor[descriptors.length - 1];
        int count = 0;
        for (int i = 0; i < descriptors.length; i++) {
            // Each descriptor id is cast to a TextProperty, and its key is compared with the two
            // generated-row literals.
            final String str = ((TextProperty) descriptors[i].getId()).getKey();
            final String inuse = m_comfile.getInuse();
            if (inuse.equalsIgnoreCase("Locked")) //$NON-NLS-1$
            {
                if (!str.equalsIgnoreCase("Function generated combobox")) //$NON-NLS-1$
                {
                    newdescriptors[count] = descriptors[i];
                    count++;
                }
            } 
            else
            {
                if (!str.equalsIgnoreCase("Function generated text")) //$NON-NLS-1$
                {
                    newdescriptors[count] = descriptors[i];
                    count++;
                }
            }
        }
        return newdescriptors;
    }

    @Override
    public PropertyContainer[] getPropertyContainerCore() 
    {
        // A new container tied to this node is built on every call.
        return new PropertyContainer[]{ new NodePropertyContainer( this ) };
    }

    /**
     * Holds the property rows for the function: the default-name flag, the function name and the
     * generated flag. The generated flag appears either as a text row or as a combobox row. Every
     * read and write goes through the node's current project item.
     */
    class NodePropertyContainer extends PropertyContainer 
    {
        
        	CommonFileFunctionNode node;
        
        	public NodePropertyContainer( final CommonFileFunctionNode fn ) 
        	{
    		// The section title comes from Messages, and the source project is passed to the base
    		// container.
    		super( Messages.CommonFileFunctionNode_NPKey_FunctionInformation,
    			fn.getSourceProject() );
    		this.node = fn;
        	}
        
        	public Object getValue( final String key ) 
        	{
        	        
        	    //如果节点为Disposed则不做任何处理
        		if ( this.node.getComProjectItem().disposed() ) 
        		{
        			// A disposed item yields an empty string for every key.
        			return ""; //$NON-NLS-1$
        		}
        		
        		//如果是默认名，则取得想要的值然后返回
        		if ( key.equalsIgnoreCase( this.defaultname ) ) 
        		{
        			// The flag is already turned into the localized Yes or No text here, so
        			// getValueDisplay later receives text rather than "true" or "false".
        			boolean isdefault = ( ( ComCommonFileFunctionItem )this.node.getComProjectItem() ).isNameDefault();
        			if ( isdefault ) 
        			{
        				return Messages.CommonFileFunctionNode_NPValue_IsDefaultName_Yes;
        			}
        			return Messages.CommonFileFunctionNode_NPValue_IsDefaultName_No;
        		}
        		
        		//如果是function name 则取得想要的值然后返回
        		else if ( key.equalsIgnoreCase( this.functionname ) ) 
        		{
        			return( ( ComCommonFileFunctionItem )this.node.getComProjectItem() ).getDisplay();
        		}
        		
        		//如果是function generated则取得想要的值然后返回
        		else if ( key.equalsIgnoreCase( functiongenerated_comb ) || key.equalsIgnoreCase( functiongenerated_text ) ) 
        		{
        			// Both generated keys give the same answer: only Unused counts as not
        			// generated, while Locked and Checked both report generated.
        			String inuse = ( ( ComCommonFileFunctionItem )this.node.getComProjectItem() ).getInuse();
        			if ( inuse.equalsIgnoreCase( "Unused" ) ) //$NON-NLS-1$
        			{
        				return Messages.CommonFileFunctionNode_NPValue_Function_NoGenerated;
        			}
        			return Messages.CommonFileFunctionNode_NPValue_Function_Generated;
        		}
        		
        		//不是上述任何一种情况则设置为返回空
        		else 
        		{
        			return ""; //$NON-NLS-1$
        		}
        	}
        
        	public Object getValueDisplay( final String key, final Object value ) 
        	{
        	    
        	    //如果是默认名,则根据情况给出相应的显示信息
        		if ( key.equalsIgnoreCase( this.defaultname ) ) 
        		{
        			// Only a value whose text is "true" or "false", ignoring case, becomes Yes or
        			// No. Anything else, including the localized text that getValue already
        			// returns, is passed back unchanged.
        			String name = value.toString();
        			if ( name.equalsIgnoreCase( "true" ) ) //$NON-NLS-1$
        			{ 
        				return Messages.CommonFileFunctionNode_NPValue_IsDefaultName_Yes;
        			} 
        			else if ( name.equalsIgnoreCase( "false" ) ) //$NON-NLS-1$
        			{ 
        				return Messages.CommonFileFunctionNode_NPValue_IsDefaultName_No;
        			}
        		}
        		return value;
        	}
        
        	public void resetValue( final String key ) 
        	{
        		
        		//如果是名称,则改名字
        		if ( key.equalsIgnoreCase( this.functionname ) ) 
        		{
        			( ( ComCommonFileFunctionItem )this.node.getComProjectItem() ).resetName();
        			// update runs after the item changes so the tree node shows the reset name.
        			this.node.update();
        		}
        		
        		//如果是function generated则进行设置
        		else if ( key.equalsIgnoreCase( functiongenerated_comb ) ) 
        		{
        			// Resetting the combobox row goes through setNewValue with the not-generated
        			// text, which ends in setCanGenerateCode(false). Resetting the text variant
        			// does nothing.
        			this.setNewValue( key, Messages.CommonFileFunctionNode_NPValue_Function_NoGenerated );
        		}
        	}
        
        	public void setNewValue( final String key, final Object value ) 
        	{
        	    
        	    //如果是名字则改名
        		if ( key.equalsIgnoreCase( this.functionname ) ) 
        		{
        			String newname = value.toString();
        			( ( ComCommonFileFunctionItem )this.node.getComProjectItem() ).setName( newname );
        			this.node.update();
        		}
        		
        		//如果是function generated则设置
        		else if ( key.equalsIgnoreCase( functiongenerated_comb ) ) 
        		{
        			// Any value other than the exact not-generated text turns generation on.
        			if ( value.equals( Messages.CommonFileFunctionNode_NPValue_Function_NoGenerated ) )
        			{
        				( ( ComCommonFileFunctionItem )this.node.getComProjectItem() ).setCanGenerateCode( false );
        			} 
        			else 
        			{
        				( ( ComCommonFileFunctionItem )this.node.getComProjectItem() ).setCanGenerateCode( true );
        			}
        			this.node.update();
        		}
        	}
        
        	public int getStyle( final String key ) 
        	{
        		// The function name gets 1, the default name and the text variant get 2, and the
        		// remaining supported key, the combobox variant, falls through to 3.
        		if ( key.equalsIgnoreCase( this.defaultname ) ) 
        		{
        			return 2;
        		} 
        		else if ( key.equalsIgnoreCase( this.functionname ) ) 
        		{
        			return 1;
        		} 
        		else if ( key.equalsIgnoreCase( functiongenerated_text ) ) 
        		{
        			return 2;
        		} 
        		else
        		{
        			return 3;
        		}
        	}
        
        	protected String getDisplayKey( final String key ) 
        	{
        		// Both generated variants share one localized label, so the row reads the same
        		// whichever variant getPropertyDescriptors keeps.
        		if ( key.equalsIgnoreCase( functiongenerated_text ) || key.equalsIgnoreCase( functiongenerated_comb ) ) 
        		{
        			return Messages.CommonFileFunctionNode_NPKey_FunctionGenerated;
        		}
        		else 
        		{
        			return key;
        		}
        	}
        	
        	String defaultname = Messages.CommonFileFunctionNode_NPKey_DefaultName;
        	String functionname = Messages.CommonFileFunctionNode_NPKey_FunctionName;
        	/**
        	 * These are fixed, non-localized strings; the outer getPropertyDescriptors compares
        	 * descriptor keys against these same literals.
        	 */
        	static final String functiongenerated_text = "Function generated text"; //$NON-NLS-1$
        	static final String functiongenerated_comb = "Function generated combobox"; //$NON-NLS-1$
        
        	/**
        	 * Both generated variants are listed here; the outer getPropertyDescriptors drops one
        	 * of them according to the state.
        	 */
        	String keys[] = { this.defaultname, functiongenerated_text,
        	functiongenerated_comb, this.functionname };
        
        	public String[] getAllSupportKeys() 
        	{
        		return this.keys;
        	}
        	
        	public boolean isDefaultValue(final String key) 
        	{
        		// Only the function name is compared with a default; every other key is reported
        		// as default.
        		if (key.equalsIgnoreCase(this.functionname)) 
        		{
        			return ( (ComCommonFileFunctionItem) this.node.getComProjectItem() ).isNameDefault();
        		}
        		else
        		{
        			return true;
        		}
        	}
        	
        	public Object[] getAllSupportValues(final String key) 
        	{
        		// Offers the two choices that setNewValue understands; every other key gets null.
        		if (key.equalsIgnoreCase(functiongenerated_comb)) 
        		{
        			return new String[] 
        			{	Messages.CommonFileFunctionNode_NPValue_Function_Generated,
        				Messages.CommonFileFunctionNode_NPValue_Function_NoGenerated
        			};
        		}
        		else
        		{
        			return null;
        		}
        	}
        
    }
    
}
