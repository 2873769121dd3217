/*
 * Registers the three generated LCD code files for the L13 device: a header, a C body and a user C
 * file, each filled from its own RL78L13 template resource. The header's file name calculator is
 * built once and reused as the header reference of the body and user files, so both refer to the
 * same header name. The codes are added in header, body, user order.
 */
package com.velrator.cg.components.display.lcd.l13;

import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.display.DisplayUtility;

public class L13LcdFileSource extends AbstractConfigurationFileSource {

  @Override
  protected void initializeFile() {
    // r_cg_lcd.h
    // header
    CGP4ConfigurationCHeadCode hCode = new CGP4ConfigurationCHeadCode(getConfiguration());
    // Built from the project, the base name "r_cg_lcd" and the key "LCD/r_cg_lcd_h". The same
    // instance is passed to both setHeaderFileName calls below.
    IConfigurationFileCalculator headerCalculator =
        new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_lcd",
            "LCD/r_cg_lcd_h"); //$NON-NLS-1$
    hCode.setFileName(headerCalculator);
    hCode
        .setTempleate(DisplayUtility.getEntry("resource/template/RL78L13/r_cg_lcd.h")); //$NON-NLS-1$
    addCode(hCode);
    // r_cg_lcd.c
    {
      // body
      CGP4ConfigurationCBodyCode cCode = new CGP4ConfigurationCBodyCode(getConfiguration());
      cCode.setFileName(
          new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_lcd",
              "LCD/r_cg_lcd_c")); //$NON-NLS-1$
      cCode.setHeaderFileName(headerCalculator);
      cCode
          .setTempleate(DisplayUtility.getEntry("resource/template/RL78L13/r_cg_lcd.c")); //$NON-NLS-1$
      addCode(cCode);
    }

    // r_cg_lcd_user.c
    {
      // userCode
      CGP4ConfigurationCUserCode userCode =
          new CGP4ConfigurationCUserCode(getConfiguration());
      // The user file gets its own base name, "r_cg_lcd_user", but it still points at the shared
      // r_cg_lcd header through the calculator set next.
      userCode.setFileName(
          new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_lcd_user",
              "LCD/r_cg_lcd_user_c")); //$NON-NLS-1$
      userCode.setHeaderFileName(headerCalculator);
      userCode
          .setTempleate(DisplayUtility.getEntry("resource/template/RL78L13/r_cg_lcd_user.c")); //$NON-NLS-1$
      addCode(userCode);
    }
    
  }
}
