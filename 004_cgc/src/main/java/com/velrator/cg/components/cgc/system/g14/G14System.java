/*
 * Configures the system component for one device group by supplying the panel source and binding
 * ID. When the option source is set up, it runs the pin and clock processors to mask options, then
 * rewrites the high speed oscillator and PIOR option names. The sub clock check and pin conflicts
 * also go through a processor and a shared group conflict binding.
 */
package com.velrator.cg.components.cgc.system.g14;

import com.velrator.cg.components.cgc.system.G12G13G14SystemPinConflictBinding;
import com.velrator.cg.components.cgc.system.g14.ui.G14SystemCompositeSource;
import com.velrator.cg.components.cgc.system.ip1.AbstractSystem;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.Option;

import java.util.Collection;

public class G14System extends AbstractSystem {
	/** high speed on-chip oscillator combo item format: name (fHOCO=xxx, fIH=yyy) */
	private static final String OCO_COMB_ITEM_STR = "%s (fHOCO=%s, fIH=%s)";

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G14SystemCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G14Constants.SYSTEM_BINDING;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base setup runs first; the masking and renaming below look options up by ID and
		// expect them to be present.
		super.initializeOptionSource(optionSource);

		G14PinTabUIProcessor pinProcessor = new G14PinTabUIProcessor(this);
		pinProcessor.maskOptions(optionSource);
		
		G14ClockTabUIProcessor clockProcessor = new G14ClockTabUIProcessor(this);
		clockProcessor.maskOptions(optionSource);
		
		//modify items format
		Option operModeOpt = optionSource.getOption("highSpeedOcCombOpt");
		Collection<IItem> operModeOptItems = operModeOpt.getItems();
		operModeOptItems.forEach(item -> {


			// The item value serves as both frequencies, and only 48 and 64 halve fIH. A value of
			// 64 gives "name (fHOCO=64, fIH=32)", while 32 gives fHOCO=32, fIH=32.
			long fhoco = item.getValue();
			long fih = item.getValue();
			if (fhoco == 48 ||fhoco == 64) {
				fih = fhoco/2;
			}

			/* modify item name */
			final String newName = String.format(OCO_COMB_ITEM_STR, item.getName(),
					fhoco,fih);
			item.setName(newName);
		});
		
		//single-digit PIOR option names get a leading zero
		optionSource.getOptions().forEach(opt->{
			String optId = opt.getId();
			// Only five-character IDs such as PIOR3 qualify, and that name becomes PIOR03; PIOR10
			// and other longer IDs are left as they are.
			if(optId.startsWith("PIOR")&&optId.length()==5){
				opt.setName(opt.getName().replace("PIOR", "PIOR0"));
			}
		});
		
	}

	@Override
	public boolean hasSubsysClockGroup() {
		// Visibility is judged explicitly on a fresh processor before the sub clock flag is read.
		G14ClockTabUIProcessor clockProcessor = new G14ClockTabUIProcessor(this);
		clockProcessor.judgeVisable();
		return clockProcessor.isGrpSubClockVisable();
	}
	
	@Override
	protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding){
		// The incoming binding must be a PinConflictBinding, or the cast throws. Its ID, option
		// strings and pin binding IDs are passed into the group's own conflict binding, and that
		// new binding is the one registered.
		PinConflictBinding pinConflictBindingTmp=(PinConflictBinding)pinConflictBinding;
		G12G13G14SystemPinConflictBinding pinConflict
		 = new G12G13G14SystemPinConflictBinding(pinConflictBindingTmp.getId(),
				 								pinConflictBindingTmp.getStrOptions(),
				 								pinConflictBindingTmp.getPinBindingIds());
		conflictSource.addPinConflictBinding(pinConflict);
	}

}
