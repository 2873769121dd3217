/*
 * Event argument for a project update. It carries a cancel flag and the dirty item, which
 * CGProject.update sets to the source project.
 */
package com.velrator.cg.project;

public class CGProjectUpdateArgs {
	boolean cancel;
	Object item;

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public void setDirtyItem(Object node) {
		item = node;
	}

	public Object getDirtyItem() {
		return item;
	}

	public boolean getCancel() {
		return cancel;
	}
}
