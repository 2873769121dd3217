/*
 * Links project lifecycle notifications to one conflicts view: activating a project rechecks its
 * conflicts, and deactivating clears the view's markers. Load, unload and reload events are
 * ignored.
 */
package com.velrator.cg.core.ui.conflictview;

import com.velrator.cg.core.ui.project.CGProjectEvent;
import com.velrator.cg.core.ui.project.ICGProjectListener;

public class CGProjectListener implements ICGProjectListener {

	/**
	 * The view this listener updates, set once by the constructor.
	 */
	private ConflictsView conflictsView = null;

	public CGProjectListener(ConflictsView conflictsView) {
		this.conflictsView = conflictsView;
	}

	@Override
	public void projectActived(CGProjectEvent event) {
		conflictsView.checkConflict();
	}

	@Override
	public void projectDeactived(CGProjectEvent event) {
		conflictsView.clearConflicts();
	}
	
	@Override
	public void projectLoaded(CGProjectEvent event) {
	}

	@Override
	public void projectUnloaded(CGProjectEvent event) {
	}

	@Override
	public void projectReloaded(CGProjectEvent event) {
	}

}
