package com.velrator.cg.pins.model.setting;

import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinIO;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.pins.model.info.PinDir;

public class FunSettingBase
{
    private static final String PIN_COMMENTS = "comment";

    private IPinFunction pinFun;
    private IPinInformationServiceEntry pinInfoSvcEntry;

    private PinDir funIO;
    private String remark;
    private String comments;
    private boolean isAllocated = false;

    public FunSettingBase(String funName, IPinInformationServiceEntry svcEntry)
    {
        // Takes the first function whose name matches exactly; if none matches pinFun stays null,
        // and isPort then throws.
        pinInfoSvcEntry = svcEntry;
        for (IPinFunction fun : pinInfoSvcEntry.getFuns())
        {
            if (fun.getName().equals(funName))
            {
                pinFun = fun;
                break;
            }
        }
        funIO = PinDir.NONE;
        remark = "";
        comments = "";
    }

    /**
     * getFunId - get function id
     *
     * @return the function id if pin function is not null
     * if not, return empty string
     */
    public String getFunId()
    {
        // Returns "" when no function matched the name.
        return (pinFun != null) ? pinFun.getId() : "";
    }

    /**
     * getFunName - get function name
     *
     * @return the function name if pin function is not null
     * if not, return empty string
     */
    public String getFunName()
    {
        if (pinFun != null)
        {
            return pinFun.getName();
        }
        return "";
    }

    /**
     * Get allocated pin
     *
     * @return: the number of allocated pin
     */
    public String getAllocatedPin()
    {
        // Reads the allocation only while isAllocated is set; pinFun must be non-null here when
        // allocated, or this throws.
        return (isAllocated && (pinFun.getAllocate() != null)) ? pinFun.getAllocate().getNumber() : "";
    }

    /**
     * @param allocate whether the function is allocated.
     */
    public void allocateFun(boolean allocate)
    {
        this.isAllocated = allocate;
    }

    /**
     * @return the allocated status of the function.
     */
    public boolean isAllocated()
    {
        return isAllocated;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        if (remark == null)
        {
            this.remark = "";
        }
        else
        {
            this.remark = remark;
        }
    }

    public String getComments()
    {
        return comments;
    }

    public void setComments(String comments)
    {
        if (comments == null)
        {
            this.comments = "";
        }
        else
        {
            this.comments = comments;
        }
    }

    public PinDir getIO()
    {
        // An unallocated function always reports NONE whatever direction was set.
        return isAllocated ? funIO : PinDir.NONE;
    }

    public void setIO(IPinIO.IODirection ioDirection)
    {
        if (null != ioDirection)
        {
            if (IPinIO.IODirection.I.equals(ioDirection))
            {
                funIO = PinDir.I;
            }
            else if (IPinIO.IODirection.O.equals(ioDirection))
            {
                funIO = PinDir.O;
            }
            else
            {
                funIO = PinDir.IO;
            }
        }
    }

    /**
     * isPort
     *
     * @return whether the function is a port function.
     */
    public boolean isPort()
    {
        return this.pinFun.isPort();
    }

    public Memento serialize(Memento memento)
    {
        if (memento == null)
        {
            // A new item is keyed by function name, while ModelSetting looks existing items up by
            // function id; deserialize accepts either.
            memento = new Memento("pinFuncItem", getFunName());
        }
        memento.putString(PIN_COMMENTS, getComments());
        return memento;
    }

    public void deserialize(Memento memento)
    {
        // A missing comment becomes "" through setComments.
        setComments(memento.getString(PIN_COMMENTS));
    }
}
