/*
 * Builds a comment listing the names of the checked options among aniOption18 to aniOption21, in
 * ascending order and separated by ", ". An option counts only if it exists in the option source
 * and its selection id is "checked". The result is an empty string when none qualify.
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Optional;

public class Ani1821CommentCalculator extends AbstractTagValueCalculator {
    public String getValue() {

        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Optional<Option> ani18 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption18"));
        Optional<Option> ani19 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption19"));
        Optional<Option> ani20 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption20"));
        Optional<Option> ani21 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption21"));
        // The value starts empty, and each checked option is appended in turn. This fixes the
        // order as 18, 19, 20, 21, whatever order the options were checked in.
        String tagValue = "";
        if (ani18.isPresent() && ani18.get().getSelection().getId().equals("checked")) {
            tagValue = ani18.get().getName();
        }
        if (ani19.isPresent() && ani19.get().getSelection().getId().equals("checked")) {
            // Separator rule, worked example: with aniOption18 and aniOption20 checked, the result
            // goes from "" to "n18" and then to "n18, n20". Here n18 and n20 stand for those
            // options' getName() values; aniOption19 adds nothing.
            tagValue = tagValue.equals("") ? ani19.get().getName() : tagValue + ", " + ani19.get().getName();
        }
        if (ani20.isPresent() && ani20.get().getSelection().getId().equals("checked")) {
            tagValue = tagValue.equals("") ? ani20.get().getName() : tagValue + ", " + ani20.get().getName();
        }
        if (ani21.isPresent() && ani21.get().getSelection().getId().equals("checked")) {
            tagValue = tagValue.equals("") ? ani21.get().getName() : tagValue + ", " + ani21.get().getName();
        }
        return tagValue;

    }
}
