/*
 * Sets a tag to "1" or "0" from the fSUB input frequency of the tag's peer allocatable. The socket
 * is looked up again on every getValue call.
 */
package com.velrator.cg.components.cgc.pclbuz.l12;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RTCENCaculator extends AbstractTagValueCalculator {

	protected IInputSocket inputfSUB;

	public String getValue() {
		String result;

		IAllocatableOptionSource options = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		this.inputfSUB = options.getInputSocket("fSUB");

		Double fSUBFreq = (Double) this.inputfSUB.getValue();

		result = "0"; //$NON-NLS-1$

		// The Double's text must be exactly "32.768". A value that prints differently, such as
		// 32.7681, gives "0".
		if ("32.768".equals(fSUBFreq.toString())) { //$NON-NLS-1$
			result = "1"; //$NON-NLS-1$
		}

		return result;
	}
}
