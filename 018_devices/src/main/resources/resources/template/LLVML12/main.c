<#local var_eol = "
"/>/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements the main function.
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
void ${R_MAIN_UserInit}(void);
<#if main>

/***********************************************************************************************************************
* Function Name: ${main}
* Description  : This function implements the main loop of the application.
* Arguments    : None
* Return Value : never returns
***********************************************************************************************************************/
int ${main}(void)
{
    ${R_MAIN_UserInit}();
    /* Start user code */
    /* End user code */
    while (1U)
    {
        NOP();
    }
}
</#if>

/***********************************************************************************************************************
* Function Name: ${R_MAIN_UserInit}
* Description  : This function adds user code before the main loop and enables the interrupts.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void ${R_MAIN_UserInit}(void)
{
    /* Start user code */
    /* End user code */
    EI();
}

/* Start user code */
/* End user code */
