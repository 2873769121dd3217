package com.velrator.cg.components.serial.sau.g12g13g14;

import com.velrator.cg.components.codegenerator.conflict.IntConflictBinding;

/**
 * The Class G12G13G14SauIntConflictBinding.
 */
public class G12G13G14SauIntConflictBinding extends IntConflictBinding {

    /**
     * Instantiates a new g g g sau int conflict binding.
     *
     * @param id the id
     * @param options the options
     * @param intBindingIds the int binding ids
     */
    public G12G13G14SauIntConflictBinding(String id, String options, String intBindingIds) {
        // Passes everything to IntConflictBinding unchanged; this type adds no behaviour of its
        // own.
        super(id, options, intBindingIds);
    }

}
