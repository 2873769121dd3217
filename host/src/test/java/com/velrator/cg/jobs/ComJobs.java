package com.velrator.cg.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

import com.velrator.cg.COMRegister;
import com.velrator.cg.interop.ComEclipseStartup;
import com.velrator.cg.interop.ComMenuService;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.projectitem.ComCommonFileFunctionItem;
import com.velrator.cg.interop.projectitem.ComModuleItem;
import com.velrator.cg.interop.projectitem.ComPinTopItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.interop.projectitem.ComProjectItemCreator;
import com.velrator.cg.pg.AbstractToolSetup;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.resource.Node;
import com.velrator.cg.resource.nodeaction.RenameNodeAction;

/**
 * Runs inside the host: the jobs of the COM bridge (com.velrator.cg, with 021-023) through its own code against the
 * stand-in of the outside code generator server, which ComJobTest switches on with the registry values the start
 * reads. The workbench parts of the jobs (views, console, toolchain callbacks) are seen in the started IDE.
 */
public class ComJobs {
	static final String DEVICE = "R5F100LE";
	static final String CCRL = "Velrator CCRL Toolchain";

	/**
	 * Each call makes its own temporary directory, so projects of different jobs never share a
	 * folder; the name is only the directory's prefix.
	 */
	static ComProject create(String name) throws Exception {
		Path dir = Files.createTempDirectory(name);
		ComProject project = ComProjectService.CreateProject(DEVICE, CCRL, dir.toString(), name);
		assertNotNull(project, "CreateProject");
		return project;
	}

	/**
	 * Matches a child by its shown text, not its type; the first match wins, and a missing name
	 * fails with that name.
	 */
	static ComProjectItem item(List<ComProjectItem> items, String display) {
		for (ComProjectItem item : items) {
			if (display.equals(item.getDisplay())) {
				return item;
			}
		}
		throw new AssertionError("no item " + display);
	}

	/** 15: the registration and .NET checks pass and the server initializes and starts. */
	public void start() {
		// assertTrue throws on a false check, so Start is only reached once all three checks have
		// passed.
		assertTrue(COMRegister.getDotNetInstalled(), ".NET");
		assertTrue(COMRegister.getCGRegistered(), "registered");
		assertTrue(ComEclipseStartup.Initialize(), "Initialize");
		ComEclipseStartup.Start();
	}

