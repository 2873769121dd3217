package com.velrator.cg.pins.allocator;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.PinsUtility;

import java.io.IOException;
import java.util.HashMap;

public class PinAllocatorService {

  /**
   * Static and unsynchronized: at most one allocator per project for the process lifetime, until
   * it is released. Concurrent callers can race.
   */
  private static HashMap<ICGProject, IPinAllocator> projectAllocatorMap = new HashMap<>();

  private PinAllocatorService() {}

  /**
   * Get existed allocator in allocator map by key CG project. If no existed one, build a new one.
   * 
   * @param project
   */
  public static IPinAllocator getAllocator(ICGProject project) {
    if (project == null) {
      return null;
    }

    // When construction fails, computeIfAbsent stores nothing for a null result, so the next call
    // tries again and this call returns null.
    projectAllocatorMap.computeIfAbsent(project, p -> {
      try {
        return new PinAllocator(p);
      } catch (IOException e) {
        PinsUtility.logException("Pin allocator initialization fail", e);
        return null;
      }
    });
    return projectAllocatorMap.get(project);
  }

  /**
   * Don't build a new one inside. If the allocator of the CG project doesn't exist, null will be returned.
   * Otherwise, return the exiting allocator instance.
   * 
   * @param project
   * @return Existing allocator instance with the CG project. If no allocator has been initialized, null will be
   *         returned.
   */
  public static IPinAllocator getExistingAllocator(ICGProject project) {
    // Returns null for an unknown or null project and never creates an allocator.
    if (projectAllocatorMap.containsKey(project)) {
      return projectAllocatorMap.get(project);
    }
    return null;
  }

  /**
   * If the current allocator map contains project key, remove the key.
   * 
   * @param project
   */
  public static void releaseAllocator(ICGProject project) {
    if (!projectAllocatorMap.containsKey(project)) {
      return;
    }

    // Only drops the map entry; the allocator's handlers and listeners are left as they are.
    projectAllocatorMap.remove(project);
  }

  /**
   * Get the alive PinAllocator count.
   */
  public static int getAllocatorCount() {
    return projectAllocatorMap.size();
  }

}
