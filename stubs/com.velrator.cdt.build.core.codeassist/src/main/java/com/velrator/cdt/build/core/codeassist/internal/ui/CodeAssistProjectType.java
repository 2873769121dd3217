// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist: the project type handed to the
// code-assist tools by the host's new-project wizard (here the stand-in wizard CodeAssistProjectWizard).
package com.velrator.cdt.build.core.codeassist.internal.ui;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;

/** A managed-build project type of the host, known by its id. */
public class CodeAssistProjectType implements ICodeAssistProjectType {
	private final String id;
	private final String name;

	public CodeAssistProjectType(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
