/*
 * Supplies the user-visible text for the cg module as public static String fields, filled once
 * from a properties bundle. The static initializer hands the class and BUNDLE_NAME to Eclipse's
 * NLS.initializeMessages. It reads the bundle and writes each field whose name matches a key in
 * that file. Other code then reads the fields directly, with no lookup call and no instance. All
 * state is static and written only during class initialization. The first read of any field
 * triggers loading of every field, and later reads return the already-assigned strings.
 */
package com.velrator.cg.messageproperties;

import org.eclipse.osgi.util.NLS;

/**
 * The class has only static members and a private constructor, so it works purely as a namespace
 * for the loaded strings. Its Class object is what the static initializer passes to NLS so the
 * loader can find the fields by reflection.
 */
public class Messages extends NLS
{
	/**
	 * Base name of the bundle, resolved through the class loader as
	 * com/velrator/cg/messageproperties/messageproperties.properties. Locale variants with a
	 * _<locale> suffix are tried first, and the base file is the fallback. The NON-NLS marker
	 * keeps Eclipse externalization checks from flagging this literal as text to translate.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.messageproperties.messageproperties"; //$NON-NLS-1$

	/**
	 * Each field's exact name is also the key looked up in the properties bundle, so renaming a
	 * field without renaming its key (or the reverse) disconnects them. The fields must stay
	 * public, static and non-final, because NLS assigns them reflectively after the class is
	 * loaded. A final field could not be written that way.
	 */
	public static String	   CGModulePanel_GoToFunction;
	public static String	   CloseCodeGeneratorNodeAction_UnLoad;
	public static String	   CodeGeneratorMacroView_GoToFile;
	public static String	   CodeGeneratorNode_CodeGenerator;
	/**
	 * The NPKey_ fields and the NPValue_ fields below are loaded the same way. NLS draws no line
	 * between a key label and a value label. The pairing only comes from the shared prefix in the
	 * names, for example CodeGeneratorNode_NPKey_ApiOutputType with
	 * CodeGeneratorNode_NPValue_ApiOutputType_OutputAll and _OutputOnlyInit.
	 */
	public static String	   CodeGeneratorNode_NPKey_ApiOutputType;
	public static String	   CodeGeneratorNode_NPKey_FitCompatibilityMode;
	public static String	   CodeGeneratorNode_NPKey_CGReleaseDate;
	public static String	   CodeGeneratorNode_NPKey_CGVersion;
	public static String	   CodeGeneratorNode_NPKey_ChipName;
	public static String	   CodeGeneratorNode_NPKey_FileGenerationType;
	public static String	   CodeGeneratorNode_NPKey_GenerateFileMode;
	public static String	   CodeGeneratorNode_NPKey_MCUInformation;
	public static String	   CodeGeneratorNode_NPKey_NickName;
	public static String	   CodeGeneratorNode_NPKey_OutputFolder;
	public static String	   CodeGeneratorNode_NPKey_ProductInformation;
	public static String	   CodeGeneratorNode_NPKey_ReportType;
	/**
	 * The value fields sharing one prefix are independent strings, not an enumeration. Adding
	 * another choice for a key means declaring a new field here and adding a matching line to the
	 * properties file. Nothing in this class groups or orders the choices.
	 */
	public static String	   CodeGeneratorNode_NPValue_ApiOutputType_OutputAll;
	public static String	   CodeGeneratorNode_NPValue_ApiOutputType_OutputOnlyInit;
	public static String	   CodeGeneratorNode_NPValue_FitCompatibilityMode_Enabled;
	public static String	   CodeGeneratorNode_NPValue_FitCompatibilityMode_Disabled;
	public static String	   CodeGeneratorNode_NPValue_GenerateType_Keep;
	public static String	   CodeGeneratorNode_NPValue_GenerateType_MergeFile;
	public static String	   CodeGeneratorNode_NPValue_GenerateType_Overwrite;
	public static String	   CodeGeneratorNode_NPValue_ReportType_CSV;
	public static String	   CodeGeneratorNode_NPValue_ReportType_HTML;
	/**
	 * The prefix before the first underscore only groups related keys when reading the list; NLS
	 * splits nothing. A string that holds {0}-style placeholders is stored raw, and substitution
	 * happens only when a caller passes it through NLS.bind.
	 */
	public static String	   CommonFileChannelNode_NPKey_ChannelInformation;
	public static String	   CommonFileChannelNode_NPKey_ChannelName;
	public static String	   CommonFileChannelNode_NPKey_ChannelUsed;
	public static String	   CommonFileChannelNode_NPValue_NodeUsed;
	public static String	   CommonFileFunctionNode_NPKey_DefaultName;
	public static String	   CommonFileFunctionNode_NPKey_FunctionGenerated;
	public static String	   CommonFileFunctionNode_NPKey_FunctionInformation;
	public static String	   CommonFileFunctionNode_NPKey_FunctionName;
	public static String	   CommonFileFunctionNode_NPValue_Function_Generated;
	public static String	   CommonFileFunctionNode_NPValue_Function_NoGenerated;
	public static String	   CommonFileFunctionNode_NPValue_IsDefaultName_No;
	public static String	   CommonFileFunctionNode_NPValue_IsDefaultName_Yes;
	/**
	 * CommonFileNode repeats several suffixes already used by CommonFileFunctionNode, such as
	 * NPKey_DefaultName and NPValue_IsDefaultName_Yes. Each is still a separate key, so the two
	 * may hold different text and each must be present in the bundle on its own.
	 */
	public static String	   CommonFileNode_NPKey_DefaultName;
	public static String	   CommonFileNode_NPKey_FileInformation;
	public static String	   CommonFileNode_NPKey_FileName;
	public static String	   CommonFileNode_NPKey_FileUsed;
	public static String	   CommonFileNode_NPKey_OutputFolder;
	public static String	   CommonFileNode_NPValue_IsDefaultName_No;
	public static String	   CommonFileNode_NPValue_IsDefaultName_Yes;
	public static String	   CommonFileNode_NPValue_NodeUsed;
	public static String	   CommonFilesNode_NPKey_PeripheralFunctionInformation;
	public static String	   CommonFilesNode_NPKey_PeripheralFunctionName;
	public static String	   CommonFilesNode_NPKey_PeripheralFunctionUsed;
	public static String	   CommonFilesNode_NPValue_NodeUsed;
	public static String	   CommonFileUnitNode_NPKey_UnitInformation;
	public static String	   CommonFileUnitNode_NPKey_UnitName;
	public static String	   CommonFileUnitNode_NPKey_UnitUsed;
	public static String	   CommonFileUnitNode_NPValue_NodeUsed;
	
