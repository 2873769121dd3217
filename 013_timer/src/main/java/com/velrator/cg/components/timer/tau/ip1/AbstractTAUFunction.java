/*
 * Lets TAU channel functions read the mvalue chosen for the lowest in-use channel of their parent
 * unit. Both methods scan channels 0 through 7 on the parent's option source and skip channels
 * whose option is absent or set to "unused". For each remaining channel they look only at the
 * first child whose level-1 channel matches. Once that child yields a usable value, they return
 * its first current line's mvalue, and the labelled break ends the whole scan.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractTAUFunction extends EditorGeneratedAllcatable {

	public int getMvalOfTopChannel(){

		// Stays 0 when no channel yields a value.
		int topChannel = 0;
		IAllocatableOptionSource tauSource = getParent().getAdapter(IAllocatableOptionSource.class);
		foo:{
			for (int channel = 0; channel < 8; channel++) {

				if (tauSource.getOption("channel" + channel) != null
						&& !tauSource.getOption("channel" + channel).getSelection().getId().equals("unused")) {

					// only the first child allocated to this channel is checked
					for( Allocatable child : getParent().getChildren() ) {
						// The break after this block stops at the first matching child even if it
						// has no usable lines, so the scan moves to the next channel.
						if (child.getChannel(ChannelLevel.LEVEL1).equals(String.valueOf(channel))) {
							AbstractClockEvaluateLine childClockEvaluateLine = child.getAdapter(AbstractClockEvaluateLine.class);
							if(childClockEvaluateLine.getClockEvaluator() != null && childClockEvaluateLine.getClockEvaluator().getNowlinelist() != null && !childClockEvaluateLine.getClockEvaluator().getNowlinelist().isEmpty()){
								// A negative mvalue becomes 0.
								topChannel = childClockEvaluateLine.getClockEvaluator().getNowlinelist().get(0).getNowmvalue() >=0 ?
										childClockEvaluateLine.getClockEvaluator().getNowlinelist().get(0).getNowmvalue() : 0;

								break foo;
							}
							break;
						}
					}
				}
			}
		}
		return  topChannel;
	}

	public int getMvalOfTopChannel8Bits(){

		// Stays 1 when nothing is found; a negative mvalue also becomes 1.
		int topChannel = 1;
		IAllocatableOptionSource tauSource = getParent().getAdapter(IAllocatableOptionSource.class);
		foo:{
			for (int channel = 0; channel < 8; channel++) {

				if (tauSource.getOption("channel" + channel) != null
						&& !tauSource.getOption("channel" + channel).getSelection().getId().equals("unused")) {

					// only the first child allocated to this channel is checked
					for( Allocatable child : getParent().getChildren() ) {
						if (child.getChannel(ChannelLevel.LEVEL1).equals(String.valueOf(channel))) {
							AbstractClockEvaluateLine childClockEvaluateLine = child.getAdapter(AbstractClockEvaluateLine.class);
							// Requires more than two current lines, not just a non-empty list,
							// before the first line's value is used.
							if(childClockEvaluateLine.getClockEvaluator() != null && childClockEvaluateLine.getClockEvaluator().getNowlinelist() != null && childClockEvaluateLine.getClockEvaluator().getNowlinelist().size() > 2){
								topChannel = childClockEvaluateLine.getClockEvaluator().getNowlinelist().get(0).getNowmvalue() >=0 ?
										childClockEvaluateLine.getClockEvaluator().getNowlinelist().get(0).getNowmvalue() : 1;

								break foo;
							}
							break;
						}
					}
				}
			}
		}
		return  topChannel;
	}
}
