/*
 * Builds a configuration tracker that carries an error from construction on. The constructor
 * passes the memento to the base class, then records the not-supported message through addError.
 * getStatus returns that same message.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.serialize.AbstractConfigurationUnserializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

public class ComponentNotSupportConfigurationSerializeTracker  extends AbstractConfigurationUnserializeTracker
{
  public ComponentNotSupportConfigurationSerializeTracker(ICGProject        project,
                                                    Memento           configurationMemento)
  {
    super(configurationMemento);
    super.addError(Messages.ComponentNotSupportConfigurationSerializeTracker_NotSupport);
  }

  @Override public String getStatus()
  { return Messages.ComponentNotSupportConfigurationSerializeTracker_NotSupport;            }
}
