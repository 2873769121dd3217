/*
 * Builds one summary string of the project's configured components and pin functions: module
 * entries, then a "{", then pin-function groups. getConfigedComponent walks every configuration.
 * getCGModuleDate collects each component's in-use allocatable names, plus an fCLK value, into a
 * shared map, and getPinData appends each configuration's effective pin-function names to a shared
 * builder. The map is then flattened into comma-joined "Name(a,b)" entries whose order follows
 * HashMap iteration, not configuration order.
 */
package com.velrator.cg.pg.bigdata;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.pin.IConfigurationPinSource;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SwComponentExtendE2Info {
	private SwComponentExtendE2Info() {
	}

	public static String getConfigedComponent(ICGProject project) {
		ServiceReader<IComponentService, IComponentService> getServiceValue = new ServiceReader<IComponentService, IComponentService>(
				IComponentService.class) {
			protected IComponentService operation(IComponentService service) {
				return service;
			}
		};
		IComponentService iComponentService = getServiceValue.run();
		Collection<IConfiguration> configurations = iComponentService.getServiceEntry(project).getConfigurations();

		StringBuilder pinFuncdata = new StringBuilder();
		StringBuilder cgComponentData = new StringBuilder();
		Map<String, String> cgKeyValue = new HashMap<String, String>();
		for (IConfiguration iConfiguration : configurations) {
			// Only configurations whose source contains the code-generator source id give module
			// data, but every configuration is scanned for pins.
			if (iConfiguration.getSource().contains("com.velrator.cg.components.cgSource")) {
				getCGModuleDate(cgKeyValue, iConfiguration, iComponentService);
			}
			getPinData(pinFuncdata, iConfiguration, project);
		}

		// concatenate data
		Iterator iter = cgKeyValue.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			Object key = entry.getKey();
			Object val = entry.getValue();
			// A non-empty value loses its last character: the trailing comma of a name list, or
			// one '$' of fCLK's "$$". For example, "TAU0_0,TAU0_1," gives Timer(TAU0_0,TAU0_1),
			// and "32000000$$" gives fCLK(32000000$).
			if (!val.toString().isEmpty()) {
				cgComponentData.append(key.toString() + "(" + val.toString().substring(0, val.toString().length() - 1) + "),");
			} else {
				cgComponentData.append(key.toString() + ",");
			}
		}

		String moduleData = "";
		// Drops the final comma of each list; the isEmpty guards keep substring from being called
		// with an end of -1.
		if (!cgComponentData.toString().isEmpty()) {
			moduleData = cgComponentData.toString().substring(0, cgComponentData.toString().length() - 1);
		}
		String pinData = "";
		if (!pinFuncdata.toString().isEmpty()) {
			pinData = pinFuncdata.toString().substring(0, pinFuncdata.toString().length() - 1);
		}
		// The '{' separates module data from pin data, so with nothing collected the result is
		// just "{".
		return moduleData + "{" + pinData;
	}

	private static void getCGModuleDate(Map<String, String> keyValue, IConfiguration iConfiguration,
			IComponentService iComponentService) {

		// A configuration whose component the service cannot resolve contributes nothing.
		if (iComponentService.getComponent(iConfiguration.getComponent()) == null) {
			return;
		}

		String id = iComponentService.getComponent(iConfiguration.getComponent()).getId();
		String key = iComponentService.getComponent(iConfiguration.getComponent()).getDisplay();
		// use english name
		if (ComponentIdNameMap.getComponentEnName(id) != null) {
			key = ComponentIdNameMap.getComponentEnName(id);
		}
		if (!(iConfiguration instanceof Configuration)) {
			return;
		}
		com.velrator.cg.components.codegenerator.component.Configuration cgCofiguraiton = (Configuration) iConfiguration;
		for (Allocatable allocatable : cgCofiguraiton.getAllocatables()) {
			IAllocatableInuseCalculator inuseCalculator =
					allocatable.getAdapter(IAllocatableInuseCalculator.class);
			// An allocatable counts as in use when it has no in-use calculator or its calculator
			// returns true; a component's key is added only once one of its allocatables is in
			// use.
			if (inuseCalculator == null || inuseCalculator.calculate()) {
				if (!keyValue.containsKey(key)) {
					keyValue.put(key, "");
				}
				StringBuilder moduledata = new StringBuilder();
				if (allocatable != null) {
					// get fCLK
					IAllocatableOptionSource optionSource =
							allocatable.getAdapter(IAllocatableOptionSource.class);
					IOutputSocket outputSocket = optionSource.getOutputSocket("fCLK");
					if (outputSocket != null) {
						double fclkValue = (Double) outputSocket.getValue();
						// Scales the value by one million and prints it without decimals, so 32.0
						// gives "32000000$$". The key is shared by all components, so the last
						// in-use allocatable with an fCLK socket sets it.
						keyValue.put("fCLK", String.format("%.0f", fclkValue * 1000 * 1000) + "$$");
					}
					moduledata.append(allocatable.getName() + ",");
					// Appends "name," to the key's list, e.g. "" becomes "TAU0_0," and then
					// "TAU0_0,TAU0_1,".
					keyValue.replace(key, keyValue.get(key) + moduledata.toString());
				}
			}
		}
	}

	/**
	 * Appends one comma-ended group per configuration, with its pin-function names joined by '/',
	 * e.g. "TI00/TO00,". A configuration with no pin source, effective binding or known function
	 * adds nothing.
	 */
	private static void getPinData(StringBuilder pinFuncdata, IConfiguration iConfiguration, ICGProject project) {
		IConfigurationPinSource pinSource = iConfiguration.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null) {
			return;
		}
		ServiceReader<IPinInformationService, IPinInformationService> getServiceValue = new ServiceReader<IPinInformationService, IPinInformationService>(
				IPinInformationService.class) {
			protected IPinInformationService operation(IPinInformationService service) {
				return service;
			}
		};
		IPinInformationService iPinInformationService = getServiceValue.run();
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(project);

		Collection<IPinBinding> pinSources = pinSource.getBindings();
		StringBuilder pindata = new StringBuilder();
		for (IPinBinding pinBinding : pinSources) {
			// Only effective bindings count, and a function id the project's pin information does
			// not know is skipped.
			if (!pinBinding.getEffective()) {
				continue;
			}
			IPinFunction pinFunction = pinInfoServiceEntry.getFun(pinBinding.getFunctionId());
			if (pinFunction != null) {
				pindata.append(pinFunction.getName()).append("/");
			}
		}
		if (!pindata.toString().isEmpty()) {
			pinFuncdata.append(pindata.toString().substring(0, pindata.toString().length() - 1)).append(",");
		}
	}
}
