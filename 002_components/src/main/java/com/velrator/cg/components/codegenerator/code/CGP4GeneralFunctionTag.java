/*
 * Models one generated-function tag whose text and in-use state come from the project's
 * CGPMemento, which is fetched again through IProjectService on every query. The memento is walked
 * through SerializableData nodes chosen by name: first a fixed identifier, then
 * DeviceCreadedFiles, then one node for each slash-separated mapping key. The node reached
 * supplies the DataElement entries keyed text and inuse. When no memento is returned, getValue
 * falls back to the stored value and getEffective returns true.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

public class CGP4GeneralFunctionTag {

	private String id;

	private String key;

	private String value;

	private String mappingKey;

	private ICGProject project;

	/**
	 * When false, getEffective returns true without reading the project memento.
	 */
	private boolean toolFunction;

	public CGP4GeneralFunctionTag(ICGProject project, boolean toolFuntion) {
		this.project = project;
		this.toolFunction = toolFuntion;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		CGPMemento cgpMemento = getCGPMemento(project);
		if (cgpMemento == null) {
			return this.value;
		}
		Memento cgpFunctionMemento = getFuntionMemento(project, cgpMemento,
				getMappingKeys());

		return getFunctionValue(cgpFunctionMemento);
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean getEffective() {
		if (this.toolFunction) {
			CGPMemento cgpMemento = getCGPMemento(project);
			if (cgpMemento == null) {
				return true;
			}

			Memento cgpFunctionMemento = getFuntionMemento(project, cgpMemento,
					getMappingKeys());

			return getUserInuse(cgpFunctionMemento);
		} else {
			return true;
		}
	}

	public String getMappingKey() {
		return mappingKey;
	}

	public void setMappingKey(String mappingKey) {
		this.mappingKey = mappingKey;
	}

	private List<String> getMappingKeys() {
		return parseMappingKey(getMappingKey());
	}

	private boolean getUserInuse(Memento functionMemento) {
		if (functionMemento == null) {
			return false;
		}

		Memento inuseMemento = functionMemento.getChild(
				"DataElement", "key",
				"inuse");
		// Only the exact value "Checked" marks the function as in use.
		String inuse = inuseMemento.getString("value");

		if ("Checked".equals(inuse)) {
			return true;
		}

		return false;
	}

	private String getFunctionValue(Memento functionMemento) {
		if (functionMemento == null) {
			return "";
		}

		Memento textMemento = functionMemento.getChild(
				"DataElement", "key",
				"text");
		String text = textMemento.getString("value");
		// An empty or absent text value falls back to the node's name attribute.
		if (("").equals(text) || text == null) {
			return functionMemento.getString("name");
		}
		return text;
	}

	private Memento getFuntionMemento(ICGProject project,
			CGPMemento cgpMemento, List<String> mappingKeys) {

		// Any step that finds no matching node stops the walk and yields null, which getValue
		// turns into "" and getEffective turns into false.
		Memento dirMemento = cgpMemento.getMemento().getChild(
				"SerializableData", "name", "6b704b16-cf94-4c9e-98b5-3d172383f648");
		Memento funFilesMemento = dirMemento == null ? null : dirMemento.getChild(
				"SerializableData", "name", "DeviceCreadedFiles");
		Memento result = funFilesMemento;

		// With mapping key "A/B" the walk descends into the SerializableData children named A,
		// then B.
		for (int i = 0, keySize = mappingKeys.size(); i < keySize
				&& result != null; i++) {
			result = result.getChild("SerializableData", "name",
					mappingKeys.get(i));
		}

		return result;
	}

	private final static List<String> parseMappingKey(String mappingKey) {
		List<String> keyList = new ArrayList<String>();
		// Segments are trimmed, so " A / B " gives [A, B]; the key must not be null.
		for (String key : mappingKey.split("/")) {
			keyList.add(key.trim());
		}
		return keyList;
	}

	/**
	 * Asks IProjectService for this project's memento inside a ServiceReader; project is final so
	 * the anonymous class can capture it.
	 */
	private CGPMemento getCGPMemento(final ICGProject project) {
		ServiceReader<IProjectService, CGPMemento> getCGMemento = new ServiceReader<IProjectService, CGPMemento>(
				IProjectService.class) {
			@Override
			protected CGPMemento operation(IProjectService service) {
				return service.getCGPMemento(project);
			}
		};
		return getCGMemento.run();
	}
}
