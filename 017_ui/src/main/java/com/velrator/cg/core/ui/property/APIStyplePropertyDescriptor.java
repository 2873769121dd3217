/*
 * Exposes the project's init mode as a two-entry combo box in the property sheet. The combo index
 * is the value passed in and out: index 0 stands for InitMode.DEFAULT and index 1 for
 * InitMode.INITMODE. Each getter and setter fetches the project's IProjectOptionServiceEntry again
 * through the option service, wrapped in a ServiceReader or ServiceWriter, so this object keeps no
 * copy of the option. DEFAULT counts as the unset state, and reset restores it.
 */
package com.velrator.cg.core.ui.property;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectOptionService;
import com.velrator.cg.core.service.project.IProjectOptionServiceEntry;
import com.velrator.cg.core.service.project.InitMode;
import com.velrator.cg.core.ui.Messages;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

public class APIStyplePropertyDescriptor extends AbstractCGComboBoxPropertyDescriptor {

    /**
     * Descriptor id and map key; CGProjectPropertySource finds descriptors by this string, so it
     * must differ from the other option keys.
     */
    private static final String KEY = "APIStype";
    private ICGProject cgProject;

    public APIStyplePropertyDescriptor(ICGProject cgProject) {
        super(KEY, Messages.apistyle_display, new String[] { Messages.apistyle_value_all, Messages.apistyle_value_init });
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
                // Any mode other than DEFAULT, null included, maps to index 1.
                if (InitMode.DEFAULT == optionServiceEntry.getInitMode()) {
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
                // Reports set only when the mode differs from DEFAULT, so a reset is offered only
                // when the option has moved off the default.
                if (InitMode.DEFAULT != optionServiceEntry.getInitMode()) {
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
                optionServiceEntry.setInitMode(InitMode.DEFAULT);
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
                // The value is the combo index unboxed from Integer, so null or a non-Integer
                // value throws. Any index other than 0 selects INITMODE.
                if ((Integer) value == 0) {
                    optionServiceEntry.setInitMode(InitMode.DEFAULT);
                } else {
                    optionServiceEntry.setInitMode(InitMode.INITMODE);
                }
            }
        };
        resetValue.run();
    }
}
