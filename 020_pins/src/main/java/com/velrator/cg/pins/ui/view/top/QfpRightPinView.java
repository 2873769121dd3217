/*
 * Builds the fixed 293 by 24 pixel row that draws one right-side pin of a QFP package, and makes
 * its port-name box react to highlighting. createRightPinViewContent creates the nodes into the
 * inherited fields and stacks them in one AnchorPane. createBinding runs the base binding and then
 * listens to the model's highlight paint. That listener resizes portNameRec, so the content must
 * be built before createBinding is called.
 */
package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Pos;
import javafx.scene.Node;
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

public class QfpRightPinView extends QfpPinView {

	/**
	 * Create pin view according to the architecture of PinView.
	 * 
	 * @return anchorPane
	 */
	public AnchorPane createRightPinViewContent() {
		// Labels start with no text; the number label sits at x 17, to the left of the port-name
		// box at x 38.
		pinNum = new Label();
		pinNum.setLayoutX(17.0);
		pinNum.setPrefHeight(24.0);
		pinNum.setPrefWidth(25.0);
		pinNum.setText(null);

		// The colored body runs from x 106 to 188, directly right of the port-name box, which
		// spans 38 to 106.
		pincolor = new Rectangle();
		pincolor.setFill(Color.web("#81a5c6"));
		pincolor.setHeight(24.0);
		pincolor.setLayoutX(106.0);
		pincolor.setStroke(Color.BLACK);
		pincolor.setStrokeType(StrokeType.INSIDE);
		pincolor.setStrokeWidth(0.0);
		pincolor.setWidth(82.0);

		// Layout x 122.5 shifts the line so it runs from x 118 to 184.5, at y about 11.8, near the
		// middle of the 24 pixel row.
		pinline = new Line();
		pinline.setEndX(62.0);
		pinline.setLayoutX(122.5);
		pinline.setLayoutY(11.78);
		pinline.setStartX(-4.5);
		pinline.setStrokeMiterLimit(2.0);

		// The triangle's 100 by 100 outline is scaled to about 20 wide and 17 high; the output
		// triangle below uses the same shape turned 90 degrees.
		inputpin = new Polygon(-50.0, 40.0, 50.0, 40.0, 0.0, -60.0);
		inputpin.setLayoutX(128.95);
		inputpin.setLayoutY(19.0);
		inputpin.setRotate(29.6);
		inputpin.setScaleX(0.2);
		inputpin.setScaleY(0.17);
		inputpin.setStroke(Color.BLACK);
		inputpin.setStrokeType(StrokeType.INSIDE);
		inputpin.setStrokeWidth(2.0);

		// Both stops are black, so this radial gradient fills as solid black wherever its center
		// lies.
		Stop[] inputPinStops = new Stop[] {
				new Stop(0, Color.BLACK),
				new Stop(1, Color.BLACK) };
		RadialGradient inputPinRadialGradient = new RadialGradient(0, 0, 0.4,
				0.7619047619047619, 0.5, true, null, inputPinStops);
		inputpin.setFill(inputPinRadialGradient);

		outputpin = new Polygon(-50.0, 40.0, 50.0, 40.0, 0.0, -60.0);
		outputpin.setLayoutX(178.0);
		outputpin.setLayoutY(21.5);
		outputpin.setRotate(90.0);
		outputpin.setScaleX(0.2);
		outputpin.setScaleY(0.170);
		outputpin.setStroke(Color.BLACK);
		outputpin.setStrokeType(StrokeType.INSIDE);
		outputpin.setStrokeWidth(2.0);

		Stop[] outputPinStops = new Stop[] {
				new Stop(0, Color.BLACK),
				new Stop(1, Color.BLACK) };
		RadialGradient outputPinRadialGradient = new RadialGradient(0, 0,
				0.5388888888888889, 0.5380952380952381, 0.5, true, null,
				outputPinStops);
		outputpin.setFill(outputPinRadialGradient);

		pinFunc = new Label();
		pinFunc.setLayoutX(193.0);
		pinFunc.setPrefHeight(24.0);
		pinFunc.setPrefWidth(100.0);
		pinFunc.setText(null);

		portNameRec = new Rectangle();
		portNameRec.setFill(Color.WHITE);
		portNameRec.setHeight(24.0);
		portNameRec.setLayoutX(38.0);
		portNameRec.setStroke(Color.BLACK);
		portNameRec.setStrokeType(StrokeType.INSIDE);
		portNameRec.setWidth(68.0);

		portName = new Label();
		portName.setGraphicTextGap(1.0);
		portName.setLayoutX(43.0);
		portName.setPrefHeight(24.0);
		portName.setPrefWidth(62.0);
		portName.setText(null);

		// Fully transparent overlay from x 38 to 185, across the port-name box and most of the
		// colored body. It is last in the child list, so it is drawn above the other nodes.
		pinclick = new Rectangle();
		pinclick.setFill(Color.DODGERBLUE);
		pinclick.setHeight(24.0);
		pinclick.setLayoutX(38.0);
		pinclick.setOpacity(0.0);
		pinclick.setStroke(Color.BLACK);
		pinclick.setStrokeType(StrokeType.INSIDE);
		pinclick.setStrokeWidth(0.0);
		pinclick.setWidth(147.0);

		anchorPane = new AnchorPane(new Node[] { pinNum, pincolor, pinline, inputpin,
				outputpin, pinFunc, portNameRec, portName, pinclick });
		anchorPane.setPrefHeight(24.0);
		anchorPane.setPrefWidth(293.0);
		return anchorPane;
	}

	@Override
	public void createBinding(PackagePinModel model) {
		super.createBinding(model);
		pinFunc.setAlignment(Pos.CENTER_LEFT);
		pinModel.pinIsHighlightedProperty().addListener(
				new ChangeListener<Paint>() {
					@Override
					public void changed(
							ObservableValue<? extends Paint> observable,
							Paint oldValue, Paint newValue) {
						// Reads the property again instead of newValue. A black paint restores
						// width 68 with a 1 pixel border. Any other paint widens the box to 76,
						// moving its right edge from 106 to 114, with a 5 pixel inner border. The
						// listener fires only on change, so the row keeps its creation look until
						// the first change.
						if (((Paint) pinModel.pinIsHighlightedProperty().get())
								.equals(Color.BLACK)) {
							portNameRec.setWidth(68);
							portNameRec.setLayoutX(38);
							portNameRec.setStrokeWidth(1);
						} else {
							portNameRec.setWidth(76);
							portNameRec.setLayoutX(38);
							portNameRec.setStrokeWidth(5);
						}
					}

				});
	}

}
