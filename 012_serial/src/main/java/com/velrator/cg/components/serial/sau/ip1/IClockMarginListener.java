/*
 * Callback that receives the list of MarginValue entries when margins change.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;

import java.util.List;

public interface IClockMarginListener {

    void marginChanged(List<MarginValue> differencemap);

}
