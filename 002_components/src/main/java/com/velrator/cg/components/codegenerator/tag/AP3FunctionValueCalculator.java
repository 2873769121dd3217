/*
 * Works out a function tag's value from the project's stored data. It walks the project memento
 * from DIR then FUNC along the slash-separated mapping key of the attached function tag. If the
 * node found is marked in use, the value is its UserName, or its type when that is empty.
 * Otherwise, including when no node is found, the tag's own getValue(false) result is returned.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

public class AP3FunctionValueCalculator extends AbstractFunctionValueCalculator {

	public AP3FunctionValueCalculator() {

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

	/**
	 * A missing node gives the empty string; a null or empty UserName falls back to the node's
	 * type.
	 */
	protected final String getFunctionValue(Memento functionMemento) {
		if (null == functionMemento) {
			return "";
		}
		String userName = functionMemento.getString("UserName");
		if ("".equals(userName) || null == userName) {
			return functionMemento.getType();
		}
		return userName;
	}

	protected final boolean getFunctionInuse(Memento functionMemento) {
		if (null == functionMemento) {
			return false;
		}
		String inuse = functionMemento.getString("InUse");
		// Only InUse values "1" and "2" count as in use; any other value gives false.
		if ("1".equals(inuse)) {
			return true;
		} else if ("2".equals(inuse)) {
			return true;
		} else {
			return false;
		}
	}

	protected static final Memento getFuntionMemento(ICGProject project, final List<String> mappingKeys) {
		// The lookup runs as a ServiceReader operation against IProjectService; a project without
		// a CGP memento yields null.
		ServiceReader<IProjectService, Memento> getFuntionMemento = new ServiceReader<IProjectService, Memento>(IProjectService.class) {

			@Override
			protected Memento operation(IProjectService service) {
				CGPMemento cgpMemento = service.getCGPMemento(project);
				if (null == cgpMemento) {
					return null;
				}
				Memento dirMemento = cgpMemento.getMemento().getChild("DIR");
				Memento funcMemento = null == dirMemento ? null : dirMemento.getChild("FUNC");
				Memento result = funcMemento;
				// The walk stops at the first missing child, so for "A/B/C" with B absent the
				// result is null. An empty key list returns the FUNC node itself.
				for (int i = 0, keySize = mappingKeys.size(); i < keySize && null != result; ++i) {
					result = result.getChild(mappingKeys.get(i));
				}
				return result;
			}

		};
		return getFuntionMemento.run();
	}

	protected static final List<String> parseMappingKey(String mappingKey) {
		List<String> keyList = new ArrayList<String>();
		// Splits on "/" and trims each part: " A / B " gives [A, B], and "A/" gives [A] because
		// split drops trailing empty parts. A null key throws NullPointerException.
		for (String key : mappingKey.split("/")) {
			keyList.add(key.trim());
		}
		return keyList;
	}
}
