/*
 * Builds a configuration tracker for the not-installed case. After the base class takes the
 * memento, the constructor records the not-installed message through addError, and getStatus is
 * overridden to return that same message.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.serialize.AbstractConfigurationUnserializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

public class ComponentUnistalledConfigurationSerializeTracker  extends AbstractConfigurationUnserializeTracker
{
  public ComponentUnistalledConfigurationSerializeTracker(ICGProject        project,
                                                    Memento           configurationMemento)
  {
    super(configurationMemento);

    addError(Messages.ComponentUnistalledConfigurationSerializeTracker_NotInstall);
  }

  @Override public String getStatus()
  { return Messages.ComponentUnistalledConfigurationSerializeTracker_NotInstall;     }
}
