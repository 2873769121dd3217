/*
 * Builds a tag value from the key of the peer tag PORT_n2, which must be a decimal index from 0 to
 * 7 into the fixed list.
 */
package com.velrator.cg.components.port.ip1.condition;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;

import java.util.Arrays;
import java.util.List;

public class PMCnTagValueCalculator extends AbstractTagValueCalculator {
    private static final List<String> ttl_on = Arrays.asList("01", "02", "04", "08", "10", "20", "40", "80");
    public String getValue() {
        ITagBinding tmpTagBinding = this.getTag().getPeers().getTag("PORT_n2");
        String n2 = tmpTagBinding.getKey();
        // Example: key "3" picks "08" and yields "_08_PMCn3_NOT_USE". A non-numeric key throws
        // NumberFormatException, and a number outside 0 to 7 throws IndexOutOfBoundsException.
        return "_" + ttl_on.get(Integer.valueOf(n2)) + "_PMCn" + n2 + "_NOT_USE";
    }
}
