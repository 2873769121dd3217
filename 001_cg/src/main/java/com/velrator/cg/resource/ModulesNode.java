/*
 * Shows the top node for modules in the project browser tree, backed by a ComModulesItem that init
 * keeps. Its icon is fixed. Its single property container reports the date and version from the
 * project's getComProject() object rather than anything on the item. Double-clicking opens the
 * module view and activates the item unless it is disposed.
 */
package com.velrator.cg.resource;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.projectitem.ComModulesItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.property.PropertyContainer;

import org.eclipse.swt.graphics.Image;

public class ModulesNode extends Node {
	private ComModulesItem modulesitem;

	public void init(Node parent, ComProjectItem item) {
		super.init(parent, item);

		modulesitem = (ComModulesItem) item;
	}

	@Override
	public Image getImage() {
		String iconname = "Icons_ProjectBrowserPad_Macros";

		// The same icon is returned whether or not the item is disposed.
		return Node.getImage(iconname);
	}

	@Override
	public void doubleClick() {
		if (this.modulesitem.disposed()) {
			return;
		}
		
		GUIManager.showCGModuleView(false);

		this.getComProjectItem().active();
	}

	@Override
	protected PropertyContainer[] getPropertyContainerCore() {
		PropertyContainer pc = new ProductPropertyContainer(this.getSourceProject());
		PropertyContainer[] pcs = new PropertyContainer[1];
		pcs[0] = pc;

		return pcs;
	}

	class ProductPropertyContainer extends PropertyContainer {
		CGProject cgproject;

		public ProductPropertyContainer(CGProject cgproject) {
			super(Messages.ModulesNode_NPKey_ProductInformation, cgproject);

			this.cgproject = cgproject;
		}

		@Override
		public Object getValue(String key) {
			if (this.cgproject.getComProject().disposed()) {
				return "";
			}

			// Keys are matched ignoring case against the date and version message texts; a
			// disposed project object or any other key returns an empty string.
			if (key.equalsIgnoreCase(this.date)) {
				return this.cgproject.getComProject().getDate();
			} else if (key.equalsIgnoreCase(this.version)) {
				return this.cgproject.getComProject().getVersion();
			}

			return "";
		}

		@Override
		public int getStyle(String key) {
			// Every key gets the same style code, whatever key is passed.
			return 2;
		}

		String date = Messages.ModulesNode_NPKey_CGReleaseDate;
		String version = Messages.ModulesNode_NPKey_CGVersion;

		String[] keys = {
				this.date,
				this.version,
		};

		@Override
		public String[] getAllSupportKeys() {
			return this.keys;
		}
	}
}
