/*
 * Configures the AD component for one device family. Option items are masked by the channel layout
 * that G14ADInfo derives from the platform's pin count, the analog input combo is relabelled, and
 * conversion-time issue checkers are attached. The class also supplies the settings UI source and
 * the code-generation tags, and registers a family-specific pin conflict binding in place of the
 * one it is given. Each call into G14ADInfo creates a new instance and reads the platform again,
 * so no layout data is cached here.
 */
package com.velrator.cg.components.analog.ad.g14;

import com.velrator.cg.components.analog.ad.G12G13G14PinConflictBinding;
import com.velrator.cg.components.analog.ad.g14.ui.G14ADCompositeSourece;
import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.issue.ConvertTimeIssueChecker;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.StaticItem;

import java.util.Map;

/**
 * The Class G14AD.
 */
public class G14AD extends AbstractAD {

    /* (non-Javadoc)
     * @see com.velrator.cg.components.analog.ad.ip1.AbstractAD#getBindingId()
     */
    @Override
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.ad.g14";
    }

    /* (non-Javadoc)
     * @see com.velrator.cg.components.analog.ad.ip1.AbstractAD#initializeOptionSource(com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        G14ADInfo info = new G14ADInfo();
        DeviceInfo deviceInfo = info.getDeviceInfo(this);
        // Both inherited masking calls get the lower channel count from setConfig; for pin counts
        // whose branch never calls setMinSelect, minSelect keeps whatever value DeviceInfo holds
        // by default.
        maskAniAnlogInput(optionSource, deviceInfo.getAdChannel());
        maskADChannelSelection(optionSource, deviceInfo.getAdChannel(), deviceInfo.getMinSelect(),
                deviceInfo.getMaxSelect());
        Option ctOption = optionSource.getOption("conversionTime");
        Option modeOption = optionSource.getOption("conversionTimeMode");
        Option aniSelect = optionSource.getOption("aniAnalogInputSelection");
        // The label is the message with XX replaced by adChannel minus one, for example 7 on an
        // 8-channel layout.
        aniSelect.setName(deviceInfo.getAniComboText());
        // Each item of both the mode and the time option gets its own checker, and every checker
        // is given the conversionTime option, not the mode option.
        modeOption.getItems().forEach(i -> {
            StaticItem item = (StaticItem) i;
            item.setIssueChecker(new ConvertTimeIssueChecker(ctOption));
        });
        ctOption.getItems().forEach(i -> {
            StaticItem item = (StaticItem) i;
            item.setIssueChecker(new ConvertTimeIssueChecker(ctOption));
        });
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.cg.components.analog.ad.ip1.AbstractAD#initializeComposite()
     */
    @Override
    protected ICompositeSource initializeComposite() {
        return new G14ADCompositeSourece(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getTagMap()
     */
    @Override
    public Map<String, String> getTagMap() {
        G14ADInfo info = new G14ADInfo();
        // Tags are recomputed from the platform on every call; a pin count that matches no branch
        // gives an empty map.
        return info.getTagInfo(this);
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#initializePinConflict()
     */
    @Override
    protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding) {
        // The cast expects a PinConflictBinding and throws ClassCastException for any other
        // implementation.
        PinConflictBinding pinConflictBindingTmp = (PinConflictBinding) pinConflictBinding;
        G12G13G14PinConflictBinding pinConflict = new G12G13G14PinConflictBinding(pinConflictBindingTmp.getId(),
                pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
        // Only the copy built from the id, options and pin binding ids is registered here; the
        // binding passed in is not added.
        conflictSource.addPinConflictBinding(pinConflict);
    }
}
