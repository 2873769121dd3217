<#local var_eol = "
"/><!-- The engine drops the white space in front of a statement; var_nil is never set, so writing it
     keeps that white space and writes nothing. -->/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements the handler of the interrupt vectors no driver uses.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/

/***********************************************************************************************************************
Includes
***********************************************************************************************************************/
#include "${macrodriverfile}.h"
#include "${userdefinefile}.h"
#include "r_cg_interrupt_handlers.h"

/***********************************************************************************************************************
* Function Name: R_Dummy
* Description  : Handler of the unused interrupt vectors and of BRK: it returns at once.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_Dummy(void)
{
    /* Start user code */
    /* End user code */
}
