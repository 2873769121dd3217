package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemInputListener;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ItemInputEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p/>
 * Clock Evaluate Line. This class is the base class of calculation algorithm
 * release interface
 * 
 */
public abstract class AbstractClockEvaluateLine {
    /**
     * Clock selection line for one allocatable: it registers listeners that make the attached
     * evaluator recompute, and forwards the chosen selector to its own listeners.
     */
    private Allocatable allocatable;
    private ClockEvaluator clockEvaluator;
    private Set<IClockEvaluateListner> evaluatListeners;
    private ClockSelector clock;

    protected AbstractClockEvaluateLine(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    public final Allocatable getAllocatable() {
        return allocatable;
    }

    public ClockEvaluator getClockEvaluator() {
        return clockEvaluator;
    }

    public final boolean getEnable() {
        return allocatable.getEnable();
    }

    /**
     * Add or delete clock line what is abstracted by calculation logic by own
     * define logic.
     * 
     * @param clocklines
     */
    public abstract void changeClockLines(List<ClockLine> clocklines);

    /**
     * Get Clock Selector. The evaluator knows where is clock selector,it
     * collects them .
     * 
     * @param linelist
     *            All of clock board cracked into line
     * @return list of clock divided clock info form all line
     */
    public abstract List<ClockSelector> getClockSelectors(
            List<ClockLine> linelist);

    /**
     * Get least error clock divided clock. the clock will be the output channel
     * clock.
     * 
     * @param cs
     *            The clock selector,indicating the clock provider node
     * @param dividedclock
     *            the clock will divided from input clock for this node
     * @return true, if it can divide clock and make it in its error
     */
    public abstract boolean checkIfWithMinError(ClockSelector cs,
            double dividedclock);

    protected abstract void doAfterAllocClockforSelectors(
            List<ClockLine> clocklines, List<ClockSelector> clklist);

    protected abstract void doAfterAllocClockforLineNeeders(
            List<ClockLine> clocklines, List<ClockSelector> clklist);

    /**
     * Stores the chosen selector before notifying, so listeners calling getClock see the new
     * value.
     */
    public final void notifyClock(ClockSelector clock) {
        this.clock = clock;
        if (evaluatListeners != null) {
            for (IClockEvaluateListner listener : evaluatListeners) {
                listener.notifyClock(new IClockEvaluateListner.ClockEvaluateEvent(this));
            }
        }
    }

    public final ClockSelector getClock() {
        return clock;
    }

    /**
     * Must run before any trigger fires; the listeners call clockEvaluator directly and would fail
     * on null.
     */
    public final void attachTo(ClockEvaluator clockEvaluator) {
        this.clockEvaluator = clockEvaluator;
        registerClockTriggers();
    }

    /**
     * The evaluator is cleared before the listeners are removed, so a trigger firing between the
     * two would dereference null.
     */
    public final void dettachFrom(ClockEvaluator clockEvaluator) {
        this.clockEvaluator = null;
        unregisterClockTriggers();
    }

    /**
     * register clock trigger from sub class and this class, which listen change
     * of input and trigger to re-calculate
     */
    protected void registerClockTriggers() {
        registerClockTrigger(allocatable);
    }

    protected void unregisterClockTriggers() {
        unregisterClockTrigger(allocatable);
    }

    protected final void registerClockTrigger(Allocatable allocatable) {
        allocatable.addEnableListener(allocatableEnalbeListener);
    }

    protected final void unregisterClockTrigger(Allocatable allocatable) {
        allocatable.removeEnableListener(allocatableEnalbeListener);
    }

    protected final void registerClockTrigger(IOption option) {
        option.addSelectionListener(optionSelectionListener);
    }

    protected final void unregisterClockTrigger(IOption option) {
        option.removeSelectionListener(optionSelectionListener);
    }

    protected final void registerClockTrigger(IItem item) {
        item.addInputListener(itemInputListener);
    }

    protected final void unregisterClockTrigger(IItem item) {
        item.removeInputListener(itemInputListener);
    }

    /**
     * All three listeners react the same way, a full re-evaluation, whatever the event carries.
     */
    private IAllocatableEnableListener allocatableEnalbeListener = new IAllocatableEnableListener() {
        public void enableChanged(AllocatableEnableEvent event) {
            clockEvaluator.triggerEvaluate();
        }
    };

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            clockEvaluator.triggerEvaluate();
        }
    };

    private IItemInputListener itemInputListener = new IItemInputListener() {
        public void inputChanged(ItemInputEvent event) {
            clockEvaluator.triggerEvaluate();
        }
    };

    /**
     * The set is created lazily, so a line without listeners pays nothing; adding the same
     * listener twice keeps one entry.
     */
    public final void addListener(IClockEvaluateListner listener) {
        if (evaluatListeners == null) {
            evaluatListeners = new HashSet<IClockEvaluateListner>();
        }
        evaluatListeners.add(listener);
    }

    public final void removeListener(IClockEvaluateListner listener) {
        if (evaluatListeners == null) {
            return;
        }
        evaluatListeners.remove(listener);
    }

    /**
     * Adds lines "2" and "3" only when missing, so repeated calls never duplicate them.
     */
    protected void add8bitsClockLine(List<ClockLine> clklist) {
        ClockLine line2 = new ClockLine("2", new int[] { 1, 2, 4, 6 });
        ClockLine line3 = new ClockLine("3", new int[] { 8, 10, 12, 14 });
        boolean hasline2 = false;
        boolean hasline3 = false;
        for (ClockLine line : clklist) {
            if (line.getLinename().equals("2")) {
                hasline2 = true;
            }
            if (line.getLinename().equals("3")) {
                hasline3 = true;
            }
        }
        if (!hasline2) {
            clklist.add(line2);
        }
        if (!hasline3) {
            clklist.add(line3);
        }
    }
}
