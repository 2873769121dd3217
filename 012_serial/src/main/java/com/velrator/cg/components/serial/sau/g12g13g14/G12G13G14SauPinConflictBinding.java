package com.velrator.cg.components.serial.sau.g12g13g14;

import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.pin.IPinBinding;

import java.util.List;

/**
 * The Class G12G13G14SauPinConflictBinding.
 */
public class G12G13G14SauPinConflictBinding extends PinConflictBinding {

    /** The uart pin prefix. */
    private List<String> uartPinPrefix = List.of(new String[] { "tx", "rx" });

    /** The csi pin prefix. */
    private List<String> csiPinPrefix = List.of(new String[] { "si", "so", "ss", "_ss", "sc" });

    /** The iic pin prefix. */
    private List<String> iicPinPrefix = List.of(new String[] { "sc", "sd" });

    /** The Constant CHANNEL_PREF. */
    private static final String CHANNEL_PREF = "channel";

    /**
     * Instantiates a new g g g sau pin conflict binding.
     *
     * @param id the id
     * @param options the options
     * @param pinBindingIds the pin binding ids
     */
    public G12G13G14SauPinConflictBinding(String id, String options, String pinBindingIds) {
        super(id, options, pinBindingIds);
    }

    /**
     * Checks if is uart pin binding.
     *
     * @param functionId the function id
     * @return true, if is uart pin binding
     */
    private boolean isUartPinBinding(String functionId) {
        // Prefix test on the lower-cased id, so "TxD0" and "txd0" both match; returns false for an
        // empty prefix list match.
        for (String pref : uartPinPrefix)
            if (functionId.toLowerCase().startsWith(pref))
                return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Checks if is csi pin binding.
     *
     * @param functionId the function id
     * @return true, if is csi pin binding
     */
    private boolean isCsiPinBinding(String functionId) {
        // "sc" is both a CSI and an IIC prefix, so a clock pin counts as both kinds.
        for (String pref : csiPinPrefix)
            if (functionId.toLowerCase().startsWith(pref))
                return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Checks if is iic pin binding.
     *
     * @param functionId the function id
     * @return true, if is iic pin binding
     */
    private boolean isIicPinBinding(String functionId) {
        for (String pref : iicPinPrefix)
            if (functionId.toLowerCase().startsWith(pref))
                return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Not conflict check.
     *
     * @param targetBinding the target binding
     * @param binding the binding
     * @return true, if successful
     */
    @Override
    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {

        String targetBindingId = targetBinding.getId();
        // The channel index is the last character of the binding id, so ids must end in one digit;
        // "pin_tx3" gives "3", and a two-digit channel would yield only its last digit.
        String channelIndex = targetBindingId.substring(targetBindingId.length() - 1);

        IAllocatableOptionSource optionSource = this.getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        // Looks up an option such as "channel3"; a missing option is not handled here.
        IOption channelOpt = optionSource.getOption(CHANNEL_PREF + channelIndex);

        /* if current channel is unused, pin is not conflict.*/
        if (channelOpt.isActive("unused")) {
            return Boolean.TRUE;
        }

        // Classify the target pin by function id before comparing with the channel's active mode.
        boolean isTargetUart = isUartPinBinding(targetBinding.getFunctionId());
        boolean isTargetCsi = isCsiPinBinding(targetBinding.getFunctionId());
        boolean isTargetIic = isIicPinBinding(targetBinding.getFunctionId());

        /* uart has(tx, rx), csi has(si, so, ss, _ss, sc), iic has(sc, sd) */
        if ((channelOpt.isActive("uart") && !isTargetUart)) {
            return true;
        }

        if ((channelOpt.isActive("csi") && !isTargetCsi)) {
            return true;
        }

        if ((channelOpt.isActive("iic") && !isTargetIic)) {
            return true;
        }

        // Pins the active mode does use fall through to the general pin conflict check.
        return super.notConflictCheck(targetBinding, binding);
    }
}
