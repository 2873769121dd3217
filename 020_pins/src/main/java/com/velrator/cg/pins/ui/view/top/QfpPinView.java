/*
 * Binds one pin's widgets to a PackagePinModel. The number and function text, highlight stroke and
 * fill colour follow the model's properties, and the direction marks show input, output, both or
 * none. A tooltip on the pin's click rectangle follows the model's tooltip text. The node fields
 * are not assigned in this class, so they must be set before createBinding runs, or its first
 * dereference throws NullPointerException.
 */
package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.pins.model.info.PinDir;
import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;

public class QfpPinView {
	
	/** The pin AnchorPane */
	protected AnchorPane anchorPane;
	
	/** The pin number Lable */
	protected Label pinNum;
	
	/** The pin mul background rect color */
	protected Rectangle pincolor;
	
	/** The pin assign function Label */
	protected Label pinFunc;
	
	/** The inout pin line */
	protected Line pinline;
	
	/** The output pin line */
	protected Polygon outputpin;
	
	/** The input pin line*/
	protected Polygon inputpin;
	
	/** The pin change rect color */
    protected Rectangle portNameRec;
    
    /** Highlighted package pin name label */
     protected Label portName;
     
    /** Pick out the rect of selected */
    protected Rectangle pinclick;
    
    /** The pin view model */
    protected PackagePinModel pinModel;

    /** Create binding */
	public void createBinding(PackagePinModel model) {
		// The model is kept in a field so the direction listener and tooltip binding below read
		// the same one.
		pinModel = model;
		pinNum.textProperty().bind((ObservableValue) pinModel.disPinNumProperty());
		pinFunc.textProperty().bind((ObservableValue) pinModel.pinFuncProperty());
		portNameRec.strokeProperty().bind(pinModel.pinIsHighlightedProperty());
		pincolor.fillProperty().bind(pinModel.pinColorProperty());
		// The number's colour is fixed here, unlike the bound fill and stroke.
		pinNum.setTextFill(Color.GAINSBORO);
		// Only the first function name is shown; an empty list leaves the label's text as it was.
		if (!(pinModel.getPinFunList().isEmpty()))
        	portName.setText(pinModel.getPinFunList().get(0));
        
        /** initialize pin's direction */
        int newValue = model.pinDirProperty().get();
        if (newValue ==  PinDir.I.getValue()){
        	pinline.setVisible(true);
        	outputpin.setVisible(false);
        	inputpin.setVisible(true);
        }
        
        if (newValue == PinDir.O.getValue()){
        	pinline.setVisible(true);
        	outputpin.setVisible(true);
        	inputpin.setVisible(false);
        }
        
        if (newValue == PinDir.IO.getValue()){
        	pinline.setVisible(true);
        	outputpin.setVisible(true);
        	inputpin.setVisible(true);
        }
        
        if (newValue == PinDir.NONE.getValue()){
        	pinline.setVisible(false);
        	outputpin.setVisible(false);
        	inputpin.setVisible(false);
        }
        
        /** change pin's direction*/
        pinModel.pinDirProperty().addListener(new ChangeListener<Object>() {
        	@Override
        	public void changed(ObservableValue<? extends Object> observable, Object oldValue, Object newValue) {
        		if (((Integer)newValue).intValue() == PinDir.I.getValue().intValue()){
                	pinline.setVisible(true);
                	outputpin.setVisible(false);
                	inputpin.setVisible(true);
                    }
        		
                if (((Integer)newValue).intValue() == PinDir.O.getValue().intValue()){
                	pinline.setVisible(true);
                	outputpin.setVisible(true);
                	inputpin.setVisible(false);
                    }
                
                if (((Integer)newValue).intValue() == PinDir.IO.getValue().intValue()){
                	pinline.setVisible(true);
                	outputpin.setVisible(true);
                	inputpin.setVisible(true);
                    }
                
                if (((Integer)newValue).intValue() == PinDir.NONE.getValue().intValue()){
                	pinline.setVisible(false);
                	inputpin.setVisible(false);
                	outputpin.setVisible(false);
                    }
        	}
    	});
        
        /** change tooltip */
        Tooltip t = new Tooltip();
        // The tooltip text is bound rather than copied, so hovering over pinclick always shows the
        // model's current text.
        t.textProperty().bind((ObservableValue) pinModel.tooltipProperty());
        Tooltip.install(pinclick, t);
        
 	}
}
