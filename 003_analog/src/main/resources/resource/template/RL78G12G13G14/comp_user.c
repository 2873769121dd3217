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
${}<#usercode("include")/>
#include "${userdefinefile}.h"

/***********************************************************************************************************************
Pragma directive
***********************************************************************************************************************/
<#foreach var_a in getSubTag()>
<#if Toolchain.Name == "LLVM">
<#if Comp0IntUsed>
#include "r_cg_interrupt_handlers.h"
<#elseif Comp1IntUsed/>
#include "r_cg_interrupt_handlers.h"
</#if>
<#else/>
<#if Comp0IntUsed>
#pragma interrupt r_comp0_interrupt(vect=INTCMP0)
</#if>
<#if Comp1IntUsed>
#pragma interrupt r_comp1_interrupt(vect=INTCMP1)
</#if>
</#if>
</#foreach>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>
<#foreach var_a in getSubTag()>
<#if Comp0IntUsed>

/***********************************************************************************************************************
* Function Name: r_comp0_interrupt
* Description  : This function is the INTCMP0 interrupt service routine (comparator 0 detection).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void r_comp0_interrupt(void)
<#else/>
static void __near r_comp0_interrupt(void)
</#if>
{
    ${}<#usercode("function,r_comp0_interrupt")/>
}
</#if>
</#foreach>
<#foreach var_a in getSubTag()>
<#if Comp1IntUsed>

/***********************************************************************************************************************
* Function Name: r_comp1_interrupt
* Description  : This function is the INTCMP1 interrupt service routine (comparator 1 detection).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void r_comp1_interrupt(void)
<#else/>
static void __near r_comp1_interrupt(void)
</#if>
{
    ${}<#usercode("function,r_comp1_interrupt")/>
}
</#if>
</#foreach>

${}<#usercode("adding")/>
