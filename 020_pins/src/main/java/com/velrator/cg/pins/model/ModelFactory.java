/*
 * Builds and caches the pin models for one project. The constructor fetches the peripheral
 * information service and the project's pin-information entry through ServiceWriter callbacks.
 * getPinFactory lazily fetches the pin service entry as well and builds a PinFactory, which
 * getInfoModel and getSettingModel then share. setAllocator must be called before the first
 * getPinFactory call, because the factory captures the allocator when it is built and is cached
 * from then on.
 */
package com.velrator.cg.pins.model;

import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.ModelInfo;
import com.velrator.cg.pins.model.setting.ModelSetting;

import java.io.IOException;

public class ModelFactory {

	private ICGProject project;

	private IPinAllocator allocator;

	private PinFactory pinFactory;

	private ModelInfo modelInfo;

	private ModelSetting modelSetting;

	// service entries occupation
	private IPinInformationServiceEntry pinInfoSvcEntry;

	private IPeripheralInformationService peripheralInfoService;

	private IPinServiceEntry pinServiceEntry;

	public ModelFactory(ICGProject project) {
		this.project = project;
		
		
		// The anonymous subclass's operation receives the service when run is called, and it
		// stores the result in a field because it cannot assign to a local variable of the
		// constructor.
		ServiceWriter<IPeripheralInformationService> parsePeripheralInfoService = new ServiceWriter<IPeripheralInformationService>(
				IPeripheralInformationService.class) {
			@Override
			protected void operation(IPeripheralInformationService service) {
				peripheralInfoService = service;
			};
		};
		parsePeripheralInfoService.run();
		
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				pinInfoSvcEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();
	}

	public PinFactory getPinFactory() {
		// Built once; later calls return the same factory, so a later setAllocator does not reach
		// it.
		if (pinFactory == null) {
			ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class) {
				@Override
				protected IPinServiceEntry operation(IPinService service) {
					pinServiceEntry = service.getServiceEntry(project);
					return pinServiceEntry;
				}
			};
			getPinService.run();
			// Fetches the pin-information entry again and replaces the one stored by the
			// constructor, so the factory gets the entry as it is now.
			ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
					IPinInformationService.class) {
				@Override
				protected void operation(IPinInformationService service) {
					pinInfoSvcEntry = service.getServiceEntry(project);
				}
			};
			parsePin.run();
			pinFactory = new PinFactory(project, pinInfoSvcEntry,
					pinServiceEntry, allocator);
		}
		return pinFactory;
	}

	/**
	 * Java evaluates arguments left to right, so getPinFactory runs and refreshes pinInfoSvcEntry
	 * before that field is read for the ModelInfo constructor.
	 */
	public ModelInfo getInfoModel() throws IOException {
		if (modelInfo == null) {
			// info model
			modelInfo = new ModelInfo(project, getPinFactory(), pinInfoSvcEntry,
					peripheralInfoService);
		}
		return modelInfo;
	}

	/**
	 * Affects only a PinFactory built after this call, since getPinFactory caches its first
	 * result.
	 */
	public void setAllocator(IPinAllocator pinAllocator) {
		this.allocator = pinAllocator;
	}

	public ModelSetting getSettingModel() {
		if (modelSetting == null) {
			// Shares the cached PinFactory with the info model, so both models use the same
			// entries and allocator.
			modelSetting = new ModelSetting(getPinFactory());
		}
		return modelSetting;
	}
}
