/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for IT module.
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
* Function Name: R_IT_Create
* Description  : This function initializes the 12-bit interval timer.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IT_Create(void)
{
    RTCEN = 1U;    /* supplies input clock */
    ITMC = _0000_IT_OPERATION_DISABLE;    /* disable IT operation */
    ITMK = 1U;    /* disable INTIT interrupt */
    ITIF = 0U;    /* clear INTIT interrupt flag */
<#foreach var_i in getSubTag()>
<#if INT>
    /* Set INTIT priority */
    ITPR1 = ${ITPR1};
    ITPR0 = ${ITPR0};
</#if>
<#if ITMC>
    ITMC = _${ITMC}_ITMCMP_VALUE;
</#if>
</#foreach>
}

/***********************************************************************************************************************
* Function Name: R_IT_Start
* Description  : This function starts the 12-bit interval timer.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IT_Start(void)
{
<#foreach var_i in getSubTag()>
<#if INT>
    ITIF = 0U;    /* clear INTIT interrupt flag */
    ITMK = 0U;    /* enable INTIT interrupt */
</#if>
</#foreach>
    ITMC |= _8000_IT_OPERATION_ENABLE;    /* enable IT operation */
}

/***********************************************************************************************************************
* Function Name: R_IT_Stop
* Description  : This function stops the 12-bit interval timer.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IT_Stop(void)
{
    ITMK = 1U;    /* disable INTIT interrupt */
    ITIF = 0U;    /* clear INTIT interrupt flag */
    ITMC &= (uint16_t)~_8000_IT_OPERATION_ENABLE;    /* disable IT operation */
}

${}<#usercode("adding")/>
