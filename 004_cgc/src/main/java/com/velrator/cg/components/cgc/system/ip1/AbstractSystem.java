/*
 * Base system allocatable that reports a fixed setting id, id, type, name and mapping key taken
 * from IP1Constants, and leaves hasSubsysClockGroup to subclasses. It plugs in three helpers: an
 * in-use calculator, a reseter and a SystemProblemChecker. The reseter keeps the PIOR
 * pin-assignment options unchanged while the PIORSetting peer option is on fix, and resets every
 * other option through the base reseter.
 */
package com.velrator.cg.components.cgc.system.ip1;

import static com.velrator.cg.components.cgc.system.ip1.IP1Constants.*;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AbstractAllocatableReseter;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serialize.IAllocatableReseter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSystem extends EditorGeneratedAllcatable {

    /**
     * Gets the setting id.
     * 
     * @return the setting id
     */
    @Override
    protected String getSettingId() {
        return SYSTEM_SETTING;
    }

    @Override
    public String getId() {
        // Id and type return the same constant, so both report "System".
        return TYPE;
    }

    @Override
    public String getName() {
        return SYSTEM;
    }

    @Override
    public String getType() {
        return TYPE;
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.allocatableeditor.
     * GeneratedAllcatable#getMappingKey()
     */
    @Override
    public String getMappingKey() {
        return MAPPING_KEY;
    }

    /**
     * Checks for subsys clock group.
     *
     * @return true, if successful
     */
    public abstract boolean hasSubsysClockGroup();

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable#
     * initializeInuseCalculator()
     */
    @Override
    protected IAllocatableInuseCalculator initializeInuseCalculator() {
        // calculate returns true on every call, independent of any option state.
        return new AbstractAllocatableInuseCalculator(this) {

            @Override
            public boolean calculate() {
                return true;
            }
        };
    }

    /**
     * Initialize allocatable reseter.
     * 
     * @return the i allocatable reseter
     */
    @Override
    protected IAllocatableReseter initializeAllocatableReseter() {
        return new CGAllocatableReseter(this);
    }

    /**
     * The Class CGAllocatableReseter.
     */
    private class CGAllocatableReseter extends AbstractAllocatableReseter {

        /** The not reset options. */
        private List<String> notResetOptions = new ArrayList<>();

        /**
         * Instantiates a new CG allocatable reseter.
         * 
         * @param allocatable the allocatable
         */
        public CGAllocatableReseter(Allocatable allocatable) {
            // The list holds the eleven PIOR options and PIORSetting itself; including PIORSetting
            // keeps the fix choice from being reset while it is active.
            super(allocatable);
            notResetOptions.add(OPTION_PIOR0);
            notResetOptions.add(OPTION_PIOR1);
            notResetOptions.add(OPTION_PIOR2);
            notResetOptions.add(OPTION_PIOR3);
            notResetOptions.add(OPTION_PIOR4);
            notResetOptions.add(OPTION_PIOR5);
            notResetOptions.add(OPTION_PIOR6);
            notResetOptions.add(OPTION_PIOR10);
            notResetOptions.add(OPTION_PIOR11);
            notResetOptions.add(OPTION_PIOR12);
            notResetOptions.add(OPTION_PIOR13);
            notResetOptions.add(OPTION_PIOR_SETTING);
        }

        /*
         * (non-Javadoc)
         * @see
         * com.velrator.cg.components.codegenerator.setting.AbstractAllocatableReseter#resetOption(
         * com.velrator.cg.components.codegenerator.setting.IOption)
         */
        @Override
        protected void resetOption(IOption option) {
            // An option is skipped only if it is in the list and its peer PIORSetting has fix
            // active. The contains check runs first, so piorFixed is only called for listed
            // options. For example, PIOR2 keeps its value while PIORSetting is on fix; PIOR2 under
            // nonfix, or any unlisted option, goes to the base reset.
            if (notResetOptions.contains(option.getId()) && piorFixed(option)) {
                return;
            }
            super.resetOption(option);
        }

        /**
         * Pior fixed.
         *
         * @param option
         *            the option
         * @return true, if successful
         */
        private boolean piorFixed(IOption option) {
            // Looks up PIORSetting among this option's peers on each call, so the check uses the
            // sibling's current value at reset time.
            IOption fixedSetting = option.getPeers().getOption(OPTION_PIOR_SETTING);
            return fixedSetting.isActive(ITEM_FIX);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable#
     * initializeProblemChecker()
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        // A new SystemProblemChecker is bound to this allocatable.
        return new SystemProblemChecker(this);
    }
}
