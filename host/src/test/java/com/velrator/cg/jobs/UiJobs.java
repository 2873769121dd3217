package com.velrator.cg.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.service.problem.IProblemService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.conflictview.ConflictsView;
import com.velrator.cg.core.ui.conflictview.IDisplayInfo;
import com.velrator.cg.core.ui.conflictview.ProblemInfo;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;
import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;
import com.velrator.cg.pins.ui.view.top.QfpPackageView;
import com.velrator.cg.pins.ui.viewmodel.QfpPackageViewModel;

import javafx.application.Platform;
import javafx.embed.swing.SwingFXUtils;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SnapshotParameters;
import javafx.scene.paint.Color;

/**
 * Runs inside the host: the Conflicts view's content for a pin conflict of an RL78/G13 (R5F100LE)
 * project, and the package of the Device Top View with its PNG.
 */
public class UiJobs {

	final PeripheralJobs peripherals = new PeripheralJobs();
	/**
	 * Shares the peripherals' device jobs so both work on the same loaded projects.
	 */
	final DeviceJobs devices = peripherals.devices;

	/** X1 oscillation of the clock generator takes P121 (pin 11) and P122 (pin 10). */
	static void useX1(PeripheralJobs peripherals, ICGProject cg) {
		PeripheralJobs.select(PeripheralJobs.options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)),
				"highSpeedSysClockOpt", "enable");
	}

	List<IDisplayInfo> checkedConflicts(ICGProject cg) {
		// Problems are read only after an explicit check; without it ProblemInfo would not reflect
		// the latest selection.
		devices.service(IProblemService.class).getServiceEntry(cg).check();
		return ProblemInfo.getProblems(cg);
	}

	public void conflictsView() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("ui_conflicts", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = devices.load(project);
		try {
			useX1(peripherals, cg);
			IAllocatableOptionSource p121 = PeripheralJobs
					.options(PeripheralJobs.pin(peripherals.configuration(cg, PeripheralJobs.PORT), "PORT12", "P1"));
			// X1 alone causes no conflict.
			assertTrue(checkedConflicts(cg).isEmpty());

			// the port asks for the pin X1 holds: one pin, two functions
			PeripheralJobs.select(p121, "UseStatus", "In");
			List<IDisplayInfo> conflicts = checkedConflicts(cg);
			// The description starts with its error code and names both the pin and the function
			// holding it.
			assertTrue(conflicts.stream().anyMatch(c -> c.getDescription().startsWith("E04010003: ")
					&& c.getDescription().contains("P121") && c.getDescription().contains("X1")), conflicts.toString());
			// the view shows each as a marker of its type on the workspace root, as the view does
			for (IDisplayInfo conflict : conflicts) {
				assertEquals(IDisplayInfo.MARKER_PIN_TYPE, conflict.getType());
				assertEquals(IDisplayInfo.ERROR, conflict.getSeverity());
				// Each marker is deleted right after the check so none is left on the workspace.
				IMarker marker = ResourcesPlugin.getWorkspace().getRoot().createMarker(conflict.getType());
				marker.setAttribute(IMarker.MESSAGE, conflict.getDescription());
				marker.setAttribute(IMarker.SEVERITY, conflict.getSeverity());
				// a type the registry does not know is no subtype of any marker
				assertTrue(marker.isSubtypeOf(IMarker.MARKER), conflict.getType());
				marker.delete();
			}
			// The other marker types are checked for registration the same way, though this
			// project raises none of them.
			for (String type : List.of(IDisplayInfo.MARKER_MODULE_TYPE, IDisplayInfo.MARKER_INTERRUPT_TYPE,
					IDisplayInfo.MARKER_SETTING_TYPE, IDisplayInfo.MARKER_REQUIREMENT_TYPE)) {
				IMarker marker = ResourcesPlugin.getWorkspace().getRoot().createMarker(type);
				assertTrue(marker.isSubtypeOf(IMarker.MARKER), type);
				marker.delete();
			}

			// Giving the pin back to X1 clears the conflict.
			PeripheralJobs.select(p121, "UseStatus", "Unuse");
			assertTrue(checkedConflicts(cg).isEmpty());
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** Clearing the view's conflicts, as a project's deactivation does, keeps the user's other markers. */
	public void conflictsViewKeepsOtherMarkers() throws Exception {
		IProject project = DeviceJobs.newProject("ui_markers");
		// A task marker stands for a marker the view does not own.
		IMarker task = project.createMarker(IMarker.TASK);
		ConflictsView view = new ConflictsView();
		try {
			view.clearConflicts();
			assertTrue(task.exists(), "task marker of another plug-in");
		} finally {
			try {
				view.dispose();
			} catch (NullPointerException e) {
				// a view never shown has no marker builder to dispose; its project listener is removed
			}
			project.delete(true, true, null);
		}
	}

	public void deviceTopView() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("ui_topview", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = devices.load(project);
		try {
			useX1(peripherals, cg);
			IPinAllocator allocator = PinAllocatorService.getAllocator(cg);
			QfpPackageViewModel model = new QfpPackageViewModel(allocator);
			// 64 pins, 16 on each side.
			assertEquals(List.of(16, 16, 16, 16), List.of(model.getLeftPinCnt(), model.getBottomPinCnt(),
					model.getRightPinCnt(), model.getTopPinCnt()));
			assertEquals(64, model.getPinModelMap().size());
			PackagePinModel x1 = model.getPinModel("11");
			assertEquals("X1", x1.getpinFunc());
			assertEquals(Color.web("#90ee90"), x1.getPinColor(), "assigned pin");
			assertEquals(Color.web("#8ab6d0"), model.getPinModel("1").getPinColor(), "free pin");

			// The allocator is released on this path too; the finally only unloads the project.
			if (System.getenv("DISPLAY") == null) {
				PinAllocatorService.releaseAllocator(cg);
				return; // JavaFX needs a display to draw
			}
			// the package as the view draws it (its logo found through the context class loader),
			// written as its save button writes it
			File png = project.getLocation().append("top.png").toFile();
			CompletableFuture<Void> drawn = new CompletableFuture<>();
			// JavaFX allows Platform.startup only once per JVM; a second call throws
			// IllegalStateException.
			Platform.startup(() -> {
				try {
					FXMLLoader loader = new FXMLLoader(QfpPackageView.class.getResource("QfpPackageView.fxml"));
					Parent node = loader.load();
					((QfpPackageView) loader.getController()).createPackage(model);
					new Scene(node);
					ImageIO.write(SwingFXUtils.fromFXImage(node.snapshot(new SnapshotParameters(), null), null),
							"png", png);
					drawn.complete(null);
				} catch (Throwable e) {
					// Any failure completes the future, so the wait below fails at once instead of
					// running to its timeout.
					drawn.completeExceptionally(e);
				}
			});
			drawn.get(60, TimeUnit.SECONDS);
			BufferedImage image = ImageIO.read(png);
			assertNotNull(image, png.toString());
			// A picture larger than 500 by 500 shows the package was drawn, not just an empty
			// node.
			assertTrue(image.getWidth() > 500 && image.getHeight() > 500, image.toString());
			PinAllocatorService.releaseAllocator(cg);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}
}
