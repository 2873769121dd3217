/*
 * Gives navigator nodes their icon and text by delegating the component tool and configurations to
 * LabelProviderUtility; other elements get null. The images created for these labels live in one
 * ImageRegistry owned by this provider and released in dispose.
 */
package com.velrator.cg.components.ui.navigator;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGTool;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

public class LabelProvider implements ICommonLabelProvider{

	/**
	 * Keyed by icon variant, so each variant is created once per provider instance and then reused
	 * for every node.
	 */
	private ImageRegistry imageCache = new ImageRegistry();
	
	@Override
	public Image getImage(Object element) {
		if(element instanceof ICGTool) {
			ICGTool cgTool = (ICGTool)element;
			if(ContentProviderUtility.isComponentTool(cgTool)) {
				return LabelProviderUtility.getToolImage(cgTool, imageCache);
			}
		} else if(element instanceof IConfiguration) {
			IConfiguration configuration = (IConfiguration)element;
			return LabelProviderUtility.getConfigurationImage(configuration, imageCache);
		}
		
		return null;
	}
	
	@Override
	public String getText(Object element) {
		if(element instanceof ICGTool) {
			ICGTool cgTool = (ICGTool)element;
			if(ContentProviderUtility.isComponentTool(cgTool)) {
				return LabelProviderUtility.getToolText(cgTool);
			}
		} else if(element instanceof IConfiguration) {
			IConfiguration configuration = (IConfiguration)element;
			return LabelProviderUtility.getConfigurationText(configuration);
		}
		
		return null;
	}

	@Override
	public void addListener(ILabelProviderListener arg0) {
		
		
	}

	@Override
	public void dispose() {
		// Disposing the registry releases every SWT image it holds, so images handed out earlier
		// must not be used afterwards.
		imageCache.dispose();
		
	}

	@Override
	public boolean isLabelProperty(Object arg0, String arg1) {
		
		// With false, no property change forces a label update by itself; icon changes come from
		// the content provider's refresh, which updates labels.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener arg0) {
		
		
	}

	@Override
	public void restoreState(IMemento arg0) {
		
		
	}

	@Override
	public void saveState(IMemento arg0) {
		
		
	}

	@Override
	public String getDescription(Object arg0) {
		
		return null;
	}

	@Override
	public void init(ICommonContentExtensionSite arg0) {
		
		
	}
}
