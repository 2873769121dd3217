/*
 * Base for one TMRD timer channel in the code generator. It derives its id, name and mapping key
 * from the level-0 channel and limits the Functions option to the function ids it lists. Each of
 * its three deserializers rebuilds child function allocatables through the abstract
 * createFunction, which subclasses implement. Peripheral conflicts between the two channels are
 * checked by TmrdProblemChecker.
 */
package com.velrator.cg.components.timer.tmrd.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.LinkedList;
import java.util.List;

/**
 * TMRD abstract class.
 */
public abstract class AbstractTMRD extends EditorGeneratedAllcatable {

    /**
     * The setting id is the same constant for every channel; only getId, getName and getMappingKey
     * vary with the channel.
     */
    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tmrd.ip1";
    }

    @Override
    public String getType() {
        return "TMRD";
    }

    /**
     * Id, name and mapping key are all "TMRD" plus the level-0 channel, so channel "1" gives
     * "TMRD1" for each of them.
     */
    @Override
    public String getId() {
        return "TMRD" + getChannel(ChannelLevel.LEVEL0);
    }

    public String getName() {
        return "TMRD" + getChannel(ChannelLevel.LEVEL0);
    }

    public String getMappingKey() {
        return "TMRD" + getChannel(ChannelLevel.LEVEL0);
    }

    /**
     * Runs when the option source is set up; items are marked masked in place and stay in the
     * option.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // mask every item that is not in the list for this channel
        int channel = Integer.parseInt(getChannel(ChannelLevel.LEVEL0));

        // Despite the method name, the returned list holds the item ids to keep; every other item
        // gets masked.
        List<String> maskedList = getMaskedOptionOrItem(channel);

        // Walks a copy of the option list, so the loop does not iterate the source's own
        // collection.
        List<Option> anyOptions = new LinkedList<>(optionSource.getAnyOptions());
        for (Option option : anyOptions) {
            for (Item functionItem : option.getAnyItems()) {
                String itemId = functionItem.getId();
                // A match is an exact, case-sensitive comparison of item ids, so a differently
                // cased id would be masked.
                if (!maskedList.contains(itemId)) {
                    functionItem.setMasked(true);
                }
            }
        }
    }

    /**
     * Returns the ids of the function items left unmasked for a channel; subclasses can override
     * it to offer a different set per channel.
     */
    protected List<String> getMaskedOptionOrItem(final int channel) {
        List<String> subFunctions = new LinkedList<String>();
        // "Unused" stays selectable; the in-use calculator below treats it as the idle choice.
        subFunctions.add("Unused");

        subFunctions.add("Inputcapturefunction");
        subFunctions.add("Outputcomparefunction");
        subFunctions.add("PWM3outputs");

        subFunctions.add("PWM6outputs");
        subFunctions.add("ResetsynchronousPWMmode");
        subFunctions.add("ComplementaryPWMmode");
        subFunctions.add("PWM3mode");

        return subFunctions;
    }

    /**
     * Builds the child function allocatable for a function id; every deserializer below goes
     * through this.
     */
    public abstract Allocatable createFunction(String functionId);

    /**
     * TMRD AllocatableDeserializer inner class.
     */
    private class TMRDAllocatableDeserializer extends AbstractAllocatableDeserializer {

        public TMRDAllocatableDeserializer(Allocatable allocatable) {
            super(allocatable);
        }

        /**
         * Rebuilds one child from its memento and adds it to the parent, which must be an
         * AbstractTMRD or the cast fails.
         */
        protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
            AbstractTMRD tmrd = (AbstractTMRD) parentAallocatable;
            tmrd.addChild(createChild(tmrd, childMemento));
        }

        /**
         * The memento id is taken as the function id, so a saved "PWM3mode" child is recreated by
         * createFunction("PWM3mode").
         */
        public static Allocatable createChild(AbstractTMRD tmrd, Memento childMemento) {
            String allocatableId = childMemento.getId();
            return tmrd.createFunction(allocatableId);
        }
    }

    /**
     * TMRD AllocatableFullDeserializer inner class.
     */
    private class TMRDAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer {

        public TMRDAllocatableFullDeserializer(Allocatable allocatable) {
            super(allocatable);
        }

        /**
         * Uses the same child creation as the plain deserializer, so both formats map memento ids
         * to functions identically.
         */
        protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
            AbstractTMRD tmrd = (AbstractTMRD) parentAallocatable;
            tmrd.addChild(TMRDAllocatableDeserializer.createChild(tmrd, childMemento));
        }
    }

    /**
     * TMRD AllocatableCGP3Deserializer inner class.
     */
    private class TMRDAllocatableCGP3Deserializer extends AbstractAllocatableCGP3Deserializer {

        public TMRDAllocatableCGP3Deserializer(Allocatable allocatable) {
            super(allocatable);
        }

        /**
         * Reads the older format, which stores only the active function as a setting named
         * "Function" instead of child mementos.
         */
        protected void recoverChildren(Allocatable parentAallocatable, AllocatableMatchCGP3Tracker allocatableTracker,
                Memento parentMemento) {

            // create the child for the active function
            Memento activeMemento = parentMemento.getChild("setting", "name", "Function");
            String activeFunction = activeMemento.getString("value");
            // Maps the stored function name to a function id, e.g. "ResetSynPWM" becomes
            // "ResetsynchronousPWMmode"; a value matching none of the names adds no child.
            if ("InputCapture".equals(activeFunction)) {
                TMRDAllocatableCGP3Deserializer.createChild((AbstractTMRD) parentAallocatable, "Inputcapturefunction");
            } else if ("OutPutCompare".equals(activeFunction)) {
                TMRDAllocatableCGP3Deserializer.createChild((AbstractTMRD) parentAallocatable,
                        "Outputcomparefunction");
            } else if ("PWM3Output".equals(activeFunction)) {
                TMRDAllocatableCGP3Deserializer.createChild((AbstractTMRD) parentAallocatable, "PWM3outputs");
            } else if ("PWM6Output".equals(activeFunction)) {
                TMRDAllocatableCGP3Deserializer.createChild((AbstractTMRD) parentAallocatable, "PWM6outputs");
            } else if ("ResetSynPWM".equals(activeFunction)) {
                TMRDAllocatableCGP3Deserializer.createChild((AbstractTMRD) parentAallocatable, "ResetsynchronousPWMmode");
            } else if ("ComplementaryPWM".equals(activeFunction)) {
                TMRDAllocatableCGP3Deserializer.createChild((AbstractTMRD) parentAallocatable, "ComplementaryPWMmode");
            } else if ("PWM3".equals(activeFunction)) {
                TMRDAllocatableCGP3Deserializer.createChild((AbstractTMRD) parentAallocatable, "PWM3mode");
            }
        }

        /**
         * Creates and attaches the child in one step, unlike the other deserializers, which return
         * it to recoverChild.
         */
        public static void createChild(AbstractTMRD tmrd, String functionId) {
            tmrd.addChild(tmrd.createFunction(functionId));
        }
    }

    protected IAllocatableInuseCalculator initializeInuseCalculator() {
        return new AbstractAllocatableInuseCalculator(this) {
            // Registers "Unused" of the Functions option through addUnuseItem for the base
            // calculator to use as the idle selection.
            protected void addUnuedItems() {
                addUnuseItem("Functions", "Unused");
            }
        };
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        // Hands peripheral checks to TmrdProblemChecker, which reports function conflicts between
        // the two channels.
        return new TmrdProblemChecker(this);
    }

    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        return new TMRDAllocatableDeserializer(this);
    }

    @Override
    protected AbstractAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
        return new TMRDAllocatableFullDeserializer(this);
    }

    @Override
    protected AbstractAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer() {
        return new TMRDAllocatableCGP3Deserializer(this);
    }

}
