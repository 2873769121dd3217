/*
 * Produces the three generated C sources for the L12 watchdog timer and publishes its user option
 * byte as a toolchain global. initializeFile registers a header, a body and a user file, each with
 * its own template. The body and user file point at the header's calculator. getGlobals adds the
 * option byte that calculateoptionbyte packs from the first allocatable's options.
 */
package com.velrator.cg.components.wdt.l12;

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

public class L12WDTFileSource extends AbstractConfigurationFileSource
{

	@Override
	protected void initializeFile()
	{
		
		ConfigurationCode code = new CGP3ConfigurationCHeadCode(getConfiguration());
		// This calculator is also set as the header name for the body and user code below, so all
		// three share one header path.
		IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(
				getConfiguration().getProject(),
				"r_cg_wdt",
				"WDT/r_cg_wdt.h");
		code.setFileName(headerCalculator);
		code.setTempleate(WDTUtility.getEntry("resource/template/RL78L12/wdt.h"));
		addCode(code);

		code = new CGP3ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration()
				.getProject(), "r_cg_wdt", "WDT/r_cg_wdt.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(WDTUtility.getEntry("resource/template/RL78L12/wdt.c"));
		addCode(code);
		
		code = new CGP3ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP3ConfigurationFileCalculator(getConfiguration()
				.getProject(), "r_cg_wdt_user", "WDT/r_cg_wdt_user.c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(WDTUtility.getEntry("resource/template/RL78L12/wdt_user.c"));
		addCode(code);
	}
	
	@Override
	public Collection<Global> getGlobals()
	{
		// Adds to the globals collected by the base class instead of replacing them.
		Collection<Global> globles = super.getGlobals();
		
		String namespace = "UpdateToolchainSettingNamespace";
		String key = "UserOptByteValue_WDT";
		String wdtoption = this.calculateoptionbyte();
			
		globles.add(new Global(namespace, key, wdtoption));
		return globles;
	}

	/**
	 * Builds the WDT user option byte as a two-digit upper-case hex string.
	 */
	private String calculateoptionbyte()
	{
		byte wdtoption = 0;
		boolean inuse = true;
		String windownumber = "2";
		IAllocatableOptionSource options =  getConfiguration().getAllocatables().get(0).getAdapter(IAllocatableOptionSource.class);
		
		// The mapping key must parse as an integer further down; a non-numeric key makes
		// Integer.parseInt throw.
		String clkSelect = options.getOption("overflowTime").getSelection().getMappingKey();		

		if (options.getOption("operationInModeSetting").getSelection().getId().equals("stopped"))
		{
			windownumber = "0";			
		}
		else
		{
			// Window names other than 100, 75 or 50 keep the default window number "2".
			if("100".equals(options.getOption("windowOpenPeriod").getSelection().getName()))
			{
				windownumber="2";
			}
			else if("75".equals(options.getOption("windowOpenPeriod").getSelection().getName()))
			{
				windownumber="1";
			}
			else if("50".equals(options.getOption("windowOpenPeriod").getSelection().getName()))
			{
				windownumber="0";
			}  
		}	
		
		// Bits 5-6 hold the window number plus one. In the stopped case 0x60 is added directly, so
		// windownumber is not used there.
		if(options.getOption("operationInModeSetting").isActive("stopped"))
		{
			wdtoption += 0x60;
		}
		else
		{
			wdtoption +=  (byte)((Integer.parseInt(windownumber) + 1) << 5);
		}

		// Clock select fills bits 1-3 by doubling, e.g. key "7" gives 0x0E.
		wdtoption +=  (byte)(Integer.parseInt(clkSelect) * 2);		

		if(options.getOption("operationInModeSetting").isActive("enabled"))
		{
			wdtoption +=  1 ;
		}

		if(options.getOption("enableIntervalInterrupt").isActive("check"))
		{
			wdtoption +=  0x80;
		}

		// inuse is always true here, so bit 4 (0x10) is always set.
		if(inuse)
		{
			wdtoption +=  0x10;
		}
		// Example: window 100, key "7", enabled and no interrupt give 0x60+0x0E+0x01+0x10 = 0x7F,
		// so the result is "7F". Adding 0x80 makes the byte negative, but %02x prints a Byte as
		// its unsigned two-digit value, e.g. "FF". The substring keeps the last two characters.
		String result = String.format("%02x", wdtoption).toUpperCase();
		return result.substring(result.length()-2, result.length());
	}

}
