/*
 * An installable component. Each support, default-in-use and default-name query can be asked
 * either for a project or for a device and mcu pair.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.core.service.project.ICGProject;

import java.net.URL;

public interface IComponent {

	public String getId();
	
	public String getDisplay();

	public String getDescription();

	public String getDetailDescription();
	
	public String getSource();

	public String getVersion();
	
	public URL getIcon();

	public boolean isSupport(ICGProject project);

	public boolean isSupport(String device, String mcu);
	
	public boolean defaultInuse(ICGProject project);
	
	public boolean defaultInuse(String device, String mcu);
	
	public String defaultName(ICGProject project);
	
	public String defaultName(String device, String mcu);
	
	/**
	 * Binds this component to one project, as an IComponentContext.
	 */
	public IComponentContext createContext(ICGProject project);
}
