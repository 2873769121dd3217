/*
 * Deserializes an option whose mapping key depends on which function the parent timer has active.
 * getOptionSetting resolves the key. testDeserialize stores the saved text value in a field, and
 * deserialize later writes that value into every item of the option, so testDeserialize must run
 * before deserialize.
 */
package com.velrator.cg.components.timer.tmkb.l13;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

public class L13CustomizeMapKey extends AbstractOptionCGP4Deserializer {

  private IOption option;

  @Override
  public boolean afterAttachDeserialize() {
      return true;
  }

  @Override
  public void intialize(IOption option) {
      this.option = option;

  }

  @Override
  public Memento getOptionSetting(Memento allocatableMemento) {
      IAllocatableOptionSource optionSourceParent = option.getPeers().getAllocatable()
              .getParent().getAdapter(IAllocatableOptionSource.class);
      IOption parent = optionSourceParent.getOption("tmkbOption");
      String replace = "";
      // The two checks run in order, so when both functions are active "PFC" wins. With neither
      // active, the placeholder is simply removed: a key "modeXXX" becomes "mode".
      if (parent.isActive("standMode2")) {
          replace = "Stand2";
      }
      if (parent.isActive("interleavePfc")) {
          replace = "PFC";
      }

      String mk = option.getMappingKey().replace("XXX", replace);

      return parseOptionSetting(allocatableMemento, mk);
  }

  @Override
  public void deserialize(IOptionSerializeTracker optionTracker) {
      // Without transfer, no item is changed and the tracker is not marked as successful.
      if (!optionTracker.getTransfer()) {
          return;
      }
      option.getItems().forEach(i -> i.setInput(value));
      optionTracker.setSuccess(true);

  }

  private String value;

  @Override
  public IOptionSerializeTracker testDeserialize(Memento memento) {

      Memento textMemento = memento.getChild("DataElement", "key", "Text");
      value = textMemento.getString("value");

      return new OptionMatchCGP4Tracker(option, memento);
  }

}
