// Part of the stand-in for the outside code generator server (a .NET program reached over COM on
// Windows): its small in-memory model. A project per device and toolchain holds the item tree the
// bridge shows (pin view, peripheral modules, their generated files and functions, common files),
// the code generation options, and its content file (a properties file at the path the bridge
// gives). Generate Code writes the files the model names under <project>/src and asks the bridge's
// toolchain to update the build settings (PreGenerate, the toolchain's actions, PostGenerate);
// Generate Report writes <project>/<name>_report.html (or .csv). Each public method is a dispatch
// member the bridge calls.
package org.eclipse.swt.win32.standin.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class Project {
	/** The toolchains the server generates for, as the bridge's toolchains name themselves. */
	static final List<String> TOOLCHAINS = List.of("Velrator CCRL Toolchain", "Velrator LLVM Toolchain", //$NON-NLS-1$ //$NON-NLS-2$
			"KPIT GNURL78-ELF Toolchain", "Velrator RXC Toolchain", "KPIT GNURX-ELF Toolchain", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"KPIT GNUARM-NONE-EABI Toolchain"); //$NON-NLS-1$

	/** The modules: name, file prefix, default use, pins, functions (name:Locked|Checked|Unused[:init|:handler]). */
	private static final String[][] MODULES = {
			{ "Clock Generator", "cgc", "Used", "P121/X1,P122/X2", "R_CGC_Create:Locked:init", "R_CGC_Get_ResetSource:Unused" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "Port", "port", "Unused", "P00,P01", "R_PORT_Create:Locked:init" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			{ "Watchdog Timer", "wdt", "Unused", "", "R_WDT_Create:Locked:init", "R_WDT_Restart:Checked", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					"r_wdt_interrupt:Locked:handler" }, }; //$NON-NLS-1$

	final String device;
	final String toolchain;
	final String projectPath;
	final String name;
	private String date = LocalDate.now().toString();
	private final Map<String, String> options = new LinkedHashMap<>();
	private boolean dirty;

	private final List<Item> items = new ArrayList<>();
	final Item pinView;
	final Item modules;
	final Item modulesFiles;
	final Item commonFiles;

	Project(String device, String toolchain, String projectPath, String name) {
		this.device = device;
		this.toolchain = toolchain;
		this.projectPath = projectPath;
		this.name = name;
		options.put("APIOutputType", "Default"); //$NON-NLS-1$ //$NON-NLS-2$
		options.put("FitCompatibilityMode", "RX".equals(family(device)) ? "Disabled" : "Unsupported"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		options.put("FileGenerateType", "Merge"); //$NON-NLS-1$ //$NON-NLS-2$
		options.put("ReportType", "Html"); //$NON-NLS-1$ //$NON-NLS-2$
		options.put("CreationDateType", "Outputdate"); //$NON-NLS-1$ //$NON-NLS-2$
		options.put("EncodingFormatType", "utf-8,Unicode (UTF-8)"); //$NON-NLS-1$ //$NON-NLS-2$

		pinView = new Item(this, null, "PinView", "Pin View"); //$NON-NLS-1$ //$NON-NLS-2$
		new Item(this, pinView, "DeviceTopView", "Device Top View"); //$NON-NLS-1$ //$NON-NLS-2$
		new Item(this, pinView, "DeviceListView", "Device List View"); //$NON-NLS-1$ //$NON-NLS-2$
		modules = new Item(this, null, "Modules", "Peripheral Functions"); //$NON-NLS-1$ //$NON-NLS-2$
		modulesFiles = new Item(this, null, "ModulesFiles", "Generated Files"); //$NON-NLS-1$ //$NON-NLS-2$
		commonFiles = new Item(this, null, "CommonFiles", "Common Files"); //$NON-NLS-1$ //$NON-NLS-2$
		for (String[] definition : MODULES) {
			Item module = new Item(this, modules, "Module", definition[0]); //$NON-NLS-1$
			module.inuse = definition[2];
			module.defaultInuse = definition[2];
			module.pins = definition[3];
			Item files = new Item(this, modulesFiles, "ModuleFiles", definition[0]); //$NON-NLS-1$
			files.module = module;
			Item source = file(files, "ModuleFile", "r_cg_" + definition[1] + ".c"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Item user = file(files, "ModuleFile", "r_cg_" + definition[1] + "_user.c"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			file(files, "ModuleFile", "r_cg_" + definition[1] + ".h"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			for (int i = 4; i < definition.length; i++) {
				String[] function = definition[i].split(":"); //$NON-NLS-1$
				boolean handler = function.length > 2 && "handler".equals(function[2]); //$NON-NLS-1$
				Item item = function(handler ? user : source, "ModuleFileFunction", function[0], function[1]); //$NON-NLS-1$
				item.initMode = function.length > 2 && "init".equals(function[2]); //$NON-NLS-1$
				item.intHandler = handler;
			}
		}
		file(commonFiles, "CommonFile", "r_cg_macrodriver.h"); //$NON-NLS-1$ //$NON-NLS-2$
		file(commonFiles, "CommonFile", "r_cg_userdefine.h"); //$NON-NLS-1$ //$NON-NLS-2$
		Item main = file(commonFiles, "CommonFile", "r_cg_main.c"); //$NON-NLS-1$ //$NON-NLS-2$
		function(main, "CommonFileFunction", "main", "Locked").fixedName = true; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		function(main, "CommonFileFunction", "R_MAIN_UserInit", "Checked"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Item systemInit = file(commonFiles, "CommonFile", "r_cg_systeminit.c"); //$NON-NLS-1$ //$NON-NLS-2$
		function(systemInit, "CommonFileFunction", "R_Systeminit", "Locked").initMode = true; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		function(systemInit, "CommonFileFunction", "hdwinit", "Locked").fixedName = true; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if ("RX".equals(family(device))) { //$NON-NLS-1$
			file(commonFiles, "CommonFile", "r_cg_vecttbl.c"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** The project of another device or toolchain, with the same settings. */
	Project(Project project, String device, String toolchain) {
		this(device, toolchain, project.projectPath, project.name);
		date = project.date;
		options.putAll(project.options);
		for (Item item : project.items) {
			Item copy = find(item.defaultName);
			if (copy != null) {
				copy.name = item.name;
				copy.inuse = item.inuse;
			}
		}
		dirty = true;
	}

	/** The device family, or null for a device the server does not know. */
	static String family(String device) {
		if (device == null) {
			return null;
		} else if (device.startsWith("R5F10") || device.startsWith("R5F11") || device.startsWith("R7F10")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return "RL78"; //$NON-NLS-1$
		} else if (device.startsWith("R5F5")) { //$NON-NLS-1$
			return "RX"; //$NON-NLS-1$
		} else if (device.startsWith("R7S")) { //$NON-NLS-1$
			return "RZ"; //$NON-NLS-1$
		}
		return null;
	}

	private Item file(Item parent, String type, String fileName) {
		Item file = new Item(this, parent, type, fileName);
		file.inuse = "Used"; //$NON-NLS-1$
		file.module = parent.module;
		return file;
	}

	private Item function(Item file, String type, String functionName, String inuse) {
		Item function = new Item(this, file, type, functionName);
		function.inuse = inuse;
		function.module = file.module;
		return function;
	}

	Item find(String defaultName) {
		for (Item item : items) {
			if (item.defaultName.equals(defaultName) && !"ModuleFiles".equals(item.type)) { //$NON-NLS-1$
				return item;
			}
		}
		return null;
	}

	// --- content file

	static Project load(Path content, String projectPath, String name) throws IOException {
		Properties values = new Properties();
		try (InputStream in = Files.newInputStream(content)) {
			values.load(in);
		}
		String device = values.getProperty("device"); //$NON-NLS-1$
		if (device == null) {
			throw new IOException("Not a project content file: " + content); //$NON-NLS-1$
		}
		Project project = new Project(device, values.getProperty("toolchain", ""), projectPath, name); //$NON-NLS-1$ //$NON-NLS-2$
		project.date = values.getProperty("date", project.date); //$NON-NLS-1$
		for (String key : values.stringPropertyNames()) {
			String value = values.getProperty(key);
			if (key.startsWith("option.")) { //$NON-NLS-1$
				project.options.put(key.substring(7), value);
			} else if (key.startsWith("inuse.") && project.find(key.substring(6)) != null) { //$NON-NLS-1$
				project.find(key.substring(6)).inuse = value;
			} else if (key.startsWith("name.") && project.find(key.substring(5)) != null) { //$NON-NLS-1$
				project.find(key.substring(5)).name = value;
			}
		}
		return project;
	}

	void save(Path content) throws IOException {
		Properties values = new Properties();
		values.setProperty("device", device); //$NON-NLS-1$
		values.setProperty("toolchain", toolchain); //$NON-NLS-1$
		values.setProperty("date", date); //$NON-NLS-1$
		options.forEach((key, value) -> values.setProperty("option." + key, value)); //$NON-NLS-1$
		for (Item item : items) {
			if (!"ModuleFiles".equals(item.type)) { //$NON-NLS-1$
				values.setProperty("inuse." + item.defaultName, item.inuse); //$NON-NLS-1$
				values.setProperty("name." + item.defaultName, item.name); //$NON-NLS-1$
			}
		}
		Files.createDirectories(content.getParent());
		try (OutputStream out = Files.newOutputStream(content)) {
			values.store(out, "Code generator project " + name); //$NON-NLS-1$
		}
		setDirty(false);
	}

	void setDirty(boolean dirty) {
		if (this.dirty != dirty) {
			this.dirty = dirty;
			Server.callAll(Server.dirtyHandlers, dirty ? 1 : 0);
		}
	}

	/** An item changed: the project is dirty, the bridge refreshes the item, the panels repaint. */
	void changed(Item item) {
		setDirty(true);
		Server.callAll(Server.itemUpdatedHandlers, item, 0);
		Panel.repaint();
	}

	// --- dispatch members

	public boolean IsDirty() {
		return dirty;
	}

	public Values.Collection SubProjectItems() {
		return new Values.Collection(List.of(pinView, modules, modulesFiles, commonFiles));
	}

	/** The generated files item of a module. */
	public Values.Collection GetModuleFilesItem(Item module) {
		List<Item> files = new ArrayList<>();
		for (Item item : modulesFiles.children) {
			if (item.module == module) {
				files.add(item);
			}
		}
		return new Values.Collection(files);
	}

	/** The module a generated file (or its function) belongs to, or null. */
	public Item GetModuleItem(Item item) {
		return item.module;
	}

	public String ChipName() {
		return device;
	}

	public String NickName() {
		return name;
	}

	public String Date() {
		return date;
	}

	public String Version() {
		return "1.00"; //$NON-NLS-1$
	}

	public String ProductID() {
		return "CodeGeneratorTwo"; //$NON-NLS-1$
	}

	public String APIOutputType() {
		return options.get("APIOutputType"); //$NON-NLS-1$
	}

	public void SetAPIOutputType(String value) {
		setOption("APIOutputType", value); //$NON-NLS-1$
	}

	public String FitCompatibilityMode() {
		return options.get("FitCompatibilityMode"); //$NON-NLS-1$
	}

	public void SetFitCompatibilityMode(String value) {
		setOption("FitCompatibilityMode", value); //$NON-NLS-1$
	}

	public String FileGenerateType() {
		return options.get("FileGenerateType"); //$NON-NLS-1$
	}

	public void SetFileGenerateType(String value) {
		setOption("FileGenerateType", value); //$NON-NLS-1$
	}

	public String ReportType() {
		return options.get("ReportType"); //$NON-NLS-1$
	}

	public void SetReportType(String value) {
		setOption("ReportType", value); //$NON-NLS-1$
	}

	public String CreationDateType() {
		return options.get("CreationDateType"); //$NON-NLS-1$
	}

	public void SetCreationDateType(String value) {
		setOption("CreationDateType", value); //$NON-NLS-1$
	}

	public String EncodingFormatType() {
		return options.get("EncodingFormatType"); //$NON-NLS-1$
	}

	public void SetEncodingFormatType(String value) {
		setOption("EncodingFormatType", value); //$NON-NLS-1$
	}

	private void setOption(String option, String value) {
		if (!value.equals(options.put(option, value))) {
			setDirty(true);
		}
	}

	// --- generation

	Path srcFolder() {
		return Server.path(projectPath).resolve("src"); //$NON-NLS-1$
	}

	/** The files Generate Code writes: the common files and the files of the modules in use. */
	List<Item> generatedFiles() {
		List<Item> files = new ArrayList<>(commonFiles.children);
		for (Item moduleFiles : modulesFiles.children) {
			if ("Used".equals(moduleFiles.module.inuse)) { //$NON-NLS-1$
				files.addAll(moduleFiles.children);
			}
		}
		return files;
	}

	/** A file's text: a header, then the functions to generate (prototypes in a header file). */
	String text(Item file) {
		StringBuilder text = new StringBuilder("/*\n * " + file.name + "\n * Device: " + device + ", toolchain: " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ toolchain + "\n"); //$NON-NLS-1$
		if ("Outputdate".equals(options.get("CreationDateType"))) { //$NON-NLS-1$ //$NON-NLS-2$
			text.append(" * Date: ").append(LocalDate.now()).append('\n'); //$NON-NLS-1$
		}
		text.append(" */\n\n#include \"r_cg_macrodriver.h\"\n\n"); //$NON-NLS-1$
		boolean header = file.name.endsWith(".h"); //$NON-NLS-1$
		for (Item function : header ? file.parent.functions() : file.children) {
			if (!"Unused".equals(function.inuse)) { //$NON-NLS-1$
				text.append("void ").append(function.name).append(header ? "(void);\n" : "(void)\n{\n}\n\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		return text.toString();
	}

	void generate() {
		action("GenerateClick"); //$NON-NLS-1$
		if ("true".equalsIgnoreCase(action("PreGenerate", "Cancel", "").arguments.GetValue("Cancel"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			message(new Values.Message("Process", "Code generation was cancelled.", "Warning")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return;
		}
		message(new Values.Message("Process", "Generating code for " + device + " (" + toolchain + ")", "Information")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		List<Path> written = new ArrayList<>();
		try {
			Files.createDirectories(srcFolder());
			for (Item file : generatedFiles()) {
				Path path = srcFolder().resolve(file.name);
				Files.write(path, text(file).getBytes(StandardCharsets.UTF_8));
				written.add(path);
			}
		} catch (IOException e) {
			message(new Values.Message("Process", "Cannot write " + e.getMessage(), "Error")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return;
		}
		toolchainActions();
		action("PostGenerate"); //$NON-NLS-1$
		for (Path path : written) {
			message(Values.Message.link("Generated file: " + path, path.toString(), "FilePath")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		message(new Values.Message("Process", "Code generation is completed: " + written.size() + " files.", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"Information")); //$NON-NLS-1$
		Panel.repaint();
	}

	/** The build settings the project's toolchain has to take from the generated code. */
	private void toolchainActions() {
		boolean wdt = "Used".equals(modules.children.get(2).inuse); //$NON-NLS-1$
		switch (toolchain) {
		case "Velrator CCRL Toolchain": //$NON-NLS-1$
			action("CCRLChangeOption", "SecurityId", "00000000000000000000", "OcdbgUse", "true", "OcdbgValue", "84", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
					"UserOptByteUse", "true", "UserOptByteValue", wdt ? "FEFFE8" : "EFFFE8"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			break;
		case "Velrator LLVM Toolchain": //$NON-NLS-1$
		case "KPIT GNURL78-ELF Toolchain": //$NON-NLS-1$
			section(".option_bytes", 192); //$NON-NLS-1$
			section(".security_id", 196); //$NON-NLS-1$
			break;
		case "Velrator RXC Toolchain": //$NON-NLS-1$
			section("C$VECT", 4294967168L); //$NON-NLS-1$
			break;
		case "KPIT GNURX-ELF Toolchain": //$NON-NLS-1$
			section(".ofs1", 4294967168L); //$NON-NLS-1$
			action("GCCAddMemory", "Memory_Address", "FFFFFF80", "Memory_Length", "128"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			// The toolchain's start-up code has the vector table: the generated one is left out of the build.
			action("ExcludeFile", "File", srcFolder().resolve("r_cg_vecttbl.c").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			break;
		case "KPIT GNUARM-NONE-EABI Toolchain": //$NON-NLS-1$
			// The on-chip debugger's work area is kept out of the program's memory.
			action("GCCAddMemory", "Memory_Address", "10000000", "Memory_Length", "1024"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			break;
		default:
		}
	}

	private void section(String sectionName, long address) {
		action("AddSection", "Name", sectionName, "Contents_Type", "WildCardExpression", "SectionAddress_Type", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"FixdeAddress", "SectionAddress_FixdeAddress", Long.toString(address), "Contents_Mame", sectionName, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"IsKeep", "true"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Hands an action with its arguments (key, value, ...) to the bridge's toolchain handlers. */
	private Values.ToolChainAction action(String type, String... arguments) {
		Values.ToolChainAction action = new Values.ToolChainAction(type);
		for (int i = 0; i + 1 < arguments.length; i += 2) {
			action.arguments.put(arguments[i], arguments[i + 1]);
		}
		Server.callAll(Server.toolChainHandlers, this, action);
		return action;
	}

	private static void message(Values.Message message) {
		Server.callAll(Server.messageHandlers, message);
	}

	void generateReport() {
		action("PreGenerateReport"); //$NON-NLS-1$
		boolean csv = "Csv".equals(options.get("ReportType")); //$NON-NLS-1$ //$NON-NLS-2$
		StringBuilder report = new StringBuilder(csv ? "Module,Use,Files\n" //$NON-NLS-1$
				: "<html><body><h1>Code generator report: " + name + " (" + device + ")</h1>\n<table>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (Item moduleFiles : modulesFiles.children) {
			StringBuilder files = new StringBuilder();
			for (Item file : moduleFiles.children) {
				files.append(file.name).append(' ');
			}
			String[] row = { moduleFiles.module.name, moduleFiles.module.inuse, files.toString().trim() };
			report.append(csv ? String.join(",", row) + "\n" : "<tr><td>" + String.join("</td><td>", row) + "</td></tr>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		report.append(csv ? "" : "</table></body></html>\n"); //$NON-NLS-1$ //$NON-NLS-2$
		Path path = Server.path(projectPath).resolve(name + "_report." + (csv ? "csv" : "html")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try {
			Files.write(path, report.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			message(new Values.Message("Process", "Cannot write " + e.getMessage(), "Error")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return;
		}
		message(Values.Message.link("Generated report: " + path, path.toString(), "FilePath")); //$NON-NLS-1$ //$NON-NLS-2$
		action("PostGenerateReport"); //$NON-NLS-1$
	}

	/** The pins of the modules in use, pin to module. */
	Map<String, String> usedPins() {
		Map<String, String> pins = new LinkedHashMap<>();
		for (Item module : modules.children) {
			if ("Used".equals(module.inuse) && !module.pins.isEmpty()) { //$NON-NLS-1$
				for (String pin : module.pins.split(",")) { //$NON-NLS-1$
					pins.put(pin, module.name);
				}
			}
		}
		return pins;
	}

	/** An item of the project tree; which members apply depends on its type. */
	public static final class Item {
		final Project project;
		final Item parent;
		final String type;
		final String defaultName;
		final List<Item> children = new ArrayList<>();
		String name;
		String inuse = "Used"; //$NON-NLS-1$
		String defaultInuse;
		String pins = ""; //$NON-NLS-1$
		Item module;
		boolean fixedName;
		boolean initMode;
		boolean intHandler;
		/** The pin view colours, as .NET keeps them (ARGB). */
		private final Map<String, Integer> colours = new LinkedHashMap<>();

		Item(Project project, Item parent, String type, String name) {
			this.project = project;
			this.parent = parent;
			this.type = type;
			this.defaultName = name;
			this.name = name;
			if (parent != null) {
				parent.children.add(this);
			}
			project.items.add(this);
			if ("Module".equals(type)) { //$NON-NLS-1$
				module = this;
			}
		}

		/** The functions of a module's files (for its header). */
		List<Item> functions() {
			List<Item> functions = new ArrayList<>();
			for (Item file : children) {
				functions.addAll(file.children);
			}
			return functions;
		}

		/** The file whose text the code panel shows for this item, or null. */
		Item file() {
			if (type.endsWith("FileFunction")) { //$NON-NLS-1$
				return parent;
			} else if (type.endsWith("File")) { //$NON-NLS-1$
				return this;
			} else if (type.endsWith("Files") && !children.isEmpty()) { //$NON-NLS-1$
				return children.get(0).file();
			}
			return null;
		}

		public void Active() {
			Server.active = project;
			Panel.activate(this);
		}

		public String Display() {
			return name;
		}

		public String ItemType() {
			return type;
		}

		/** A module's generated files are shown while the module is in use. */
		public boolean Visible() {
			return !"ModuleFiles".equals(type) || "Used".equals(module.inuse); //$NON-NLS-1$ //$NON-NLS-2$
		}

		public Item ParentItem() {
			return parent;
		}

		public Project Project() {
			return project;
		}

		public Values.Collection SubProjectItems() {
			return new Values.Collection(children);
		}

		public String Inuse() {
			return inuse;
		}

		public String Error() {
			return "NoError"; //$NON-NLS-1$
		}

		/** Gives a module its default use back. */
		public void ShowDefault() {
			setInuse(defaultInuse);
		}

		/** A module has no icon of its own. */
		public String Icon() {
			return ""; //$NON-NLS-1$
		}

		public String OutputPath() {
			return project.srcFolder().toString();
		}

		public boolean IsFixedName() {
			return fixedName;
		}

		public boolean IsNameDefault() {
			return name.equals(defaultName);
		}

		public void ResetName() {
			SetName(defaultName);
		}

		public void SetName(String newName) {
			name = newName;
			project.changed(this);
		}

		public boolean IsInitMode() {
			return initMode;
		}

		public boolean IsIntHandler() {
			return intHandler;
		}

		public void SetCanGenerateCode(int generate) {
			inuse = generate != 0 ? "Checked" : "Unused"; //$NON-NLS-1$ //$NON-NLS-2$
			project.changed(this);
		}

		public String Date() {
			return project.date;
		}

		public String Version() {
			return project.Version();
		}

		/** Uses the module or not; its generated files are added to the tree with it (1) or removed (2). */
		void setInuse(String value) {
			inuse = value;
			project.changed(this);
			for (Item files : project.modulesFiles.children) {
				if (files.module == this) {
					Server.callAll(Server.itemUpdatedHandlers, files, "Used".equals(value) ? 1 : 2); //$NON-NLS-1$
				}
			}
		}

		// The pin view colours: set as ARGB (0xAARRGGBB), read as a Windows COLORREF (0x00BBGGRR), as .NET converts them.
		private int colour(String colour) {
			int argb = colours.getOrDefault(colour, colour.startsWith("Used") ? 0xFF00A000 : 0xFFC0C0C0); //$NON-NLS-1$
			return ((argb & 0xFF) << 16) | (argb & 0xFF00) | ((argb >> 16) & 0xFF);
		}

		private void setColour(String colour, int argb) {
			colours.put(colour, argb);
			project.changed(this);
		}

		public int UnusedPinsColor() { return colour("UnusedPinsColor"); } //$NON-NLS-1$
		public void SetUnusedPinsColor(int argb) { setColour("UnusedPinsColor", argb); } //$NON-NLS-1$
		public int UsedPinsColor() { return colour("UsedPinsColor"); } //$NON-NLS-1$
		public void SetUsedPinsColor(int argb) { setColour("UsedPinsColor", argb); } //$NON-NLS-1$
		public int WarningPinsColor() { return colour("WarningPinsColor"); } //$NON-NLS-1$
		public void SetWarningPinsColor(int argb) { setColour("WarningPinsColor", argb); } //$NON-NLS-1$
		public int ConflictPinsColor() { return colour("ConflictPinsColor"); } //$NON-NLS-1$
		public void SetConflictPinsColor(int argb) { setColour("ConflictPinsColor", argb); } //$NON-NLS-1$
		public int DeviceColor() { return colour("DeviceColor"); } //$NON-NLS-1$
		public void SetDeviceColor(int argb) { setColour("DeviceColor", argb); } //$NON-NLS-1$
		public int MacroHighlight() { return colour("MacroHighlight"); } //$NON-NLS-1$
		public void SetMacroHighlight(int argb) { setColour("MacroHighlight", argb); } //$NON-NLS-1$
		public int SelectedPinColor() { return colour("SelectedPinColor"); } //$NON-NLS-1$
		public void SetSelectedPinColor(int argb) { setColour("SelectedPinColor", argb); } //$NON-NLS-1$
		public int DeviceGroupColor() { return colour("DeviceGroupColor"); } //$NON-NLS-1$
		public void SetDeviceGroupColor(int argb) { setColour("DeviceGroupColor", argb); } //$NON-NLS-1$
		public int DevicePartColor() { return colour("DevicePartColor"); } //$NON-NLS-1$
		public void SetDevicePartColor(int argb) { setColour("DevicePartColor", argb); } //$NON-NLS-1$
	}
}
