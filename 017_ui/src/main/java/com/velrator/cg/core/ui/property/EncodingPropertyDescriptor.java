/*
 * Maps the output encoding option to a twelve-entry combo box and translates between EncodeType
 * constants and the combo index in both directions. The label array in the constructor fixes the
 * index order, and both if-else chains below must agree with it; for example, index 9 is written
 * as UTF16BE and UTF16BE reads back as 9. Each call fetches the project's option entry through the
 * option service inside a ServiceReader or ServiceWriter. UTF8, at index 11, is the default that
 * reset restores.
 */
package com.velrator.cg.core.ui.property;

import com.velrator.cg.core.service.project.EncodeType;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectOptionService;
import com.velrator.cg.core.service.project.IProjectOptionServiceEntry;
import com.velrator.cg.core.ui.Messages;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

public class EncodingPropertyDescriptor extends AbstractCGComboBoxPropertyDescriptor {
    /**
     * The key CGProjectPropertySource uses to find this descriptor; it must differ from the other
     * option keys.
     */
    private static final String KEY = "EncodingType";
    private ICGProject cgProject;

    public EncodingPropertyDescriptor(ICGProject cgProject) {
        // Twelve labels at indexes 0 to 11. The position of each label is the index stored and
        // read below, so inserting or reordering a label means renumbering both chains.
        super(KEY, Messages.encodingtype_display, new String[] { Messages.encodingtype_value_ascii, Messages.encodingtype_value_gb2312,
                Messages.encodingtype_value_big5, Messages.encodingtype_value_euc_jp, Messages.encodingtype_value_iso_2022_jp,
                Messages.encodingtype_value_shift_jis, Messages.encodingtype_value_iso_8859_1, Messages.encodingtype_value_system,
                Messages.encodingtype_value_utu16, Messages.encodingtype_value_utu16be, Messages.encodingtype_value_utu16le,
                Messages.encodingtype_value_utf8 });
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
                // Compares the entry's mode against each constant in label order, calling
                // getEncodingMode once per test, and returns the first matching index.
                if (EncodeType.ASCII == optionServiceEntry.getEncodingMode()) {
                    return 0;
                } else if (EncodeType.GB2312 == optionServiceEntry.getEncodingMode()) {
                    return 1;
                } else if (EncodeType.BIG5 == optionServiceEntry.getEncodingMode()) {
                    return 2;
                } else if (EncodeType.EUC == optionServiceEntry.getEncodingMode()) {
                    return 3;
                } else if (EncodeType.JIS == optionServiceEntry.getEncodingMode()) {
                    return 4;
                } else if (EncodeType.SJIS == optionServiceEntry.getEncodingMode()) {
                    return 5;
                } else if (EncodeType.ISO == optionServiceEntry.getEncodingMode()) {
                    return 6;
                } else if (EncodeType.SYSTEM == optionServiceEntry.getEncodingMode()) {
                    return 7;
                } else if (EncodeType.UTF16 == optionServiceEntry.getEncodingMode()) {
                    return 8;
                } else if (EncodeType.UTF16BE == optionServiceEntry.getEncodingMode()) {
                    return 9;
                } else if (EncodeType.UTF16LE == optionServiceEntry.getEncodingMode()) {
                    return 10;
                } else if (EncodeType.UTF8 == optionServiceEntry.getEncodingMode()) {
                    return 11;
                }
                // A mode that matches none of the twelve constants, or null, falls back to index
                // 0, so it appears as the ASCII entry even though ASCII is not stored.
                return 0;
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
                // Set means anything but UTF8, so a project still on the reset value reports
                // unset, while ASCII at index 0 counts as set.
                if (EncodeType.UTF8 != optionServiceEntry.getEncodingMode()) {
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
                // Writes UTF8 directly, the same value the setter stores for index 11.
                optionServiceEntry.setEncodingMode(EncodeType.UTF8);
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
                // The value is the combo index unboxed from Integer, so null or another type
                // throws. Example: 4 writes JIS.
                if ((Integer) value == 0) {
                    optionServiceEntry.setEncodingMode(EncodeType.ASCII);
                } else if ((Integer)value == 1) {
                    optionServiceEntry.setEncodingMode(EncodeType.GB2312);
                } else if ((Integer)value == 2) {
                    optionServiceEntry.setEncodingMode(EncodeType.BIG5);
                } else if ((Integer)value == 3) {
                    optionServiceEntry.setEncodingMode(EncodeType.EUC);
                } else if ((Integer)value == 4) {
                    optionServiceEntry.setEncodingMode(EncodeType.JIS);
                } else if ((Integer)value == 5) {
                    optionServiceEntry.setEncodingMode(EncodeType.SJIS);
                } else if ((Integer)value == 6) {
                    optionServiceEntry.setEncodingMode(EncodeType.ISO);
                } else if ((Integer)value == 7) {
                    optionServiceEntry.setEncodingMode(EncodeType.SYSTEM);
                } else if ((Integer)value == 8) {
                    optionServiceEntry.setEncodingMode(EncodeType.UTF16);
                } else if ((Integer)value == 9) {
                    optionServiceEntry.setEncodingMode(EncodeType.UTF16BE);
                } else if ((Integer)value == 10) {
                    optionServiceEntry.setEncodingMode(EncodeType.UTF16LE);
                } else if ((Integer)value == 11) {
                    // An integer outside 0 to 11 matches no branch and leaves the stored mode as
                    // it was, although CGProjectPropertySource still marks the project dirty
                    // afterwards.
                    optionServiceEntry.setEncodingMode(EncodeType.UTF8);
                } 
            }
        };
        resetValue.run();
    }
}
