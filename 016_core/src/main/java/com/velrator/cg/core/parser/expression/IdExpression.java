/*
 * Value expression for one identifier resolved against a tag strategy. Existence asks whether the
 * tag is contained, and the value is looked up again on each call, so it follows later changes to
 * the strategy.
 */
package com.velrator.cg.core.parser.expression;

import com.velrator.cg.core.parser.tagstrategy.TagStrategy;

public class IdExpression implements ValueExpression {

    private TagStrategy symTbl;
    private String internalId;

    public IdExpression(TagStrategy tagStrategy, String id) {
        symTbl = tagStrategy;
        internalId = id;
    }

    @Override
    public boolean exist() {
        return symTbl.containsTag(internalId);
    }

    @Override
    public String value() {
        return symTbl.getTagValue(internalId);
    }

    public String getName() {
        return internalId;
    }

}
