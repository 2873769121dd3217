package com.velrator.cg.components.analog.cmp.ip1;

import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * This class describes Component's top-level attributes
 */
public abstract class AbstractCmp extends EditorGeneratedAllcatable {

    /**
     * Returns the component's ID
     *
     * @return Component ID
     */
    @Override
    public String getId() {
        // Id, name and type all return the same constant, so renaming it changes all three at
        // once.
        return IP1Constants.IP1_COMPARATOR;
    }

    /**
     * Returns component's name
     *
     * @return Component name
     */
    @Override
    public String getName() {
        return IP1Constants.IP1_COMPARATOR;
    }

    /**
     * Returns the component's type
     *
     * @return Component type
     */
    @Override
    public String getType() {
        return IP1Constants.IP1_COMPARATOR;
    }

    /**
     * Returns the associated mapping key and acts as the link for
     * ComponentMapping extension
     *
     * @return Mapping Key
     */
    @Override
    public String getMappingKey() {
        // This key must match the ComponentMapping entry exactly, or the component is not linked
        // to its mapping.
        return "COMP";
    }

    /**
     * The setting ID
     *
     * @return setting id
     */
    protected String getSettingId() {
        // Subclasses for other devices override this, for example to return the L13 setting id.
        return IP1Constants.COMP_SETTING_DEFAULT;
    }
}
