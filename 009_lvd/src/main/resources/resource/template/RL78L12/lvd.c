/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for LVD module.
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
* Function Name: R_LVD_Create
* Description  : This function initializes the voltage detector.
*                The operation mode and the detection voltage are set by the option byte (000C1H).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_LVD_Create(void)
{
    LVIMK = 1U;    /* disable INTLVI interrupt */
    LVIIF = 0U;    /* clear INTLVI interrupt flag */
<#foreach var_l in getSubTag()>
    /* Set INTLVI priority */
    LVIPR1 = ${LVIPR1};
    LVIPR0 = ${LVIPR0};
</#foreach>
}

/***********************************************************************************************************************
* Function Name: R_LVD_InterruptMode_Start
* Description  : This function starts the INTLVI interrupt of the voltage detector.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_LVD_InterruptMode_Start(void)
{
<#foreach var_l in getSubTag()>
<#if InterruptAndReset>
    volatile uint16_t w_count;

    LVIMK = 1U;    /* disable INTLVI interrupt */
    LVISEN = 1U;   /* enable rewriting of the LVILV bit */
    LVILV = 0U;    /* detect the high voltage (VLVDH) */
    /* Wait until the detection voltage has settled */
    for (w_count = 0U; w_count < LVD_WAITTIME; w_count++)
    {
        ;
    }
    LVISEN = 0U;   /* disable rewriting of the LVILV bit */
</#if>
</#foreach>
    LVIIF = 0U;    /* clear INTLVI interrupt flag */
    LVIMK = 0U;    /* enable INTLVI interrupt */
}

${}<#usercode("adding")/>
