/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements the interface to the data flash library.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/

/***********************************************************************************************************************
Includes
***********************************************************************************************************************/
#include "${macrodriverfile}.h"
#include "${headerfile}.h"
#include "${pfdlFile}.h"
${}<#usercode("include")/>
#include "${userdefinefile}.h"

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>

/***********************************************************************************************************************
* Function Name: R_FDL_Open
* Description  : This function enables access to the data flash.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_FDL_Open(void)
{
    DFLEN = 1U;     /* data flash access enabled */
}

/***********************************************************************************************************************
* Function Name: R_FDL_Close
* Description  : This function disables access to the data flash.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_FDL_Close(void)
{
    DFLEN = 0U;     /* data flash access disabled */
}

${}<#usercode("adding")/>
