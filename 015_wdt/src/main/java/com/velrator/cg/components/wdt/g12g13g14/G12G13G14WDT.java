/*
 * Specializes the abstract WDT component for the G12G13G14 chips. It supplies the binding ID from
 * G12G13G14Constants, the fixed module ID "WDT", a composite source built around this instance,
 * and an in-use calculator.
 */
package com.velrator.cg.components.wdt.g12g13g14;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.wdt.g12g13g14.ui.G12G13G14WDTCompositeSource;
import com.velrator.cg.components.wdt.ip1.AbstractWDT;

public class G12G13G14WDT extends AbstractWDT {

    protected String getBindingId() {
        return G12G13G14Constants.WDT_IP1BINDING;
    }

    /**
     * Creates the composite source of the WDT module
     * 
     * @return The composite source of the WDT module.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G12G13G14WDTCompositeSource(this);
    }

    /* (non-Javadoc)
     * @see com.velrator.cg.components.wdt.ip1.AbstractWDT#getId()
     */
    @Override
    public String getId() {
        return "WDT";
    }
    
    @Override
    protected IAllocatableInuseCalculator initializeInuseCalculator() {
        // The anonymous calculator registers exactly one unused item: the value "unused" of the
        // "watchdogTimerOperationSetting" option.
        return new AbstractAllocatableInuseCalculator(this) {
            
            @Override
            protected void addUnuedItems() {
                addUnuseItem("watchdogTimerOperationSetting", "unused");
            }
        };
    }
}
