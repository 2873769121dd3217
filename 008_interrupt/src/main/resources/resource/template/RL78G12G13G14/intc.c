/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for INTC module.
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
* Function Name: R_INTC_Create
* Description  : This function initializes the external interrupts INTPn.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_INTC_Create(void)
{
<#foreach var_i in getSubTag()>
<#if ftype == "INTP">
    PMK${n1} = 1U;    /* disable INTP${n1} operation */
    PIF${n1} = 0U;    /* clear INTP${n1} interrupt flag */
</#if>
</#foreach>
<#foreach var_i in getSubTag()>
<#if ftype == "INTP">
<#if INTPUSE == n1>
    /* Set INTP${n1} priority */
    PPR1${n1} = ${PPR1};
    PPR0${n1} = ${PPR0};
</#if>
</#if>
</#foreach>
<#foreach var_i in getSubTag()>
<#if ftype == "INTC">
<#if INTPLESS7>
    EGN0 =<#regor FALLING0, FALLING1, FALLING2, FALLING3, FALLING4, FALLING5, FALLING6, FALLING7/>;
    EGP0 =<#regor RISING0, RISING1, RISING2, RISING3, RISING4, RISING5, RISING6, RISING7/>;
</#if>
<#if INTPMORE7>
    EGN1 =<#regor FALLING8, FALLING9, FALLING10, FALLING11/>;
    EGP1 =<#regor RISING8, RISING9, RISING10, RISING11/>;
</#if>
</#if>
</#foreach>
    <#pinset("INTP0", "INTP1", "INTP2", "INTP3", "INTP4", "INTP5", "INTP6", "INTP7", "INTP8", "INTP9", "INTP10", "INTP11")/>
}
<#foreach var_i in getSubTag()>
<#if ftype == "INTP">
<#if INTPUSE == n1>

/***********************************************************************************************************************
* Function Name: R_INTC${n1}_Start
* Description  : This function clears INTP${n1} interrupt flag and enables interrupt.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_INTC${n1}_Start(void)
{
    PIF${n1} = 0U;    /* clear INTP${n1} interrupt flag */
    PMK${n1} = 0U;    /* enable INTP${n1} interrupt */
}

/***********************************************************************************************************************
* Function Name: R_INTC${n1}_Stop
* Description  : This function disables INTP${n1} interrupt and clears interrupt flag.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_INTC${n1}_Stop(void)
{
    PMK${n1} = 1U;    /* disable INTP${n1} interrupt */
    PIF${n1} = 0U;    /* clear INTP${n1} interrupt flag */
}
</#if>
</#if>
<#if ftype == "KR">
<#if KEYISR>

/***********************************************************************************************************************
* Function Name: R_KEY_Create
* Description  : This function initializes the key interrupt.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_KEY_Create(void)
{
    KRMK = 1U;    /* disable INTKR operation */
    KRIF = 0U;    /* clear INTKR interrupt flag */
    /* Set INTKR priority */
    KRPR1 = ${KRPR1};
    KRPR0 = ${KRPR0};
    <#pinset("KR0", "KR1", "KR2", "KR3", "KR4", "KR5", "KR6", "KR7", "KR8", "KR9")/>
<#if KRMD>
    KRCTL = ${KRMD} | ${KREG};
<#if KRM0 || KRM1 || KRM2 || KRM3 || KRM4 || KRM5 || KRM6 || KRM7>
    KRM0 =<#regor KRM0, KRM1, KRM2, KRM3, KRM4, KRM5, KRM6, KRM7/>;
</#if>
<#if KRM8 || KRM9>
    KRM1 =<#regor KRM8, KRM9/>;
</#if>
<#else/>
    KRM =<#regor KRM0, KRM1, KRM2, KRM3, KRM4, KRM5, KRM6, KRM7/>;
</#if>
}

/***********************************************************************************************************************
* Function Name: R_KEY_Start
* Description  : This function clears INTKR interrupt flag and enables interrupt.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_KEY_Start(void)
{
    KRIF = 0U;    /* clear INTKR interrupt flag */
    KRMK = 0U;    /* enable INTKR interrupt */
}

/***********************************************************************************************************************
* Function Name: R_KEY_Stop
* Description  : This function disables INTKR interrupt and clears interrupt flag.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_KEY_Stop(void)
{
    KRMK = 1U;    /* disable INTKR interrupt */
    KRIF = 0U;    /* clear INTKR interrupt flag */
}
</#if>
</#if>
</#foreach>

${}<#usercode("adding")/>
