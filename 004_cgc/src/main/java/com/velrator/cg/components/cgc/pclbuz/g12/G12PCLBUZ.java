package com.velrator.cg.components.cgc.pclbuz.g12;

import com.velrator.cg.components.cgc.pclbuz.g12.ui.G12PCLBUZCompositeSource;
import com.velrator.cg.components.cgc.pclbuz.ip1.AbstractPCLBUZ;
import com.velrator.cg.components.cgc.pclbuz.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;

/**
 * The PCLBUZ allocatable component for RL78/G12.
 * <p>
 * The subsystem clock items of the output clock option are masked.
 */

public class G12PCLBUZ extends AbstractPCLBUZ {

    /**
     * Gets the Binding ID of this Component.
     * 
     * @return The Binding ID of this Component.
     */
    public String getBindingId() {
        // Selects the RL78/G12 binding; the shared setting ID from the base class is left
        // unchanged.
        return IP1Constants.RL78G12_BINDING;
    }

    /**
     * Initializes the Composite, is a override method to return the actual type
     * of the composite source.
     * 
     * @return The IComposite
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Returns the G12 source so the G12 composite is the one created for this device.
        return new G12PCLBUZCompositeSource(this);
    }

    /** Initializes the PCLBUZ Allocatable component. */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {

        // No device-specific setup; everything comes from the base component.
        super.initialize(parent, allocator);

    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base options must exist before they are masked, so this call comes first.
        super.initializeOptionSource(optionSource);

        // Mask the subsystem clock items of the output clock option.
        optionSource.getOption(IP1Constants.OPTION_OUTPUT_CLK).getItem("FSUB0")
                .setMasked(true);
        // The same mask is applied to each remaining fSUB divider item, FSUB0 through FSUB7, so
        // none can be chosen on this device.
        optionSource.getOption(IP1Constants.OPTION_OUTPUT_CLK).getItem("FSUB1")
                .setMasked(true);
        optionSource.getOption(IP1Constants.OPTION_OUTPUT_CLK).getItem("FSUB2")
                .setMasked(true);
        optionSource.getOption(IP1Constants.OPTION_OUTPUT_CLK).getItem("FSUB3")
                .setMasked(true);
        optionSource.getOption(IP1Constants.OPTION_OUTPUT_CLK).getItem("FSUB4")
                .setMasked(true);
        optionSource.getOption(IP1Constants.OPTION_OUTPUT_CLK).getItem("FSUB5")
                .setMasked(true);
        optionSource.getOption(IP1Constants.OPTION_OUTPUT_CLK).getItem("FSUB6")
                .setMasked(true);
        optionSource.getOption(IP1Constants.OPTION_OUTPUT_CLK).getItem("FSUB7")
                .setMasked(true);
    }

}
