/*
 * Describes the generated WDT files and derives the WDT user option byte. initializeFile registers
 * three code entries: header, body and user file. Each is tied to its output file calculator and a
 * template from this plug-in. getGlobals adds the option byte, built by calculateoptionbyte from
 * the first allocatable's current options, as a toolchain global. The result is returned as two
 * uppercase hex digits.
 */
package com.velrator.cg.components.wdt.g12g13g14;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.wdt.WDTUtility;
import com.velrator.cg.core.content.Global;

import java.util.Collection;

public class G12G13G14WDTFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {
		/* ----- The head code of peripheral file ----- */
        ConfigurationCode code = new CGP3ConfigurationCHeadCode(
                getConfiguration());
        // Kept in a variable because the body and user code entries below reuse it as their header
        // file name.
        IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(
        		getConfiguration().getProject(), "r_cg_wdt",
                "WDT/r_cg_wdt.h");
        code.setFileName(headerCalculator);
        code.setTempleate(WDTUtility.getEntry("resource/template/RL78G12G13G14/wdt.h"));
        addCode(code);

        /* ----- The body code of peripheral file ----- */
        code = new CGP3ConfigurationCBodyCode(getConfiguration());
        code.setFileName(new AP3ConfigurationFileCalculator(
        		getConfiguration().getProject(), "r_cg_wdt",
                "WDT/r_cg_wdt.c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(WDTUtility.getEntry("resource/template/RL78G12G13G14/wdt.c"));
        addCode(code);

        /* ----- The user code of peripheral file ----- */
        code = new CGP3ConfigurationCUserCode(getConfiguration());
        code.setFileName(new AP3ConfigurationFileCalculator(
        		getConfiguration().getProject(), "r_cg_wdt_user",
                "WDT/r_cg_wdt_user.c"));
        code.setHeaderFileName(headerCalculator);
        code.setTempleate(WDTUtility.getEntry("resource/template/RL78G12G13G14/wdt_user.c"));
        addCode(code);
	}
	
    @Override
    public Collection<Global> getGlobals() {
        // Extends the inherited globals rather than replacing them, under the namespace and key
        // below.
        Collection<Global> globles = super.getGlobals();
        String namespace = "UpdateToolchainSettingNamespace";
        String key = "UserOptByteValue_WDT";
        String wdtoption = calculateoptionbyte();
        globles.add(new Global(namespace, key, wdtoption));
        return globles;
    }
    
    // Builds the WDT user option byte from the current settings
    private String calculateoptionbyte() {
        byte wdtoption = 0;
        boolean inuse = true;
        // Keeps the value 2 when no branch below matches.
        String windownumber = "2";
        String clkSelect = "7";
        // Reads only the first allocatable, so the configuration must hold at least one. Each
        // named option must exist, or the calls below fail.
        IAllocatableOptionSource options = 
                getConfiguration().getAllocatables().get(0).getAdapter(IAllocatableOptionSource.class);
        clkSelect = options.getOption("overflowTime").getSelection().getMappingKey();
        
        if (options.getOption("operationInModeSetting").getSelection().getId().equals("stopped")) {
            windownumber = "0";
        }else if(options.getOption("windowOpenPeriod").getSelection().getName().equals("100")){
            windownumber = "2";
        }else if(options.getOption("windowOpenPeriod").getSelection().getName().equals("75")){
            windownumber = "1";
        }else if(options.getOption("windowOpenPeriod").getSelection().getName().equals("50")){
            windownumber = "0";
        }
        
        // In stopped mode 96 (0x60) is added directly. Otherwise it adds the window number plus
        // one, shifted to bit 5: a period of 75 gives (1+1)<<5 = 64.
        if (options.getOption("operationInModeSetting").isActive("stopped")) {
            wdtoption += 96;
        } else {
            wdtoption += (byte) (((Integer.parseInt(windownumber) + 1) << 5));
        }
        // The overflow-time mapping key is doubled into bits 1 to 3, so key 7 adds 14.
        wdtoption += (byte) (Integer.parseInt(clkSelect) * 2);
        if (options.getOption("operationInModeSetting").isActive("enabled")) {
            wdtoption += 1;
        }
  
        // The interval interrupt sets the top bit, 128. Byte addition wraps, so the value may go
        // negative.
        if (options.getOption("enableIntervalInterrupt").isActive("check")) {
            wdtoption += 128;
        }

        // inuse is fixed to true here, so bit 4 (16) is always added.
        if (inuse) {
            wdtoption += 16;
        }

        // Example: period 100, key 7, enabled, interrupt on, gives 96+14+1+128+16 = 255. As a byte
        // that is -1, which prints as FF.
        return longToHexString(wdtoption, 2);
    }
    
    private static final String longToHexString(final long intValue,
            final int length) {
        // The long is formatted as zero-padded hex and uppercased, then only the last length
        // characters are kept. This trims the sign-extended digits of a negative byte: -1 becomes
        // FFFFFFFFFFFFFFFF, then FF.
        String result = String.format("%0" + length + "x", intValue).toUpperCase();
        return result
                .substring(result.length() - length, result.length());
    }
}
