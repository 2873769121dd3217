/*
 * Shows the top-down package view of the device inside an SWT composite by placing a JavaFX scene
 * in a canvas. createContents reads the package type from the allocator and builds a BGA or QFP
 * view model. It then loads either the BGA pin-grid scene or the FXML QFP scene, each under a
 * shared toolbar whose controls save, zoom, rotate and search. An event handler registered at
 * construction refreshes the pin models on the UI thread when a highlight or pin-change topic
 * arrives; until createContents runs, these refreshes return early because no view model exists
 * yet. dispose unregisters the handler and disposes the canvas.
 */
package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.AbstractEventHandler;
import com.velrator.cg.pins.PinsUtility;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.MarkLocation;
import com.velrator.cg.pins.ui.IModelMonitor;
import com.velrator.cg.pins.ui.international.Messages;
import com.velrator.cg.pins.ui.jfx.CGFXCanvas;
import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;
import com.velrator.cg.pins.ui.pinmodel.ZoomType;
import com.velrator.cg.pins.ui.view.hugetop.BgaController;
import com.velrator.cg.pins.ui.view.hugetop.Pin;
import com.velrator.cg.pins.ui.view.hugetop.PinGridModel;
import com.velrator.cg.pins.ui.viewmodel.BgaPackageViewModel;
import com.velrator.cg.pins.ui.viewmodel.PackageViewModel;
import com.velrator.cg.pins.ui.viewmodel.QfpPackageViewModel;
import com.velrator.cg.pins.util.ViewsUtility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.embed.swing.SwingFXUtils;
import javafx.fxml.FXMLLoader;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SnapshotParameters;
import javafx.scene.image.WritableImage;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import javax.imageio.ImageIO;

import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.osgi.service.event.Event;

public class PackageWrapper implements IModelMonitor {

	/* package device model. */
	private PackageViewModel pkgViewModel;
	/* package device view. */
	private PackageViewBase view;
	/* node content of package device view. */
	private Node node = null;
	/* package device scene. */
	private Scene scene;
	/* SWT composite. */
	private Composite fxComposite;
	/* FX canvas. */
	private CGFXCanvas fxCanvas;

	/**
	 * Grid of BGA pins shown by hugeBgaController. It is set only on the BGA path, so it stays
	 * null for QFP packages, and makePin relies on it still being null while the grid is first
	 * built.
	 */
	private PinGridModel pinGridModel;

	private IPinAllocator allocator;

	private ViewsUtility viewsUtility;

	/**
	 * Controller of the BGA grid view. Like pinGridModel it exists only for BGA packages, and the
	 * pin event handler calls it only when the package type is BGA.
	 */
	private BgaController hugeBgaController;
	
	private PackageToolBar toolBarController;

	/**
	 * Classpath stylesheet added to whichever of the two scenes is built.
	 */
	private String pinListStyleResource = "/resources/pin-list-style.css";
	
	private ICGProject project;

	/**
	 * Handlers registered with the bundle context. A non-empty list marks monitoring as active,
	 * which stops startMonitorModel from registering a second time.
	 */
	private List<AbstractEventHandler> eventHandlers;

	/**
	 * Constructor method.
	 * 
	 * @param allocator
	 *            IPinAllocator instance.
	 * @param project
	 *            ICGProject instance.
	 */
	public PackageWrapper(IPinAllocator allocator, ICGProject project) {
		super();
		this.allocator = allocator;
		this.project = project;
		this.eventHandlers = new ArrayList<>();
		this.viewsUtility = new ViewsUtility();
		// Monitoring starts before any view model exists; the handler copes by skipping updates
		// while pkgViewModel is null.
		startMonitorModel();
	}

	/**
	 * Create contents of the Package Device View.
	 * 
	 * @param parent
	 *            SWT top view Composite parent
	 * @return the package device view Composite
	 */
	public Control createContents(Composite parent) {

		fxComposite = parent;

		// package type value 1 is a BGA package
		int isBgaPackage = allocator.getModelInfo().getDeviceInfo().getPkgType().value();
		// The view model is created before the scene because both scene builders read pkgViewModel
		// to draw pins and to fill the toolbar menu.
		if (isBgaPackage == 1) {
			pkgViewModel = new BgaPackageViewModel(allocator);
		} else {
			pkgViewModel = new QfpPackageViewModel(allocator);
		}
		// Create JavaFX canvas
		fxCanvas = new CGFXCanvas(fxComposite, SWT.NONE);
		fxCanvas.setLayout(new FillLayout());
		if (isBgaPackage == 1) {
			scene = createHugeBgaPkgScene();
		} else {
			scene = createScene();
		}
		fxCanvas.setScene(scene);
		// Laying out the parent again sizes the newly added canvas; the composite that was passed
		// in is the one returned.
		fxComposite.layout();
		return fxComposite;
	}

