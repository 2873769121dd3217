/*
 * Supplies globals for PIOR code generation. Each call returns a new empty list, so no PIOR
 * globals reach generation.
 */
package com.velrator.cg.core.service.pior;

import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.content.IGlobalSource;

import java.util.Collection;
import java.util.LinkedList;

/**
 * PIOR グローバルソースクラス<br>
 */
public class PIORGlobalSource implements IGlobalSource {
    
    @Override
    public Collection<Global> getGlobals(final IGenerationSetting setting) {
        // A new list each call, so a caller can add to it without affecting later calls.
        Collection<Global> pirGlobals = new LinkedList<Global>();
        
        return pirGlobals;
    }
}
