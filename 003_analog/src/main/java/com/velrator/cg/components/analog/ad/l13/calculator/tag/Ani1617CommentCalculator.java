/*
 * Builds a comment listing the names of aniOption16 and aniOption17 whose selection id is
 * "checked", in that order, separated by ", ". An option missing from the option source is
 * skipped, and an empty string means neither is checked.
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Optional;

public class Ani1617CommentCalculator extends AbstractTagValueCalculator {
    public String getValue() {

        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Optional<Option> ani16 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption16"));
        Optional<Option> ani17 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption17"));
        String tagValue = "";
        if (ani16.isPresent() && ani16.get().getSelection().getId().equals("checked")) {
            tagValue = ani16.get().getName();
        }
        if (ani17.isPresent() && ani17.get().getSelection().getId().equals("checked")) {
            // The separator is added only when a name is already present, so if only aniOption17
            // is checked the result is just its name, with no leading comma.
            tagValue = tagValue.equals("") ? ani17.get().getName() : tagValue + ", " + ani17.get().getName();
        }
        return tagValue;

    }
}
