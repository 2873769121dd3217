/*
 * Inverts a node of a condition tree: it is effective exactly when its first unmasked child is
 * not, while a root node is forced ineffective whenever its allocatable is disabled. The operation
 * getters swap roles, offering a child's true operation as this node's false operation and vice
 * versa, wrapped in inner classes that forward names and run. An adapter converts the node into a
 * binding NotCondition built from its children's conversions.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.binding.IBindingConditionConvertor;

import java.util.Iterator;

/**
 * NotCondition defines the not-logic condition. It is effective when its first
 * unmasked child is not effective.
 */

public final class NotCondition extends AbstractCondition {

    @Override
    protected boolean calculateEffective() {

        // Only a root node checks the allocatable: a root whose allocatable is disabled and whose
        // single child is ineffective gives false, not true.
        if (getParent() == null && !getAllocatalbe().getEnable()) {
            return false;
        }

        // Masked children are skipped and only the first unmasked child counts: children [masked
        // A, ineffective B, effective C] give true, and no unmasked child at all gives false.
        for (ICondition condition : getChildren()) {
            if (condition.getMasked())
                continue;

            return !condition.getEffective();
        }

        return false;
    }

    @Override
    public IFalseOperation getFalseOperation() {
        // Offered only while effective; the loop passes over unmasked children that return no true
        // operation and may use a later child, unlike calculateEffective.
        if (!getEffective())
            return null;

        for (ICondition condition : getChildren()) {
            if (condition.getMasked())
                continue;

            ITrueOperation operation = condition.getTrueOperation();
            if (operation != null)
                return new FalseOperation(operation);
        }
        return null;
    }

    @Override
    public ITrueOperation getTrueOperation() {
        // Mirror of getFalseOperation: offered only while not effective, built from the first
        // unmasked child that has a false operation.
        if (getEffective())
            return null;

        for (ICondition condition : getChildren()) {
            if (condition.getMasked())
                continue;

            IFalseOperation operation = condition.getFalseOperation();
            if (operation != null)
                return new TrueOperation(operation);
        }
        return null;
    }

    /**
     * Presents a child's true operation as this node's false operation; every call is forwarded
     * unchanged.
     */
    private class FalseOperation implements IFalseOperation {

        private ITrueOperation trueOperation;

        public FalseOperation(ITrueOperation trueOperation) {
            this.trueOperation = trueOperation;
        }

        @Override
        public String getOptionName() {
            return trueOperation.getOptionName();
        }

        @Override
        public String getSelectionName() {
            return trueOperation.getSelectionName();
        }

        @Override
        public void run() {
            trueOperation.run();
        }

    }

    private class TrueOperation implements ITrueOperation {

        private IFalseOperation falseOperation;

        public TrueOperation(IFalseOperation operation) {
            this.falseOperation = operation;
        }

        @Override
        public String getOptionName() {
            return falseOperation.getOptionName();
        }

        @Override
        public String getSelectionName() {
            return falseOperation.getSelectionName();
        }

        @Override
        public void run() {
            falseOperation.run();
        }

    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter == IBindingConditionConvertor.class)
            return (T) new BindingConditionConvertor();
        return super.getAdapter(adapter);
    }

    private class BindingConditionConvertor implements
            IBindingConditionConvertor {

        /**
         * Masked children are included here, unlike calculateEffective; children without a
         * convertor or with a null result are dropped, so the result can have no children.
         */
        @Override
        public com.velrator.cg.components.codegenerator.binding.ICondition convertToBindingCondition() {
            com.velrator.cg.components.codegenerator.binding.NotCondition bindingNotCondition = new com.velrator.cg.components.codegenerator.binding.NotCondition();
            for (ICondition settingCondition : getChildren()) {
                IBindingConditionConvertor convertor = settingCondition
                        .getAdapter(IBindingConditionConvertor.class);
                if (convertor == null)
                    continue;
                com.velrator.cg.components.codegenerator.binding.ICondition subBindingCondition = convertor
                        .convertToBindingCondition();
                if (subBindingCondition == null)
                    continue;

                bindingNotCondition.addChild(subBindingCondition);
            }
            return bindingNotCondition;
        }

    }
}
