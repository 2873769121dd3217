/*
 * Mutable holder for a minimum and a maximum conversion time, both starting at 0.0; the setters do
 * not check that min stays below max.
 */
package com.velrator.cg.components.analog.ad.ip1.entity;

public class ConversionTimeRange {
    private double convertMax = 0.0;
    private double convertMin = 0.0;

    public double getConvertMax() {
        return convertMax;
    }

    public void setConvertMax(double convertMax) {
        this.convertMax = convertMax;
    }

    public double getConvertMin() {
        return convertMin;
    }

    public void setConvertMin(double convertMin) {
        this.convertMin = convertMin;
    }

}
