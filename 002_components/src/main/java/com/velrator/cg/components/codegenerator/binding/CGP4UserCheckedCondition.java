/*
 * Does the same lookup as the CGP3 reader, but over SerializableData children matched by their
 * name attribute. The in-use flag sits in a DataElement child whose key attribute is inuse, and is
 * read from that child's value.
 */
package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.List;

public class CGP4UserCheckedCondition
{

	public static boolean getUserInuse(Memento functionMemento) {
		if (functionMemento == null)
			return false;
		
		Memento inuseMemento = functionMemento.getChild("DataElement", "key", "inuse");
		
		String inuse = inuseMemento.getString("value");
		// Only the exact text "Checked" gives true; comparing from the literal makes a null value
		// give false.
		if ("Checked".equals(inuse)){
			return true;
		}
		
		return false;			
	}

	/**
	 * 获取当前外设预留的数据
	 *
	 */
	public static Memento getFuntionMemento(ICGProject project, CGPMemento cgpMemento, List<String> mappingKeys) {
		// A missing fixed-name node gives null, like a missing key inside the loop.
		Memento dirMemento = cgpMemento.getMemento().getChild("SerializableData", "name", "6b704b16-cf94-4c9e-98b5-3d172383f648");
		Memento funFilesMemento = dirMemento == null ? null : dirMemento.getChild("SerializableData", "name", "DeviceCreadedFiles");
		Memento result = funFilesMemento;
		// Each key picks the SerializableData child whose name equals it. An empty key list
		// returns the DeviceCreadedFiles node itself.
		for (int i = 0, keySize = mappingKeys.size(); i < keySize && result != null; i++) {
			String key = mappingKeys.get(i);
			result = result.getChild("SerializableData", "name", key);
		}
		return result;
	}
}
