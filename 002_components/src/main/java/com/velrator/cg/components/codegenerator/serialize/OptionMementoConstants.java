/*
 * Names of the element and attributes under which an option's state is stored in a memento. The
 * option trackers read function id, name, selection and the hidden flag through them.
 */
package com.velrator.cg.components.codegenerator.serialize;

public class OptionMementoConstants
{
	public static final String ELE_OPTION = "option";
		
	public static final String ATT_OPTION_ID = "id";
	public static final String ATT_OPTION_FUNCTION_ID = "functionId";
	public static final String ATT_OPTION_NAME = "name";
	public static final String ATT_OPTION_SELECTION = "selection";
	public static final String ATT_OPTION_DEFAULT_SELECTION = "defaultSelection";
	public static final String ATT_OPTION_ENABLED = "enabled";
	public static final String ATT_OPTION_MASKED = "masked";
	public static final String ATT_OPTION_RELOCATED_HIDEN = "relocateHiden";
	
	private OptionMementoConstants()
	{
	}
}
