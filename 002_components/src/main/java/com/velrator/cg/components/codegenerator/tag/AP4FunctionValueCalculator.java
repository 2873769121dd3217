/*
 * Resolves a function tag's value like the AP3 calculator but over a different project layout.
 * Function nodes are SerializableData children matched by name: first a root with a fixed
 * identifier, then DeviceCreadedFiles, then one level per mapping-key segment. The in-use state
 * and display text come from the value of DataElement children selected by the keys "inuse" and
 * "text". An in-use node yields its text, or its type when the text is empty. Otherwise the
 * function tag's own getValue(false) result is returned.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

public class AP4FunctionValueCalculator extends AbstractFunctionValueCalculator {

	public AP4FunctionValueCalculator() {

	}

	@Override
	public String getValue() {
		//1.Get Function Memento
		Memento functionMemento = getFuntionMemento(getProject(), getMappingKeys());
		//2.Get "InUse" Status
		if (getFunctionInuse(functionMemento)) {
			return getFunctionValue(functionMemento);
		}
		return this.getFunctionTag().getValue(false);
	}

	protected List<String> getMappingKeys() {
		return parseMappingKey(getFunctionTag().getMappingKey());
	}

	protected final String getFunctionValue(Memento functionMemento) {
		if (null == functionMemento) {
			return "";
		}
		Memento textMemento = functionMemento.getChild("DataElement", "key", "text");
		String text = textMemento.getString("value");
		// A null or empty text value falls back to the node's type.
		if ("".equals(text) || null == text) {
			return functionMemento.getType();
		}
		return text;
	}

	protected final boolean getFunctionInuse(Memento functionMemento) {
		if (null == functionMemento) {
			return false;
		}
		Memento inuseMemento = functionMemento.getChild("DataElement", "key", "inuse");
		String inuse = inuseMemento.getString("value");
		// Only "Locked" and "Checked" count as in use; any other value gives false.
		if ("Locked".equals(inuse)) {
			return true;
		} else if ("Checked".equals(inuse)) {
			return true;
		} else {
			return false;
		}
	}

	protected static final Memento getFuntionMemento(ICGProject project, final List<String> mappingKeys) {
		ServiceReader<IProjectService, Memento> getFuntionMemento = new ServiceReader<IProjectService, Memento>(IProjectService.class) {

			@Override
			protected Memento operation(IProjectService service) {
				CGPMemento cgpMemento = service.getCGPMemento(project);
				if (null == cgpMemento) {
					return null;
				}
				// If the fixed root or its DeviceCreadedFiles child is absent, the walk starts
				// from null and the result is null.
				Memento dirMemento = cgpMemento.getMemento().getChild("SerializableData", "name", "6b704b16-cf94-4c9e-98b5-3d172383f648");
				Memento funFilesMemento = null == dirMemento ? null : dirMemento.getChild("SerializableData", "name", "DeviceCreadedFiles");
				Memento result = funFilesMemento;
				for (int i = 0, keySize = mappingKeys.size(); i < keySize && null != result; ++i) {
					// Each segment selects the SerializableData child with that name. The loop
					// stops at the first miss and returns null.
					result = result.getChild("SerializableData", "name", mappingKeys.get(i));
				}
				return result;
			}

		};
		return getFuntionMemento.run();
	}

	protected static final List<String> parseMappingKey(String mappingKey) {
		List<String> keyList = new ArrayList<String>();
		// Same parsing as the AP3 calculator: "X/ Y" gives [X, Y].
		for (String key : mappingKey.split("/")) {
			keyList.add(key.trim());
		}
		return keyList;
	}

}
