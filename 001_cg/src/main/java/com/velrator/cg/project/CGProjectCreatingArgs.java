/*
 * Event argument that lets a creating listener cancel creation.
 */
package com.velrator.cg.project;

public class CGProjectCreatingArgs {
	boolean cancel;

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public boolean getCancel() {
		return cancel;
	}
}
