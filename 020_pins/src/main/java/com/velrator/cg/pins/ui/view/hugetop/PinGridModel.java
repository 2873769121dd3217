/*
 * Bundles a device's grid of pins with its row and column names and the package view model that
 * supplies per-pin details. The collections are held behind read-only views. Pins are found by row
 * and column or by name with a linear search over the pin collection.
 */
package com.velrator.cg.pins.ui.view.hugetop;

import com.velrator.cg.pins.ui.viewmodel.BgaPackageViewModel;

import java.util.Collection;
import java.util.Collections;

public class PinGridModel {

    private String deviceGroup;
    private String deviceName;
    private Collection<String> rowNames;
    private Collection<String> columnNames;
    private Collection<Pin> pins;
    private BgaPackageViewModel bgaModel;

    /**
     * The unmodifiable wrappers are views, not copies, so later changes to the collections passed
     * in stay visible through this model.
     */
    public PinGridModel(String deviceGroup, String deviceName, Collection<String> rowNames, Collection<String> columnNames, Collection<Pin> pins,
            BgaPackageViewModel bgaModel) {
        this.deviceGroup = deviceGroup;
        this.deviceName = deviceName;
        this.rowNames = Collections.unmodifiableCollection(rowNames);
        this.columnNames = Collections.unmodifiableCollection(columnNames);
        this.pins = Collections.unmodifiableCollection(pins);
        this.bgaModel = bgaModel;
    }

    public String getDeviceGroup() {
        return deviceGroup;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Wrapping again only adds another read-only view over the stored view, and callers still
     * cannot add or remove elements.
     */
    public Collection<String> getRowNames() {
        return Collections.unmodifiableCollection(rowNames);
    }

    public Collection<String> getColumnNames() {
        return Collections.unmodifiableCollection(columnNames);
    }

    public Collection<Pin> getPins() {
        return Collections.unmodifiableCollection(pins);
    }

    public BgaPackageViewModel getBgaModel() {
        return bgaModel;
    }

    /**
     * Returns the first pin in iteration order whose row and column both match, or null when none
     * does, so each lookup costs time proportional to the number of pins.
     */
    public Pin getPin(int row, int column) {
        for (Pin pin : pins) {
            if (pin.getRow() == row && pin.getColumn() == column) {
                return pin;
            }
        }
        return null;
    }

    /**
     * Returns the first pin whose name equals the argument, or null if no pin matches.
     */
    public Pin getPin(String name) {
        for (Pin pin : pins) {
            if (pin.getName().equals(name)) {
                return pin;
            }
        }
        return null;
    }
}