	public CGFXCanvas getCanvas() {
		return fxCanvas;
	}

	/**
	 * Create javaFX scene for top view.
	 * 
	 * @return Scene javaFX scene
	 */
	private Scene createScene() {

		// The toolbar sits above the zoom pane in this VBox, and the zoom pane is given all spare
		// vertical space.
		VBox root = new VBox();
		try {
			// Load the package device view FXML.
			FXMLLoader loader = new FXMLLoader(getClass().getResource("QfpPackageView.fxml"));
			node = loader.load();
			view = loader.getController();

			// The controller must be taken from the loader first, because createZoomPane is called
			// on it to wrap the grouped package node.
			Group group = new Group(node);
			Parent zoomPane = view.createZoomPane(group);

			// Load the toolbar view FXML.
			FXMLLoader toolBar = new FXMLLoader(getClass().getResource("PackageToolBar.fxml"));
			Node toolBarNode = toolBar.load();
			toolBarController = (PackageToolBar) toolBar.getController();

			root.getChildren().addAll(toolBarNode, zoomPane);
			VBox.setVgrow(zoomPane, Priority.ALWAYS);

			// Pins are drawn into the view only after the view has been placed in the root.
			view.createPackage(pkgViewModel);

			// package view toolbar register actions
			toolBarController.getSaveButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (event) -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				savePVtoImage();
			});

