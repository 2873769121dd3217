/*
 * Event that tells listeners a set of options was added to or removed from a configuration option
 * source. It holds the source, the option collection as given, which is stored without a copy, and
 * the kind of change.
 */
package com.velrator.cg.components.codegenerator.setting;

import java.util.Collection;

public class ConfigurationOptionSourceEvent {

  public enum EventType {
    ADDED, REMOVED
  }

  private IConfigurationOptionSource source;

  private Collection<IOption> options;

  private EventType type;

  public ConfigurationOptionSourceEvent(IConfigurationOptionSource source, Collection<IOption> options, EventType type) {
    this.source = source;
    this.options = options;
    this.type = type;
  }

  public IConfigurationOptionSource getSource() {
    return source;
  }

  public Collection<IOption> getOptions() {
    return options;
  }

  public EventType getType() {
    return type;
  }

  /**
   * The factories create anonymous subclasses because of the trailing braces, so getClass() on
   * their result is not ConfigurationOptionSourceEvent itself; compare with getType() instead of
   * by class.
   */
  public static ConfigurationOptionSourceEvent getAddedEvent(IConfigurationOptionSource source, Collection<IOption> options){
    return new ConfigurationOptionSourceEvent(source, options, EventType.ADDED) {};
  }
  public static ConfigurationOptionSourceEvent getRemovedEvent(IConfigurationOptionSource source, Collection<IOption> options){
    return new ConfigurationOptionSourceEvent(source, options, EventType.REMOVED) {};
  }
}
