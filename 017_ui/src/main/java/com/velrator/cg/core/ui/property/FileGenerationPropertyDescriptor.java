/*
 * Maps the file generation option to a three-entry combo box: index 0 is FileGenerationMode.KEEP,
 * 1 is MERGE and 2 is OVERWRITE. Each call looks up the project's option entry through the option
 * service inside a ServiceReader or ServiceWriter rather than keeping a copy. MERGE, at index 1,
 * is the default: reset writes it, and isPropertySet is false only while it holds.
 */
package com.velrator.cg.core.ui.property;

import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectOptionService;
import com.velrator.cg.core.service.project.IProjectOptionServiceEntry;
import com.velrator.cg.core.ui.Messages;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

public class FileGenerationPropertyDescriptor extends AbstractCGComboBoxPropertyDescriptor {

    /**
     * Public, so it is visible outside this class; it also serves as the descriptor id and as the
     * map key in CGProjectPropertySource.
     */
    public static final String KEY = "FileGenerationType";
    private ICGProject cgProject;

    public FileGenerationPropertyDescriptor(ICGProject cgProject) {
        // Label positions 0, 1 and 2 must match the branches in getPropertyValue and
        // setPropertyValue.
        super(KEY, Messages.filegeneration_type_display, new String[] { Messages.filegeneration_type_value_keep,
                Messages.filegeneration_type_value_merge, Messages.filegeneration_type_value_overwrite });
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
                if (FileGenerationMode.KEEP == optionServiceEntry.getFileGenerationMode()) {
                    return 0;
                } else if (FileGenerationMode.MERGE == optionServiceEntry.getFileGenerationMode()) {
                    return 1;
                } else {
                    // Any mode other than KEEP or MERGE, null included, reads as index 2, the
                    // OVERWRITE entry.
                    return 2;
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
                // The default here is MERGE, not the first entry, so KEEP at index 0 counts as
                // set.
                if (FileGenerationMode.MERGE != optionServiceEntry.getFileGenerationMode()) {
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
                optionServiceEntry.setFileGenerationMode(FileGenerationMode.MERGE);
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
                // Unboxes the combo index, so null or a non-Integer value throws. Example: 0
                // writes KEEP and 1 writes MERGE; 2 or any other integer, even -1 or 5, writes
                // OVERWRITE, which then reads back as 2.
                if ((Integer) value == 0) {
                    optionServiceEntry.setFileGenerationMode(FileGenerationMode.KEEP);
                } else if ((Integer)value == 1){
                    optionServiceEntry.setFileGenerationMode(FileGenerationMode.MERGE);
                } else {
                    optionServiceEntry.setFileGenerationMode(FileGenerationMode.OVERWRITE);
                }
            }
        };
        resetValue.run();
    }
}
