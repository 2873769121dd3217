/*
 * Maps device ids to interrupt-information contributions read from the plug-in extension registry,
 * and hands each device's data to a parser that fills a service entry. The static map is built on
 * the first getResource call and reused after that. Each instance wraps one configuration element
 * and creates its parser on demand, keeping it until release clears it. Parsers receive the
 * resource itself, so they can open its file through getInputStream.
 */
package com.velrator.cg.core.service.device.interruptinformation.parser;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.internal.service.device.interruptinformation.parser.DefaultInterruptInformationParser;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

public class InterruptResource {
  private static final String EXTENSION_POINT_INTERRUPT_INFORMATION = "interruptInformation";

  private static final String ATT_DEVICE = "device";
  private static final String ATT_RESOURCE = "resource";
  private static final String ATT_PARSER = "parser";

  /**
   * Shared by all instances; null until the first lookup triggers the registry scan.
   */
  private static Map<String, InterruptResource> resources;

  /**
   * Get device interrupt information resource.
   * 
   * @param deviceId
   *          device id
   * @return interrupt information resource
   */
  public static InterruptResource getResource(String deviceId) {
    // Returns null for a device that no extension contributes.
    parseResourceExtension();
    return resources.get(deviceId);
  }

  private static void parseResourceExtension() {
    // The null check limits the registry scan to a single pass; contributions added later are not
    // seen.
    if (resources != null) {
      return;
    }
    resources = new HashMap<String, InterruptResource>();
    IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.cg.core",
        EXTENSION_POINT_INTERRUPT_INFORMATION).getExtensions();
    for (IExtension extension : extensions) {
      for (IConfigurationElement element : extension.getConfigurationElements()) {
        InterruptResource resource = new InterruptResource(element);
        // Keyed by the element's device attribute, so a later element with the same device
        // replaces an earlier one.
        resources.put(resource.getDevice(), resource);
      }
    }
  }

  private IConfigurationElement element;

  private IInterruptInformationParser parser;

  public InterruptResource(IConfigurationElement element) {
    this.element = element;
  }

  private String getDevice() {
    return element.getAttribute(ATT_DEVICE);
  }

  /**
   * Use interrupt information parser to parse interrupt information
   * resource save result to specified interrupt information service entry.
   * 
   * @param entry
   *          interrupt information service entry
   */
  public void parser(IInterruptInformationServiceEntry entry) {
    IInterruptInformationParser parser = getParser();
    if (parser != null) {
      parser.parser(entry, this);
    }
  }

  /**
   * Release all used information by service entry.
   * 
   * @param entry
   *          interrupt information service entry
   */
  public void release(IInterruptInformationServiceEntry entry) {
    IInterruptInformationParser parser = getParser();
    if (parser != null) {
      parser.release(entry);
    }
    // Dropping the cached parser makes the next parse build a fresh one. Releasing before any
    // parse still creates a parser just to release through it.
    this.parser = null;
  }

  private IInterruptInformationParser getParser() {
    if (parser != null) {
      return parser;
    } else if (element.getAttribute(ATT_PARSER) == null) {
      parser = new DefaultInterruptInformationParser();
      return parser;
    } else {
      try {
        parser = (IInterruptInformationParser) element
            .createExecutableExtension(ATT_PARSER);
        return parser;
      } catch (Exception e) {
        CoreUtility.logException(this.getClass(),
            "Fail to create interrupt parser instance", e);
        return null;
      }
    }
  }

  /**
   * Get interrupt information resource input stream.
   * 
   * @return input stream
   */
  public InputStream getInputStream() {
    // The resource path is resolved inside the contributing plug-in, named by its contributor
    // name.
    String symbolicName = element.getContributor().getName();
    String resoucePath = element.getAttribute(ATT_RESOURCE);
    return CoreUtility.getInputStream(symbolicName, resoucePath);
  }
}
