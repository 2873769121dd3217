/*
 * Builds the tag set for the hardware-setup C body template. generateTags first lets the base
 * class fill the template's top tag dictionary. It then adds the R_Systeminit and HardwareSetup
 * function names when their function tags report effective, and finally adds PIOR register values.
 * The PIOR values are read from the project's PIOR service entry through a ServiceWriter:
 * hasPiorReg decides which register tags to emit, and getPiorValue folds per-bit settings into a
 * hexadecimal byte string.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.codegenerator.code.CGP3GeneralCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3GeneralFunctionTag;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

public class CGP3GeneralHardwaresetupCBodyCode extends CGP3GeneralCBodyCode
{
    public CGP3GeneralHardwaresetupCBodyCode(ICGProject project)
    {
        super(project);
    }

    @Override
    protected void generateTags(final Template codeTemplate, final Globals globals)
    {
        // Base tags are generated first; every addition below goes into the same top dictionary.
        super.generateTags(codeTemplate, globals);

        // Add tags for function tags
        final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        CGP3GeneralFunctionTag systemInitFunctionTag = null;
        systemInitFunctionTag = new CGP3GeneralFunctionTag(getProject(), false);
        systemInitFunctionTag.setId("systemInitFunction");
        systemInitFunctionTag.setKey("R_Systeminit");
        systemInitFunctionTag.setValue("R_Systeminit");
        systemInitFunctionTag.setMappingKey("Common/r_hardware_setup.c/R_Systeminit");
        // The name becomes a tag only when the function tag reports effective; otherwise this
        // method adds no R_Systeminit tag.
        if (systemInitFunctionTag.getEffective())
        {
            topTag.addTag(systemInitFunctionTag.getKey(), systemInitFunctionTag.getValue());
        }

        CGP3GeneralFunctionTag hardwareSetupFunctionTag = null;
        hardwareSetupFunctionTag = new CGP3GeneralFunctionTag(getProject(), false);
        hardwareSetupFunctionTag.setId("hardwareSetupFunction");
        hardwareSetupFunctionTag.setKey("HardwareSetup");
        hardwareSetupFunctionTag.setValue("HardwareSetup");
        hardwareSetupFunctionTag.setMappingKey("Common/r_hardware_setup.c/HardwareSetup");
        if (hardwareSetupFunctionTag.getEffective())
        {
            topTag.addTag(hardwareSetupFunctionTag.getKey(), hardwareSetupFunctionTag.getValue());
        }

        // PIOR value
        generatePIORTag(topTag);
    }

    /**
     * Generate PIOR tags
     * 
     * @param topTag
     */
    public void generatePIORTag(final TagDictionary topTag)
    {
        // The PIOR work happens inside operation, which is handed the PIOR service; run below
        // starts it, so no PIOR tag is added before that call.
        ServiceWriter<IPIORService> getPior = new ServiceWriter<IPIORService>(IPIORService.class)
        {
            @Override
            protected void operation(IPIORService service)
            {
                // Add tag PIOR
                IPIORServiceEntry serviceEntry = service.getServiceEntry(getProject());
                // Register-1 settings switch to the two-register form, PIOR0 and PIOR1, and PIOR0
                // is still built from register-0 keys. Otherwise a single PIOR tag is added, and
                // with no register-0 keys either, no PIOR tag is added at all.
                if (hasPiorReg(serviceEntry, 1))
                {
                    topTag.addTag("PIOR0", getPiorValue(serviceEntry, 0));
                    topTag.addTag("PIOR1", getPiorValue(serviceEntry, 1));
                }
                else if (hasPiorReg(serviceEntry, 0))
                {
                    topTag.addTag("PIOR", getPiorValue(serviceEntry, 0));
                }
            }
        };
        getPior.run();
    }

    /**
     * Check PIOR setting
     * 
     * @param serviceEntry
     * @param piorRegIndex
     * @return true: has setting false: none setting
     */
    private boolean hasPiorReg(IPIORServiceEntry serviceEntry, int piorRegIndex)
    {
        // Scans bits 0 to 7 and returns at the first key found. Register 0 accepts both key forms,
        // e.g. "pior3" and "pior03"; register 1 accepts only "pior1" followed by the bit, e.g.
        // "pior13".
        for (int bitIndex = 0; bitIndex <= 7; ++bitIndex)
        {
            if(piorRegIndex == 0){
                String piorBitIndex = "pior" + bitIndex;
                if (serviceEntry.hasPIORKey(piorBitIndex))
                {
                    return true;
                }
            }
            String piorBitIndex = "pior" + piorRegIndex + bitIndex;
            if (serviceEntry.hasPIORKey(piorBitIndex))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Get setting value
     * 
     * @param serviceEntry
     * @param piorRegIndex
     * @return value Ex: 0x
     */
    private String getPiorValue(IPIORServiceEntry serviceEntry, int piorRegIndex)
    {
        int piorRegValue = 0;
        for (int bitIndex = 0; bitIndex <= 7; ++bitIndex)
        {
            if(piorRegIndex== 0)
            {
                String piorBitIndex = "pior" + bitIndex;
                if (serviceEntry.hasPIORKey(piorBitIndex))
                {
                    // Each bit's setting is parsed as an integer and weighted by 2 to the bit
                    // index, and the compound += narrows the double product back to int. The
                    // continue keeps a "pior0N" key from being added again for the same bit.
                    // Example: pior0 = 1 and pior2 = 1 give 1 + 4 = 5. A non-numeric setting makes
                    // parseInt throw.
                    piorRegValue += Integer.parseInt(serviceEntry.getPIORValue(piorBitIndex)) * Math.pow(2, bitIndex);
                    continue;
                }
            }
            String piorBitIndex = "pior" + piorRegIndex + bitIndex;
            if (serviceEntry.hasPIORKey(piorBitIndex))
            {
                piorRegValue += Integer.parseInt(serviceEntry.getPIORValue(piorBitIndex)) * Math.pow(2, bitIndex);
            }
        }
        // Upper-case hex padded to at least two digits, so 5 becomes "0x05" and 255 becomes
        // "0xFF"; larger sums produce more digits.
        return "0x" + String.format("%02x", piorRegValue).toUpperCase();
    }
}
