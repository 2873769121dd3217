package com.velrator.cg.pins.ui.views;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one map per project from displayed view name to allocator, held in a static map until
 * releasePinView removes it.
 */
public class PinViewService {

  private static Map<ICGProject, Map<String, IPinAllocator>> pinViewMap = new HashMap<>();

  private PinViewService() {}

  /**
   * Gets the pin view.
   *
   * @param project the project.
   * @return the pin views
   */
  public static Map<String, IPinAllocator> getPinView(ICGProject project) {
    IPinAllocator allocator = PinAllocatorService.getAllocator(project);
    // Both default views are registered only on the first call for a project; later calls return
    // the existing map unchanged.
    if (!pinViewMap.containsKey(project)) {
      addPinView(project, "Device List View", allocator);
      addPinView(project, "Device Top View", allocator);
    }
    return pinViewMap.get(project);
  }

  /**
   * Add pinview.
   *
   * @param project the project.
   * @param pinViewDisplayedName the displayed name of the view.
   * @param allocator the allocator.
   */
  public static void addPinView(
      ICGProject project, String pinViewDisplayedName, IPinAllocator allocator) {
    // Creates the per-project map on first use so put never sees a missing entry.
    pinViewMap.computeIfAbsent(project, k -> new HashMap<>());
    pinViewMap.get(project).put(pinViewDisplayedName, allocator);
  }

  /**
   * Clear pinview.
   *
   * @param project the project.
   */
  public static void releasePinView(ICGProject project) {
    if (pinViewMap.containsKey(project)) {
      pinViewMap.remove(project);
    }
  }
}
