/*
 * Key-matching CGP3 option deserializer for analog-input selection whose afterAttachDeserialize
 * always reports false.
 */
package com.velrator.cg.components.analog.ad.ip1;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;

public class AnalogInputCGP3Deserializer extends AbstractOptionCGP3Deserializer.KeyMatchOptionCGP3Deserializer {

    /**
     * Whether deserialization runs after attach.
     *
     * @return false
     */
    public boolean afterAttachDeserialize() {
        return false;
    }
}
