/*
 * Tracks loaded code-generation projects and routes model operations to one CGModel per project.
 * Two maps share the project key: projectPropertiesMap holds each project's file path, attachment,
 * optional CGP memento and foreground flag, and modelMaps holds its loaded model. Loading
 * validates the arguments and rejects a second foreground project for the same path. It then
 * records the properties and builds the model, putting back the earlier properties if building
 * throws. Removal disposes the model before dropping the properties. Every public method is
 * synchronized on this instance, and that lock guards both maps.
 */
package com.velrator.cg.core.internal.service.project;

import com.velrator.cg.core.content.AbstractGenerationSetting;
import com.velrator.cg.core.content.GenerationResult;
import com.velrator.cg.core.content.IFileSource;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.platform.IPlatformServiceEntry;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.project.ProjectDeserializeTracker;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.service.component.annotations.Component;

@Component
public class ProjectService implements IProjectService
{
	/**
	 * Immutable per-project record fixed at load time; a later load of the same project replaces
	 * the whole record.
	 */
	private class ProjectProperties
	{
		private IPath filePathKey;
		private Object attachment;
		private boolean foreground;
		private CGPMemento rootCGPMemento;
		
		public ProjectProperties(IPath filePathKey, Object attachment, CGPMemento rootCGPMemento, boolean foreground) {
			super();
			this.filePathKey = filePathKey;
			this.attachment = attachment;
			this.foreground = foreground;
			this.rootCGPMemento = rootCGPMemento;
		}

		public IPath getFilePathKey() {
			return filePathKey;
		}

		public Object getAttachment() {
			return attachment;
		}

		/**
		 * True exactly when a CGP memento was passed to the load; the five-argument CGPX load
		 * passes null.
		 */
		public boolean hasCGPMemento() {
			if (rootCGPMemento != null) {
				return true;
			} else {
				return false;
			}
		}
		public CGPMemento getCGPMemento() {
			return rootCGPMemento;
		}

		public boolean isForeground() {
			return foreground;
		}
	}
	
	/**
	 * Holds both foreground and background projects. File paths are never null because every load
	 * rejects a null path, so the lookups below can call equals on them without checks.
	 */
	private Map<ICGProject,ProjectProperties> projectPropertiesMap = new HashMap<>();

	/**
	 * Gets an entry only after a model loads without throwing; a project present here is not
	 * rebuilt by a later load until removeProject disposes it.
	 */
	private Map<ICGProject,CGModel> modelMaps =  new HashMap<>();
	
