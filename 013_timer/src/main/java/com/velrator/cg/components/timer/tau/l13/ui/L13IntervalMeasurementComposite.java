/*
 * L13 interval-measurement panel that rebuilds two inherited groups and shows a live range hint.
 * The range group gets a third column holding a colored info label. The edge group pairs each
 * falling, rising and both radio button with a canvas showing an L13 picture. initializeUI hooks a
 * listener on the interval range option so that each selection change recomputes the hint from the
 * parent's fCLK input, and deinitializeUI removes that listener. When an input source option
 * exists, a LabelVisibleBindingToItemSelection ties the hint label to its TI item.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.ui.IntervalMeasurementComposite;
import com.velrator.cg.components.timer.tau.l13.MessagesL13;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class L13IntervalMeasurementComposite extends IntervalMeasurementComposite {
	
	/**
	 * Hint label in the range group; its text is replaced by updateRangeInfo whenever the range
	 * selection changes.
	 */
	protected Label lblRangeInfo;
	
	public L13IntervalMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initIntervalRangeSettingGroupGUI(Composite parent, int style) {
		// lengthCombo is an inherited field, so this 40-unit width also affects any later use of
		// that field, not just the combo below.
		lengthCombo = lengthUnit * 40;
		
		intervalRangeSettingGroup = new Group(parent, style);
		// Three columns hold the caption label, the range combo and the info label, in creation
		// order.
		intervalRangeSettingGroup.setLayout(new GridLayout(3, false));
		intervalRangeSettingGroup.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		
		lblIntervalRange = new Label(intervalRangeSettingGroup, SWT.NONE);
		GridData gdlblIntervalRange = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblIntervalRange.widthHint = lengthLabel;
		lblIntervalRange.setLayoutData(gdlblIntervalRange);

		cmbIntervalRange = new Combo(intervalRangeSettingGroup, SWT.READ_ONLY);
		GridData cmbIntervalRangeComboData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		cmbIntervalRangeComboData.widthHint = lengthCombo;
		cmbIntervalRange.setLayoutData(cmbIntervalRangeComboData);
		
		lblRangeInfo = new Label(intervalRangeSettingGroup, SWT.NONE);
		GridData gdlblRangeInfo = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblRangeInfo.horizontalIndent = lengthUnit * 3;
		gdlblRangeInfo.widthHint = lengthLabel;
		lblRangeInfo.setLayoutData(gdlblRangeInfo);
		// Display.getCurrent returns null off the UI thread, so this setup must run on the SWT UI
		// thread; the color is looked up by the id 36.
		lblRangeInfo.setForeground(Display.getCurrent().getSystemColor(36));
		// Starts with the raw message template; updateRangeInfo later fills in the channels and
		// limits.
		lblRangeInfo.setText(MessagesL13.lblRangeInfo);
	}
	
	/**
	 * Builds a two-column group in which each radio button is followed by a fixed-size canvas
	 * showing its edge picture, so a button and its picture share a row.
	 */
	@Override
	protected void initInputSignalEdgeSettingGroupGUI(Composite parent, int style) {
		inputSignalEdgeSettingGroup = new Group(parent, style);
		inputSignalEdgeSettingGroup.setLayout(new GridLayout(2, false));
		inputSignalEdgeSettingGroup.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false, 1, 1));
		inputSignalEdgeSettingGroup.setText(MessagesIP1.grpInputSignalEdgeSetting);

		btnFalling = new Button(inputSignalEdgeSettingGroup, SWT.RADIO);
		GridData btnFallingGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		btnFallingGridData.widthHint = lengthUnit * 40;
		btnFalling.setLayoutData(btnFallingGridData);

		Canvas pictureBoxFalling = new Canvas(inputSignalEdgeSettingGroup, SWT.NONE);
		// Images are created from plugin resources and kept in inherited fields; SWT images hold
		// native resources until disposed.
		falling = TimerUtility.getPluginImageDescriptor(
				"resource/pics/L13/falling.bmp").createImage();
		// On every repaint, the paint event and the falling image are handed to the inherited
		// drawText.
		pictureBoxFalling.addPaintListener((value) -> {
			super.drawText(value, falling);
		});
		pictureBoxFalling.setBackgroundImage(falling);
		GridData gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdCanvas.heightHint = canvasHeight;
		gdCanvas.widthHint = canvasWidth;
		pictureBoxFalling.setLayoutData(gdCanvas);
		pictureBoxFalling.setLayout(new GridLayout(1, false));

		btnRising = new Button(inputSignalEdgeSettingGroup, SWT.RADIO);
		GridData btnRisingGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		btnRisingGridData.widthHint = lengthUnit * 40;
		btnRising.setLayoutData(btnRisingGridData);

		Canvas pictureBoxRising = new Canvas(inputSignalEdgeSettingGroup, SWT.NONE);
		rising = TimerUtility.getPluginImageDescriptor(
				"resource/pics/L13/rising.bmp").createImage();
		pictureBoxRising.addPaintListener((value) -> {
			super.drawText(value, rising);
		});
		pictureBoxRising.setBackgroundImage(rising);
		// A fresh GridData is made for each canvas, because SWT layout data objects must not be
		// shared between controls.
		gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCanvas.heightHint = canvasHeight;
		gdCanvas.widthHint = canvasWidth;
		pictureBoxRising.setLayoutData(gdCanvas);
		pictureBoxRising.setLayout(new GridLayout(1, false));

		btnBoth = new Button(inputSignalEdgeSettingGroup, SWT.RADIO);
		GridData btnBothGridData = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		btnBothGridData.widthHint = lengthUnit * 40;
		btnBoth.setLayoutData(btnBothGridData);

		Canvas pictureBoxBoth = new Canvas(inputSignalEdgeSettingGroup, SWT.NONE);
		both = TimerUtility.getPluginImageDescriptor(
				"resource/pics/L13/both.bmp").createImage();
		pictureBoxBoth.addPaintListener((value) -> {
			super.drawText(value, both);
		});
		pictureBoxBoth.setBackgroundImage(both);
		gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCanvas.heightHint = canvasHeight;
		gdCanvas.widthHint = canvasWidth;
		pictureBoxBoth.setLayoutData(gdCanvas);
		pictureBoxBoth.setLayout(new GridLayout(1, false));
	}

	@Override
	protected void initializeUI() {
		// optIntervalRange is used without a null check, unlike optInputSource, so it must already
		// be set when this runs.
		super.initializeUI();
		optIntervalRange.addSelectionListener(rangeChangedListener);
		if(optInputSource != null) {
			// The binding is made only when an input source option exists, and it uses that
			// option's TI item.
			new LabelVisibleBindingToItemSelection(lblRangeInfo, optInputSource.getItem("TI"));
		}
		// Fills the hint once for the current selection, since the listener only reacts to later
		// changes.
		updateRangeInfo();
	}

	@Override
	protected void deinitializeUI() {
		super.deinitializeUI();
		// Removes the same listener instance added in initializeUI, so range changes stop updating
		// the label after teardown.
		optIntervalRange.removeSelectionListener(rangeChangedListener);
	}
	
	private void updateRangeInfo() {
		// The selected item id must be at least eight characters long, and its tail from index 7
		// must parse as a number; that number is the power of two.
		String m = optIntervalRange.getSelection().getId().substring(7);
		IAllocatableOptionSource parentSource = getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		// The fCLK socket value is multiplied by 1000 before it is divided down by 2^m.
		double fclk = (double)parentSource.getInputSocket("fCLK").getValue()*1000;
		// Example: fCLK 32 becomes 32000, and m = 2 gives 8000, so min = 2000 / 8000 = 0.25 and
		// max = 131072 / 8000 = 16.384.
		double min = 2000/(fclk/Math.pow(2, Double.valueOf(m)));
		double max = 131072/(fclk/Math.pow(2, Double.valueOf(m)));
		// The message receives four values in order: the level 0 channel, the level 1 channel,
		// then min and max formatted by doubleToString with 3 as its last argument.
		lblRangeInfo.setText(MessagesL13.bind(MessagesL13.lblRangeInfo,
				new String[] {getAllocatable().getChannel(ChannelLevel.LEVEL0),
						getAllocatable().getChannel(ChannelLevel.LEVEL1),
						TimerUtility.doubleToString(min, Double.MAX_VALUE, Double.MIN_VALUE, 3),
						TimerUtility.doubleToString(max, Double.MAX_VALUE, Double.MIN_VALUE, 3)}));
	}
	
	/**
	 * Held in a field so that deinitializeUI can remove the exact instance that was added.
	 */
	private IOptionSelectionListener rangeChangedListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateRangeInfo();
		}
	};
}
