/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for WDT module.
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
* Function Name: R_WDT_Create
* Description  : This function initializes the watchdog timer.
*                The overflow time, window open period and HALT/STOP operation are set by the option byte (000C0H).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_WDT_Create(void)
{
    WDTIMK = 1U;    /* disable INTWDTI interrupt */
    WDTIIF = 0U;    /* clear INTWDTI interrupt flag */
<#foreach var_w in getSubTag()>
<#if IntervalInterrupt>
    /* Set INTWDTI priority */
    WDTIPR1 = ${WDTIPR1};
    WDTIPR0 = ${WDTIPR0};
    WDTIMK = 0U;    /* enable INTWDTI interrupt */
</#if>
</#foreach>
}

/***********************************************************************************************************************
* Function Name: R_WDT_Restart
* Description  : This function restarts the watchdog timer.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_WDT_Restart(void)
{
    WDTE = _AC_WDT_RESTART_VALUE;   /* restart watchdog timer */
}

${}<#usercode("adding")/>
