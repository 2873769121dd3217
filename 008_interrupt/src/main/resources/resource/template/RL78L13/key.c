/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for KEY module.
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
<#if ftype == "KR">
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
    <#pinset("KR0", "KR1", "KR2", "KR3", "KR4", "KR5", "KR6", "KR7")/>
    KRCTL = ${KRMD} | ${KREG};
    KRM0 =<#regor KRM0, KRM1, KRM2, KRM3, KRM4, KRM5, KRM6, KRM7/>;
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
</#foreach>

${}<#usercode("adding")/>
