/*
 * Orders navigator siblings: configurations are ranked by
 * ComponentServiceUtility.compareConfiguration, and for any other first element compare answers 1.
 */
package com.velrator.cg.components.ui.navigator;

import com.velrator.cg.components.component.ComponentServiceUtility;
import com.velrator.cg.components.component.IConfiguration;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class NavigatorCommonSorter extends ViewerSorter {

	@Override
	public int compare(Viewer viewer, Object a, Object b) {
		if(a instanceof IConfiguration) {
			// The second element is cast as well, relying on configurations being compared only
			// with sibling configurations under the component tool.
			return compareConfiguration((IConfiguration) a, (IConfiguration) b);
		} else {
			return 1;
		}
	}
	
	private int compareConfiguration(IConfiguration configurationA, IConfiguration configurationB) {
		return ComponentServiceUtility.compareConfiguration(configurationA, configurationB);
	}
}
