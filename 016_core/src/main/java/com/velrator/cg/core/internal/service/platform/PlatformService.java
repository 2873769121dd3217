/*
 * An OSGi declarative service that reads the platform extension registry once, in its constructor,
 * and builds three maps. These hold all categories by id, root categories without a parentId, and
 * all platforms by id. parseCategory links each category to its parent and gathers that category's
 * own platforms. Per-project state lives in PlatformServiceEntry objects made by
 * createServiceEntry. isSupport and getPlatformId read the general/board/platform path that
 * PlatformServiceEntry.serialize writes.
 */
package com.velrator.cg.core.internal.service.platform;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.internal.service.AbstractCGService;
import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.platform.ICategory;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.platform.IPlatformServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.component.annotations.Component;

@SuppressWarnings("restriction")
@Component(service = IPlatformService.class)
public class PlatformService extends AbstractCGService implements IPlatformService
{

  /**
   * Platforms from every category in one map; a platform id repeated in two categories keeps
   * whichever was put last, which depends on HashMap order.
   */
  private Map<String, IPlatform> platforms = new HashMap<String, IPlatform>();

  private Map<String, ICategory> categorys = new HashMap<String, ICategory>();

  /**
   * Categories with no parentId attribute, which are the roots of the tree.
   */
  private Map<String, ICategory> headlessCategorys = new HashMap<String, ICategory>();

  public PlatformService()
  {
    // The registry is read only here, so contributions added after construction are not seen.
    parsePlatformExtentionPoint();
  }

  @Override
  public IPlatformServiceEntry getServiceEntry(ICGProject project)
  {
    // The cast holds for entries made by createServiceEntry below.
    return (IPlatformServiceEntry) getCGServiceEntry(project);
  }

  @Override
  protected ICGServiceEntry createServiceEntry(ICGProject project)
  {
    return new PlatformServiceEntry(this, project);
  }

  @Override
  public boolean containsPlatform(String deviceId)
  {
    return platforms.containsKey(deviceId);
  }

  @Override
  public IPlatform getPlatform(String devcieId)
  {
    if (!containsPlatform(devcieId))
    {
      return null;
    }
    return platforms.get(devcieId);
  }

  @Override
  public boolean containsCategory(String categoryId)
  {
    return categorys.containsKey(categoryId);
  }

  @Override
  public ICategory getCategory(String categoryId)
  {
    return categorys.get(categoryId);
  }

  @Override
  public boolean containsHeadlessCategory(String categoryId)
  {
    return headlessCategorys.containsKey(categoryId);
  }

  @Override
  public ICategory getHeadlessCategory(String categoryId)
  {
    return headlessCategorys.get(categoryId);
  }

  @Override
  public Collection<ICategory> getHealessCategorys()
  {
    return Collections.unmodifiableCollection(headlessCategorys.values());
  }

  @Override
  public Collection<ICategory> getCategorys()
  {
    return Collections.unmodifiableCollection(categorys.values());
  }

  @Override
  public Collection<IPlatform> getPlatforms()
  {
    return Collections.unmodifiableCollection(platforms.values());
  }

  private void parsePlatformExtentionPoint()
  {
    Map<String, Category> categorys = Category.parseExtensionPoint();

    // Assigned before the loop so that parseCategory can find any parent by id, whatever the
    // iteration order.
    this.categorys = new HashMap<String, ICategory>(categorys);

    for (Category category : categorys.values())
    {
      parseCategory(category);
    }
  }

  // Links the category to its parent (or keeps it as a root) and registers its platforms
  private void parseCategory(Category category)
  {
    if (category.hasParent())
    {
      // The parentId must name a category parsed from the registry.
      ICategory parent = categorys.get(category.getParentId());
      parent.addCategory(category);
    }
    else
    {
      headlessCategorys.put(category.getId(), category);
    }

    // Only the category's own platforms are needed, since the loop visits every category; this
    // call also triggers the lazy platform parse.
    for (IPlatform platform : category.getPlatforms())
    {
      platforms.put(platform.getId(), platform);
    }

  }

  @Override
  public boolean isSupport(Memento root)
  {
    try
    {
      // Any missing level throws at the next getChild or getId call, and that is caught below and
      // reported as unsupported.
      Memento general = root.getChild("general");
      Memento boardMemento = general.getChild("board");
      Memento platformMemento = boardMemento.getChild("platform");

      return containsPlatform(platformMemento.getId());

    }
    catch (Exception e)
    {
      CoreUtility.logException(getClass(), "Fail to get platform information ",
          e);
      return false;
    }
  }

  @Override
  public String getPlatformId(Memento root)
  {
    try
    {
      Memento general = root.getChild("general");
      Memento boardMemento = general.getChild("board");
      Memento platformMemento = boardMemento.getChild("platform");

      return platformMemento.getId();

    }
    catch (Exception e)
    {
      CoreUtility.logException(getClass(), "Fail to get platform ID",
          e);
      // An empty string signals that the memento lacks the path.
      return "";
    }
  }

}
