/*
 * Adds a range readout to the width measurement panel. The width-range group gets a third column
 * holding a label, and that label is rewritten from the selected divider option and the parent's
 * fCLK input. initializeUI registers a selection listener on optWidthRange and fills the label
 * once. deinitializeUI removes the same listener, so between those two calls each selection change
 * recomputes the text.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.ui.WidthMeasurementComposite;
import com.velrator.cg.components.timer.tau.l13.MessagesL13;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class L13WidthMeasurementComposite extends WidthMeasurementComposite {
	//shows the measurable range information
	protected Label lblRangInfo;

	public L13WidthMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initWidthRangeSettingGroupGUI(Composite parent, int style) {
		//alway allocate biger range because some information is longer to display
		//on label. This information describes range (min max) 
		lengthCombo=lengthUnit*40; 
		widthRangeSettingGroup = new Group(parent, style);
		// The three columns are the caption label, the read-only combo and the range label, in
		// creation order.
		widthRangeSettingGroup.setLayout(new GridLayout(3, false));
		widthRangeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));

		lblWidthRange = new Label(widthRangeSettingGroup, SWT.NONE);
		GridData gdlblWidthRange = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblWidthRange.widthHint = lengthLabel;
		lblWidthRange.setLayoutData(gdlblWidthRange);

		cmbWidthRange = new Combo(widthRangeSettingGroup, SWT.READ_ONLY);
		GridData cmbWidthRangeComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		cmbWidthRangeComboData.widthHint = lengthCombo;
		cmbWidthRange.setLayoutData(cmbWidthRangeComboData);

		//create range information
		lblRangInfo = new Label(widthRangeSettingGroup, SWT.NONE);
		GridData gdlblRangInfo = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblRangInfo.horizontalIndent = lengthUnit*3;//adjust scroll like others
		gdlblRangInfo.widthHint=lengthUnit*34;//adjust size of label
		lblRangInfo.setLayoutData(gdlblRangInfo);
		lblRangInfo.setForeground(Display.getCurrent().getSystemColor(36));
		// Starts with the unbound pattern text; updateRangeInfo replaces it once initializeUI
		// runs.
		lblRangInfo.setText(MessagesL13.lblRangeInfo);

	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// The first refresh runs after the base initialization and right after registering, so the
		// label matches the current selection before any change event arrives.
		optWidthRange.addSelectionListener(this.rangeChangedListener);
		updateRangeInfo();
	}

	@Override
	protected void deinitializeUI() {
		super.deinitializeUI();
		// Removes the same listener instance that initializeUI added, so repeated
		// initialize/deinitialize cycles don't stack listeners.
		optWidthRange.removeSelectionListener(this.rangeChangedListener);
	}
	
	/**
	 * The option id tail after index 7 is read as a base-2 exponent, so the id must be longer than
	 * seven characters and end in a number. fCLK must be a Double; it is scaled by 1e3 to Hz, and
	 * the counting clock is fclk / 2^exp. The minimum is 2000 counts and the maximum 131072 counts
	 * of that clock. Example: fCLK 32000 gives 32e6 Hz, and suffix "3" gives 4e6 Hz, so min =
	 * 0.0005 s and max = 0.032768 s.
	 */
	private void updateRangeInfo() {
		// the part of the selected option id after the first 7 characters is the exponent of the divider
		String expVal = optWidthRange.getSelection().getId().substring(7);
		
		
		//user changed combo for width measurement
		IAllocatableOptionSource parentSource = getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		//calc fclk again
		double fclk = (Double)parentSource.getInputSocket("fCLK").getValue() * 1e3;
		//fclk is hz
		double min=2000/(fclk/Math.pow(2, Double.valueOf(expVal)));
		double max=131072/(fclk/Math.pow(2, Double.valueOf(expVal)));
		// The pattern takes four arguments in this order: the level-0 channel, the level-1
		// channel, then min and max, both formatted by TimerUtility.
		lblRangInfo.setText(
				MessagesL13.bind(MessagesL13.lblRangeInfo, 
				new String[]{
						getAllocatable().getChannel(ChannelLevel.LEVEL0),
						getAllocatable().getChannel(ChannelLevel.LEVEL1),
						TimerUtility.doubleToString(min, Double.MAX_VALUE, Double.MIN_VALUE, 3),
						TimerUtility.doubleToString(max, Double.MAX_VALUE, Double.MIN_VALUE, 3)}
				));
	}
	/**
	 * Kept in a field so that deinitializeUI can remove the exact instance initializeUI added.
	 */
	private IOptionSelectionListener rangeChangedListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateRangeInfo();
		}
	};

	
}
