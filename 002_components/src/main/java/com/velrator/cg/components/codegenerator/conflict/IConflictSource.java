/*
 * Named source of conflict bindings, giving display text, a description, and its pin, interrupt
 * and syn conflict binding collections.
 */
package com.velrator.cg.components.codegenerator.conflict;

import java.util.Collection;

public interface IConflictSource {
    String getDisplay();
    String getDescription();
    
    Collection<IPinConflictBinding> getPinConflictBindings();
    
    Collection<IIntConflictBinding> getIntConflictBindings();
    
    Collection<ISynConflictBinding> getSynConflictBindings();

}
