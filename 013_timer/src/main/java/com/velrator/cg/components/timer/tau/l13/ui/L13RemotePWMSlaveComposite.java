/*
 * Adds a timing chart to the inherited remote PWM slave settings panel and repaints it when an
 * output option or the clock evaluation of this slave or its master changes. initializeUI adds the
 * listeners and deinitializeUI removes the same ones, so the two must stay paired. Each paint
 * looks up the master channel again and reads the master cycle and slave duty registers. It then
 * draws labels, dotted grid lines and five waveform bands: master counter, master interrupt, slave
 * counter, output and slave interrupt. All chart geometry uses fixed pixel offsets inside a 700 by
 * 360 canvas.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.l12l13.WaveFormPoint;
import com.velrator.cg.components.timer.tau.ip1.l12l13.WaveFormUtility;
import com.velrator.cg.components.timer.tau.ip1.l12l13.ui.RemotePWMSlaveComposite;
import com.velrator.cg.components.timer.tau.l13.MessagesL13;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Holds the chart canvas and the two clock lines it listens to between initializeUI and
 * deinitializeUI.
 */
public class L13RemotePWMSlaveComposite extends RemotePWMSlaveComposite {
	
	/**
	 * Canvas size width
	 */
	private static final int CANVAS_WIDTH = 700;
	/**
	 * Canvas size height
	 */
	private static final int CANVAS_HEIGHT = 360;

	/** The timer clock. */
	AbstractClockEvaluateLine masterLine;

	/** The timer clock. */
	AbstractClockEvaluateLine slaveLine;

