/*
 * Publishes, as an OSGi component under IInterruptService, a per-project entry point whose entries
 * are InterruptServiceEntry objects built by createServiceEntry and fetched through the inherited
 * getCGServiceEntry.
 */
package com.velrator.cg.core.internal.service.interrupt;

import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.interrupt.IInterruptService;
import com.velrator.cg.core.service.interrupt.IInterruptServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.service.component.annotations.Component;

@Component(service = { IInterruptService.class })
public class InterruptService extends AbstractCGService implements IInterruptService {
    @Override
    public IInterruptServiceEntry getServiceEntry(ICGProject cgproject)
    {
        // The cast relies on createServiceEntry producing InterruptServiceEntry, which implements
        // IInterruptServiceEntry.
        return (IInterruptServiceEntry) getCGServiceEntry(cgproject);
    }

    @Override
    protected ICGServiceEntry createServiceEntry(ICGProject cgproject)
    {
        return new InterruptServiceEntry(cgproject);
    }
}
