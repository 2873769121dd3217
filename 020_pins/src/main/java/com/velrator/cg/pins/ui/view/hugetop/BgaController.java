/*
 * Connects a pin-grid model to the zoomable canvas pane and its BGA drawing content, and keeps
 * each pin's look in step with its package pin model. setModel must run after initialize. It hands
 * the model to the injected content and registers listeners that redraw a pin whenever its label,
 * colour, scheme or selection changes. updatePinGridModel and updateColor then copy values from
 * the package pin model into the Pin properties, and those property changes drive the redraws.
 * Mouse movement over the pane looks up the pin under the cursor and shows its tooltip text.
 */
package com.velrator.cg.pins.ui.view.hugetop;

import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.Tooltip;

public class BgaController implements Initializable {

    @FXML
    private ScrollableCanvasPane canvas;

    @FXML
    private BgaContent content;

    private PinGridModel model;
    private Tooltip tooltip;

    private SnapshotCanvas snapshotCanvas;

    /**
     * Runs after the FXML fields are injected, so canvas is set here. A scroll over the pane also
     * zooms it, which moves the pins under the cursor, so the tooltip is hidden.
     */
    public void initialize(URL location, ResourceBundle resources) {
        tooltip = new Tooltip();
        canvas.setOnMouseMoved(e -> showTooltip(e.getX(), e.getY()));
        canvas.setOnScroll(e -> tooltip.hide());
        canvas.setOnMouseDragged(e -> {
            // do nothing
        });
    }

    /**
     * The snapshot canvas draws the same model through its own content at scale 1, separate from
     * the content shown on screen.
     */
    public void setModel(PinGridModel model) {
        this.model = model;
        content.setModel(model);
        for (Pin pin : model.getPins()) {
            addPinListeners(pin);
        }

        snapshotCanvas = new SnapshotCanvas();
        snapshotCanvas.initialize();
    }

    /**
     * Uses the package pin model registered under the pin's name, and a pin with no such model is
     * left unchanged. Each property fires its redraw listener only when its value actually
     * changes, and the tooltip is a plain field, so setting it never triggers a redraw.
     */
    public void updatePinGridModel(Pin pin, String selectedFunc) {
        PackagePinModel pkgPinModel = model.getBgaModel().getPinModel(pin.getName());
        if (pkgPinModel == null) {
            return;
        }

        pin.setTooltip(pkgPinModel.tooltipProperty().get());
        pin.getSelected().set(pkgPinModel.getAllocator().isPinHighlighed(pin.getName()));
        pin.getLabel().set(selectedFunc);
        pin.getColor().set(pkgPinModel.getPinColor());
        // Direction values 1, 2 and 3 select schemes 4, 2 and 6. Any other direction, or an empty
        // pin function, resets the scheme to 0.
        if (!(pkgPinModel.getpinFunc().isEmpty())) {
            // map the pin direction to the drawing scheme
            switch (pkgPinModel.pinDirProperty().get()) {
                case 1:
                    pin.getScheme().set(4);
                    break;
                case 2:
                    pin.getScheme().set(2);
                    break;
                case 3:
                    pin.getScheme().set(6);
                    break;
                default:
                	pin.getScheme().set(0);
                	break;
            }
        } else {
        	pin.getScheme().set(0);
        }
    }

    /**
     * Each listener redraws only the pin that changed, not the whole grid.
     */
    private void addPinListeners(Pin pin) {
        pin.getLabel().addListener((observable, oldValue, newValue) -> {
            content.drawPin(pin);
        });
        pin.getColor().addListener((observable, oldValue, newValue) -> {
            content.drawPin(pin);
        });
        pin.getScheme().addListener((observable, oldValue, newValue) -> {
            content.drawPin(pin);
        });
        pin.getSelected().addListener((observable, oldValue, newValue) -> {
            content.drawPin(pin);
        });
    }

    /**
     * Coordinates are relative to the pane. With no pin under the point, the tooltip is cleared
     * and removed so nothing pops up over empty areas.
     */
    private void showTooltip(double x, double y) {
        Pin pin = content.findPinByCoordinates(x, y);
        if (pin == null) {
            tooltip.setText("");
            Tooltip.uninstall(canvas, tooltip);
        } else {
            tooltip.setText(pin.getTooltip());
            Tooltip.install(canvas, tooltip);
        }
    }

    public void zoomIn() {
        canvas.zoomIn();
    }

    public void zoomOut() {
        canvas.zoomOut();
    }

    public void updateColor() {
        // As in updatePinGridModel, a pin with no package pin model keeps its previous colour.
        for (Pin pin : model.getPins()) {
            PackagePinModel pkgPinModel = model.getBgaModel().getPinModel(pin.getName());
            if (pkgPinModel == null) {
                continue;
            }
            pin.getColor().set(pkgPinModel.getPinColor());
        }
    }

    /**
     * Canvas sized to the whole package at scale 1 with no scrolling, drawn by its own BgaContent.
     */
    private class SnapshotCanvas extends Canvas {

        private BgaContent content;

        private double width;
        private double height;

        public SnapshotCanvas() {
        }

        public void initialize() {
            content = new BgaContent();
            content.initialize(this);
            content.setModel(model);
            content.setScale(1.0);

            // The zoom-fit correction height is added to the canvas height, and half of it is
            // applied as a negative vertical offset so the drawing sits in the middle. For a
            // content height of 500 and a correction of 40, the canvas is 540 high and the offset
            // is -20.
            width = content.getWidth();
            height = content.getHeight() + content.getZoomFitCorrectionHeight();
            setWidth(width);
            setHeight(height);

            content.setVerticalOffset(-0.5 * content.getZoomFitCorrectionHeight());
        }
    }
}
