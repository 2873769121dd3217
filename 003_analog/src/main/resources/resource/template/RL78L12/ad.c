/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for ADC module.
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

/***********************************************************************************************************************
* Function Name: R_ADC_Create
* Description  : This function initializes the AD converter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_ADC_Create(void)
{
    ADCEN = 1U;    /* supply AD clock */
    ADM0 = _00_AD_ADM0_INITIALVALUE;    /* disable AD conversion and clear ADM0 register */
    ADMK = 1U;    /* disable INTAD interrupt */
    ADIF = 0U;    /* clear INTAD interrupt flag */
<#foreach var_a in getSubTag()>
<#if ADInterrupt>
    /* Set INTAD priority */
<#if ADPriority == "Level0">
    ADPR1 = 0U;
    ADPR0 = 0U;
<#elseif ADPriority == "Level1"/>
    ADPR1 = 0U;
    ADPR0 = 1U;
<#elseif ADPriority == "Level2"/>
    ADPR1 = 1U;
    ADPR0 = 0U;
<#else/>
    ADPR1 = 1U;
    ADPR0 = 1U;
</#if>
</#if>
<#if PM2>
    /* Set ${SelectPinName} pin */
    PM2 |= 0x${PM2}U;
</#if>
</#foreach>
<#pinset("ANI16", "ANI17", "ANI18", "ANI19", "ANI20", "ANI21", "ANI22", "ANI23", "AVREFP", "AVREFM")/>
<#foreach var_a in getSubTag()>
    ADM0 = ${ConversionClock} | ${TimeMode} | ${OperationMode};
    ADM1 = ${TriggerMode} | ${ConversionMode}<#if HardTrigger> | ${HardTrigger}</#if>;
    ADM2 = ${Avrefp} | ${Avrefm} | ${AreaMode} | ${Resolution};
    ADUL = _${ADUL}_AD_ADUL_VALUE;
    ADLL = _${ADLL}_AD_ADLL_VALUE;
<#if ADS>
    ADS = ${ADS};
</#if>
<#if ComparatorOn>
    ADCE = 1U;    /* enable AD comparator */
</#if>
</#foreach>
}

/***********************************************************************************************************************
* Function Name: R_ADC_Start
* Description  : This function starts the AD converter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_ADC_Start(void)
{
    ADIF = 0U;    /* clear INTAD interrupt flag */
<#foreach var_a in getSubTag()>
<#if ADInterrupt>
    ADMK = 0U;    /* enable INTAD interrupt */
</#if>
</#foreach>
    ADCS = 1U;    /* enable AD conversion */
}

/***********************************************************************************************************************
* Function Name: R_ADC_Stop
* Description  : This function stops the AD converter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_ADC_Stop(void)
{
    ADCS = 0U;    /* disable AD conversion */
    ADMK = 1U;    /* disable INTAD interrupt */
    ADIF = 0U;    /* clear INTAD interrupt flag */
}

/***********************************************************************************************************************
* Function Name: R_ADC_Set_OperationOn
* Description  : This function enables the comparator operation and waits until it is stable.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_ADC_Set_OperationOn(void)
{
    volatile uint16_t w_count;

    ADCE = 1U;    /* enable AD comparator */

    for (w_count = 0U; w_count < AD_WAITTIME; w_count++)
    {
        NOP();
    }
}

/***********************************************************************************************************************
* Function Name: R_ADC_Set_OperationOff
* Description  : This function stops the comparator operation.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_ADC_Set_OperationOff(void)
{
    ADCE = 0U;    /* disable AD comparator */
}
<#foreach var_a in getSubTag()>
<#if EightBit>

/***********************************************************************************************************************
* Function Name: R_ADC_Get_Result_8bit
* Description  : This function returns the conversion result in the buffer (8 bits).
* Arguments    : buffer -
*                    the address where to write the conversion result
* Return Value : None
***********************************************************************************************************************/
void R_ADC_Get_Result_8bit(uint8_t * const buffer)
{
    *buffer = ADCRH;
}
<#else/>

/***********************************************************************************************************************
* Function Name: R_ADC_Get_Result
* Description  : This function returns the conversion result in the buffer (10 bits).
* Arguments    : buffer -
*                    the address where to write the conversion result
* Return Value : None
***********************************************************************************************************************/
void R_ADC_Get_Result(uint16_t * const buffer)
{
    *buffer = (uint16_t) (ADCR >> 6U);
}
</#if>
</#foreach>

${}<#usercode("adding")/>
