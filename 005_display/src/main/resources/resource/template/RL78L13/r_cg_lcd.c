/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for LCD module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/

/***********************************************************************************************************************
Includes
***********************************************************************************************************************/
#include "${macrodriverfile}.h"
#include "${headerfile}.h"
${}<#usercode("include")/>
#include "${userdefinefile}.h"

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>

<#foreach var_l in getSubTag()>
<#if ftype == "LCD">
/***********************************************************************************************************************
* Function Name: R_LCD_Create
* Description  : This function initializes the LCD controller/driver.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_LCD_Create(void)
{
    LCDON = 0U;     /* display off (all segments off) */
    VLCON = 0U;     /* voltage boost circuit and capacitor split circuit stopped */
    LCDM0 = ${VOLTAGEMODE} | ${WAVEFORM} | ${DISPLAYMODE};
    LCDM1 |= ${VDDVOLTAGE} | ${DISPLAYPATTERN};
    LCDC0 = ${LCDCLOCK};
<#if BOOSTVOLTAGE>
    VLCG = ${BOOSTVOLTAGE};
</#if>
    /* Set the segment output pins */
<#if LCD_PFSEG0>
    PFSEG0 |= 0x${LCD_PFSEG0}U;
</#if>
<#if LCD_PFSEG1>
    PFSEG1 |= 0x${LCD_PFSEG1}U;
</#if>
<#if LCD_PFSEG2>
    PFSEG2 |= 0x${LCD_PFSEG2}U;
</#if>
<#if LCD_PFSEG3>
    PFSEG3 |= 0x${LCD_PFSEG3}U;
</#if>
<#if LCD_PFSEG4>
    PFSEG4 |= 0x${LCD_PFSEG4}U;
</#if>
<#if LCD_PFSEG5>
    PFSEG5 |= 0x${LCD_PFSEG5}U;
</#if>
<#if LCD_PFSEG6>
    PFSEG6 |= 0x${LCD_PFSEG6}U;
</#if>
<#if LCD_PU0>
    PU0 &= 0x${LCD_PU0}U;
</#if>
<#if LCD_PU1>
    PU1 &= 0x${LCD_PU1}U;
</#if>
<#if LCD_PU2>
    PU2 &= 0x${LCD_PU2}U;
</#if>
<#if LCD_PU3>
    PU3 &= 0x${LCD_PU3}U;
</#if>
<#if LCD_PU4>
    PU4 &= 0x${LCD_PU4}U;
</#if>
<#if LCD_PU5>
    PU5 &= 0x${LCD_PU5}U;
</#if>
<#if LCD_PU7>
    PU7 &= 0x${LCD_PU7}U;
</#if>
<#if LCD_PU13>
    PU13 &= 0x${LCD_PU13}U;
</#if>
<#if LCD_POM0>
    POM0 &= 0x${LCD_POM0}U;
</#if>
<#if LCD_POM1>
    POM1 &= 0x${LCD_POM1}U;
</#if>
<#if LCD_POM2>
    POM2 &= 0x${LCD_POM2}U;
</#if>
<#if LCD_POM3>
    POM3 &= 0x${LCD_POM3}U;
</#if>
<#if LCD_POM4>
    POM4 &= 0x${LCD_POM4}U;
</#if>
<#if LCD_POM5>
    POM5 &= 0x${LCD_POM5}U;
</#if>
<#if LCD_POM7>
    POM7 &= 0x${LCD_POM7}U;
</#if>
<#if LCD_POM13>
    POM13 &= 0x${LCD_POM13}U;
</#if>
<#if LCD_PIM0>
    PIM0 &= 0x${LCD_PIM0}U;
</#if>
<#if LCD_PIM1>
    PIM1 &= 0x${LCD_PIM1}U;
</#if>
<#if LCD_PIM2>
    PIM2 &= 0x${LCD_PIM2}U;
</#if>
<#if LCD_PIM3>
    PIM3 &= 0x${LCD_PIM3}U;
</#if>
<#if LCD_PIM4>
    PIM4 &= 0x${LCD_PIM4}U;
</#if>
<#if LCD_PIM5>
    PIM5 &= 0x${LCD_PIM5}U;
</#if>
<#if LCD_PIM7>
    PIM7 &= 0x${LCD_PIM7}U;
</#if>
<#if LCD_PIM13>
    PIM13 &= 0x${LCD_PIM13}U;
</#if>
<#if LCD_PMC1>
    PMC1 &= 0x${LCD_PMC1}U;
</#if>
<#if LCD_PMC2>
    PMC2 &= 0x${LCD_PMC2}U;
</#if>
<#if LCD_PORT0>
    P0 &= 0x${LCD_PORT0}U;
</#if>
<#if LCD_PORT1>
    P1 &= 0x${LCD_PORT1}U;
</#if>
<#if LCD_PORT2>
    P2 &= 0x${LCD_PORT2}U;
</#if>
<#if LCD_PORT3>
    P3 &= 0x${LCD_PORT3}U;
</#if>
<#if LCD_PORT4>
    P4 &= 0x${LCD_PORT4}U;
</#if>
<#if LCD_PORT5>
    P5 &= 0x${LCD_PORT5}U;
</#if>
<#if LCD_PORT7>
    P7 &= 0x${LCD_PORT7}U;
</#if>
<#if LCD_PORT13>
    P13 &= 0x${LCD_PORT13}U;
</#if>
<#if LCD_PORT0>
    PM0 &= 0x${LCD_PORT0}U;
</#if>
<#if LCD_PORT1>
    PM1 &= 0x${LCD_PORT1}U;
</#if>
<#if LCD_PORT2>
    PM2 &= 0x${LCD_PORT2}U;
</#if>
<#if LCD_PORT3>
    PM3 &= 0x${LCD_PORT3}U;
</#if>
<#if LCD_PORT4>
    PM4 &= 0x${LCD_PORT4}U;
</#if>
<#if LCD_PORT5>
    PM5 &= 0x${LCD_PORT5}U;
</#if>
<#if LCD_PORT7>
    PM7 &= 0x${LCD_PORT7}U;
</#if>
<#if LCD_PORT13>
    PM13 &= 0x${LCD_PORT13}U;
</#if>
}

/***********************************************************************************************************************
* Function Name: R_LCD_Start
* Description  : This function turns the LCD display on.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_LCD_Start(void)
{
    LCDON = 1U;     /* display on */
}

/***********************************************************************************************************************
* Function Name: R_LCD_Stop
* Description  : This function turns the LCD display off.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_LCD_Stop(void)
{
    LCDON = 0U;     /* display off */
}

/***********************************************************************************************************************
* Function Name: R_LCD_Set_VoltageOn
* Description  : This function starts the LCD drive voltage generator.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_LCD_Set_VoltageOn(void)
{
    volatile uint32_t wait;

    VLCON = 1U;     /* voltage boost circuit and capacitor split circuit operating */
    for (wait = 0U; wait <= LCD_VOLTAGE_WAIT_TIME; wait++)
    {
        NOP();
    }
    SCOC = 1U;      /* segment and common outputs enabled */
}

/***********************************************************************************************************************
* Function Name: R_LCD_Set_VoltageOff
* Description  : This function stops the LCD drive voltage generator.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_LCD_Set_VoltageOff(void)
{
    SCOC = 0U;      /* segment and common outputs grounded */
    VLCON = 0U;     /* voltage boost circuit and capacitor split circuit stopped */
}
</#if>
</#foreach>

${}<#usercode("adding")/>
