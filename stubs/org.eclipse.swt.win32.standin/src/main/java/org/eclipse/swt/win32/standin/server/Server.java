// Stand-in for the outside code generator server, a .NET program that the bridge (com.velrator.cg)
// reaches over COM on Windows; it is a host program, not rebuilt here. This plain stand-in lets the
// bridge's own code run: it registers the server's classes (ProgIDs and CLSIDs) with the COM
// stand-in, answers the dispatch members the bridge calls from a small in-memory model (Project)
// and calls the bridge's callbacks back through their native addresses (JNA). It is switched on by
// the system property velrator.cg.server=standin; otherwise no class is registered.
package org.eclipse.swt.win32.standin.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import com.sun.jna.Function;
import com.sun.jna.Pointer;

public final class Server {
	/** The setting that switches the stand-in server on (value "standin"). */
	public static final String SETTING = "velrator.cg.server"; //$NON-NLS-1$

	private static final Map<String, String> PROG_IDS = new HashMap<>();
	private static final Map<String, Supplier<Object>> CLASSES = new HashMap<>();

	/** Handlers (callback addresses) the bridge registered. */
	static final List<Long> itemUpdatedHandlers = new CopyOnWriteArrayList<>();
	static final List<Long> messageHandlers = new CopyOnWriteArrayList<>();
	static final List<Long> toolChainHandlers = new CopyOnWriteArrayList<>();
	static final List<Long> dirtyHandlers = new CopyOnWriteArrayList<>();

	static final List<Project> projects = new CopyOnWriteArrayList<>();
	static Project active;

