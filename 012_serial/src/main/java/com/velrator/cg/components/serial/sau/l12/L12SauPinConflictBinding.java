/*
 * Decides pin conflicts for the L12 serial unit by the mode chosen for the channel a pin belongs
 * to. Pins of an unused channel, and pins whose function prefix does not fit the channel's active
 * uart, csi or iic mode, are reported as no conflict. All remaining cases go to the base check.
 */
package com.velrator.cg.components.serial.sau.l12;

import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.pin.IPinBinding;

import java.util.List;

public class L12SauPinConflictBinding extends PinConflictBinding {
	private List<String> uartPinPrefix= List.of("tx","rx");
	private List<String> csiPinPrefix= List.of("si","so","ss","_ss","sc");
	/**
	 * The prefix lists overlap: "sc" appears in both the CSI and IIC lists, so a function id
	 * starting with sc counts as both.
	 */
	private List<String> iicPinPrefix= List.of("sc","sd");
	private static final String CHANNEL_PREF = "channel";


	public L12SauPinConflictBinding(String id, String options,String pinBindingIds) {
		super(id, options,pinBindingIds);
	}

	/**
	 * Only the function id is lowercased, so prefixes must be lowercase; for example, "TXD0"
	 * matches "tx".
	 */
	private boolean isUartPinBinding(String functionId) {
		for (String pref : uartPinPrefix) {
			if (functionId.toLowerCase().startsWith(pref)) {
				return true;
			}
		}
		return false;
	}
	private boolean isCsiPinBinding(String functionId) {
		for (String pref : csiPinPrefix) {
			if (functionId.toLowerCase().startsWith(pref)) {
				return true;
			}
		}
		return false;
	}
	private boolean isIicPinBinding(String functionId) {
		for (String pref : iicPinPrefix) {
			if (functionId.toLowerCase().startsWith(pref)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		String targetBindingId = targetBinding.getId();
		// The channel index is the last character of the binding id; for example, an id ending in
		// 1 reads option channel1. This works only for single-digit channels.
		String channelIndex = targetBindingId.substring(targetBindingId.length() - 1);

		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption channelOpt =optionSource.getOption(CHANNEL_PREF+ channelIndex);
		if(channelOpt.isActive("unused")) {
			return true;
		}
		boolean isTargetUart = isUartPinBinding(targetBinding.getFunctionId());
		boolean isTargetCsi = isCsiPinBinding(targetBinding.getFunctionId());
		boolean isTargetIic = isIicPinBinding(targetBinding.getFunctionId());

		// Returning true means no conflict, so on a uart channel any pin without a tx or rx prefix
		// is ignored.
		if(channelOpt.isActive("uart") && (!isTargetUart)) {
			return true;
		}
		if(channelOpt.isActive("csi") && (!isTargetCsi)) {
			return true;
		}
		if(channelOpt.isActive("iic") && (!isTargetIic)) {
			return true;
		}
		return super.notConflictCheck(targetBinding, binding);
	}


}
