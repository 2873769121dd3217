package com.velrator.cg.components.analog.ad.l13;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;

/**
 * Moves an old CGP version 4 selection into the option by matching stored text against item
 * inputs.
 */
public class L13CustomizeMapKey extends AbstractOptionCGP4Deserializer {

  private IOption option;
  private String select;

  @Override
  public boolean afterAttachDeserialize() {
    return true;
  }

  /**
   * Must be called before the other methods; they all read this option.
   */
  public void intialize(IOption option) {
    this.option = option;
  }

  @Override
  public Memento getOptionSetting(Memento allocatableMemento) {
    return parseOptionSetting(allocatableMemento, option.getMappingKey());
  }

  @Override
  public void deserialize(IOptionSerializeTracker optionTracker) {

    // If the key was not found when test deserializing the CGP version 4, then do not do any transfer.
    // Skip transfering to any Option and/or Socket
    if (!optionTracker.getTransfer()) {
      return;
    }

    // transfer the selection state
    // select the item according the latest selected item
    for (IItem i : option.getItems()) {
      // Every matching item is selected in turn, so with duplicate inputs the last one wins.
      if (i.getInput().equals(select)) {
        option.setSelection(i.getId());
        optionTracker.setSuccess(true);
      }
    }
  }

  @Override
  public IOptionSerializeTracker testDeserialize(Memento memento) {

    // Get the selected content only
    Memento valueMemento = memento.getChild("DataElement", "key", "SelectedContentItem");
    String cgpValue = valueMemento.getString("value");
    
    //Need find the right memento
    Collection<Memento> serialDatas = memento.getChildren("SerializableData");
    boolean isFound = false;
    for (Memento m : serialDatas) {
      Memento attMemento = m.getChild("DataElement", "key", "Attach");
      // Entries without an "Attach" element cannot match and are skipped.
      if (null == attMemento) {
        continue;
      }
      String attVal = attMemento.getString("value");
      if (cgpValue.equals(attVal)) {
        isFound = true;
        // The first entry whose Attach value equals the selected content supplies the text; later
        // matches are ignored.
        valueMemento = m.getChild("DataElement", "key", "Text");
        select = valueMemento.getString("value");
        break;
      }
    }

    // If the key cannot be found, then
    // return a mismatch tracker to indicate that no transformation is done during the deserializing
    if (!isFound) {
      return new OptionMismatchCGP4Tracker(this.option);
    }

    // Return the OptionMatchCGP4Tracker to indicate the old key permits the transformation
    return new OptionMatchCGP4Tracker(this.option, valueMemento);
  }
}
