/*
 * Serves templates from the static map by resource name, so tests can add templates before
 * running.
 */
package com.velrator.cg.core.parser.template;

import com.velrator.cg.core.service.project.ICGProject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test TemplateResource: serves the templates put into {@link #TEMPLATES} by path.
 */
public class MapTemplateResource implements ITemplateResource {

	static final Map<String, String> TEMPLATES = new ConcurrentHashMap<String, String>();

	@Override
	public InputStream getResourceStream(String resourceName) {
		String text = TEMPLATES.get(resourceName);
		// An unknown name gives null rather than an empty stream.
		return text == null ? null : new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean isSupport(ICGProject project) {
		// Offered for every project.
		return true;
	}
}
