/*
 * Shows one tab per port channel, labelled with a localized port name in place of "PORT", and maps
 * a tab label back to the channel key when that tab's UI is built.
 */
package com.velrator.cg.components.port.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.port.ip1.MapKeyComparator;
import com.velrator.cg.components.port.ip1.PortChan;
import com.velrator.cg.components.port.ip1.ui.PortComposite;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabItem;

public class L13PortComposite extends PortComposite {
	public L13PortComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializePORTTab(String portno) {
		// A tab is created only for a port number that has pin information.
		if (this.portInfor.get(portno) != null) {
			TabItem tempPORTTab = new TabItem(tabFolder, SWT.NONE);
			tempPORTTab.setText(portno);
			this.portTabs.put(portno, tempPORTTab);
		}

		SortedMap<String, TabItem> tempPORTTabs = new TreeMap<>(new MapKeyComparator());
		int iNum = 0;
		for (Map.Entry<String, TabItem> entry : portTabs.entrySet()) {
			String tabname = entry.getKey();
			tabname = tabname.replace("PORT", Messagesl13.portnamel13);
			// Tabs are relabelled by position, which assumes the folder's tab order matches the
			// map's iteration order; the new map keeps the original keys.
			tabFolder.getItem(iNum).setText(tabname);
			tempPORTTabs.put(entry.getKey(), tabFolder.getItem(iNum));
			iNum++;
		}
		tabFolder.redraw();
		// When exactly one tab exists, its content is built at once from that tab's label.
		if (iNum == 1) {
			addTabPortUI(tabFolder.getItem(0).getText());
		}
		portTabs = tempPORTTabs;
	}

	@Override
	protected void addChildGui(String key, Composite comp) {
		// Undoes the relabelling from initializePORTTab so the label matches the child's key;
		// labels that name no port-channel child are ignored.
		key = key.replace(Messagesl13.portnamel13, "PORT");
		if (getAllocatable().containsChild(key)) {
			Allocatable child = getAllocatable().getChild(key);
			if (child instanceof PortChan) {
				ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
				guiSource.createComposite(comp, SWT.NONE);
			}
		}
	}

}
