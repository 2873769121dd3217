/*
 * Produces the three generated C sources for the L13 watchdog timer and publishes its user option
 * byte as a toolchain global. initializeFile registers header, body and user code built from the
 * RL78L13 templates, with body and user code sharing the header's file-name calculator. getGlobals
 * adds the option byte from calculateoptionbyte. That method reads the first allocatable's options
 * and first translates the overflow time key into a clock select number.
 */
package com.velrator.cg.components.wdt.l13;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.wdt.WDTUtility;
import com.velrator.cg.core.content.Global;

import java.util.Collection;

public class L13WDTFileSource extends AbstractConfigurationFileSource
{

	@Override
	protected void initializeFile()
	{
		
		ConfigurationCode code = new CGP4ConfigurationCHeadCode(getConfiguration());
		// Also set as the header name for the body and user code below, so all three refer to one
		// header.
		IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(
				getConfiguration().getProject(),
				"r_cg_wdt",
				"WDT/r_cg_wdt_h");
		code.setFileName(headerCalculator);
		code.setTempleate(WDTUtility.getEntry("resource/template/RL78L13/wdt.h"));
		addCode(code);

		code = new CGP4ConfigurationCBodyCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration()
				.getProject(), "r_cg_wdt", "WDT/r_cg_wdt_c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(WDTUtility.getEntry("resource/template/RL78L13/wdt.c"));
		addCode(code);
		
		code = new CGP4ConfigurationCUserCode(getConfiguration());
		code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration()
				.getProject(), "r_cg_wdt_user", "WDT/r_cg_wdt_user_c"));
		code.setHeaderFileName(headerCalculator);
		code.setTempleate(WDTUtility.getEntry("resource/template/RL78L13/wdt_user.c"));
		addCode(code);
	}
	
	@Override
	public Collection<Global> getGlobals()
	{
		// Adds to the globals from the base class instead of replacing them.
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
		// Only a default; every branch of the switch below assigns clkSelect again.
		String clkSelect = "7";
		IAllocatableOptionSource options =  getConfiguration().getAllocatables().get(0).getAdapter(IAllocatableOptionSource.class);
		
		String overflownumber = options.getOption("overflowTime").getSelection().getMappingKey();		

		// Map the overflow time key to the clock select value
		switch(overflownumber){
        case "6" :
        	clkSelect = "0";
      	  break;
      case "7" :
    	  clkSelect = "1";
      break;
      case "8" :
    	  clkSelect = "2";
      break;
      case "9" :
    	  clkSelect = "3";
      break;
      case "11" :
    	  clkSelect = "4";
      break;
      case "13" :
    	  clkSelect = "5";
      break;
      case "14" :
    	  clkSelect = "6";
      break;
      case "16" :
    	  clkSelect = "7";
      break;
      default :
    	  clkSelect = "7";
		}
		
		if (options.getOption("operationInModeSetting").getSelection().getId().equals("stopped"))
		{
			windownumber = "0";			
		}
		else
		{
			// Names other than 100, 75 or 50 keep the default window number "2".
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
		
		// Bits 5-6 take the window number plus one, e.g. 75 gives (1+1)<<5 = 0x40. When stopped,
		// 0x60 is added instead and windownumber goes unused.
		if(options.getOption("operationInModeSetting").isActive("stopped"))
		{
			wdtoption += 0x60;
		}
		else
		{
			wdtoption +=  (byte)((Integer.parseInt(windownumber) + 1) << 5);
		}

		// Clock select lands in bits 1-3, e.g. key "11" gives 4*2 = 0x08.
		wdtoption +=  (byte)(Integer.parseInt(clkSelect) * 2);		

		if(options.getOption("operationInModeSetting").isActive("enabled"))
		{
			wdtoption +=  1 ;
		}

		if(options.getOption("enableIntervalInterrupt").isActive("check"))
		{
			wdtoption +=  0x80;
		}

		// inuse is fixed at true, so bit 4 (0x10) is always set.
		if(inuse)
		{
			wdtoption +=  0x10;
		}
		// Example: window 75, key "11", not enabled and interrupt checked give 0x40+0x08+0x80+0x10
		// = 0xD8. The byte is negative, yet %02x prints a Byte as unsigned "d8", which is
		// upper-cased to "D8". The substring keeps the last two characters.
		String result = String.format("%02x", wdtoption).toUpperCase();
		return result.substring(result.length()-2, result.length());
	}

}
