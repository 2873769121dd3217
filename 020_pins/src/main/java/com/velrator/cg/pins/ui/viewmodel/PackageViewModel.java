/*
 * Base view model shared by the package layouts. It holds the allocator, a pin-number-to-model map
 * that subclass constructors fill, and two observable colour properties. Device info is fetched
 * from the allocator's model info on first use and cached. It also turns a wildcard function-name
 * search into a regex and passes the matching pin numbers to the allocator for highlighting.
 */
package com.velrator.cg.pins.ui.viewmodel;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.DeviceInfo;
import com.velrator.cg.pins.model.info.MarkLocation;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

public class PackageViewModel {

	protected IPinAllocator allocator;
	/**
	 * getPinModelMap returns this live map rather than a copy, so changes made through it affect
	 * lookups here.
	 */
	protected HashMap<String, PackagePinModel> pkgPinModels;

	private ICGProject project;

	private SimpleObjectProperty<Paint> deviceNumberColor;
	private SimpleObjectProperty<Paint> partNumberColor;
	private DeviceInfo deviceInfo;

	public PackageViewModel(IPinAllocator allocator) {
		this.allocator = allocator;
		this.deviceNumberColor = new SimpleObjectProperty<>();
		this.partNumberColor = new SimpleObjectProperty<>();
		pkgPinModels = new HashMap<>();
		this.project = allocator.getProject();
	}

	public SimpleObjectProperty<Paint> deviceNumberColorProperty() {
		return deviceNumberColor;
	}

	public SimpleObjectProperty<Paint> partNumberColorProperty() {
		return partNumberColor;
	}

	public DeviceInfo getDeviceInfo() {
		// Only a non-null result is effectively cached; while the model info returns null, every
		// call asks again.
		deviceInfo = deviceInfo == null ? allocator.getModelInfo().getDeviceInfo() : deviceInfo;
		return deviceInfo;
	}

	public MarkLocation getMarkerLayout() {
		// Calls straight through on the device info, so it must be present or a
		// NullPointerException follows.
		return getDeviceInfo().getMarkLocate();
	}

	public PackagePinModel getPinModel(String pinNum) {
		if ((pinNum != null) && pkgPinModels.containsKey(pinNum)) {
			return pkgPinModels.get(pinNum);
		}
		return null;
	}

	public Map<String, PackagePinModel> getPinModelMap() {
		return pkgPinModels;

	}

	/**
	 * Both colour updates set the same fixed colour regardless of package state.
	 */
	public void updatePartNumberColor() {
		partNumberColor.set(Color.GAINSBORO);
	}

	public void updateDeviceNumberColor() {
		deviceNumberColor.set(Color.GAINSBORO);
	}

	public void updatePackage() {
		updatePartNumberColor();
		updateDeviceNumberColor();
	}

	public ICGProject getProject() {
		return project;
	}
	
	public void searchtoHighlightPins(String funName) {
		if (funName == null)
			return;

		// The pattern and every function name are upper-cased with ROOT locale, making the match
		// case-insensitive regardless of the default locale.
		String searchingPattern = funName.toUpperCase(Locale.ROOT);

		// Translates "*" to ".*" and "?" to any single character; other regex characters pass
		// through unescaped. "uart*" becomes "UART.*", and "P?0" becomes "P[\d\D]0" plus the ".*"
		// appended below, giving a prefix match.
		if (searchingPattern.contains("*")) {
			searchingPattern = searchingPattern.replace("*", ".*");
		}
		if (searchingPattern.contains("?")) {
			searchingPattern = searchingPattern.replace("?", "[\\d\\D]");
		}
		if (!searchingPattern.endsWith("*")) {
			searchingPattern = searchingPattern + ".*";
		}

		List<String> filterPinID = new ArrayList<String>();
		// A pin is added once for each of its functions that matches, so the list can hold the
		// same pin number more than once.
		for (PinInfoBase pinInfo : allocator.getModelInfo().getPinInfoNameMap().values()) {
			for (String funNameLbl : pinInfo.getPinFuns()) {

				if (funNameLbl.toUpperCase(Locale.ROOT).matches(searchingPattern)) {
					filterPinID.add(pinInfo.getPinNum());
				}
			}
		}

		allocator.highlightPins(filterPinID);
	}
}
