/*
 * Sets or clears a resource's build exclusion in each configuration of its CDT project. Both
 * public methods load the project description and change the source entries of every configuration
 * where CDataUtil permits it. They then write the whole description back with
 * setProjectDescription. For a closed project nothing is read or written.
 */
package com.velrator.cg.interop;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public class ExcludeResourceHelper {
	private ICConfigurationDescription[] getConfigDescriptions(ICProjectDescription projectDescription) {
		if(projectDescription == null) {
			return null;
		}
		return projectDescription.getConfigurations();
	}
	private ICProjectDescription getProjectDesctiption(IResource res) {
		IProject p = res.getProject();
		if (!p.isOpen()) {
			return null;
		}
		// Passing true requests a writable description, which the public methods modify and then
		// save.
		return CoreModel.getDefault().getProjectDescription(p, true);
	}
	/**
	 * Reads the current exclusion state and asks CDataUtil whether switching to the opposite state
	 * is allowed. The check therefore concerns the toggled state, not the value later passed to
	 * setExclude.
	 */
	private boolean canExclude(IResource res, ICConfigurationDescription cfg) {
		IPath p = res.getFullPath();
		ICSourceEntry[] ent = cfg.getSourceEntries();
		boolean state = CDataUtil.isExcluded(p, ent);
		return CDataUtil.canExclude(p, res instanceof IFolder, !state, ent);
	}
	/**
	 * A CoreException is swallowed, leaving that configuration's source entries unchanged.
	 */
	private void setExclude(IResource res, ICConfigurationDescription cfg, boolean exclude) {
		try {
			ICSourceEntry[] newEntries = CDataUtil.setExcluded(res.getFullPath(), res instanceof IFolder, exclude, cfg.getSourceEntries());
			cfg.setSourceEntries(newEntries);
		} catch (CoreException e) {
		}
	}
	public void cancelExcludeResource(IResource res) {
		IProject proj = res.getProject();
		ICProjectDescription  projectDescription = getProjectDesctiption(res);
		if(projectDescription != null) {
			ICConfigurationDescription[] resourceConfigs = getConfigDescriptions(projectDescription);
			if(resourceConfigs != null) {
				for(ICConfigurationDescription des : resourceConfigs) {
					if(canExclude(res, des)) {
						setExclude(res, des, false);
					}
				}
			}
			// The description is written back even when no configuration was changed.
			try {
				CCorePlugin.getDefault().setProjectDescription(proj, projectDescription);
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}	
	}
	public void excludeResource(IResource res) {
		IProject proj = res.getProject();
		ICProjectDescription  projectDescription = getProjectDesctiption(res);
		if(projectDescription != null) {
			ICConfigurationDescription[] resourceConfigs = getConfigDescriptions(projectDescription);
			if(resourceConfigs != null) {
				for(ICConfigurationDescription des : resourceConfigs) {
					if(canExclude(res, des)) {
						setExclude(res, des, true);
					}
				}
			}
			// Same write-back as in cancelExcludeResource, performed even when no configuration
			// allowed the change.
			try {
				CCorePlugin.getDefault().setProjectDescription(proj, projectDescription);
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}	
	}
}
