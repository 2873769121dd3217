/*
 * Chooses a generated file's name from the project settings memento, which here is laid out as
 * nested SerializableData nodes matched by name, falling back to a default. The constructor walks
 * from the properties node and its DeviceCreadedFiles node through one SerializableData child per
 * mapping key part. If that node's inuse DataElement holds Locked or Checked, the default is
 * replaced with its text DataElement up to the first dot. The name is set once at construction.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

public class AP4ConfigurationFileCalculator implements IConfigurationFileCalculator {

	private String fileName;

	public AP4ConfigurationFileCalculator(final ICGProject project, String defaultFileName, String mappingKey) {
		fileName =  defaultFileName;
		List<String> mappingKeys = getMappingKeys(mappingKey);
		Memento fileMemento = getFileMemento(project, mappingKeys);
		if (getFileInuse(fileMemento)) {
			fileName =  getFileValue(fileMemento);
		}
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	protected List<String> getMappingKeys(String mappingKey) {
		return parseMappingKey(mappingKey);
	}

	protected final String getFileValue(Memento fileMemento) {
		if (fileMemento == null) {
			return "";
		}
		final String id = "DataElement";
		// Reads the value of the DataElement child whose key is text; when that value is empty or
		// missing, the memento's type is used instead.
		Memento textMemento = fileMemento.getChild(id, "key", "text");
		String text = textMemento.getString("value");
		if ("".equals(text) || text == null) {
			text = fileMemento.getType();
		}
		// Only the text before the first dot is kept, e.g. "r_cg_userdefine.h" gives
		// "r_cg_userdefine".
		String[] userNameArray = text.split("\\.");
		return userNameArray[0];
	}

	protected final boolean getFileInuse(Memento filenMemento) {
		if (filenMemento == null) {
			return false;
		}
		final String id = "DataElement";
		Memento inuseMemento = filenMemento.getChild(id, "key", "inuse");
		String inuse = inuseMemento.getString("value");
		// Locked and Checked both count as in use; any other value, including none, does not.
		if ("Locked".equals(inuse)) {
			return true;
		}
		if ("Checked".equals(inuse)) {
			return true;
		}
		return false;
	}

	protected final static Memento getFileMemento(final ICGProject project, final List<String> mappingKeys) {
		ServiceReader<IProjectService, Memento> getFuntionMemento = new ServiceReader<IProjectService, Memento>(IProjectService.class) {
			@Override
			protected Memento operation(IProjectService service) {
				CGPMemento cgpMemento = service.getCGPMemento(project);
				if (cgpMemento == null) {
					return null;
				}
				final String propertiesUUID = "6b704b16-cf94-4c9e-98b5-3d172383f648";
				final String filesUUID = "DeviceCreadedFiles";
				final String DirMementoId = "SerializableData";
				final String FuncMementoId = "SerializableData";
				// Both the properties node and the files node are matched by their name attribute.
				Memento dirMemento = cgpMemento.getMemento().getChild(DirMementoId, "name", propertiesUUID);
				Memento funFilesMemento = dirMemento == null ? null : dirMemento.getChild(FuncMementoId, "name", filesUUID);
				Memento result = funFilesMemento;
				// Each key part selects the SerializableData child named after it; a missing level
				// ends the walk with null.
				for (int i = 0, keySize = mappingKeys.size(); i < keySize; i++) {
					if (result == null) {
						break;
					} else {
						result = result.getChild(FuncMementoId, "name", mappingKeys.get(i));
					}
				}
				return result;
			}
		};
		return getFuntionMemento.run();
	}

	/**
	 * Splits on '/' and trims each part, so "Common/r_cg_macrodriver.h" gives [Common,
	 * r_cg_macrodriver.h].
	 */
	protected final static List<String> parseMappingKey(String mappingKey) {
		List<String> keyList = new ArrayList<String>();
		for (String key : mappingKey.split("/")) {
			keyList.add(key.trim());
		}
		return keyList;
	}

}
