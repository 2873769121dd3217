/*
 * Supplies tags for the system-init C body template. After the base class fills the top tag
 * dictionary, generateTags adds the main, hdwinit and R_Systeminit function names, each only when
 * its function tag reports effective. It then adds PIOR register values. Those values come from
 * the project's PIOR service entry through a ServiceWriter: hasPiorReg picks the one-register or
 * two-register tag form, and getPiorValue builds each register byte from per-bit settings and
 * renders it as hexadecimal.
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

public class CGP3GeneralSysteminitCBodyCode extends CGP3GeneralCBodyCode
{
    public CGP3GeneralSysteminitCBodyCode(ICGProject project)
    {
        super(project);
    }

    @Override
    protected void generateTags(final Template codeTemplate, final Globals globals)
    {
        super.generateTags(codeTemplate, globals);

        // Add tags for function tags
        final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        CGP3GeneralFunctionTag mainFunctionTag = null;
        // As in CGP3GeneralMainCBodyCode, main is built with true as the second argument, while
        // hdwinit and R_Systeminit use false.
        mainFunctionTag = new CGP3GeneralFunctionTag(getProject(), true);
        mainFunctionTag.setId("mainFunction");
        mainFunctionTag.setKey("main");
        mainFunctionTag.setValue("main");
        mainFunctionTag.setMappingKey("Common/r_main.c/main");
        if (mainFunctionTag.getEffective())
        {
            topTag.addTag(mainFunctionTag.getKey(), mainFunctionTag.getValue());
        }

        CGP3GeneralFunctionTag hdwFunctionTag = null;
        hdwFunctionTag = new CGP3GeneralFunctionTag(getProject(), false);
        hdwFunctionTag.setId("hdwFunction");
        hdwFunctionTag.setKey("hdwinit");
        hdwFunctionTag.setValue("hdwinit");
        hdwFunctionTag.setMappingKey("Common/r_systeminit.c/hdwinit");
        if (hdwFunctionTag.getEffective())
        {
            topTag.addTag(hdwFunctionTag.getKey(), hdwFunctionTag.getValue());
        }
        
        // These mapping keys point at r_systeminit.c entries, whereas the hardware-setup
        // generator's R_Systeminit mapping names r_hardware_setup.c.
        CGP3GeneralFunctionTag systeminitFunctionTag = null;
        systeminitFunctionTag = new CGP3GeneralFunctionTag(getProject(), false);
        systeminitFunctionTag.setId("systeminitFunction");
        systeminitFunctionTag.setKey("R_Systeminit");
        systeminitFunctionTag.setValue("R_Systeminit");
        systeminitFunctionTag.setMappingKey("Common/r_systeminit.c/R_Systeminit");
        if (systeminitFunctionTag.getEffective())
        {
            topTag.addTag(systeminitFunctionTag.getKey(), systeminitFunctionTag.getValue());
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
        // Tags are added to topTag from inside operation, which is handed the PIOR service; run
        // below starts it.
        ServiceWriter<IPIORService> getPior = new ServiceWriter<IPIORService>(IPIORService.class)
        {
            @Override
            protected void operation(IPIORService service)
            {
                // Add tag PIOR
                IPIORServiceEntry serviceEntry = service.getServiceEntry(getProject());
                // Register-1 settings take priority and produce PIOR0 and PIOR1. PIOR0 is computed
                // from register-0 keys even when none exist, which gives "0x00". Otherwise
                // register-0 settings yield one PIOR tag, and without those no PIOR tag is added.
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
        // Returns true at the first of bits 0 to 7 that has a key. For register 0 both "pior5" and
        // "pior05" count; for register 1 the key is "pior1" followed by the bit, e.g. "pior15".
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
            if(piorRegIndex == 0)
            {
                String piorBitIndex = "pior" + bitIndex;
                if (serviceEntry.hasPIORKey(piorBitIndex))
                {
                    // The value is parsed as an integer, multiplied by 2 to the bit index, and
                    // narrowed back to int by the compound assignment. The continue stops the
                    // "pior0N" key from being counted as well. Example: pior1 = 1 and pior7 = 1
                    // give 2 + 128 = 130.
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
        // Upper-case hex with at least two digits: 130 becomes "0x82" and 5 becomes "0x05".
        return "0x" + String.format("%02x", piorRegValue).toUpperCase();
    }
}
