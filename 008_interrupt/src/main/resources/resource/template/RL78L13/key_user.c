/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for KEY module.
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
<#if ftype == "KR">
#pragma interrupt ${KEYISR}(vect=INTKR)
</#if>
</#foreach>
</#if>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>

<#foreach var_k in getSubTag()>
<#if ftype == "KR">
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
</#foreach>

${}<#usercode("adding")/>
