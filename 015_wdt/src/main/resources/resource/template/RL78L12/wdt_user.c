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
<#if Toolchain.Name == "LLVM">
#include "r_cg_interrupt_handlers.h"
</#if>
${}<#usercode("include")/>
#include "${userdefinefile}.h"

/***********************************************************************************************************************
Pragma directive
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
<#foreach var_w in getSubTag()>
<#if IntervalInterrupt>
#pragma interrupt r_wdt_interrupt(vect=INTWDTI)
</#if>
</#foreach>
</#if>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>
<#foreach var_w in getSubTag()>
<#if IntervalInterrupt>

/***********************************************************************************************************************
* Function Name: r_wdt_interrupt
* Description  : This function is the INTWDTI interrupt service routine (75% of the overflow time reached).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void r_wdt_interrupt(void)
<#else/>
static void __near r_wdt_interrupt(void)
</#if>
{
    ${}<#usercode("function,r_wdt_interrupt")/>
}
</#if>
</#foreach>

${}<#usercode("adding")/>
