package com.velrator.cg.pins.ui.view.hugetop;

import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;

/**
 * Subclasses draw onto the shared context using scale and the two offsets set by the scroll owner.
 */
public abstract class AbstractScrollableCanvasContent {
    
	  /**
     * Scale factor
     */
    protected double scale;  
    
    /**
     * Vertical offset
     */
    protected double yOffset;
    
    /**
     * Horizontal offset
     */
    protected double xOffset;
    
    /**
     * Graphics context of the canvas
     */
    protected GraphicsContext gc;
    
    /**
     * Initialize the canvas
     * Please call this method before using the scalable content.
     * @param canvas Canvas 
     */
    public void initialize(Canvas canvas) {
    	// Until this runs gc is null, so draw must not be called before initialize.
    	gc = canvas.getGraphicsContext2D();
	}
    
    /**
     * Set the zoom scale.
     * @param scale 
     */
    public void setScale(double scale)
    {
    	// The size getters depend on this value, so set the scale before asking for width, height
    	// or the correction height.
    	this.scale = scale;
    }
    
    /**
     * Set XOffset of the image.
     */
    public void setHorizontalOffset(double offset)
    {
    	// Offsets are stored as given; no clamping to the content size happens here.
    	this.xOffset = offset;
    }
    
    /**
     * Set YOffset of the image.
     */
    public void setVerticalOffset(double offset)
    {
    	this.yOffset = offset;
    }
    
    /**
     * Draw scalable content
     */
    public abstract void draw(double viewPortWidth, double viewPortHeight);
    
    /**
     * Get the height of scalable content
     * Make sure call after setScale otherwise it will always return the height with 100% zoom
     */
    public abstract double getHeight();
    
    /**
     * Get the width of scalable content
     * Make sure call after setScale otherwise it will always return the width with 100% zoom
     */
    public abstract double getWidth();
    
    /**
     * Get the height to be corrected
     * Make sure the scrollable content provide this value.
     * Make sure call after setScale otherwise it will always return the correction height with 100% zoom
     */
    public abstract double getZoomFitCorrectionHeight();
    
}
