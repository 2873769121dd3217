/*
 * Collects the element and attribute names used in allocator mementos, laid out in groups for
 * allocator, context, option and item.
 */
package com.velrator.cg.components.codegenerator.serialize;

public class AllocatorMementoConstants
{
     public static final String ELE_ALLOCATOR             = "allocator";
     public static final String ATT_ALLOCATOR_ID          = "id";
     public static final String ATT_ALLOCATOR_DISPLAY     = "display";
     public static final String ATT_ALLOCATOR_DESCRIPTION = "description";
     /**
      * Six channel level attributes, numbered 0 through 5; no constant exists past level 5.
      */
     public static final String ATT_ALLOCATOR_CHANNELLEVEL0 = "channelLevel0";
     public static final String ATT_ALLOCATOR_CHANNELLEVEL1 = "channelLevel1";
     public static final String ATT_ALLOCATOR_CHANNELLEVEL2 = "channelLevel2";
     public static final String ATT_ALLOCATOR_CHANNELLEVEL3 = "channelLevel3";
     public static final String ATT_ALLOCATOR_CHANNELLEVEL4 = "channelLevel4";
     public static final String ATT_ALLOCATOR_CHANNELLEVEL5 = "channelLevel5";

     public static final String ATT_ALLOCATOR_TYPE        = "type";

     public static final String ELE_CONTEXT               = "context";

     public static final String ELE_OPTION                = "option";
     public static final String ATT_OPTION_SELECTION      = "selection";
     /**
      * ATT_OPTION_ENABLED and ATT_ITEM_ENABLED hold the same text, so only the element they are
      * read from tells them apart.
      */
     public static final String ATT_OPTION_ENABLED        = "enabled";

     public static final String ELE_ITEM                  = "item";
     public static final String ATT_ITEM_ENABLED          = "enabled";

}
