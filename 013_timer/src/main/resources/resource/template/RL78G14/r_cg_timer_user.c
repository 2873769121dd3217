/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for the TAU, timer RJ, RG and RD modules.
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
<#if ftype == "intervalTimer" || ftype == "squareWave" || ftype == "divider" || ftype == "externalEventCounter" || ftype == "intervalMeasurement" || ftype == "widthMeasurement" || ftype == "delayCount" || ftype == "pwmMaster" || ftype == "pwmSlave" || ftype == "softOneShotMaster" || ftype == "externalOneShotMaster" || ftype == "oneShotSlave" || ftype == "multiPWMMaster" || ftype == "multiPWMSlave">
<#if INT>
#pragma interrupt r_tau0_channel${n1}_interrupt(vect=INTTM0${n1})
</#if>
<#if INTH>
#pragma interrupt r_tau0_channel${n1}_higher8bits_interrupt(vect=INTTM0${n1}H)
</#if>
</#if>
<#if ftype == "timerMode" || ftype == "pulseOutputMode" || ftype == "eventCounterMode" || ftype == "pulseWidthMode" || ftype == "pulsePeriodMode">
<#if INT>
#pragma interrupt r_tmr_rj0_interrupt(vect=INTTRJ0)
</#if>
</#if>
<#if ftype == "outputCompareFunction" || ftype == "inputCaptureFunction" || ftype == "pwmMode" || ftype == "phaseCountingMode">
<#if INT>
#pragma interrupt r_tmr_rg0_interrupt(vect=INTTRG)
</#if>
</#if>
<#if ftype == "COMPLEMENTARY" || ftype == "PWM6OUTPUTS">
<#if INT0>
#pragma interrupt r_tmr_rd0_interrupt(vect=INTTRD0)
</#if>
<#if INT1>
#pragma interrupt r_tmr_rd1_interrupt(vect=INTTRD1)
</#if>
</#if>
<#if ftype == "OUTPUTCOMPARE" || ftype == "INPUTCAPTURE" || ftype == "PWM3OUTPUTS" || ftype == "RESETSYN" || ftype == "PWM3">
<#if INT>
#pragma interrupt r_tmr_rd${n0}_interrupt(vect=INTTRD${n0})
</#if>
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
<#if ftype == "intervalTimer" || ftype == "squareWave" || ftype == "divider" || ftype == "externalEventCounter" || ftype == "intervalMeasurement" || ftype == "widthMeasurement" || ftype == "delayCount" || ftype == "pwmMaster" || ftype == "pwmSlave" || ftype == "softOneShotMaster" || ftype == "externalOneShotMaster" || ftype == "oneShotSlave" || ftype == "multiPWMMaster" || ftype == "multiPWMSlave">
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
</#if>
<#if ftype == "timerMode" || ftype == "pulseOutputMode" || ftype == "eventCounterMode" || ftype == "pulseWidthMode" || ftype == "pulsePeriodMode">
<#if INT>

/***********************************************************************************************************************
* Function Name: r_tmr_rj0_interrupt
* Description  : This function is the INTTRJ0 interrupt service routine (timer RJ0 underflow or end of measurement).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
${}<#if Toolchain.Name == "CCRL">static void __near ${}<#else/>void ${}</#if>r_tmr_rj0_interrupt(void)
{
    ${}<#usercode("function,r_tmr_rj0_interrupt")/>
}
</#if>
</#if>
<#if ftype == "outputCompareFunction" || ftype == "inputCaptureFunction" || ftype == "pwmMode" || ftype == "phaseCountingMode">
<#if INT>

/***********************************************************************************************************************
* Function Name: r_tmr_rg0_interrupt
* Description  : This function is the INTTRG interrupt service routine (timer RG input capture, compare match,
*                overflow or underflow).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
${}<#if Toolchain.Name == "CCRL">static void __near ${}<#else/>void ${}</#if>r_tmr_rg0_interrupt(void)
{
    ${}<#usercode("function,r_tmr_rg0_interrupt")/>
}
</#if>
</#if>
<#if ftype == "COMPLEMENTARY" || ftype == "PWM6OUTPUTS">
<#if INT0>

/***********************************************************************************************************************
* Function Name: r_tmr_rd0_interrupt
* Description  : This function is the INTTRD0 interrupt service routine (complementary PWM mode or PWM mode with 6 outputs).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
${}<#if Toolchain.Name == "CCRL">static void __near ${}<#else/>void ${}</#if>r_tmr_rd0_interrupt(void)
{
    ${}<#usercode("function,r_tmr_rd0_interrupt")/>
}
</#if>
<#if INT1>

/***********************************************************************************************************************
* Function Name: r_tmr_rd1_interrupt
* Description  : This function is the INTTRD1 interrupt service routine (complementary PWM mode or PWM mode with 6 outputs).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
${}<#if Toolchain.Name == "CCRL">static void __near ${}<#else/>void ${}</#if>r_tmr_rd1_interrupt(void)
{
    ${}<#usercode("function,r_tmr_rd1_interrupt")/>
}
</#if>
</#if>
<#if ftype == "OUTPUTCOMPARE" || ftype == "INPUTCAPTURE" || ftype == "PWM3OUTPUTS" || ftype == "RESETSYN" || ftype == "PWM3">
<#if INT>

/***********************************************************************************************************************
* Function Name: r_tmr_rd${n0}_interrupt
* Description  : This function is the INTTRD${n0} interrupt service routine (timer RD${n0} compare match, input capture or overflow).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
${}<#if Toolchain.Name == "CCRL">static void __near ${}<#else/>void ${}</#if>r_tmr_rd${n0}_interrupt(void)
{
    ${}<#usercode("function,r_tmr_rd${n0}_interrupt")/>
}
</#if>
</#if>
</#foreach>

${}<#usercode("adding")/>
