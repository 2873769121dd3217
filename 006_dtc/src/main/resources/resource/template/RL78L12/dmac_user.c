/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for DMAC module.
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
<#foreach var_d in getSubTag()>
<#if DMAInterrupt>
<#if Toolchain.Name != "LLVM">
#pragma interrupt r_dmac${n0}_interrupt(vect=INTDMA${n0})
</#if>
</#if>
</#foreach>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>
<#foreach var_d in getSubTag()>
<#if DMAInterrupt>

/***********************************************************************************************************************
* Function Name: r_dmac${n0}_interrupt
* Description  : This function is the INTDMA${n0} interrupt service routine (end of the DMA${n0} transfer).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void r_dmac${n0}_interrupt(void)
<#else/>
static void __near r_dmac${n0}_interrupt(void)
</#if>
{
    ${}<#usercode("function,r_dmac${n0}_interrupt")/>
}
</#if>
</#foreach>

${}<#usercode("adding")/>
