/*
 * Takes a snapshot of one pin function from an IPinFunction when constructed: its id, name,
 * direction and the numbers of the pins it may be placed on. Callers set the category, peripheral
 * and editable flag later. The list and set getters return copies, so the stored collections
 * cannot be changed from outside.
 */
package com.velrator.cg.pins.model.info.pin;

import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.pins.model.info.PinDir;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FunInfoBase
{
    private String id;
    // the function name.
    private String funName;
    private Set<String> channels;
    private IPinFunction funInfo;
    // numbers of the pins the function can be placed on
    private List<String> pins;
    private PinDir funIO;
    private String category;
    private String peripheral;
    // editable.
    private boolean editable;
    // Logger.
    private Logger logger = Logger.getLogger(FunInfoBase.class.getName());

    public FunInfoBase(IPinFunction fun)
    {
        // With no source function, it logs and returns at once, leaving every other field unset
        // and editable false.
        if (null == fun)
        {
            logger.log(Level.SEVERE, "Function information does not exist");
            return;
        }

        funInfo = fun;
        id = funInfo.getId();
        // default is editable
        editable = true;
        // Function name.
        funName = funInfo.getName();
        // channels
        channels = new HashSet<>();
        // Maps the source direction onto PinDir case by case; any value other than I, O or IO
        // becomes NONE.
        switch (fun.getPinIO())
        {
            case I:
                this.funIO = PinDir.I;
                break;
            case O:
                this.funIO = PinDir.O;
                break;
            case IO:
                this.funIO = PinDir.IO;
                break;
            default:
                this.funIO = PinDir.NONE;
                break;
        }
        // Stores only pin numbers, in the order getPins yields them; for example, pins numbered
        // "1" and "A3" give ["1", "A3"].
        pins = new ArrayList<>();
        for (IPinInformation pin : funInfo.getPins())
        {
            pins.add(pin.getNumber());
        }
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public String getId()
    {
        return id;
    }

    public String getFunName()
    {
        return funName;
    }

    /**
     * Returns a fresh copy, so adding to the result does not change this function's channels.
     */
    public Set<String> getChannels()
    {
        return new HashSet<>(this.channels);
    }

    public List<String> getPins()
    {
        return new ArrayList<>(this.pins);
    }

    public PinDir getFunIO()
    {
        return funIO;
    }

    public String getPeripheral()
    {
        return peripheral;
    }

    public void setPeripheral(String peripheral)
    {
        this.peripheral = peripheral;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public String getCategory()
    {
        return this.category;
    }

    public boolean isEditable()
    {
        return editable;
    }
}
