/*
 * Keeps one project's capabilities and requirements, each grouped by namespace in a map of hash
 * sets. Adding or removing a single item runs through one private path. That path updates the set,
 * calls the item's initialize or deinitialize with this entry, and then notifies the capabilities
 * and requirements in that namespace. The add and remove methods then send project-wide Syn and
 * Asyn events for the whole input collection, while load and unload only change membership and
 * notify the namespace. Single-item methods wrap the item in a list and delegate to the batch
 * form.
 */
package com.velrator.cg.core.internal.service.dependence;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.dependence.CapabilityServiceEvent;
import com.velrator.cg.core.service.dependence.ICapability;
import com.velrator.cg.core.service.dependence.IDependenceNamespaceListener;
import com.velrator.cg.core.service.dependence.IDependenceServiceEntry;
import com.velrator.cg.core.service.dependence.IRequirement;
import com.velrator.cg.core.service.dependence.RequirementServiceEvent;
import com.velrator.cg.core.service.dependence.event.AsynCapabilityAddedEvent;
import com.velrator.cg.core.service.dependence.event.AsynCapabilityRemovedEvent;
import com.velrator.cg.core.service.dependence.event.AsynRequirementAddedEvent;
import com.velrator.cg.core.service.dependence.event.AsynRequirementRemovedEvent;
import com.velrator.cg.core.service.dependence.event.SynCapabilityAddedEvent;
import com.velrator.cg.core.service.dependence.event.SynCapabilityRemovedEvent;
import com.velrator.cg.core.service.dependence.event.SynRequirementAddedEvent;
import com.velrator.cg.core.service.dependence.event.SynRequirementRemovedEvent;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class DependenceServiceEntry
  implements IDependenceServiceEntry
{
  /**
   * Maps each namespace to its registered capabilities. A namespace's set is created on first
   * registration and kept, possibly empty, after its last member leaves, so the key stays found.
   * Duplicate checks rely on the capabilities' equals and hashCode.
   */
  private Map<String, Set<ICapability>> capabilitiesMap = new HashMap<String, Set<ICapability>>();
  /**
   * Same layout as capabilitiesMap, for requirements; the notify methods look it up with a
   * capability's namespace to reach the requirements that share it.
   */
  private Map<String, Set<IRequirement>> requirementsMap = new HashMap<String, Set<IRequirement>>();
  /**
   * Project passed to every Syn and Asyn add and remove event; set to null by release.
   */
  private ICGProject entryProject;

  public DependenceServiceEntry(ICGProject project) {
    this.entryProject = project;
  }

  @Override
  public Collection<ICapability> getCapabilities() {
    // Union over all namespaces into a new set, so callers may change the result without touching
    // this entry.
    Collection<ICapability> totalCapabilities = new HashSet<ICapability>();
    for (Set<ICapability> capabilitySet : this.capabilitiesMap.values()) {
      totalCapabilities.addAll(capabilitySet);
    }
    return totalCapabilities;
  }

  @Override
  public Collection<ICapability> getCapabilities(String namespace) {
    // Returns a copy, empty for an unknown namespace; getRequirments(String) instead returns a
    // read-only view.
    Collection<ICapability> capabilitiesSet = new HashSet<ICapability>();
    if (this.capabilitiesMap.containsKey(namespace)) {
      capabilitiesSet.addAll(this.capabilitiesMap.get(namespace));
    }
    return capabilitiesSet;
  }

  @Override
  public Collection<ICapability> getMatchedCapabilities(IRequirement requirement) {
    Collection<ICapability> result = new HashSet<ICapability>();
    String requirementNamespace = requirement.getNamespace();
    // Only capabilities in the requirement's own namespace are candidates, and requirement.match
    // decides among them. For example, a requirement in namespace A never matches a capability
    // registered under B.
    if (!this.capabilitiesMap.containsKey(requirementNamespace)) {
      return result;
    }
    Collection<ICapability> capabilitySet = this.capabilitiesMap.get(requirementNamespace);
    for (ICapability capability : capabilitySet) {
      if (requirement.match(capability)) {
        result.add(capability);
      }
    }
    return result;
  }

  @Override
  public void addCapability(ICapability capability) {
    Collection<ICapability> capabilities = new LinkedList<ICapability>();
    capabilities.add(capability);
    addCapabilities(capabilities);
  }

  @Override
  public void addCapabilities(Collection<ICapability> capabilities) {
    // Every item is registered and its namespace notified before the project events go out, so
    // event handlers see the entry already updated. The events carry the full input collection,
    // including items that were already present and therefore skipped.
    for (ICapability capability : capabilities) {
      registerCapability(capability);
    }

    sendCapabilitiesAddedEvent(capabilities);
  }

  private void sendCapabilitiesAddedEvent(Collection<ICapability> capabilities)
  {
    // The Syn event is sent before the Asyn event is posted, and both receive the same collection
    // object the caller passed in.
    SynCapabilityAddedEvent.sendEvent(this.entryProject, capabilities);

    AsynCapabilityAddedEvent.postEvent(this.entryProject, capabilities);
  }

  @Override
  public void loadCapability(ICapability capability) {
    Collection<ICapability> capabilities = new LinkedList<ICapability>();
    capabilities.add(capability);
    loadCapabilities(capabilities);
  }

  @Override
  public void loadCapabilities(Collection<ICapability> capabilities) {
    // Unlike addCapabilities, no project-wide Syn or Asyn events are sent; only listeners in each
    // capability's namespace hear of the change.
    for (ICapability capability : capabilities)
      registerCapability(capability);
  }

  private void registerCapability(ICapability capability)
  {
    String capabilityNamespace = capability.getNamespace();

    if (!this.capabilitiesMap.containsKey(capabilityNamespace)) {
      this.capabilitiesMap.put(capabilityNamespace, new HashSet<ICapability>());
    }

    Set<ICapability> capabilitySet = this.capabilitiesMap.get(capabilityNamespace);
    // A capability that is already present is ignored: it gets no second initialize and no
    // notification.
    if (!capabilitySet.contains(capability)) {
      capabilitySet.add(capability);
      // Initialize failures are logged and swallowed. The capability stays registered,
      // notification still happens and the rest of a batch is still processed.
      try
      {
        capability.initialize(this);
      } catch (Exception e) {
        CoreUtility.logException(getClass(), "Fail to initialize capability", e);
      }
      notifyCapabilityRegistered(capability);
    }
  }

  // Capabilities and requirements of the same namespace act as listeners for each other.
  private void notifyCapabilityRegistered(ICapability capability){
    // The set already holds the new capability, so it receives its own registered event, then the
    // other capabilities of the namespace, then the requirements. Example: with capability c1 and
    // requirement r1 in namespace N, registering c2 in N notifies c1 and c2 in set order, then r1.
    CapabilityServiceEvent addedEvent = CapabilityServiceEvent.getRegisteredEvent(capability);
    String capabilityNamespace = capability.getNamespace();

    Collection<ICapability> capabilitySet = this.capabilitiesMap.get(capability.getNamespace());
    // Listeners must not register or unregister capabilities of this namespace from inside the
    // callback: the set is being iterated and would throw ConcurrentModificationException.
    for (IDependenceNamespaceListener listener : capabilitySet) {
      listener.capabilityServiceEvent(addedEvent);
    }

    if (this.requirementsMap.containsKey(capabilityNamespace)) {
      Collection<IRequirement> requirementSet = this.requirementsMap.get(capability.getNamespace());
      for (IDependenceNamespaceListener listener : requirementSet) {
        listener.capabilityServiceEvent(addedEvent);
      }
    }
  }

  @Override
  public void removeCapability(ICapability capability)
  {
    Collection<ICapability> capabilities = new LinkedList<ICapability>();
    capabilities.add(capability);
    removeCapabilities(capabilities);
  }

  @Override
  public void removeCapabilities(Collection<ICapability> capabilities) {
    for (ICapability capability : capabilities) {
      unregisterCapability(capability);
    }
    // Sent even when nothing was actually removed, again with the full input collection.
    sendCapabilitiesRemovedEvent(capabilities);
  }

  private void sendCapabilitiesRemovedEvent(Collection<ICapability> capabilities)
  {
    SynCapabilityRemovedEvent.sendEvent(this.entryProject, capabilities);

    AsynCapabilityRemovedEvent.postEvent(this.entryProject, capabilities);
  }

  @Override
  public void unloadCapability(ICapability capability)
  {
    Collection<ICapability> capabilities = new LinkedList<ICapability>();
    capabilities.add(capability);
    unloadCapabilities(capabilities);
  }

  @Override
  public void unloadCapabilities(Collection<ICapability> capabilities) {
    for (ICapability capability : capabilities)
      unregisterCapability(capability);
  }

  private void unregisterCapability(ICapability capability)
  {
    String capabilityNamespace = capability.getNamespace();

    // An unknown namespace or an absent capability makes this a silent no-op with no deinitialize
    // and no notification.
    if (!this.capabilitiesMap.containsKey(capabilityNamespace)) {
      return;
    }
    Set<ICapability> capabilitySet = this.capabilitiesMap.get(capabilityNamespace);
    if (capabilitySet.contains(capability)) {
      capabilitySet.remove(capability);
      try
      {
        // Deinitialize failures are logged; the capability stays removed and listeners are still
        // notified.
        capability.deinitialize(this);
      } catch (Exception e) {
        CoreUtility.logException(getClass(), "Fail to deinitialize capability", e);
      }
      notifyCapabilityUnregistered(capability);
    }
  }

  private void notifyCapabilityUnregistered(ICapability capability){
    CapabilityServiceEvent removedEvent = CapabilityServiceEvent.getUnregisteredEvent(capability);
    String capabilityNamespace = capability.getNamespace();

    // The capability is already out of the set, so it does not receive its own unregistered event;
    // only the remaining capabilities and the namespace's requirements do. The get cannot return
    // null here because unregisterCapability found the key and keys are never deleted.
    Collection<ICapability> capabilitySet = this.capabilitiesMap.get(capabilityNamespace);
    for (IDependenceNamespaceListener listener : capabilitySet) {
      listener.capabilityServiceEvent(removedEvent);
    }

    if (this.requirementsMap.containsKey(capabilityNamespace)) {
      Collection<IRequirement> requirementSet = this.requirementsMap.get(capabilityNamespace);
      for (IDependenceNamespaceListener listener : requirementSet) {
        listener.capabilityServiceEvent(removedEvent);
      }
    }
  }

  @Override
  public Collection<IRequirement> getRequirments()
  {
    // Union over all namespaces into a new set, independent of later changes to this entry.
    Collection<IRequirement> totalRequirements = new HashSet<IRequirement>();
    for (Set<IRequirement> requirementSet : this.requirementsMap.values()) {
      totalRequirements.addAll(requirementSet);
    }
    return totalRequirements;
  }

  @Override
  public Collection<IRequirement> getRequirments(String namespace) {
    if (!this.requirementsMap.containsKey(namespace)) {
      return new HashSet<IRequirement>();
    }
    // Read-only live view of the stored set: later registrations or removals in this namespace
    // show through it, and iterating it while the entry changes can throw
    // ConcurrentModificationException.
    return Collections.unmodifiableCollection(this.requirementsMap.get(namespace));
  }

  @Override
  public Collection<IRequirement> getMatchedRequirments(ICapability capability){
    Collection<IRequirement> result = new HashSet<IRequirement>();
    String requirementNamespace = capability.getNamespace();
    // Reverse of getMatchedCapabilities: returns the requirements in the capability's namespace
    // whose match accepts the capability, or an empty set for an unknown namespace.
    if (!this.requirementsMap.containsKey(requirementNamespace)) {
      return result;
    }
    Collection<IRequirement> requirementSet = this.requirementsMap.get(requirementNamespace);
    for (IRequirement requirement : requirementSet) {
      if (requirement.match(capability)) {
        result.add(requirement);
      }
    }
    return result;
  }

  @Override
  public void addRequirement(IRequirement requirement) {
    Collection<IRequirement> requirementes = new LinkedList<IRequirement>();
    requirementes.add(requirement);
    addRequirementes(requirementes);
  }

  @Override
  public void addRequirementes(Collection<IRequirement> requirementes) {
    for (IRequirement requirement : requirementes) {
      registerRequirement(requirement);
    }
    // As with capabilities, these events follow registration and include requirements that were
    // already present.
    sendRequirementAddedEvent(requirementes);
  }

  private void sendRequirementAddedEvent(Collection<IRequirement> requirementes)
  {
    SynRequirementAddedEvent.sendEvent(this.entryProject, requirementes);

    AsynRequirementAddedEvent.postEvent(this.entryProject, requirementes);
  }

  @Override
  public void loadRequirement(IRequirement requirement) {
    Collection<IRequirement> requirementes = new LinkedList<IRequirement>();
    requirementes.add(requirement);
    loadRequirementes(requirementes);
  }

  @Override
  public void loadRequirementes(Collection<IRequirement> requirementes) {
    // Changes membership and notifies the namespace only, with no project-wide events.
    for (IRequirement requirement : requirementes)
      registerRequirement(requirement);
  }

  private void registerRequirement(IRequirement requirement)
  {
    String requirementNamespace = requirement.getNamespace();
    if (!this.requirementsMap.containsKey(requirementNamespace)) {
      this.requirementsMap.put(requirementNamespace, new HashSet<IRequirement>());
    }
    Set<IRequirement> requirementsSet = this.requirementsMap.get(requirementNamespace);
    // A requirement that is already present is skipped, with no second initialize and no
    // notification.
    if (!requirementsSet.contains(requirement)) {
      requirementsSet.add(requirement);
      // The requirement is already in its set when initialize runs, so queries it makes on this
      // entry from there see it.
      requirement.initialize(this);
      notifyRequirmentRegistered(requirement);
    }
  }

  private void notifyRequirmentRegistered(IRequirement requirement){
    RequirementServiceEvent addedEvent = RequirementServiceEvent.getAddedEvent(requirement);
    String reqirementNamespace = requirement.getNamespace();

    // Capabilities are told first here, the reverse of capability registration, where requirements
    // come last. The new requirement is in its set and so also hears its own added event.
    if (this.capabilitiesMap.containsKey(reqirementNamespace)) {
      Collection<ICapability> capabilitySet = this.capabilitiesMap.get(reqirementNamespace);
      for (IDependenceNamespaceListener listener : capabilitySet) {
        listener.requirementServiceEvent(addedEvent);
      }
    }

    Collection<IRequirement> requirementSet = this.requirementsMap.get(reqirementNamespace);
    for (IDependenceNamespaceListener listener : requirementSet) {
      listener.requirementServiceEvent(addedEvent);
    }
  }

  @Override
  public void removeRequirement(IRequirement requirement){
    Collection<IRequirement> requirementes = new LinkedList<IRequirement>();
    requirementes.add(requirement);
    removeRequirementes(requirementes);
  }

  @Override
  public void removeRequirementes(Collection<IRequirement> requirementes){
    for (IRequirement requirement : requirementes) {
      unregisterRequirement(requirement);
    }
    sendRequirementRemovedEvent(requirementes);
  }

  private void sendRequirementRemovedEvent(Collection<IRequirement> requirementes)
  {
    SynRequirementRemovedEvent.sendEvent(this.entryProject, requirementes);

    AsynRequirementRemovedEvent.postEvent(this.entryProject, requirementes);
  }

  @Override
  public void unloadRequirement(IRequirement requirement) {
    Collection<IRequirement> requirementes = new LinkedList<IRequirement>();
    requirementes.add(requirement);
    unloadRequirementes(requirementes);
  }

  @Override
  public void unloadRequirementes(Collection<IRequirement> requirementes) {
    for (IRequirement requirement : requirementes)
      unregisterRequirement(requirement);
  }

  private void unregisterRequirement(IRequirement requirement)
  {
    String capabilityNamespace = requirement.getNamespace();
    // An unknown namespace or an absent requirement makes this a silent no-op.
    if (!this.requirementsMap.containsKey(capabilityNamespace)) {
      return;
    }
    Set<IRequirement> requirementsSet = this.requirementsMap.get(capabilityNamespace);
    if (requirementsSet.contains(requirement)) {
      requirementsSet.remove(requirement);
      try
      {
        // Deinitialize failures are logged; the requirement stays removed and listeners are still
        // notified.
        requirement.deinitialize(this);
      } catch (Exception e) {
        CoreUtility.logException(getClass(), "Fail to deinitailzie requirement", e);
      }
      notifyRequirementUnregistered(requirement);
    }
  }

  private void notifyRequirementUnregistered(IRequirement requirement){
    // The removed requirement is no longer in its set, so it is not told. Capabilities of the
    // namespace are notified before the remaining requirements.
    RequirementServiceEvent removedEvent = RequirementServiceEvent.getRemovedEvent(requirement);
    String reqirementNamespace = requirement.getNamespace();

    if (this.capabilitiesMap.containsKey(reqirementNamespace)) {
      Collection<ICapability> capabilitySet = this.capabilitiesMap.get(reqirementNamespace);
      for (IDependenceNamespaceListener listener : capabilitySet) {
        listener.requirementServiceEvent(removedEvent);
      }
    }

    Collection<IRequirement> requirementSet = this.requirementsMap.get(reqirementNamespace);
    for (IDependenceNamespaceListener listener : requirementSet) {
      listener.requirementServiceEvent(removedEvent);
    }
  }

  @Override
  public void release() {
    // Registered items are neither deinitialized nor notified; the maps are simply dropped. Any
    // later call on this entry reaches a null field and throws NullPointerException, so release
    // must be the last call.
    this.capabilitiesMap = null;
    this.requirementsMap = null;
    this.entryProject = null;
  }
}
