/*
 * Restores one weekday option's selection from a saved setting whose "value" string holds several
 * item ids joined by underscores, one field per weekday. testDeserialize builds the item map from
 * the option and reports a match only when this weekday's field names a known item. deserialize
 * then reads the same field and selects that item. The items field is filled only in
 * testDeserialize, so testDeserialize must run before deserialize on the same instance.
 */
package com.velrator.cg.components.rtc.ip1;

import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class RTCWeekdayValueCGP3DeserializerL12 extends AbstractOptionCGP3Deserializer {

  /**
   * Set by intialize. Its id decides which underscore field belongs to this option.
   */
  private IOption option;
  /**
   * Item lookup by id. It is rebuilt on each testDeserialize call and read by deserialize.
   */
  private Map<String, IItem> items;

  @Override
  public void intialize(IOption option) {
    this.option = option;
  }

  @Override
  public Memento getOptionSetting(Memento allocatableMemento) {
    // Asks for the "setting" child keyed by "name" with this option's mapping key, so the option
    // reads only its own saved entry.
    return allocatableMemento.getChild(
        "setting",
        "name",
        option.getMappingKey());
  }

  @Override
  public void deserialize(IOptionSerializeTracker optionTracker) {
    // When transfer is off, the option keeps its current selection and the tracker's success flag
    // is left unset.
    if (!optionTracker.getTransfer()) {
      // Current option is disable now, so it is ignored by deserialize.
      return;
    }
    Memento memento = optionTracker.getMemento();
    String selectionValue = memento
        .getString("value");
    String weekday = option.getId();

    if (weekday.equals("sunday")) {
      // The fields are not in weekday order: sunday 0, thursday 1, monday 2, friday 3, tuesday 4,
      // saturday 5, wednesday 6. For "a_b_c_d_e_f_g", monday reads field 2, "c", and thursday
      // reads field 1, "b". Wednesday needs at least seven fields; fewer throws
      // ArrayIndexOutOfBoundsException.
      String selectionID = selectionValue.split("_")[0].trim();
      // Relies on testDeserialize having confirmed that the trimmed id is a key of items. The
      // item's own id is what gets selected.
      option.setSelection(items.get(selectionID).getId());
      optionTracker.setSuccess(true);
    } else if (weekday.equals("monday")) {
      String selectionID = selectionValue.split("_")[2].trim();
      option.setSelection(items.get(selectionID).getId());
      optionTracker.setSuccess(true);
    } else if (weekday.equals("tuesday")) {
      String selectionID = selectionValue.split("_")[4].trim();
      option.setSelection(items.get(selectionID).getId());
      optionTracker.setSuccess(true);
    } else if (weekday.equals("wednesday")) {
      String selectionID = selectionValue.split("_")[6].trim();
      option.setSelection(items.get(selectionID).getId());
      optionTracker.setSuccess(true);
    } else if (weekday.equals("thursday")) {
      String selectionID = selectionValue.split("_")[1].trim();
      option.setSelection(items.get(selectionID).getId());
      optionTracker.setSuccess(true);
    } else if (weekday.equals("friday")) {
      String selectionID = selectionValue.split("_")[3].trim();
      option.setSelection(items.get(selectionID).getId());
      optionTracker.setSuccess(true);
    } else if (weekday.equals("saturday")) {
      String selectionID = selectionValue.split("_")[5].trim();
      option.setSelection(items.get(selectionID).getId());
      optionTracker.setSuccess(true);
    }
  }


  @Override
  public IOptionSerializeTracker testDeserialize(Memento memento) {

    // The map is refreshed here so that deserialize sees the items of the current option.
    items = getItemMap(option);
    String selectionValue = memento
        .getString("value");
    String weekday = option.getId();

    // Uses the same field order as deserialize. A weekday id outside the seven names, or a field
    // with no matching item, falls through to the mismatch tracker.
    if (weekday.equals("sunday")) {
      String selectionID = selectionValue.split("_")[0].trim();
      if (items.containsKey(selectionID)) {
        return new OptionMatchCGP3Tracker(option, memento);
      }
    } else if (weekday.equals("monday")) {
      String selectionID = selectionValue.split("_")[2].trim();
      if (items.containsKey(selectionID)) {
        return new OptionMatchCGP3Tracker(option, memento);
      }
    } else if (weekday.equals("tuesday")) {
      String selectionID = selectionValue.split("_")[4].trim();
      if (items.containsKey(selectionID)) {
        return new OptionMatchCGP3Tracker(option, memento);
      }
    } else if (weekday.equals("wednesday")) {
      String selectionID = selectionValue.split("_")[6].trim();
      if (items.containsKey(selectionID)) {
        return new OptionMatchCGP3Tracker(option, memento);
      }
    } else if (weekday.equals("thursday")) {
      String selectionID = selectionValue.split("_")[1].trim();
      if (items.containsKey(selectionID)) {
        return new OptionMatchCGP3Tracker(option, memento);
      }
    } else if (weekday.equals("friday")) {
      String selectionID = selectionValue.split("_")[3].trim();
      if (items.containsKey(selectionID)) {
        return new OptionMatchCGP3Tracker(option, memento);
      }
    } else if (weekday.equals("saturday")) {
      String selectionID = selectionValue.split("_")[5].trim();
      if (items.containsKey(selectionID)) {
        return new OptionMatchCGP3Tracker(option, memento);
      }
    }
    return new OptionMismatchCGP3Tracker(option);
  }
}
