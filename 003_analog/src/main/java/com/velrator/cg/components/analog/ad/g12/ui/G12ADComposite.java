package com.velrator.cg.components.analog.ad.g12.ui;

import com.velrator.cg.components.analog.ad.g12.G12ADInfo;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.ui.ADComposite;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;

/**
 * G12ADComposite extends from ADComposite.
 */
public class G12ADComposite extends ADComposite {
    
    /** Data class provide some basic information about the AD component */
    private DeviceInfo deviceInfo;
    
    /**
     *  Constructor
     *  
     *  @param parent : A composite
     *  @param style : A style of tab item
     *  @param allocatable : Allocatable
     */
    public G12ADComposite(Composite parent, int style, Allocatable allocatable) {
        super(parent, style);
        
        // get device info
        G12ADInfo g12ADInfo = new G12ADInfo();
        // The device info has to be loaded before the mask checks below, and before
        // initializeOption reads it.
        deviceInfo = g12ADInfo.getDeviceInfo(allocatable);
        
        // when the ANI mask list has 9 entries -> overwrite Analog Input Setting
        if (deviceInfo.getAniMaskList().size() == 9) {
            // A mask list of exactly nine entries only comes from the 36/40/44/48-pin group in the
            // G13 table, which also masks ani16 and ani17.
            overwriteGroupGUI();
        }
        
        // dispose the buttons of masked ANI inputs
        deviceInfo.getAniMaskList().forEach(m -> {
            // Each masked ANI id has its button disposed, so those inputs never appear in the
            // composite.
            ADUtility.disposeButton(this, m);
        });
    };
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeOption() {
        super.initializeOption();
        // This relies on deviceInfo already being set. If the superclass constructor calls this
        // method before the assignment above runs, deviceInfo is still null at that point.
        aninAnalogInputSelection.setText(deviceInfo.getAniCheckText());
    }
}
