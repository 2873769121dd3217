package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.pins.ui.international.Messages;
import com.velrator.cg.pins.ui.viewmodel.PackageViewModel;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;

/**
 * Controller of PackageToolBar.fxml: the save, rotate and zoom buttons and the function search
 * box above the package view. The actions themselves are registered by the package wrapper.
 */
public class PackageToolBar implements Initializable {

	@FXML private Button saveButton;
	@FXML private Button rotateCWButton;
	@FXML private Button rotateCCWButton;
	@FXML private Button zoomInButton;
	@FXML private Button zoomOutButton;
	@FXML private TextField searchBox;

	/** The view model of the package the tool bar acts on. */
	private PackageViewModel viewModel;

	/**
	 * Nothing is needed at load time: the tool tips and the prompt are set in initializeTopMenu.
	 */
	@Override
	public void initialize(URL location, ResourceBundle resources) {
	}

	/**
	 * Sets the tool tips of the buttons and the prompt of the search box for the package view.
	 */
	public void initializeTopMenu(PackageViewModel viewModel) {
		// Must run after the FXML is loaded, or the injected controls are still null.
		this.viewModel = viewModel;
		saveButton.setTooltip(new Tooltip(Messages.Pins_SaveDeviceTopView));
		rotateCWButton.setTooltip(new Tooltip(Messages.Pins_Rotate90ClockWise));
		rotateCCWButton.setTooltip(new Tooltip(Messages.Pins_Rotate90CounterClockWise));
		zoomInButton.setTooltip(new Tooltip(Messages.Pins_ZoomIn));
		zoomOutButton.setTooltip(new Tooltip(Messages.Pins_ZoomOut));
		searchBox.setPromptText(Messages.Pins_TopViewFilterMark);
		searchBox.setTooltip(new Tooltip(Messages.Pins_TopViewFilterWithWildCardTooptip));
	}

	/**
	 * These getters hand the injected controls to the code that registers their actions, and
	 * return null before the FXML is loaded.
	 */
	public Node getSaveButton() {
		return saveButton;
	}

	public Node getRotateCWButton() {
		return rotateCWButton;
	}

	public Node getRotateCCWButton() {
		return rotateCCWButton;
	}

	public Node getZoomInButton() {
		return zoomInButton;
	}

	public Node getZoomOutButton() {
		return zoomOutButton;
	}

	public TextField getSearchBox() {
		return searchBox;
	}
}
