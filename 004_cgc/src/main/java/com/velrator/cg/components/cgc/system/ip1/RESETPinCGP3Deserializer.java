/*
 * Adds nothing to the key-matching option deserializer it extends; all behaviour is inherited.
 */
package com.velrator.cg.components.cgc.system.ip1;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;

public class RESETPinCGP3Deserializer
        extends
            AbstractOptionCGP3Deserializer.KeyMatchOptionCGP3Deserializer {

}
