/*
 * Wraps one project object of the code generator server and turns its late-bound members into
 * typed Java calls. Every getter and setter goes through the one shared DispatchObject handle:
 * properties are read by name, writes go to a method whose name starts with "Set", and failures
 * are printed rather than thrown, so a read yields null or false and a write does nothing. Item
 * lists arrive as COM collections that ComCollection.wrapAll turns into ComProjectItem wrappers
 * before disposing the collection. A fixed, ordered table pairs encoding keys with display names
 * for choosing the output encoding.
 */
package com.velrator.cg.interop;

import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.interop.projectitem.ComProjectItemCreator;
import com.velrator.cg.messageproperties.Messages;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the server's project object (IProject): chip information, the item tree and the code
 * generation options. Two wrappers of the same COM object are equal.
 */
public class ComProject
{
	/**
	 * Option values as the server names them.
	 */
	public static final String APIOutputType_Default = "Default";
	/**
	 * Setters pass these strings on unchanged, and the matching getters return whatever string the
	 * server holds, so compare getter results against these constants with equals, not ==.
	 */
	public static final String APIOutputType_InitMode = "InitMode";
	public static final String CreationDateType_Outputdate = "Outputdate";
	public static final String CreationDateType_Nodate = "Nodate";
	/**
	 * FitCompatibilityMode has three states, unlike the two-valued options around it.
	 */
	public static final String FitCompatibilityMode_Disabled = "Disabled";
	public static final String FitCompatibilityMode_Enabled = "Enabled";
	public static final String FitCompatibilityMode_Unsupported = "Unsupported";
	/**
	 * Values for setFileGenerateType.
	 */
	public static final String GenerateType_Keep = "Keep";
	public static final String GenerateType_Merge = "Merge";
	public static final String GenerateType_Overwrite = "Overwrite";
	/**
	 * Values for setReportType.
	 */
	public static final String ReportType_Html = "Html";
	public static final String ReportType_Csv = "Csv";
	
