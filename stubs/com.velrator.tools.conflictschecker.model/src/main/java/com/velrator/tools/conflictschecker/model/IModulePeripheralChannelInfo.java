// Stand-in for the host IDE maker's bundle com.velrator.tools.conflictschecker.model (pin conflict checker across
// configuration tools); only the members this project calls or implements.
package com.velrator.tools.conflictschecker.model;

import java.util.List;

/** A channel of a peripheral and the pins it uses. */
public interface IModulePeripheralChannelInfo {
	String getChannelNumber();

	IModulePeripheralInfo.ConfigOption getChannelOption();

	List<IModulePeripheralPinInfo> getPinInfo();
}
