/*
 * Reads the "projectType" extension point of the com.velrator.cg.core bundle into three static
 * maps keyed by id, one each for project types, configurations and toolchains, and answers lookups
 * from them. parseExtensionPoint must run before any lookup; until then each contains call returns
 * false, each get returns null and each collection is empty. The maps are static and shared by
 * every caller. Each stored object wraps its registry element instead of copying its attributes.
 */
package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.service.toolchain.IConfiguration;
import com.velrator.cg.core.service.toolchain.IProjectType;
import com.velrator.cg.core.service.toolchain.IToolchain;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class ProjectTypeExtensionPoint {
	
	/**************************************************************************************************************************************************************
	 * Extension point constants
	 **************************************************************************************************************************************************************/
	private static final String EXTENSION_POINT_PROJECT_TYPE = "projectType";

	/**************************************************************************************************************************************************************
	 * Variables
	 **************************************************************************************************************************************************************/
	private static Map<String, ProjectType> projectTypes = new HashMap<>();
	private static Map<String, Configuration> configurations = new HashMap<>();
	private static Map<String, Toolchain> toolchains = new HashMap<>();
	
	
	/**************************************************************************************************************************************************************
	 * Public functions
	 **************************************************************************************************************************************************************/
	private ProjectTypeExtensionPoint(){
		/* forbidden */
	}
	
	/**
	 * Walks the top-level elements of each contributed extension and sorts them by element name
	 * into the three maps, ignoring elements with any other name. A later element whose id is
	 * already present replaces the earlier one, so two toolchain elements with id "a" leave only
	 * the one read last. Calling this again puts new wrappers under the same ids and replaces the
	 * old ones.
	 */
	static void parseExtensionPoint(){
		/* get extension point */
		IExtensionPoint extensionPointProjectType = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.cg.core", EXTENSION_POINT_PROJECT_TYPE);
		// Precondition: the extension point must be declared, since the registry returns null for
		// an unknown one.
		IExtension[] extensions = extensionPointProjectType.getExtensions();
		/* parse extension point */
		for(IExtension extension : extensions){
			
			for(IConfigurationElement element : extension.getConfigurationElements()){
				switch (element.getName()) {
				// The project type element has the same name as the extension point itself, so the
				// extension point constant is reused as the element name.
				case EXTENSION_POINT_PROJECT_TYPE:
					ProjectType projectType = new ProjectType(element);
					projectTypes.put(projectType.getId(), projectType);
					break;
				case "configuration":
					Configuration configuration = new Configuration(element);
					configurations.put(configuration.getId(), configuration);
					break;
				case "toolchain":
					Toolchain toolchain = new Toolchain(element);
					toolchains.put(toolchain.getId(), toolchain);
					break;
				default:
					break;
				}
			}
		}
	}
	
	public static boolean containsProjectType(String projectTypeId){
		return projectTypes.containsKey(projectTypeId);
	}
	
	public static ProjectType getProjectType(String projectTypeId){
		return projectTypes.get(projectTypeId);
	}
	
	/**
	 * The view is typed by the interface, because unmodifiableCollection accepts a collection of
	 * any subtype. Callers can read it but cannot add or remove, and the view still shows later
	 * puts into the map.
	 */
	public static Collection<IProjectType> getProjectTypes(){
		return Collections.unmodifiableCollection(projectTypes.values());
	}
	
	public static boolean containsConfiguraion(String configurationId){
		return configurations.containsKey(configurationId);
	}
	
	public static Configuration getConfiguation(String configurationId){
		return configurations.get(configurationId);
	}
	
	public static Collection<IConfiguration> getConfiguations(){
		return Collections.unmodifiableCollection(configurations.values());
	}
	
	public static boolean containsToolchain(String toolchainId){
		return toolchains.containsKey(toolchainId);
	}
	
	public static Toolchain getToolchain(String toolchainId){
		return toolchains.get(toolchainId);
	}
	
	public static Collection<IToolchain> getToolchains(){
		return Collections.unmodifiableCollection(toolchains.values());
	}
}
