package com.velrator.cg.components.cgc.system.ip1;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;

import java.util.Collection;
import java.util.Optional;

/**
 * Base class for the clock tab processors. The visibility flags below are set by judgeVisable, and
 * subclasses read them when they trim the UI or mask options.
 */
public abstract class AbstractClockTabUIProcessor {

    /** The pincount. */
    protected int pinCount;

    /**
     * Instantiates a new abstract clock tab UI processor.
     * 
     * @param alloc the alloc
     */
    protected AbstractClockTabUIProcessor(Allocatable alloc) {
        // judgeVisable runs inside this constructor, before any subclass field initializers or
        // constructor body. A subclass implementation may rely only on pinCount and the fields of
        // this class.
        pinCount = CGCUtility.getPincount(alloc);
        judgeVisable();
    }

    /**
     * Judge visable.
     */
    protected abstract void judgeVisable();

    /**
     * Mask options.
     * 
     * @param source the source
     */
    public abstract void maskOptions(AllocatableOptionSource source);

    /**
     * High-speed on-chip oscillation combo is set to the default value with the largest value of the
     * options.
     * 
     * @param source the source
     */
    protected void setHoCmbOptDefault(AllocatableOptionSource source) {
        // Ignores only items that are both masked and disabled. A masked item that is still
        // enabled can still be chosen. If nothing is left, the default and the selection stay
        // unchanged.
        final Option hoCmbOpt = source.getOption("highSpeedOcCombOpt"); //$NON-NLS-1$
        Collection<IItem> items = hoCmbOpt.getItems();

        final Optional<IItem> maxValItem = items.stream().filter(item -> {
            if (((Item) item).getMasked() == true && item.getEnabled() == false) {
                return false;
            }
            return true;
        }).max((a, b) -> Long.compare(a.getValue(), b.getValue()));

        if (maxValItem.isPresent()) {
            // The default and the current selection are both set, so a later reset keeps the same
            // item.
            hoCmbOpt.setDefaultSelection(maxValItem.get().getId());
            hoCmbOpt.setSelection(maxValItem.get().getId());
        }
    }

    /**
     * RTC combo is set to the default value of the options.
     * 
     * @param source the source
     */
    protected void setRtcCmbDefault(AllocatableOptionSource source) {
        // Acts only when the RTC stop choice is hidden. The stop item is masked, and both the
        // default and the selection move to ITEM_RTC_CMB_OPT_15FIL, so a hidden item can never
        // stay selected.
        if (!cmbRTCclockStopVisable) {
            final Option rtcCmbOpt = source.getOption(IP1Constants.OPTION_RTC_COMB); // $NON-NLS-1$
            rtcCmbOpt.getItem(IP1Constants.ITEM_STOP).setMasked(true);
            rtcCmbOpt.setDefaultSelection(IP1Constants.ITEM_RTC_CMB_OPT_15FIL);
            rtcCmbOpt.setSelection(IP1Constants.ITEM_RTC_CMB_OPT_15FIL);
        }
    }

    /** The oper mode 40 visable. */
    protected boolean operMode40Visable = true;

    /** The oper mode 16 visable. */
    protected boolean operMode16Visable = true;

    /** The grp EVDD visable. */
    protected boolean grpEVDDVisable = false;

    /** The grp sub clock visable. */
    protected boolean grpSubClockVisable = true;

    /** The grp reset pin visable. */
    protected boolean grpResetPinVisable = false;

    /** The cmb RT cclock stop visable. */
    protected boolean cmbRTCclockStopVisable = true;

    /**
     * Dispose UI.
     * 
     * @param composite the composite
     */
    public abstract void disposeUI(SystemComposite composite);

    /**
     * Checks if is grp EVDD visable.
     * 
     * @return true, if is grp EVDD visable
     */
    public boolean isGrpEVDDVisable() {
        return grpEVDDVisable;
    }

    /**
     * Sets the grp EVDD visable.
     * 
     * @param grpEVDDVisable the new grp EVDD visable
     */
    public void setGrpEVDDVisable(boolean grpEVDDVisable) {
        this.grpEVDDVisable = grpEVDDVisable;
    }

    /**
     * Checks if is grp sub clock visable.
     * 
     * @return true, if is grp sub clock visable
     */
    public boolean isGrpSubClockVisable() {
        return grpSubClockVisable;
    }

    /**
     * Sets the grp sub clock visable.
     * 
     * @param grpSubClockVisable the new grp sub clock visable
     */
    public void setGrpSubClockVisable(boolean grpSubClockVisable) {
        this.grpSubClockVisable = grpSubClockVisable;
    }

    /**
     * Checks if is grp reset pin visable.
     * 
     * @return true, if is grp reset pin visable
     */
    public boolean isGrpResetPinVisable() {
        return grpResetPinVisable;
    }

    /**
     * Sets the grp reset pin visable.
     * 
     * @param grpResetPinVisable the new grp reset pin visable
     */
    public void setGrpResetPinVisable(boolean grpResetPinVisable) {
        this.grpResetPinVisable = grpResetPinVisable;
    }
}
