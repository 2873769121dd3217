/*
 * Provides string constants that name the plugin's services, interfaces and views by identifier.
 * Most constants are brace-wrapped GUID strings, grouped by area: startup, toolchain, project
 * items, message pieces, menus, panel views, and services such as accelerater, fit and logging.
 * The PROGID constants at the end give readable program identifiers. Each PROGID has a GUID
 * constant with the same suffix, for example PROGID_PROJECT_SERVICE and GUID_PROJECT_SERVICE.
 * Interface and item GUIDs such as GUID_PROJECT_IPROJECT have no PROGID partner. The class is
 * final and has only static constants.
 */
package com.velrator.cg.core;

public final class GUIDManager
{
	/**
	 * The two startup identifiers pair with PROGID_STARTUP_ECLIPSE_STARTUP and
	 * PROGID_STARTUP_START_SETTING.
	 */
	public static final String GUID_STARTUP_ECLIPSE_STARTUP = "{40B19FA5-040E-41B6-8690-FAB4CFE0B379}"; 
	public static final String GUID_STARTUP_START_SETTING = "{800C3EA0-8C6F-470C-8183-4A065F2C22D4}"; 
	
	/**
	 * The toolchain service GUID is followed by the interface GUIDs used with it.
	 */
	public static final String GUID_TOOLCHAIN_SERVICE = "{25AEE2AC-E26D-4A46-8B18-3AD48490BDDC}"; 
	public static final String GUID_TOOLCHAIN_ITOOLCHAIN_ACTION_DATA = "{6572F0AE-0386-4E9A-9805-BD57D27D189D}"; 
	public static final String GUID_TOOLCHAIN_ISTRING_DICTIONARY = "{040CD300-7932-4BF9-B65A-1CD509370C15}"; 
	
	/**
	 * Only the service itself has a PROGID; the project interface and item GUIDs below do not.
	 */
	public static final String GUID_PROJECT_SERVICE = "{BE147DD9-92A5-45F3-9DFA-F00C0664832C}"; 
	
	public static final String GUID_PROJECT_IPROJECT = "{E34C2CA6-C7A3-4C9E-BB59-C777496A165D}"; 
	public static final String GUID_PROJECT_IPROJECT_ITEM = "{C729AE25-2341-41CB-8434-7EB15457361F}"; 
	
	/**
	 * File-side item kinds: channel, function and unit, a single file, and the file collection.
	 */
	public static final String GUID_PROJECT_IFILE_CHANNEL_ITEM = "{69AEDF3F-C536-4802-8798-B251E92FD0FB}"; 
	public static final String GUID_PROJECT_IFILE_FUNCTION_ITEM = "{472417DE-DAE0-45E7-90B8-84A4E824542E}"; 
	public static final String GUID_PROJECT_IFILE_UNIT_ITEM = "{9407254F-0791-49F2-A013-E6BD770D8C12}";
	public static final String GUID_PROJECT_IFILE_ITEM = "{808D6E2A-1ED0-4290-8B64-156317472022}";
	public static final String GUID_PROJECT_IFILES_ITEM = "{4565645B-3B18-4F42-8BBC-79533F662406}"; 
	
	/**
	 * Module-side item kinds mirror the file side, except that there is no function item.
	 */
	public static final String GUID_PROJECT_IMODULE_CHANNEL_ITEM = "{87DB53A9-D85A-4FBC-B6FF-9579AAE2E00F}"; 
	public static final String GUID_PROJECT_IMODULE_UNIT_ITEM = "{E272C107-6495-45ED-A918-2A14647DED7D}";
	public static final String GUID_PROJECT_IMODULE_ITEM = "{EAD59C72-7A0F-4A01-98EC-9192C9C2CBE1}";
	public static final String GUID_PROJECT_IMODULES_ITEM = "{FD268105-3F81-4DE3-B6BC-A63340A0577D}"; 
	
	public static final String GUID_PROJECT_IMODULES_FILES_ITEM = "{6723188C-9DA6-4EB4-AB91-F42B0EE0902A}"; 

	/**
	 * Identifies the collection type for project items, separate from the IFILES and IMODULES
	 * collections.
	 */
	public static final String GUID_PROJECT_IPROJECT_ITEM_COLLECTION = "{DF8DC557-1E9D-4051-90CB-9DB467B404BD}";

	
	public static final String GUID_PIOR_SERVICE = "{D6694D04-7757-47A5-8E40-B3CF016F882F}"; 
	
	/**
	 * The message service GUID is followed by handler, assistant, symbol text and message piece
	 * interfaces.
	 */
	public static final String GUID_MESSAGE_SERVICE = "{9CEBB2A5-417D-48D5-AD6A-7307D4B96228}"; 
	public static final String GUID_MESSAGE_ISEND_MESSAGE_HANDLER = "{4A2C2F0F-C36C-41D1-AA25-3EEB499D298E}"; 

