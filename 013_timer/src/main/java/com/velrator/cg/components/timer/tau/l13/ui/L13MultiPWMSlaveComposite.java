/*
 * Draws a timing chart for a multi-PWM slave channel and its master on a canvas placed in the
 * output setting group. initOutputSettingGroupGUI creates the canvas, and drawPicture paints
 * labels, grid and waveforms inside a fixed chart box. initializeUI finds the master channel
 * through the parent TAU and registers one repaint listener on the clock lines of both the master
 * and the slave. It also registers a second repaint listener on the output level and initial
 * output options. deinitializeUI removes those same listeners. Every paint re-reads register and
 * option values, so the chart always reflects current settings.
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
import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMSlaveComposite;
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

public class L13MultiPWMSlaveComposite extends MultiPWMSlaveComposite {

	/**
	 * Fixed canvas size; the hardcoded chart box in drawPicture (x 180..615, y 35..335) and the
	 * labels left of it are laid out to fit inside it.
	 */
	private static final int CANVAS_WIDTH = 700;
	private static final int CANVAS_HEIGHT = 360;
	/**
	 * Assigned in initializeUI and used again by deinitializeUI, so deinitializeUI must only run
	 * after initializeUI.
	 */
	AbstractClockEvaluateLine masterLine;
	AbstractClockEvaluateLine slaveLine;
	public L13MultiPWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
	/**
	 * Shared by both output options; any selection change only triggers a repaint, since
	 * drawWaveLines reads the options directly.
	 */
	private IOptionSelectionListener functionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event){
			redrawChart();
		}
	};
	private IClockEvaluateListner clockEveluateListener = new IClockEvaluateListner() {
		@Override
		public void notifyClock(ClockEvaluateEvent event) {
			redrawChart();
		}
	};
	@Override
	protected void initializeUI() {
		super.initializeUI();
		optionOutputLevel.addSelectionListener(functionSelectionListener);
		optionInitialOutput.addSelectionListener(functionSelectionListener);
		
		// Listening to the slave's clock line makes the chart follow duty changes.
		slaveLine = getAllocatable().getAdapter(AbstractClockEvaluateLine.class);
		slaveLine.addListener(clockEveluateListener);
		
		AbstractTAU tau = (AbstractTAU) getAllocatable().getParent();
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		// The master is the first entry of the TAU's master list for this slave channel; the
		// channel string must parse as an integer and the list must be non-empty, or this throws.
		String masterChannel = String.valueOf(TAUUtility.getFunctionChannel(tau.getMasterOfMultiPWMSlave(Integer.valueOf(channel)).get(0)));
		// The master allocatable is looked up by name, e.g. master channel 2 gives child
		// "multiPWMMaster2".
		Allocatable master = getAllocatable().getParent().getChild("multiPWMMaster"+masterChannel);
		masterLine = master.getAdapter(AbstractClockEvaluateLine.class); 
		masterLine.addListener(clockEveluateListener);
	}
	@Override
	protected void deinitializeUI() {
		super.deinitializeUI();
		optionOutputLevel.removeSelectionListener(functionSelectionListener);
		optionInitialOutput.removeSelectionListener(functionSelectionListener);
			
		// Removes the same listener instance that initializeUI added to each line.
		slaveLine.removeListener(clockEveluateListener);
		masterLine.removeListener(clockEveluateListener);
	}
	private Canvas pictureBox;

	@Override
	protected void initOutputSettingGroupGUI(Composite parent, int style) {	
		super.initOutputSettingGroupGUI(parent, style);
		
		// The canvas spans two grid columns of the output setting group; the size hints keep it at
		// the fixed chart size.
		pictureBox = new Canvas(grpOutputSetting, 0);
		pictureBox.addPaintListener(this::drawPicture);
		GridData gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, 
				false, false, 2, 1);
		gdCanvas.heightHint = CANVAS_HEIGHT;
		gdCanvas.widthHint = CANVAS_WIDTH;
		pictureBox.setLayoutData(gdCanvas);
		pictureBox.setLayout(new GridLayout(1, false));
	}
	private void redrawChart() {
		// Listeners can fire after the panel is disposed, so a disposed canvas is skipped instead
		// of redrawn.
		if (!pictureBox.isDisposed()) {
			pictureBox.redraw();
		}
	}
	private void drawPicture(PaintEvent e) {
		Font oldFont = e.gc.getFont();
		FontData fd = oldFont.getFontData()[0];
		// A font at 90% of the current height (e.g. 10 pt gives 9 pt) is created per paint and
		// disposed at the end, because SWT fonts hold OS resources.
		Font newFont = new Font(e.display, fd.getName(), (int)(fd.getHeight() * 0.9), SWT.NORMAL);
		e.gc.setFont(newFont);
		
		Canvas pic = (Canvas) e.widget;
		Rectangle rect = pic.getClientArea();
		
		// The chart box is 435 px wide and 300 px high relative to the client area; drawWaveLines
		// derives all row positions from these bounds.
		int chartStX = 180;
		int chartStY = 35;

		int chartEdX = 615;
		int chartEdY = 335;
		addText(e.gc, rect, chartStX, chartStY, chartEdX, chartEdY);
		// Draw Rectangle.
		e.gc.drawRectangle(rect.x + chartStX, rect.y + chartStY,
				chartEdX - chartStX,chartEdY - chartStY);
		drawHorizontalGridLine(e.gc, chartStX, chartStY, chartEdX, chartEdY);
		drawWaveLines(e.gc, chartStX, chartStY, chartEdX, chartEdY);
		
		newFont.dispose();
		// Restores the original font so the GC is left as it was received.
		e.gc.setFont(oldFont);
	}
	private void addText(GC gc,Rectangle rect,  int stX, int stY, int endX ,int endY) {
		
		final int indentX = 10;
		final int indentY = 10;
		String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		IAllocatableOptionSource optSource = 
				getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The slave's duty register is printed as 4 hex digits next to its TDR label.
		long slaveReg = optSource.getOption("dutyValue").getItem("dutyValue").getValue();

		AbstractTAU tau = (AbstractTAU) getAllocatable().getParent();
		String masterChannel = String.valueOf(TAUUtility.getFunctionChannel(tau.getMasterOfMultiPWMSlave(Integer.valueOf(channel)).get(0)));
		Allocatable master = getAllocatable().getParent().getChild("multiPWMMaster"+masterChannel);
		
		IAllocatableOptionSource masterOptSource = 
				master.getAdapter(IAllocatableOptionSource.class);
		long masterReg = masterOptSource.getOption("cycleValue").getItem("cycleValue").getValue();
		IItemValueCalculator calculator = masterOptSource.getOption("cycleValue")
				.getItem("cycleValue").getAdapter(IItemValueCalculator.class);
		String cycleUnit = masterOptSource.getOption("cycleUnit").getSelection().getName();
		// The master cycle is shown with as many fraction digits as its selected unit allows.
		String cycle = TimerUtility.doubleToString(Double.valueOf(calculator.getActualInput()), Double.MAX_VALUE, 
				Double.MIN_VALUE, 
				TAUUtility.getFractionDigits(masterOptSource.getOption("cycleUnit")));
		// Title
		gc.drawString(MessagesL13.lblPwmWaveform, 
				rect.x + stX + ((endX - stX) - gc.textExtent(MessagesL13.lblPwmWaveform).x) / 2,
				rect.y + indentX, true);
		// Left Text
		int leftX = indentX * 2;
		
		// Each left label is right-aligned so it ends 20 px left of the chart: x = chart left - 20
		// - text width. The y offsets (multiples of 10 from the chart top) place each label beside
		// its waveform row.
		gc.drawString(MessagesL13.bind(MessagesL13.lblTCR0n, unit, masterChannel), 
				rect.x + stX - leftX - gc.textExtent(MessagesL13.bind(MessagesL13.lblTCR0n, unit, masterChannel)).x,
				rect.y + stY + indentY,
				true
			);
		gc.drawString(MessagesL13.bind(MessagesL13.lblTdr,new String[]{unit,masterChannel,
				WaveFormUtility.longToHexString(masterReg, 4)}), 
				rect.x + stX - leftX - gc.textExtent(MessagesL13.bind(MessagesL13.lblTdr,new String[]{unit,masterChannel,
						WaveFormUtility.longToHexString(masterReg, 4)})).x,
				rect.y + stY + indentY * 4,
				true
			);
		gc.drawString(MessagesL13.bind(MessagesL13.lblInt,unit,masterChannel), 
				rect.x + stX - leftX - gc.textExtent(MessagesL13.bind(MessagesL13.lblInt,unit,masterChannel)).x,
				rect.y + stY + indentY * 11,
				true
			);
		gc.drawString(MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel), 
				rect.x + stX - leftX - gc.textExtent(MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel)).x,
				rect.y + stY + indentY * 14,
				true
			);
		
		gc.drawString(MessagesL13.bind(MessagesL13.lblTdr,new String[]{unit,channel,
				WaveFormUtility.longToHexString(slaveReg, 4)}), 
				rect.x + stX - leftX - gc.textExtent(MessagesL13.bind(MessagesL13.lblTdr,new String[]{unit,channel,
						WaveFormUtility.longToHexString(slaveReg, 4)})).x,
				rect.y + stY + indentY * 17,
				true
			);
		gc.drawString(MessagesL13.bind(MessagesL13.lblTO,unit,channel), 
				rect.x + stX - leftX - gc.textExtent(MessagesL13.bind(MessagesL13.lblTO,unit,channel)).x,
				rect.y + stY + indentX + indentY * 21,
				true
			);
		gc.drawString(MessagesL13.bind(MessagesL13.lblInt,unit,channel), 
				rect.x + stX - leftX - gc.textExtent(MessagesL13.bind(MessagesL13.lblInt,unit,channel)).x,
				rect.y + stY + indentY * 27,
				true
			);
		
		// Zero
		gc.drawString("0",
				rect.x + stX ,
				rect.y + endY + indentY / 2,
				true
			);
		// Cycle value below the chart
		gc.drawString(MessagesL13.bind(MessagesL13.lblPicCycValue, cycle, cycleUnit),
				rect.x + stX + (endX - stX - gc.textExtent(MessagesL13.bind(MessagesL13.lblPicCycValue, 
						cycle, cycleUnit)).x)/2,
				rect.y + endY + indentY,
				true
			);
	}
	
	private void  drawHorizontalGridLine(GC gc, int stX, int stY, int endX ,int endY) {
		gc.setLineStyle(SWT.LINE_DOT);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
	
		List<Integer> yAxisList = new ArrayList<>();
		// Integer division gives a row unit of 300/50 = 6. The resulting lines lie at y 131, 167,
		// 233 and 299, and the last at 335 - 435/100 = 331. These separate the rows drawn by
		// drawWaveLines.
		yAxisList.add(stY + (endY - stY) / 50 * 16);
		yAxisList.add(stY + (endY - stY) / 50 * 22);
		yAxisList.add(stY + (endY - stY) / 50 * 33);
		yAxisList.add(stY + (endY - stY) / 50 * 44);
		yAxisList.add(endY - (endX - stX) / 100);
		
		for (int y : yAxisList) {
			List<WaveFormPoint> points = new ArrayList<>();
			points.add(new WaveFormPoint(stX, y));
			points.add(new WaveFormPoint(endX, y));
			WaveFormUtility.drawWaveLine(gc, points);
		}
	}
	/**
	 * The do-while always draws at least the line at stX, even when stX >= endX. The call that
	 * passes endX == stX therefore draws exactly one line. Further lines repeat every waveWidth
	 * pixels while they stay left of endX.
	 */
	private void drawVerticalGridLine(GC gc, int stX, int stY, int endX ,int endY, int waveWidth) {
		List<List<WaveFormPoint>> waveLines = new ArrayList<>();
		int i = 0;
		do {
			List<WaveFormPoint> waveLine = new ArrayList<>();
			waveLine.add(new WaveFormPoint(stX + waveWidth * i, stY));
			waveLine.add(new WaveFormPoint(stX + waveWidth * i, endY));
			waveLines.add(waveLine);
			i++;
		} while(stX + waveWidth * i < endX);
		gc.setLineStyle(SWT.LINE_DOT);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
		for (List<WaveFormPoint> waveLine: waveLines) {
			WaveFormUtility.drawWaveLine(gc, waveLine);
		}
	}
	private void drawWaveLines(GC gc, int stX, int stY, int endX ,int endY){
		List<List<WaveFormPoint>> waveLines = new ArrayList<>();
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		IAllocatableOptionSource optSource = 
				getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		AbstractTAU tau = (AbstractTAU) getAllocatable().getParent();
		String masterChannel = String.valueOf(TAUUtility.getFunctionChannel(tau.getMasterOfMultiPWMSlave(Integer.valueOf(channel)).get(0)));
		Allocatable master = getAllocatable().getParent().getChild("multiPWMMaster"+masterChannel);
		
		IAllocatableOptionSource masterOptSource = 
				master.getAdapter(IAllocatableOptionSource.class);
		long masterReg = masterOptSource.getOption("cycleValue").getItem("cycleValue").getValue();

		//MASTER		
		int x1 = stX + (endX - stX) / 90 * 5;
		int waveWidth = (endX - stX) / 90 * 35;
		int interruptWidth = (endX - stX) / 100;
		
		int verticalUnit = (endY - stY) / 50; // Calculate vertical unit length.
		// Master row height is 300*16/50 = 96, so bottomY = 131, matching the first horizontal
		// grid line. waveTop = 131 - 82 = 49 and wavebottom = 131 - 10 = 121.
		int girdHight = (endY - stY) * 16 / 50;
		int bottomY = stY + girdHight;
		int waveTop = bottomY - (int)Math.round(girdHight * 0.85);
		int wavebottom = bottomY - (int)Math.round(girdHight * 0.1);
		// The triangle peak scales with the master register's ratio to 65535. E.g. 32768 gives
		// route ≈ 0.5 and a peak at 121 - round(72*0.5) = 85.
		double route = masterReg / 65535D;
		int waveHight = wavebottom - (int)Math.round((wavebottom - waveTop) * route); 
		waveLines.add(WaveFormUtility.getTriangleWavePoints(stX, endX, waveTop, waveHight, bottomY, x1, waveWidth));
		// Master vertical dot line
		drawVerticalGridLine(gc, x1, waveTop, x1, endY - interruptWidth, waveWidth);
		drawVerticalGridLine(gc, x1 + waveWidth, bottomY, endX, endY - interruptWidth, waveWidth);
		// Master Int
		int mstIntBottom = bottomY +  verticalUnit * 6;
		int mstIntTop = bottomY +  verticalUnit * 2;
		waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, mstIntBottom, mstIntTop,
				x1, waveWidth, interruptWidth));
		// Slave TCR
		int slvX1 = x1;
		int slvTcrStY = mstIntBottom +  verticalUnit * 3;
		int slvTcrEndY = mstIntBottom +  verticalUnit * 11;
		// dutyValue input is read as a percentage and must parse as a double. E.g. 50 gives cycle
		// 0.5, so slvTcrW = round(140*0.5) = 70 and slvTcrH = round(6*8*route*0.5).
		double cycle = Double.parseDouble(optSource.getOption("dutyValue").getItem("dutyValue")
				.getInput()) / 100D;
		int slvTcrH = (int) Math.round(verticalUnit * 8 * route * cycle);
		int slvTcrW = (int) Math.round(waveWidth * cycle);
		waveLines.add(WaveFormUtility.getTcrWavePoint(stX, slvTcrStY, endX, slvTcrEndY,
				slvX1, waveWidth, slvTcrH, slvTcrW ));
		// Slave vertical dot line
		drawVerticalGridLine(gc, x1 + slvTcrW, slvTcrEndY, endX, endY - interruptWidth, waveWidth);
		// Output
		int outputBottom = endY -  verticalUnit * 6;
		int outputTop = outputBottom - verticalUnit * 8;
		int outputX1 = 0;
		int outputWidth = 0;
		// The output row spans y 251..299. The first slvTcrW pixels or the remaining waveWidth -
		// slvTcrW of each cycle are chosen as the pulse, from the output level. A non-zero initial
		// output inverts that choice and swaps the top and bottom arguments.
		if (optionInitialOutput.isActive("0")) {
			if (optionOutputLevel.isActive("outputH")) {
				outputX1 = slvX1;
				outputWidth = slvTcrW;
			} else {
				outputX1 = slvX1 + slvTcrW;
				outputWidth = waveWidth - slvTcrW;
			}
			waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, outputBottom, outputTop,
					outputX1, waveWidth, outputWidth));
		} else {
			if (optionOutputLevel.isActive("outputH")) {
				outputX1 = slvX1  + slvTcrW;
				outputWidth = waveWidth - slvTcrW;
			} else {
				outputX1 = slvX1;
				outputWidth = slvTcrW;
			}
			waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, outputTop, outputBottom,
					outputX1, waveWidth, outputWidth));
		}
		// Slave Int
		int slvIntBottom = endY - interruptWidth;
		int slvIntTop =  endY -  verticalUnit * 4;
		waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, slvIntBottom, slvIntTop,
				slvX1 + slvTcrW, waveWidth, interruptWidth));
	
		// Grid lines were already drawn during the loop above, so the collected waveforms are
		// drawn last in solid black and overlay the dotted gray grid.
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		for (List<WaveFormPoint> waveLine: waveLines) {
			WaveFormUtility.drawWaveLine(gc, waveLine);
		}
	} 
}
