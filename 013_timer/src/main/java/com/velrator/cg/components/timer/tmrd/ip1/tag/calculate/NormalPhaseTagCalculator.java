package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate value of normal phase custom symbol return _04_TMRD_NORMAL_PHASE_LEVEl_LH if Low Initial is active, _00_TMRD_NORMAL_PHASE_LEVEl_HL
 * if High Initial is active.
 */

public class NormalPhaseTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Stays empty when neither highInitial nor lowInitial is active.
		String tagValue = "";
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption normalPhase = source.getOption("normalLevel");
		// The loop runs only once. Its breaks just give one common exit.
		do {
			if (normalPhase.isActive("highInitial")) {
				tagValue = "_00_TMRD_NORMAL_PHASE_LEVEl_HL";
				break;
			} else if (normalPhase.isActive("lowInitial")) {
				tagValue = "_04_TMRD_NORMAL_PHASE_LEVEl_LH";
				break;
			}
			break;
		} while (true);
		return tagValue;
	}

}
