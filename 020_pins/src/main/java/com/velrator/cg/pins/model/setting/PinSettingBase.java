/*
 * Holds the user-editable state of one pin, keyed by its pin number: a remark, a comment and a
 * highlight flag. The functions on the pin are not stored here but asked of the allocator on each
 * call, so the result follows the current allocation. Only the comment is saved to and restored
 * from a Memento.
 */
package com.velrator.cg.pins.model.setting;

import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.pins.allocator.IPinAllocator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PinSettingBase
{
    /*
     * static variables
     */
    protected static final String ATTRIB_COMMENT = "comment";

    private String pinNum;
    private IPinAllocator allocator;

    private String remark;
    private String comments;
    /**
     * Starts false and changes only through setHighlighted.
     */
    private boolean isHighlighted;

    public PinSettingBase(String pinNum, IPinAllocator allocator)
    {
        this.pinNum = pinNum;
        this.allocator = allocator;

        this.comments = "";
        this.remark = "";
    }

    public String getPinNum()
    {
        return pinNum;
    }

    public String getRemark()
    {
        return remark;
    }

    /**
     * Unlike setComments, this stores a null remark as null rather than turning it into an empty
     * string.
     */
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getComments()
    {
        return comments;
    }

    public void setComments(String comments)
    {
        // Null becomes an empty string, so getComments never returns null and callers can test
        // isEmpty directly.
        if (comments == null)
        {
            this.comments = "";
        }
        else
        {
            this.comments = comments;
        }
    }

    /*
     * getAllocatedFunNames - get sorted allocated function names
     *
     * @return sorted allocated function name list
     */
    public List<String> getAllocatedFunNames()
    {
        // Sorts in natural string order, which is case-sensitive and not numeric; for example,
        // "TXD0", "P10" and "P2" give "P10", "P2", "TXD0".
        return getAllocatedFuns().stream()
                .map(FunSettingBase::getFunName)
                .sorted()
                .collect(Collectors.toCollection(ArrayList::new));

    }

    /*
     * getAllocatedFuns - get allocated pin functions
     *
     * @return: the allocated function list.
     */
    public List<FunSettingBase> getAllocatedFuns()
    {
        return allocator.getAllocatedFuns(pinNum);
    }

    public Memento serialize(Memento memento)
    {
        if (memento == null)
        {
            memento = new Memento("pinNumItem", getPinNum());
        }
        // Writes only the comment; a missing memento is replaced by a new pin item keyed by this
        // pin number.
        memento.putString(ATTRIB_COMMENT, getComments());
        return memento;
    }

    public void deserialize(Memento memento)
    {
        // Goes through setComments, so if getString yields null, an empty string is stored.
        setComments(memento.getString(ATTRIB_COMMENT));
    }

    public void setHighlighted(boolean isHighlighted)
    {
        this.isHighlighted = isHighlighted;
    }

    public boolean isHighlighted()
    {
        return this.isHighlighted;
    }
}
