/*
 * Specializes the square wave function for L12 by supplying its L12 setting and binding
 * identifiers and its UI composite source. It adds nothing to the option source and builds a
 * square wave line whose clock lines are never changed.
 */
package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.l12.ui.L12SquareWaveSource;

import java.util.List;

public class L12SquareWave extends AbstractSquareWave
{
	public L12SquareWave(String channel)
	{
		super(channel);
	}
	
	@Override
	protected String getSettingId()
	{
		return L12TAUConstants.TAU_SQUARE_WAVE_IP1_L12_ID;
	}
	
	@Override
	protected String getBindingId()
	{
		return L12TAUConstants.L12_SQUARE_WAVE_BINDING_ID;
	}
	
	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L12SquareWaveSource(this);
	}
	
	/**
	 * The body is empty and the superclass version is not called, so no options are added to the
	 * allocatable option source for this function.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource allocatable)
	{
	}
	
	/**
	 * The covariant return type gives callers the L12 line type, and each call builds a new line
	 * bound to this function.
	 */
	@Override
	protected L12SquareWaveLine createSquareWaveLine()
	{
		return new L12SquareWaveLine(this);
	}
	
	/**
	 * Differs from the inherited line only in that changeClockLines ignores the list it is given.
	 */
	protected static class L12SquareWaveLine extends SquareWaveLine
	{
		public L12SquareWaveLine(Allocatable parent)
		{
			super(parent);
		}
		
		@Override
		public void changeClockLines(List<ClockLine> clocklines)
		{
			//clock lines are left unchanged
		}
	}
}
