/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for TAU module.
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
<#if Toolchain.Name == "LLVM">
#include "r_cg_interrupt_handlers.h"
</#if>

/***********************************************************************************************************************
Pragma directive
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
<#foreach var_t in getSubTag()>
<#if INT>
#pragma interrupt r_tau0_channel${n1}_interrupt(vect=INTTM0${n1})
</#if>
<#if INTH>
#pragma interrupt r_tau0_channel${n1}_higher8bits_interrupt(vect=INTTM0${n1}H)
</#if>
</#foreach>
</#if>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
<#foreach var_t in getSubTag()>
<#if ftype == "intervalMeasurement">
<#if INT>
volatile uint32_t g_tau0_ch${n1}_width = 0UL;    /* measured input pulse interval of channel ${n1} */
</#if>
</#if>
</#foreach>
${}<#usercode("global")/>
<#foreach var_t in getSubTag()>
<#if INT>
<#if ftype == "intervalMeasurement">

/***********************************************************************************************************************
* Function Name: r_tau0_channel${n1}_interrupt
* Description  : This function is the INTTM0${n1} interrupt service routine (input pulse interval captured by channel ${n1}).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
${}<#if Toolchain.Name == "CCRL">static void __near ${}<#else/>void ${}</#if>r_tau0_channel${n1}_interrupt(void)
{
    if (1U == (TSR0${n1} & _0001_TAU_OVERFLOW_OCCURS))    /* overflow occurs */
    {
        g_tau0_ch${n1}_width = (uint32_t)(TDR0${n1} + 1UL) + 0x10000UL;
    }
    else
    {
        g_tau0_ch${n1}_width = (uint32_t)(TDR0${n1} + 1UL);
    }
    ${}<#usercode("function,r_tau0_channel${n1}_interrupt")/>
}
<#else/>

/***********************************************************************************************************************
* Function Name: r_tau0_channel${n1}_interrupt
* Description  : This function is the INTTM0${n1} interrupt service routine (end of timer channel ${n1} count or capture).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
${}<#if Toolchain.Name == "CCRL">static void __near ${}<#else/>void ${}</#if>r_tau0_channel${n1}_interrupt(void)
{
    ${}<#usercode("function,r_tau0_channel${n1}_interrupt")/>
}
</#if>
</#if>
<#if INTH>

/***********************************************************************************************************************
* Function Name: r_tau0_channel${n1}_higher8bits_interrupt
* Description  : This function is the INTTM0${n1}H interrupt service routine (end of timer channel ${n1} count, higher 8 bits).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
${}<#if Toolchain.Name == "CCRL">static void __near ${}<#else/>void ${}</#if>r_tau0_channel${n1}_higher8bits_interrupt(void)
{
    ${}<#usercode("function,r_tau0_channel${n1}_higher8bits_interrupt")/>
}
</#if>
</#foreach>

${}<#usercode("adding")/>
