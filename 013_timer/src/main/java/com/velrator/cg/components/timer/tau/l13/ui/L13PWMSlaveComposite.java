/*
 * Shows the settings page of a timer channel used as PWM slave, plus a canvas in its output
 * settings group that draws a timing chart for this channel and its master. The master is found
 * through the parent timer unit: the slave's level-1 channel maps to a master function name, whose
 * channel number selects the sibling child named "pwmMaster" plus that number. The chart reads the
 * master cycle register and the slave duty value and scales them into fixed pixel rows. It is
 * repainted when the output level or initial output option changes, or when either channel's clock
 * evaluation line notifies; deinitializeUI undoes every listener initializeUI adds.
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
import com.velrator.cg.components.timer.tau.ip1.ui.PWMSlaveComposite;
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

public class L13PWMSlaveComposite extends PWMSlaveComposite{

	/**
	 * Size hints for the canvas; the chart box inside spans x 180 to 615 and y 35 to 335, leaving
	 * room on the left for row labels and below for the cycle caption.
	 */
	private static final int CANVAS_WIDTH = 700;
	private static final int CANVAS_HEIGHT = 360;

	//IP1 Internal Clock Evaluate Line
	AbstractClockEvaluateLine masterLine;
	/**
	 * Both this and masterLine are set in initializeUI and held so deinitializeUI can detach the
	 * listener from the same objects.
	 */
	AbstractClockEvaluateLine slaveLine;
	
	public L13PWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/** Redraws the chart when an output option changes */
	private IOptionSelectionListener functionSelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			/** Refresh the chart when the output level or initial output changes*/
			redrawChart();
		}
	};
	
	/**
	 * Registered on both the slave and master clock evaluation lines, so a change on either
	 * repaints the chart.
	 */
	private IClockEvaluateListner clockEveluateListener = new IClockEvaluateListner() {
		
		@Override
		public void notifyClock(IClockEvaluateListner.ClockEvaluateEvent event) {
			redrawChart();
		}
	};

	private Canvas pictureBox;
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
		// Both options decide which part of each period the TO waveform is drawn high, so a change
		// to either needs a repaint.
		optionOutputLevel.addSelectionListener(functionSelectionListener);	
		optionInitialOutput.addSelectionListener(functionSelectionListener);
		// Get data source.
		slaveLine = getAllocatable().getAdapter(AbstractClockEvaluateLine.class);
		slaveLine.addListener(clockEveluateListener);
		AbstractTAU tau = (AbstractTAU)getAllocatable().getParent();
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);		
		// Uses the first entry of the master list for this slave channel; addText and
		// drawWaveLines repeat the same lookup on every paint.
		String masterChannel = String.valueOf(TAUUtility.getFunctionChannel((String) tau.getMasterOfPWMSlave(Integer.valueOf(channel)).get(0)));
		Allocatable master = getAllocatable().getParent().getChild("pwmMaster" + masterChannel);
		masterLine = master.getAdapter(AbstractClockEvaluateLine.class);
		masterLine.addListener(clockEveluateListener);
	}

	@Override
	protected void deinitializeUI() {
		super.deinitializeUI();
		// Removing from the same objects is required; a listener left on the clock lines would
		// keep a reference to this composite and keep calling redrawChart.
		optionOutputLevel.removeSelectionListener(functionSelectionListener);
		optionInitialOutput.removeSelectionListener(functionSelectionListener);
		slaveLine.removeListener(clockEveluateListener);
		masterLine.removeListener(clockEveluateListener);
	}

	@Override
	protected void initOutputSettingGroupGUI(Composite parent, int style) {
		super.initOutputSettingGroupGUI(parent, style);
		// The canvas spans both columns of the group's grid; its content is produced on demand by
		// drawPicture.
		pictureBox = new Canvas(grpOutputSetting, SWT.NONE);
		pictureBox.addPaintListener(this::drawPicture);
		GridData gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCanvas.heightHint = CANVAS_HEIGHT;
		gdCanvas.widthHint = CANVAS_WIDTH;
		pictureBox.setLayoutData(gdCanvas);
		pictureBox.setLayout(new GridLayout(1, false));
	}
	
	private void redrawChart() {
		// Listeners can fire after the page is torn down, and SWT throws when redraw is called on
		// a disposed widget, so the call is skipped then.
		if (!pictureBox.isDisposed()) {
			pictureBox.redraw();
		}
	}

	/**
	 * Draw PWM waveform chart
	 * @param e PaintEvent
	 */
	private void drawPicture( PaintEvent e){
		// Labels use 90% of the current font height, truncated to int, so 10 pt becomes 9 pt; the
		// font is created per paint, then disposed and the old font restored, because SWT fonts
		// are system resources that are not freed automatically.
		Font oldFont = e.gc.getFont();
		FontData fd = oldFont.getFontData()[0];
		Font newFont = new Font(e.display, fd.getName(), (int)(fd.getHeight() * 0.9), SWT.NORMAL);
		e.gc.setFont(newFont);
		Canvas pic = (Canvas)e.widget;
		Rectangle rect = pic.getClientArea();

		int chartStX = 180;
		int chartStY = 35;
		int chartEdX = 615;
		int chartEdY = 335;
		// Order is labels, box border, dotted horizontal guides, then waveforms, which set their
		// own line style and color.
		addText(e.gc, rect, chartStX, chartStY, chartEdX, chartEdY);

		e.gc.drawRectangle(rect.x + chartStX, rect.y + chartStY, chartEdX - chartStX, chartEdY - chartStY);
		drawHorizontalGridLine(e.gc, chartStX, chartStY, chartEdX, chartEdY);

			drawWaveLines(e.gc, chartStX, chartStY, chartEdX, chartEdY);

		
		newFont.dispose();
		e.gc.setFont(oldFont);
	}

	/**
	 * Row labels are right-aligned 20 pixels left of the box at fixed offsets below its top; with
	 * stY 35 they sit at y 45 (master TCR), 75 (master TDR), 145 (master INT), 175 (slave TCR),
	 * 205 (slave TDR), 255 (slave TO) and 305 (slave INT), each beside the row it names.
	 */
	private void addText(GC gc, Rectangle rect, int stX, int stY, int endX, int endY) {
		int indentX = 10;
		int indentY = 10;
		String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		/** Slave information */
		IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Register values appear in the labels as 4-digit hex: the slave duty register here, the
		// master cycle register below.
		long slaveReg = optSource.getOption("dutyValue").getItem("dutyValue").getValue();
		/** Master information */
		AbstractTAU tau = (AbstractTAU)getAllocatable().getParent();
		String masterChannel = String.valueOf(TAUUtility.getFunctionChannel((String) tau.getMasterOfPWMSlave(Integer.valueOf(channel)).get(0)));
		Allocatable master = getAllocatable().getParent().getChild("pwmMaster" + masterChannel);
		IAllocatableOptionSource masterOptSource = master.getAdapter(IAllocatableOptionSource.class);
		long masterReg = masterOptSource.getOption("cycleValue").getItem("cycleValue").getValue();
		IItemValueCalculator calculator = masterOptSource.getOption("cycleValue").getItem("cycleValue").getAdapter(IItemValueCalculator.class);
		String cycleUnit = masterOptSource.getOption("cycleUnit").getSelection().getName();
		// Caption for the cycle, with fraction digits taken from the selected cycle unit and
		// followed by that unit's name.
		String cycle = TimerUtility.doubleToString(Double.valueOf(calculator.getActualInput()), Double.MAX_VALUE, Double.MIN_VALUE, TAUUtility.getFractionDigits(masterOptSource.getOption("cycleUnit")));
		/* Chart title: PWM waveform */
		gc.drawString(MessagesL13.lblPwmWaveform, rect.x + stX + ((endX - stX) - gc.textExtent(MessagesL13.lblPwmWaveform).x) / 2, rect.y + indentX, true);
		/* Master channel: timer count register */
		gc.drawString(MessagesL13.bind(MessagesL13.lblTCR0n, unit, masterChannel), rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTCR0n, unit, masterChannel)).x, rect.y + stY + indentY, true);
		/* Master channel: Cycle value */
		gc.drawString(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, masterChannel, WaveFormUtility.longToHexString(masterReg, 4)}), rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, masterChannel, WaveFormUtility.longToHexString(masterReg, 4)})).x, rect.y + stY + indentY * 4, true);
		/* Master interrupt  */
		gc.drawString(MessagesL13.bind(MessagesL13.lblInt, unit, masterChannel), rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblInt, unit, masterChannel)).x, rect.y + stY + indentY * 11, true);
		/* Slave channel - timer count register */
		gc.drawString(MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel), rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel)).x, rect.y + stY + indentY * 14, true);
		/* Slave channel - on duty register */
		gc.drawString(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, channel, WaveFormUtility.longToHexString(slaveReg, 4)}), rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, channel, WaveFormUtility.longToHexString(slaveReg, 4)})).x, rect.y + stY + indentY * 17, true);
		/* Slave channel - timer output */
		gc.drawString(MessagesL13.bind(MessagesL13.lblTO, unit, channel), rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTO, unit, channel)).x, rect.y + stY + indentX + indentY * 21, true);
		/* Slave interrupt  */
		gc.drawString(MessagesL13.bind(MessagesL13.lblInt, unit, channel), rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblInt, unit, channel)).x, rect.y + stY + indentY * 27, true);
		/* Waveform display first character 0  */
		gc.drawString("0", rect.x + stX, rect.y + endY + indentY / 2, true);
		/* Waveform display cycle value  */
		gc.drawString(MessagesL13.bind(MessagesL13.lblPicCycValue, cycle, cycleUnit), rect.x + stX + ((endX - stX) - gc.textExtent(MessagesL13.bind(MessagesL13.lblPicCycValue, cycle, cycleUnit)).x) / 2, rect.y + endY + indentY, true);
	}

	/**
	 * With the 300-pixel box one unit is 6, giving guides at y 131, 167, 233 and 299, the master
	 * counter baseline, master interrupt low level, slave counter bottom and TO low level; the
	 * last guide is the box width over 100 (4) above the bottom, the slave interrupt baseline at
	 * 331.
	 */
	private void drawHorizontalGridLine(GC gc, int stX, int stY, int endX, int endY) {
		gc.setLineStyle(SWT.LINE_DOT);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));

		/* Y axis gird lines*/
		List<Integer> yAxisList = new ArrayList<>();
		yAxisList.add(stY + (endY - stY) / 50 * 16);
		yAxisList.add(stY + (endY - stY) / 50 * 22);
		yAxisList.add(stY + (endY - stY) / 50 * 33);
		yAxisList.add(stY + (endY - stY) / 50 * 44);
		yAxisList.add(endY - (endX - stX) / 100);

		//Draw gird lines
		for (int y : yAxisList) {
			List<WaveFormPoint> points = new ArrayList<>();
			points.add(new WaveFormPoint(stX, y));
			points.add(new WaveFormPoint(endX, y));
			WaveFormUtility.drawWaveLine(gc, points);
		}
	}

	/**
	 * Draws a dotted line from stY to endY at stX, then every waveWidth pixels while left of endX;
	 * the do-while always draws the first one, so endX equal to stX gives exactly one line.
	 */
	private void drawVerticalGridLine(GC gc, int stX, int stY, int endX, int endY, int waveWidth) {
		List<List<WaveFormPoint>> waveLines = new ArrayList<>();
		int i = 0;
		do {
			List<WaveFormPoint> waveLine = new ArrayList<>();
			waveLine.add(new WaveFormPoint(stX + waveWidth * i, stY));
			waveLine.add(new WaveFormPoint(stX + waveWidth * i, endY));
			waveLines.add(waveLine);
			i++;
		} while (stX + waveWidth * i < endX);

		//Draw gird lines
		gc.setLineStyle(SWT.LINE_DOT);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
		for (List<WaveFormPoint> waveLine : waveLines) {
			WaveFormUtility.drawWaveLine(gc, waveLine);
		}
	}

	/**
	 * Draw waveform lines
	 * @param gc 
	 * @param stX Draw area start point X axis
	 * @param stY Draw area start point Y axis
	 * @param endX Draw area end point X axis
	 * @param endY Draw area end point Y axis
	 */
	private void drawWaveLines(GC gc, int stX, int stY, int endX, int endY) {
		List<List<WaveFormPoint>> waveLines = new ArrayList<>();
		/** PWM slave information */
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		/** PWM master information */
		AbstractTAU tau = (AbstractTAU)getAllocatable().getParent();
		String masterChannel = String.valueOf(TAUUtility.getFunctionChannel((String) tau.getMasterOfPWMSlave(Integer.valueOf(channel)).get(0)));
		Allocatable master = getAllocatable().getParent().getChild("pwmMaster" + masterChannel);
		IAllocatableOptionSource masterOptSource = master.getAdapter(IAllocatableOptionSource.class);
		long masterReg = masterOptSource.getOption("cycleValue").getItem("cycleValue").getValue();
		/** Master waveform offset  */
		int x1 = stX + (endX - stX) / 90 * 5;
		/** Master waveform width */
		int waveWidth = (endX - stX) / 90 * 35;
		/** Interrupt waveform width */
		int interruptWidth = (endX - stX) / 100;
		/** Chart height is divided into 50 units*/
		int verticalUnit = (endY - stY) / 50;
		/** Height of the first grid row: 16/50 of the chart height */
		int girdHight = (endY - stY) * 16 / 50;
		/** Bottom level */
		int bottomY = stY + girdHight;
		/** Up wave top Y */
		int waveTop = bottomY - (int)Math.round(girdHight * 0.85);
		/** Down wave bottom Y */
		int wavebottom = bottomY - (int)Math.round(girdHight * 0.1);
		/** Up and down proportion */
		double route = (double)masterReg / 0xFFFF;
		// With the default box x1 is 200 and waveWidth 140 (435/90 truncates to 4), verticalUnit
		// 6, bottomY 131, waveTop 49, wavebottom 121; route scales the master register against
		// 0xFFFF, so the counter peak is 121 - round(72 * route), e.g. 49 for 0xFFFF and 85 for
		// 0x7FFF.
		int waveHight = wavebottom - (int)Math.round((wavebottom - waveTop) * route);
		/**
		 * Draw master counter triangle wave
		 */
		waveLines.add(WaveFormUtility.getTriangleWavePoints(stX, endX, waveTop, waveHight, bottomY, x1, waveWidth));
		/** Draw up wave assist vertical line*/
		drawVerticalGridLine(gc, x1, waveTop, x1, endY - interruptWidth, waveWidth);
		/** Draw down wave assist vertical line*/
		drawVerticalGridLine(gc, x1 + waveWidth, bottomY, endX, endY - interruptWidth, waveWidth);

		/**
		 * Draw master interrupt square wave
		 */
		int mstIntBottom = bottomY + verticalUnit * 6;
		// Master interrupt row spans y 143 to 167 and repeats with the counter period from x1.
		int mstIntTop = bottomY + verticalUnit * 2;
		waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, mstIntBottom, mstIntTop, x1, waveWidth, interruptWidth));

		/**
		 * Draw TCR wave
		 */		
		int slvX1 = x1;
		// Slave counter row spans y 185 to 233.
		int slvTcrStY = mstIntBottom + verticalUnit * 3;
		int slvTcrEndY = mstIntBottom + verticalUnit * 11;
		// Duty input is a percentage string, so "50" gives 0.5; the counter height scales the
		// 48-pixel row by both route and duty, and its width is that share of the period, 70
		// pixels at 50%.
		double cycle = Double.parseDouble(optSource.getOption("dutyValue").getItem("dutyValue").getInput()) / 100;
		/* Master internal cycle * duty cycle(%)  */
		int slvTcrH = (int)Math.round(verticalUnit * 8 * route * cycle);
		/*  Master cycle * duty cycle (%) */
		int slvTcrW = (int)Math.round(waveWidth * cycle);
		// The following guide sits at x1 + slvTcrW, the end of the duty part, and runs down to the
		// slave interrupt row.
		waveLines.add(WaveFormUtility.getTcrWavePoint(stX, slvTcrStY, endX, slvTcrEndY, slvX1, waveWidth, slvTcrH, slvTcrW));
		/** Draw TCR wave assist vertical line */
		drawVerticalGridLine(gc, x1 + slvTcrW, slvTcrEndY, endX, endY - interruptWidth, waveWidth);
		
		/**
		 * Draw TO wave
		 */
		/** TO wave bottom */
		int outputBottom = endY - verticalUnit * 6;
		/** TO wave top */
		int outputTop = outputBottom - verticalUnit * 8;
		/** TO wave X position */
		int outputX1 = 0;
		/** TO wave width */
		int outputWidth = 0;

		// TO row spans y 251 to 299; with initial output 0 the pulse covers the duty part when
		// active-high (50% duty: from x 200 for 70 pixels) and the rest of the period otherwise.
		if(optionInitialOutput.isActive("0")){
			if(optionOutputLevel.isActive("outputH")){
				outputX1 = slvX1;
				outputWidth = slvTcrW;
			}else{
				outputX1 = slvX1 + slvTcrW;
				outputWidth = waveWidth - slvTcrW;
			}
			waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, outputBottom, outputTop, outputX1, waveWidth, outputWidth));
		}else{
			// Nonzero initial output reverses that choice and passes the two levels in swapped
			// order, so resting and pulse levels trade places.
			if(optionOutputLevel.isActive("outputH")){
				outputX1 = slvX1 + slvTcrW;
				outputWidth = waveWidth - slvTcrW;
			}else{
				outputX1 = slvX1;
				outputWidth = slvTcrW;
			}
			waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, outputTop, outputBottom, outputX1, waveWidth, outputWidth));
		}
		
		/**
		 * Draw slave interrupt wave
		 */
		int slvIntBottom = endY - interruptWidth;
		// Slave interrupt pulse starts where the duty part ends, between y 311 and 331.
		int slvIntTop = endY - verticalUnit * 4;
		waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, slvIntBottom, slvIntTop, slvX1 + slvTcrW, waveWidth, interruptWidth));

		// Waveforms are drawn last in solid black so they sit on top of the dotted gray guides.
		gc.setLineStyle(SWT.LINE_SOLID);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		for (List<WaveFormPoint> waveLine : waveLines) {
			WaveFormUtility.drawWaveLine(gc, waveLine);
		}
	}

}
