/*
 * Reads a function's user in-use flag from the project's stored settings memento. The function tag
 * binding passed to initialize supplies both the project and a slash-separated mapping key, so
 * initialize must be called before the state is calculated. The project service returns the
 * memento, and a format-specific helper finds the function memento along the key path and reads
 * the flag.
 */
package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.components.codegenerator.tag.IFunctionTagBinding;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

public class UserCheckedCondition extends AbstractCondition {
	private IFunctionTagBinding tagBinding;

	public void initialize(IFunctionTagBinding functionTagBinding) {
		this.tagBinding = functionTagBinding;
	}

	@Override
	public boolean calculateEffective() {
		if (getParent() == null) {
			if (!getAllocatalbe().getInuse()) {
				return false;
			}
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		}
		ICGProject cgProject = tagBinding.getPeers().getAllocatalbe().getProject();
		CGPMemento cgpMemento = getCGPMemento(cgProject);
		// A project with no memento is not effective.
		if (cgpMemento == null) {
			return false;
		}
		Memento cgpFunctionMemento = null;
		// The memento's AP3 flag decides which helper locates and reads the function memento.
		if (cgpMemento.isForAP3()) {
			cgpFunctionMemento = CGP3UserCheckedCondition.getFuntionMemento(cgProject, cgpMemento, getMappingKeys());
			return CGP3UserCheckedCondition.getUserInuse(cgpFunctionMemento);
		} else {
			cgpFunctionMemento = CGP4UserCheckedCondition.getFuntionMemento(cgProject, cgpMemento, getMappingKeys());
			return CGP4UserCheckedCondition.getUserInuse(cgpFunctionMemento);
		}
	}

	private List<String> getMappingKeys() {
		return parseMappingKey(tagBinding.getMappingKey());
	}

	/**
	 * Splits on '/' and trims each part, e.g. "A / B" gives [A, B].
	 */
	private final static List<String> parseMappingKey(String mappingKey) {
		List<String> keyList = new ArrayList<String>();
		for (String key : mappingKey.split("/")) {
			keyList.add(key.trim());
		}
		return keyList;
	}

	/**
	 * Runs the memento lookup through a ServiceReader on the project service and returns whatever
	 * it yields.
	 */
	private static CGPMemento getCGPMemento(final ICGProject project) {
		ServiceReader<IProjectService, CGPMemento> getCGMemento = new ServiceReader<IProjectService, CGPMemento>(IProjectService.class) {
			@Override
			protected CGPMemento operation(IProjectService service) {
				return service.getCGPMemento(project);
			}
		};
		return getCGMemento.run();
	}
}
