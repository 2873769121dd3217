/*
 * Holds a project's generation options as strings keyed by option name and maps them to enums on
 * read. Each getter returns a fixed default while its key is absent, and otherwise parses the
 * stored text with the enum's valueOf. Each setter stores the enum's toString text. serialize
 * writes the map under general/optionSetting together with a version attribute, and deserialize
 * reads it back only when that version matches.
 */
package com.velrator.cg.core.internal.service.project;

import com.velrator.cg.core.service.project.DateGenerationMode;
import com.velrator.cg.core.service.project.EncodeType;
import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectOptionServiceEntry;
import com.velrator.cg.core.service.project.InitMode;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.HashMap;
import java.util.Map;

public class ProjectOptionServiceEntry implements IProjectOptionServiceEntry
{
	private static final String				VERSION_1_0_0_0	= "1.0.0.0";
	private static final String				ELEMENT_VALUE	= "value";
	private static final String				ELEMENT_OPTION	= "option";
	private static final String				ELEMENT_GENERAL	= "general";
	private static final String				ELEMENT_OPTION_SETTING	= "optionSetting";
	private static final String				OPTION_DATE_GENERATION_MODE	= "DateGenerationMode";
	private static final String				OPTION_FILE_GENERATION_MODE	= "FileGenerationMode";
	private static final String				OPTION_INIT_MODE	= "InitMode";
	
	private static final String				OPTION_ENCODING_MODE	= "EncodingMode";
	
	private ICGProject cgProject;
	/**
	 * Starts empty, so every getter returns its default until a setter or deserialize fills that
	 * key.
	 */
	private Map<String,String> options;

	public ProjectOptionServiceEntry(ICGProject cgproject, String deviceId) 
	{
		this.cgProject = cgproject;
		options = new HashMap<>();
	}

	@Override
	public InitMode getInitMode() {
		if(options.containsKey(OPTION_INIT_MODE)){
			// Stored text that names no constant makes valueOf throw IllegalArgumentException
			// instead of falling back to the default.
			return InitMode.valueOf(options.get(OPTION_INIT_MODE));
		}
		else{
			return InitMode.DEFAULT;
		}
	}

	@Override
	public void setInitMode(InitMode initMode) {
		// A null argument throws NullPointerException at toString, so null is never stored.
		options.put(OPTION_INIT_MODE, initMode.toString());
	}

	@Override
	public FileGenerationMode getFileGenerationMode() {
		if(options.containsKey(OPTION_FILE_GENERATION_MODE)){
			return FileGenerationMode.valueOf(options.get(OPTION_FILE_GENERATION_MODE));
		}
		else{
			return FileGenerationMode.MERGE;
		}
	}

	@Override
	public void setFileGenerationMode(FileGenerationMode generationMode) {
		options.put(OPTION_FILE_GENERATION_MODE, generationMode.toString());
	}

	@Override
	public DateGenerationMode getDateGenerationMode() {
		if(options.containsKey(OPTION_DATE_GENERATION_MODE)){
			return DateGenerationMode.valueOf(options.get(OPTION_DATE_GENERATION_MODE));
		}
		else{
			return DateGenerationMode.OUTPUTDATE;
		}
	}
	
	@Override
	public void setDateGenerationMode(DateGenerationMode generationMode) {
		options.put(OPTION_DATE_GENERATION_MODE, generationMode.toString());
		
	}
	
	@Override
	public EncodeType getEncodingMode() {
		if(options.containsKey(OPTION_ENCODING_MODE)){
			return EncodeType.valueOf(options.get(OPTION_ENCODING_MODE));
		}
		else{
			return EncodeType.UTF8;
		}
	}
	
	@Override
	public void setEncodingMode(EncodeType encodeType) {
		options.put(OPTION_ENCODING_MODE, encodeType.toString());
	}

	@Override
	public void release() 
	{
		cgProject = null;
	}

	@Override
	public void serialize(Memento root) 
	{
		// An existing general child is reused, so other data under it stays; the version attribute
		// is always overwritten with 1.0.0.0.
		Memento general = root.getChild(ELEMENT_GENERAL);
		if(general == null){
			general = new Memento(ELEMENT_GENERAL);
			root.putChild(general);
		}
		general.putString("version", VERSION_1_0_0_0);
		
		// A new optionSetting child is added on each call. It holds one option child per map
		// entry, whose id is the option name and whose value attribute is the stored text; with an
		// empty map it is written with no children.
		Memento optionSetting = new Memento(ELEMENT_OPTION_SETTING);
		general.putChild(optionSetting);
		for(Map.Entry<String,String> entry : options.entrySet()){
			Memento optionMemento = new Memento(ELEMENT_OPTION, entry.getKey());
			optionMemento.putString(ELEMENT_VALUE, entry.getValue());
			optionSetting.putChild(optionMemento);
		}
	}

	@Override
	public void deserialize(Memento root) 
	{
		Memento general = root.getChild(ELEMENT_GENERAL);
		if(general == null){
			return;
		}
		String generalVersion = general.getString("version");
		if(!VERSION_1_0_0_0.equals(generalVersion))
		{
			return;
		}
		Memento optionSetting = general.getChild(ELEMENT_OPTION_SETTING);
		if(optionSetting == null){
			return;
		}
		for(Memento optionMemento : optionSetting.getChildren(ELEMENT_OPTION)){
			// Entries merge into the current map: keys found here overwrite existing values, and
			// keys not found keep theirs.
			options.put(optionMemento.getId(), optionMemento.getString(ELEMENT_VALUE));
		}
	}

}