			toolBarController.getRotateCWButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (event) -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				// Rotation runs only when the button also holds focus, a check the other toolbar
				// buttons do not make.
				if (toolBarController.getRotateCWButton().isFocused() == true) {
					clockwiseRotateDevice();
				}
			});

			toolBarController.getRotateCCWButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (event) -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				if (toolBarController.getRotateCCWButton().isFocused() == true) {
					resetDevice();
				}
			});

			toolBarController.getZoomOutButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (event) -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				// Consuming the click stops it from bubbling further up the scene graph once the
				// zoom has been applied.
				event.consume();
				view.zoomInOutDevice(ZoomType.ZOOMOUT);
			});

			toolBarController.getZoomInButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (event) -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				event.consume();
				view.zoomInOutDevice(ZoomType.ZOOMIN);
			});

			// Each key release searches again with the trimmed text. For example, typing "  UART "
			// highlights pins matching "UART", while an empty box or one holding only spaces
			// clears all highlights through the allocator.
			toolBarController.getSearchBox().addEventHandler(KeyEvent.KEY_RELEASED, (event) -> {
				String funName = null;
				if (!toolBarController.getSearchBox().getText().trim().isEmpty()) {
					funName = toolBarController.getSearchBox().getText().trim();
					pkgViewModel.searchtoHighlightPins(funName);
				} else {
					allocator.clearHightlightPins();
				}

			});

			toolBarController.initializeTopMenu(pkgViewModel);

		} catch (IOException e) {
			PinsUtility.logException("", e);
		}

		Scene newScene = new Scene(root);
		newScene.getStylesheets().add(getClass().getResource(pinListStyleResource).toExternalForm());
		return newScene;
	}

	private Scene createHugeBgaPkgScene() {
		
		VBox root = new VBox();
		
		// Both loaders are created outside the try so that their controllers can still be read
		// after it.
		FXMLLoader toolbarLoader = new FXMLLoader(getClass().getResource("PackageToolBar.fxml"));
		FXMLLoader bgaLoader = new FXMLLoader(getClass().getResource("BgaHugePkgView.fxml"));
		try {
			 Pane toobarNode = toolbarLoader.load();
			 node = bgaLoader.load();
			 root.getChildren().addAll(toobarNode, node);
		} catch (IOException e) {
			PinsUtility.logException("", e);
		}

		// The grid model must exist before setModel. makePin sees pinGridModel still null during
		// this call, so it builds fresh pins.
		pinGridModel = createPinGridModel(pkgViewModel);
		hugeBgaController = (BgaController) bgaLoader.getController();
		hugeBgaController.setModel(pinGridModel);

		toolBarController = (PackageToolBar) toolbarLoader.getController();

		toolBarController.initializeTopMenu(pkgViewModel);

		// This scene registers no rotate handlers, so both rotate buttons are disabled rather than
		// left doing nothing.
		toolBarController.getRotateCWButton().setDisable(true);
		toolBarController.getRotateCCWButton().setDisable(true);

		// package view toolbar register actions
		toolBarController.getSaveButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (event) -> {
			if (event.getButton() != MouseButton.PRIMARY) {
				return;
			}
			savePVtoImage();
		});

		// Zoom requests go to the grid controller here instead of the FXML view.
		toolBarController.getZoomOutButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (event) -> {
			if (event.getButton() != MouseButton.PRIMARY) {
				return;
			}
			hugeBgaController.zoomOut();
		});

		toolBarController.getZoomInButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (event) -> {
			if (event.getButton() != MouseButton.PRIMARY) {
				return;
			}
			hugeBgaController.zoomIn();
		});

		toolBarController.getSearchBox().addEventHandler(KeyEvent.KEY_RELEASED, (event) -> {
			String funName = null;
			if (!toolBarController.getSearchBox().getText().trim().isEmpty()) {
				funName = toolBarController.getSearchBox().getText().trim();
			pkgViewModel.searchtoHighlightPins(funName);
			} else {
				allocator.clearHightlightPins();
			}
		});

		Scene hugePkgScene = new Scene(root);
		hugePkgScene.getStylesheets().add(getClass().getResource(pinListStyleResource).toExternalForm());
		return hugePkgScene;
	}

	/**
	 * Walks every row and column of the BGA matrix and builds each id as a letter followed by a
	 * number; the marker corner decides whether rows carry the letters or the numbers. With
	 * TOP_LEFT, row 0 and column 2 take the row's letter and the column's number, giving for
	 * instance "A3". With TOP_RIGHT the row supplies the number and the column the letter, yet the
	 * id still starts with the letter. Positions whose id is not among the displayed pin numbers
	 * get no Pin, leaving gaps in the grid.
	 */
	private PinGridModel createPinGridModel(PackageViewModel pkgViewModel) {
		List<Pin> pins = new ArrayList<Pin>();
		BgaPackageViewModel bgaModel = (BgaPackageViewModel) pkgViewModel;
		MarkLocation markerLayout = pkgViewModel.getMarkerLayout();
		List<String> displayRow;
		List<String> displayCol;
		boolean dispRowIsLetter;
		switch (markerLayout) {
		case TOP_LEFT:
		case BOTTOM_RIGHT:
			displayRow = bgaModel.getDispLetters();
			displayCol = bgaModel.getDispNumbers();
			dispRowIsLetter = true;
			break;
		case TOP_RIGHT:
		case BOTTOM_LEFT:
		default:
			displayRow = bgaModel.getDispNumbers();
			displayCol = bgaModel.getDispLetters();
			dispRowIsLetter = false;
			break;
		}

		for (int row = 0; row < bgaModel.getPinRowCount(); row++) {
			for (int col = 0; col < bgaModel.getPinColumnCount(); col++) {
				String pinId;
				String letter =  dispRowIsLetter ? displayRow.get(row) : displayCol.get(col);
				String num = dispRowIsLetter ? displayCol.get(col) : displayRow.get(row);;
				pinId = letter + num;
				if (bgaModel.getDisplayPinNumbers().contains(pinId)) {
					Pin pin = makePin(row, col, pinId, bgaModel);
					pins.add(pin);
				}

			}
		}
		// The grid model receives the device name as its group and the part number as its name.
		String deviceGroup = allocator.getModelInfo().getDeviceInfo().getDevName();
		String deviceName = allocator.getModelInfo().getDeviceInfo().getDevPartNum();
		return new PinGridModel(deviceGroup, deviceName, displayRow, displayCol, pins,bgaModel);
	}
	
	/**
	 * While the grid is first being built, pinGridModel is null, so a new Pin is filled from the
	 * pin model. It gets the first function as its label, the tooltip, an options list that starts
	 * with the not-assigned entry followed by every function, the pin color, and a direction
	 * scheme if the pin is editable. Once the grid exists, the existing Pin for the id is returned
	 * instead.
	 */
	private Pin makePin(int row, int col, String pinId, BgaPackageViewModel bgaModel) {
		Pin pin;
		if(pinGridModel == null) {
			pin = new Pin(row,col,pinId);
			pin.getLabel().set(bgaModel.getPinModel(pinId).getPinFunList().get(0));
			pin.setTooltip(bgaModel.getPinModel(pinId).tooltipProperty().get());
			pin.getOptions().add(Messages.Pins_NotAssigned);
			for (String pinFunc : bgaModel.getPinModel(pinId).getPinFunList()) {
				pin.getOptions().add(pinFunc);
			}
			pin.getColor().set(bgaModel.getPinModel(pinId).getPinColor());
			if (bgaModel.getPinModel(pinId).canEdit()== true) {
				int colorScheme=getSchemeByPinDirProperty(bgaModel.getPinModel(pinId).pinDirProperty());
				pin.getScheme().set(colorScheme);
			}
			return pin;
		}
		pin = pinGridModel.getPin(pinId);
		return pin;
	}
	
	/**
	 * Maps direction 1 (input) to 4, 2 (output) to 2 and 3 (I/O) to 6; any other direction value
	 * yields 0.
	 */
	private int getSchemeByPinDirProperty(SimpleIntegerProperty pinDirProperty) {
		int scheme = 0;
		switch (pinDirProperty.get()) {
		case 1: // input
			scheme = 4;
			break;
		case 2: // output
			scheme = 2;
			break;
		case 3: // I/O
			scheme = 6;
			break;
		}
		return scheme;

	}

	/**
	 * Helper method for save package device image.
	 * 
	 * @Function PackageWrapper:savePVtoImage()
	 */
	private void savePVtoImage() {
		FileDialog fd = new FileDialog(fxComposite.getShell(), SWT.SAVE);
		fd.setText(Messages.Pins_Save);
		String[] filterExt = { "*.png", "*.*" };
		fd.setFilterExtensions(filterExt);
		fd.setFilterPath(allocator.getProjectPath());
		String selected = fd.open();
		// A cancelled dialog returns null, and nothing is written or reported.
		if (selected == null) {
			return;
		}
		// Only the package node is captured, so the toolbar does not appear in the saved PNG.
		WritableImage image = node.snapshot(new SnapshotParameters(), null);
		File file = new File(selected);
		try {
			ImageIO.write(SwingFXUtils.fromFXImage(image, null), "png", file);
		} catch (IOException e) {
			PinsUtility.logException(e.getMessage(), e);
		}

		Path path = new Path(selected);
		String outputPath = path.toOSString();
		// The console receives the prefix and path joined together; message.length() is the offset
		// where the path begins in that text, and outputPath.length() is its extent.
		String message = String.format("%s: %s%n %s",
				allocator.getModelInfo().getKey("Pins_SavePackageViewSucceed"),
				Messages.Pins_TopViewImageCreate, Messages.Pins_MessageSpace);
		viewsUtility.getConsoleUtility().sendMessage(message + outputPath, message.length(), outputPath.length(),
				outputPath);
	}

	/**
	 * Rotate package device image clockwise by 90 degrees.
	 * 
	 * @Function PackageWrapper:clockwiseRotateDevice()
	 */
	private void clockwiseRotateDevice() {
		view.getZoomPane().setRotate(90);
	}

	/**
	 * Reset package device image.
	 * 
	 * @Function PackageWrapper:resetDevice()
	 */
	private void resetDevice() {
		view.getZoomPane().setRotate(360);
	}

	@Override
	public void startMonitorModel() {
		// The early return makes repeated calls harmless. stopMonitorModel empties the list, so a
		// later start registers afresh.
		if (!eventHandlers.isEmpty()) {
			return;
		}
		eventHandlers.add(new PinUpdateEventHandler());
		eventHandlers.forEach((handler) -> {
			handler.register(PinsUtility.getBundleContext());
		});

	}

	@Override
	public void stopMonitorModel() {
		// Each handler is unregistered and the list is cleared, which allows startMonitorModel to
		// register again later.
		eventHandlers.forEach((handler) -> {
			handler.unregister();
		});
		eventHandlers.clear();

	}

	/**
	 * Dispose package device view.
	 * 
	 * @Function PackageWrapper:dispose()
	 */
	public void dispose() {
		stopMonitorModel();
		if (fxCanvas != null) {
			// The project may be unloaded off the SWT UI thread (a device change or a project
			// deletion runs in LTK's operation thread), and only the UI thread may dispose the canvas.
			Display.getDefault().syncExec(fxCanvas::dispose);
		}
	}

	public PackageViewModel getPackageViewModel() {
		return pkgViewModel;
	}

	private class PinUpdateEventHandler extends AbstractEventHandler {
		public PinUpdateEventHandler() {
			super(project, new String[] { "pinallocator/onpinhighlight", "com/velrator/cg/pinallocator/onpinchange" },
					false);

		}

		@Override
		public void handleEvent(Event event) {
			// Updateportstate
			if (event.getTopic().equals("pinallocator/onpinhighlight")
					|| event.getTopic().equals("com/velrator/cg/pinallocator/onpinchange")) {
				// The refresh runs on the display thread through syncExec, which blocks the
				// posting thread until the refresh finishes.
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
							if (pkgViewModel == null) {
								return;
							}
							// Every pin model is refreshed on each event, not only the one that
							// changed. For BGA packages the matching grid Pin is also updated with
							// the allocator's current name for that pin number.
							for (PackagePinModel pckPinModel : pkgViewModel.getPinModelMap().values()) {

								pckPinModel.updateAll();

							if (allocator.getModelInfo().getDeviceInfo().getPkgType()
									.value() == 1) {
								hugeBgaController.updatePinGridModel(pinGridModel.getPin(pckPinModel.getPinNum()),
										allocator.getPkgPinName(pckPinModel.getPinNum()));
							}
						}
					}
				});
			}

		}
	}

}
