// Stand-in for Eclipse CDT's org.eclipse.cdt.managedbuilder.core (not served by Maven Central); only the members
// this project calls. Build settings are the managed-build part of the project's .cproject file.
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.internal.core.settings.CProjectFile;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.resources.IProject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The managed-build model over the .cproject document. Each object wraps its element: reading a value
 * reads the element, setting one writes it. An element matches an id when its id or superClass is that
 * id, with or without the numeric suffix a project copy adds (".1234").
 */
public final class Model {

	private Model() {
	}

	/** Whether the tool or tool chain is, or was copied from, the one with the given id. */
	public static boolean matches(IHoldsOptions holder, String id) {
		return holder instanceof HoldsOptions && matches(((HoldsOptions) holder).element, id);
	}

	static boolean matches(Element element, String id) {
		String own = element.getAttribute("id");
		String superClass = element.getAttribute("superClass");
		return id.equals(own) || id.equals(superClass) || id.equals(CProjectFile.baseOf(own))
				|| id.equals(CProjectFile.baseOf(superClass));
	}

	/** The build info of a project whose .cproject has managed-build configurations, else null. */
	public static IManagedBuildInfo buildInfo(IProject project) {
		Document document = CProjectFile.get(project);
		if (document == null) {
			return null;
		}
		ManagedProject managedProject = new ManagedProject(project, document);
		return managedProject.getConfigurations().length == 0 ? null : new BuildInfo(managedProject);
	}

	static final class BuildInfo implements IManagedBuildInfo {
		private final ManagedProject project;

		BuildInfo(ManagedProject project) {
			this.project = project;
		}

		/** The first configuration of the file. */
		@Override
		public IConfiguration getDefaultConfiguration() {
			// Gives the first configuration in the file. CDT gives the configuration marked as
			// default, which need not be first.
			return project.getConfigurations()[0];
		}

		@Override
		public IManagedProject getManagedProject() {
			return project;
		}
	}

	public static final class ManagedProject implements IManagedProject {
		final IProject project;
		private final Document document;

		ManagedProject(IProject project, Document document) {
			this.project = project;
			this.document = document;
		}

		@Override
		public IConfiguration[] getConfigurations() {
			List<IConfiguration> result = new ArrayList<>();
			for (Element cconfiguration : CProjectFile.cconfigurations(document)) {
				Element configuration = CProjectFile.buildConfiguration(cconfiguration);
				if (configuration != null) {
					result.add(new Configuration(this, configuration));
				}
			}
			return result.toArray(new IConfiguration[0]);
		}

		/** The projectType of the &lt;project&gt; in the managed-build storage module. */
		@Override
		public IProjectType getProjectType() {
			Element module = CProjectFile.child(document.getDocumentElement(), "storageModule", "moduleId",
					CProjectFile.BUILD_MODULE);
			Element projectElement = CProjectFile.child(module, "project", null, null);
			String id = projectElement == null ? null : projectElement.getAttribute("projectType");
			return () -> id;
		}
	}

	public static final class Configuration implements IConfiguration {
		final ManagedProject project;
		private final Element element;

		Configuration(ManagedProject project, Element element) {
			this.project = project;
			this.element = element;
		}

		@Override
		public String getId() {
			return element.getAttribute("id");
		}

		@Override
		public String getName() {
			return element.getAttribute("name");
		}

		/** The tool chain of the root folder. */
		@Override
		public IToolChain getToolChain() {
			for (Element folderInfo : CProjectFile.children(element, "folderInfo")) {
				if (folderInfo.getAttribute("resourcePath").isEmpty()) {
					Element toolChain = CProjectFile.child(folderInfo, "toolChain", null, null);
					return toolChain == null ? null : new ToolChain(toolChain);
				}
			}
			return null;
		}

		@Override
		public ITool[] getTools() {
			IToolChain toolChain = getToolChain();
			return toolChain == null ? new ITool[0] : toolChain.getTools();
		}

		@Override
		public IManagedProject getManagedProject() {
			return project;
		}

		public IProject getProject() {
			return project.project;
		}
	}

	abstract static class HoldsOptions implements IHoldsOptions {
		final Element element;

		HoldsOptions(Element element) {
			this.element = element;
		}

		@Override
		public String getId() {
			return element.getAttribute("id");
		}

		/** The id without a "_1.2.3" version suffix. */
		@Override
		public String getBaseId() {
			return getId().replaceFirst("_\\d+(\\.\\d+)*$", "");
		}

		@Override
		public IOption[] getOptions() {
			List<IOption> result = new ArrayList<>();
			for (Element option : CProjectFile.children(element, "option")) {
				result.add(new Option(option));
			}
			return result.toArray(new IOption[0]);
		}

