package com.velrator.cg.core.service.project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IPath;

/**
 * The project of one .cgpx file: {@code <path>/<name>.cgpx}. Identity is the instance (services
 * and events key on it), so equals and hashCode are not overridden.
 */
public class CGProject implements ICGProject {

	private final IPath path;

	private final String name;

	private boolean dirty = false;

	/**
	 * Copy-on-write, so a listener may add or remove listeners inside dirtyChanged without
	 * ConcurrentModificationException. A removal takes effect from the next change.
	 */
	private final List<IDirtyListener> listeners = new CopyOnWriteArrayList<IDirtyListener>();

	/**
	 * @param path the folder that holds the .cgpx file
	 * @param name the file name without extension
	 */
	public CGProject(IPath path, String name) {
		this.path = path;
		this.name = name;
	}

	@Override
	public IPath getPath() {
		return path;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setDirty(boolean dirty) {
		// Listeners hear only real changes of the flag.
		if (this.dirty == dirty) {
			return;
		}
		this.dirty = dirty;
		for (IDirtyListener listener : listeners) {
			listener.dirtyChanged();
		}
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public void addDirtyListener(IDirtyListener listener) {
		// Adding an equal listener again does not notify it twice.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	@Override
	public void removeDirtyListener(IDirtyListener listener) {
		listeners.remove(listener);
	}

	@Override
	public String toString() {
		return name;
	}
}
