/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for the timer KB20 module.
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
<#foreach var_k in getSubTag()>
<#if USED>
<#if INT>
#pragma interrupt ${ISR}(vect=INTTKB20)
</#if>
</#if>
</#foreach>
</#if>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>
<#foreach var_k in getSubTag()>
<#if USED>
<#if INT>

/***********************************************************************************************************************
* Function Name: ${ISR}
* Description  : This function is the INTTKB20 interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void ${ISR}(void)
<#else/>
static void __near ${ISR}(void)
</#if>
{
    ${}<#usercode("function,${ISR}")/>
}
</#if>
</#if>
</#foreach>

${}<#usercode("adding")/>
