/*
 * OSGi component registered as an ILaunchService of the E2STUDIO type; its adapter lookup hands
 * out this package's CGPX memento generator and generation setting initializer.
 */
package com.velrator.cg.pg.launch;

import com.velrator.cg.core.content.IGenerationSettingInitializer;
import com.velrator.cg.core.service.launch.AbstractLaunchService;
import com.velrator.cg.core.service.launch.ICGPXMementoGenerator;
import com.velrator.cg.core.service.launch.ILaunchService;
import com.velrator.cg.core.service.launch.LauncherType;

import org.osgi.service.component.annotations.Component;

@Component(service = ILaunchService.class)
public class E2StudioLaunchService extends AbstractLaunchService {
	private LauncherType launchType = LauncherType.E2STUDIO;

	@Override
	public LauncherType getType() {
		return launchType;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Types are compared by identity, so subtypes and any other types get null; each matching
		// call builds a new instance.
		if (adapterType == ICGPXMementoGenerator.class) {
			return (T) new CGPXMementoGenerator();
		} else if (adapterType == IGenerationSettingInitializer.class) {
			return (T) new GenerationSettingInitializer();
		} else {
			return null;
		}
	}

}
