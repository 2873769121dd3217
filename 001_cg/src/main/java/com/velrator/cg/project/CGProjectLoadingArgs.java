/*
 * Event argument that lets a loading listener cancel the load.
 */
package com.velrator.cg.project;

public class CGProjectLoadingArgs {
	boolean cancel;

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public boolean getCancel() {
		return cancel;
	}
}
