/*
 * Supplies template input streams by name for the projects it declares support for.
 */
package com.velrator.cg.core.parser.template;

import com.velrator.cg.core.service.project.ICGProject;

import java.io.InputStream;

public interface ITemplateResource {

	InputStream getResourceStream(String resourceName);

	boolean isSupport(ICGProject project);
}
