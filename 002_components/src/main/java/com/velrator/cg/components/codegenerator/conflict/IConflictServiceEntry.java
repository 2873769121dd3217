/*
 * Per-project registry of pin, interrupt and syn conflict bindings, together with the operations
 * that check them for conflicts. Each kind of binding has load, unload, add and remove, in both
 * single and collection forms. The bindings receive the entry through their initialize and
 * deinitialize methods.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.components.codegenerator.syn.IAsynBinding;
import com.velrator.cg.components.codegenerator.syn.ISynBinding;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.pin.IPinBinding;

import java.util.Collection;

public interface IConflictServiceEntry {
    void loadPinConflict(IPinConflictBinding pinConflictBinding);

    void loadPinConflicts(Collection<IPinConflictBinding> pinConflictBindings);

    void unloadPinConflict(IPinConflictBinding pinConflictBinding);

    void unloadPinConflicts(Collection<IPinConflictBinding> pinConflictBindings);

    void addPinConflict(IPinConflictBinding pinConflictBinding);

    void addPinConflicts(Collection<IPinConflictBinding> pinConflictBindings);

    void removePinConflict(IPinConflictBinding pinConflictBinding);

    void removePinConflicts(Collection<IPinConflictBinding> pinConflictBindings);

    void loadIntConflict(IIntConflictBinding intConflictBinding);

    void loadIntConflicts(Collection<IIntConflictBinding> intConflictBindings);

    void unloadIntConflict(IIntConflictBinding intConflictBinding);

    void unloadIntConflicts(Collection<IIntConflictBinding> intConflictBindings);

    void addIntConflict(IIntConflictBinding intConflictBinding);

    void addIntConflicts(Collection<IIntConflictBinding> intConflictBindings);

    void removeIntConflict(IIntConflictBinding intConflictBinding);

    void removeIntConflicts(Collection<IIntConflictBinding> intConflictBindings);

    /************ Syn *****************/
    void loadSynConflict(ISynConflictBinding synConflictBinding);

    void loadSynConflicts(Collection<ISynConflictBinding> synConflictBindings);

    void unloadSynConflict(ISynConflictBinding synConflictBinding);

    void unloadSynConflicts(Collection<ISynConflictBinding> synConflictBindings);

    void addSynConflict(ISynConflictBinding synConflictBinding);

    void addSynConflicts(Collection<ISynConflictBinding> synConflictBindings);

    void removeSynConflict(ISynConflictBinding synConflictBinding);

    void removeSynConflicts(Collection<ISynConflictBinding> synConflictBindings);

    /**
     * Whole-entry check. The overloads below narrow the check to one conflict binding.
     */
    void checkConflict();

    void checkPinConflict(IPinConflictBinding pinConflictBinding);

    /**
     * Overloads with a second argument pair the conflict binding with one specific pin, interrupt,
     * syn or asyn binding.
     */
    void checkPinConflict(IPinConflictBinding pinConflictBinding, IPinBinding pinBinding);

    void checkIntConflict(IIntConflictBinding intConflictBinding);

    void checkIntConflict(IIntConflictBinding intConflictBinding, IInterruptBinding irqBinding);

    void checkSynConflict(ISynConflictBinding synConflictBinding);

    void checkSynConflict(ISynConflictBinding synConflictBinding, ISynBinding synBinding);

    /**
     * Syn conflicts have two such overloads, one for ISynBinding and one for IAsynBinding,
     * matching the two collections of ISynConflictBinding.
     */
    void checkSynConflict(ISynConflictBinding synConflictBinding, IAsynBinding asynBinding);
}
