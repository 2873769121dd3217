/*
 * Reads stored function data from a project's CGP memento. getFuntionMemento walks from the
 * DIR/FUNC node down one child per mapping key, and getUserInuse tests the InUse string of the
 * node it found.
 */
package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.List;

public class CGP3UserCheckedCondition
{

	public static boolean getUserInuse(Memento functionMemento) {
		if (functionMemento == null)
			return false;
		
		String inuse = functionMemento.getString("InUse");
		// Only the exact string "2" gives true; comparing from the literal makes a null value give
		// false.
		if ("2".equals(inuse)){
			return true;
		}
		
		return false;			
	}

	/**
	 * 获取当前外设预留的数据
	 *
	 */
	public static Memento getFuntionMemento(ICGProject project, CGPMemento cgpMemento, List<String> mappingKeys) {
		Memento dirMemento = cgpMemento.getMemento().getChild("DIR");
		Memento funcMemento = dirMemento == null ? null : dirMemento.getChild("FUNC");
		Memento result = funcMemento;
		// The loop stops once a key has no child, so any missing step yields null.
		for (int i = 0, keySize = mappingKeys.size(); i < keySize && result != null; i++) {
			String key = mappingKeys.get(i);
			result = result.getChild(key);
		}
		return result;
	}
}
