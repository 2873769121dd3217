/*
 * Configures the G13 A/D component from device info derived from the project's pin count. It masks
 * and relabels setting options, attaches conversion-time issue checkers, returns the tag map from
 * G13ADInfo and replaces the given pin conflict binding with a G12/G13/G14 variant. Each option id
 * it reads must exist in the option source, because every lookup result is used without a null
 * check.
 */
package com.velrator.cg.components.analog.ad.g13;

import com.velrator.cg.components.analog.ad.G12G13G14PinConflictBinding;
import com.velrator.cg.components.analog.ad.g13.ui.G13ADCompositeSourece;
import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.issue.ConvertTimeIssueChecker;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.StaticItem;

import java.util.Map;

/**
 * This class extends from AbstractAD to collect G13 A/D information
 * 
 */
public class G13AD extends AbstractAD {
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.ad.g13";
    }
    
    /**
     * {@inheritDoc}
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        
        // get device info
        G13ADInfo g13ADInfo = new G13ADInfo();
        // Device info is rebuilt from the platform pin count on every call and drives both masking
        // steps and the combo label below.
        DeviceInfo deviceInfo = g13ADInfo.getDeviceInfo(this);
        
        // mask select ELC in trigger mode combo box
        maskTriggerModeComboG13(optionSource);
        
        // mask ANI analog input UI according to the A/D channel count
        maskAniAnlogInput(optionSource, deviceInfo.getAdChannel());
        
        // mask ADCHANNEL select button
        maskADChannelSelection(optionSource, deviceInfo.getAdChannel(), deviceInfo.getMinSelect(),
                deviceInfo.getMaxSelect());
        
        // get Option
        Option ctOption = optionSource.getOption("conversionTime");
        // This option is given no checkers of its own. Its items and the conversion time items
        // both get checkers built on ctOption.
        Option modeOption = optionSource.getOption("conversionTimeMode");
        
        // get ANI option
        Option aniSelect = optionSource.getOption("aniAnalogInputSelection");
        // The label holds the channel count minus one, as built in G13ADInfo.getDeviceInfo.
        aniSelect.setName(deviceInfo.getAniComboText());
        
        // set issue checker
        modeOption.getItems().forEach(i -> {
            ((StaticItem) i).setIssueChecker(new ConvertTimeIssueChecker(ctOption));
        });
        // Every item of both options gets its own checker instance, and each instance is given the
        // conversion time option. The cast assumes every item is a StaticItem, otherwise
        // ClassCastException.
        ctOption.getItems().forEach(i -> {
            ((StaticItem) i).setIssueChecker(new ConvertTimeIssueChecker(ctOption));
        });
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected ICompositeSource initializeComposite() {
        return new G13ADCompositeSourece(this);
    }
    
    /**
     * Mask select ELC in trigger mode combo box
     * 
     * @param optionSource AllocatableOptionSource
     */
    protected void maskTriggerModeComboG13(AllocatableOptionSource optionSource) {
        
        // Mask select ELC
        Option triggerMode = optionSource.getOption("hardwareTimeTriggerSignal");
        // The cast assumes every trigger item is an Item.
        triggerMode.getItems().forEach(x -> {
            // Only the item with id "elc" is masked. The other items are left unchanged and are
            // never unmasked here.
            if ("elc".equals(x.getId())) {
                ((Item) x).setMasked(true);
            }
        });
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getTagMap() {
        // get device info
        G13ADInfo g13ADInfo = new G13ADInfo();
        // Each call returns a new map built from the current pin count.
        return g13ADInfo.getTagInfo(this);
    }
    
    /**
     * {@inheritDoc}
     */
    protected void initializePinConflict(AllocatableConflictSource conflictSource,
            IPinConflictBinding pinConflictBinding) {
        // custom binding for G12/G13/G14
        PinConflictBinding pinConflictBindingTmp = (PinConflictBinding) pinConflictBinding;
        // Copies the id, string options and pin binding ids from the given binding. The cast
        // assumes the caller passes a PinConflictBinding, otherwise ClassCastException.
        G12G13G14PinConflictBinding pinConflict = new G12G13G14PinConflictBinding(
                pinConflictBindingTmp.getId(), pinConflictBindingTmp.getStrOptions(),
                pinConflictBindingTmp.getPinBindingIds());
        // Only the new binding is added; the one passed in is not registered by this method.
        conflictSource.addPinConflictBinding(pinConflict);
    }
    
}
