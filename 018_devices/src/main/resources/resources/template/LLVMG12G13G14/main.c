<#local var_eol = "
"/><#local var_indent = "    "/>/***********************************************************************************************************************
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
***********************************************************************************************************************/${var_eol}<#usercode("global")/>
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
${var_indent}<#usercode("function,main, for main")/>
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
${var_indent}<#usercode("function,R_MAIN_UserInit, for R_MAIN_UserInit")/>
    EI();
}
${var_eol}<#usercode("function")/>
