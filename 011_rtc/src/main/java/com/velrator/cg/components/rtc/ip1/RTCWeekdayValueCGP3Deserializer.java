/*
 * Restores one weekday option's selection from a CGP3 setting whose "value" holds seven
 * comma-separated entries. The option's own id decides which entry to read. testDeserialize loads
 * the item map and returns a match only when that entry, trimmed, is an item key. deserialize then
 * selects that item, so it must follow testDeserialize. An option id outside the seven weekdays
 * gets a mismatch tracker and no success.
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

public class RTCWeekdayValueCGP3Deserializer extends AbstractOptionCGP3Deserializer {
	private IOption option;
	private Map<String, IItem> items;

	public void intialize(IOption ioption) {
		option = ioption;
	}

	public Memento getOptionSetting(Memento memento) {
		return memento.getChild("setting", "name", this.option.getMappingKey());

	}

	public void deserialize(IOptionSerializeTracker tracker) {
		if (!tracker.getTransfer()) {
			return;
		}
		Memento optionMemento = tracker.getMemento();
	
		String strSetup = optionMemento.getString("value");
		
		// Weekday flags are stored comma-separated in the order sun, thu, mon, fri, tue, sat, wed
		String weekItems = this.option.getId();
		// The option id maps to an index: sun 0, thu 1, mon 2, fri 3, tue 4, sat 5, wed 6. For the
		// value "x0, x1, x2, x3, x4, x5, x6" and option monday, index 2 yields "x2" after trim.
		if(weekItems.equals(RTCConstants.OPT_SUN)) {
			String str = strSetup.split(",")[0].trim();
			// The entry text is the item-map key. If it is not a key, get returns null and getId
			// throws, which is why testDeserialize checks containsKey first.
			this.option.setSelection(items.get(str).getId());
			tracker.setSuccess(true);
		} else if(weekItems.equals(RTCConstants.OPT_MON)) {
			String str = strSetup.split(",")[2].trim();
			this.option.setSelection(items.get(str).getId());
			tracker.setSuccess(true);
		} else if (weekItems.equals(RTCConstants.OPT_TUE)) {
			String str = strSetup.split(",")[4].trim();
			this.option.setSelection(items.get(str).getId());
			tracker.setSuccess(true);
		} else if (weekItems.equals(RTCConstants.OPT_WED)) {
			// String.split drops trailing empty strings, so for "a,b,,,,," only two fields exist
			// and index 6 throws.
			String str = strSetup.split(",")[6].trim();
			this.option.setSelection(items.get(str).getId());
			tracker.setSuccess(true);
		} else if (weekItems.equals(RTCConstants.OPT_THU)) {
			String str = strSetup.split(",")[1].trim();
			this.option.setSelection(items.get(str).getId());
			tracker.setSuccess(true);
		} else if (weekItems.equals(RTCConstants.OPT_FRI)) {
			String str = strSetup.split(",")[3].trim();
			this.option.setSelection(items.get(str).getId());
			tracker.setSuccess(true);
		} else if (weekItems.equals(RTCConstants.OPT_SAT)) {
			String str = strSetup.split(",")[5].trim();
			this.option.setSelection(items.get(str).getId());
			tracker.setSuccess(true);
		}

	}

	public IOptionSerializeTracker testDeserialize(Memento optionMemento) {
		items = getItemMap(this.option);
		
		String strSetup = optionMemento.getString("value");
		
		// The option id, not the memento, selects which entry is checked.
		String weekItems = this.option.getId();
		if(weekItems.equals(RTCConstants.OPT_SUN)) {
			String str = strSetup.split(",")[0].trim();
			// The trimmed entry must equal an item key exactly, case included.
			if(items.containsKey(str)) {
				return new OptionMatchCGP3Tracker(this.option, optionMemento);
			}
		} else if(weekItems.equals(RTCConstants.OPT_MON)) {
			String str = strSetup.split(",")[2].trim();
			if(items.containsKey(str)) {
				return new OptionMatchCGP3Tracker(this.option, optionMemento);
			}
		} else if (weekItems.equals(RTCConstants.OPT_TUE)) {
			String str = strSetup.split(",")[4].trim();
			if(items.containsKey(str)) {
				return new OptionMatchCGP3Tracker(this.option, optionMemento);
			}
		} else if (weekItems.equals(RTCConstants.OPT_WED)) {
			String str = strSetup.split(",")[6].trim();
			if(items.containsKey(str)) {
				return new OptionMatchCGP3Tracker(this.option, optionMemento);
			}
		} else if (weekItems.equals(RTCConstants.OPT_THU)) {
			String str = strSetup.split(",")[1].trim();
			if(items.containsKey(str)) {
				return new OptionMatchCGP3Tracker(this.option, optionMemento);
			}
		} else if (weekItems.equals(RTCConstants.OPT_FRI)) {
			String str = strSetup.split(",")[3].trim();
			if(items.containsKey(str)) {
				return new OptionMatchCGP3Tracker(this.option, optionMemento);
			}
		} else if (weekItems.equals(RTCConstants.OPT_SAT)) {
			String str = strSetup.split(",")[5].trim();
			if(items.containsKey(str)) {
				return new OptionMatchCGP3Tracker(this.option, optionMemento);
			}
		}
		// Reached when the entry is not an item key or the option id is none of the seven
		// weekdays.
		return new OptionMismatchCGP3Tracker(this.option);

	}
}
