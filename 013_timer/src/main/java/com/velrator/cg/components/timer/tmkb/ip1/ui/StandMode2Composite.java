/*
 * Builds a two-tab settings page in which each tab holds a scrolled, single-column composite
 * filled with setting groups by the inherited init…GUI methods. The first tab gets ten groups and
 * the second gets twelve. initializeOption later binds the same groups, in the same order, through
 * the matching init…Bind methods. The selected tab index is saved to and restored from a
 * CompositePreference under the key "TMKBIndex".
 */
package com.velrator.cg.components.timer.tmkb.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmkb.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class StandMode2Composite extends SettingComposite {
    protected TabFolder tabFolder;
    protected TabItem set1;
    protected TabItem set2;

    public StandMode2Composite(Composite parent, int style) {
        super(parent, style);

        setLayout(new FillLayout(SWT.HORIZONTAL));

        // Assigned to the inherited lengthUnit before any group-building call below, so it already
        // holds the parent-derived value while the groups are built.
        lengthUnit = TimerUtility.getLengthUnit(parent);

        tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        tabFolder.setBackground(getBackground());

        set1 = new TabItem(tabFolder, SWT.NONE);
        set1.setText(Messages.setting1);

        set2 = new TabItem(tabFolder, SWT.NONE);
        set2.setText(Messages.setting2);

        // With both expand flags on, the content stretches to fill the visible area. Once the area
        // gets smaller than the minimum size set below, scroll bars appear instead.
        ScrolledComposite sc1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        sc1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        sc1.setExpandHorizontal(true);
        sc1.setExpandVertical(true);

        ScrolledComposite sc2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        sc2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        sc2.setExpandHorizontal(true);
        sc2.setExpandVertical (true);

        // The inner composite is a child of the scrolled composite, which shows it only after
        // setContent is called below. Its one-column grid stacks the groups vertically in call
        // order.
        Composite c1 = new Composite(sc1, SWT.NONE);
        c1.setLayout(new GridLayout(1, false));

        Composite c2 = new Composite(sc2, SWT.NONE);
        c2.setLayout(new GridLayout(1, false));

        // The order of these calls is the top-to-bottom order of the groups on the first tab.
        initclockSettingGroupGUI(c1, style);
        initopClockSetGroupGUI(c1, style);
        initpwmOutputSetting2GroupGUI(c1, style);
        initihPwmSettingGroupGUI(c1, style);
        inittkbMaxSettingGroupGUI(c1, style);
        initcompareSettingGroupGUI(c1, style);
        initrestartFunctionSetting0GroupGUI(c1, style);
        inittkboOutputSetting0GroupGUI(c1, style);
        inittkboOutputSetting1GroupGUI(c1, style);
        initinterruptSettingGroupGUI(c1, style);

        // The groups for the second tab are stacked into c2 the same way.
        initoutputStopSetting0GroupGUI(c2, style);
        inittriggerForcedTkb02SettingGroupGUI(c2, style);
        initopModeForcedStopTkb02SettingGroupGUI(c2, style);
        inittriggerForcedTkb01SettingGroupGUI(c2, style);
        initopModeForcedStopTkb01SettingGroupGUI(c2, style);
        initoutputStatusTkb00SettingGroupGUI(c2, style);
        initoutputStopSetting1GroupGUI(c2, style);
        inittriggerForcedTkb12SettingGroupGUI(c2, style);
        initopModeForcedStopTkb12SettingGroupGUI(c2, style);
        inittriggerForcedTkb11SettingGroupGUI(c2, style);
        initopModeForcedStopTkb11SettingGroupGUI(c2, style);
        initoutputStatusTkb01SettingGroupGUI(c2, style);

        set1.setControl(sc1);
        set2.setControl(sc2);

        // The minimum sizes are computed only after every group exists. Computed earlier, they
        // would omit later groups, and scrolling would not reach them.
        sc1.setContent(c1);
        sc1.setMinSize(c1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        sc2.setContent(c2);
        sc2.setMinSize(c2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }

    @Override
    protected void initializeOption() {
        initclockSettingGroupBind();
        initopClockSetGroupBind();
        initpwmOutputSetting2GroupBind();
        initihPwmSettingGroupBind();
        inittkbMaxSettingGroupBind();
        initcompareSettingGroupBind();
        initrestartFunctionSetting0GroupBind();
        inittkboOutputSetting0GroupBind();
        inittkboOutputSetting1GroupBind();
        initinterruptSettingGroupBind();

        initoutputStopSetting0GroupBind();
        inittriggerForcedTkb02SettingGroupBind();
        initopModeForcedStopTkb02SettingGroupBind();
        inittriggerForcedTkb01SettingGroupBind();
        initopModeForcedStopTkb01SettingGroupBind();
        initoutputStatusTkb00SettingGroupBind();
        initoutputStopSetting1GroupBind();
        inittriggerForcedTkb12SettingGroupBind();
        initopModeForcedStopTkb12SettingGroupBind();
        inittriggerForcedTkb11SettingGroupBind();
        initopModeForcedStopTkb11SettingGroupBind();
        initoutputStatusTkb01SettingGroupBind();
    }

    @Override
    public CompositePreference getPreference() {
        CompositePreference preference = new CompositePreference();
        preference.putInteger("TMKBIndex", tabFolder.getSelectionIndex());
        return preference;
    }

    @Override
    public void setPreference(CompositePreference preference) {
        // Index 0 is skipped because the first tab is already shown. A saved 1 selects the second
        // tab and then repaints.
        int index = preference.getInteger("TMKBIndex");
        if (index != 0) {
            tabFolder.setSelection(index);
            redraw();
        }
    }
}
