/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for PCLBUZ module.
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
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>
<#foreach var_p in getSubTag()>
<#if ChannelInUse == "true">

/***********************************************************************************************************************
* Function Name: R_PCLBUZ${n0}_Create
* Description  : This function initializes PCLBUZ${n0}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_PCLBUZ${n0}_Create(void)
{
    PCLOE${n0} = 0U;    /* disable PCLBUZ${n0} output */
<#if RTCEN == "1">
    RTCEN = 1U;    /* supply the subsystem clock */
</#if>
    CKS${n0} = ${CKS};
<#if n0 == "0">
<#pinset("PCLBUZ0")/>
<#else/>
<#pinset("PCLBUZ1")/>
</#if>
}

/***********************************************************************************************************************
* Function Name: R_PCLBUZ${n0}_Start
* Description  : This function starts the PCLBUZ${n0} output.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_PCLBUZ${n0}_Start(void)
{
    PCLOE${n0} = 1U;    /* enable PCLBUZ${n0} output */
}

/***********************************************************************************************************************
* Function Name: R_PCLBUZ${n0}_Stop
* Description  : This function stops the PCLBUZ${n0} output.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_PCLBUZ${n0}_Stop(void)
{
    PCLOE${n0} = 0U;    /* disable PCLBUZ${n0} output */
}
</#if>
</#foreach>

${}<#usercode("adding")/>
