/*
 * Holds one integer x/y point in two package-visible fields set by the constructor.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13;

public class WaveFormPoint
{
    	int xAxis;
    	int yAxis;
    	
    	public WaveFormPoint(int xAxis, int yAxis)
    	{
    	    this.xAxis = xAxis;
    	    this.yAxis = yAxis;
    	}
}
