/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for COMP module.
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
<#if ftype == "Comparator">
<#if COMP0_INT>
#pragma interrupt ${COMP0ISR}(vect=INTCMP0)
</#if>
<#if COMP1_INT>
#pragma interrupt ${COMP1ISR}(vect=INTCMP1)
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
<#if ftype == "Comparator">
<#if COMP0_INT>

/***********************************************************************************************************************
* Function Name: ${COMP0ISR}
* Description  : This function is the INTCMP0 interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void ${COMP0ISR}(void)
<#else/>
static void __near ${COMP0ISR}(void)
</#if>
{
    ${}<#usercode("function,${COMP0ISR}")/>
}
</#if>
<#if COMP1_INT>

/***********************************************************************************************************************
* Function Name: ${COMP1ISR}
* Description  : This function is the INTCMP1 interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void ${COMP1ISR}(void)
<#else/>
static void __near ${COMP1ISR}(void)
</#if>
{
    ${}<#usercode("function,${COMP1ISR}")/>
}
</#if>
</#if>
</#foreach>

${}<#usercode("adding")/>