	/**
	 * Encodings the generated files can be written in: the .NET encoding name as key, its
	 * localized display name as value.
	 */
	private static final Map<String, String> encodeMessageMap;
	static {
		// A LinkedHashMap keeps the insertion order below, so iterating the map lists the
		// encodings in exactly this order.
		Map<String, String> map = new LinkedHashMap<String, String>();
		// Each display name is read from its Messages field when this class initializes; the map
		// keeps that String, so a Messages field changed later does not reach the map.
		map.put("DOS-720", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ARDOS);
		map.put("iso-8859-6", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ARISO);
		map.put("windows-1256", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ARWindows);
		map.put("x-mac-arabic", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ARMAC);
		map.put("ASMO-708", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBM708);
		map.put("IBM864", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBM864);
		map.put("IBM420", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMARABIC);
		map.put("ibm775", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_BADOS);
		map.put("iso-8859-4", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_BAISO);
		map.put("windows-1257", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_BAWindows);
		map.put("ibm852", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CEDOS);
		map.put("iso-8859-2", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CEISO);
		map.put("x-mac-ce", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CEMAC);
		map.put("windows-1250", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CEWindows);
		map.put("x-mac-croatian", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CRMAC);
		map.put("EUC-CN", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CSEUC);
		map.put("GB18030", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CSGB18030);
		map.put("x-cp20936", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CSGB231280);
		map.put("hz-gb-2312", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CSHZ);
		map.put("x-cp50227", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CSISO2022);
		map.put("x-mac-chinesesimp", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CSMAC);
		map.put("gb2312", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_GB2312);
		map.put("big5", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CTBIG5);
		map.put("x-Chinese-CNS", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CTCNS);
		map.put("x-Chinese-Eten", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CTETEN);
		map.put("x-mac-chinesetrad", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CTMAC);
		map.put("cp866", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CYDOS);
		map.put("iso-8859-5", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CYISO);
		map.put("koi8-r", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CYKOI8R);
		map.put("koi8-u", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CYKOI8U);
		map.put("x-mac-cyrillic", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CYMAC);
		map.put("windows-1251", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_CYWindows);
		map.put("iso-8859-13", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_EstonianIOS);
		map.put("x-Europa", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_Europa);
		map.put("IBM863", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_FCDOS);
		map.put("x-IA5-German", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_GermanIA5);
		map.put("ibm737", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekDOS);
		map.put("iso-8859-7", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekISO);
		map.put("x-mac-greek", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekMac);
		map.put("ibm869", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekModernDOS);
		map.put("windows-1253", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_GreekWindows);
		map.put("DOS-862", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewDOS);
		map.put("iso-8859-8-i", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewISOLogical);
		map.put("iso-8859-8", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewISOVisual);
		map.put("x-mac-hebrew", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewMAC);
		map.put("windows-1255", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_HebrewWindows);
		map.put("x-cp20003", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBM5550Taiwan);
		map.put("IBM880", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMCYRIRUSSIAN);
		map.put("cp1025", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMCYRISerbian);
		map.put("IBM277", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMDenmarkNorway);
		map.put("IBM01142", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMDenmarkNorwayEuro);
		map.put("IBM278", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMFinlandSweden);
		map.put("IBM01143", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMFinlandSwedenEuro);
		map.put("IBM297", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMFrance);
		map.put("IBM01147", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMFranceEuro);
		map.put("IBM273", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMGermany);
		map.put("IBM01141", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMGermanyEuro);
		map.put("IBM423", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMGreek);
		map.put("cp875", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMGreekModern);
		map.put("IBM424", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMHebrew);
		map.put("IBM871", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMIcelanic);
		map.put("IBM01149", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMIcelanicEuro);
		map.put("IBM500", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMInternational);
		map.put("IBM01148", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMInternationalEuro);
		map.put("IBM280", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMItaly);
		map.put("IBM01144", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMItalyEuro);
		map.put("IBM290", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMJapKata);
		map.put("x-EBCDIC-KoreanExtended", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMKorExten);
		map.put("IBM1047", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMLatin1);
		map.put("IBM870", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMMulLatin2);
		map.put("IBM284", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMSpain);
		map.put("IBM01145", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMSpainEuro);
		map.put("IBM-Thai", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMThai);
		map.put("IBM905", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMTurkish);
		map.put("IBM1026", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMTurkishLatin5);
		map.put("IBM285", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMUK);
		map.put("IBM01146", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMUKEuro);
		map.put("IBM037", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMUSCanada);
		map.put("IBM01140", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IBMUSCanadaEuro);
		map.put("ibm861", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IcelandicDOS);
		map.put("x-mac-icelandic", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_IcelandicMac);
		map.put("x-iscii-as", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIAssamese);
		map.put("x-iscii-be", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIBengali);
		map.put("x-iscii-de", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIDevanagari);
		map.put("x-iscii-gu", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIGujarati);
		map.put("x-iscii-ka", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIKannada);
		map.put("x-iscii-ma", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIMalayalam);
		map.put("x-iscii-or", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIOriya);
		map.put("x-iscii-pa", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIIPunjabi);
		map.put("x-iscii-ta", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIITamil);
		map.put("x-iscii-te", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISCIITelugu);
		map.put("x-cp20269", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ISO6937);
		map.put("euc-jp", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_JPEUC);
		map.put("iso-2022-jp", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_JPJIS);
		// Keys are compared case-sensitively, so "euc-jp" above and "EUC-JP" here are two separate
		// entries with different display names.
		map.put("EUC-JP", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_JPJIS02081990and02121990);
		map.put("csISO2022JP", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_JPJISAllow1bytekana);
		map.put("x-mac-japanese", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_JPMAC);
		map.put("shift_jis", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_JPShiftJIS);
		map.put("ks_c_5601-1987", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_Korean);
		map.put("euc-kr", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanEUC);
		map.put("iso-2022-kr", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanISO);
		map.put("Johab", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanJohab);
		map.put("x-mac-korean", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanMac);
		map.put("x-cp20949", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_KoreanWansung);
		map.put("iso-8859-3", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_Latin3ISO);
		map.put("iso-8859-15", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_Latin9ISO);
		map.put("IBM865", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_NordicDOS);
		map.put("x-IA5-Norwegian", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_NorwegianIA5);
		map.put("IBM855", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_OEMCyrillic);
		map.put("IBM00858", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_OEMMultilingualLatin1);
		map.put("IBM437", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_OEMUnitedStates);
		map.put("IBM860", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_PortugueseDOS);
		map.put("x-mac-romanian", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_RomanianMac);
		map.put("x-IA5-Swedish", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_SwedishIA5);
		map.put("x-cp20261", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_T61);
		map.put("x-cp20001", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_TCATaiwan);
		map.put("x-cp20004", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_TeleTextTaiwan);
		map.put("x-cp20005", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_WangTaiwan);
		map.put("x-mac-thai", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ThaiMac);
		map.put("windows-874", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ThaiWindows);
		map.put("ibm857", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_TurkishDOS);
		map.put("iso-8859-9", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_TurkishISO);
		map.put("x-mac-turkish", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_TurkishMac);
		map.put("windows-1254", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_TurkishWindows);
		map.put("x-mac-ukrainian", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_UkrainianMac);
		map.put("utf-16", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_Unicode);
		map.put("unicodeFFFE", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_UnicodeBigEndian);
		map.put("utf-32", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_UnicodeUtf32);
		map.put("utf-32BE", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_UnicodeUtf32bigEndian);
		map.put("utf-7", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_UnicodeUtf7);
		map.put("utf-8", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_UTF8);
		map.put("windows-1258", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_VietnameseWindows);
		map.put("ibm850", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_WesternEuropeanDOS);
		map.put("x-IA5", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_WesternEuropeanIA5);
		map.put("iso-8859-1", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_WesternEuropeanISO);
		map.put("macintosh", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_WesternEuropeanMac);
		map.put("us-ascii", Messages.CodeGeneratorNode_NPValue_CodeFormatType_Value_ASCII);
		// Read-only from here on: put or remove on the map from getEncodeMessageMap throws
		// UnsupportedOperationException, so every caller sees the same table.
		encodeMessageMap = Collections.unmodifiableMap(map);
	}
	
