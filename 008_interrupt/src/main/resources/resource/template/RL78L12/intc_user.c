/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for INTC module.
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
<#foreach var_i in getSubTag()>
<#if ftype == "INTP">
<#if INTPUSE == n1>
#pragma interrupt ${ISR}(vect=INTP${n1})
</#if>
</#if>
<#if ftype == "KR">
<#if KEYISR>
#pragma interrupt ${KEYISR}(vect=INTKR)
</#if>
</#if>
</#foreach>
</#if>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>
<#foreach var_i in getSubTag()>
<#if ftype == "INTP">
<#if INTPUSE == n1>

/***********************************************************************************************************************
* Function Name: ${ISR}
* Description  : This function is the INTP${n1} interrupt service routine.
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
<#if ftype == "KR">
<#if KEYISR>

/***********************************************************************************************************************
* Function Name: ${KEYISR}
* Description  : This function is the INTKR interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void ${KEYISR}(void)
<#else/>
static void __near ${KEYISR}(void)
</#if>
{
    ${}<#usercode("function,${KEYISR}")/>
}
</#if>
</#if>
</#foreach>

${}<#usercode("adding")/>
