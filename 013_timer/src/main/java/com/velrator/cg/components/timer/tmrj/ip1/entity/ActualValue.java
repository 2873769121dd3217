/*
 * Finds the 16-bit register value whose resulting time or count lies nearest a requested input,
 * and keeps the value it actually gives. The count source is not derived here and is attached
 * afterwards through setSource.
 */
package com.velrator.cg.components.timer.tmrj.ip1.entity;

public class ActualValue {
    private double realValue;
    private int regValue;
    private CountSource source;

    public ActualValue(double input, double fclk, String unit) {
        // A non-positive fclk skips the search and leaves both values at 0.
        if (fclk > 0) {
            double err = Double.MAX_VALUE;
            realValue = 0;
            regValue = 0;
            // search the register value whose real value is closest to the input
            for (int i = 0; i < 0x10000; i++) {
                double real;
                if (!TimeUnit.COUNT.equals(TimeUnit.getUnit(unit))) {
                    real = (i + 1) / (fclk * 1000.0) * TimeUnit.getValue(unit);
                } else {
                    real = (i + 1);
                }
                double errValue = Math.abs(real - input);
                if (errValue < err) {
                    regValue = i;
                    realValue = real;
                    err = errValue;
                }

            }
        } else {
            regValue = 0;
            realValue = 0;
        }
    }

    public double getRealValue() {
        return realValue;
    }

    public int getRegValue() {
        return regValue;
    }

    public CountSource getSource() {
        return source;
    }

    public void setSource(CountSource source) {
        this.source = source;
    }

}
