package com.velrator.cg.core.content;

/**
 * What a generation run produced: its files and the global tags it used.
 */
public class GenerationResult {

	private final FileCollection files;

	private final Globals globals;

	/**
	 * Stores both references as given, without copies or null checks.
	 */
	public GenerationResult(FileCollection files, Globals globals) {
		this.files = files;
		this.globals = globals;
	}

	public FileCollection getFiles() {
		return files;
	}

	public Globals getGlobals() {
		return globals;
	}
}
