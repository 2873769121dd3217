package com.velrator.cg.core.service.project;

/**
 * What happens to a generated file that already exists. Stored by name (toString/valueOf).
 */
public enum FileGenerationMode {
	/** Keep the existing file. */
	KEEP,
	/** Merge the user's changes into the new file (default). */
	MERGE,
	/** Overwrite the existing file. */
	OVERWRITE;
}
