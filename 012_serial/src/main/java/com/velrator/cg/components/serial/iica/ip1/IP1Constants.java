/*
 * Holds the setting IDs, option and item IDs, and input socket names shared by the IICA channel
 * and its master and slave functions. The option and item lookups that use these values are
 * null-checked. A value that no longer matches the setting definition therefore drops the related
 * issue checker silently instead of failing.
 */
package com.velrator.cg.components.serial.iica.ip1;

/**
* @brief Constants
*/
public class IP1Constants
{
  /**
   * Returned by getSettingId of the channel, master and slave classes respectively.
   */
  public static final String IICA_SETTINGID       = "com.velrator.cg.components.rl78.iica.ip1";
  public static final String SINGLEMASTER_SETTINGID       = "com.velrator.cg.components.rl78.iica.ip1.singlemaster";
  public static final String SLAVE_SETTINGID      = "com.velrator.cg.components.rl78.iica.ip1.slave";

  /**
   * Used by both roles. The channel skips unused when creating children, and the master and slave
   * each become active through a SelectionCondition on this option.
   */
  public static final String OPTION_TRANSFET = "transferMode";
  public static final String ITEM_UNUSED     = "unused";
  public static final String ITEM_SINGLEMASTER     = "Master";
  public static final String ITEM_SLAVE      = "Slave";
  public static final String ITEM_UNCHECKED      = "unchecked";
  public static final String ITEM_CHECKED      = "checked";
  /**
   * The clockMode and operationMode options, with their fclk, fclkTwo and fastMode items, are
   * where the master attaches its FCLK and fast-mode issue checkers.
   */
  public static final String OPTION_CLOCKMODE      = "clockMode";
  public static final String ITEM_FCLK      = "fclk";
  public static final String ITEM_FCLKTWO      = "fclkTwo";
  public static final String OPTION_LOCALADDRESS      = "localAddress";
  public static final String ITEM_TEXTADDRESS      = "addressValue";
  public static final String OPTION_OPERATIONMODE      = "operationMode";
  public static final String ITEM_STANDARD      = "standard";
  public static final String ITEM_FASTMODE      = "fastMode";
  public static final String OPTION_DIGITAL      = "digital";
  public static final String OPTION_TRANSFERCLOCK      = "transferClock";
  public static final String ITEM_TRANSFERCLOCK      = "transferClockValue";
  public static final String INTERRUPT      = "interrupt";
  public static final String OPTION_TRANSMISSION      = "transmission";
  public static final String OPTION_RECEPTION      = "reception";
  public static final String OPTION_MASTERERROR      = "mastererror";
  public static final String OPTION_CALLBACKENHANCED      = "callbackEnhanced";

  /**
   * Slave counterparts of the master IDs; the slave attaches its issue checkers to items of
   * slaveClockMode and slaveOperationMode.
   */
  public static final String OPTION_SLAVECLOCKMODE      = "slaveClockMode";
  public static final String ITEM_SLAVEFCLK      = "slaveFclk";
  public static final String ITEM_SLAVEFCLKTWO      = "slaveFclkTwo";
  public static final String OPTION_SLAVELOCALADDRESS      = "slaveLocalAddress";
  public static final String ITEM_SLAVETEXTADDRESS      = "slaveAddressValue";
  public static final String OPTION_SLAVEOPERATIONMODE      = "slaveOperationMode";
  public static final String ITEM_SLAVESTANDARD      = "slaveStandard";
  public static final String ITEM_SLAVEFASTMODE      = "slaveFastMode";
  public static final String OPTION_SLAVEDIGITAL      = "slavedigital";
  public static final String OPTION_WAKEUPFUNCTION      = "wakrupFunction";
  public static final String ITEM_OFF      = "off";
  public static final String ITEM_ON      = "on";
  public static final String OPTION_SLAVEINTERRUPT      = "slaveInterrupt";
  public static final String OPTION_SLAVETRANSMISSION      = "slaveTransmission";
  public static final String OPTION_SLAVERECEPTION      = "slaveReception";
  public static final String OPTION_SLAVEERROR      = "slaveerror";

  /**
   * Input socket names; lookups by name, such as getInputSocket, need this exact spelling.
   */
  public static final String INPUTSOCKET_CLOCK        = "fCLK";
  public static final String INPUTSOCKET_VDD_MIN      = "VDD_MIN";
  public static final String INPUTSOCKET_VDDVALUE     = "VDDValue";



  private IP1Constants()
  {
    // Throwing here also blocks creation through reflection, since the constructor body runs on
    // every instantiation.
    throw new IllegalAccessError("Constants class can't be instantiated.");
  }
}
