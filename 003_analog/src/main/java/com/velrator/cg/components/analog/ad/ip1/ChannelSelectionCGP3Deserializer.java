/*
 * Key-matching CGP3 option deserializer for channel selection whose afterAttachDeserialize always
 * reports true.
 */
package com.velrator.cg.components.analog.ad.ip1;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;

public class ChannelSelectionCGP3Deserializer extends AbstractOptionCGP3Deserializer.KeyMatchOptionCGP3Deserializer {
    /**
     * Whether deserialization runs after attach.
     *
     * @return true
     */
    public boolean afterAttachDeserialize() {
        return true;
    }
}
