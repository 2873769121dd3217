// Stand-in for the host IDE maker's bundle com.velrator.tools.conflictschecker.model (pin conflict checker across
// configuration tools); only the members this project calls or implements.
package com.velrator.tools.conflictschecker.model;

/** A pin used by a peripheral: the pin function name and the port it is on. */
public interface IModulePeripheralPinInfo {
	String getPinName();

	IModulePeripheralInfo.ConfigOption getPinOption();

	String getPinPort();
}
