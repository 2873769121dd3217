package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.pg.IMementoStuff;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.DateGenerationMode;
import com.velrator.cg.core.service.project.EncodeType;
import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.InitMode;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class RL78CGP4OptionStuff implements IMementoStuff {
	
	@Override
	public void fillMemento(Memento root, String toolchainID, String deviceID,
			Map<String, String> properties, CGPMemento cgpMemento) {
		
		// Without a source memento nothing is added, not even general.
		if(null == cgpMemento)
			return;
		
		Memento general = root.getChild("general");
		if (general == null) {
			general = new Memento("general");
			general.putString("version",
					"1.0.0.0");
			root.putChild(general);
		}
		/*
		 * Add options setting information, include
		 * FileGenerationMode,DateGenerationMode,InitModeType.
		 */
		Memento optionSettingMemento = new Memento("optionSetting");
		// Attached before any lookup, so an empty optionSetting remains when none of the four
		// entries exist.
		general.putChild(optionSettingMemento);
		
		// Section holding the options, picked by its name attribute.
		Memento ap4optionMemento = cgpMemento.getMemento().getChild("SerializableData", "name", "b2f404bc-b927-426a-a492-76c7c09fd006");
		Memento ap4OptionValue = ap4optionMemento.getChild("DataElement","key", "APIOutputType");
		if(ap4OptionValue != null){
			// Each option is labelled with the target setting name, and the mapped enum text is
			// stored as its value.
			Memento apiOptionMemento = new Memento("option", "InitMode");
			String strAPIType = ap4OptionValue.getString("value");
			// Only the exact text InitMode selects INITMODE; any other value, such as initmode,
			// gives DEFAULT.
			if("InitMode".equals(strAPIType)){
				apiOptionMemento.putString("value", InitMode.INITMODE.toString());
			}else{
				apiOptionMemento.putString("value", InitMode.DEFAULT.toString());
			}
			optionSettingMemento.putChild(apiOptionMemento);
		}
		
		Memento generateType = ap4optionMemento.getChild("DataElement","key","GenerateType");
		if(generateType != null ){
			Memento generateTypeOptionMemento = new Memento("option","FileGenerationMode");
			String strGenerateType = generateType.getString("value");
			// Merge and Overwrite map to their own modes; anything else, for example an empty
			// value, gives KEEP.
			if("Merge".equals(strGenerateType)){
				generateTypeOptionMemento.putString("value", FileGenerationMode.MERGE.toString());
			}else if("Overwrite".equals(strGenerateType)){
				generateTypeOptionMemento.putString("value", FileGenerationMode.OVERWRITE.toString());
			}else{
				generateTypeOptionMemento.putString("value", FileGenerationMode.KEEP.toString());
			}
			optionSettingMemento.putChild(generateTypeOptionMemento);
		}
		
		Memento dateType = ap4optionMemento.getChild("DataElement","key","CreationDateType");
		if(dateType != null ){
			Memento dateTypeOptionMemento = new Memento("option","DateGenerationMode");
			String strDateType = dateType.getString("value");
			// OutputDate selects OUTPUTDATE; every other value gives NODATE.
			if("OutputDate".equals(strDateType)){
				dateTypeOptionMemento.putString("value", DateGenerationMode.OUTPUTDATE.toString());
			}else{
				dateTypeOptionMemento.putString("value", DateGenerationMode.NODATE.toString());
			}
			optionSettingMemento.putChild(dateTypeOptionMemento);
		}
		
		Memento encodingType = ap4optionMemento.getChild("DataElement","CodeFormatTypeValue");
		if(encodingType != null ){
			Memento dateTypeOptionMemento = new Memento("option","EncodingMode");
			String strEncoding = encodingType.getString("value");
			// Each recognised encoding name maps to one EncodeType; a differently cased name such
			// as UTF-8 matches none and falls to SYSTEM.
			if("utf-8".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.UTF8.toString());
			}else if("GB2312".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.GB2312.toString());
			}else if("big5".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.BIG5.toString());
			}else if("iso-8859-1".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.ISO.toString());
			}else if("euc-jp".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.EUC.toString());
			}else if("shift_jis".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.SJIS.toString());
			}else if("us-ascii".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.ASCII.toString());
			}else if("utf-16*".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.UTF16LE.toString());
			}else if("utf-16BE".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.UTF16BE.toString());
			}else if("utf-16".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.UTF16.toString());
			}else if("iso-2022-jp".equals(strEncoding)){
				dateTypeOptionMemento.putString("value", EncodeType.JIS.toString());
			}else{
				dateTypeOptionMemento.putString("value", EncodeType.SYSTEM.toString());
			}
			optionSettingMemento.putChild(dateTypeOptionMemento);
		}
		
	}
}