	/**
	 * Any first access to a field here, as to any other field in this class, runs the static
	 * initializer. Callers never need an explicit load step before reading a string.
	 */
	public static String	   COMRegisterDialog_Message;
	public static String	   COMRegisterDialog_Titile;
	public static String	   CreateCGProjectAction_DialogTitle_ERROR;
	public static String	   CreateCGProjectAction_DialogTitle_Warning;
	public static String	   CreateCGProjectAction_NoSelectProject;
	public static String	   CreateCGProjectAction_NoSupportTarget;
	public static String	   CreateCGProjectAction_OverwriteProject;
	public static String	   GenerateCodeNodeAction_GenerateCode;
	public static String	   GoToFunctionAction_GoToFunction;
	public static String	   GoToModuleAction_GoToPeropheralFunction;
	public static String	   ImportProjectWizardPage_Import_browse;
	public static String	   ImportProjectWizardPage_Import_Title;
	public static String	   ImportProjectWizardPage_ImportFilePath;
	public static String	   ImportProjectWizardPage_ImportType;
	public static String	   ImportProjectWizardPage_NoSupport;
	public static String	   MessageManager_Console_Title;
	/**
	 * Key lookup is case-sensitive. The lowercase k in NPkey on these fields must appear the same
	 * way in the properties file, or the field will not receive the bundle's text.
	 */
	public static String	   ModuleChannelNode_NPkey_PeripheralFunctionError;
	public static String	   ModuleChannelNode_NPkey_PeripheralFunctionInformation;
	public static String	   ModuleChannelNode_NPkey_PeripheralFunctionName;
	public static String	   ModuleChannelNode_NPkey_PeripheralFunctionUsed;
	public static String	   ModuleFileChannelNode_NPkey_ChannelInformation;
	/**
	 * In this group the channel name and channel used fields use NPKey while the information field
	 * uses NPkey. Each spelling maps to its own key, so the bundle entries must copy each field
	 * name exactly as declared.
	 */
	public static String	   ModuleFileChannelNode_NPKey_ChannelName;
	public static String	   ModuleFileChannelNode_NPKey_ChannelUsed;
	public static String	   ModuleFileChannelNode_NPValue_NodeUsed;
	public static String	   ModuleFileFunctionNode_NPKey_DefaultName;
	public static String	   ModuleFileFunctionNode_NPKey_FunctionGenerated;
	public static String	   ModuleFileFunctionNode_NPKey_FunctionInformation;
	public static String	   ModuleFileFunctionNode_NPKey_FunctionName;
	public static String	   ModuleFileFunctionNode_NPValue_FunctionGenerated_No;
	public static String	   ModuleFileFunctionNode_NPValue_FunctionGenerated_Yes;
	public static String	   ModuleFileFunctionNode_NPValue_IsDefaultName_No;
	public static String	   ModuleFileFunctionNode_NPValue_IsDefaultName_Yes;
	public static String	   ModuleFileNode_NPKey_DefaultName;
	public static String	   ModuleFileNode_NPKey_FileInformation;
	public static String	   ModuleFileNode_NPKey_FileName;
	public static String	   ModuleFileNode_NPKey_FileUsed;
	/**
	 * The field name is the lookup key character for character, so the properties entry must be
	 * spelled OuputFolder just as declared here. Otherwise the field does not get its text.
	 */
	public static String	   ModuleFileNode_NPKey_OuputFolder;
	/**
	 * These four fields form two pairs, False/True and No/Yes. Each is loaded independently, with
	 * no link between them, so a key that is present only for one pair leaves the other pair
	 * without bundle text.
	 */
	public static String	   ModuleFileNode_NPValue_IsDefaultName_False;
	public static String	   ModuleFileNode_NPValue_IsDefaultName_No;
	public static String	   ModuleFileNode_NPValue_IsDefaultName_True;
	public static String	   ModuleFileNode_NPValue_IsDefaultName_Yes;
	public static String	   ModuleFileNode_NPValue_NodeUsed;
	public static String	   ModuleFilesNode_NPKey_PeripheralFunctionInformation;
	public static String	   ModuleFilesNode_NPKey_PeripheralFunctionName;
	public static String	   ModuleFilesNode_NPKey_PeripheralFunctionUsed;
	public static String	   ModuleFilesNode_NPValue_NodeUsed;
	public static String	   ModuleFileUnitNode_NPKey_UnitInformation;
	public static String	   ModuleFileUnitNode_NPKey_UnitName;
	public static String	   ModuleFileUnitNode_NPKey_UnitUsed;
	public static String	   ModuleFileUnitNode_NPValue_NodeUsed;
	/**
	 * The NodeError fields are plain labels like the rest. Any link between an error state and one
	 * of these strings lives in the code that reads them, not in this class.
	 */
	public static String	   ModuleNode_NodeError_InputError;
	public static String	   ModuleNode_NodeError_NeedUpdate;
	public static String	   ModuleNode_NodeError_PinViewConflictError;
	public static String	   ModuleNode_NodeError_NoError;
	public static String	   ModuleNode_NodeUnused;
	public static String	   ModuleNode_NodeUsed;
	public static String	   ModuleNode_NPKey_PeripheralFunctionError;
	public static String	   ModuleNode_NPKey_PeripheralFunctionInformation;
	public static String	   ModuleNode_NPKey_PeripheralFunctionName;
	public static String	   ModuleNode_NPKey_PeripheralFunctionUsed;
	/**
	 * ModulesFilesNode and ModulesNode declare the same three suffixes as CodeGeneratorNode's
	 * NPKey_CGReleaseDate, NPKey_CGVersion and NPKey_ProductInformation. Each prefix forms a
	 * distinct key, so the bundle needs one entry per field even when the displayed text is
	 * identical.
	 */
	public static String	   ModulesFilesNode_NPKey_CGReleaseDate;
	public static String	   ModulesFilesNode_NPKey_CGVersion;
	public static String	   ModulesFilesNode_NPKey_ProductInformation;
	public static String	   ModulesNode_NPKey_CGReleaseDate;
	public static String	   ModulesNode_NPKey_CGVersion;
	public static String	   ModulesNode_NPKey_ProductInformation;
	public static String	   ModuleUnitNode_NPKey_PeripheralFunctionError;
	public static String	   ModuleUnitNode_NPKey_PeripheralFunctionInformation;
	public static String	   ModuleUnitNode_NPKey_PeripheralFunctionName;
	public static String	   ModuleUnitNode_NPKey_PeripheralFunctionUsed;

