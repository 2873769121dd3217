/*
 * Translates generator settings from the VAR node of the project memento into option entries under
 * general/optionSetting in root. Four VAR children are checked in a fixed order: APIOutputType,
 * GenerateType, CreationDateType and CodeFormatTypeValue. Each child that is present becomes an
 * option node whose value comes from matching its Text against known strings, and an absent child
 * yields no option. Matching is case-sensitive, and any text that matches nothing falls back to a
 * default enum value.
 */
package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.DateGenerationMode;
import com.velrator.cg.core.service.project.EncodeType;
import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.InitMode;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class RL78OptionStuff implements IMementoStuff {
	
	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceId , Map<String, String> properties, CGPMemento cgpMemento) {
		// Without a project memento there is nothing to translate, so root is left untouched and
		// does not even get a general node.
		if (cgpMemento == null)
		{
			return;
		}
		
		Memento general = root.getChild("general");
		if (general == null)
		{
			general = new Memento("general");
			general.putString("version", "1.0.0.0");
			root.putChild(general);
		}
		
		// A new optionSetting child is appended on every call, even if general already has one.
		Memento optionSettingMemento = new Memento("optionSetting");
		general.putChild(optionSettingMemento);
		
		Memento  ap3VarMemento = cgpMemento.getMemento().getChild("VAR");
		//CG-PG ID and version : APIOutputType
		Memento apiType = ap3VarMemento.getChild("APIOutputType");
		if(apiType != null)
		{
			Memento apiOptionMemento = new Memento("option" , "InitMode");	
			String strAPIType = apiType.getString("Text");
			// Only the exact text InitMode selects INITMODE; anything else, including a null Text,
			// gives DEFAULT.
			if( "InitMode".equals(strAPIType) )
			{
				apiOptionMemento.putString("value", InitMode.INITMODE.toString());
			}
			else
			{
				apiOptionMemento.putString("value", InitMode.DEFAULT.toString());
			}
			 
			optionSettingMemento.putChild(apiOptionMemento);
		}
		//CG-PG ID and version : GenerateType
		Memento generateType = ap3VarMemento.getChild("GenerateType");
		if(generateType != null)
		{
			Memento generateTypeOptionMemento = new Memento("option" , "FileGenerationMode");	
			String strGenerateType = generateType.getString("Text");
			// For example, Merge gives MERGE and Overwrite gives OVERWRITE, but merge in lower
			// case or any other text gives KEEP.
			if( "Merge".equals(strGenerateType) )
			{
				generateTypeOptionMemento.putString("value", FileGenerationMode.MERGE.toString());
			}
			else if ( "Overwrite".equals(strGenerateType) )
			{
				generateTypeOptionMemento.putString("value", FileGenerationMode.OVERWRITE.toString());
			}
			else
			{
				generateTypeOptionMemento.putString("value", FileGenerationMode.KEEP.toString());
			}  
			optionSettingMemento.putChild(generateTypeOptionMemento);
		}
		//CG-PG ID and version : CreationDateType
		Memento dateType = ap3VarMemento.getChild("CreationDateType");
		if(dateType != null)
		{
			Memento dateTypeOptionMemento = new Memento("option" , "DateGenerationMode");	
			String strDateType = dateType.getString("Text");
			// Only OutputDate turns the date on; every other value maps to NODATE.
			if( "OutputDate".equals(strDateType) )
			{
				dateTypeOptionMemento.putString("value", DateGenerationMode.OUTPUTDATE.toString());
			}
			else
			{
				dateTypeOptionMemento.putString("value", DateGenerationMode.NODATE.toString());
			} 
			optionSettingMemento.putChild(dateTypeOptionMemento);
		}
		//CG-PG ID and version : CodeFormatTypeValue
		Memento encodingType = ap3VarMemento.getChild("CodeFormatTypeValue");
		if(encodingType != null)
		{
			Memento dateTypeOptionMemento = new Memento("option" , "EncodingMode");	
			String strEncoding = encodingType.getString("Text");
			// Each known encoding label maps to one EncodeType, but a label in different case,
			// such as UTF-8, matches none and falls through to SYSTEM.
			if( "utf-8".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.UTF8.toString());
			}
			else if( "GB2312".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.GB2312.toString());
			}
			else if( "big5".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.BIG5.toString());
			}
			else if( "iso-8859-1".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.ISO.toString());
			}
			else if( "euc-jp".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.EUC.toString());
			}
			else if( "shift_jis".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.SJIS.toString());
			}
			else if( "us-ascii".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.ASCII.toString());
			}
			else if( "utf-16*".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.UTF16LE.toString());
			}
			else if( "utf-16BE".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.UTF16BE.toString());
			}
			else if( "utf-16".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.UTF16.toString());
			}
			else if( "iso-2022-jp".equals(strEncoding) )
			{
				dateTypeOptionMemento.putString("value", EncodeType.JIS.toString());
			}
			else
			{
				dateTypeOptionMemento.putString("value", EncodeType.SYSTEM.toString());
			} 
			optionSettingMemento.putChild(dateTypeOptionMemento);
		}
	}
}
