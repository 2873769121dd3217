/*
 * Builds the SWT settings UI for a configuration out of its allocatables, each of which supplies
 * its own widgets through an ICompositeSource adapter. With more than one allocatable the pieces
 * become tabs of a TabFolder, each labelled with its allocator's display text. Otherwise the
 * single allocatable's composite is returned as it is.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.composite.IConfigurationCompositeSource;

import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class ConfigurationCompositeSource implements IConfigurationCompositeSource {
	private Configuration configuration;
	/**
	 * Created when a tab folder is disposed, and holds that folder's selected tab index for the
	 * next createComposite call on this instance.
	 */
	private CompositePreference preference;

	public ConfigurationCompositeSource(Configuration configuration) {
		this.configuration = configuration;
	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		List<Allocatable> allocatables = this.configuration.getAllocatables();
		if (allocatables.size() > 1) {
			final TabFolder tabFolder = new TabFolder(parent, style);
			tabFolder.setBackground(parent.getBackground());
			for (Allocatable allocatable : allocatables) {
				ICompositeSource compositeSource = allocatable
						.getAdapter(ICompositeSource.class);
				Composite composite = compositeSource.createComposite(
						tabFolder, style);
				TabItem item = new TabItem(tabFolder, style);
				item.setText(allocatable.getAllocator().getDisplay());
				item.setControl(composite);
			}

			tabFolder.addDisposeListener(new DisposeListener() {

				@Override
				public void widgetDisposed(DisposeEvent e) {
					preference = new CompositePreference();
					preference.putInteger("SelectionIndex",
							tabFolder.getSelectionIndex());
				}
			});

			// Stays null until a first folder has been disposed, so the first build keeps the
			// folder's default selection.
			if (this.preference != null) {
				int selectionIndex = this.preference.getInteger(
						"SelectionIndex", 0);
				// Skips a stored index past the new folder's tabs, such as index 2 when only two
				// tabs now exist.
				if (selectionIndex < tabFolder.getItemCount()) {
					tabFolder.setSelection(selectionIndex);
				}
			}

			return tabFolder;
		} else {
			// Expects exactly one allocatable here, so no tab folder is made for a single page.
			ICompositeSource compositeSource = allocatables.get(0).getAdapter(
					ICompositeSource.class);
			return compositeSource.createComposite(parent, style);
		}
	}

}