	static {
		service("Startup", "{40B19FA5-040E-41B6-8690-FAB4CFE0B379}", new Startup()); //$NON-NLS-1$ //$NON-NLS-2$
		register("Startup.StartSetting", "{800C3EA0-8C6F-470C-8183-4A065F2C22D4}", StartSetting::new); //$NON-NLS-1$ //$NON-NLS-2$
		service("ProjectService", "{BE147DD9-92A5-45F3-9DFA-F00C0664832C}", new ProjectService()); //$NON-NLS-1$ //$NON-NLS-2$
		service("MenuService", "{CB1F7905-A2E8-40E1-B869-796579B280A3}", new MenuService()); //$NON-NLS-1$ //$NON-NLS-2$
		service("MessageService", "{9CEBB2A5-417D-48D5-AD6A-7307D4B96228}", new MessageService()); //$NON-NLS-1$ //$NON-NLS-2$
		service("ToolChianService", "{25AEE2AC-E26D-4A46-8B18-3AD48490BDDC}", new ToolChianService()); //$NON-NLS-1$ //$NON-NLS-2$
		service("PiorService", "{D6694D04-7757-47A5-8E40-B3CF016F882F}", new PiorService()); //$NON-NLS-1$ //$NON-NLS-2$
		service("LoggingService", "{743170E0-70D7-40AB-B9FE-EB4F7BA88599}", new LoggingService()); //$NON-NLS-1$ //$NON-NLS-2$
		service("FitService", "{0DE0B9B8-E1BA-489A-A077-41F2C3253DCB}", new FitService()); //$NON-NLS-1$ //$NON-NLS-2$
		service("AcceleraterService", "{1550FE57-087B-4637-BBE8-F7E816CE002B}", new AcceleraterService()); //$NON-NLS-1$ //$NON-NLS-2$
		register("ModulePanel", "{00010638-52D4-491C-9EE6-F1EBB00E484B}", () -> new Panel(Panel.MODULE)); //$NON-NLS-1$ //$NON-NLS-2$
		register("CodePanel", "{B88BE247-FA90-4D42-9D4A-62D44FBBDE16}", () -> new Panel(Panel.CODE)); //$NON-NLS-1$ //$NON-NLS-2$
		register("PinTopPanel", "{4394D508-6F23-45CB-9E77-CD867E6E407B}", () -> new Panel(Panel.PIN_TOP)); //$NON-NLS-1$ //$NON-NLS-2$
		register("PinListPanel", "{9ACD4EE1-B4DE-452F-97A5-38052C8F05A1}", () -> new Panel(Panel.PIN_LIST)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private Server() {
	}

	private static void register(String name, String clsid, Supplier<Object> factory) {
		PROG_IDS.put("CodeGenerator." + name + ".V2_24_00_00", clsid); //$NON-NLS-1$ //$NON-NLS-2$
		CLASSES.put(clsid, factory);
	}

	/** A service is one object per server: each creation gives the same one. */
	private static void service(String name, String clsid, Object service) {
		register(name, clsid, () -> service);
	}

	static boolean enabled() {
		return "standin".equals(System.getProperty(SETTING)); //$NON-NLS-1$
	}

	/** The "{CLSID}" of a registered ProgID, or null. */
	public static String classId(String progId) {
		return enabled() ? PROG_IDS.get(progId) : null;
	}

	/** A new object of the class (a service is the one object), or null when it is not registered. */
	public static Object create(String clsid) {
		Supplier<Object> factory = enabled() ? CLASSES.get(clsid.toUpperCase()) : null;
		return factory == null ? null : factory.get();
	}

	/**
	 * Calls a handler of the bridge: a server object is handed over with a reference for the call,
	 * a number as it is.
	 */
	static long call(long handler, Object... args) {
		Object[] values = new Object[args.length];
		List<Long> handed = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			if (args[i] instanceof Number) {
				values[i] = ((Number) args[i]).longValue();
			} else {
				long address = ComObjects.add(args[i]);
				handed.add(address);
				values[i] = address;
			}
		}
		try {
			return Function.getFunction(new Pointer(handler)).invokeLong(values);
		} finally {
			handed.forEach(ComObjects::release);
		}
	}

	/** A handler that fails does not fail the server's call: its exception is printed. */
	static void callAll(List<Long> handlers, Object... args) {
		for (long handler : handlers) {
			try {
				call(handler, args);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/** A path as the bridge gives it: its Windows separators ('\\') are taken as they are. */
	static Path path(String windowsPath) {
		return Paths.get(windowsPath);
	}

	/** Startup: the bridge initializes and starts the server with its settings (Culture). */
	static final class Startup {
		public void Initialize(Object setting) {
		}

		public void Start(Object setting) {
		}
	}

	static final class StartSetting {
		final Map<String, String> settings = new HashMap<>();

		public void AddSetting(String name, String value) {
			settings.put(name, value);
		}
	}

	/** Creates, loads, saves and closes projects; the project's content file is at the path given. */
	static final class ProjectService {
		public Project CreateProject(String device, String toolchain, String projectPath, String projectName) {
			return open(new Project(device, toolchain, projectPath, projectName));
		}

		public Project LoadProject(String contentPath, String projectPath, String projectName) throws Exception {
			return open(Project.load(path(contentPath), projectPath, projectName));
		}

		public Project ChangeProject(String contentPath, String projectPath, String projectName, String device,
				String toolchain) throws Exception {
			Project project = Project.load(path(contentPath), projectPath, projectName);
			return open(new Project(project, device, toolchain));
		}

		/** A change is needed when the content file names another device. */
		public boolean IsSupportChange(String device, String contentPath) throws Exception {
			Path content = path(contentPath);
			return Files.isRegularFile(content) && !Project.load(content, "", "").device.equals(device); //$NON-NLS-1$ //$NON-NLS-2$
		}

		public void SaveProject(Project project, String contentPath) throws Exception {
			project.save(path(contentPath));
		}

		public Project GetActiveProject() {
			return active;
		}

		public void ActiveProject(Project project) {
			active = project;
		}

		public void CloseProject(Project project) {
			projects.remove(project);
			if (active == project) {
				active = null;
			}
			Panel.closed(project);
		}

		public boolean IsSupportToolChain(String device, String toolchain) {
			return IsSupportPlatform(device) && Project.TOOLCHAINS.contains(toolchain);
		}

		/** A content file of this server for the same device can be imported. */
		public boolean IsSupportCGImport(String device, String toolchain, String sourcePath) {
			try {
				return IsSupportToolChain(device, toolchain) && Project.load(path(sourcePath), "", "").device.equals(device); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (Exception e) {
				return false;
			}
		}

		public void importCG(String contentPath, String sourcePath) throws Exception {
			Path content = path(contentPath);
			Files.createDirectories(content.getParent());
			Files.copy(path(sourcePath), content, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}

		public boolean IsSupportPlatform(String device) {
			return Project.family(device) != null;
		}

		public void AddProjectItemUpdatedHandler(long handler) {
			itemUpdatedHandlers.add(handler);
		}

		private static Project open(Project project) {
			projects.add(project);
			return project;
		}
	}

	/** The toolbar (Generate Code, then a button per module) and the main menu (Generate Code, Generate Report). */
	static final class MenuService {
		public Values.Collection GetMacroToolBarItems(Project project) {
			List<Values.MenuItem> items = new ArrayList<>();
			items.add(generateCode(project));
			for (Project.Item module : project.modules.children) {
				items.add(new Values.MenuItem(module.name, "Icons_ProjectBrowserPad_Macros", module::Active)); //$NON-NLS-1$
			}
			return new Values.Collection(items);
		}

		public Values.Collection GetMainMenuItems(Project project) {
			return new Values.Collection(List.of(generateCode(project),
					new Values.MenuItem("Generate Report", "Icons_AllFiles", project::generateReport))); //$NON-NLS-1$ //$NON-NLS-2$
		}

		public Values.Collection GetCodePanelContextMenu(Project project) {
			return new Values.Collection(List.of());
		}

		private static Values.MenuItem generateCode(Project project) {
			return new Values.MenuItem("Generate Code", "Icons_ProjectBrowserPad_GenerateCode", project::generate); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	static final class MessageService {
		public void AddMessageHandler(long handler) {
			messageHandlers.add(handler);
		}
	}

	static final class ToolChianService {
		public void AddToolChainHandler(long handler) {
			toolChainHandlers.add(handler);
		}
	}

	/** The model has no pin function redirection (PIOR), so it never changes. */
	static final class PiorService {
		public void AddPiorChangedHandler(long handler) {
		}
	}

	/** Usage logging is not kept here. */
	static final class LoggingService {
		public void AddLoggingHandler(long handler) {
		}

		public void RequestLoggingPackageInfo(Project project) {
		}
	}

	/** The pins the project's modules use, pin name to module. */
	static final class FitService {
		public Values.StringDictionary GetPinInfo(Project project) {
			Values.StringDictionary pins = new Values.StringDictionary();
			project.usedPins().forEach(pins::put);
			return pins;
		}
	}

	static final class AcceleraterService {
	}
}
