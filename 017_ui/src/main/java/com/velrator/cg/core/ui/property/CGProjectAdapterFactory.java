package com.velrator.cg.core.ui.property;

import com.velrator.cg.core.service.project.ICGProject;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Hands a CG project selected in the Project Explorer to the Properties view as a
 * {@link CGProjectPropertySource}.
 */
public class CGProjectAdapterFactory implements IAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
        // Only IPropertySource for a CG project is answered. Anything else gets null, leaving it
        // to other factories.
        if (IPropertySource.class == adapterType && adaptableObject instanceof ICGProject) {
            // A new property source is made on every request.
            return (T) new CGProjectPropertySource((ICGProject) adaptableObject);
        }
        return null;
    }

    @Override
    public Class<?>[] getAdapterList() {
        return new Class<?>[] { IPropertySource.class };
    }
}
