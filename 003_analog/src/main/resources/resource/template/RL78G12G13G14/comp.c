/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for COMP module.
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
* Function Name: R_COMP_Create
* Description  : This function initializes the comparator.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP_Create(void)
{
    CMPEN = 1U;    /* supply comparator clock */
    COMPMDR = _00_COMP_COMPMDR_INITIALVALUE;    /* stop comparator 0 and 1 */
    CMPMK0 = 1U;    /* disable INTCMP0 interrupt */
    CMPIF0 = 0U;    /* clear INTCMP0 interrupt flag */
    CMPMK1 = 1U;    /* disable INTCMP1 interrupt */
    CMPIF1 = 0U;    /* clear INTCMP1 interrupt flag */
<#foreach var_a in getSubTag()>
<#if Comp0IntUsed>
    /* Set INTCMP0 priority */
<#if Comp0Priority == "Level0">
    CMPPR10 = 0U;
    CMPPR00 = 0U;
<#elseif Comp0Priority == "Level1"/>
    CMPPR10 = 0U;
    CMPPR00 = 1U;
<#elseif Comp0Priority == "Level2"/>
    CMPPR10 = 1U;
    CMPPR00 = 0U;
<#else/>
    CMPPR10 = 1U;
    CMPPR00 = 1U;
</#if>
</#if>
<#if Comp1IntUsed>
    /* Set INTCMP1 priority */
<#if Comp1Priority == "Level0">
    CMPPR11 = 0U;
    CMPPR01 = 0U;
<#elseif Comp1Priority == "Level1"/>
    CMPPR11 = 0U;
    CMPPR01 = 1U;
<#elseif Comp1Priority == "Level2"/>
    CMPPR11 = 1U;
    CMPPR01 = 0U;
<#else/>
    CMPPR11 = 1U;
    CMPPR01 = 1U;
</#if>
</#if>
</#foreach>
<#pinset("IVCMP0", "IVREF0", "VCOUT0", "IVCMP1", "IVREF1", "VCOUT1")/>
<#foreach var_a in getSubTag()>
    COMPMDR = ${}<#if Comp0>${Comp0Mode} | ${Comp0Ref}</#if><#if Comp0><#if Comp1> | ${}</#if></#if><#if Comp1>${Comp1Mode} | ${Comp1Ref}</#if>;
    COMPFIR = ${}<#if Comp0>${Comp0Edge}<#if Comp0EdgeDetected> | ${Comp0EdgeDetected}</#if> | ${Comp0Filter}</#if><#if Comp0><#if Comp1> | ${}</#if></#if><#if Comp1>${Comp1Edge}<#if Comp1EdgeDetected> | ${Comp1EdgeDetected}</#if> | ${Comp1Filter}</#if>;
    COMPOCR = ${}<#if HighSpeed>_80_COMP_SPEED_HIGH<#else/>_00_COMP_SPEED_LOW</#if><#if Comp0> | ${Comp0Interrupt} | ${Comp0Output}<#if Comp0Polarity> | ${Comp0Polarity}</#if></#if><#if Comp1> | ${Comp1Interrupt} | ${Comp1Output}<#if Comp1Polarity> | ${Comp1Polarity}</#if></#if>;
</#foreach>
}
<#foreach var_a in getSubTag()>
<#if Comp0>

/***********************************************************************************************************************
* Function Name: R_COMP0_Start
* Description  : This function starts comparator 0.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP0_Start(void)
{
    volatile uint16_t w_count;

    C0ENB = 1U;    /* enable comparator 0 operation */

    for (w_count = 0U; w_count < COMP_WAITTIME; w_count++)
    {
        NOP();
    }

    CMPIF0 = 0U;    /* clear INTCMP0 interrupt flag */
<#if Comp0IntUsed>
    CMPMK0 = 0U;    /* enable INTCMP0 interrupt */
</#if>
}

/***********************************************************************************************************************
* Function Name: R_COMP0_Stop
* Description  : This function stops comparator 0.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP0_Stop(void)
{
    C0ENB = 0U;    /* disable comparator 0 operation */
    CMPMK0 = 1U;    /* disable INTCMP0 interrupt */
    CMPIF0 = 0U;    /* clear INTCMP0 interrupt flag */
}
</#if>
</#foreach>
<#foreach var_a in getSubTag()>
<#if Comp1>

/***********************************************************************************************************************
* Function Name: R_COMP1_Start
* Description  : This function starts comparator 1.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP1_Start(void)
{
    volatile uint16_t w_count;

    C1ENB = 1U;    /* enable comparator 1 operation */

    for (w_count = 0U; w_count < COMP_WAITTIME; w_count++)
    {
        NOP();
    }

    CMPIF1 = 0U;    /* clear INTCMP1 interrupt flag */
<#if Comp1IntUsed>
    CMPMK1 = 0U;    /* enable INTCMP1 interrupt */
</#if>
}

/***********************************************************************************************************************
* Function Name: R_COMP1_Stop
* Description  : This function stops comparator 1.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP1_Stop(void)
{
    C1ENB = 0U;    /* disable comparator 1 operation */
    CMPMK1 = 1U;    /* disable INTCMP1 interrupt */
    CMPIF1 = 0U;    /* clear INTCMP1 interrupt flag */
}
</#if>
</#foreach>

${}<#usercode("adding")/>
