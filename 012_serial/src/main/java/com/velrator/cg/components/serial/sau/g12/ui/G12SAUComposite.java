/*
 * Builds the channel rows of a serial-array-unit settings panel, reusing the widget fields and
 * layout group inherited from SAUComposite. init reads the device id, unit number, pin count and
 * channel support from the allocatable into fields. addFunctionsToUI then uses those fields to
 * decide which rows to create, so it depends on init having run first. Each row adds a label, an
 * operation combo and a hidden detail combo to grpFunction, in that order.
 */
package com.velrator.cg.components.serial.sau.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.ui.SAUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Adds channel rows 2 and 3 to the inherited channel 0 and 1 rows, but only for one device, pin
 * count and unit combination.
 */
public class G12SAUComposite extends SAUComposite{

    /** Whether the device is an R5F102 part. */
    private boolean isR5F102 = false;

    /** channelLevel0 */
    private String channelLevel0 = "";

    /** pinCount */
    private int pinCount;

    /**
     * Instantiates a new g 12 sau composite.
     * @param parent the parent
     * @param style the style
     * @param allocatable the allocatable
     */
    public G12SAUComposite(Composite parent, int style, Allocatable allocatable) {
        super(parent, style, allocatable);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.cg.components.serial.sau.ip1.ui.SAUComposite#init(com.
     * velrator.cg.components.codegenerator.allocatable.Allocatable)
     */
    @Override
    protected void init(Allocatable allocatable) {
        String deviceId = SAUUtility.getDeviceId(allocatable);
        // The prefix match is case-sensitive. An id starting with R5F102 sets true; one starting
        // with R5F103 leaves it false.
        isR5F102 = deviceId.startsWith("R5F102");
        // The unit number is kept as text. addFunctionsToUI compares it with "0" exactly, so only
        // unit "0" can gain channels 2 and 3.
        channelLevel0 = allocatable.getChannel(ChannelLevel.LEVEL0);
        // Only a pin count of exactly 30 qualifies for the extra rows. Any other count, such as
        // 32, leaves the panel with at most channels 0 and 1.
        pinCount = SAUUtility.getPincount(allocatable);

        // The base class check decides, per option name, whether the row for each of these two
        // channels is created at all.
        isSupportChannel0 = isSupportChannel(allocatable, "channel0");
        isSupportChannel1 = isSupportChannel(allocatable, "channel1");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.cg.components.serial.sau.ip1.ui.SAUComposite#
     * addFunctionsToUI()
     */
    @Override
    protected void addFunctionsToUI() {
        // The variable is reassigned to a new GridData for every control because SWT layout data
        // must not be shared between controls.
        GridData gd = null;

        if (isSupportChannel0) {
            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = lblWidth;
            lblOperation0 = new Label(grpFunction, SWT.NONE);
            lblOperation0.setText("Channel 0");
            lblOperation0.setLayoutData(gd);

            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = cmbWidth;
            cmbOperation0 = new Combo(grpFunction, SWT.READ_ONLY);
            cmbOperation0.setLayoutData(gd);

            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = cmbWidth;
            cmbDetail0 = new Combo(grpFunction, SWT.READ_ONLY);
            // In a GridLayout an invisible control still keeps its cell unless it is excluded. So
            // the hidden detail combo reserves the third column and the rows stay aligned.
            cmbDetail0.setVisible(false);
            cmbDetail0.setLayoutData(gd);
        }

        if (isSupportChannel1) {
            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = lblWidth;
            lblOperation1 = new Label(grpFunction, SWT.NONE);
            lblOperation1.setText("Channel 1");
            lblOperation1.setLayoutData(gd);

            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = cmbWidth;
            cmbOperation1 = new Combo(grpFunction, SWT.READ_ONLY);
            cmbOperation1.setLayoutData(gd);

            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = cmbWidth;
            cmbDetail1 = new Combo(grpFunction, SWT.READ_ONLY);
            cmbDetail1.setVisible(false);
            cmbDetail1.setLayoutData(gd);
        }

        /*
         * Add channels 2 and 3 for 30-pin R5F102 devices on unit 0
         */
        if (pinCount == 30 && isR5F102 && channelLevel0.equals("0")) {
            /* Add ch2 */
            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            // All three conditions must hold. For example, 30 pins, an R5F102 id and unit "0" give
            // four rows. The same device on unit "1" gives only channels 0 and 1.
            gd.widthHint = lblWidth;
            lblOperation2 = new Label(grpFunction, SWT.NONE);
            lblOperation2.setText("Channel 2");
            lblOperation2.setLayoutData(gd);

            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = cmbWidth;
            cmbOperation2 = new Combo(grpFunction, SWT.READ_ONLY);
            cmbOperation2.setLayoutData(gd);

            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = cmbWidth;
            cmbDetail2 = new Combo(grpFunction, SWT.READ_ONLY);
            cmbDetail2.setVisible(false);
            cmbDetail2.setLayoutData(gd);

            /* Add ch3*/
            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = lblWidth;
            // The same label, operation and hidden detail pattern as channel 2, placed after it so
            // channel 3 appears as the last row.
            lblOperation3 = new Label(grpFunction, SWT.NONE);
            lblOperation3.setText("Channel 3");
            lblOperation3.setLayoutData(gd);

            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = cmbWidth;
            cmbOperation3 = new Combo(grpFunction, SWT.READ_ONLY);
            cmbOperation3.setLayoutData(gd);

            gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gd.widthHint = cmbWidth;
            cmbDetail3 = new Combo(grpFunction, SWT.READ_ONLY);
            cmbDetail3.setVisible(false);
            cmbDetail3.setLayoutData(gd);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.cg.components.serial.sau.ip1.ui.SAUComposite#
     * createFunction(java.lang.String, java.lang.String)
     */
    @Override
    protected Allocatable createFunction(String functionId, String subChannel) {
        return null;
    }

}
