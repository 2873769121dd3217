package com.velrator.cg.core.content;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The files of one generation run, in the order the file sources gave them.
 */
public class FileCollection {

	/**
	 * Keeps duplicates and order. getFiles returns this live list, so changes made through it show
	 * here.
	 */
	private final Collection<IFile> files = new ArrayList<IFile>();

	public FileCollection() {
	}

	public void addFiles(Collection<IFile> newFiles) {
		// A null collection adds nothing.
		if (newFiles != null) {
			files.addAll(newFiles);
		}
	}

	public Collection<IFile> getFiles() {
		return files;
	}
}
