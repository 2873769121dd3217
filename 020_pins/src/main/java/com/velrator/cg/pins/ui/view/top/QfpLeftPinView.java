/*
 * Builds one pin row for the left edge of a QFP drawing as a 293-by-24 anchor pane. From left to
 * right the row holds a right-aligned function label, a blue pin body with a lead line, two black
 * triangle markers, a white port-name box and the pin number. A transparent rectangle over the pin
 * body and port box is added last so it sits on top. createBinding extends the inherited binding
 * so that highlighting widens the port-name box.
 */
package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.paint.RadialGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.StrokeType;

public class QfpLeftPinView extends QfpPinView {
	
	public AnchorPane createLeftPinViewContent() {
		// The number label starts at x 260 and is 33 wide, so it ends at 293, the full pane width.
		pinNum = new Label();
		pinNum.setLayoutX(260.0);
		pinNum.setPrefHeight(24.0);
		pinNum.setPrefWidth(33.0);
		pinNum.setText(null);

		pincolor = new Rectangle();
		pincolor.setFill(Color.web("#81a5c6"));
		pincolor.setHeight(24.0);
		pincolor.setLayoutX(107.0);
		pincolor.setStroke(Color.BLACK);
		pincolor.setStrokeType(StrokeType.INSIDE);
		pincolor.setStrokeWidth(0.0);
		pincolor.setWidth(82.0);

		pinFunc = new Label();
		pinFunc.setLayoutX(-2.0);
		pinFunc.setPrefHeight(24.0);
		pinFunc.setPrefWidth(105.0);
		pinFunc.setText(null);
		pinFunc.setAlignment(Pos.CENTER_RIGHT);

		pinline = new Line();
		pinline.setEndX(75.0);
		pinline.setLayoutX(100.75);
		pinline.setLayoutY(12.0);
		pinline.setStartX(9.8);
		pinline.setStrokeMiterLimit(2.0);

		// The output and input markers share the same triangle, scaled to 0.2 by 0.17. The output
		// marker is tilted 29.6 degrees at x 122, and the input marker is turned 90 degrees at x
		// 169. Both gradients run from black to black, so both fill solid black.
		outputpin = new Polygon(-50.0,40.0,50.0,40.0,0.0,-60.0);
		outputpin.setLayoutX(122.0);
		outputpin.setLayoutY(19.5);
		outputpin.setRotate(29.6);
		outputpin.setScaleX(0.2);
		outputpin.setScaleY(0.17);
		outputpin.setStroke(Color.BLACK);
		outputpin.setStrokeType(StrokeType.INSIDE);
		outputpin.setStrokeWidth(2.0);
		Stop[] outputPinStops = new Stop[] { new Stop(0.0f, Color.BLACK),
				new Stop(1.0f, Color.BLACK) };
		RadialGradient outputPinRadialGradient = 
				new RadialGradient(0.0, 0.0, 0.34444444444444433, 0.7238095238095238, 0.5, true, null, outputPinStops);
		outputpin.setFill(outputPinRadialGradient);
				

		inputpin = new Polygon(-50.0,40.0,50.0,40.0,0.0,-60.0);
		inputpin.setLayoutX(169.0);
		inputpin.setLayoutY(22.0);
		inputpin.setRotate(90.0);
		inputpin.setScaleX(0.2);
		inputpin.setScaleY(0.17);
		inputpin.setStroke(Color.BLACK);
		inputpin.setStrokeType(StrokeType.INSIDE);
		inputpin.setStrokeWidth(2.0);
		Stop[] inputPinStops = new Stop[] { new Stop(0, Color.BLACK), new Stop(1, Color.BLACK)};
		RadialGradient inputPinRadialGradient = new RadialGradient(0.0, 0.0, 0.4888888888888889, 0.5, 0.5, true, 
                null,
               inputPinStops);
		inputpin.setFill(inputPinRadialGradient);

		portNameRec = new Rectangle();
		portNameRec.setFill(Color.WHITE);
		portNameRec.setHeight(24.0);
		portNameRec.setLayoutX(187.0);
		portNameRec.setStroke(Color.BLACK);
		portNameRec.setStrokeType(StrokeType.INSIDE);
		portNameRec.setWidth(68.0);
		
		portName = new Label();
		portName.setLayoutX(192.0);
		portName.setPrefHeight(24.0);
		portName.setPrefWidth(62.0);
		
		// Spans x 108 to 255, covering the pin body through the port-name box. With opacity 0 it
		// is invisible, and being last in the pane it lies above the other shapes.
		pinclick = new Rectangle();
		pinclick.setFill(Color.DODGERBLUE);
		pinclick.setHeight(24.0);
		pinclick.setLayoutX(108.0);
		pinclick.setLayoutY(1.0);
		pinclick.setOpacity(0.0);
		pinclick.setStroke(Color.BLACK);
		pinclick.setStrokeType(StrokeType.INSIDE);
		pinclick.setStrokeWidth(2.0);
		pinclick.setWidth(147.0);
		

		anchorPane = new AnchorPane(pinNum, pincolor, pinFunc, pinline, outputpin, inputpin, portNameRec,portName,pinclick);
		anchorPane.setPrefHeight(24.0);
		anchorPane.setPrefWidth(293.0);
		
		return anchorPane;
	}
	
	@Override
	public void createBinding(PackagePinModel model) {
		super.createBinding(model);
		// Right alignment is set again after the base binding so the function text stays flush
		// against the pin body.
		pinFunc.setAlignment(Pos.CENTER_RIGHT);
		
		// bind pin status and port name rectangle style 
		pinModel.pinIsHighlightedProperty().addListener(new ChangeListener<Paint>() {

			@Override
			public void changed(ObservableValue<? extends Paint> observable, Paint oldValue, Paint newValue) {
				// Black means not highlighted: the box is then 68 wide at x 187, ending at 255.
				// Any other color widens it to 76 at x 179, still ending at 255, so it grows 8
				// pixels to the left and gains a 5-pixel border.
				if(pinModel.pinIsHighlightedProperty().get().equals(Color.BLACK)) {
					portNameRec.setWidth(68);
					portNameRec.setLayoutX(187);
					portNameRec.setStrokeWidth(1);
				} else {
					portNameRec.setWidth(76);
					portNameRec.setLayoutX(179);
					portNameRec.setStrokeWidth(5);
				}
			}
		});
	}
	
}
