package com.velrator.cg.core.service.project;

/**
 * Whether generated files carry the generation date. Stored by name (toString/valueOf).
 */
public enum DateGenerationMode {
	/** Output the generation date (default). */
	OUTPUTDATE,
	/** No date. */
	NODATE;
}
