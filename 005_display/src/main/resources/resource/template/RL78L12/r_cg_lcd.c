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
<#if BOOSTVOLTAGE>
    volatile uint32_t wait;

</#if>
    LCDON = 0U;     /* display off (all segments off) */
    VLCON = 0U;     /* voltage boost circuit and capacitor split circuit stopped */
    LCDM0 = ${VOLTAGEMODE} | ${WAVEFORM} | ${DISPLAYMODE};
    LCDM1 |= ${VDDVOLTAGE} | ${DISPLAYPATTERN};
    LCDC0 = ${LCDCLOCK};
<#if BOOSTVOLTAGE>
    VLCG = ${BOOSTVOLTAGE};

    /* Wait for the reference voltage to settle */
    for (wait = 0U; wait <= LCD_REFVOLTAGE_WAIT_TIME; wait++)
    {
        NOP();
    }
</#if>
    /* Set the segment output pins */
<#if LCD_PFSEG0>
<#if LCD_PFSEG0 != "00">
    PFSEG0 |= 0x${LCD_PFSEG0}U;
</#if>
</#if>
<#if LCD_PFSEG1>
<#if LCD_PFSEG1 != "00">
    PFSEG1 |= 0x${LCD_PFSEG1}U;
</#if>
</#if>
<#if LCD_PFSEG2>
<#if LCD_PFSEG2 != "00">
    PFSEG2 |= 0x${LCD_PFSEG2}U;
</#if>
</#if>
<#if LCD_PFSEG3>
<#if LCD_PFSEG3 != "00">
    PFSEG3 |= 0x${LCD_PFSEG3}U;
</#if>
</#if>
<#if LCD_PFSEG4>
<#if LCD_PFSEG4 != "00">
    PFSEG4 |= 0x${LCD_PFSEG4}U;
</#if>
</#if>
<#if LCD_PU1>
    PU1 &= 0x${LCD_PU1}U;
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
<#if LCD_PU12>
    PU12 &= 0x${LCD_PU12}U;
</#if>
<#if LCD_PU14>
    PU14 &= 0x${LCD_PU14}U;
</#if>
<#if LCD_POM1>
    POM1 &= 0x${LCD_POM1}U;
</#if>
<#if LCD_PIM1>
    PIM1 &= 0x${LCD_PIM1}U;
</#if>
<#if LCD_PMC1>
    PMC1 &= 0x${LCD_PMC1}U;
</#if>
<#if LCD_PMC4>
    PMC4 &= 0x${LCD_PMC4}U;
</#if>
<#if LCD_PMC12>
    PMC12 &= 0x${LCD_PMC12}U;
</#if>
<#if LCD_PMC14>
    PMC14 &= 0x${LCD_PMC14}U;
</#if>
<#if LCD_PORT1>
    P1 &= 0x${LCD_PORT1}U;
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
<#if LCD_PORT6>
    P6 &= 0x${LCD_PORT6}U;
</#if>
<#if LCD_PORT7>
    P7 &= 0x${LCD_PORT7}U;
</#if>
<#if LCD_PORT12>
    P12 &= 0x${LCD_PORT12}U;
</#if>
<#if LCD_PORT14>
    P14 &= 0x${LCD_PORT14}U;
</#if>
<#if LCD_PORT1>
    PM1 &= 0x${LCD_PORT1}U;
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
<#if LCD_PORT6>
    PM6 &= 0x${LCD_PORT6}U;
</#if>
<#if LCD_PORT7>
    PM7 &= 0x${LCD_PORT7}U;
</#if>
<#if LCD_PORT12>
    PM12 &= 0x${LCD_PORT12}U;
</#if>
<#if LCD_PORT14>
    PM14 &= 0x${LCD_PORT14}U;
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
<#if VOLTAGEWAITTIME>
    volatile uint32_t wait;

    VLCON = 1U;     /* voltage boost circuit and capacitor split circuit operating */
    for (wait = 0U; wait <= LCD_VOLTAGE_WAIT_TIME; wait++)
    {
        NOP();
    }
</#if>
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
