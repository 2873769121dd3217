/*
 * Builds labels for the component tool and for configurations. A configuration's icon depends on
 * two things: whether it is in use, which picks the base icon, and its health. An error from the
 * issue checker takes precedence over entries from the problem checker, and each is drawn as an
 * overlay in the bottom-left corner. Each icon variant has its own registry key, so an image is
 * created once and then served from the caller's registry.
 */
package com.velrator.cg.components.ui.navigator;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.issue.IConfigurationIssueChecker;
import com.velrator.cg.components.problem.IConfigurationProblemChecker;
import com.velrator.cg.components.ui.Messages;
import com.velrator.cg.components.ui.SWUIUtility;
import com.velrator.cg.core.service.project.ICGTool;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class LabelProviderUtility {
	
	private LabelProviderUtility(){
		
	}

	public static Image getToolImage(ICGTool componentTool, ImageRegistry imageCache) {
		// Every component tool gets the same icon, cached under the key ComponentTool.
		return getImage("ComponentTool", "resources/icons/Icons_PeripheralsRoot.ico", imageCache);
	}
	
	public static String getToolText(ICGTool componentTool) {
		return Messages.tool_peripheral_function;
	}

	public static Image getConfigurationImage(IConfiguration configuration, ImageRegistry imageCache) {
		// Example: an in-use configuration that has an issue error and also has problems takes
		// this branch and gets ConfigurationUsedWithIssue; the two overlays are never combined.
		if(hasErrorIssue(configuration)) {
			if(configuration.getInuse()) {
				return getIssueOverlayImage("ConfigurationUsedWithIssue", "resources/icons/Icons_UsedMacro.ico", imageCache);
			} else {
				return getIssueOverlayImage("ConfigurationUnusedWithIssue", "resources/icons/Icons_UnusedMacro.ico", imageCache);
			}
		} else if(hasProblem(configuration)) {
			if(configuration.getInuse()) {
				return getProblemOverlayImage("ConfigurationUsedWithProblem", "resources/icons/Icons_UsedMacro.ico", imageCache);
			} else {
				return getProblemOverlayImage("ConfigurationUnusedWithProblem", "resources/icons/Icons_UnusedMacro.ico", imageCache);
			}
		}else {
			if(configuration.getInuse()) {
				return getImage("ConfigurationUsed", "resources/icons/Icons_UsedMacro.ico", imageCache);
			} else {
				return getImage("ConfigurationUnused", "resources/icons/Icons_UnusedMacro.ico", imageCache);
			}
		}
	}
	
	private static Image getImage(String key, String url, ImageRegistry imageCache) {
		// The lookup comes first because ImageRegistry.put fails for a key already present; once
		// an image is stored, the registry owns it and disposes it.
		Image image = imageCache.get(key);
		if(image != null) {
			return image;
		}
		
		ImageDescriptor imageDes = SWUIUtility.getImageDescriptor(url);
		image = imageDes.createImage();
		imageCache.put(key, image);
		return image;
	}
	
	private static Image getIssueOverlayImage(String key, String url, ImageRegistry imageCache) {
		Image image = imageCache.get(key);
		if(image != null) {
			return image;
		}
		
		ImageDescriptor baseImageDescriptor = SWUIUtility.getImageDescriptor(url);
		// The issue overlay uses this bundle's own error icon, while the problem variant below
		// uses the workbench's shared field-error decoration.
		final DecorationOverlayIcon decorationOverlayIcon = new DecorationOverlayIcon(baseImageDescriptor,
				SWUIUtility.getImageDescriptor("resources/icons/Icons_IssueError.png"),
						IDecoration.BOTTOM_LEFT);
		
		image = decorationOverlayIcon.createImage();
		imageCache.put(key, image);
		
		return image;
	}
	
	private static Image getProblemOverlayImage(String key, String url, ImageRegistry imageCache) {
		Image image = imageCache.get(key);
		if(image != null) {
			return image;
		}
		
		ImageDescriptor baseImageDescriptor = SWUIUtility.getImageDescriptor(url);
		final DecorationOverlayIcon decorationOverlayIcon = new DecorationOverlayIcon(baseImageDescriptor,
				PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_DEC_FIELD_ERROR),
						IDecoration.BOTTOM_LEFT);
		
		image = decorationOverlayIcon.createImage();
		imageCache.put(key, image);
		
		return image;
	}
	
	private static boolean hasErrorIssue(IConfiguration configuration) {
		IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
		if(issueChecker != null) {
			// Without an issue checker adapter, the configuration counts as free of errors.
			return issueChecker.hasError();
		} 
		
		return false;
	}
	
	private static boolean hasProblem(IConfiguration configuration) {
		IConfigurationProblemChecker problemChecker = configuration.getAdapter(IConfigurationProblemChecker.class);
		if(problemChecker != null) {
			// An empty problem list, like a missing problem checker, means no problem overlay.
			return !problemChecker.getProblems().isEmpty();
		} else {
			return false;
		}
	}
	
	public static String getConfigurationText(IConfiguration configuration) {
		return configuration.getName();
	}
}
