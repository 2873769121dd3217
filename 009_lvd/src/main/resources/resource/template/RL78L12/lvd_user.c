/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for LVD module.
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
#pragma interrupt r_lvd_interrupt(vect=INTLVI)
</#if>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>

/***********************************************************************************************************************
* Function Name: r_lvd_interrupt
* Description  : This function is the INTLVI interrupt service routine (supply voltage crossed the detection level).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "LLVM">
void r_lvd_interrupt(void)
<#else/>
static void __near r_lvd_interrupt(void)
</#if>
{
    ${}<#usercode("function,r_lvd_interrupt")/>
}

${}<#usercode("adding")/>
