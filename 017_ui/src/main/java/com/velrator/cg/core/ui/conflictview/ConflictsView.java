/*
 * Shows the conflicts of the active code generator project as workspace markers in an Eclipse
 * marker view. A check gets display entries from ProblemInfo and then, on the UI thread, replaces
 * this view's markers on the workspace root. Every marker is tagged with the generator ID so that
 * later deletes find only these markers. The last view constructed is kept as a shared instance
 * for event handlers.
 */
package com.velrator.cg.core.ui.conflictview;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.CoreUIUtility;
import com.velrator.cg.core.ui.project.CGProjectManager;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.markers.MarkerSupportView;

public class ConflictsView extends MarkerSupportView {

	/**
	 * The marker content generator ID
	 */
	private static final String MARKER_GENERATOR = "com.velrator.cg.core.ui.conflicts.markerContentGenerator";
	/**
	 * The most recently constructed view; getInstance constructs a new one only when none exists
	 * yet.
	 */
	private static ConflictsView instance = null;

	public ConflictsView() {
		super(MARKER_GENERATOR);
		ConflictsView.instance = this;
		// Field initializers run before this constructor body, so cgProjectListener is already set
		// when it is registered here.
		CGProjectManager.addProjectListener(this.cgProjectListener);
		this.checkConflict();
	}
	
	public static ConflictsView getInstance(){
		if(ConflictsView.instance == null){
			ConflictsView.instance = new ConflictsView();
		}
		return ConflictsView.instance;
	}

	@Override
	public void dispose() {
		CGProjectManager.removeProjectListener(this.cgProjectListener);
		super.dispose();
	}

	public void checkConflict() {
		ICGProject project = CGProjectManager.getActiveProject();
		// With no active project nothing changes, so markers from an earlier check remain.
		if (project == null) {
			return;
		}
		List<IDisplayInfo> conflicts = ProblemInfo.getProblems(project);
		this.updateConflictView(conflicts);
	}

	private void updateConflictView(final List<IDisplayInfo> conflicts) {
		// syncExec blocks the caller until the marker update has run on the UI thread.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				try {
					ConflictsView.this.updateMarkerOnView(conflicts,
							ConflictsView.getWorksapceRoot());
				} catch (CoreException ex) {
					CoreUIUtility.logException("Fail to create confiliction markers",
							ex);
				}
			}
		});
	}

	private static IResource getWorksapceRoot() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	/**
	 * Runs on the calling thread and removes the markers created by this view, at all depths, under
	 * the workspace root.
	 */
	public void clearConflicts() {
		try {
			IResource root = ConflictsView.getWorksapceRoot();
			if (root != null) {
				ConflictsView.deleteConflictMarkers(root);
			}
		} catch (CoreException ex) {
			CoreUIUtility.logException("Fail to clear confiliction markers", ex);
		}
	}

	/**
	 * The whole marker set is replaced each time: all existing conflict markers are deleted before new ones
	 * are created, so a null list or a missing resource leaves the old markers in place.
	 */
	private void updateMarkerOnView(List<IDisplayInfo> conflictsInfos,
			IResource resource) throws CoreException {
		if ((conflictsInfos == null) || (resource == null)) {
			return;
		}
		
		if(!resource.exists()){
			return;
		}

		ConflictsView.deleteConflictMarkers(resource);
		if (conflictsInfos.isEmpty()) {
			return;
		}

		for (IDisplayInfo conflictInfo : conflictsInfos) {
			String type = conflictInfo.getType();
			if (type == null) {
				continue;
			}
			// Each marker is created on the resource passed in, the workspace root; the entry's
			// own resource is not used here.
			IMarker marker = resource.createMarker(type);
			marker.setAttribute(IMarker.MESSAGE, conflictInfo.getDescription());
			marker.setAttribute(IMarker.SEVERITY, conflictInfo.getSeverity());
			// deleteConflictMarkers matches this tag, so markers without it survive a refresh.
			marker.setAttribute(IMarker.SOURCE_ID, MARKER_GENERATOR);
		}
	}

	private static void deleteConflictMarkers(IResource resource) throws CoreException {
		// A null type finds markers of every type at infinite depth; only those tagged with this
		// view's SOURCE_ID are deleted.
		for (IMarker marker : resource.findMarkers(null, true, IResource.DEPTH_INFINITE)) {
			if (MARKER_GENERATOR.equals(marker.getAttribute(IMarker.SOURCE_ID, null))) {
				marker.delete();
			}
		}
	}

	private CGProjectListener cgProjectListener = new CGProjectListener(this);

}
