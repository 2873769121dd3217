/*
 * Static helpers that reach the PIOR data of a project's IPIORService entry. Each helper builds an
 * anonymous ServiceReader or ServiceWriter whose operation gets the project's entry and calls one
 * entry method. getPIORTableDatas combines getPIORFuncs with one of the getPIORFunctionAllocate
 * overloads to build pin/function rows for a table. The two-argument overload is used when
 * piorKeyValues is null, and the three-argument overload otherwise.
 */
package com.velrator.cg.components.cgc.system.ip1.ui;

import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PIORTableUtility {
	/**
	 * Functions whose allocated pin is an empty string are dropped. Functions that share a pin are
	 * merged into the row of the first one seen. For example, A on P10, B on P10 and C on ""
	 * produce a single row with pin P10 and function "A/B".
	 */
	public static List<PIORTableData> getPIORTableDatas(ICGProject project, Map<String, String> piorKeyValues) {
		List<String> functions = getPIORFuncs(project);
		List<PIORTableData> datas = functions.stream().map((func) -> {
			if (Objects.isNull(piorKeyValues)) {
				String pin = getPIORFunctionAllocate(project, func);
				return new PIORTableData(pin, func);
			} else {
				String pin = getPIORFunctionAllocate(project, func, piorKeyValues);
				return new PIORTableData(pin, func);
			}
		}).toList();

		// group functions sharing the same pin, joined with "/"
		LinkedHashMap<String, PIORTableData> map = new LinkedHashMap<String, PIORTableData>();
		datas.stream().forEach(item -> {
			// The return only skips this one item inside forEach; the remaining items are still
			// processed.
			if (item.getPin().equals("")) {
				return;
			}
			PIORTableData piorData = map.get(item.getPin());
			if (piorData == null) {
				map.put(item.getPin(), item);
			} else {
				// The row already stored in the map is changed in place. That object is also an
				// element of datas, so its function text now holds the joined names.
				piorData.setFunction(piorData.getFunction() + "/" + item.getFunction());
				map.put(item.getPin(), piorData);
			}

		});
		// LinkedHashMap keeps pins in the order they were first seen. Stream.toList returns an
		// unmodifiable list.
		return map.values().stream().toList();
	}

	/**
	 * Writes through the service instead of reading. operation gets the project's entry and passes
	 * the whole key/value map to its fixPIORValue.
	 */
	public static void fixPIORValue(ICGProject project, Map<String, String> piorKeyValues) {
		ServiceWriter<IPIORService> piorService = new ServiceWriter<IPIORService>(IPIORService.class) {
			@Override
			protected void operation(IPIORService service) {
				IPIORServiceEntry entry = service.getServiceEntry(project);
				entry.fixPIORValue(piorKeyValues);
			}
		};
		piorService.run();
	}

	public static List<String> getPIORFuncs(ICGProject project) {
		ServiceReader<IPIORService, List<String>> piorFuncs = new ServiceReader<IPIORService, List<String>>(
				IPIORService.class) {

			@Override
			protected List<String> operation(IPIORService service) {
				IPIORServiceEntry entry = service.getServiceEntry(project);
				return entry.getPIORFunctions();
			}
		};
		return piorFuncs.run();
	}

	public static String getPIORFunctionAllocate(ICGProject project, String pinFunc) {
		ServiceReader<IPIORService, String> piorFuncs = new ServiceReader<IPIORService, String>(
				IPIORService.class) {

			@Override
			protected String operation(IPIORService service) {
				IPIORServiceEntry entry = service.getServiceEntry(project);
				return entry.getPIORFunctionAllocate(pinFunc);
			}
		};
		return piorFuncs.run();
	}

	/**
	 * Differs from the two-argument form only in also handing piorKeyValues to the entry's
	 * getPIORFunctionAllocate.
	 */
	public static String getPIORFunctionAllocate(ICGProject project, String pinFunc, Map<String, String> piorKeyValues) {
		ServiceReader<IPIORService, String> piorFuncs = new ServiceReader<IPIORService, String>(
				IPIORService.class) {

			@Override
			protected String operation(IPIORService service) {
				IPIORServiceEntry entry = service.getServiceEntry(project);
				return entry.getPIORFunctionAllocate(pinFunc, piorKeyValues);
			}
		};
		return piorFuncs.run();
	}

	/**
	 * The Boolean from the entry is unboxed into the boolean return value.
	 */
	public static boolean isPIORFixed(ICGProject project) {
		ServiceReader<IPIORService, Boolean> piorFuncs = new ServiceReader<IPIORService, Boolean>(
				IPIORService.class) {

			@Override
			protected Boolean operation(IPIORService service) {
				IPIORServiceEntry entry = service.getServiceEntry(project);
				return entry.isPIORFixed();
			}
		};
		return piorFuncs.run();
	}

	/**
	 * Returns whatever list the project's entry gives for its PIOR keys.
	 */
	public static List<String> getPIORKeys(ICGProject project) {
		ServiceReader<IPIORService, List<String>> piorService = new ServiceReader<IPIORService, List<String>>(
				IPIORService.class) {
			@Override
			protected List<String> operation(IPIORService service) {
				IPIORServiceEntry entry = service.getServiceEntry(project);
				return entry.getPIORKeys();
			}
		};
		return piorService.run();
	}
}
