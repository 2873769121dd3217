/*
 * Builds one active configuration node under general, named by the configuration type given to the
 * constructor. It holds a toolchain node for toolchainId with fixed executable and no-RTOS options
 * and an optional language option, plus fixed executable and release build properties. Unlike the
 * option and PIOR stuffs it does not read the CGP memento.
 */
package com.velrator.cg.core.service.pg;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class RL78ToolchainStuff implements IMementoStuff {

	// Configuration type id, e.g. com.velrator.cg.toolchain.ccrl.configuration.release
	private String configurationType = null;

	public RL78ToolchainStuff(String configurationType) {
		this.configurationType = configurationType;
	}

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceName, Map<String, String> properties,
			CGPMemento cgpMemento) {

		Memento artifactTypeOption = new Memento("option", "com.velrator.cg.toolchain.option.buildArtefactType");
		artifactTypeOption.putString("key", "com.velrator.cg.toolchain.option.buildArtefactType.exe");
		Memento rtosTypeOption = new Memento("option", "com.velrator.cg.toolchain.option.rtos");
		rtosTypeOption.putString("key", "com.velrator.cg.toolchain.option.rtos.none");
		Memento toolchainMemento = new Memento("toolchain", toolchainId);
		toolchainMemento.putChild(artifactTypeOption);
		toolchainMemento.putChild(rtosTypeOption);

		// The language option is added only when the language key is present; cpp selects the C++
		// key and any other value, even c or an unknown string, selects the C key.
		if (properties.containsKey(MementoConstants.PROPERTY_LANGUAGE)) {
			Memento languageTypeOption = new Memento("option", "com.velrator.cg.toolchain.option.language");

			if (MementoConstants.PROPERTYVALUE_LANGUAGE_CPP
					.equals(properties.get(MementoConstants.PROPERTY_LANGUAGE))) {
				languageTypeOption.putString("key", "com.velrator.cg.toolchain.option.language.cpp");
			} else {
				languageTypeOption.putString("key", "com.velrator.cg.toolchain.option.language.c");
			}

			toolchainMemento.putChild(languageTypeOption);
		}

		Memento artifactTypeProperty = new Memento("property", "com.velrator.cg.service.project.buildArtefactType");
		artifactTypeProperty.putString("values", "com.velrator.cg.service.project.buildArtefactType.exe");

		Memento buildTypeProperty = new Memento("property", "com.velrator.cg.service.project.buildType");
		buildTypeProperty.putString("values", "com.velrator.cg.service.project.buildType.release");
		Memento configurationMemento = new Memento("configuration", configurationType);
		configurationMemento.putString("active", "true");
		configurationMemento.putChild(toolchainMemento);
		configurationMemento.putChild(artifactTypeProperty);
		configurationMemento.putChild(buildTypeProperty);
		Memento general = root.getChild("general");

		if (general == null) {
			general = new Memento("general");
			general.putString("version", "1.0.0.0");
			root.putChild(general);
		}
		general.putChild(configurationMemento);
	}

}
