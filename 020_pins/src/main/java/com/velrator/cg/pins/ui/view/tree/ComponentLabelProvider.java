/*
 * Gives tree items their text: a hardware category shows its name, or the localized peripheral
 * label when the name is null.
 */
package com.velrator.cg.pins.ui.view.tree;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.component.HwCategory;
import com.velrator.cg.pins.ui.international.Messages;

import org.eclipse.jface.viewers.LabelProvider;

public class ComponentLabelProvider extends LabelProvider {

    /**
     * Only stored and handed back through getAllocator; getText does not read it.
     */
    private IPinAllocator allocator;

    public ComponentLabelProvider() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
     */
    @Override
	public String getText(Object element) {
        if (element instanceof HwCategory) {
            final HwCategory hwCategory=(HwCategory) element;
            if(hwCategory.getName()==null){
                return Messages.Pins_Peripheral;
            }
            return ((HwCategory) element).getName();
        }

        // Any other element type throws, with a message naming its class. A null element instead
        // throws a NullPointerException from getClass.
        throw unknownElement(element);
    }

    public void setPinAllocator(IPinAllocator allocator) {
        this.allocator = allocator;
    }

    private RuntimeException unknownElement(Object element) {

        return new RuntimeException("Unknown type of element in tree of type " //$NON-NLS-1$
                + element.getClass().getName());
    }

    public IPinAllocator getAllocator() {
        return allocator;
    }
}
