// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist (code-assist tool API of the
// new-project wizard); only the members this project calls or implements.
package com.velrator.cdt.build.core.codeassist;

/** The managed-build project type chosen in the new-project wizard. */
public interface ICodeAssistProjectType {
	/** @return the id of the CDT project type */
	String getId();
}
