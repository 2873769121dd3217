/*
 * Builds the G14 ELC page. A G14ELCComposite is made first, and then each child allocatable's own
 * composite source creates its composite inside it, in the order returned by getChildren.
 */
package com.velrator.cg.components.elc.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class G14ELCCompositeSource extends AbstractCompositeSource {
    public G14ELCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        G14ELCComposite elc = new G14ELCComposite(parent,style);
        createECLLinks(style,elc);
        return elc;
    }
    
    /**
     * Every child must adapt to ICompositeSource, because a null adapter would throw here; the
     * same style is passed down.
     */
    protected void createECLLinks(int style, ELCComposite elc) {
        for(Allocatable child : getAllocatable().getChildren()){
            ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
            compositeSource.createComposite(elc, style);
        }
    }
}
