package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.l12l13.WaveFormPoint;
import com.velrator.cg.components.timer.tau.ip1.l12l13.WaveFormUtility;
import com.velrator.cg.components.timer.tau.ip1.ui.SquareWaveComposite;
import com.velrator.cg.components.timer.tau.l13.MessagesL13;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Color;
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
 * Square wave output settings of the Timer Array Unit, with a waveform chart.
 */
public class L13SquareWaveComposite extends SquareWaveComposite
{
	private static final int CANVAS_WIDTH = 650;
	private static final int CANVAS_HEIGHT = 340;

	public L13SquareWaveComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	
	/**
	 * Listener of user options which affect the waveform chart; redraws the chart.
	 */
	private IOptionSelectionListener functionSelectionListener = new IOptionSelectionListener() {	

		public void selectionChanged(OptionSelectionEvent event)
		{
			redrawChart();
		}
	};

	/**
	 * Listener of clock event (changing the clock IP or the clock logic).
	 */
	private	IClockEvaluateListner clockEveluateListener = new IClockEvaluateListner() {

		public void notifyClock(ClockEvaluateEvent event)
		{
			redrawChart();
		}
	};
	/**
	 * UI graphical component for repaint.
	 */
	private Canvas pictureBox;

	/**
	 * @see SquareWaveComposite#initializeUI
	 * adds listeners to manage actions in the UI.
	 */
	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		// Only start interrupt and initial output change the drawn chart; listeners added here
		// must be removed in deinitializeUI with the same instances.
		optStartInt.addSelectionListener(functionSelectionListener);
		optInitialOutput.addSelectionListener(functionSelectionListener);
		AbstractClockEvaluateLine evaluateLine = getAllocatable().getAdapter(AbstractClockEvaluateLine.class);
		evaluateLine.addListener(clockEveluateListener);
	}

	/**
	 * @see SquareWaveComposite#deinitializeUI
	 * removes listeners to manage actions in the UI.
	 */
	@Override
	protected void deinitializeUI()
	{
		super.deinitializeUI();
		optStartInt.removeSelectionListener(functionSelectionListener);
		optInitialOutput.removeSelectionListener(functionSelectionListener);
		// The same adapter is fetched again; removal needs the listener instance that was added.
		AbstractClockEvaluateLine evaluateLine = getAllocatable().getAdapter(AbstractClockEvaluateLine.class);
		evaluateLine.removeListener(clockEveluateListener);
	}

	/**
	 * @see SquareWaveComposite#initOutputSettingGroupGUI
	 * additionally creates the picture box which shows the waveform chart.
	 */
	@Override
	protected void initOutputSettingGroupGUI(Composite parent, int style)
	{
		super.initOutputSettingGroupGUI(parent, style);

		// picture box.
		pictureBox = new Canvas(grpOutputSetting, SWT.NONE);
		pictureBox.addPaintListener(this::drawPicture);
		
		GridData gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCanvas.heightHint = CANVAS_HEIGHT;
		gdCanvas.widthHint = CANVAS_WIDTH;
		pictureBox.setLayoutData(gdCanvas);
		pictureBox.setLayout(new GridLayout(1, false));		
	}

	/**
	 * Redraws the chart.
	 */
	private void redrawChart()
	{
		// Listeners can fire after the widget is disposed; redraw on a disposed canvas would
		// throw.
		if (!pictureBox.isDisposed())
		{
			pictureBox.redraw();
		}
	}

	/**
	 * Paints (draws) the content of pictureBox. This method is called when pictureBox is painted.
	 * @param e the paint event
	 */	
	private void drawPicture(PaintEvent e)
	{
		// Gets font(for the init). Named(to remember) they are oldFont, fd, newFont.
		Font oldFont = e.gc.getFont();		
		// Only the first FontData entry is used to derive the smaller font.
		FontData fd = oldFont.getFontData()[0];
		
		// Re-sets font size (90%) to keep characters fit into information field in the chart.
		Font newFont = new Font(e.display, fd.getName(), (int)(fd.getHeight() * 0.90),SWT.NONE);
		e.gc.setFont(newFont);
		
		Canvas pic = (Canvas)e.widget;
		Rectangle rect = pic.getClientArea();
		
		// Chart start and end points.
		int chartStX = 180;
		int chartStY = 40;
		int chartEdX = 630;
		int chartEdY = 310;
		// Draws wave form setting values into the chart.
		this.addText(e.gc, rect, chartStX, chartStY, chartEdX, chartEdY);

		// Creates the outside border in the chart.
		e.gc.drawRectangle(rect.x + chartStX, rect.y + chartStY, 	//	 1st: start point
					chartEdX - chartStX, chartEdY - chartStY);		//	 2nd: size of the frame

		// Creates the grid lines in the chart.
		drawGridLine(e.gc, chartStX, chartStY, chartEdX, chartEdY);
		
		// Gets the data for internal count register(TCRxx) of Timer Array Unit from object model.
		List<WaveFormPoint> tcrWavePoints = getTcrWavePoints(chartStX, chartStY, chartEdX, chartEdY);

		// Gets the data for intended output wave form from object model.
		List<WaveFormPoint> outputWavePoints = getOutputWavePoints(chartStX, chartStY, chartEdX, chartEdY);
		
		// Gets the data for INT (interrupt) wave form from object model.
		List<WaveFormPoint> intWavePoints = getIntWavePoints(chartStX, chartStY, chartEdX, chartEdY);

		// Draw operation by mapping the wavePoints of each section into the GC of the canvas.
		e.gc.setLineStyle(SWT.LINE_SOLID);

		// Sets color to be shown in the chart.
		Color waveColor = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		e.gc.setForeground(waveColor);
		WaveFormUtility.drawWaveLine(e.gc, tcrWavePoints);
		WaveFormUtility.drawWaveLine(e.gc, outputWavePoints);
		WaveFormUtility.drawWaveLine(e.gc, intWavePoints);

		newFont.dispose();
		e.gc.setFont(oldFont);
	}

	/**
	 * Adds wave form setting values such as the values and names into the chart.
	 */ 
	private void addText(GC gc, Rectangle rect, int stX, int stY, int endX, int endY)
	{
		int indentX = 10;
		int indentY = 10;

		// Obtains the unit and channel numbers.
		String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);

		// Gets the settings for the square wave cycle from the object model
		IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		long reg = optSource.getOption("SquareWave").getItem("SquareWave").getValue();
		
		IItemValueCalculator calculator = optSource.getOption("SquareWave").getItem("SquareWave").getAdapter(IItemValueCalculator.class);
		String cycleUnit = optSource.getOption("SquareWaveUnit").getSelection().getName();
		// The displayed cycle is twice the calculator's actual input, since one square-wave period
		// covers two counter cycles.
		String cycle = TimerUtility.doubleToString(Double.valueOf(Double.valueOf(calculator.getActualInput()) * 2), Double.valueOf(Double.MAX_VALUE),
								Double.valueOf(Double.MIN_VALUE), TAUUtility.getFractionDigits(optSource.getOption("SquareWaveUnit")));
		
		// Formats all the strings to indicate names and values controlled by the setting. TCRxx setting is for the internal count
		// TDRxx setting is for the cycle setting.
		gc.drawString(MessagesL13.lblWaveform, rect.x + stX + (endX - stX - gc.textExtent(MessagesL13.lblWaveform).x) / 2,
																									rect.y + indentX, true);
		
		// [indentX * 2 ]is width of blank to adjust strings of right edge for the Chart.
		gc.drawString(MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel),
						rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel)).x, rect.y + stY + indentY, true);

		// The register value is shown as four hexadecimal digits.
		gc.drawString(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, channel, WaveFormUtility.longToHexString(reg, 4)}),
						rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, channel, WaveFormUtility.longToHexString(reg, 4)})).x,
						rect.y + stY + indentY + indentY * 5, true);
		gc.drawString(MessagesL13.bind(MessagesL13.lblTO, unit, channel), rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblTO, unit, channel)).x,
																										rect.y + stY + indentY *17, true);
		gc.drawString(MessagesL13.bind(MessagesL13.lblInt, unit, channel), rect.x + stX - indentX * 2 - gc.textExtent(MessagesL13.bind(MessagesL13.lblInt, unit, channel)).x,
																										rect.y + stY + indentY *23, true);
		gc.drawString(MessagesL13.bind(MessagesL13.lblPicCycValue, cycle, cycleUnit), rect.x + stX + (endX-stX - gc.textExtent(MessagesL13.bind(MessagesL13.lblPicCycValue, cycle,  cycleUnit)).x) / 2,
																										rect.y + endY + indentY, true);
	}

	/**
	 * Creates the grid lines in the chart.
	 */ 
	private void drawGridLine(GC gc, int stX, int stY, int endX, int endY)
	{
		gc.setLineStyle(SWT.LINE_DOT);
		
		// Gray
		Color gridColor = Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
		gc.setForeground(gridColor);

		// With the chart from Y 40 to 310 (height 270), bottomY is 310 - 60 = 250 and topY is 250
		// - 90 = 160; the vertical grid lines span only this output band.
		int bottomY = endY - (endY - stY) * 10 / 45; // lower horizontal line
		int topY 	= bottomY - (endY - stY) * 15 / 45; // upper horizontal line
		
		// x1 is the X position of the first wave edge
		int x1 = stX + (endX - stX) / 83 * 5;
		
		int waveWidth = (endX - stX) / 83 * 16; // width between the waves
		//	Y positions of the horizontal lines.
		int line1Y = endY - (endY - stY) * 10 / 45;
		int line2Y = line1Y - (endY - stY) * 15 / 45;

		// Draws the bottom side horizontal line.
		List<WaveFormPoint> line1Points = new ArrayList<WaveFormPoint>();
		line1Points.add(new WaveFormPoint(stX, line1Y));
		line1Points.add(new WaveFormPoint(endX, line1Y));
		WaveFormUtility.drawWaveLine(gc, line1Points);
		
		// Draws the middle horizontal line.
		List<WaveFormPoint> line2Points = new ArrayList<WaveFormPoint>();
		line2Points.add(new WaveFormPoint(stX, line2Y));
		line2Points.add(new WaveFormPoint(endX, line2Y));
		WaveFormUtility.drawWaveLine(gc, line2Points);

		// Draws vertical lines.
		for(int i = 1; i < 5; i++)
		{
			List<WaveFormPoint> linePoints = new ArrayList<WaveFormPoint>();
			linePoints.add(new WaveFormPoint(x1 + waveWidth * i, topY));
			linePoints.add(new WaveFormPoint(x1 + waveWidth * i, bottomY));
			WaveFormUtility.drawWaveLine(gc, linePoints);
		}
	}

	/**
	 * @return the data for internal count register(TCRxx) of Timer Array Unit
	 * from object model.
	 */ 
	private List<WaveFormPoint> getTcrWavePoints(int stX, int stY, int endX, int endY)
	{
		// The counter band is the upper 20/45 of the chart: 120 pixels high, with its base at Y
		// 160.
		int girdHight = (endY - stY) * 20 / 45;
		int bottomY = stY + (endY - stY) * 20 / 45;
		// Makes it leveled against the Y-axis
		int waveTop = bottomY - (int) Math.round(girdHight * 0.85); 	// 0.85: the wave height 
		int wavebottom = bottomY - (int) Math.round(girdHight * 0.10);	// 0.10: over the bottom area(height)
		
		IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The register value plus one is the count length; dividing by 65535 gives the fraction of
		// the band the ramp reaches, capped at 1, so small values draw a low ramp.
		long cycle = (optSource.getOption("SquareWave")).getItem("SquareWave").getValue() + 1L;
		int regMax = 65535; // maximum register value
		double route = (double)cycle / regMax > 1 ? 1 : (double)cycle / regMax;
		int waveHight = wavebottom -(int) Math.round((wavebottom - waveTop) * route);
		
		// x1 is the X position of the first wave edge
		int x1 = stX + (endX - stX) / 83 * 5;
		// This divides by 80, not 83 as the other waves do: (630 - 180) / 80 * 16 is 80 as well
		// for the default chart, but the two differ for other widths.
		int waveWidth = (endX - stX) / 80 * 16; // width between the waves

		return WaveFormUtility.getTriangleWavePoints(stX, endX, waveTop, waveHight, bottomY, x1, waveWidth);
	}

	/**
	 * @return the data for intended output wave form from object model.
	 */ 
	private List<WaveFormPoint> getOutputWavePoints(int stX, int stY, int endX, int endY)
	{
		List<WaveFormPoint> points = null;
		
		int girdHight = (endY - stY) * 15 / 45;
		// bottomY: Lower side end Y in the square (Y=0)
		int bottomY = endY - (endY - stY) * 10 / 45;
		// 0.6: wave height as a ratio of the grid height, for readability of the wave.
		// topY: Upper side end Y in the square
		int topY = bottomY - (int) Math.round(girdHight * 0.6);
		
		// x1 is the X position of the first wave edge
		int x1 = stX + (endX - stX) / 83 * 5;
		int waveWidth = (endX - stX) / 83 * 16; // width between the waves
		
		// Without the interrupt at count start, the wave starts one width later.
		if(optStartInt.isActive("disable"))
		{
			x1 += waveWidth;
		}

		// Initial output "1" swaps the start and opposite levels; the period is two wave widths
		// because the output toggles once per counter cycle.
		if(optInitialOutput.isActive("1"))
		{
			points = WaveFormUtility.getSquareWavePoints(stX, endX, topY, bottomY, x1, waveWidth*2, waveWidth);
		}

		else
		{
			points = WaveFormUtility.getSquareWavePoints(stX, endX, bottomY, topY, x1, waveWidth*2, waveWidth);
		}

		return points;
	}
	
	/**
	 * @return the data for INT (interrupt) wave form from object model.
	 */ 
	private List<WaveFormPoint> getIntWavePoints(int stX, int stY, int endX, int endY)
	{
		// The INT wave is a pulse of spaceWidth pixels every wave width, drawn 4 pixels above the
		// chart bottom.
		int spaceWidth = 4;
		int girdHight = (endY - stY) * 10 / 45;
		// bottomY: Lower side end Y in the square (Y=0)
		int bottomY = endY - spaceWidth;
		// 0.50: wave height as a ratio of the grid height, for readability of the wave.
		// topY: Upper side end Y in the square 
		int topY = bottomY - (int) Math.round(girdHight * 0.50);
		// x1 is the X position of the first wave edge
		int x1 = stX + (endX - stX) / 83 * 5;
		// width between the waves
		int waveWidth = (endX - stX) / 83 * 16;
		
		// Without the interrupt at count start, the wave starts one width later.
		if(optStartInt.isActive("disable"))
		{
			x1 += waveWidth;
		}
		return WaveFormUtility.getSquareWavePoints(stX, endX, bottomY, topY, x1, waveWidth, spaceWidth);
	}
}
