/*
 * Adjusts pin-conflict checking for A/D pins, where analog input pins share a pin with the
 * reference-voltage inputs. notConflictCheck looks at this binding's id and the names of the two
 * bindings being compared. It returns true for the ANI0/AVREFP and ANI1/AVREFM selection pairs.
 * For id ANI1_AVREFM it decides every case itself. All other cases go to the superclass.
 */
package com.velrator.cg.components.analog.ad;

import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.core.service.pin.IPinBinding;

import java.util.Arrays;
import java.util.List;

public class G12G13G14PinConflictBinding extends PinConflictBinding {
	private static final String SELECTION = "_SELECTION";

	private static final String AVREFP_CONFLICT = "ANI0_AVREFP";

	private static final String AVREFM_CONFLICT = "ANI1_AVREFM";

	private static final String AVREFP_SELECTION = "AVREFP" + SELECTION;

	private static final String AVREFM_SELECTION = "AVREFM" + SELECTION;

	private static final String ANI0 = "ANI0";

	private static final String ANI1 = "ANI1";

	private static final String CONFLICT_ANI0_0 = "ANI00";

	private static final String CONFLICT_ANI0_1 = "ANI01";

	private static final String CONFLICT_ANI0_2 = "ANI02";

	private static final String CONFLICT_ANI0_3 = "ANI03";

	private static final String CONFLICT_ANI0_4 = "ANI04";

	private static final String CONFLICT_ANI0_5 = "ANI05";

	private static final String CONFLICT_ANI0_6 = "ANI06";

	private static final String CONFLICT_ANI0_7 = "ANI07";

	private static final String CONFLICT_ANI0_8 = "ANI08";

	private static final String CONFLICT_ANI0_9 = "ANI09";

	private static final String CONFLICT_ANI0_10 = "ANI010";

	private static final String CONFLICT_ANI0_11 = "ANI011";

	private static final String CONFLICT_ANI0_12 = "ANI012";

	private static final String CONFLICT_ANI0_13 = "ANI013";

	private static final String CONFLICT_ANI0_14 = "ANI014";

	public G12G13G14PinConflictBinding(String id, String options, String pinBindingIds) {
		super(id, options, pinBindingIds);
	}

	/**
	 * The checks run in order and the first match wins. The ANI00–ANI014 ids accept an ANI
	 * selection target paired with its AVREF selection binding. The two AVREF ids accept the
	 * reverse orientation. Example: id "ANI03", target "ANI1_SELECTION", binding
	 * "AVREFM_SELECTION" gives true at the first check.
	 */
	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		List<String> uncheckList = Arrays.asList(new String[] { CONFLICT_ANI0_0, CONFLICT_ANI0_1, CONFLICT_ANI0_2,
				CONFLICT_ANI0_3, CONFLICT_ANI0_4, CONFLICT_ANI0_5, CONFLICT_ANI0_6, CONFLICT_ANI0_7,
				CONFLICT_ANI0_8, CONFLICT_ANI0_9, CONFLICT_ANI0_10, CONFLICT_ANI0_11, CONFLICT_ANI0_12,
				CONFLICT_ANI0_13, CONFLICT_ANI0_14 });
		if (uncheckList.contains(this.getId()) && checkAnix(targetBinding, binding)) {
			return true;
		}
		if ((AVREFP_CONFLICT.equals(this.getId()) || AVREFM_CONFLICT.equals(this.getId()))
				&& checkAvrefx(targetBinding, binding)) {
			return true;
		}
		// Reached for ANI1_AVREFM only when checkAvrefx was false. This branch never falls through
		// to the superclass: it returns true only for target ANI0_SELECTION with binding
		// AVREFP_SELECTION, and false for everything else.
		if (AVREFM_CONFLICT.equals(getId())) {
			if (AVREFP_SELECTION.equals(binding.getName()) && (ANI0 + SELECTION).equals(targetBinding.getName())) {
				return true;
			} else {
				return false;
			}
		}
		return super.notConflictCheck(targetBinding, binding);
	}

	/**
	 * Target is the AVREF selection and binding is the matching ANI selection: AVREFP pairs with
	 * ANI0, AVREFM with ANI1.
	 */
	private boolean checkAvrefx(IPinBinding targetBinding, IPinBinding binding) {
		if ((AVREFP_SELECTION.equals(targetBinding.getName()) && (ANI0 + SELECTION).equals(binding.getName()))
				|| (AVREFM_SELECTION.equals(targetBinding.getName()) && (ANI1 + SELECTION).equals(binding.getName()))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Mirror of checkAvrefx: target is the ANI selection and binding is the matching AVREF
	 * selection.
	 */
	private boolean checkAnix(IPinBinding targetBinding, IPinBinding binding) {
		if (((ANI0 + SELECTION).equals(targetBinding.getName()) && AVREFP_SELECTION.equals(binding.getName()))
				|| ((ANI1 + SELECTION).equals(targetBinding.getName()) && AVREFM_SELECTION.equals(binding.getName()))) {
			return true;
		} else {
			return false;
		}
	}
}
