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
${}<#usercode("include")/>
#include "${userdefinefile}.h"

/***********************************************************************************************************************
Pragma directive
***********************************************************************************************************************/
<#foreach var_d in getSubTag()>
<#if DMAInterrupt>
#pragma interrupt r_dmac${n0}_interrupt(vect=INTDMA${n0})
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
static void __near r_dmac${n0}_interrupt(void)
{
    ${}<#usercode("function,r_dmac${n0}_interrupt")/>
}
</#if>
</#foreach>

${}<#usercode("adding")/>
