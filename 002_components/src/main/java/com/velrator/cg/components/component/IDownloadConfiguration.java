/*
 * Describes a version, its download URLs and a local download location.
 */
package com.velrator.cg.components.component;

import java.net.URL;
import java.nio.file.Path;
import java.util.List;

public interface IDownloadConfiguration {

	public String getVersion();

	public List<URL> getDownloadUrls();
	
	public Path getDownloadLocation();
	
	public void refreshConfiguration(List<String> deadComponents);

}
