/*
 * Models one generated-function tag whose text and in-use state come from the project's
 * CGPMemento, which is fetched again through IProjectService on every query. The slash-separated
 * mapping key names a path below the DIR and FUNC nodes of that memento. The node at the end of
 * the path supplies the UserName or type for getValue and the InUse attribute for getEffective.
 * When the service returns no memento, getValue falls back to the stored value and getEffective
 * returns true.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

public class CGP3GeneralFunctionTag {

	private String id;

	private String key;

	private String value;

	private String mappingKey;

	private ICGProject project;

	/**
	 * When false, getEffective returns true without reading the project memento.
	 */
	private boolean toolFunction;

	public CGP3GeneralFunctionTag(ICGProject project, boolean toolFuntion) {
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
		// A mapping key must be set before this runs, because parseMappingKey splits it.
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

		String inuse = functionMemento.getString("InUse");

		// Only the exact string "2" counts; any other value, or no value, yields false.
		if ("2".equals(inuse)) {
			return true;
		}

		return false;
	}

	private String getFunctionValue(Memento functionMemento) {
		if (functionMemento == null) {
			return "";
		}

		String userName = functionMemento.getString("UserName");
		// An empty or absent UserName falls back to the node's type string.
		if (("").equals(userName) || userName == null) {
			return functionMemento.getType();
		}
		return userName;
	}

	/**
	 * Walks DIR, then FUNC, then one child per mapping key; a missing node stops the walk and
	 * returns null.
	 */
	private Memento getFuntionMemento(ICGProject project,
			CGPMemento cgpMemento, List<String> mappingKeys) {

		Memento dirMemento = cgpMemento.getMemento().getChild("DIR");
		Memento funcMemento = dirMemento == null ? null : dirMemento.getChild("FUNC");
		Memento result = funcMemento;

		for (int i = 0, keySize = mappingKeys.size(); i < keySize
				&& result != null; i++) {
			result = result.getChild(mappingKeys.get(i));
		}

		return result;
	}

	private final static List<String> parseMappingKey(String mappingKey) {
		List<String> keyList = new ArrayList<String>();
		// Segments are trimmed, so " A / B " gives [A, B], and an empty key gives one empty
		// segment.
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
