package com.velrator.cg.components.lvd.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.lvd.ip1.IP1Constants;

/**
 * Works out the stabilization wait count tag from the fCLK input socket.
 */
public class LVDStableWaitTimeCalculator extends AbstractTagValueCalculator{
	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IInputSocket clockSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		IInputSocket clockfCLKmax = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK_MAX);
		// The fCLK value is unboxed in the comparison below, so the socket must hold a non-null
		// Double.
		Double fclk = (Double) clockSocket.getValue();
		
		// A zero fCLK falls back to fCLK_MAX, when that socket exists, so the count is not based
		// on a missing clock.
		if (fclk == 0 && clockfCLKmax != null) {
			fclk = (Double) clockfCLKmax.getValue();
		}
		
		// calculate wait count: the clocks of 500 us (fCLK in MHz), less 8, in loops of 12 clocks
		int waitCount = (int) Math.ceil(((fclk * 500) - 8) / 12);
		// Low clocks make the formula zero or negative. Example: fclk = 0.001 gives (0.5-8)/12,
		// which rounds up to 0, so the count is raised to 1.
		waitCount = (waitCount < 1) ? 1 : waitCount; 

		// value -> string
		return String.format("%d", waitCount);
	}
}
