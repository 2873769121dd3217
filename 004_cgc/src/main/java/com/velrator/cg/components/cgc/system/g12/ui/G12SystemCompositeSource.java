/*
 * Factory through which G12System creates the G12 settings screen: each createCompositeInternal
 * call builds a new G12SystemComposite for the given parent and style, sharing this source's
 * Allocatable.
 */
package com.velrator.cg.components.cgc.system.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * G12系统设定画面的CompositeSource
 */
public class G12SystemCompositeSource extends AbstractCompositeSource {
    /**
     * @param allocatable Allocatable
     */
    public G12SystemCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }
    
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G12SystemComposite(parent, style, getAllocatable());
    }
}