	/**
	 * The trailing 0 is part of the field name and so part of the key the bundle must contain.
	 */
	public static String	   NotGenerateCodeNodeAction_NotGenerateCode0;
	/**
	 * The Color fields are still Strings holding whatever text the bundle gives. Nothing here
	 * parses them into a color value or checks their format.
	 */
	public static String	   PinTopNode_ConflictPinsColor;
	public static String	   PinTopNode_DeviceColor;
	public static String	   PinTopNode_DeviceGroupColor;
	public static String	   PinTopNode_DevicePartColor;
	public static String	   PinTopNode_MacroHighLightColor;
	public static String	   PinTopNode_PinView;
	public static String	   PinTopNode_SelectedPinColor;
	public static String	   PinTopNode_UnusedPinsColor;
	public static String	   PinTopNode_UsedPinsColor;
	public static String	   PinTopNode_WarningPinsColor;
	/**
	 * NLS does not require the Class_key underscore form. Any valid field name works as a key, as
	 * these two show, as long as the properties file uses the same name.
	 */
	public static String	   RenameNodeActionNewName;
	public static String	   RenameNodeActionRename;
	public static String	   ResetNameNodeAction_ResetName;
	public static String	   ShowDefaultNodeAction_ShowDefault;
	public static String	   ShowPropertyNodeAction_ShowProperty;
	/**
	 * Declaration order does not matter to NLS, which matches purely by name. This key can sit
	 * apart from the other CodeGeneratorNode_NPKey fields and still load normally.
	 */
	public static String	   CodeGeneratorNode_NPKey_EncodingFormatType;
	
