/*
 * Draws a one-shot pulse timing chart for a timer slave channel below its output settings and
 * redraws it whenever a relevant setting changes. initializeUI attaches one shared redraw listener
 * to the slave's output-level and initial-output options and clock line, and to the master's
 * EdgeSelect option and clock line; deinitializeUI detaches them. The master is found by asking
 * the parent TAU for this slave's master channel string and matching the character at index 7
 * against the enabled siblings' LEVEL1 channels. Painting runs drawPicture, which lays out labels,
 * a frame, dotted grid lines and solid waveforms whose count widths scale with the master delay
 * and slave pulse width register values over 65535.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.l12l13.WaveFormPoint;
import com.velrator.cg.components.timer.tau.ip1.l12l13.WaveFormUtility;
import com.velrator.cg.components.timer.tau.ip1.ui.OneShotSlaveComposite;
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

public class L13OneShotSlaveComposite extends OneShotSlaveComposite {
    /**
     * Size hints for the canvas in pixels; the chart frame in drawPicture (x 180 to 615, y 40 to
     * 330) and the labels left of it fit inside this area.
     */
    private static final int CANVAS_WIDTH = 700;
    private static final int CANVAS_HEIGHT = 360;
    
    /**
     * masterLine stays null when no enabled sibling matches the master channel, which
     * deinitializeUI checks before removing its listener.
     */
    AbstractClockEvaluateLine masterLine, slaveLine;

	public L13OneShotSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * One instance is shared by the slave options and the master EdgeSelect option, so the same
	 * reference can be passed to removeSelectionListener later.
	 */
	private IOptionSelectionListener functionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            redrawChart();
        }
    };
    
    /**
     * Clock changes on either the slave or the master line only trigger a repaint; the chart reads
     * its values again while painting.
     */
    private IClockEvaluateListner clockEveluateListener = new IClockEvaluateListner() {
        @Override
        public void notifyClock(ClockEvaluateEvent event) {
            redrawChart();
        }
    };
    
    /**
     * Created in initOutputSettingGroupGUI and painted by drawPicture.
     */
    private Canvas pictureBox;
	
	@Override
	protected void initializeUI() {
	    super.initializeUI();
	    optionOutputLevel.addSelectionListener(functionSelectionListener);
	    optInitialOutput.addSelectionListener(functionSelectionListener);
	    slaveLine = getAllocatable().getAdapter(AbstractClockEvaluateLine.class);
	    slaveLine.addListener(clockEveluateListener);
	    
	    AbstractTAU tau = (AbstractTAU)getAllocatable().getParent();
        String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
        // The first element of the returned list is taken as the master channel string; only its
        // character at index 7 is used for matching, so a "2" there selects the sibling whose
        // LEVEL1 channel is "2".
        String masterChannel = (String) tau.getMasterOfOneShotSlave(Integer.valueOf(channel)).get(0);
        
	    /* Get master allocatable by channel number */
        for(Allocatable child : getAllocatable().getParent().getChildren()){
            // Disabled siblings are skipped, and break keeps only the first match.
            if(child.getChannel(ChannelLevel.LEVEL1).equals(masterChannel.substring(7,8)) && child.getEnable()){
                IAllocatableOptionSource masterOptSource = child.getAdapter(IAllocatableOptionSource.class);
                // The master may have no EdgeSelect option, in which case only its clock line is
                // watched.
                if(masterOptSource.getOption("EdgeSelect")!=null){
                    masterOptSource.getOption("EdgeSelect").addSelectionListener(functionSelectionListener);
                }
                
                masterLine = child.getAdapter(AbstractClockEvaluateLine.class);
                masterLine.addListener(clockEveluateListener);
                break;
            }
        }
	}
	
	@Override
    protected void deinitializeUI() {
	    super.deinitializeUI();
        optionOutputLevel.removeSelectionListener(functionSelectionListener);
        optInitialOutput.removeSelectionListener(functionSelectionListener);
        // Each listener added in initializeUI is removed here.
        slaveLine.removeListener(clockEveluateListener);
        if (masterLine != null) {
            masterLine.removeListener(clockEveluateListener);
        }
    }

    @Override
    protected void initOutputSettingGroupGUI(Composite parent,
            int style) {
        super.initOutputSettingGroupGUI(parent, style);
        // The canvas spans two columns of the output settings grid and is repainted through
        // drawPicture.
        pictureBox = new Canvas(grpOutputSetting, SWT.NONE);
        pictureBox.addPaintListener(this::drawPicture);
        GridData gdCanvas = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdCanvas.heightHint = CANVAS_HEIGHT;
        gdCanvas.widthHint = CANVAS_WIDTH;
        pictureBox.setLayoutData(gdCanvas);
        pictureBox.setLayout(new GridLayout(1, false));
    }
    
    private void redrawChart(){
        if (!pictureBox.isDisposed()){
            pictureBox.redraw();
        }
    }
    
    private void drawPicture(PaintEvent e){
        Font oldFont = e.gc.getFont();
        FontData fd = oldFont.getFontData()[0];
        // Draws with a font at 90% of the current height, truncated to whole points, so 10 becomes
        // 9 and 9 becomes 8; the font is disposed and the old one restored at the end, because SWT
        // fonts hold native resources.
        Font newFont = new Font(e.display, fd.getName(), (int) (fd.getHeight() * 0.9), SWT.NONE);
        e.gc.setFont(newFont);
        
        Canvas pic = (Canvas)e.widget;
        Rectangle rect = pic.getClientArea();
        
        // Frame corners are fixed pixel offsets from the client area origin, giving a frame 435
        // wide and 290 high with labels drawn to its left.
        int chartStX = 180; //X axis start 
        int chartStY = 40;  //Y axis start
        int chartEdX = 615; //X axis end
        int chartEdY = 330; //Y axis end
        // Labels come first, then the frame, then the horizontal grid; drawWaveLines draws
        // vertical grid lines before its solid waves.
        addText(e.gc,rect,chartStX,chartStY,chartEdX,chartEdY);
        /*Draw the rectangle */
        e.gc.drawRectangle(rect.x+chartStX, rect.y+chartStY, chartEdX - chartStX, chartEdY - chartStY);
        drawHorizontalGridLine(e.gc,chartStX,chartStY,chartEdX,chartEdY);
        drawWaveLines(e.gc,chartStX,chartStY,chartEdX,chartEdY);
        newFont.dispose();
        e.gc.setFont(oldFont);
    }
    
    /**
     * Each row label is right-aligned 20 pixels left of the frame by subtracting its measured text
     * width from stX - 2 * indentX.
     */
    private void addText(GC gc,Rectangle rect, int stX,int stY, int endX, int endY){
        int indentX = 10;
        int indentY = 10;

        String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
        String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
        AbstractTAU tau = (AbstractTAU)getAllocatable().getParent();
        String masterChannel = (String) tau.getMasterOfOneShotSlave(Integer.valueOf(channel)).get(0);
        // The id of the selected item in the parent's option named by the master channel string
        // decides between the TI pin label and the software trigger label.
        String masterName = getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class).getOption(masterChannel).getSelection().getId();
        
        IAllocatableOptionSource slaveOptSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        long slaveReg = slaveOptSource.getOption("PulseWidthValue").getItem("PulseWidthValue").getValue();
        
        // Stays 0 when no enabled master sibling is found, and the master TDR label then shows
        // zero.
        long masterReg = 0;
        for(Allocatable child : getAllocatable().getParent().getChildren()){
            if(child.getChannel(ChannelLevel.LEVEL1).equals(masterChannel.substring(7,8)) && child.getEnable()){
                IAllocatableOptionSource masterOptSource = child.getAdapter(IAllocatableOptionSource.class);
                masterReg = masterOptSource.getOption("DelayTimeValue").getItem("DelayTimeValue").getValue();
                break;
            }
        }

        
        // The title is centred over the frame: x = stX + (frame width - text width) / 2, at y
        // offset 10.
        gc.drawString(MessagesL13.lblOneshotWaveform, 
                rect.x+stX+((endX-stX)-gc.textExtent(MessagesL13.lblOneshotWaveform).x)/2, 
                rect.y+indentX,
                true);
        /* Draw master text */
        if (masterName.startsWith("externalOneShotMaster")){
            // The external trigger label is used only when the master name starts with
            // "externalOneShotMaster"; every other name gets the soft trigger label.
            gc.drawString(MessagesL13.bind(MessagesL13.lblTI, unit, masterChannel.substring(7, 8)), 
                    rect.x+stX-indentX*2-gc.textExtent(MessagesL13.bind(MessagesL13.lblTI, unit, masterChannel.substring(7, 8))).x, 
                    rect.y+stY+indentY, true);
        } else {
            gc.drawString(MessagesL13.lblSoftTrigger, 
                    rect.x+stX-indentX*2-gc.textExtent(MessagesL13.lblSoftTrigger).x, 
                    rect.y+stY+indentY, true);
        }
        // Master rows sit at stY plus 40, 70 and 100 pixels, and slave rows at plus 140, 170, 220
        // and 270, near the matching wave rows.
        gc.drawString(MessagesL13.bind(MessagesL13.lblTCR0n, unit, masterChannel.substring(7, 8)), 
                rect.x+stX-indentX*2-gc.textExtent(MessagesL13.bind(MessagesL13.lblTCR0n, unit, masterChannel.substring(7, 8))).x, 
                rect.y+stY+indentY*4, 
                true);
        gc.drawString(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, masterChannel.substring(7, 8), WaveFormUtility.longToHexString(masterReg, 4)}), 
                rect.x+stX-indentX*2-gc.textExtent(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, masterChannel.substring(7, 8), WaveFormUtility.longToHexString(masterReg, 4)})).x, 
                rect.y+stY+indentY*7, 
                true); 
        gc.drawString(MessagesL13.bind(MessagesL13.lblInt, unit, masterChannel.substring(7, 8)), 
                rect.x+stX-indentX*2-gc.textExtent(MessagesL13.bind(MessagesL13.lblInt, unit, masterChannel.substring(7, 8))).x, 
                rect.y+stY+indentY*10, 
                true);
        
        /* Draw slave text */
        gc.drawString(MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel), 
                rect.x+stX-indentX*2-gc.textExtent(MessagesL13.bind(MessagesL13.lblTCR0n, unit, channel)).x, 
                rect.y+stY+indentY*14, true);
        gc.drawString(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, channel, WaveFormUtility.longToHexString(slaveReg, 4)}), 
                rect.x+stX-indentX*2-gc.textExtent(MessagesL13.bind(MessagesL13.lblTdr, new String[]{unit, channel, WaveFormUtility.longToHexString(slaveReg, 4)})).x, 
                rect.y+stY+indentY*17, true);
        // An extra indentX pushes the TO label down to y offset 220, beside the output wave
        // between y 250 and 290.
        gc.drawString(MessagesL13.bind(MessagesL13.lblTO, unit, channel), 
                rect.x+stX-indentX*2-gc.textExtent(MessagesL13.bind(MessagesL13.lblTO, unit, channel)).x, 
                rect.y+stY+indentX+indentY*21, true);
        gc.drawString(MessagesL13.bind(MessagesL13.lblInt, unit, channel), 
                rect.x+stX-indentX*2-gc.textExtent(MessagesL13.bind(MessagesL13.lblInt, unit, channel)).x, 
                rect.y+stY+indentY*27, true);
        
        /* Draw 0 */
        gc.drawString("0", rect.x+stX, rect.y+endY+indentY/2, true);
    }
    
    /**
     * Baselines are whole 58ths of the frame height with integer division: (330 - 40) / 58 = 5,
     * giving y 75, 135, 170, 230 and 290, which match the baselines set in drawWaveLines.
     */
    private void drawHorizontalGridLine(GC gc, int stX, int stY, int endX, int endY){
        gc.setLineStyle(SWT.LINE_DOT);
        gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
        
        List<Integer> yAxisList = new ArrayList<>();
        yAxisList.add(stY+(endY-stY)/58*7);
        yAxisList.add(stY+(endY-stY)/58*19);
        yAxisList.add(stY+(endY-stY)/58*26);
        yAxisList.add(stY+(endY-stY)/58*38);
        yAxisList.add(stY+(endY-stY)/58*50);
        // Matches the slave INT baseline, endY minus interruptWidth: 330 - 435 / 100 = 326.
        yAxisList.add(endY-(endX-stX)/100);
        for(int y : yAxisList){
            List<WaveFormPoint> points = new ArrayList<>();
            points.add(new WaveFormPoint(stX, y));
            points.add(new WaveFormPoint(endX, y));
            WaveFormUtility.drawWaveLine(gc, points);
        }
    }
    
    /**
     * Draws dotted gray verticals every waveWidth from stX; the do-while always draws the first
     * line at stX. With stX 212, waveWidth 160 and endX 615, lines fall at 212, 372 and 532, and
     * 692 ends the loop.
     */
    private void drawVerticalGridLine(GC gc, int stX, int stY, int endX, int endY, int waveWidth){
        List<List<WaveFormPoint>> waveLines = new ArrayList<>();
        int i=0;
        do{
            List<WaveFormPoint> waveLine = new ArrayList<>();
            waveLine.add(new WaveFormPoint(stX+waveWidth*i,stY));
            waveLine.add(new WaveFormPoint(stX+waveWidth*i,endY));
            waveLines.add(waveLine);
            i++;
        } while (stX+waveWidth*i < endX);
        
        // Leaves the GC dotted and gray; drawWaveLines resets it to solid black before drawing the
        // waves.
        gc.setLineStyle(SWT.LINE_DOT);
        gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
        for(List<WaveFormPoint> waveLine : waveLines){
            WaveFormUtility.drawWaveLine(gc, waveLine);
        }
        
    }
    
    /**
     * Lays the rows out top to bottom, each one starting where the previous row's event ends:
     * trigger, master count, master INT, slave count, output and slave INT.
     */
    private void drawWaveLines(GC gc, int stX, int stY, int endX, int endY){
        List<List<WaveFormPoint>> waveLines = new ArrayList<>();
        int x1, waveWidth, interruptWidth, verticalUnit;
        int inputTop, inputBottom, outputTop, outputBottom;
        
        String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
        AbstractTAU tau = (AbstractTAU)getAllocatable().getParent();
        String masterChannel = (String) tau.getMasterOfOneShotSlave(Integer.valueOf(channel)).get(0);
        
        IAllocatableOptionSource slaveOptSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        long slaveReg = slaveOptSource.getOption("PulseWidthValue").getItem("PulseWidthValue").getValue();
        
        long masterReg = 0;
        IOption edgeSelectOpt = null;
        for(Allocatable child : getAllocatable().getParent().getChildren()){
            if(child.getChannel(ChannelLevel.LEVEL1).equals(masterChannel.substring(7,8)) && child.getEnable()){
                IAllocatableOptionSource masterOptSource = child.getAdapter(IAllocatableOptionSource.class);
                masterReg = masterOptSource.getOption("DelayTimeValue").getItem("DelayTimeValue").getValue();
                edgeSelectOpt = masterOptSource.getOption("EdgeSelect");
                break;
            }
        }
        
        /* X axis */
        x1 = stX+(endX-stX)/100*8;
        // For a 435-pixel frame, 435 / 100 = 4, so x1 = 212, waveWidth = 160 and interruptWidth =
        // 4.
        waveWidth = (endX-stX)/100*40;
        interruptWidth = (endX-stX)/100;
        
        /* Trigger input */
        verticalUnit = (endY-stY)/58;
        inputBottom = stY+verticalUnit*7;
        inputTop = stY+verticalUnit*3;
        waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, inputBottom, inputTop, x1, waveWidth, interruptWidth));

        /* Master TCR */
        int mstX1 = x1;
        /* Without an edge setting or on falling edge, the master starts after the trigger pulse */
        if (edgeSelectOpt == null || edgeSelectOpt.isActive("FallingEdge"))
            mstX1 = x1 + interruptWidth;
        int mstTcrStY = inputBottom+verticalUnit*4;
        int mstTcrEndY = inputBottom+verticalUnit*12;
        // Counts are drawn as ramps 8 vertical units (40 pixels) tall at full scale. For masterReg
        // 32768, height = round(40 * 32768 / 65535) = 20 and width = round(20 * 160 / 40.0) = 80;
        // a masterReg of 0 gives zero width, so the slave count starts at mstX1.
        int mstTcrH = (int) Math.round(verticalUnit*8*(double)masterReg/65535);
        int mstTcrW = (int) Math.round(mstTcrH*waveWidth/(double)(verticalUnit*8));
        waveLines.add(WaveFormUtility.getTcrWavePoint(stX, mstTcrStY, endX, mstTcrEndY, mstX1, waveWidth, mstTcrH, mstTcrW));
        // Verticals at the master start run from the trigger baseline down to the slave INT
        // baseline and repeat every period.
        drawVerticalGridLine(gc, mstX1, inputBottom, endX, endY-interruptWidth, waveWidth);
        
        /* Master INT */
        int mstIntBottom = mstTcrEndY + verticalUnit*7;
        int mstIntTop = mstTcrEndY + verticalUnit*3;
        // The master interrupt pulse starts where the master count ends.
        waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, mstIntBottom, mstIntTop, mstX1+mstTcrW, waveWidth, interruptWidth));
        
        /* Slave TCR */
        int slvX1 = mstX1+mstTcrW;
        // The slave count starts where the master count ends, at mstX1 + mstTcrW.
        int slvTcrStY = mstIntBottom+verticalUnit*4;
        int slvTcrEndY = mstIntBottom+verticalUnit*12;
        // The same scaling is applied to the slave pulse width register.
        int slvTcrH = (int) Math.round(verticalUnit*8*(double)slaveReg/65535);
        int slvTcrW = (int) Math.round(slvTcrH*waveWidth/(double)(verticalUnit*8));
        waveLines.add(WaveFormUtility.getTcrWavePoint(stX, slvTcrStY, endX, slvTcrEndY, slvX1, waveWidth, slvTcrH, slvTcrW));
        // Marks the slave start and the slave count end with verticals from the rows below the
        // master count.
        drawVerticalGridLine(gc, slvX1, mstTcrEndY, endX, endY-interruptWidth, waveWidth);
        drawVerticalGridLine(gc, slvX1+slvTcrW, slvTcrEndY, endX, endY-interruptWidth, waveWidth);
        
        /* TO */
        outputBottom = stY+verticalUnit*50;
        // The output row spans y 250 to 290 for verticalUnit 5.
        outputTop = outputBottom-verticalUnit*8;
        int outputX1 = 0, outputWidth = 0;
        // With initial output "0" the wave idles low; outputH makes the pulse cover the slave
        // count, and any other level makes it cover the rest of the period. For slvTcrW 80 and
        // waveWidth 160, that rest starts at slvX1 + 80 and is 80 wide.
        if(optInitialOutput.isActive("0")){
            if (optionOutputLevel.isActive("outputH")){
                outputX1 = slvX1;
                outputWidth = slvTcrW;
            } else {
                outputX1 = slvX1 + slvTcrW;
                outputWidth = waveWidth-slvTcrW;
            }
            waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, outputBottom, outputTop, outputX1, waveWidth, outputWidth));
        } else {
            if (optionOutputLevel.isActive("outputH")){
                outputX1 = slvX1 + slvTcrW;
                outputWidth = waveWidth-slvTcrW;
            } else {
                outputX1 = slvX1;
                outputWidth = slvTcrW;
            }
            // Top and bottom are swapped here so the line idles high, and the high/low choice of
            // window is reversed.
            waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, outputTop, outputBottom, outputX1, waveWidth, outputWidth));
        }
        
        /* Slave INT */
        int slvIntBottom = endY-interruptWidth;
        // The slave interrupt pulse is 4 pixels wide and starts at the end of the slave count.
        int slvIntTop = endY-verticalUnit*5;
        waveLines.add(WaveFormUtility.getSquareWavePoints(stX, endX, slvIntBottom, slvIntTop, slvX1+slvTcrW, waveWidth, interruptWidth));
        
        // This is set after all vertical grid calls, because each of those leaves the GC dotted
        // and gray.
        gc.setLineStyle(SWT.LINE_SOLID);
        gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
        for(List<WaveFormPoint> waveLine : waveLines){
            WaveFormUtility.drawWaveLine(gc, waveLine);
        }
    }

}
