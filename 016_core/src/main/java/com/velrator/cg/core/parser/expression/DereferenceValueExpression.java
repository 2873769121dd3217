/*
 * Resolves a path through nested tag dictionaries. The first part's value names a top-level
 * dictionary in the tag strategy. Each middle part selects a nested dictionary, and the last part
 * is read as a tag value. A part that evaluates to null, or any dictionary that is not found,
 * makes the whole value null.
 */
package com.velrator.cg.core.parser.expression;

import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.tagstrategy.TagStrategy;

import java.util.Iterator;
import java.util.List;

public class DereferenceValueExpression extends CompositeValueExpression {
    private static final String CALL_RETURN = "__keepInTheScope__";
    private TagStrategy mSymTbl;

    public DereferenceValueExpression(TagStrategy tagStrategy, List<ValueExpression> expressions) {
        super(expressions);
        this.mSymTbl = tagStrategy;
    }

    @Override
    public String value() {
        String result = null;
        TagDictionary dic = null;
        Iterator<ValueExpression> it = mEexpressions.iterator();
        String value = null;
        while (it.hasNext()) {
            ValueExpression ve = it.next();
            value = ve.value();
            if (value == null)
                return null;
            // Marker parts are skipped and do not use up a path step.
            if (value.equals(CALL_RETURN))
                continue;
            if (dic == null) {
                dic = mSymTbl.getTagDic(value);
                if (dic == null)
                    return null;
            } else {
                // Only the last element of the list is read as a value. For parts a, b, c, a picks
                // dictionary a, b picks its nested dictionary b, and c returns tag c's value. A
                // marker after the last real part still counts as a following element, so that
                // part descends instead of being read.
                if (it.hasNext()) {
                    dic = dic.getTagDic(value);
                    if (dic == null)
                        return null;
                } else {
                    result = dic.getTagValue(value);
                }
            }
        }
        // Reached when no part was a path step, because the list was empty or every part was a
        // marker. With a single real part the dictionary is found but no value is read, so null is
        // returned.
        if (dic == null && result == null)
            return CALL_RETURN;
        return result;
    }

    @Override
    public boolean exist() {
        // The whole path is evaluated again, so calls among the parts run once more.
        if (this.value() != null) {
            return true;
        }
        return false;
    }

}
