<#local var_eol = "
"/><!-- The engine drops the white space in front of a statement; var_nil is never set, so writing it
     keeps that white space and writes nothing. -->/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements the hardware setup called by the start-up routine before main.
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
void ${R_Systeminit}(void);

/***********************************************************************************************************************
* Function Name: ${HardwareSetup}
* Description  : This function is called by start.S before the RAM is initialized: it initializes the hardware with
*                interrupts disabled.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void ${HardwareSetup}(void)
{
    DI();
    ${R_Systeminit}();
}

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

/* Start user code */
/* End user code */
