// Stand-in for the host IDE maker's bundle com.velrator.tools.conflictschecker.model (pin conflict checker across
// configuration tools); only the members this project calls or implements.
package com.velrator.tools.conflictschecker.model;

import java.util.List;

/** A peripheral used by a module, with its pins and channels. */
public interface IModulePeripheralInfo {

	/** How a pin or channel was chosen. */
	enum ConfigOption {
		FIXED
	}

	String getPeripheralName();

	List<IModulePeripheralPinInfo> getPinInfo();

	List<IModulePeripheralChannelInfo> getChannelInfo();
}
