/*
 * Element and attribute keys for the component child of a configuration memento;
 * DefaultConfigStuff writes ELE_COMPONENT with the component id as its id, plus
 * ATT_COMPONENT_VERSION.
 */
package com.velrator.cg.components.serialize;

public class ComponentMementoConstants
{
	public static final String ELE_COMPONENT = "component";
	public static final String ATT_COMPONENT_ID = "id";
	public static final String ATT_COMPONENT_DISPLAY = "display";
	public static final String ATT_COMPONENT_DESCRIPTION = "description";
	public static final String ATT_COMPONENT_DETAIL_DESCRIPTION = "detailDescription";
	public static final String ATT_COMPONENT_VERSION = "version";
	public static final String ATT_COMPONENT_GRID_ITEM = "gridItem";
	public static final String ATT_COMPONENT_SELECTED_INDEX = "selectedIndex";
	
	private ComponentMementoConstants ()
	{
	}
}
