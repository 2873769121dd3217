/*
 * Wraps one IPinInformation pin: the constructor copies its id, its number and the names of every
 * function it can carry, and parseNode then applies the editable flag from the pin's XML element.
 * The pin label is built on demand from the functions currently allocated to the pin, read live
 * from the wrapped object rather than from the copied name list. Subclasses extend parseNode and
 * share the logger and id.
 */
package com.velrator.cg.pins.model.info.pin;

import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class PinInfoBase
{
    private static final String EDIT_ID = "Editable";

    // pin information from pin information services.
    private IPinInformation pinInfo;
    // pin number
    private String pinNum;
    // pin functions.
    private List<String> pinFuns;
    // editable.
    private boolean editable;

    // Logger
    protected Logger logger = Logger.getLogger(PinInfoBase.class.getName());
    // Pin id
    protected String id;


    public PinInfoBase(IPinInformation pinInfo)
    {
        // default is editable
        editable = true;

        // A null pin is logged, and the object is left with editable true and no id, number or
        // function list.
        if (null == pinInfo)
        {
            logger.log(Level.SEVERE, "The pin is not existing");
            return;
        }

        this.pinInfo = pinInfo;
        this.id = pinInfo.getID();
        this.pinNum = pinInfo.getNumber();

        pinFuns = new ArrayList<>();
        Collection<IPinFunction> funs = pinInfo.getFuns();
        for (IPinFunction fun : funs)
        {
            String displayName = fun.getName();
            pinFuns.add(displayName);
        }

    }

    /**
     * BgaPinInfo calls this first and then reads its own attribute from the same element.
     */
    public void parseNode(Element pinNode)
    {
        // Read editable.
        String attr = pinNode.getAttribute(EDIT_ID);
        // DOM returns an empty string for an absent attribute, which leaves the current flag
        // alone; the comparison is case-sensitive, so "false" clears the flag while "False", "no"
        // or "true" all set it.
        if (!attr.isEmpty())
        {
            if (attr.equals("false"))
            {
                editable = false;
            }
            else
            {
                editable = true;
            }
        }
    }

    /**
     * Getters
     */
    public String getId()
    {
        return id;
    }

    public String getPinNum()
    {
        return pinNum;
    }

    /**
     * The pin label is the combination of all allocated pin function names.
     *
     * @return: the pin label
     */
    public String getPinLbl()
    {
        // Joins the allocated function names with slashes; for example, functions P00 and TXD0
        // give "P00/TXD0", and no allocation gives an empty label.
        return String.join("/", getAllocatedFunNames());
    }

    private List<String> getAllocatedFunNames()
    {
        return getAllocatedFuns().stream()
                .map(IPinFunction::getName)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /*
     * getAllocatedFuns - get all function objects, without any modification
     */
    private Collection<IPinFunction> getAllocatedFuns()
    {
        // An empty allocation is only logged; the empty collection is still returned.
        if (pinInfo.getAllocatedFuns().isEmpty())
        {
            logger.log(Level.SEVERE, "The pin {0} has no function on it", id);
        }
        return pinInfo.getAllocatedFuns();
    }

    public boolean isEditable()
    {
        return editable;
    }

    public void setEditable(boolean flag)
    {
        this.editable = flag;
    }

    public List<String> getPinFuns()
    {
        return new ArrayList<>(this.pinFuns);
    }
}
