/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for CGC module.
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
* Function Name: R_CGC_Create
* Description  : This function initializes the clock generator.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_CGC_Create(void)
{
<#foreach var_s in getSubTag()>
<#if SubClkUse>
    volatile uint32_t w_count;

</#if>
    /* Set fMX */
    CMC = ${HISYS} | ${SUBSYS} | ${SUBMODE} | ${SYSOSC};
<#if HighSysClockUse>
    MSTOP = 0U;     /* X1 oscillator/external clock operating */
<#else/>
    MSTOP = 1U;     /* X1 oscillator/external clock stopped */
</#if>
<#if X1OscUse>
    OSTS = ${OSTS};

    /* Wait for the X1 oscillation stabilization time */
    while (${OSTC} != (OSTC & ${OSTC}))
    {
        ;
    }
</#if>
    /* Set fMAIN */
<#if MainClockFmx>
    MCM0 = 1U;      /* selects the high-speed system clock (fMX) as the main system clock */
<#else/>
    MCM0 = 0U;      /* selects the high-speed on-chip oscillator clock (fIH) as the main system clock */
</#if>
<#if SubClkUse>
    /* Set fSUB */
    XTSTOP = 0U;    /* XT1 oscillator/external subsystem clock operating */

    /* Wait for the subsystem clock oscillation to settle */
    for (w_count = 0U; w_count <= CGC_SUBWAITTIME; w_count++)
    {
        ;
    }

<#elseif !NoSubClk/>
    /* Set fSUB */
    XTSTOP = 1U;    /* XT1 oscillator/external subsystem clock stopped */
</#if>
<#if SUBINHALT>
    OSMC = ${SUBINHALT} | ${RTCCLK};
<#else/>
    OSMC = ${RTCCLK};
</#if>
    /* Set fCLK */
<#if CpuClockFsub>
    CSS = 1U;       /* selects the subsystem clock (fSUB) as the CPU/peripheral hardware clock */
<#else/>
    CSS = 0U;       /* selects the main system clock (fMAIN) as the CPU/peripheral hardware clock */
</#if>
    /* Set fIH */
<#if HocoStop>
    HIOSTOP = 1U;   /* high-speed on-chip oscillator stopped */
<#else/>
    HIOSTOP = 0U;   /* high-speed on-chip oscillator operating */
</#if>
</#foreach>
}

${}<#usercode("adding")/>
