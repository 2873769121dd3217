/*
 * Builds lists of points for timer waveform previews and draws them on an SWT GC. Each get* method
 * returns WaveFormPoint coordinates that run left to right from stX to endX. The shapes are
 * repeated square pulses, a repeating ramp, a pulse train that ramps and then drops, or fixed
 * square shapes chosen by two IOption settings. Periodic shapes are clipped at endX, and the last
 * point's y is either picked from the edge state or interpolated there. drawWaveLine joins
 * consecutive points with straight segments, so any list built here can be passed to it directly.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13;

import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;

public class WaveFormUtility {
	private WaveFormUtility() {
	}
	
	/**
	 * Pads the hex form with zeros to at least length digits, uppercases it, then keeps only the
	 * last length characters. For example, 0x1ABCD with length 4 gives "1ABCD" and then "ABCD". A
	 * negative value is formatted as its 16-digit two's-complement hex before it is cut.
	 */
	public static String longToHexString(long intValue,int length){
		String result = String.format("%0"+length+"x", intValue).toUpperCase();
		return result.substring(result.length()-length,result.length());
	}
	
	/**<code>drawWaveLine</code>
	 * Draw wave line.<br>
	 * Change line property.<br>
	 * @param gc
	 * @param points
	 */
	public static void drawWaveLine(GC gc,List<WaveFormPoint> points){
		// Draws one segment per adjacent pair of points, so a list with fewer than two points
		// draws nothing. Advanced mode and antialiasing are switched on for the GC before each
		// segment and stay on after the method returns.
		for(int i=0;i<points.size()-1;i++){
			int x1 = points.get(i).xAxis;
			int y1 = points.get(i).yAxis;
			int x2 = points.get(i+1).xAxis;
			int y2 = points.get(i+1).yAxis;	
			gc.setAdvanced(true);
			gc.setAntialias(SWT.ON);
			gc.drawLine(x1, y1, x2, y2);
		}
	}
	
	/**
	 * Each period starts at x1+waveWidth*i with a vertical edge from waveBottom to waveTop, and
	 * the pulse returns to waveBottom squareWidth later. For example, stX=0, endX=100, x1=10,
	 * waveWidth=40, squareWidth=20 gives edges at 10/30, 50/70 and 90, and the pulse at 90 is cut
	 * off at 100.
	 */
	public static List<WaveFormPoint> getSquareWavePoints(int stX,int endX,int waveBottom,int waveTop,int x1,int waveWidth,int squareWidth){
		List<WaveFormPoint> wavePoints = new ArrayList<WaveFormPoint>();
		
		// start point
		wavePoints.add(new WaveFormPoint(stX,waveBottom));
		boolean needInvert = false;
		int i =0;
		// As a do-while, the body runs at least once, so the edge at x1 is always emitted even
		// when x1 is not before endX.
		do{
			wavePoints.add(new WaveFormPoint(x1+waveWidth*i,waveBottom));
			wavePoints.add(new WaveFormPoint(x1+waveWidth*i,waveTop));
			// The falling edge is added only when it lies strictly before endX, so no point falls
			// beyond the right border.
			if(x1+waveWidth*i+squareWidth<endX){
				wavePoints.add(new WaveFormPoint(x1+waveWidth*i+squareWidth,waveTop));
				wavePoints.add(new WaveFormPoint(x1+waveWidth*i+squareWidth,waveBottom));
			}
			// Last square is cut off at endX.
			else{
				needInvert = true;
			}
			i++;
		}while(x1+waveWidth*i<endX);
		// Check latest one state.
		if(needInvert){
			wavePoints.add(new WaveFormPoint(endX,waveTop));
		}
		else{
			wavePoints.add(new WaveFormPoint(endX,waveBottom));
		}
		return wavePoints;
	}
	
	/**
	 * Each period puts a point at waveTop at its start and a point at waveBottom at the next
	 * period's start, giving a straight ramp per period and a vertical jump between periods.
	 * Before x1 the line holds at stY.
	 */
	public static List<WaveFormPoint> getTriangleWavePoints(int stX,int endX,int stY,int waveTop,int waveBottom,int x1,int waveWidth){
		List<WaveFormPoint> wavePoints = new ArrayList<WaveFormPoint>();
		
		// start point
		wavePoints.add(new WaveFormPoint(stX,stY));
		wavePoints.add(new WaveFormPoint(x1,stY));
		int i =0;
		do{
			wavePoints.add(new WaveFormPoint(x1+waveWidth*i,waveTop));
			if(x1+waveWidth*(i+1)<endX){
				wavePoints.add(new WaveFormPoint(x1+waveWidth*(i+1),waveBottom));
			}
			i++;
		}while(x1+waveWidth*i<endX);
		// Interpolates the unfinished ramp at endX with integer division. For example, with x1=10,
		// waveWidth=40, endX=100, waveTop=10 and waveBottom=50, the loop leaves i=3 (130), so y =
		// 50 - 40*30/40 = 20, which lies on the ramp from (90,10) to (130,50).
		wavePoints.add(new WaveFormPoint(endX,(waveBottom - 
															   (waveBottom - waveTop) *
															   (x1+waveWidth*i-endX)/waveWidth
															  )));
		return wavePoints;
	}
	
	/**
	 * Each period jumps from stY to endY-tcrH at its start, ramps to endY over tcrW, then drops
	 * back to stY and holds there until the next period starts. Segments that would reach endX or
	 * beyond are left out.
	 */
	public static List<WaveFormPoint> getTcrWavePoint(int stX,int stY,int endX,int endY,int x1,int waveWidth,int tcrH,int tcrW){
		List<WaveFormPoint> wavePoints = new ArrayList<WaveFormPoint>();
		
		// start point
		wavePoints.add(new WaveFormPoint(stX,stY));
		wavePoints.add(new WaveFormPoint(x1,stY));
		int i = 0;
		do{
			wavePoints.add(new WaveFormPoint(x1+waveWidth*i,endY-tcrH));
			// If finish at low.
			if(x1+waveWidth*i+tcrW<endX){
				wavePoints.add(new WaveFormPoint(x1+waveWidth*i+tcrW,endY));
				wavePoints.add(new WaveFormPoint(x1+waveWidth*i+tcrW,stY));
			}
			
			if(x1+waveWidth*(i+1)<endX){
				wavePoints.add(new WaveFormPoint(x1+waveWidth*(i+1),stY));
			}
			i++;
		}while(x1+waveWidth*i<endX);
		// If finish at down wave, check whether need interpolation.
		if(endX<x1+waveWidth*(i-1)+tcrW){
			wavePoints.add(new WaveFormPoint(endX,endY-(int)Math.round((double)(tcrH*(x1+waveWidth*(i-1)+tcrW-endX))/tcrW)));
		}
		else{
			wavePoints.add(new WaveFormPoint(endX,stY));
		}
		return wavePoints;
	}
	/**
	 * A single spike at x1: a vertical line from stY to endY-tcrH and back, then flat at stY up to
	 * endX.
	 */
	public static List<WaveFormPoint> getTcrWavePoint0Percent(int stX,int stY,int endX,int endY,int x1,int tcrH){
		List<WaveFormPoint> wavePoints = new ArrayList<WaveFormPoint>();
		wavePoints.add(new WaveFormPoint(stX,stY));
		wavePoints.add(new WaveFormPoint(x1,stY));
		wavePoints.add(new WaveFormPoint(x1,endY-tcrH));
		wavePoints.add(new WaveFormPoint(x1,stY));
		wavePoints.add(new WaveFormPoint(endX,stY));
		return wavePoints;
	}
	
	/**
	 * Before x1 the level is waveBottom when option value "0" is active, rising to waveTop at x1;
	 * otherwise it is waveTop. At x1 the line drops to waveBottom and holds there when "outputH"
	 * is active; otherwise it holds waveTop up to endX.
	 */
	public static List<WaveFormPoint> getSquareWavePoints0Percent
		(IOption optionInitialOutput,
		IOption optionOutputLevel,
		int stX,
		int endX,
		int waveBottom,
		int waveTop,
		int x1){
		List<WaveFormPoint> wavePoints = new ArrayList<WaveFormPoint>();
		// Start point and set up option
		if(optionInitialOutput.isActive("0")){
			wavePoints.add(new WaveFormPoint(stX,waveBottom));
			wavePoints.add(new WaveFormPoint(x1,waveBottom));
			wavePoints.add(new WaveFormPoint(x1,waveTop));
		}
		else{
			wavePoints.add(new WaveFormPoint(stX,waveTop));
			wavePoints.add(new WaveFormPoint(x1,waveTop));
		}
		
		// Last point and set up option
		if(optionOutputLevel.isActive("outputH")){
			wavePoints.add(new WaveFormPoint(x1,waveBottom));
			wavePoints.add(new WaveFormPoint(endX,waveBottom));
		}
		else{
			wavePoints.add(new WaveFormPoint(endX,waveTop));
		}
		return wavePoints;
	}
	
	/**
	 * Holds waveBottom ("0" active) or waveTop up to x1. From x1 to endX the level is waveTop when
	 * "outputH" is active and waveBottom otherwise, joined by a vertical edge at x1.
	 */
	public static  List<WaveFormPoint> getSquareWavePoints100Percent(IOption optionInitialOutput,
			IOption optionOutputLevel,
			int stX,
			int endX,
			int waveBottom,
			int waveTop,
			int x1){
		List<WaveFormPoint> wavePoints = new ArrayList<WaveFormPoint>();
		// start point
		if(optionInitialOutput.isActive("0")){
			wavePoints.add(new WaveFormPoint(stX,waveBottom));
			wavePoints.add(new WaveFormPoint(x1,waveBottom));
		}
		else{
			wavePoints.add(new WaveFormPoint(stX,waveTop));
			wavePoints.add(new WaveFormPoint(x1,waveTop));
		}
		
		// Last point and set up option
		if(optionOutputLevel.isActive("outputH")){
			wavePoints.add(new WaveFormPoint(x1,waveTop));
			wavePoints.add(new WaveFormPoint(endX,waveTop));
		}
		else{
			wavePoints.add(new WaveFormPoint(x1,waveBottom));
			wavePoints.add(new WaveFormPoint(endX,waveBottom));
		}
		return wavePoints;
	}
}
