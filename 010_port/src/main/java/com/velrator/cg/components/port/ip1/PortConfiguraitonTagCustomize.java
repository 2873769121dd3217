/*
 * Exposes the tag collection for one allocatable: the allocatable given at construction is kept,
 * and each getTagCollection call wraps it in a new PortTagCollectionCustomize.
 */
package com.velrator.cg.components.port.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;

public class PortConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

    private Allocatable allocatable;
    
    public ITagCollection getTagCollection()
    {
        return new PortTagCollectionCustomize(allocatable);
    }
    public PortConfiguraitonTagCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

}