	public static final String GUID_MESSAGE_IMESSAGE_PIECE_BASE = "{9657CF77-6D87-4FF1-B988-C3B9B3B6F8DA}"; 
	public static final String GUID_MESSAGE_IMESSAGE_ASSISTANT = "{BCBDCB2C-14D0-49DA-AAB6-18DC61EFB5D6}"; 
	public static final String GUID_MESSAGE_IMESSAGE_PIECE_SYMBOL_PROCESS = "{8ACC016F-1214-43E8-9C19-3DA6BE8F954D}"; 
	public static final String GUID_MESSAGE_ISYMBOL_TEXT = "{43799C8A-0542-4900-AC3E-D870CA1535DF}";
	public static final String GUID_MESSAGE_ISYMBOL_TEXT_COLLECTION = "{7877EB3C-7105-4CA4-85E5-F01A7E2F1CEB}"; 
	public static final String GUID_MESSAGE_IMESSAGE_PIECE_QUESTION = "{9034AA48-07C7-452E-B66D-D2CAEE826BAA}";
	public static final String GUID_MESSAGE_IMESSAGE_PIECE_PROGRESS = "{95F79ED3-29C2-40DF-8641-1D322C5E2C05}"; 
	public static final String GUID_MESSAGE_IMESSAGE_PIECE_PROCESS = "{25FCB5BE-029B-4C6A-8251-6230DC6AE4D7}"; 
	public static final String GUID_MESSAGE_IMESSAGE_PIECE_NOTICE = "{93BEE825-8046-4B1D-B5B4-2314996C07D5}"; 

	/**
	 * The menu service has item and item-collection interface GUIDs; the spelling COLLECTIOIN is
	 * part of the constant name and must be kept when referencing it.
	 */
	public static final String GUID_MENU_SERVICE = "{CB1F7905-A2E8-40E1-B869-796579B280A3}"; 
	
	public static final String GUID_MENU_IMENU_ITEM = "{5B340195-4E1D-44B8-A788-7AC1A4E126AB}";
	public static final String GUID_MENU_IMENU_ITEM_COLLECTIOIN = "{972982EE-78C7-436E-A531-689D20C44D52}";

	/**
	 * Four panel views, each with a matching PROGID_VIEWS constant.
	 */
	public static final String GUID_VIEWS_MODULE_PANEL = "{00010638-52D4-491C-9EE6-F1EBB00E484B}";
	public static final String GUID_VIEWS_CODE_PANEL = "{B88BE247-FA90-4D42-9D4A-62D44FBBDE16}";
	public static final String GUID_VIEWS_PIN_TOP_PANEL = "{4394D508-6F23-45CB-9E77-CD867E6E407B}";
	public static final String GUID_VIEWS_PIN_LIST_PANEL = "{9ACD4EE1-B4DE-452F-97A5-38052C8F05A1}";
	
	/**
	 * The accelerater service GUID is followed by the pin view, pin top and pin list item
	 * interface GUIDs.
	 */
	public static final String GUID_ACCELERATER_SERVICE = "{1550FE57-087B-4637-BBE8-F7E816CE002B}"; 
	public static final String GUID_PROJECT_IPIN_VIEW_ITEM = "{124A9BD0-2694-4E02-A595-ADA0D2BE1C8B}";
	public static final String GUID_PROJECT_IPIN_TOP_ITEM = "{B68DECB8-873B-498F-A6C5-4F3DA89A9F1A}";
	public static final String GUID_PROJECT_IPIN_LIST_ITEM = "{86EF5A11-A826-43DB-910F-2A14FFBA4982}";
	public static final String GUID_FIT_SERVICE = "{0DE0B9B8-E1BA-489A-A077-41F2C3253DCB}"; 
	public static final String GUID_LOGGING_SERVICE = "{743170E0-70D7-40AB-B9FE-EB4F7BA88599}"; 
	
	
	
	/**
	 * Program identifiers share one naming pattern, a CodeGenerator prefix, a component name and a
	 * common suffix, so each string must match its registered form exactly. For example,
	 * ToolChianService keeps its spelling here.
	 */
	public static final String PROGID_STARTUP_ECLIPSE_STARTUP = "CodeGenerator.Startup.V2_24_00_00"; 
	public static final String PROGID_STARTUP_START_SETTING = "CodeGenerator.Startup.StartSetting.V2_24_00_00"; 
	public static final String PROGID_TOOLCHAIN_SERVICE = "CodeGenerator.ToolChianService.V2_24_00_00"; 
	public static final String PROGID_PROJECT_SERVICE = "CodeGenerator.ProjectService.V2_24_00_00"; 
	public static final String PROGID_PIOR_SERVICE = "CodeGenerator.PiorService.V2_24_00_00"; 
	public static final String PROGID_MESSAGE_SERVICE = "CodeGenerator.MessageService.V2_24_00_00"; 
	public static final String PROGID_MENU_SERVICE = "CodeGenerator.MenuService.V2_24_00_00"; 
	public static final String PROGID_VIEWS_MODULE_PANEL = "CodeGenerator.ModulePanel.V2_24_00_00";
	public static final String PROGID_VIEWS_CODE_PANEL = "CodeGenerator.CodePanel.V2_24_00_00";
	public static final String PROGID_VIEWS_PIN_TOP_PANEL = "CodeGenerator.PinTopPanel.V2_24_00_00";
	public static final String PROGID_VIEWS_PIN_LIST_PANEL = "CodeGenerator.PinListPanel.V2_24_00_00";
	public static final String PROGID_ACCELERATER_SERVICE = "CodeGenerator.AcceleraterService.V2_24_00_00"; 
	public static final String PROGID_FIT_SERVICE = "CodeGenerator.FitService.V2_24_00_00"; 
	public static final String PROGID_LOGGING_SERVICE = "CodeGenerator.LoggingService.V2_24_00_00"; 
	
}
