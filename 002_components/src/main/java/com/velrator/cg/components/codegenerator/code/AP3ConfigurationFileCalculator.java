/*
 * Chooses a generated file's name from the project settings memento, falling back to a default.
 * The constructor splits the mapping key on '/', then walks the memento from DIR and FUNC down
 * through one child per key part. If that node's InUse value is 1 or 2, the default is replaced
 * with the node's user name up to its first dot. The name is fixed at construction and only
 * returned afterwards.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

public class AP3ConfigurationFileCalculator implements IConfigurationFileCalculator {

	private String fileName;

	public AP3ConfigurationFileCalculator(final ICGProject project, String defaultFileName, String mappingKey) {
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
		final String id = "UserName";
		String userName = fileMemento.getString(id);
		// An empty or missing UserName falls back to the memento's type.
		if ("".equals(userName) || userName == null) {
			userName = fileMemento.getType();
		}
		// Only the text before the first dot is kept, e.g. "r_cg_macrodriver.h" gives
		// "r_cg_macrodriver".
		String[] userNameArray = userName.split("\\.");
		return userNameArray[0];
	}

	protected final boolean getFileInuse(Memento filenMemento) {
		if (filenMemento == null) {
			return false;
		}
		final String id = "InUse";
		String inuse = filenMemento.getString(id);
		if ("1".equals(inuse)) {
			return true;
		}
		if ("2".equals(inuse)) {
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
				final String DirMementoId = "DIR";
				final String FuncMementoId = "FUNC";
				// A missing DIR child, like a missing key part, gives null.
				Memento dirMemento = cgpMemento.getMemento().getChild(DirMementoId);
				Memento funcMemento = dirMemento == null ? null : dirMemento.getChild(FuncMementoId);
				Memento result = funcMemento;
				// Each key part descends one child level; once a step finds no child, the walk
				// stops and null is returned.
				for (int i = 0, keySize = mappingKeys.size(); i < keySize; i++) {
					if (result == null) {
						break;
					} else {
						result = result.getChild(mappingKeys.get(i));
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
