/*
 * Binds the G12 system component. It supplies the composite source and binding id, and after the
 * base option setup it applies the G12 pin and clock masking to the option source. Each processor
 * is built fresh from this binding, so its flags come from the current device. Pin conflicts are
 * re-wrapped as G12G13G14SystemPinConflictBinding before being registered.
 */
package com.velrator.cg.components.cgc.system.g12;

import com.velrator.cg.components.cgc.system.G12G13G14SystemPinConflictBinding;
import com.velrator.cg.components.cgc.system.g12.ui.G12SystemCompositeSource;
import com.velrator.cg.components.cgc.system.ip1.AbstractSystem;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;

/**
 * G12 系统binding
 */
public class G12System extends AbstractSystem {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G12SystemCompositeSource(this);
    }
    
    protected String getBindingId() {
        return G12Constants.SYSTEM_BINDING;
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Base options must exist before masking, since the processors look options up by id and
        // change their masked state and selections.
        super.initializeOptionSource(optionSource);
        // 差异处理
        G12PinTabUIProcessor pinProcessor = new G12PinTabUIProcessor(this);
        pinProcessor.maskOptions(optionSource);
        // 差异处理，设置屏蔽组
        G12ClockTabUIProcessor clockProcessor = new G12ClockTabUIProcessor(this);
        clockProcessor.maskOptions(optionSource);
                
    }
    
    @Override
    public boolean hasSubsysClockGroup() {
        // judgeVisable is called explicitly so the sub-clock flag is computed before it is read.
        G12ClockTabUIProcessor clockProcessor = new G12ClockTabUIProcessor(this);
        clockProcessor.judgeVisable();
        return clockProcessor.isGrpSubClockVisable();
    }
    
    protected void initializePinConflict(AllocatableConflictSource conflictSource
        ,IPinConflictBinding pinConflictBinding){
        // Precondition: the binding passed in must be a PinConflictBinding, or the cast throws
        // ClassCastException. Its id, options and pin binding ids are passed to the new binding.
        PinConflictBinding pinConflictBindingTmp = 
         (PinConflictBinding)pinConflictBinding;
        G12G13G14SystemPinConflictBinding pinConflict =
            new G12G13G14SystemPinConflictBinding(
            pinConflictBindingTmp.getId(),
            pinConflictBindingTmp.getStrOptions(),pinConflictBindingTmp.getPinBindingIds()); 
        conflictSource.addPinConflictBinding(pinConflict);    
    }
}
