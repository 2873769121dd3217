/*
 * Maps the date generation option to a two-entry combo box: index 0 is
 * DateGenerationMode.OUTPUTDATE and index 1 is NODATE. Each call fetches the project's option
 * entry through the option service inside a ServiceReader or ServiceWriter, so reads show the
 * entry's current state. OUTPUTDATE is the default: reset writes it, and isPropertySet is false
 * only while it is in place.
 */
package com.velrator.cg.core.ui.property;

import com.velrator.cg.core.service.project.DateGenerationMode;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectOptionService;
import com.velrator.cg.core.service.project.IProjectOptionServiceEntry;
import com.velrator.cg.core.ui.Messages;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

public class DateGenerationPropertyDescriptor extends AbstractCGComboBoxPropertyDescriptor {

    /**
     * Descriptor id and map key in CGProjectPropertySource; it must stay distinct from the other
     * option keys.
     */
    private static final String KEY = "DateGenerationType";
    private ICGProject cgProject;

    public DateGenerationPropertyDescriptor(ICGProject cgProject) {
        // The label order must match the index mapping in getPropertyValue and setPropertyValue.
        super(KEY, Messages.dategeneration_type_display, new String[] { Messages.dategeneration_type_value_outputdate,
                Messages.dategeneration_type_value_nodate });
        setCategory(Messages.generate_file_category);

        this.cgProject = cgProject;
    }

    @Override
    public Object getPropertyValue() {
        ServiceReader<IProjectOptionService, Integer> getValue = new ServiceReader<IProjectOptionService, Integer>(
                IProjectOptionService.class) {
            @Override
            protected Integer operation(IProjectOptionService service) {
                IProjectOptionServiceEntry optionServiceEntry = service.getServiceEntry(cgProject);
                // Every mode other than OUTPUTDATE, null included, reads as index 1, the NODATE
                // entry.
                if (DateGenerationMode.OUTPUTDATE == optionServiceEntry.getDateGenerationMode()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        };

        return getValue.run();
    }

    @Override
    public boolean isPropertySet() {
        ServiceReader<IProjectOptionService, Boolean> isDefault = new ServiceReader<IProjectOptionService, Boolean>(
                IProjectOptionService.class) {
            @Override
            protected Boolean operation(IProjectOptionService service) {
                IProjectOptionServiceEntry optionServiceEntry = service.getServiceEntry(cgProject);
                // True whenever the mode differs from OUTPUTDATE, which lets the property sheet
                // offer a reset.
                if (DateGenerationMode.OUTPUTDATE != optionServiceEntry.getDateGenerationMode()) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        return isDefault.run();
    }

    @Override
    public void resetPropertyValue() {
        ServiceWriter<IProjectOptionService> resetValue = new ServiceWriter<IProjectOptionService>(
                IProjectOptionService.class) {
            @Override
            protected void operation(IProjectOptionService service) {
                IProjectOptionServiceEntry optionServiceEntry = service.getServiceEntry(cgProject);
                optionServiceEntry.setDateGenerationMode(DateGenerationMode.OUTPUTDATE);
            }
        };
        resetValue.run();
    }

    @Override
    public void setPropertyValue(final Object value) {
        ServiceWriter<IProjectOptionService> resetValue = new ServiceWriter<IProjectOptionService>(
                IProjectOptionService.class) {
            @Override
            protected void operation(IProjectOptionService service) {
                IProjectOptionServiceEntry optionServiceEntry = service.getServiceEntry(cgProject);
                // Unboxes the combo index, so null or a non-Integer value throws before anything
                // is written. Example: 0 writes OUTPUTDATE, while 1 or any other integer such as 7
                // writes NODATE.
                if ((Integer) value == 0) {
                    optionServiceEntry.setDateGenerationMode(DateGenerationMode.OUTPUTDATE);
                } else {
                    optionServiceEntry.setDateGenerationMode(DateGenerationMode.NODATE);
                }
            }
        };
        resetValue.run();
    }
}
