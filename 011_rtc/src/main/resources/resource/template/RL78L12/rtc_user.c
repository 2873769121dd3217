/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for RTC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/

/***********************************************************************************************************************
Includes
***********************************************************************************************************************/
#include "${macrodriverfile}.h"
#include "${headerfile}.h"
<#if Toolchain.Name == "LLVM">
#include "r_cg_interrupt_handlers.h"
</#if>
${}<#usercode("include")/>
#include "${userdefinefile}.h"

/***********************************************************************************************************************
Pragma directive
***********************************************************************************************************************/
<#foreach var_r in getSubTag()>
<#if Priority>
<#if Toolchain.Name != "LLVM">
#pragma interrupt r_rtc_interrupt(vect=INTRTC)
</#if>
</#if>
</#foreach>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>
<#foreach var_r in getSubTag()>
<#if Priority>

/***********************************************************************************************************************
* Function Name: r_rtc_interrupt
* Description  : This function is the INTRTC interrupt service routine (constant-period interrupt or alarm match).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void r_rtc_interrupt(void)
<#else/>
static void __near r_rtc_interrupt(void)
</#if>
{
<#if AlarmInterrupt>
    if (1U == WAFG)
    {
        RTCC1 &= (uint8_t)~_10_RTC_ALARM_MATCH;     /* clear WAFG */
        r_rtc_callback_alarm();
    }
</#if>
<#if ConstPeriodInterrupt>
    if (1U == RIFG)
    {
        RTCC1 &= (uint8_t)~_08_RTC_INTC_GENERATE_FLAG;  /* clear RIFG */
        r_rtc_callback_constperiod();
    }
</#if>
}
</#if>
<#if ConstPeriodInterrupt>

/***********************************************************************************************************************
* Function Name: r_rtc_callback_constperiod
* Description  : This function is the real-time clock constant-period interrupt service handler.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void r_rtc_callback_constperiod(void)
{
    ${}<#usercode("function,r_rtc_callback_constperiod")/>
}
</#if>
<#if AlarmInterrupt>

/***********************************************************************************************************************
* Function Name: r_rtc_callback_alarm
* Description  : This function is the real-time clock alarm interrupt service handler.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void r_rtc_callback_alarm(void)
{
    ${}<#usercode("function,r_rtc_callback_alarm")/>
}
</#if>
</#foreach>

${}<#usercode("adding")/>
