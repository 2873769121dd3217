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
<#if Toolchain.Name == "LLVM">
#include "r_cg_interrupt_handlers.h"
</#if>

/***********************************************************************************************************************
Pragma directive
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
<#foreach var_i in getSubTag()>
<#if INT>
#pragma interrupt r_it_interrupt(vect=INTIT)
</#if>
</#foreach>
</#if>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>
<#foreach var_i in getSubTag()>
<#if INT>

/***********************************************************************************************************************
* Function Name: r_it_interrupt
* Description  : This function is the INTIT interrupt service routine (interval signal detection).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
${}<#if Toolchain.Name == "CCRL">static void __near ${}<#else/>void ${}</#if>r_it_interrupt(void)
{
    ${}<#usercode("function,r_it_interrupt")/>
}
</#if>
</#foreach>

${}<#usercode("adding")/>
