package com.velrator.cg.components.analog.ad.g14.ui;

import com.velrator.cg.components.analog.ad.g14.G14ADInfo;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.ui.ADComposite;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;

public class G14ADComposite extends ADComposite {
    /**
     * Device information of the G14 AD
     */
    private DeviceInfo deviceInfo;

    /**
     * The constructor
     *
     * @param parent
     *            the parent
     * @param style
     *            the style
     * @param allocatable
     *            the Allocatable
     */
    public G14ADComposite(Composite parent, int style, Allocatable allocatable) {
        super(parent, style);
        // Get Device information
        G14ADInfo info = new G14ADInfo();
        // Device info must be read before the mask list is used below, since every later step
        // depends on it.
        this.deviceInfo = info.getDeviceInfo(allocatable);

        // overwrite the group GUI when nine ANI entries are masked
        if (deviceInfo.getAniMaskList().size() == 9) {
            // Exactly nine masked entries switch to the alternate group layout before the masked
            // buttons are disposed.
            overwriteGroupGUI();
        }
        // Each masked ANI entry loses its button, so the list contents decide which inputs remain
        // visible.
        deviceInfo.getAniMaskList().forEach(m -> ADUtility.disposeButton(this, m));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeOption() {
        super.initializeOption();
        // Runs after the superclass setup so the device-specific check text replaces the default.
        aninAnalogInputSelection.setText(deviceInfo.getAniCheckText());
    }

}
