// Stand-in for the host IDE maker's bundle com.velrator.tools.conflictschecker.model (pin conflict checker across
// configuration tools); only the members this project calls or implements.
package com.velrator.tools.conflictschecker.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Keeps, per project, the resources each module reported and finds the ports used by more than one
 * peripheral. Each conflict is written to the log as a warning.
 */
public class ConflictsController {

	private static final ConflictsController INSTANCE = new ConflictsController();

	/** project name -> module name -> reported module */
	private final Map<String, Map<String, IModuleInfo>> modules = new HashMap<>();

	private ConflictsController() {
	}

	public static ConflictsController getInstance() {
		return INSTANCE;
	}

	/**
	 * Replaces what the given modules reported before for the project and checks the ports of all the
	 * project's modules. Returns one line per conflict, e.g. "P10: CG/IICA0, FIT/SCI1".
	 */
	public synchronized List<String> checkConflicts(List<IModuleInfo> moduleInfos, String projectName) {
		Map<String, IModuleInfo> projectModules = modules.computeIfAbsent(projectName, k -> new LinkedHashMap<>());
		for (IModuleInfo info : moduleInfos) {
			projectModules.put(info.getModuleName(), info);
		}

		Map<String, List<String>> users = new LinkedHashMap<>();
		for (IModuleInfo info : projectModules.values()) {
			if (info.getPeripheralInfo() == null) {
				continue;
			}
			for (IModulePeripheralInfo peripheral : info.getPeripheralInfo()) {
				String user = info.getModuleName() + "/" + peripheral.getPeripheralName();
				List<IModulePeripheralPinInfo> pins = new ArrayList<>();
				if (peripheral.getPinInfo() != null) {
					pins.addAll(peripheral.getPinInfo());
				}
				if (peripheral.getChannelInfo() != null) {
					for (IModulePeripheralChannelInfo channel : peripheral.getChannelInfo()) {
						if (channel.getPinInfo() != null) {
							pins.addAll(channel.getPinInfo());
						}
					}
				}
				for (IModulePeripheralPinInfo pin : pins) {
					List<String> portUsers = users.computeIfAbsent(pin.getPinPort(), k -> new ArrayList<>());
					if (!portUsers.contains(user)) {
						portUsers.add(user);
					}
				}
			}
		}

		List<String> conflicts = new ArrayList<>();
		ILog log = Platform.getLog(ConflictsController.class);
		for (Map.Entry<String, List<String>> entry : users.entrySet()) {
			if (entry.getValue().size() > 1) {
				String conflict = entry.getKey() + ": " + String.join(", ", entry.getValue());
				conflicts.add(conflict);
				log.log(Status.warning("Pin conflict in " + projectName + " - " + conflict));
			}
		}
		return conflicts;
	}
}
