/*
 * Adapts one ICGProject to the Eclipse property sheet. The constructor builds four option
 * descriptors. Each IPropertySource call looks up the descriptor by id and delegates to it. Writes
 * and resets that reach a descriptor also call setDirty(true) on the project.
 */
package com.velrator.cg.core.ui.property;

import com.velrator.cg.core.service.project.ICGProject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public class CGProjectPropertySource implements IPropertySource {
    private ICGProject cgProject;
    /**
     * Keyed by descriptor key. A LinkedHashMap keeps insertion order, so the sheet lists API
     * style, file generation, date generation, then encoding.
     */
    private Map<String, ICGPropertyDescriptor> descriptors;

    public CGProjectPropertySource(ICGProject cgProject) {
        this.cgProject = cgProject;

        // The field is still null in a new instance, so this block runs on every construction and
        // gives each instance its own descriptors bound to its project.
        if (descriptors == null) {
            descriptors = new LinkedHashMap<String, ICGPropertyDescriptor>();
            APIStyplePropertyDescriptor apiSytle = new APIStyplePropertyDescriptor(cgProject);
            descriptors.put(apiSytle.getKey(), apiSytle);
            FileGenerationPropertyDescriptor fileGenerationMode = new FileGenerationPropertyDescriptor(cgProject);
            descriptors.put(fileGenerationMode.getKey(), fileGenerationMode);
            DateGenerationPropertyDescriptor dateGenerationMode = new DateGenerationPropertyDescriptor(cgProject);
            descriptors.put(dateGenerationMode.getKey(), dateGenerationMode);
            EncodingPropertyDescriptor encoding = new EncodingPropertyDescriptor(cgProject);
            descriptors.put(encoding.getKey(), encoding);
        }
    }

    @Override
    public Object getEditableValue() {
        return cgProject;
    }

    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
        return descriptors.values().toArray(new IPropertyDescriptor[0]);
    }

    @Override
    public Object getPropertyValue(Object id) {
        ICGPropertyDescriptor descriptor = descriptors.get(id);
        if (descriptor != null) {
            return descriptor.getPropertyValue();
        }
        // Ids with no descriptor yield an empty string rather than null.
        return "";
    }

    @Override
    public boolean isPropertySet(Object id) {
        ICGPropertyDescriptor descriptor = descriptors.get(id);
        if (descriptor != null) {
            return descriptor.isPropertySet();
        }
        return false;
    }

    @Override
    public void resetPropertyValue(Object id) {
        ICGPropertyDescriptor descriptor = descriptors.get(id);
        if (descriptor != null) {
            // After the descriptor resets its option, the project is flagged dirty; an unknown id
            // does neither.
            descriptor.resetPropertyValue();
            //property is changed,set the project as dirty project.
            this.cgProject.setDirty(true);
        }
    }

    @Override
    public void setPropertyValue(Object id, Object value) {
        ICGPropertyDescriptor descriptor = descriptors.get(id);
        if (descriptor != null) {
            // The value is passed through unchanged, so for these descriptors it must be the combo
            // index as an Integer.
            descriptor.setPropertyValue(value);
            //property is changed,set the project as dirty project.
            this.cgProject.setDirty(true);
        }
    }
}
