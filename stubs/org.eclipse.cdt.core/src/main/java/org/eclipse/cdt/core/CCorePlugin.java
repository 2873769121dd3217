// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core;

import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.index.IIndexManager;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.CdtVariableManager;
import org.eclipse.cdt.internal.core.IndexManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/** The CDT core plug-in: C model, settings, index and build variables. */
public class CCorePlugin {

	public static final String PLUGIN_ID = "org.eclipse.cdt.core";

	private static final CCorePlugin INSTANCE = new CCorePlugin();
	private static final IIndexManager INDEX_MANAGER = new IndexManager();

	private final ICdtVariableManager variableManager = new CdtVariableManager();

	public static CCorePlugin getDefault() {
		return INSTANCE;
	}

	public static IIndexManager getIndexManager() {
		return INDEX_MANAGER;
	}

	public CoreModel getCoreModel() {
		return CoreModel.getDefault();
	}

	public ICdtVariableManager getCdtVariableManager() {
		return variableManager;
	}

	public void setProjectDescription(IProject project, ICProjectDescription description) throws CoreException {
		CoreModel.getDefault().setProjectDescription(project, description);
	}
}