	/**
	 * @param parent
	 * @param style
	 */
	public L13RemotePWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/** The function selection listener. */
	private IOptionSelectionListener functionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Option changes only alter how the chart is drawn, so a repaint is all that is
			// needed.
			redrawChart();
		}
	};
	
	
	/**
	 * Shared by the slave and master clock lines, so a clock evaluation on either side repaints
	 * the chart.
	 */
	private IClockEvaluateListner clockEveluateListener = new IClockEvaluateListner() {

		@Override
		public void notifyClock(ClockEvaluateEvent event) {
			redrawChart();
		}
	};
	
	/**
	 * Created in initOutputSettingGroupGUI, painted by drawPicture and repainted through
	 * redrawChart.
	 */
	private Canvas pictureBox;
	
	/**
	 * @see com.velrator.cg.components.timer.tau.ip1.l12l13.ui.RemotePWMSlaveComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {

		// Registers this panel on the output-level and initial-output options and on both clock
		// lines, so the chart follows edits made here or on the paired master.
		super.initializeUI();
		
		optionOutputLevel.addSelectionListener(functionSelectionListener);
		optionInitialOutput.addSelectionListener(functionSelectionListener);
		
		// Kept in a field so deinitializeUI removes the listener from this same object.
		slaveLine = getAllocatable().getAdapter(AbstractClockEvaluateLine.class);
		slaveLine.addListener(clockEveluateListener);
		
		AbstractTAU tau = (AbstractTAU)getAllocatable().getParent();
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		// Resolves the paired master by mapping the first entry returned for this slave's numeric
		// channel to its function channel number. Integer.valueOf throws NumberFormatException if
		// the LEVEL1 channel is not a decimal string, and get(0) needs at least one entry.
		String masterChannel = String.valueOf(TAUUtility.getFunctionChannel((String)tau.getMasterOfRemotePWMSlave(Integer.valueOf(channel)).get(0)));
		// Master allocatables are siblings named remotePWMMaster followed by that number.
		Allocatable master = getAllocatable().getParent().getChild("remotePWMMaster" + masterChannel);
		masterLine = master.getAdapter(AbstractClockEvaluateLine.class);
		masterLine.addListener(clockEveluateListener);
	}
	
	/**
	 * @see com.velrator.cg.components.timer.tau.ip1.l12l13.ui.RemotePWMSlaveComposite#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
		
		// Removes the four listeners added in initializeUI, so masterLine and slaveLine must have
		// been set there first.
		super.deinitializeUI();
		
		optionOutputLevel.removeSelectionListener(functionSelectionListener);
		optionInitialOutput.removeSelectionListener(functionSelectionListener);
		
		slaveLine.removeListener(clockEveluateListener);
		masterLine.removeListener(clockEveluateListener);
	}
	
	/**
	 * @see com.velrator.cg.components.timer.tau.ip1.l12l13.ui.RemotePWMSlaveComposite#initOutputSettingGroupGUI(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected void initOutputSettingGroupGUI(Composite parent, int style) {
		
		super.initOutputSettingGroupGUI(parent, style);
		
		// The chart is placed inside the inherited output-setting group.
		pictureBox = new Canvas(grpOutputSetting, SWT.NONE);
		// SWT calls drawPicture on every paint event, including those queued by redrawChart.
		pictureBox.addPaintListener(this::drawPicture);
		
		// Spans two columns of the group's grid layout, left-aligned and not stretched.
		GridData gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Fixed size hints keep the canvas large enough for the hard-coded chart coordinates,
		// which reach 615 across and about 350 down with the bottom labels.
		gdCanvas.heightHint = CANVAS_HEIGHT;
		gdCanvas.widthHint = CANVAS_WIDTH;
		pictureBox.setLayoutData(gdCanvas);
		
		pictureBox.setLayout(new GridLayout(1, false));
	}
	
	/**
	 * redraw chart
	 */
	private void redrawChart() {
		
		// A listener can fire after the canvas is disposed, and SWT throws on redraw of a disposed
		// widget, so that case is skipped.
		if(!pictureBox.isDisposed()) {
			pictureBox.redraw();
		}
	}
	
	/**
	 * draw timing chart
	 * @param e the event
	 */
	private void drawPicture(PaintEvent e) {
		
		// Draws with a font at 90 percent of the current height, truncated to int, so 9 points
		// becomes 8.
		Font oldFont = e.gc.getFont();
		// Only the first FontData entry supplies name and height.
		FontData fd = oldFont.getFontData()[0];
		Font newFont = new Font(e.display, fd.getName(), (int)(fd.getHeight()*0.9), SWT.NONE);
		e.gc.setFont(newFont);
		
		Canvas pic = (Canvas)e.widget;
		Rectangle rect = pic.getClientArea();
		
		// Chart frame corners in canvas pixels give a chart 435 wide and 300 high, leaving 180 px
		// on the left for row labels.
		int chartStX = 180;
		int chartStY = 35;
		int chartEdX = 615;
		int chartEdY = 335;
		
		addText(e.gc, rect, chartStX, chartStY, chartEdX, chartEdY);
		
		e.gc.drawRectangle(rect.x+chartStX, rect.y+chartStY, chartEdX-chartStX, chartEdY-chartStY);
		
		drawHorizontalGridLine(e.gc, chartStX, chartStY, chartEdX, chartEdY);
		// Wave lines go last, over the gray dotted grid, and leave the gc in solid black.
		drawWaveLines(e.gc, chartStX, chartStY, chartEdX, chartEdY);
		
		// The font made for this paint is disposed each time, otherwise every repaint would hold
		// another OS font handle.
		newFont.dispose();
		e.gc.setFont(oldFont);
	}
	
	/**
	 * add text into canvas
	 * @param gc GC
	 * @param rect rect
	 * @param stX start X
	 * @param stY start Y
	 * @param endX end X
	 * @param endY end Y
	 */
	private void addText(GC gc, Rectangle rect, int stX, int stY, int endX, int endY) {
		
		// Row labels are right-aligned so each ends indentX*2 = 20 px left of the chart, and their
		// y offsets match the bands in drawWaveLines. For example, the master counter labels at 45
		// and 75 sit beside its wave from 49 to 131, and the output label at 255 beside the band
		// from 251 to 299.
		int indentX = 10;
		int indentY = 10;
		
		String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		
		IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Slave duty register, shown as hex in the slave TDR label.
		long slaveReg = optSource.getOption("dutyValue").getItem("dutyValue").getValue();
		
		AbstractTAU tau = (AbstractTAU)getAllocatable().getParent();
		// Same master lookup as in initializeUI, repeated so each paint uses the current pairing.
		String masterChannel = 
				String.valueOf(
						TAUUtility.getFunctionChannel(
								(String)tau.getMasterOfRemotePWMSlave(
										Integer.valueOf(channel)).get(0)));
		Allocatable master = getAllocatable().getParent().getChild("remotePWMMaster" + masterChannel);
		IAllocatableOptionSource masterOptSource = master.getAdapter(IAllocatableOptionSource.class);
		// Raw master cycle register, shown as hex in the master TDR label.
		long masterReg = masterOptSource.getOption("cycleValue").getItem("cycleValue").getValue();
		
		// The calculator supplies the actual cycle value, formatted with the fraction digits that
		// suit the selected cycle unit.
		IItemValueCalculator calculator = masterOptSource.getOption("cycleValue").getItem("cycleValue").getAdapter(IItemValueCalculator.class);
		String cycleUnit = masterOptSource.getOption("cycleUnit").getSelection().getName();
		String cycle = TimerUtility.doubleToString(
				Double.valueOf(calculator.getActualInput()), 
				Double.valueOf(Double.MAX_VALUE),
				Double.valueOf(Double.MIN_VALUE), 
				TAUUtility.getFractionDigits(masterOptSource.getOption("cycleUnit")));
		
		// Title is centered over the chart: x is the left edge plus half the width left over after
		// the text.
		gc.drawString(
				MessagesL13.lblPwmWaveform, 
				rect.x + stX + (endX - stX - gc.textExtent(MessagesL13.lblPwmWaveform).x)/2, 
				rect.y + indentX, 
				true);
		
		gc.drawString(
				MessagesL13.bind(MessagesL13.lblTCR0n, unit, masterChannel),
				rect.x + stX - indentX*2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTCR0n, unit, masterChannel)).x, 
				rect.y + stY + indentY,
				true);
		
		gc.drawString(
						MessagesL13.bind(MessagesL13.lblTdr,new String[]{unit, masterChannel, WaveFormUtility.longToHexString(masterReg, 4)}),
						rect.x + stX - indentX*2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTdr,new String[]{unit, masterChannel, WaveFormUtility.longToHexString(masterReg, 4)})).x, 
						rect.y + stY + indentY*4,
						true);
		
		gc.drawString(
						MessagesL13.bind(MessagesL13.lblInt, unit, masterChannel),
						rect.x + stX - indentX*2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblInt, unit, masterChannel)).x, 
						rect.y + stY + indentY*11,
						true);
		
		gc.drawString(
						MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel),
						rect.x + stX - indentX*2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel)).x, 
						rect.y + stY + indentY*14,
						true);
		
		gc.drawString(
				MessagesL13.bind(MessagesL13.lblTdr,new String[]{unit, channel, WaveFormUtility.longToHexString(slaveReg, 4)}),
				rect.x + stX - indentX*2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTdr,new String[]{unit, channel, WaveFormUtility.longToHexString(slaveReg, 4)})).x, 
				rect.y + stY + indentY*17,
				true);
		
		gc.drawString(
						MessagesL13.bind(MessagesL13.lblTO, unit, channel),
						rect.x + stX - indentX*2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTO, unit, channel)).x, 
						rect.y + stY + indentX + indentY*21,
						true);
		
		gc.drawString(
						MessagesL13.bind(MessagesL13.lblInt, unit, channel),
						rect.x + stX - indentX*2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblInt, unit, channel)).x, 
						rect.y + stY + indentY*27,
						true);
		
		// The time origin mark sits just below the chart's left corner.
		gc.drawString("0", rect.x + stX, rect.y + endY + indentY/2, true);
		
		// Cycle value and unit are centered below the chart.
		gc.drawString(
				MessagesL13.bind(MessagesL13.lblPicCycValue, cycle, cycleUnit),
				rect.x + stX + (endX - stX - gc.textExtent(MessagesL13.bind(MessagesL13.lblPicCycValue, cycle, cycleUnit)).x)/2, 
				rect.y + endY + indentY,
				true);
	}
	
	/**
	 * draw horizon grid line
	 * @param gc GC
	 * @param stX start X
	 * @param stY start Y
	 * @param endX end X
	 * @param endY end Y
	 */
	private void drawHorizontalGridLine(GC gc, int stX, int stY, int endX, int endY) {
		
		// Gray dotted lines separate the bands drawn by drawWaveLines. With the 300 px height the
		// unit is 300/50 = 6, giving y = 131, 167, 233 and 299, equal to bottomY, mstIntBottom,
		// slvTcrEndY and outputBottom there.
		gc.setLineStyle(SWT.LINE_DOT);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
		
		List<Integer> yAxisList = new ArrayList<Integer>();
		
		// Division comes before multiplication, so the unit is truncated first as in
		// drawWaveLines; changing the order would misalign grid and waves.
		yAxisList.add(stY + (endY - stY)/50*16);
		yAxisList.add(stY + (endY - stY)/50*22);
		yAxisList.add(stY + (endY - stY)/50*33);
		yAxisList.add(stY + (endY - stY)/50*44);
		// This line uses the width, not the height: 335 - 435/100 = 331, the same y as
		// slvIntBottom.
		yAxisList.add(endY - (endX - stX)/100);
		
		for(int y : yAxisList) {
			
			List<WaveFormPoint> points = new ArrayList<WaveFormPoint>();
			
			points.add(new WaveFormPoint(stX, y));
			points.add(new WaveFormPoint(endX, y));
			
			WaveFormUtility.drawWaveLine(gc, points);
		}
	}
	
	/**
	 * draw vertical grid line
	 * @param gc GC
	 * @param stX start X
	 * @param stY start Y
	 * @param endX end X
	 * @param endY end Y
	 * @param waveWidth waveWidth
	 */
	private void drawVerticalGridLine(GC gc, int stX, int stY, int endX, int endY, int waveWidth) {
		
		// Collects vertical lines at stX, stX + waveWidth and so on while below endX, then draws
		// them all dotted gray.
		List<List<WaveFormPoint>> waveLines = new ArrayList<List<WaveFormPoint>>();
		
		int i = 0;
		// The do-while always adds the first line, even when stX is not below endX, and
		// drawWaveLines relies on this to draw a single line at x1. waveWidth must be positive for
		// the loop to end.
		do {
			
			List<WaveFormPoint> waveLine = new ArrayList<WaveFormPoint>();
			
			waveLine.add(new WaveFormPoint(stX + waveWidth*i, stY));
			waveLine.add(new WaveFormPoint(stX + waveWidth*i, endY));
			waveLines.add(waveLine);
			
			i++;
			
		}while(stX + waveWidth*i < endX);
		
		gc.setLineStyle(SWT.LINE_DOT);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
		
		for(List<WaveFormPoint> waveLine : waveLines) {
			WaveFormUtility.drawWaveLine(gc, waveLine);
		}
	}
	
	/**
	 * draw wave lines
	 * @param gc GC
	 * @param stX start X
	 * @param stY start Y
	 * @param endX end X
	 * @param endY end Y
	 */
	private void drawWaveLines(GC gc, int stX, int stY, int endX, int endY) {
		
		// Builds every band as a point list and draws them together in solid black at the end.
		List<List<WaveFormPoint>> waveLines = new ArrayList<List<WaveFormPoint>>();
		
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		AbstractTAU tau = (AbstractTAU)getAllocatable().getParent();
		String masterChannel = 
				String.valueOf(
						TAUUtility.getFunctionChannel(
								(String)tau.getMasterOfRemotePWMSlave(
										Integer.valueOf(channel)).get(0)));
		Allocatable master = getAllocatable().getParent().getChild("remotePWMMaster" + masterChannel);
		IAllocatableOptionSource masterOptSource = master.getAdapter(IAllocatableOptionSource.class);
		long masterReg = masterOptSource.getOption("cycleValue").getItem("cycleValue").getValue();
		
		// With the 435 px width, 435/90 truncates to 4, so x1 = 180 + 20 = 200 is the first period
		// start, one master period is waveWidth = 140 px, and each interrupt pulse is 435/100 = 4
		// px wide.
		int x1 = stX + (endX - stX)/90*5;
		int waveWidth = (endX - stX)/90*35;
		int interruptWidth = (endX - stX)/100;
		int verticalUnit = (endY - stY)/50;
		
		// The master counter band is the top 16/50 of the chart, 96 px, ending at bottomY = 131.
		final int girdHight = (endY - stY)*16/50;
		final int bottomY = stY + girdHight;
		// Peak range: waveTop = 131 - 82 = 49 for a full-scale register, wavebottom = 131 - 10 =
		// 121 for zero.
		final int waveTop = bottomY - (int)(Math.round(girdHight*0.85));
		final int wavebottom = bottomY - (int)(Math.round(girdHight*0.10));
		// Master register as a fraction of 65535; 0x7FFF gives about 0.5 and a peak at 121 -
		// round(72 * 0.5) = 85.
		final double route = masterReg/65535.0;
		final int waveHight = wavebottom - (int)Math.round((wavebottom - waveTop)*route);
		
		waveLines.add(WaveFormUtility.getTriangleWavePoints(stX, endX, waveTop, waveHight, bottomY, x1, waveWidth));
		
		// One line at x1 starting at waveTop, then lines from bottomY at each later period start,
		// at 340 and 480.
		drawVerticalGridLine(gc, x1, waveTop, x1, endY - interruptWidth, waveWidth);
		drawVerticalGridLine(gc, x1 + waveWidth, bottomY, endX, endY - interruptWidth, waveWidth);
		
		// master interrupt
		final int mstIntBottom = bottomY + verticalUnit*6;
		final int mstIntTop = bottomY + verticalUnit*2;
		waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, mstIntBottom, mstIntTop, x1, waveWidth, interruptWidth));
		
		// slave TCR0n
		final int slvX1 = x1;
		final int slvTcrStY = mstIntBottom + verticalUnit*3;
		final int slvTcrEndY = mstIntBottom + verticalUnit*11;
		long slaveReg = optSource.getOption("dutyValue").getItem("dutyValue").getValue();
		// Duty ratio is the slave register over the master register plus one, so 25 / (99 + 1) =
		// 0.25 gives a slave counter width of round(140 * 0.25) = 35 px.
		final double cycle = (double)slaveReg/(masterReg + 1);
		// Slave counter height scales with both the master fraction and the duty ratio, within an
		// 8-unit (48 px) band.
		final int slvTcrH = (int)(Math.round(verticalUnit*8*route*cycle));
		final int slvTcrW = (int)(Math.round(waveWidth*cycle));
		
		
		// A ratio of exactly zero uses its own point builder instead of the width-based one.
		if(Double.compare(cycle, 0.0) == 0) {
			waveLines.add(WaveFormUtility.getTcrWavePoint0Percent(stX, slvTcrStY, endX, slvTcrEndY, slvX1, slvTcrH));
		}
		else {
			waveLines.add(WaveFormUtility.getTcrWavePoint(stX, slvTcrStY, endX, slvTcrEndY, slvX1, waveWidth, slvTcrH, slvTcrW));
		}
		
		// Marks the compare match in each period at x1 + slvTcrW, so 235 for the 35 px case, then
		// every 140 px.
		drawVerticalGridLine(gc, x1 + slvTcrW, slvTcrEndY, endX, endY - interruptWidth, waveWidth);
		
		// output
		final int outputBottom = endY - verticalUnit*6;
		// Output band runs from outputBottom = 335 - 36 = 299 up 48 px to 251.
		final int outputTop = outputBottom - verticalUnit*8;
		int outputX1 = 0;
		int outputWidth = 0;
		// A ratio of exactly 0 or exactly 1 skips the width logic and hands the option objects to
		// dedicated builders.
		if(Double.compare(cycle, 0.0) == 0) {
			outputX1 = slvX1;
			waveLines.add(WaveFormUtility.getSquareWavePoints0Percent(optionInitialOutput, optionOutputLevel, stX, endX, outputBottom, outputTop, outputX1));
		}
		else if(Double.compare(cycle, 1.0) == 0) {
			outputX1 = slvX1;
			waveLines.add(WaveFormUtility.getSquareWavePoints100Percent(optionInitialOutput, optionOutputLevel, stX, endX, outputBottom, outputTop, outputX1));
		}
		else {
			
			// With initial output 0, active-high pulses from the period start for the duty width,
			// for example 35 px from 200, and active-low pulses from the compare match for the
			// rest, 105 px from 235. With initial output 1 the two choices swap and the levels are
			// passed in reverse order.
			if(optionInitialOutput.isActive("0")) {
				if(optionOutputLevel.isActive("outputH")) {
					outputX1 = slvX1;
					outputWidth = slvTcrW;
				}
				else {
					outputX1 = slvX1 + slvTcrW;
					outputWidth = waveWidth - slvTcrW;
				}
				waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, outputBottom, outputTop, outputX1, waveWidth, outputWidth));
			}
			else {
				if(optionOutputLevel.isActive("outputH")) {
					outputX1 = slvX1 + slvTcrW;
					outputWidth = waveWidth - slvTcrW;
				}
				else {
					outputX1 = slvX1;
					outputWidth = slvTcrW;
				}
				waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, outputTop, outputBottom, outputX1, waveWidth, outputWidth));
			}
		}
		
		// slave interrupt
		final int slvIntBottom = endY - interruptWidth;
		// Slave interrupt pulses rise from 331 to 311 at each compare match x1 + slvTcrW.
		final int slvIntTop = endY - verticalUnit*4;
		waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, slvIntBottom, slvIntTop, slvX1 + slvTcrW, waveWidth, interruptWidth));
		
		// Replaces the dotted gray style left by the grid methods.
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		
		for(List<WaveFormPoint> waveLine : waveLines) {
			WaveFormUtility.drawWaveLine(gc, waveLine);
		}
	}
}
