/*
 * Defines the L13 square wave output channel. It supplies its setting and binding identifiers, a
 * two-segment mapping key and its UI composite source. It overrides the option-source hook and its
 * line's changeClockLines with empty bodies, so this class adds no options and its line does
 * nothing when handed a new clock line list.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.l13.ui.L13SquareWaveSource;

import java.util.List;

/**
 * This class is L13 square wave component.
 */
public class L13SquareWave extends AbstractSquareWave {
	/**
	 * Instantiates a new l13 square wave.
	 * 
	 * @param channel
	 *            the channel
	 */
	public L13SquareWave(String channel) {
		super(channel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getSettingId()
	 */
	@Override
	protected String getSettingId() {
		return L13TAUConstants.TAU_SQUARE_WAVE_IP1_L13_ID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getBindingId()
	 */
	protected String getBindingId() {
		return L13TAUConstants.L13_SQUARE_WAVE_BINDING_ID;
	}

	@Override
	public String getMappingKey() {
		StringBuilder buffer = new StringBuilder();
		// For example, level-1 channel "1" gives "Channel1/TauSquare1". Unlike the master/slave
		// kinds, there is no third segment.
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TauSquare" +getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave#initializeComposite()
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		return new L13SquareWaveSource(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave#initializeOptionSource(com.velrator.cg.components.codegenerator.setting.
	 * AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
	}

	@Override
	protected L13SquareWaveLine createSquareWaveLine(){
		// The factory returns the L13 line so that its empty changeClockLines runs instead of the
		// body inherited from SquareWaveLine.
		return new L13SquareWaveLine(this);
	}
	
	protected static class L13SquareWaveLine extends SquareWaveLine {

		/**
		 * @param allocatable
		 */
		public L13SquareWaveLine(Allocatable allocatable) {
			super(allocatable);
		}

		/**
		 * Any list, including an empty one, leaves this line's clock state unchanged.
		 */
		@Override
		public void changeClockLines(List<ClockLine> clklist) {
		}
		
	}

}