		@Override
		public IOption getOptionBySuperClassId(String id) {
			for (Element option : CProjectFile.children(element, "option")) {
				if (matches(option, id)) {
					return new Option(option);
				}
			}
			return null;
		}

		@Override
		public IOption getOptionById(String id) {
			for (Element option : CProjectFile.children(element, "option")) {
				if (id.equals(option.getAttribute("id"))) {
					return new Option(option);
				}
			}
			return getOptionBySuperClassId(id);
		}

		@Override
		public boolean equals(Object o) {
			return o != null && o.getClass() == getClass() && ((HoldsOptions) o).element == element;
		}

		@Override
		public int hashCode() {
			return element.hashCode();
		}
	}

	static final class ToolChain extends HoldsOptions implements IToolChain {
		ToolChain(Element element) {
			super(element);
		}

		@Override
		public ITool[] getTools() {
			List<ITool> result = new ArrayList<>();
			for (Element tool : CProjectFile.children(element, "tool")) {
				result.add(new Tool(tool));
			}
			return result.toArray(new ITool[0]);
		}
	}

	static final class Tool extends HoldsOptions implements ITool {
		Tool(Element element) {
			super(element);
		}
	}

	/** An &lt;option&gt;: value in its "value" attribute, list values in &lt;listOptionValue&gt; children. */
	public static final class Option implements IOption {
		private static final List<String> LIST_TYPES = List.of("stringList", "includePath", "definedSymbols",
				"libs", "userObjs", "libPaths", "libFiles", "includeFiles", "symbolFiles", "undefIncludePath",
				"undefDefinedSymbols", "undefLibPaths", "undefLibFiles", "undefIncludeFiles", "undefSymbolFiles");

		private final Element element;

		Option(Element element) {
			this.element = element;
		}

		private boolean isList() {
			return LIST_TYPES.contains(element.getAttribute("valueType"));
		}

		private List<String> listValues() {
			List<String> values = new ArrayList<>();
			for (Element value : CProjectFile.children(element, "listOptionValue")) {
				values.add(value.getAttribute("value"));
			}
			return values;
		}

		@Override
		public String getId() {
			return element.getAttribute("id");
		}

		@Override
		public String getBaseId() {
			return CProjectFile.baseOf(getId());
		}

		@Override
		public Object getValue() {
			if (isList()) {
				return listValues().toArray(new String[0]);
			}
			if (!element.hasAttribute("value")) {
				return null;
			}
			if ("boolean".equals(element.getAttribute("valueType"))) {
				return Boolean.valueOf(element.getAttribute("value"));
			}
			return element.getAttribute("value");
		}

		@Override
		public String getStringValue() throws BuildException {
			if (isList() || "boolean".equals(element.getAttribute("valueType"))) {
				throw new BuildException("Option " + getId() + " is not a string option");
			}
			return element.getAttribute("value");
		}

		/** The list values; a single-valued option gives its value as a one-element list. */
		@Override
		public String[] getStringListValue() throws BuildException {
			if (isList()) {
				return listValues().toArray(new String[0]);
			}
			if ("boolean".equals(element.getAttribute("valueType"))) {
				throw new BuildException("Option " + getId() + " is not a list option");
			}
			// Here a non-boolean option that is not a list gives its value as a one-element list,
			// or an empty list when unset. CDT's Option throws BuildException for any value type
			// that is not a list type.
			return element.hasAttribute("value") ? new String[] { element.getAttribute("value") } : new String[0];
		}

		@Override
		public boolean getBooleanValue() throws BuildException {
			// Here only list types are refused, so a string option reads as Boolean.parseBoolean
			// of its value attribute (false unless it is "true"). CDT's Option throws
			// BuildException for every value type but boolean.
			if (isList()) {
				throw new BuildException("Option " + getId() + " is not a boolean option");
			}
			return Boolean.parseBoolean(element.getAttribute("value"));
		}

		void setValue(String value) {
			element.setAttribute("value", value);
			if (!element.hasAttribute("valueType")) {
				element.setAttribute("valueType", "string");
			}
		}

		void setValue(boolean value) {
			element.setAttribute("value", Boolean.toString(value));
			if (!element.hasAttribute("valueType")) {
				element.setAttribute("valueType", "boolean");
			}
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Option && ((Option) o).element == element;
		}

		@Override
		public int hashCode() {
			return element.hashCode();
		}
	}

	/** Sets a string value (the option of an enumerated type takes the id of the value). */
	public static IOption set(IOption option, String value) {
		if (!(option instanceof Option)) {
			return null;
		}
		((Option) option).setValue(value);
		return option;
	}

	public static IOption set(IOption option, boolean value) {
		if (!(option instanceof Option)) {
			return null;
		}
		((Option) option).setValue(value);
		return option;
	}
}
