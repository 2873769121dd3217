package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.pins.ui.pinmodel.ZoomType;
import com.velrator.cg.pins.ui.viewmodel.PackageViewModel;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.StackPane;

/**
 * Base of the package view controllers: keeps the view model and puts the drawn package in a
 * scrollable pane that can be zoomed and rotated.
 */
public abstract class PackageViewBase {

	/** Each zoom step multiplies or divides the scale by this factor. */
	private static final double ZOOM_FACTOR = 1.1;

	/** The package view model, set by createPackage. */
	protected PackageViewModel viewModel;

	/** The package group that is scaled when zooming. */
	private Group packageGroup;

	/** The pane holding the package group; rotating it turns the drawing. */
	private StackPane zoomPane;

	/**
	 * Keeps the view model; subclasses draw the package from it.
	 */
	public void createPackage(PackageViewModel viewModel) {
		// This only keeps the view model, so a subclass that overrides it must call it or
		// viewModel stays null.
		this.viewModel = viewModel;
	}

	/**
	 * Wraps the package group in a pannable scroll pane. Ctrl + mouse wheel zooms.
	 * 
	 * @param group
	 *            the group holding the package node
	 * @return the scroll pane to put in the scene
	 */
	public Parent createZoomPane(Group group) {
		packageGroup = group;
		// The group is scaled and the pane around it is rotated, so a zoom and a rotation each
		// change their own node's transform.
		zoomPane = new StackPane(group);
		// The outer group makes the scroll pane follow the scaled and rotated bounds of the pane.
		ScrollPane scroller = new ScrollPane(new Group(zoomPane));
		scroller.setPannable(true);
		// A filter, not a handler, so the zoom runs before the scroll pane scrolls, and consuming
		// the event stops the scroll.
		scroller.addEventFilter(ScrollEvent.SCROLL, event -> {
			// A plain wheel still scrolls, and a scroll with no vertical delta is neither zoomed
			// nor consumed.
			if (event.isControlDown() && event.getDeltaY() != 0) {
				zoomInOutDevice(event.getDeltaY() > 0 ? ZoomType.ZOOMIN : ZoomType.ZOOMOUT);
				event.consume();
			}
		});
		return scroller;
	}

	/**
	 * Scales the package one step up or down, or back to its original size.
	 */
	public void zoomInOutDevice(ZoomType zoomType) {
		// Before createZoomPane there is no group to scale.
		if (packageGroup == null) {
			return;
		}
		// X and Y are always set together, so X stands for both. Two zoom-ins from 1.0 give 1.21,
		// and a zoom-out after that gives 1.1.
		double scale = packageGroup.getScaleX();
		switch (zoomType) {
		case ZOOMIN:
			scale = scale * ZOOM_FACTOR;
			break;
		case ZOOMOUT:
			scale = scale / ZOOM_FACTOR;
			break;
		// Any other value also resets the scale to 1.0.
		case ORIGINAL:
		default:
			scale = 1.0;
			break;
		}
		packageGroup.setScaleX(scale);
		packageGroup.setScaleY(scale);
	}

	/**
	 * The pane that holds the package, null before createZoomPane.
	 */
	public Node getZoomPane() {
		return zoomPane;
	}
}