	@Override
	public synchronized boolean containProject(IPath filePathKey) {
		if(filePathKey == null){
			throw new IllegalArgumentException("filePathKey is null");
		}
		
		// Linear scan over all projects, foreground or not; several background projects may share
		// one path.
		for(Map.Entry<ICGProject, ProjectProperties> projectPropertiesEntry : projectPropertiesMap.entrySet()){
			if(projectPropertiesEntry.getValue().getFilePathKey().equals(filePathKey)){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public synchronized boolean isForeground(IPath filePathKey) {
		if(filePathKey == null){
			throw new IllegalArgumentException("filePathKey is null");
		}
		
		for(Map.Entry<ICGProject, ProjectProperties> projectPropertiesEntry : projectPropertiesMap.entrySet())
		{
			if(projectPropertiesEntry.getValue().getFilePathKey().equals(filePathKey) && projectPropertiesEntry.getValue().isForeground())
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public synchronized boolean containProject(ICGProject project) {
		if(project == null){
			throw new IllegalArgumentException("project is null");
		}
		
		return projectPropertiesMap.containsKey(project);
	}

	@Override
	public synchronized boolean isForeground(ICGProject project) {
		if(project == null){
			throw new IllegalArgumentException("project is null");
		}
		
		// A project that was never loaded, or has been removed, counts as background.
		if(projectPropertiesMap.containsKey(project)){
			return projectPropertiesMap.get(project).isForeground();
		}
		return false;
	}
	
	@Override
	public synchronized void loadProjectFromCGPX(IPath filePathKey, ICGProject project, Object attachment, Memento rootCGPXMemento, boolean foreground) {
		// Loads with no CGP memento, so hasCGPMemento later returns false for this project.
		loadProjectFromCGPX(filePathKey, project, attachment, rootCGPXMemento, null, foreground);
	}

	@Override
	public synchronized void loadProjectFromCGPX(IPath filePathKey, ICGProject project, Object attachment, Memento rootCGPXMemento, CGPMemento rootCGPMemento, boolean foreground) {
		// Arguments are checked before any map changes, so a rejected call leaves state untouched;
		// rootCGPMemento may be null.
		if(project == null){
			throw new IllegalArgumentException("project is null");
		}
		if(rootCGPXMemento == null){
			throw new IllegalArgumentException("rootMemento is null");
		}
		if(filePathKey == null){
			throw new IllegalArgumentException("filePathKey is null");
		}
		if(attachment == null){
			throw new IllegalArgumentException("attachment is null");
		}
		
		// Only a foreground load is limited: a path may have many background projects but one
		// foreground one. Reloading a project that is already foreground at the same path also
		// throws here, because the scan includes its own record.
		if(foreground)
		{
			for(ProjectProperties projectProperties : projectPropertiesMap.values()){
				if(projectProperties.getFilePathKey().equals(filePathKey) && projectProperties.isForeground())
				{
					throw new IllegalArgumentException("Only one foreground CG project is allowed");
				}
			}
		}
		
		// Properties go in before the model is built; put returns the earlier record or null,
		// which is kept so a failure can undo the change.
		ProjectProperties previousProperties = projectPropertiesMap.put(project, new ProjectProperties(filePathKey, attachment, rootCGPMemento, foreground));
		
		try {
			loadCGPXProject(project, rootCGPXMemento);
		} catch (RuntimeException e) {
			restoreProperties(project, previousProperties);
			throw e;
		}
		
	}
	
	@Override
	public synchronized void loadProjectFromCGP(IPath filePathKey, ICGProject project, Object attachment, Memento rootCGPXMemento, CGPMemento rootCGPMemento, boolean foreground) {
		if(project == null){
			throw new IllegalArgumentException("project is null");
		}
		if(rootCGPXMemento == null){
			throw new IllegalArgumentException("rootMemento is null");
		}
		if(filePathKey == null){
			throw new IllegalArgumentException("filePathKey is null");
		}
		if(attachment == null){
			throw new IllegalArgumentException("attachment is null");
		}
		
		if(foreground)
		{
			for(ProjectProperties projectProperties : projectPropertiesMap.values()){
				if(projectProperties.getFilePathKey().equals(filePathKey) && projectProperties.isForeground())
				{
					throw new IllegalArgumentException("Only one foreground CG project is allowed");
				}
			}
		}
		
		ProjectProperties previousProperties = projectPropertiesMap.put(project, new ProjectProperties(filePathKey, attachment, rootCGPMemento, foreground));
		
		try {
			// Same steps as the CGPX load, except that the model is built with loadProjectFromCGP.
			loadCGPProject(project, rootCGPXMemento);
		} catch (RuntimeException e) {
			restoreProperties(project, previousProperties);
			throw e;
		}
		
	}

	/**
	 * Puts back the properties a failed load replaced, or removes the ones it added.
	 */
	private void restoreProperties(ICGProject project, ProjectProperties previousProperties) {
		if (previousProperties == null) {
			projectPropertiesMap.remove(project);
		} else {
			projectPropertiesMap.put(project, previousProperties);
		}
	}

	private void loadCGPXProject(ICGProject project, Memento rootMemento) {
		// If a model already exists, the memento is ignored and the old model kept, although the
		// caller has already replaced the properties.
		if(modelMaps.containsKey(project)){
			return;
		}
		CGModel cgModel = new CGModel(project);
		cgModel.loadProjectFromCGPX(rootMemento);
		// The model is recorded only after loading succeeds, so a throwing load leaves modelMaps
		// unchanged.
		modelMaps.put(project, cgModel);
	}
	
	private void loadCGPProject(ICGProject project, Memento rootMemento) {
		if(modelMaps.containsKey(project)){
			return;
		}
		CGModel cgModel = new CGModel(project);
		cgModel.loadProjectFromCGP(rootMemento);
		modelMaps.put(project, cgModel);
	}
	
	@Override
	public synchronized ICGProject getProject(IPath filePathKey) 
	{
		if(filePathKey == null){
			throw new IllegalArgumentException("filePathKey is null");
		}
		
		for(Map.Entry<ICGProject, ProjectProperties> projectPropertiesEntry : projectPropertiesMap.entrySet())
		{
			// Only a foreground project is returned; a path loaded only in the background gives
			// null.
			if(projectPropertiesEntry.getValue().getFilePathKey().equals(filePathKey)&& projectPropertiesEntry.getValue().isForeground())
			{
				return projectPropertiesEntry.getKey();
			}
		}
		return null;
	}

	@Override
	public synchronized Collection<ICGProject> getProjects() 
	{
		Collection<ICGProject> projects = new LinkedList<>();
		for(Map.Entry<ICGProject, ProjectProperties> projectPropertiesEntry : projectPropertiesMap.entrySet())
		{
			// Background projects are left out; since a path can have only one foreground project,
			// the result lists at most one project per path.
			if(projectPropertiesEntry.getValue().isForeground()){
				projects.add(projectPropertiesEntry.getKey());
			}
		}
		return projects;
	}
	

	@Override
	public synchronized void removeProject(ICGProject project) {
		if(project == null){
			throw new IllegalArgumentException("project is null");
		}
		
		// The model is disposed before the properties are removed; removing an unknown project
		// changes nothing.
		disposeProject(project);
		projectPropertiesMap.remove(project);
	}
	
	/**
	 * Dispose the model of an ICGProject, used when this ICGProject is removed.
	 */
	private void disposeProject(ICGProject project)
	{
		if(!modelMaps.containsKey(project)){
			return;
		}
		CGModel cgModel = modelMaps.get(project);
		cgModel.disposeProject();
		modelMaps.remove(project);
	}

	@Override
	public synchronized boolean hasCGPMemento(ICGProject project)
	{
		if(project == null){
			throw new IllegalArgumentException("project is null");
		}
		// An unknown project answers false rather than throwing.
		if(!projectPropertiesMap.containsKey(project)){
			return false;
		}
		return projectPropertiesMap.get(project).hasCGPMemento();
	}
	
	@Override
	public synchronized CGPMemento getCGPMemento(ICGProject project) {
		if(project == null){
			throw new IllegalArgumentException("project is null");
		}
		if(!projectPropertiesMap.containsKey(project)){
			return null;
		}
		return projectPropertiesMap.get(project).getCGPMemento();
	}
	
	@Override
	public synchronized Object getAttachment(ICGProject project) {
		if(project == null){
			throw new IllegalArgumentException("project is null");
		}
		// Every load rejects a null attachment, so null here means the project is not loaded.
		if(!projectPropertiesMap.containsKey(project)){
			return null;
		}
		return projectPropertiesMap.get(project).getAttachment();
	}

	@Override
	public synchronized boolean isSupportPlatform(Memento root) {
		return CGModel.isSupportPlatform(root);
	}

	@Override
	public synchronized boolean isSupportToolchain(Memento root) {
		return CGModel.isSupportToolchain(root);
	}

	@Override
	public synchronized Memento saveProject(ICGProject project) {
		// These model calls require a loaded project: for an unknown project get returns null and
		// the call throws NullPointerException.
		CGModel cgModel = modelMaps.get(project);
		return cgModel.saveProject();
	}

	@Override
	public synchronized Memento serialzieProject(ICGProject project) {
		CGModel cgModel = modelMaps.get(project);
		return cgModel.serializeProject();
	}
	
	@Override
	public synchronized void reloadProject(ICGProject project) {
		CGModel cgModel = modelMaps.get(project);
		cgModel.reloadProject();
	}
	
	@Override
	public synchronized ProjectDeserializeTracker changePlatform(ICGProject project, IPlatform platform) {
		// The reader asks this project's platform service entry for its current board id, so a
		// platform change keeps the board and passes it to changeBoard along with the new
		// platform.
		ServiceReader<IPlatformService,String> getBoard = new ServiceReader<IPlatformService,String>(IPlatformService.class){

			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				return platformEntry.getBoard();
			}
		};
		CGModel cgModel = modelMaps.get(project);
		// run executes inside this synchronized method, so the platform service is consulted while
		// this instance's lock is held.
		return cgModel.changeBoard(getBoard.run(), platform);
	}

	@Override
	public synchronized ProjectDeserializeTracker changeBoard(ICGProject project, String boardId, IPlatform platform) {
		// The board id and platform go straight to the model, with the same loaded-project
		// requirement as the calls above.
		CGModel cgModel = modelMaps.get(project);
		return cgModel.changeBoard(boardId, platform);
	}

	@Override
	public synchronized void initGenerationSetting(ICGProject project, AbstractGenerationSetting generationSetting) {
		CGModel cgModel = modelMaps.get(project);
		cgModel.initGenerationSetting(generationSetting);
	}

	@Override
	public synchronized GenerationResult generateCode(ICGProject project, IGenerationSetting generationSetting, Map<String,IFileSource> fileSourcesEntrys, IProgressMonitor monitor) {
		CGModel cgModel = modelMaps.get(project);
		return cgModel.generateCode(generationSetting, fileSourcesEntrys, monitor);
	}

	@Override
	public synchronized ICGTool getTool(ICGProject project, String toolId) {
		CGModel cgModel = modelMaps.get(project);
		return cgModel.getTool(toolId);
	}

	@Override
	public synchronized Collection<ICGTool> getTools(ICGProject project) {
		CGModel cgModel = modelMaps.get(project);
		return cgModel.getTools();
	}

}
