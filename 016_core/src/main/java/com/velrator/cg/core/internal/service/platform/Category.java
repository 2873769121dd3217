/*
 * Models one platform category, backed by a configuration element from the "platform" extension
 * point of "com.velrator.cg.core", and reads its id, name, display, description and parentId from
 * that element on each call. parseExtensionPoint returns a flat map keyed by id in which every
 * category starts without a parent; links are made later through addCategory, which also calls
 * setParent on the child. Platform children are read lazily from "platform" sub-elements the first
 * time any platform query runs. Queries with iterated set to true recurse depth-first through the
 * child categories.
 */
package com.velrator.cg.core.internal.service.platform;

import com.velrator.cg.core.service.platform.ICategory;
import com.velrator.cg.core.service.platform.IPlatform;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;

public class Category implements ICategory
{

  private static final String EXTENSION_POINT_PLATFORM = "platform";

  private static final String ATT_ID = "id";

  private static final String ATT_NAME = "name";

  private static final String ATT_DISPLAY = "display";

  private static final String ATT_DESCRIPTION = "description";

  private static final String ATT_PARENT_ID = "parentId";

  private static final String ELE_PLATFORM = "platform";

  /**
   * Null for categories built by parseExtensionPoint until addCategory on a parent calls
   * setParent.
   */
  private ICategory parentCategory;

  private IConfigurationElement element;

  /**
   * Null means the platform children have not been read yet; the readers call parsePlatforms
   * first, and addPlatform relies on the map already existing.
   */
  private Map<String, Platform> platforms;

  /**
   * Child categories keyed by id; adding a second child with the same id replaces the first.
   */
  private Map<String, ICategory> categorys = new HashMap<String, ICategory>();

  Category(IConfigurationElement element)
  {
    this(null, element);
  }

  Category(Category parentCategory, IConfigurationElement element)
  {
    this.parentCategory = parentCategory;
    this.element = element;
  }

  /**
   * Each configuration element of each extension becomes a Category; if two share an id, the one
   * put later replaces the earlier in the map.
   */
  static Map<String, Category> parseExtensionPoint()
  {
    Map<String, Category> categorys = new HashMap<String, Category>();

    IExtensionPoint extensionPoint = org.eclipse.core.runtime.Platform.getExtensionRegistry()
        .getExtensionPoint("com.velrator.cg.core", EXTENSION_POINT_PLATFORM);

    for (IExtension extension : extensionPoint.getExtensions())
    {
      for (IConfigurationElement element : extension.getConfigurationElements())
      {
        Category category = new Category(element);
        categorys.put(category.getId(), category);
      }
    }

    return categorys;
  }

  @Override
  public String getId()
  {
    return element.getAttribute(ATT_ID);
  }

  @Override
  public String getName()
  {
    return element.getAttribute(ATT_NAME);
  }

  @Override
  public String getDisplay()
  {
    return element.getAttribute(ATT_DISPLAY);
  }

  @Override
  public String getDescription()
  {
    return element.getAttribute(ATT_DESCRIPTION);
  }

  @Override
  public boolean hasParent()
  {
    // Only checks that the parentId attribute is present, not that a parent object has been
    // linked.
    if (null != getParentId())
    {
      return true;
    }
    return false;
  }

  public String getParentId()
  {
    return element.getAttribute(ATT_PARENT_ID);
  }

  @Override
  public ICategory getParent()
  {
    return parentCategory;
  }

  @Override
  public void setParent(ICategory category)
  {
    this.parentCategory = category;
  }

  @Override
  public boolean contaionsPlatform(String platformId)
  {
    return contaionsPlatform(platformId, false);
  }

  @Override
  public boolean contaionsPlatform(String platformId, boolean iterated)
  {
    // Ensures the platforms map exists before it is read.
    parsePlatforms();

    if (platforms.containsKey(platformId))
    {
      return true;
    }
    // Searches descendants only when asked and returns at the first child whose subtree holds the
    // id.
    if (iterated)
    {
      for (ICategory category : categorys.values())
      {
        if (category.contaionsPlatform(platformId, true))
        {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public Collection<IPlatform> getPlatforms()
  {
    return getPlatforms(false);
  }

  @Override
  public Collection<IPlatform> getPlatforms(boolean iterated)
  {
    parsePlatforms();
    // A new list on each call, so callers can change it without touching the map; own platforms
    // come first, then each child's in map order.
    Collection<IPlatform> result = new LinkedList<IPlatform>();
    result.addAll(platforms.values());
    if (iterated)
    {
      for (ICategory category : categorys.values())
      {
        result.addAll(category.getPlatforms(true));
      }
    }
    return result;
  }

  @Override
  public Collection<ICategory> getCategorys()
  {
    // A read-only live view that also shows children added later.
    return Collections.unmodifiableCollection(categorys.values());
  }

  @Override
  public void addCategory(ICategory category)
  {
    // The back-reference makes the child's getParent return this category.
    categorys.put(category.getId(), category);
    category.setParent(this);
  }

  @Override
  public boolean contaionsCategory(String categoryId)
  {
    if (categorys.containsKey(categoryId))
    {
      return true;
    }

    // Unlike contaionsPlatform, descendants are always searched; there is no flag.
    for (ICategory category : categorys.values())
    {
      if (category.contaionsCategory(categoryId))
      {
        return true;
      }
    }

    return false;
  }

  // Platforms are read lazily from the child elements on first use
  void parsePlatforms()
  {
    if (platforms != null)
    {
      return;
    }

    platforms = new HashMap<String, Platform>();

    // Each "platform" child element becomes a Platform and gets this category as its parent
    // through addPlatform.
    for (IConfigurationElement subElement : element.getChildren(ELE_PLATFORM))
    {
      Platform platform = new Platform(subElement);
      addPlatform(platform);
    }

  }

  void addPlatform(Platform platform)
  {
    platforms.put(platform.getId(), platform);
    platform.setParent(this);
  }
}
