// Stand-in for the host IDE maker's bundle com.velrator.tools.conflictschecker.model (pin conflict checker across
// configuration tools); only the members this project calls or implements.
package com.velrator.tools.conflictschecker.model;

import java.util.List;

/** The resources one tool module uses. */
public interface IModuleInfo {
	String getModuleName();

	List<IModulePeripheralInfo> getPeripheralInfo();
}
