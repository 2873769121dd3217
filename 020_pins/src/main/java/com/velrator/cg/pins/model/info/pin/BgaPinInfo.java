/*
 * Extends the base pin info with a display pin number, read from the pin's XML element after the
 * base attributes.
 */
package com.velrator.cg.pins.model.info.pin;

import com.velrator.cg.core.service.device.pininformation.IPinInformation;

import java.util.logging.Level;

import org.w3c.dom.Element;

public class BgaPinInfo extends PinInfoBase
{
    private static final String DISPLAYPINNUMBER = "DisplayPinNumber";

    private String displayNumber;

    public BgaPinInfo(IPinInformation pinInfo)
    {
        super(pinInfo);
    }

    @Override
    public void parseNode(Element pinNode)
    {
        super.parseNode(pinNode);

        // DOM returns an empty string for an absent attribute, so a missing value is logged as
        // severe, but parsing goes on and the empty string is kept.
        displayNumber = pinNode.getAttribute(DISPLAYPINNUMBER);
        if (displayNumber == null || displayNumber.isEmpty())
        {
            logger.log(Level.SEVERE, "The pin {0} missing display pin number", id);
        }
    }

    public String getDisplayPinNumber()
    {
        return displayNumber;
    }
}
