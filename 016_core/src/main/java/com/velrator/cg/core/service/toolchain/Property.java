package com.velrator.cg.core.service.toolchain;

import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@code property} defines the constraint for {@code project type}
 * {@code configuration} {@code toolchain} {@code option} {@code item}. 
 * {@code Property} has been defined as define as {@code id:value}, supporting 
 * to define multi-values for same {@code id}. To make every object cloneable, 
 * {@code property} has provied {@code propertyValue} to denote object 
 * has alive or ignored. The object containing no or empty {@code property}
 * keeps any {@code propertyValue}. CG works with Zero-One principle, 
 * when to do recovery but cannot support special content, it behavior clearly, 
 * front-end UI must know the definition of {@code property}. this property 
 * is to constraint all kinds of toolchian format. The {@code serialize} method 
 * is to save a brief summary, serialized {@code id}, constract infomation to 
 * memento. It providedeserialize method to populate own member from memento.
 *  
 */
public class Property {

    /**
     * A value id that contains a comma would be split into two values on the next addValues or
     * deserialize.
     */
    private static final String VALUE_SPLITOR = ",";

    private List<String> values = new ArrayList<String>();

    private String typeId = "";

    /**
     * @return readable type id.
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * set the readable type id
     * 
     * @param typeId
     *            the value to set the readable type id
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * append property value.
     * 
     * @param valueId
     *            single value id to {@code append} into property value.
     */
    public void addValue(String valueId) {
        values.add(valueId);
    }

    /**
     * append property value(s), separated by {@code splitor}.
     * 
     * @param valueIds
     */
    public void addValues(String valueIds) {

        // String.split drops trailing empty strings, so "a,b," adds two values, but "" adds one
        // empty value.
        String[] ids = valueIds.split(VALUE_SPLITOR);
        for (String id : ids) {

            // Duplicates are kept; match() only checks membership, so they do no harm there.
            values.add(id);

        }

    }

    /**
     * to check whether contains that {@code valueId}
     * 
     * @param valueId
     *            to find inside property value
     * @return {@code true} contain this value
     */
    public boolean match(String valueId) {

        // Exact, case-sensitive match against a single stored value id.
        return values.contains(valueId);

    }

    /**
     * Serialize property type id and values into a memento.
     * 
     * @return property memento
     */
    public Memento serialize() {

        Memento propertyStr = new Memento(ToolchainConstants.MEMENTO_ELE_PROPERTY, getTypeId());
        StringBuilder builder = new StringBuilder();

        // Writes the values in reverse order, so [a, b, c] becomes "c,b,a", with no comma after
        // the last one.
        for (int index = values.size() - 1; index >= 0; index--) {

            builder.append(values.get(index));

            if (index > 0) {
                builder.append(VALUE_SPLITOR);
            }

        }

        propertyStr.putString(ToolchainConstants.MEMENTO_ATT_VALUES, builder.toString());

        return propertyStr;

    }

    /**
     * With {@code item} deserialize same logic, but here is much more simpler,
     * just work for id definition. 
     * 
     * @param memento
     */
    public void deserialize(Memento memento) {

        // Existing values are not cleared, so deserializing into a used Property adds to its
        // current values.
        setTypeId(memento.getId());

        // A missing values attribute would fail at split, so the memento must carry it.
        String values = memento.getString(ToolchainConstants.MEMENTO_ATT_VALUES);
        String[] items = values.split(VALUE_SPLITOR);

        // Reads the values back to front, which undoes the reversal done in serialize: "c,b,a"
        // gives [a, b, c] again.
        for (int index = items.length - 1; index >= 0; index--) {

            addValue(items[index]);
        }

    }

}
