<#local var_eol = "
"/>/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements the system initializing function.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/

/***********************************************************************************************************************
Includes
***********************************************************************************************************************/
#include "${macrodriverfile}.h"${var_eol}<#common include/>#include "${userdefinefile}.h"

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
/* Start user code */
/* End user code */

/***********************************************************************************************************************
* Function Name: ${R_Systeminit}
* Description  : This function initializes every peripheral in use.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void ${R_Systeminit}(void)
{
<#if PIOR>
    PIOR = ${PIOR}U;
</#if>
<#if PIOR0>
    PIOR0 = ${PIOR0}U;
</#if>
<#if PIOR1>
    PIOR1 = ${PIOR1}U;
</#if>${var_eol}<#common init/>
    IAWCTL = 0x${CG_IAWCTL_VALUE}U;
}

/***********************************************************************************************************************
* Function Name: ${hdwinit}
* Description  : This function is called by the start-up routine before main: it initializes the hardware with
*                interrupts disabled.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void ${hdwinit}(void)
{
    DI();
    ${R_Systeminit}();
}

/* Start user code */
/* End user code */