	/**
	 * Never replaced after construction; once it is disposed, every call below fails inside
	 * DispatchObject and is printed rather than thrown.
	 */
	private DispatchObject dispatchobj;
	
	/**
	 * dispatchobj must not be null, since every method dereferences it without a check.
	 */
	public ComProject(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	public static Map<String, String> getEncodeMessageMap()
	{
		return encodeMessageMap;
	}
	
	/**
	 * Returns the shared handle itself, so disposing it here also disposes it for this wrapper and
	 * for anything equal to it that holds the same handle.
	 */
	public DispatchObject getDispatchObject()
	{
		return dispatchobj;
	}
	
	/**
	 * True once the dispatch object has been disposed.
	 */
	public boolean disposed()
	{
		// Also true when the object was never reached, because DispatchObject reports a missing
		// IDispatch the same way as a disposed one.
		return dispatchobj.disposed();
	}
	
	public boolean isDirty()
	{
		// A failed read gives false, so an unreachable project reports itself as not dirty.
		return dispatchobj.getBoolean("IsDirty");
	}
	
	/**
	 * The top-level items of the project tree; empty if the read fails.
	 */
	public List<ComProjectItem> getSubProjectItems()
	{
		// wrapAll disposes the SubProjectItems collection after wrapping it; a null collection,
		// from a failed read or a result that is not an object, gives an empty list, and only
		// elements of VT_DISPATCH type become items.
		return ComCollection.wrapAll(dispatchobj.getDispatch("SubProjectItems"), ComProjectItemCreator::createComProjectItem);
	}
	
	/**
	 * The file items generated for the module that item belongs to; empty if there are none or
	 * the read fails.
	 */
	public List<ComProjectItem> getModuleFilesItem(ComProjectItem item)
	{
		// The collection comes from a method call taking item as argument; a null from
		// getDispatchFor is handled by wrapAll like an empty collection.
		return ComCollection.wrapAll(getDispatchFor("GetModuleFilesItem", item), ComProjectItemCreator::createComProjectItem);
	}
	
	/**
	 * The module item that the module file item was generated for, or null.
	 */
	public ComProjectItem getModuleItem(ComProjectItem item)
	{
		DispatchObject module = getDispatchFor("GetModuleItem", item);
		// A null from getDispatchFor covers both a failed call and a result that was not an
		// object.
		return (module == null) ? null : ComProjectItemCreator.createComProjectItem(module);
	}
	
	/**
	 * Calls the method name with item's object as argument and gives the object it returns; null
	 * when it is empty or the call fails.
	 */
	private DispatchObject getDispatchFor(String name, ComProjectItem item)
	{
		try {
			// The WrapVariant constructor adds its own reference to the item's IDispatch, so
			// disposing the argument later releases only that reference and leaves the item's
			// object alive.
			WrapVariant arg = new WrapVariant(item.getDispatchObject().getIDispatch());
			// getDispatch prints and swallows call failures itself; the catch below sees only
			// failures from reading the item's IDispatch by reflection, including
			// SecurityException from making the field accessible.
			DispatchObject result = dispatchobj.getDispatch(name, arg);
			// Disposed only after the call returns, because the server may use the argument during
			// the call.
			arg.dispose();
			return result;
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String getChipName()
	{
		// Nothing is cached: each getter like this one asks the server again, and gives null when
		// the read fails.
		return getString("ChipName");
	}
	
	public String getNickName()
	{
		return getString("NickName");
	}
	
	public String getDate()
	{
		return getString("Date");
	}
	
	public String getVersion()
	{
		return getString("Version");
	}
	
	public String getProductID()
	{
		return getString("ProductID");
	}
	
	public String getAPIOutputType()
	{
		return getString("APIOutputType");
	}
	
	public void setAPIOutputType(String value)
	{
		// A failed write is only printed, so reading back with getAPIOutputType is how a caller
		// can see whether the value took.
		setString("APIOutputType", value);
	}
	
	public String getFitCompatibilityMode()
	{
		return getString("FitCompatibilityMode");
	}
	
	public void setFitCompatibilityMode(String value)
	{
		setString("FitCompatibilityMode", value);
	}
	
	public String getFileGenerateType()
	{
		return getString("FileGenerateType");
	}
	
	public void setFileGenerateType(String value)
	{
		setString("FileGenerateType", value);
	}
	
	public String getReportType()
	{
		return getString("ReportType");
	}
	
	public void setReportType(String value)
	{
		setString("ReportType", value);
	}
	
	public String getCreationDateType()
	{
		return getString("CreationDateType");
	}
	
	public void setCreationDateType(String value)
	{
		setString("CreationDateType", value);
	}
	
	/**
	 * The encoding key; the server stores "key,display name", and only the key is returned.
	 */
	public String getEncodingFormatType()
	{
		String value = getString("EncodingFormatType");
		// Cut at the first comma: "utf-8,Unicode (UTF-8)" becomes "utf-8"; a value without a
		// comma, such as "utf-8", comes back unchanged, and null stays null.
		if (value != null && value.indexOf(',') >= 0) {
			value = value.substring(0, value.indexOf(','));
		}
		return value;
	}
	
	/**
	 * Takes "key,display name", as CodeGeneratorNode builds it.
	 */
	public void setEncodingFormatType(String value)
	{
		// value is sent unchanged; since getEncodingFormatType returns only the text before the
		// first comma, a key that itself held a comma would come back truncated.
		setString("EncodingFormatType", value);
	}
	
	private String getString(String name)
	{
		// DispatchObject.getString prints and swallows a failed call, returning null.
		return dispatchobj.getString(name);
	}
	
	/**
	 * Writes through a method named "Set" plus the property name, as ComPinTopItem does.
	 */
	private void setString(String name, String value)
	{
		// call drops any result and prints failures, so callers get no signal that the write did
		// not happen.
		dispatchobj.call("Set" + name, new WrapVariant(value));
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ComProject)) {
			return false;
		}
		// Compares the COM identity each DispatchObject stored when it was created, so two
		// wrappers from separate reads of the same project are equal; handles that never reached
		// an object have identity 0 and are equal only when they are the same handle instance.
		return dispatchobj.equals(((ComProject) obj).dispatchobj);
	}
	
	@Override
	public int hashCode()
	{
		// Consistent with equals, since equal handles share the stored identity, and the hash
		// stays the same after dispose because the identity is stored, not read again.
		return dispatchobj.hashCode();
	}
}
