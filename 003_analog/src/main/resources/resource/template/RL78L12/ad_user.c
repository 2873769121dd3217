/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for ADC module.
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
<#if ADInterrupt>
<#if Toolchain.Name == "LLVM">
#include "r_cg_interrupt_handlers.h"
<#else/>
#pragma interrupt r_adc_interrupt(vect=INTAD)
</#if>
</#if>
</#foreach>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>
<#foreach var_a in getSubTag()>
<#if ADInterrupt>

/***********************************************************************************************************************
* Function Name: r_adc_interrupt
* Description  : This function is the INTAD interrupt service routine (end of A/D conversion).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void r_adc_interrupt(void)
<#else/>
static void __near r_adc_interrupt(void)
</#if>
{
    ${}<#usercode("function,r_adc_interrupt")/>
}
</#if>
</#foreach>

${}<#usercode("adding")/>
