/*
 * Shows a scrollable, zoomable drawing on one canvas, with its own horizontal and vertical scroll
 * bars placed in a group inside a BorderPane. The scale and the two bar values, each from 0 to 1,
 * decide the content's offsets. Each change recomputes those offsets, lays out the canvas and
 * bars, and asks the content to draw. Nothing is laid out until setContent has supplied content
 * and the pane has first reached a positive width and height; init then creates the bars and picks
 * a fitting scale. Dragging pans the view, and the wheel zooms around the cursor one factor step
 * at a time.
 */
package com.velrator.cg.pins.ui.view.hugetop;

import javafx.application.Platform;
import javafx.geometry.Orientation;
import javafx.scene.Group;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.ScrollBar;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public class ScrollableCanvasPane extends BorderPane {

    /**
     * Each zoom step multiplies or divides the scale by this factor, so the scale stays a power of
     * it after calculateInitScale or zoomOriginal.
     */
    private static final double SCALE_FACTOR = 1.05;
    /**
     * Space reserved for a visible bar, subtracted from the canvas size by getCanvasWidth and
     * getCanvasHeight.
     */
    private static final double SCROLLBAR_WIDTH = 17;
    private static final double SCROLLBAR_INCREMENT = 0.1;

    private Group group;
    private Canvas canvas;

    private boolean initialized = false;
    private double scale = 1.0;
    /**
     * Latest pane size from the size listeners, and both must be positive before init runs.
     */
    private double parentWidth = 0;
    private double parentHeight = 0;
    /**
     * Position of the previous drag event, used by moveTo to get the distance moved since then.
     */
    private double lastMouseX = 0;
    private double lastMouseY = 0;

    private ScrollBar hBar;
    private ScrollBar vBar;
    private AbstractScrollableCanvasContent content;

    public ScrollableCanvasPane() {
        super();

        group = new Group();
        super.getChildren().add(group);

        canvas = new Canvas();
        group.getChildren().add(canvas);
        VBox.setVgrow(this, Priority.ALWAYS);

        addListeners();
    }

    public AbstractScrollableCanvasContent getContent() {
        return content;
    }

    public void setContent(AbstractScrollableCanvasContent content) {
        this.content = content;
        content.initialize(canvas);
    }

    private void addListeners() {
        // Width and height arrive through separate listeners, so each one checks both stored
        // sizes. The first time both are positive, init runs; later resizes only relayout and
        // redraw.
        heightProperty().addListener((observable, oldValue, newValue) -> {
            parentHeight = newValue.doubleValue();
            if ((parentWidth <= 0) || (parentHeight <= 0)) {
                return;
            }
            if (!initialized) {
                init();
            } else {
                fireParentBoundsChanged();
            }
        });

        widthProperty().addListener((observable, oldValue, newValue) -> {
            parentWidth = newValue.doubleValue();
            if ((parentWidth <= 0) || (parentHeight <= 0)) {
                return;
            }
            if (!initialized) {
                init();
            } else {
                fireParentBoundsChanged();
            }
        });

        canvas.setOnMousePressed(e -> {
            lastMouseX = e.getX();
            lastMouseY = e.getY();
        });
        canvas.setOnMouseReleased(e -> {
            lastMouseX = 0;
            lastMouseY = 0;
        });
        canvas.setOnMouseDragged(e -> {
            moveTo(e.getX(), e.getY());
        });

        canvas.setOnScroll(e -> {
            if (e.getDeltaY() > 0) {
                zoomIn(e.getX(), e.getY());
            } else {
                zoomOut(e.getX(), e.getY());
            }
        });
    }

    /**
     * The bars must exist before the scale and offsets are computed, since recalculateOffsets and
     * layoutCanvas read and change them. hBar and vBar stay null until this runs, so the zoom and
     * pan methods need the pane to have been sized first.
     */
    private void init() {
        initialized = true;
        initializeScrollBars();
        calculateInitScale();
        recalculateOffsets();
        layoutCanvas();
        drawContent();
    }

    /**
     * Fits the content, with its height including the zoom-fit correction, into the pane, then
     * rounds the fitting scale to a power of 1.05 away from 1. For a fitting scale of 1.5,
     * log(1.5)/log(1.05) is about 8.31, rounded up to 9, giving 1.05^9 ≈ 1.551. For 0.7 the power
     * is about -7.31, rounded down to -8, giving about 0.677.
     */
    private void calculateInitScale() {
        double scaleForX = parentWidth / content.getWidth();
        double scaleForY = parentHeight / (content.getHeight() + content.getZoomFitCorrectionHeight());
        double approxScale = Math.min(scaleForX, scaleForY);
        double approxPower = (Math.log(approxScale)) / (Math.log(SCALE_FACTOR));
        double power = (approxPower > 0) ? Math.ceil(approxPower) : Math.floor(approxPower);
        scale = Math.pow(SCALE_FACTOR, power);
        content.setScale(scale);
    }

    /**
     * Each move is relative to the previous event, so the position is stored after each axis and
     * the next drag event adds only its own step.
     */
    private void moveTo(double x, double y) {
        double diffX = x - lastMouseX;
        moveXPoint(diffX);
        lastMouseX = x;
        double diffY = y - lastMouseY;
        moveYPoint(diffY);
        lastMouseY = y;
    }

    /**
     * A bar value v puts the view's left edge at v*(virtualWidth - width). The view centre moves
     * against the drag and is converted back into a value clamped to 0..1. With virtualWidth 1000,
     * width 400 and v 0.5, the centre is 500; dragging 60 px right gives 440 and a value of
     * 240/600 = 0.4.
     */
    private void moveXPoint(double diff) {
        double width = getCanvasWidth();
        double virtualWidth = getContentVirtualWidth();

        double oldXCenter = hBar.getValue() * (virtualWidth - width) + width / 2.0;
        double newXCenter = oldXCenter - diff;
        double newHvalue = (newXCenter - width / 2.0) / (virtualWidth - width);
        if (newHvalue <= 0) {
            hBar.setValue(0.0);
        } else if (newHvalue <= 1) {
            hBar.setValue(newHvalue);
        } else {
            hBar.setValue(1.0);
        }
    }

    private void moveYPoint(double diff) {
        double height = getCanvasHeight();
        double virtualHeight = getContentVirtualHeight();

        double oldYCenter = vBar.getValue() * (virtualHeight - height) + height / 2.0;
        double newYCenter = oldYCenter - diff;
        double newVvalue = (newYCenter - height / 2.0) / (virtualHeight - height);
        if (newVvalue <= 0) {
            vBar.setValue(0.0);
        } else if (newVvalue <= 1) {
            vBar.setValue(newVvalue);
        } else {
            vBar.setValue(1.0);
        }
    }

    /**
     * The public zoom steps pivot on the centre of the visible canvas rather than on a cursor
     * position.
     */
    public void zoomIn() {
        double hCenter = getCanvasWidth() / 2.0;
        double vCenter = getCanvasHeight() / 2.0;
        zoomIn(hCenter, vCenter);
    }

    public void zoomOut() {
        double hCenter = getCanvasWidth() / 2.0;
        double vCenter = getCanvasHeight() / 2.0;
        zoomOut(hCenter, vCenter);
    }

    /**
     * Resets the scale to 1 while keeping the content under the canvas centre in place where a bar
     * is visible.
     */
    public void zoomOriginal() {
        double hCenter = getCanvasWidth() / 2.0;
        double vCenter = getCanvasHeight() / 2.0;

        double oldHeight = getContentVirtualHeight();
        double oldWidth = getContentVirtualWidth();

        scale = 1.0;
        content.setScale(scale);
        zoom(oldHeight, oldWidth, hCenter, vCenter);
    }

    public void zoomFit() {
        double hCenter = getCanvasWidth() / 2.0;
        double vCenter = getCanvasHeight() / 2.0;

        double oldHeight = getContentVirtualHeight();
        double oldWidth = getContentVirtualWidth();

        calculateInitScale();
        zoom(oldHeight, oldWidth, hCenter, vCenter);
    }

    private void zoomIn(double cursorX, double cursorY) {
        double oldHeight = getContentVirtualHeight();
        double oldWidth = getContentVirtualWidth();

        scale *= SCALE_FACTOR;
        content.setScale(scale);
        zoom(oldHeight, oldWidth, cursorX, cursorY);
    }

    private void zoomOut(double cursorX, double cursorY) {
        double oldHeight = getContentVirtualHeight();
        double oldWidth = getContentVirtualWidth();

        scale /= SCALE_FACTOR;
        content.setScale(scale);
        zoom(oldHeight, oldWidth, cursorX, cursorY);
    }

    /**
     * When a bar is hidden or the pivot lies outside the canvas, that axis is simply centred at
     * 0.5. Setting a hidden bar redraws nothing because its listener ignores hidden bars, so the
     * steps below are what show the new scale.
     */
    private void zoom(double oldHeight, double oldWidth, double cursorX, double cursorY) {
        if (hBar.isVisible() && isValidPoint(cursorX, cursorY)) {
            saveXPoint(oldWidth, cursorX);
        } else {
            hBar.setValue(0.5);
        }
        if (vBar.isVisible() && isValidPoint(cursorX, cursorY)) {
            saveYPoint(oldHeight, cursorY);
        } else {
            vBar.setValue(0.5);
        }

        recalculateOffsets();
        layoutCanvas();
        drawContent();
    }

    /**
     * Keeps the content point under the pivot fixed while the width changes: the point's position
     * scales by newWidth/oldWidth and the view centre moves by the same amount. With oldWidth
     * 1000, width 400, value 0.5, pivot 100 and newWidth 1050, the point goes from 400 to 420 and
     * the centre from 500 to 520. The value becomes 320/650 ≈ 0.492, so the left edge is at 320
     * and the point is again 100 px in.
     */
    private void saveXPoint(double oldWidth, double point) {
        double width = getCanvasWidth();
        double newWidth = getContentVirtualWidth();

        double oldPoint = hBar.getValue() * (oldWidth - width) + point;
        double oldCenter = hBar.getValue() * (oldWidth - width) + width / 2.0;
        double newPoint = oldPoint * newWidth / oldWidth;
        double newCenter = oldCenter - oldPoint + newPoint;
        double newHvalue = (newCenter - width / 2.0) / (newWidth - width);
        if (newHvalue <= 0) {
            hBar.setValue(0.0);
        } else if (newHvalue <= 1) {
            hBar.setValue(newHvalue);
        } else {
            hBar.setValue(1.0);
        }
    }

    private void saveYPoint(double oldHeight, double point) {
        double height = getCanvasHeight();
        double newHeight = getContentVirtualHeight();

        double oldPoint = vBar.getValue() * (oldHeight - height) + point;
        double oldCenter = vBar.getValue() * (oldHeight - height) + height / 2.0;
        double newPoint = oldPoint * newHeight / oldHeight;
        double newCenter = oldCenter - oldPoint + newPoint;
        double newVvalue = (newCenter - height / 2.0) / (newHeight - height);
        if (newVvalue <= 0) {
            vBar.setValue(0.0);
        } else if (newVvalue <= 1) {
            vBar.setValue(newVvalue);
        } else {
            vBar.setValue(1.0);
        }
    }

    /**
     * The canvas loses the bar width only while the vertical bar is shown, and getCanvasHeight
     * does the same for the horizontal bar.
     */
    private double getCanvasWidth() {
        return parentWidth - (vBar.isVisible() ? SCROLLBAR_WIDTH : 0.0);
    }

    private double getCanvasHeight() {
        return parentHeight - (hBar.isVisible() ? SCROLLBAR_WIDTH : 0.0);
    }

    /**
     * Content size at the current scale, in canvas pixels.
     */
    private double getContentVirtualHeight() {
        return content.getHeight() * scale;
    }

    private double getContentVirtualWidth() {
        return content.getWidth() * scale;
    }

    private void layoutCanvas() {
        double width = getCanvasWidth();
        double height = getCanvasHeight();
        canvas.setWidth(width);
        canvas.setHeight(height);
        hBar.setPrefWidth(width);
        hBar.setLayoutY(parentHeight - SCROLLBAR_WIDTH);
        // The bars range from 0 to 1, so the visible fraction of the content sets the thumb size.
        hBar.setVisibleAmount(width / getContentVirtualWidth());
        vBar.setPrefHeight(height);
        vBar.setLayoutX(parentWidth - SCROLLBAR_WIDTH);
        vBar.setVisibleAmount(height / getContentVirtualHeight());
    }

    /**
     * Drawing is queued on the JavaFX application thread to run after the current event, and it
     * receives the pane size rather than the canvas size.
     */
    public void drawContent() {
        Platform.runLater(() -> {
            content.draw(parentWidth, parentHeight);
        });
    }

    private void fireParentBoundsChanged() {
        recalculateOffsets();
        layoutCanvas();
        drawContent();
    }

    /**
     * The horizontal pass runs again because the vertical pass may show or hide vBar, which
     * changes the canvas width the first pass used.
     */
    private void recalculateOffsets() {
        recalculateXOffset(hBar.getValue());
        recalculateYOffset(vBar.getValue());
        recalculateXOffset(hBar.getValue());
    }

    /**
     * Content narrower than the canvas gets a negative offset of half the gap, which centres it: a
     * virtual width of 300 on a 500 wide canvas gives -100. Otherwise the offset runs from 0 to
     * the hidden width as the bar moves from 0 to 1.
     */
    private void recalculateXOffset(double hBarPosition) {
        double undrawnPartX = getContentVirtualWidth() - getCanvasWidth();
        double xOffset;
        if (undrawnPartX <= 0) {
            hBar.setVisible(false);
            xOffset = undrawnPartX / 2.0;
        } else {
            hBar.setVisible(true);
            xOffset = undrawnPartX * hBarPosition;
        }
        content.setHorizontalOffset(xOffset);
    }

    private void recalculateYOffset(double vBarPosition) {
        double undrawnPartY = getContentVirtualHeight() - getCanvasHeight();
        double yOffset;
        if (undrawnPartY <= 0) {
            vBar.setVisible(false);
            yOffset = undrawnPartY / 2.0;
        } else {
            vBar.setVisible(true);
            yOffset = undrawnPartY * vBarPosition;
        }
        content.setVerticalOffset(yOffset);
    }

    /**
     * A visible bar's move shifts only its own axis before the relayout and redraw.
     */
    private void initializeScrollBars() {
        hBar = createScrollBar();
        hBar.setOrientation(Orientation.HORIZONTAL);
        hBar.valueProperty().addListener((observable, oldValue, newValue) -> {
            if (!hBar.isVisible()) {
                return;
            }
            double position = newValue.doubleValue();
            recalculateXOffset(position);
            layoutCanvas();
            drawContent();
        });

        vBar = createScrollBar();
        vBar.setOrientation(Orientation.VERTICAL);
        vBar.valueProperty().addListener((observable, oldValue, newValue) -> {
            if (!vBar.isVisible()) {
                return;
            }
            double position = newValue.doubleValue();
            recalculateYOffset(position);
            layoutCanvas();
            drawContent();
        });
        group.getChildren().add(hBar);
        group.getChildren().add(vBar);
    }

    private ScrollBar createScrollBar() {
        ScrollBar bar = new ScrollBar();
        bar.setMin(0);
        bar.setMax(1);
        bar.setVisible(false);
        bar.setPrefWidth(SCROLLBAR_WIDTH);
        bar.setBlockIncrement(SCROLLBAR_INCREMENT);
        bar.setUnitIncrement(SCROLLBAR_INCREMENT);
        return bar;
    }

    /**
     * Bounds are inclusive and leave out the strip covered by a visible bar.
     */
    private boolean isValidPoint(double x, double y) {
        if ((x >= 0) && (y >= 0) && (x <= getCanvasWidth()) && (y <= getCanvasHeight())) {
            return true;
        }
        return false;
    }
}
