/*
 * Holds the localized UI strings as public static fields that Eclipse NLS fills in when the class
 * is first loaded. The static initializer binds the messages bundle to this class. NLS then gives
 * each field the value whose key in that properties bundle equals the field name, so renaming a
 * field means renaming its key as well.
 */
package com.velrator.cg.core.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, written as a dotted path without the .properties suffix;
	 * NLS also looks up locale variants of it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.core.ui.messages"; //$NON-NLS-1$

	private Messages() {
	}

	/**
	 * These fields are assigned by reflection, not in code, so each must stay public, static and
	 * non-final for NLS to set it; a key missing from the bundle leaves a placeholder text rather
	 * than null.
	 */
	public static String Console_Name;
	public static String tool_code_generator;
	public static String action_generate_code;
	public static String action_unload;
	public static String action_show_property;
	public static String generate_file_category;
	public static String apistyle_display;
	public static String apistyle_value_all;
	public static String apistyle_value_init;
	public static String dategeneration_type_display;
	public static String dategeneration_type_value_outputdate;
	public static String dategeneration_type_value_nodate;
	public static String encodingtype_display;
	public static String encodingtype_value_system;
	public static String encodingtype_value_utf8;
	public static String encodingtype_value_gb2312;
	public static String encodingtype_value_big5;
	public static String encodingtype_value_iso_8859_1;
	public static String encodingtype_value_euc_jp;
	public static String encodingtype_value_shift_jis;
	public static String encodingtype_value_ascii;
	public static String encodingtype_value_utu16be;
	public static String encodingtype_value_utu16le;
	public static String encodingtype_value_utu16;
	public static String encodingtype_value_iso_2022_jp;
	/**
	 * Each group of fields shares a key prefix, such as encodingtype_ or filegeneration_type_,
	 * which must match the keys in the properties file.
	 */
	public static String filegeneration_type_display;

	public static String filegeneration_type_value_keep;
	public static String filegeneration_type_value_merge;
	public static String filegeneration_type_value_overwrite;

	public static String project_wizard_dialog_title_error;
	public static String project_wizard_dialog_title_warning;
	public static String project_wizard_dialog_no_select_project;
	public static String project_wizard_dialog_no_support_target;
	public static String project_wizard_dialog_overwrite_project;
	public static String project_wizard_dialog_no_support_target_or_device_notmatch;
	public static String project_wizard_dialog_select_cgp_setting_file;
	public static String project_wizard_dialog_import_title;
	public static String project_wizard_dialog_import_browse;
	public static String project_wizard_dialog_import_filepath;
	public static String project_wizard_dialog_import_code_generator;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
