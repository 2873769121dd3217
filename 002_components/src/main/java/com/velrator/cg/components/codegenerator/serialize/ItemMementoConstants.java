/*
 * Holds the element name, attribute names and two type strings used in item mementos. The private
 * constructor prevents instances.
 */
package com.velrator.cg.components.codegenerator.serialize;

/**
 * Constants for legacy saved item mementos.<br>
 */
public class ItemMementoConstants
{

    public static final String ELE_ITEM                   = "item";


    /**
     * Keys are matched as exact strings, so code must refer to these constants rather than
     * retyping their text.
     */
    public static final String ATT_ITEM_ID                = "id";
    public static final String ATT_ITEM_NAME              = "name";
    public static final String ATT_ITEM_TYPE              = "type";

    public static final String ATT_ITEM_TYPE_DYNAMIC      = "dynamic";
    public static final String ATT_ITEM_TYPE_STATIC       = "static";

    /**
     * ATT_ITEM_ENABLED holds the same text as the enabled keys in AllocatorMementoConstants.
     */
    public static final String ATT_ITEM_ENABLED           = "enabled";
    public static final String ATT_ITEM_MASKED            = "masked";

    public static final String ATT_ITEM_INPUT             = "input";
    public static final String ATT_ITEM_VALUE             = "vlaue";
    public static final String ATT_ITEM_ACTUAL_INPUT      = "actualInput";
    public static final String ATT_ITEM_FUNCTION_ID       = "functionId";


    private ItemMementoConstants()
    {
    }

}
