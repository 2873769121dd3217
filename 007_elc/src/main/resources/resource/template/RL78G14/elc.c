/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for ELC module.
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

/***********************************************************************************************************************
* Function Name: R_ELC_Create
* Description  : This function initializes the ELC module: each used link sets the event output destination select
*                register of its source event to its destination.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_ELC_Create(void)
{
<#foreach var_l in getSubTag()>
<#if ftype == "ELSELR">
<#if ELSELRUsed>
    ${ELSELRNumber} = ${ELSELRValue};    /* link to ${DESTIN} */
</#if>
</#if>
</#foreach>
}

/***********************************************************************************************************************
* Function Name: R_ELC_Stop
* Description  : This function stops the event link of one event source.
* Arguments    : event -
*                    number n of the event output destination select register ELSELRn of the source
* Return Value : None
***********************************************************************************************************************/
void R_ELC_Stop(uint8_t event)
{
    volatile uint8_t * sfr_addr;

    if (event < ELC_SOURCE_COUNT)
    {
        sfr_addr = &ELSELR00;
        *(sfr_addr + event) = _00_ELC_EVENT_LINK_OFF;
    }
}

${}<#usercode("adding")/>
