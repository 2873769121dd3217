/*
 * Condition that holds only when the project's platform ID exactly equals one of the chip IDs in
 * sourceCHIPID. calculateEffectiveInternal resolves the platform through the allocatable's project
 * and tests membership in the list.
 */
package com.velrator.cg.components.wdt.g12g13g14.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.wdt.g12g13g14.G12G13G14Constants;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;

public class ChipIDandWait extends AbstractComplexCondition {

    /**
     * Lists all 33 R5F104 constants from G12G13G14Constants. Supporting another chip needs both a
     * constant there and an entry here.
     */
    private static final String[] sourceCHIPID = {
            G12G13G14Constants.CHIP_ID_R5F104AF,
            G12G13G14Constants.CHIP_ID_R5F104BF,
            G12G13G14Constants.CHIP_ID_R5F104CF,
            G12G13G14Constants.CHIP_ID_R5F104EF,
            G12G13G14Constants.CHIP_ID_R5F104FF,
            G12G13G14Constants.CHIP_ID_R5F104GF,
            G12G13G14Constants.CHIP_ID_R5F104JF,
            G12G13G14Constants.CHIP_ID_R5F104LF,
            G12G13G14Constants.CHIP_ID_R5F104MF,
            G12G13G14Constants.CHIP_ID_R5F104PF,
            G12G13G14Constants.CHIP_ID_R5F104AG,
            G12G13G14Constants.CHIP_ID_R5F104BG,
            G12G13G14Constants.CHIP_ID_R5F104CG,
            G12G13G14Constants.CHIP_ID_R5F104EG,
            G12G13G14Constants.CHIP_ID_R5F104FG,
            G12G13G14Constants.CHIP_ID_R5F104GG,
            G12G13G14Constants.CHIP_ID_R5F104JG,
            G12G13G14Constants.CHIP_ID_R5F104LG,
            G12G13G14Constants.CHIP_ID_R5F104MG,
            G12G13G14Constants.CHIP_ID_R5F104PG,
            G12G13G14Constants.CHIP_ID_R5F104EH,
            G12G13G14Constants.CHIP_ID_R5F104FH,
            G12G13G14Constants.CHIP_ID_R5F104GH,
            G12G13G14Constants.CHIP_ID_R5F104JH,
            G12G13G14Constants.CHIP_ID_R5F104LH,
            G12G13G14Constants.CHIP_ID_R5F104MH,
            G12G13G14Constants.CHIP_ID_R5F104PH,
            G12G13G14Constants.CHIP_ID_R5F104FJ,
            G12G13G14Constants.CHIP_ID_R5F104GJ,
            G12G13G14Constants.CHIP_ID_R5F104JJ,
            G12G13G14Constants.CHIP_ID_R5F104LJ,
            G12G13G14Constants.CHIP_ID_R5F104MJ,
            G12G13G14Constants.CHIP_ID_R5F104PJ };
    @Override
    protected boolean calculateEffectiveInternal() {
        Allocatable allocatable = getAllocatalbe();
        IPlatform platform = PlatformUtility.getPlatform(allocatable
                .getProject());
        // The array is wrapped in a fixed-size list on every call. contains compares with equals,
        // so matching is case-sensitive and a null platform ID yields false.
        return Arrays.asList(sourceCHIPID).contains(platform.getId());
    }
}
