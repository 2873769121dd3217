/*
 * Contract of one selectable entry of an option. It has identity strings and a name, its owning
 * option, and an enabled flag. It holds a numeric value and a text input, each with a default,
 * attaches to and detaches from a configuration, and takes pin, interrupt and synchronisation
 * conflict bindings. Value, input and enable changes each have their own listener pair.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.conflict.IIntConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.ISynConflictBinding;
import com.velrator.cg.components.component.IConfiguration;

import org.eclipse.core.runtime.IAdaptable;

public interface IItem extends IAdaptable {

  String getId();

  String getFunctionId();

  String getMappingKey();

  String getName();

  void setName(String name);

  IOption getOption();

  /**
   * Returns the concrete Item type, not IItem, so callers get the implementation class directly.
   */
  Item cloneItem();

  boolean getEnabled();

  void setEnabled(boolean enabled);

  /**
   * The numeric value is a long and the input is a String; both have separate defaults and
   * separate listeners.
   */
  long getValue();

  void setValue(long value);

  long getDefaultValue();

  String getInput();

  void setInput(String newInput);

  String getDefaultInput();

  void attachTo(IConfiguration configuration);

  /**
   * Counterpart of attachTo for the same configuration.
   */
  void dettachFrom(IConfiguration configuration);

  void setPinConflict(IPinConflictBinding pinConflictBinding);

  void setIntConflict(IIntConflictBinding intConflictBinding);

  void setSynConflict(ISynConflictBinding synConflict);

  void addValueListener(IItemValueListener itemValueListener);

  void removeValueListener(IItemValueListener itemValueListener);

  void addInputListener(IItemInputListener itemInputListener);

  void removeInputListener(IItemInputListener itemInputListener);

  void addEnableListener(IItemEnableListener itemEnableListener);

  void removeEnableListener(IItemEnableListener itemEnableListener);

}
