/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for the timer KB20 module.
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
<#foreach var_k in getSubTag()>
<#if USED>

/***********************************************************************************************************************
* Function Name: R_KB20_Create
* Description  : This function initializes the timer KB20 module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_KB20_Create(void)
{
    TKB2EN = 1U;    /* enable input clock supply */
    TKBTT0 = _01_KB20_CHANNEL0_STOP;    /* stop timer KB20 */
    TKBMK20 = 1U;    /* disable INTTKB20 interrupt */
    TKBIF20 = 0U;    /* clear INTTKB20 interrupt flag */
<#if INT>
    /* Set INTTKB20 priority */
    TKBPR120 = ${TKBPR1};
    TKBPR020 = ${TKBPR0};
</#if>
    TKBCKS0 = ${CLOCK};
    TKBCTL00 =<#regor MODE, CKSEL, IHTRG/>;
    TKBCTL01 =<#regor RESTART, IMMOUT/>;
    TKBIOC00 =<#regor DEF0, ACT0, DEF1, ACT1/>;
    TKBCR00 = _${TKBCR00}_KB20_TKBCR00_VALUE;
    TKBCR01 = _${TKBCR01}_KB20_TKBCR01_VALUE;
    TKBCR02 = _${TKBCR02}_KB20_TKBCR02_VALUE;
    TKBCR03 = _${TKBCR03}_KB20_TKBCR03_VALUE;
<#if TKBMFR0>
    TKBMFR0 = 0x${TKBMFR0}U;    /* maximum frequency limit */
</#if>
<#if TKBSSR00>
    /* Smooth start of TKBO00 */
    TKBSSR00 = 0x${TKBSSR00}U;
    TKBSIR00 = 0x${TKBSIR00}U;
</#if>
<#if TKBSSR01>
    /* Smooth start of TKBO01 */
    TKBSSR01 = 0x${TKBSSR01}U;
    TKBSIR01 = 0x${TKBSIR01}U;
</#if>
<#if TKBDNR00>
    TKBDNR00 = 0x${TKBDNR00}U;    /* dithering count of TKBO00 */
</#if>
<#if TKBDNR01>
    TKBDNR01 = 0x${TKBDNR01}U;    /* dithering count of TKBO01 */
</#if>
<#if ELSELRn>
    ${ELSELRn} = ${var_nil}<#if RESTART_SRC>${RESTART_SRC}<#else/>_01_KB20_RESTART_SRC_0</#if>;    /* restart trigger event */
</#if>
<#if ELSELRm>
    ${ELSELRm} = _02_KB20_RESTART_SRC_1;    /* restart request event */
</#if>
    /* Forced output stop functions */
    TKBPACTL00 =<#regor STOP0, FORCED0_MODE, FORCED0_STS/>;
    TKBPACTL01 =<#regor STOP1, FORCED1_MODE, FORCED1_STS, INTP0EDGE/>;
    /* Set TKBO00 and TKBO01 pins */
    <#pinset("TKBO00", "TKBO01")/>
    TKBIOC01 =<#regor OE0, OE1, TKBO01PIN/>;
}

/***********************************************************************************************************************
* Function Name: R_KB20_Start
* Description  : This function starts the timer KB20 counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_KB20_Start(void)
{
<#if INT>
    TKBIF20 = 0U;    /* clear INTTKB20 interrupt flag */
    TKBMK20 = 0U;    /* enable INTTKB20 interrupt */
</#if>
    TKBTS0 = _01_KB20_CHANNEL0_START;    /* start counting */
}

/***********************************************************************************************************************
* Function Name: R_KB20_Stop
* Description  : This function stops the timer KB20 counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_KB20_Stop(void)
{
    TKBTT0 = _01_KB20_CHANNEL0_STOP;    /* stop counting */
    TKBMK20 = 1U;    /* disable INTTKB20 interrupt */
    TKBIF20 = 0U;    /* clear INTTKB20 interrupt flag */
}
</#if>
</#foreach>

${}<#usercode("adding")/>
