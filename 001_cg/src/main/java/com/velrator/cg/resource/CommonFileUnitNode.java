/*
 * Represents one unit of a common file as a tree node. Its icon reflects whether the unit is used,
 * double-click opens it in the code view, and a property container shows its name and in-use
 * state. init must run first, since the icon and double-click code read the cast item it stores.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.projectitem.ComCommonFileUnitItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;

/**
 * Tree node for a unit of a common file: icon and properties.
 */
public class CommonFileUnitNode extends Node 
{

	/**
	 * The same object as the base node's item, kept with its concrete type; it is null until init
	 * runs.
	 */
	private ComCommonFileUnitItem m_comfunit;

	@Override
	public void init(final Node parent, final ComProjectItem item) 
	{
		super.init(parent, item);
		m_comfunit = (ComCommonFileUnitItem) item;
	}

	public Image getImage() 
	{
	    //设置默认ICON
		String iconname = "Icons_ProjectBrowserPad_UnknownProject"; //$NON-NLS-1$
		
		//如果项目不是Disposed状态则添加ICON
		if (!this.m_comfunit.disposed()) {
			final String moduleinuse = m_comfunit.getInuse();
			if (moduleinuse.equalsIgnoreCase("Unused")) //$NON-NLS-1$
			{ 
				// Only Unused, matched ignoring case, picks the unused icon. Any other state shows
				// as used, and a disposed unit keeps the unknown-project icon.
				iconname = "Icons_ProjectBrowserPad_Files_UnusedMacro"; //$NON-NLS-1$
			} 
			else 
			{
				iconname = "Icons_ProjectBrowserPad_Files_UsedMacro"; //$NON-NLS-1$
			}
		}
		
		//返回ICON图标
		return getImage(iconname);
	}

	public void doubleClick() {
		//如果项目是Disposed状态则不做响应
		if (this.m_comfunit.disposed())
			return;
		// The view is shown before the panel is fetched. With a null panel the item is still
		// activated and the state line is still updated.
		GUIManager.showCGCodeView(false);
		m_comfunit.active();
		final CGCodePanel cgcp = GUIManager.getCodePanel();
		if (cgcp != null)
			cgcp.activeProjectItem(getComProjectItem());
		updateStateLine();
	}

	protected PropertyContainer[] getPropertyContainerCore() 
	{
		return new PropertyContainer[]{ new NodePropertyContainer( this ) };
	}

	class NodePropertyContainer extends PropertyContainer 
	{
		
			CommonFileUnitNode node;
		
			public NodePropertyContainer( final CommonFileUnitNode ccfun ) 
			{
				super( Messages.CommonFileUnitNode_NPKey_UnitInformation,
					ccfun.getSourceProject() );
				this.node = ccfun;
			}
		
			public Object getValue( final String key ) 
			{
			    //如果节点是Disposed则不做任何处理
				if ( this.node.getComProjectItem().disposed() ) 
				{
					return ""; //$NON-NLS-1$
				} 
				
				//如果是名称，则取得需要的信息返回
				else if ( key.equalsIgnoreCase( this.name ) ) 
				{
					return( ( ComCommonFileUnitItem )this.node.getComProjectItem() ).getDisplay();
				} 
				
				//如果是Used则取得相应信息返回
				else if ( key.equalsIgnoreCase( this.used ) ) 
				{
					// Locked and Checked are replaced with the used label here; Unused and any
					// other state come back as raw text.
					String inuse = ( ( ComCommonFileUnitItem )this.node.getComProjectItem() ).getInuse();
					
					//如果是Locked或者Checked则一定是Used
					if ( inuse.equalsIgnoreCase( "Locked" ) //$NON-NLS-1$
							|| inuse.equalsIgnoreCase( "Checked" ) ) //$NON-NLS-1$
					{
						inuse = Messages.CommonFileUnitNode_NPValue_NodeUsed;
					}
					return inuse;
				} 
				else {
					return ""; //$NON-NLS-1$
				}
			}
		
			public Object getValueDisplay( final String key, final Object value ) 
			{
				//如果是used则在下列情况下返回USED
				if ( key.equalsIgnoreCase( this.used ) ) 
				{
					String inuse = value.toString();
					// Values from getValue are already converted, so this only takes effect for a
					// raw Locked or Checked value passed in directly.
					if ( inuse.equalsIgnoreCase( "Locked" ) //$NON-NLS-1$
							|| inuse.equalsIgnoreCase( "Checked" ) ) //$NON-NLS-1$
					{
						return Messages.CommonFileUnitNode_NPValue_NodeUsed;
					}
				}
				return value;
			}
		
			public int getStyle( final String key ) 
			{
				// Every key gets the same style, 2.
				return 2;
			}
		
		String name = Messages.CommonFileUnitNode_NPKey_UnitName;
		String used = Messages.CommonFileUnitNode_NPKey_UnitUsed;
		/**
		 * This array sets the order of the rows returned by getAllSupportKeys.
		 */
		String keys[] = { name, used };
		
		public String[] getAllSupportKeys() 
		{
			return this.keys;
		}

	}

}
