/*
 * Pin conflict binding for an L13 serial unit that checks a pin's function against the function
 * chosen for its channel. notConflictCheck finds the channel from the last character of the target
 * binding id and reads that channel's option. It reports no conflict when the channel is unused,
 * or when the pin's function id does not start with a prefix of the chosen function; otherwise it
 * defers to the inherited check.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.pin.IPinBinding;

import java.util.List;

public class L13SauPinConflictBinding extends PinConflictBinding {
	
	/**
	 * Prefixes are compared with the lowercased function id; "sc" appears in both the CSI and IIC
	 * lists, so an SC pin counts as a pin of either function.
	 */
	private List<String> uartPinPrefix = List.of("tx","rx");
	private List<String> csiPinPrefix = List.of("si", "so","ss","_ss","sc");
	private List<String> iicPinPrefix = List.of("sc", "sd");
	
	private static final String CHANNEL_PREF = "channel";
	
	public L13SauPinConflictBinding(String id, String options, String pinBindingIds) {
		super(id, options, pinBindingIds);
	}
	
	private boolean isUartPinBinding(String functionId) {
		for (String pref : uartPinPrefix) {
			if(functionId.toLowerCase().startsWith(pref)) {
		        return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}
	
	private boolean isCsiPinBinding(String functionId) {
		for (String pref : csiPinPrefix) {
			if(functionId.toLowerCase().startsWith(pref)) {
		        return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	private boolean isIicPinBinding(String functionId) {
		for (String pref : iicPinPrefix) {
			if(functionId.toLowerCase().startsWith(pref)) {
		        return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	
	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		String targetBindingId = targetBinding.getId();
		// Only the final character is taken, so the binding id must end in a single-digit channel
		// index; an id ending in "2" selects option "channel2".
		String channelIndex = targetBindingId.substring(targetBindingId.length() - 1);
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		IOption channelOpt = optionSource.getOption(CHANNEL_PREF + channelIndex);

		// When the channel is unused, none of its pins can conflict.
		if(channelOpt.isActive("unused")) {
			return Boolean.TRUE;
		}
		
		boolean isTargetUart = isUartPinBinding(targetBinding.getFunctionId());
		boolean isTargetCsi = isCsiPinBinding(targetBinding.getFunctionId());
		boolean isTargetIic = isIicPinBinding(targetBinding.getFunctionId());
		
		// When the channel uses UART, CSI or IIC, pins whose function id does not start with one
		// of that function's prefixes are not checked; for example, an "SO" pin on a channel set
		// to UART returns true here.
		if (channelOpt.isActive("uart") && !isTargetUart) {
			return true;
		}

		if (channelOpt.isActive("csi") && !isTargetCsi) {
			return true;
		}
	
		if (channelOpt.isActive("iic") && !isTargetIic) {
			return true;
		}
		
		// Pins that belong to the active function go through the inherited conflict check.
		return super.notConflictCheck(targetBinding, binding);
	}
	
		
}
