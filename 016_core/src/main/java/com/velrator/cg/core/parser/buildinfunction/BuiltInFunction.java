/*
 * Receives the evaluated argument strings, or null when there are none, and returns the call's
 * text.
 */
package com.velrator.cg.core.parser.buildinfunction;

import java.util.List;

public interface BuiltInFunction {
    String callBack(List<String> argumentList);
}