	/**
	 * One field per selectable code-format entry, each loaded independently from the bundle. There
	 * is no array or list, so code that shows these choices must name each field itself. A new
	 * entry needs a field here and a key in the properties file. Removing a field leaves its key
	 * in the bundle unmatched.
	 */
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ARDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ARISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ARWindows;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_BADOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_BAISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_BAMAC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_BAWindows;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CEDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CEISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CEMAC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CEWindows;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CRMAC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CSEUC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CSGB18030;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CSGB231280;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CSHZ;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CSISO2022;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CSMAC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CTBIG5;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CTCNS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CTETEN;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CTMAC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CYDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CYISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CYKOI8R;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CYKOI8U;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CYMAC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_CYWindows;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_EstonianIOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_Europa;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_FCDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_GB2312;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_GermanIA5;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekMac;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekModernDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekWindows;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewISOLogical;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewISOVisual;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewMAC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewWindows;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBM5550Taiwan;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBM708;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBM864;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMARABIC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMCYRIRUSSIAN;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMCYRISerbian;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMDenmarkNorway;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMDenmarkNorwayEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMFinlandSweden;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMFinlandSwedenEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMFrance;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMFranceEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMGermany;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMGermanyEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMGreek;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMGreekModern;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMHebrew;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMIcelanic;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMIcelanicEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMInternational;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMInternationalEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMItaly;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMItalyEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMJapKata;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMKorExten;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMLatin1;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMMulLatin2;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMSpain;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMSpainEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMThai;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMTurkish;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMTurkishLatin5;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMUK;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMUKEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMUSCanada;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMUSCanadaEuro;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IcelandicDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_IcelandicMac;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIAssamese;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIBengali;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIDevanagari;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIGujarati;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIKannada;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIMalayalam;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIOriya;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIPunjabi;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIITamil;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIITelugu;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ISO6937;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_JPEUC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_JPJIS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_JPJIS02081990and02121990;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_JPJISAllow1bytekana;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_JPJISAllow1bytekanasosi;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_JPMAC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_JPShiftJIS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_Korean;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanEUC;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanJohab;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanMac;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanWansung;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_Latin3ISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_Latin9ISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_NordicDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_NorwegianIA5;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_OEMCyrillic;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_OEMMultilingualLatin1;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_OEMUnitedStates;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_PortugueseDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_RomanianMac;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_SwedishIA5;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_T61;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_TCATaiwan;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_TeleTextTaiwan;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ThaiMac;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ThaiWindows;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_TurkishDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_TurkishISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_TurkishMac;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_TurkishWindows;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_UkrainianMac;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_Unicode;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_UnicodeBigEndian;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_UnicodeUtf32;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_UnicodeUtf32bigEndian;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_UnicodeUtf7;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_UTF8;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_VietnameseWindows;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_WangTaiwan;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_WesternEuropeanDOS;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_WesternEuropeanIA5;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_WesternEuropeanISO;
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_WesternEuropeanMac;
	/**
	 * This field is declared after the alphabetical run it belongs to. Placement has no effect on
	 * loading because lookup is by name only.
	 */
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ARMAC;

