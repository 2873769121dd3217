/*
 * Labels code-generator projects in the navigator with a fixed text and icon, and returns null for
 * every other element. Icons are created once per key, cached in an ImageRegistry and released
 * together with that registry when the provider is disposed.
 */
package com.velrator.cg.core.ui.navigator;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.CoreUIUtility;
import com.velrator.cg.core.ui.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

public class LabelProvider implements ICommonLabelProvider
{
  /**
   * The registry owns the images it holds and frees them in dispose, so callers must not dispose
   * images returned by getImage.
   */
  private ImageRegistry imageCache = new ImageRegistry();

  public Image getImage(Object element)
  {
    if (element instanceof ICGProject)
    {
      return getImage("CodePart", "resources/icons/Icons_CodePart.ico");
    }
    else
    {
      return null;
    }
  }
  
  /**
   * Looks up the key first and returns a hit. On a miss it creates the image from the descriptor
   * at url and stores it under the key, so each key costs one SWT image for the provider's
   * lifetime. Reusing a key with a different url still returns the first image.
   */
  private Image getImage(String key, String url)
  {
    Image image = imageCache.get(key);
    if (image != null)
    {
      return image;
    }
    ImageDescriptor imageDes = CoreUIUtility.getImageDescriptor(url);
    image = imageDes.createImage();
    imageCache.put(key, image);
    return image;
  }
  
  public String getText(Object element)
  {
    if (element instanceof ICGProject)
    {
      // Every code-generator project gets the same label text.
      return Messages.tool_code_generator;
    }
    else
    {
      return null;
    }
  }

  public void addListener(ILabelProviderListener arg0)
  {

  }

  public void dispose()
  {
    imageCache.dispose();
  }

  public boolean isLabelProperty(Object arg0, String arg1)
  {
    // Labels never depend on element properties, so property updates never force a relabel.
    return false;
  }

  public void removeListener(ILabelProviderListener arg0)
  {

  }

  public void restoreState(IMemento arg0)
  {

  }

  public void saveState(IMemento arg0)
  {

  }

  public String getDescription(Object arg0)
  {
    return null;
  }

  public void init(ICommonContentExtensionSite arg0)
  {

  }

}
