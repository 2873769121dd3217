/*
 * Translates text values from the VAR child of the CGP memento into option nodes under
 * general/optionSetting: API output type, file generation mode, date mode and encoding. Each
 * setting is written only when its VAR child exists, and each mapping falls back to a default enum
 * value when the text matches none of the known strings. Nothing is written, not even the
 * optionSetting node, when no CGP memento is given.
 */
package com.velrator.cg.core.service.pg;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.DateGenerationMode;
import com.velrator.cg.core.service.project.EncodeType;
import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.InitMode;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class RL78OptionStuff implements IMementoStuff {

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceName, Map<String, String> properties,
			CGPMemento cgpMemento) {
		// Without a CGP memento there is no VAR data to read, so the method returns before
		// touching root.
		if (cgpMemento == null) {
			return;
		}
		Memento general = root.getChild("general");

		if (general == null) {
			general = new Memento("general");
			general.putString("version", "1.0.0.0");
			root.putChild(general);
		}

		// The optionSetting node is added even if none of the four VAR children below exists,
		// leaving it empty.
		Memento optionSettingMemento = new Memento("optionSetting");
		general.putChild(optionSettingMemento);

		Memento ap3VarMemento = cgpMemento.getMemento().getChild("VAR");
		Memento apiType = ap3VarMemento.getChild("APIOutputType");
		if (apiType != null) {
			Memento apiOptionMemento = new Memento("option", "InitMode");
			String strAPIType = apiType.getString("Text");
			// Only the exact text InitMode selects INITMODE; any other text, including a null
			// text, gives DEFAULT.
			if ("InitMode".equals(strAPIType)) {
				apiOptionMemento.putString("value", InitMode.INITMODE.toString());
			} else {
				apiOptionMemento.putString("value", InitMode.DEFAULT.toString());
			}

			optionSettingMemento.putChild(apiOptionMemento);
		}

		Memento generateType = ap3VarMemento.getChild("GenerateType");
		if (generateType != null) {
			Memento generateTypeOptionMemento = new Memento("option", "FileGenerationMode");
			String strGenerateType = generateType.getString("Text");
			// Merge and Overwrite map to their own modes; any other text, or none, gives KEEP.
			if ("Merge".equals(strGenerateType)) {
				generateTypeOptionMemento.putString("value", FileGenerationMode.MERGE.toString());
			} else if ("Overwrite".equals(strGenerateType)) {
				generateTypeOptionMemento.putString("value", FileGenerationMode.OVERWRITE.toString());
			} else {
				generateTypeOptionMemento.putString("value", FileGenerationMode.KEEP.toString());
			}

			optionSettingMemento.putChild(generateTypeOptionMemento);
		}

		Memento dateType = ap3VarMemento.getChild("CreationDateType");
		if (dateType != null) {
			Memento dateTypeOptionMemento = new Memento("option", "DateGenerationMode");
			String strDateType = dateType.getString("Text");
			// Only OutputDate turns the date on; everything else gives NODATE.
			if ("OutputDate".equals(strDateType)) {
				dateTypeOptionMemento.putString("value", DateGenerationMode.OUTPUTDATE.toString());
			} else {
				dateTypeOptionMemento.putString("value", DateGenerationMode.NODATE.toString());
			}

			optionSettingMemento.putChild(dateTypeOptionMemento);
		}

		Memento encodingType = ap3VarMemento.getChild("CodeFormatTypeValue");
		if (encodingType != null) {
			Memento dateTypeOptionMemento = new Memento("option", "EncodingMode");
			String strEncoding = encodingType.getString("Text");
			// Matching is exact and case-sensitive: utf-8 maps to UTF8, but UTF-8 would fall
			// through to SYSTEM. The literal utf-16* maps to UTF16LE and is checked before
			// utf-16BE and utf-16, which each have their own constant.
			if ("utf-8".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.UTF8.toString());
			} else if ("GB2312".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.GB2312.toString());
			} else if ("big5".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.BIG5.toString());
			} else if ("iso-8859-1".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.ISO.toString());
			} else if ("euc-jp".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.EUC.toString());
			} else if ("shift_jis".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.SJIS.toString());
			} else if ("us-ascii".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.ASCII.toString());
			} else if ("utf-16*".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.UTF16LE.toString());
			} else if ("utf-16BE".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.UTF16BE.toString());
			} else if ("utf-16".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.UTF16.toString());
			} else if ("iso-2022-jp".equals(strEncoding)) {
				dateTypeOptionMemento.putString("value", EncodeType.JIS.toString());
			} else {
				dateTypeOptionMemento.putString("value", EncodeType.SYSTEM.toString());
			}

			optionSettingMemento.putChild(dateTypeOptionMemento);
		}

	}

}
