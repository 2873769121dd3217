/*
 * Adds one configuration node to the general node of root, identified by the type given to the
 * constructor and marked active. The configuration holds a toolchain node for toolchainId with
 * fixed executable-artifact and no-RTOS options and an optional language option. It also holds two
 * properties that fix the artifact type to executable and the build type to release.
 */
package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class RL78ToolchainStuff implements IMementoStuff 
{
	// Configuration type
	private String configurationType;
	 
	public RL78ToolchainStuff(String configurationType) 
	{
		this.configurationType = configurationType;
	}

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties, CGPMemento cgpMemento) 
	{
		Memento artifactTypeOption = new Memento("option", "com.velrator.cg.toolchain.option.buildArtefactType");
		artifactTypeOption.putString("key", "com.velrator.cg.toolchain.option.buildArtefactType.exe");
		
		Memento rtosTypeOption = new Memento("option", "com.velrator.cg.toolchain.option.rtos");
		rtosTypeOption.putString("key", "com.velrator.cg.toolchain.option.rtos.none");
		
		Memento toolchainMemento = new Memento("toolchain", toolchainId);
		toolchainMemento.putChild(artifactTypeOption);
		toolchainMemento.putChild(rtosTypeOption);
		// The language option is written only when properties has a language key, so properties
		// must not be null. A value of cpp selects C++, and any other value, including a null one,
		// selects C.
		if(properties.containsKey("language")){
			Memento languageTypeOption = new Memento("option", "com.velrator.cg.toolchain.option.language");
			if("cpp".equals(properties.get("language"))){
				languageTypeOption.putString("key", "com.velrator.cg.toolchain.option.language.cpp");
			}else{
				languageTypeOption.putString("key", "com.velrator.cg.toolchain.option.language.c");
			}
			toolchainMemento.putChild(languageTypeOption);
		}
		
		Memento artifactTypeProperty = new Memento("property",
				"com.velrator.cg.service.project.buildArtefactType");
		artifactTypeProperty
				.putString(
						"values",
						"com.velrator.cg.service.project.buildArtefactType.exe");
		
		Memento buildTypeProperty = new Memento("property",
				"com.velrator.cg.service.project.buildType");
		buildTypeProperty
				.putString("values",
						"com.velrator.cg.service.project.buildType.release");
		
		Memento configurationMemento = new Memento("configuration", configurationType);
		configurationMemento.putString("active", "true");
		configurationMemento.putChild(toolchainMemento);
		configurationMemento.putChild(artifactTypeProperty);
		configurationMemento.putChild(buildTypeProperty);
		
		// The general node is shared with other fillers, so it is reused when present and
		// otherwise created with version 1.0.0.0.
		Memento general = root.getChild("general");
		if(general == null) 
		{
			general = new Memento("general");
			general.putString("version", "1.0.0.0");
			root.putChild(general);
		}
		
		general.putChild(configurationMemento);
	}
}
