/*
 * Wraps one "platform" configuration element and reads its attributes on demand. Pin count, RAM
 * and ROM sizes are parsed as hexadecimal, binary or decimal and yield 0 when missing or
 * malformed, while package, group, series and family fall back to "unknown". The constructor
 * eagerly builds an adaptable, either from the "class" attribute or as a default that supplies a
 * PlatformGlobalSource, and getAdapter delegates to it. Properties come lazily from the
 * "properties" executable extension, and belongTo walks up the parent category chain that
 * Category.addPlatform sets.
 */
package com.velrator.cg.core.internal.service.platform;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.content.IGlobalSource;
import com.velrator.cg.core.service.platform.ICategory;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformAdaptable;
import com.velrator.cg.core.service.platform.PlatformGlobalSource;
import com.velrator.cg.core.service.platform.PlatformProperties;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class Platform implements IPlatform
{

  private static final String ATT_ID = "id";

  private static final String ATT_NAME = "name";

  private static final String ATT_DISPLAY = "display";

  private static final String ATT_DESCRIPTION = "description";

  private static final String ATT_PIN_COUNT = "pinCount";

  private static final String ATT_RAM_SIZE = "ramSize";

  private static final String ATT_ROM_SIZE = "romSize";

  private static final String ATT_PACKAGE_TYPE = "packageType";

  private static final String ATT_GROUP = "group";

  private static final String ATT_SERIES = "series";

  private static final String ATT_FAMILY = "family";

  private static final String ATT_PROPERTIES = "properties";

  private static final String ATT_CLASS = "class";

  private static final String PLATFORM_NAME_SPLITOR = ";";

  /**
   * Set by Category.addPlatform; while it is null, belongTo returns false.
   */
  private Category parentCategory;

  private IConfigurationElement element;

  /**
   * Stays null after a failed creation, so getProperty tries to create it again on the next call.
   */
  private Map<String, String> properties;

  private IPlatformAdaptable adaptable;

  Platform(IConfigurationElement element)
  {
    this.element = element;
    // Must follow the element assignment, because createAdapatable reads the "class" attribute and
    // hands this object to initialize.
    adaptable = createAdapatable();
  }

  private IPlatformAdaptable createAdapatable()
  {
    IPlatformAdaptable adaptable = null;
    if (null != element.getAttribute(ATT_CLASS))
    {
      try
      {
        // On CoreException the error is logged and null is returned, so getAdapter then yields
        // null for every type.
        adaptable = (IPlatformAdaptable) element
            .createExecutableExtension(ATT_CLASS);
        adaptable.initialize(this);
      }
      catch (CoreException e)
      {
        CoreUtility.logException(getClass(),
            "Fail to create platform adaptable", e);
      }
    }
    else
    {
      // Default adaptable that only provides a global source for this platform
      adaptable = new IPlatformAdaptable()
      {
        private IPlatform platform;

        @Override
        public void initialize(IPlatform platform)
        {
          this.platform = platform;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T getAdapter(Class<T> adpaterType)
        {
          // Exact class identity: only IGlobalSource itself matches, and each call returns a new
          // PlatformGlobalSource.
          if (IGlobalSource.class == adpaterType)
          {
            return (T) new PlatformGlobalSource(platform);
          }
          return null;
        }
      };
      adaptable.initialize(this);
    }
    return adaptable;
  }

  @Override
  public String getId()
  {
    return element.getAttribute(ATT_ID);
  }

  @Override
  public Collection<String> getName()
  {
    // Splits on ";", so a name attribute of "X1;X2" gives ["X1", "X2"]; the list comes from
    // Arrays.asList and has a fixed size.
    return Arrays.asList(element.getAttribute(ATT_NAME).split(
        PLATFORM_NAME_SPLITOR));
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
  public int getPinCount()
  {
    String pinCount = element.getAttribute(ATT_PIN_COUNT);
    if (pinCount == null)
    {
      return 0;
    }
    // For example, "0x40" gives 64, "0b101" gives 5 and "128" gives 128.
    return parseInteger(pinCount);
  }

  @Override
  public int getRamSize()
  {
    String ramSize = element.getAttribute(ATT_RAM_SIZE);
    if (ramSize == null)
    {
      return 0;
    }
    return parseInteger(ramSize);
  }

  @Override
  public int getRomSize()
  {
    String romSize = element.getAttribute(ATT_ROM_SIZE);
    if (romSize == null)
    {
      return 0;
    }
    return parseInteger(romSize);
  }

  @Override
  public String getPackage()
  {
    String packageType = element.getAttribute(ATT_PACKAGE_TYPE);
    if (packageType == null)
    {
      // A missing attribute reads as "unknown" rather than null.
      return "unknown";
    }
    return packageType;
  }

  @Override
  public String getGroup()
  {
    String group = element.getAttribute(ATT_GROUP);
    if (group == null)
    {
      return "unknown";
    }
    return group;
  }

  @Override
  public String getSeries()
  {
    String series = element.getAttribute(ATT_SERIES);
    if (series == null)
    {
      return "unknown";
    }
    return series;
  }

  @Override
  public String getFamily()
  {
    String family = element.getAttribute(ATT_FAMILY);
    if (family == null)
    {
      return "unknown";
    }
    return family;
  }

  @Override
  public boolean belongTo(String categoryName)
  {
    // Starts at the direct parent and climbs through getParent, comparing names rather than ids;
    // with the chain B under A, belongTo("A") is true.
    ICategory category = parentCategory;
    while (category != null)
    {
      if (category.getName().equals(categoryName))
      {
        return true;
      }
      category = category.getParent();
    }
    return false;
  }

  @Override
  public String getProperty(String key)
  {
    // Created on first use and cached for later lookups.
    if (properties == null)
    {
      try
      {
        PlatformProperties properties = (PlatformProperties) element
            .createExecutableExtension(ATT_PROPERTIES);
        properties.init(this);
        this.properties = properties;
      }
      catch (CoreException e)
      {
        CoreUtility.logException(getClass(), "Fail to instance Properties", e);
      }
    }
    if (properties != null)
    {
      return properties.get(key);
    }
    // Returned when the properties extension cannot be created.
    return "";
  }

  @Override
  public Category getParentCategory()
  {
    return parentCategory;
  }

  void setParent(Category category)
  {
    parentCategory = category;
  }

  // Accepts hexadecimal ("0x"), binary ("0b") or decimal values; 0 on failure
  private static int parseInteger(String strValue)
  {
    try
    {
      // The prefixes are case-sensitive: "0X10" goes to the decimal parse, fails there and gives
      // 0.
      if (strValue.startsWith("0x"))
      {
        return Integer.parseInt(strValue.substring(2), 16);
      }
      if (strValue.startsWith("0b"))
      {
        return Integer.parseInt(strValue.substring(2), 2);
      }
      return Integer.parseInt(strValue);
    }
    catch (Exception e)
    {
      CoreUtility.logException(Platform.class,
          "Fail to read int from string", e);
      return 0;
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getAdapter(Class<T> adpaterType)
  {
    // Null when the class-based adaptable could not be created.
    if (adaptable == null)
    {
      return null;
    }
    return (T) adaptable.getAdapter(adpaterType);
  }

}
