/*
 * OSGi component that provides IToolchainService. Its lookups of project types, configurations and
 * toolchains are passed to the static registry maps of ProjectTypeExtensionPoint. Each project
 * gets a ToolchainServiceEntry, created through the AbstractCGService base class.
 */
package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IConfiguration;
import com.velrator.cg.core.service.toolchain.IProjectType;
import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;

import java.util.Collection;

import org.osgi.service.component.annotations.Component;

@Component(service = {IToolchainService.class})
public class ToolchainService extends AbstractCGService implements IToolchainService{
	
	public ToolchainService(){
		// Fills the shared static maps before any lookup below. Each construction parses again and
		// replaces the entries by id with new wrappers.
		ProjectTypeExtensionPoint.parseExtensionPoint();
	}

	@Override
	public IToolchainServiceEntry getServiceEntry(ICGProject project) {
		// The cast relies on createServiceEntry below returning a ToolchainServiceEntry.
		return (IToolchainServiceEntry) getCGServiceEntry(project);
	}
	
	@Override
	protected ICGServiceEntry createServiceEntry(ICGProject project) {
		// Creates a new, empty entry for each project; the project argument is not used to fill
		// it.
		return new ToolchainServiceEntry(this);
	}

	@Override
	public boolean containsProjectType(String projectTypeId) {
		return ProjectTypeExtensionPoint.containsProjectType(projectTypeId);
	}

	@Override
	public ProjectType getProjectType(String projectTypeId) {
		return ProjectTypeExtensionPoint.getProjectType(projectTypeId);
	}
	
	@Override
	public Collection<IProjectType> getProjectTypes(){
		return ProjectTypeExtensionPoint.getProjectTypes();
	}
	
	@Override
	public boolean containsConfiguraion(String configurationId) {
		return ProjectTypeExtensionPoint.containsConfiguraion(configurationId);
	}

	@Override
	public Configuration getConfiguation(String configurationId) {
		return ProjectTypeExtensionPoint.getConfiguation(configurationId);
	}
	
	@Override
	public Collection<IConfiguration> getConfiguations(){
		return ProjectTypeExtensionPoint.getConfiguations();
	}
	
	@Override
	public boolean containsToolchain(String toolchainId) {
		return ProjectTypeExtensionPoint.containsToolchain(toolchainId);
	}
	
	@Override
	public Toolchain getToolchain(String toolchainId){
		return ProjectTypeExtensionPoint.getToolchain(toolchainId);
	}
	
	@Override
	public Collection<IToolchain> getToolchains(){
		return ProjectTypeExtensionPoint.getToolchains();
	}

	@Override
	public boolean isSupport(Memento root) {
		try{
			/* check tool chain memento */
			Memento general = root.getChild("general");
			Collection<Memento> configMementos = general.getChildren("configuration");
			for(Memento configMemento : configMementos){
				/* check available configuration */
				String configId = configMemento.getId();
				if(false == containsConfiguraion(configId)){
					return false;
				}
			}
			return true;
		}
		catch(Exception e){
			CoreUtility.logException(getClass(), "Toolchain memento is broken", e);
			return false;
		}
	}

}