	/** 16: the CC-RL setup of 021 takes the device; a new project is saved, imported into another and loaded. */
	public void newProject() throws Exception {
		boolean supported = false;
		// Every contributed setup is asked; one that accepts the device is enough, so the flag is
		// OR-ed, never overwritten.
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("com.velrator.cg.setup")) {
			AbstractToolSetup setup = (AbstractToolSetup) element.createExecutableExtension("class");
			supported |= setup.isSupported(() -> "com.velrator.cdt.managedbuild.velrator.ccrl.projectType", DEVICE, new HashMap<>());
		}
		assertTrue(supported, "no setup takes " + DEVICE);
		ComProject project = create("comnew");
		Path dir = Files.createTempDirectory("comimport");
		// The source file and the imported copy share one directory, which LoadProject also gets
		// as the project folder.
		String content = dir.resolve("source.cgp").toString();
		ComProjectService.SaveProject(project, content);
		assertTrue(ComProjectService.isSupportCGImport(DEVICE, CCRL, content), "import");
		String imported = dir.resolve("imported.cgp").toString();
		// The target comes first and the source second.
		ComProjectService.importCG(imported, content);
		ComProject loaded = ComProjectService.LoadProject(imported, dir.toString(), "imported");
		assertEquals(DEVICE, loaded.getChipName());
		// The list comparison fails on a missing item and also on a change of order.
		assertEquals(List.of("PinView", "Modules", "ModulesFiles", "CommonFiles"),
				loaded.getSubProjectItems().stream().map(ComProjectItem::getItemType).toList());
	}

	/** 17: a function of the tree is renamed and reset, not generated, and its module shows its default. */
	public void projectTree() throws Exception {
		ComProject project = create("comtree");
		ComProjectItem common = item(project.getSubProjectItems(), "Common Files");
		ComCommonFileFunctionItem init = (ComCommonFileFunctionItem) item(
				item(common.getSubProjectItems(), "r_cg_main.c").getSubProjectItems(), "R_MAIN_UserInit");
		// A rename changes the display and clears the default flag; resetName must bring back
		// both.
		init.setName("UserInit");
		assertEquals("UserInit", init.getDisplay());
		assertFalse(init.isNameDefault());
		init.resetName();
		assertEquals("R_MAIN_UserInit", init.getDisplay());
		init.setCanGenerateCode(false);
		assertEquals("Unused", init.getInuse());
		assertTrue(project.isDirty());
		ComModuleItem clock = (ComModuleItem) item(item(project.getSubProjectItems(), "Peripheral Functions").getSubProjectItems(),
				"Clock Generator");
		clock.showDefault();
		assertEquals("Used", clock.getInuse());
		// The module's first files item must lead back to the same module item.
		assertEquals(clock, project.getModuleItem(project.getModuleFilesItem(clock).get(0)));
	}

	/** 17: Rename, then Cancel in the dialog, keeps the function's name (the bridge's GUI needs a running workbench). */
	public void renameCancel() throws Exception {
		ComProject project = create("comrename");
		ComCommonFileFunctionItem init = (ComCommonFileFunctionItem) item(item(item(project.getSubProjectItems(),
				"Common Files").getSubProjectItems(), "r_cg_main.c").getSubProjectItems(), "R_MAIN_UserInit");
		Display display = Display.getDefault();
		// A one-element array, because the anonymous class can only capture effectively final
		// locals; it carries a throwable out of the workbench run.
		Throwable[] failure = new Throwable[1];
		// the workbench reads the running application's context (no arguments), as the IDE's start hands it in
		BundleContext context = FrameworkUtil.getBundle(ComJobs.class).getBundleContext();
		// Every method but getArguments returns null, so a workbench call expecting a primitive
		// from this proxy would throw.
		context.registerService(IApplicationContext.class, (IApplicationContext) Proxy.newProxyInstance(
				IApplicationContext.class.getClassLoader(), new Class<?>[] { IApplicationContext.class },
				(proxy, method, args) -> "getArguments".equals(method.getName())
						? Map.of(IApplicationContext.APPLICATION_ARGS, new String[0]) : null), null);
		// This call runs the event loop and returns only once the workbench closes, so the
		// assertions after it see the state left by postStartup.
		PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
			@Override
			public String getInitialWindowPerspectiveId() {
				return "org.eclipse.ui.resourcePerspective";
			}

			@Override
			public void postStartup() {
				// the dialog's Cancel: closing its shell
				display.timerExec(500, () -> {
					for (Shell shell : display.getShells()) {
						if (shell.getData() instanceof InputDialog) {
							shell.close();
						}
					}
				});
				try {
					new RenameNodeAction(new Node() {
						@Override
						public ComProjectItem getComProjectItem() {
							return init;
						}

						@Override
						public String getText() {
							return init.getDisplay();
						}

						@Override
						public void update() {
						}
					}).run();
				} catch (Throwable e) {
					failure[0] = e;
				}
				// Without this, createAndRunWorkbench never returns.
				PlatformUI.getWorkbench().close();
			}
		});
		assertEquals(null, failure[0]);
		assertEquals("R_MAIN_UserInit", init.getDisplay());
		assertTrue(init.isNameDefault());
	}

	/** 18: the panels show the item made active; the pin view keeps its colours. */
	public void views() throws Exception {
		ComProject project = create("comviews");
		ComProjectItem pinView = item(project.getSubProjectItems(), "Pin View");
		ComPinTopItem top = (ComPinTopItem) item(pinView.getSubProjectItems(), "Device Top View");
		DispatchObject panel = new DispatchObject("CodeGenerator.PinTopPanel.V2_24_00_00");
		top.active();
		// The panel is a separate dispatch object; its active item must map back to an item equal
		// to the one activated.
		assertEquals(top, ComProjectItemCreator.createComProjectItem(panel.getDispatch("ActiveProjectItem")));
		top.setUsedPinsColor(new RGB(10, 20, 30));
		assertEquals(new RGB(10, 20, 30), top.getUsedPinsColor());
	}

	/** 19: Generate Code writes the files the project names; Generate Report writes the report. */
	public void generate() throws Exception {
		ComProject project = create("comgenerate");
		ComMenuService.getGenerateCodeToolBarItem(project).execute();
		ComMenuService.getGenerateReportToolBarItem(project).execute();
		// The output folder comes from the main file's OutputPath, so the checks follow wherever
		// the server wrote. Sources are expected under src and the report beside them, named after
		// the project.
		Path dir = Paths.get(item(item(project.getSubProjectItems(), "Common Files").getSubProjectItems(), "r_cg_main.c")
				.getDispatchObject().getString("OutputPath")).getParent();
		assertTrue(Files.readString(dir.resolve("src/r_cg_cgc.c")).contains("void R_CGC_Create(void)"));
		assertTrue(Files.isRegularFile(dir.resolve("comgenerate_report.html")), "report");
	}

	/** 20: saving a project writes its content file where the bridge names it and leaves it clean. */
	public void save() throws Exception {
		// An existing workspace project is reused, so a second run in the same workspace does not
		// fail on create.
		IProject source = ResourcesPlugin.getWorkspace().getRoot().getProject("comsave");
		if (!source.exists()) {
			source.create(null);
		}
		source.open(null);
		CGProject project = new CGProject(source, null);
		// The bridge project lives in the workspace project's folder under its name, which is
		// where getCGProjectLocalFilePath points.
		project.setComProject(ComProjectService.CreateProject(DEVICE, CCRL, project.getLocalPath(), project.getName()));
		// This option change makes the project dirty before the save; the file check then looks
		// for the option's saved form.
		project.getComProject().setReportType(ComProject.ReportType_Csv);
		assertTrue(project.getComProject().isDirty());
		project.saveContent();
		assertFalse(project.getComProject().isDirty());
		assertTrue(Files.readString(Paths.get(project.getCGProjectLocalFilePath())).contains("option.ReportType=Csv"));
	}
}