	/**
	 * The ProjectProperty_ infix marks a separate key family from NPValue_. They still share the
	 * same bundle and the same one-time loading as every other field.
	 */
	public static String	   CodeGeneratorNode_NPValue_CodeFormatType_Value_ASCII;
	public static String	   CodeGeneratorNode_ProjectProperty_CodeFormatType_Value_System;
	public static String	   CodeGeneratorNode_ProjectProperty_CodeFormatType_Value_16BE;
	public static String	   CodeGeneratorNode_ProjectProperty_CodeFormatType_Value_16;
	public static String	   CodeGeneratorNode_ProjectProperty_CodeFormatType_Value_16LE;
	
	/**
	 * The key label and its two value labels follow the same NPKey and NPValue naming as the other
	 * CodeGeneratorNode groups.
	 */
	public static String	   CodeGeneratorNode_NPKey_CreationDateType;
	public static String	   CodeGeneratorNode_NPValue_CreationDateType_Outputdate;
	public static String	   CodeGeneratorNode_NPValue_CreationDateType_Nodate;
	/**
	 * These fields carry no class-style prefix. Their names are used as bundle keys verbatim, like
	 * every other field in this class.
	 */
	public static String	   ChangeSourceMessage;
	public static String	   ChangeSourceTitle;
	public static String	   SaveChangesQuestion;
	/**
	 * Like every other field, this is null until the static initializer has run, and that always
	 * happens before any outside code can read it.
	 */
	public static String	   ProcessFiles_CG_Project_Readonly;
	
	/**
	 * The JVM runs this block exactly once, when the class is first initialized and before any
	 * field read completes. Class initialization is serialized, so concurrent first readers all
	 * see the fully assigned values. A field with no matching key in the bundle gets a placeholder
	 * message from NLS rather than staying null.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor blocks instantiation, since all useful state is the static fields
	 * filled by the initializer above.
	 */
	private Messages()
	{
	}
}
