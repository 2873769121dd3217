/*
 * Builds a comment listing the names of the checked options among aniOption22 to aniOption25, in
 * ascending order and separated by ", ". An option counts only if it exists in the option source
 * and its selection id is "checked". The result is an empty string when none qualify.
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Optional;

public class Ani2225CommentCalculator extends AbstractTagValueCalculator {
    public String getValue() {

        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Optional<Option> ani22 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption22"));
        Optional<Option> ani23 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption23"));
        Optional<Option> ani24 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption24"));
        Optional<Option> ani25 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption25"));
        // The value starts empty, and each checked option is appended in turn. This fixes the
        // order as 22, 23, 24, 25, whatever order the options were checked in.
        String tagValue = "";
        if (ani22.isPresent() && ani22.get().getSelection().getId().equals("checked")) {
            tagValue = ani22.get().getName();
        }
        if (ani23.isPresent() && ani23.get().getSelection().getId().equals("checked")) {
            // Separator rule, worked example: with only aniOption23 and aniOption25 checked, the
            // result goes from "" to "n23" and then to "n23, n25". Here n23 and n25 stand for
            // those options' getName() values; no comma appears before the first name.
            tagValue = tagValue.equals("") ? ani23.get().getName() : tagValue + ", " + ani23.get().getName();
        }
        if (ani24.isPresent() && ani24.get().getSelection().getId().equals("checked")) {
            tagValue = tagValue.equals("") ? ani24.get().getName() : tagValue + ", " + ani24.get().getName();
        }
        if (ani25.isPresent() && ani25.get().getSelection().getId().equals("checked")) {
            tagValue = tagValue.equals("") ? ani25.get().getName() : tagValue + ", " + ani25.get().getName();
        }
        return tagValue;

    }
}
