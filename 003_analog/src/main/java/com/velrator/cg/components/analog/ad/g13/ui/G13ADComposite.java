package com.velrator.cg.components.analog.ad.g13.ui;

import com.velrator.cg.components.analog.ad.g13.G13ADInfo;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.ui.ADComposite;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class G13ADComposite.
 */
public class G13ADComposite extends ADComposite {

    /** The device info. */
    private DeviceInfo deviceInfo;

    /**
     * Instantiates a new g13 AD composite.
     *
     * @param parent
     *            the parent
     * @param style
     *            the style
     * @param allocatable
     *            the allocatable
     */
    public G13ADComposite(Composite parent, int style, Allocatable allocatable) {
        // The device info is read after the parent constructor, so any work the parent constructor
        // does cannot yet use deviceInfo.
        super(parent, style);
        G13ADInfo info = new G13ADInfo();
        deviceInfo = info.getDeviceInfo(allocatable);
        
        // Only a mask list of exactly nine entries switches to the overwritten group layout.
        if(deviceInfo.getAniMaskList().size() == 9)
            overwriteGroupGUI();
        
        // Each masked channel name has its button disposed, so channels the device does not have
        // are never shown.
        deviceInfo.getAniMaskList().forEach(m -> ADUtility.disposeButton(this, m));
    }

    /* (non-Javadoc)
     * @see com.velrator.cg.components.analog.ad.ip1.ui.ADComposite#initializeOption()
     */
    @Override
    protected void initializeOption() {
        super.initializeOption();
        // Replaces the check box label with the device-specific channel range text built from the
        // pin count.
        aninAnalogInputSelection.setText(deviceInfo.getAniCheckText());
    }
}
