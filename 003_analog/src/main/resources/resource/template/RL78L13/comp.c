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

<#foreach var_k in getSubTag()>
<#if ftype == "Comparator">
/***********************************************************************************************************************
* Function Name: R_COMP_Create
* Description  : This function initializes the comparator.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP_Create(void)
{
    CMPEN = 1U;    /* enables input clock supply */
    CMPMK0 = 1U;    /* disable INTCMP0 interrupt */
    CMPIF0 = 0U;    /* clear INTCMP0 interrupt flag */
    CMPMK1 = 1U;    /* disable INTCMP1 interrupt */
    CMPIF1 = 0U;    /* clear INTCMP1 interrupt flag */
<#if COMP0_INT>
    /* Set INTCMP0 priority */
    CMPPR10 = ${CMPPR10};
    CMPPR00 = ${CMPPR00};
</#if>
<#if COMP1_INT>
    /* Set INTCMP1 priority */
    CMPPR11 = ${CMPPR11};
    CMPPR01 = ${CMPPR01};
</#if>
<#pinset("IVCMP0", "IVREF0", "VCOUT0", "IVCMP1", "IVREF1", "VCOUT1")/>
    COMPMDR =<#regor MODECONDITION0, REFCONDITION0, MODECONDITION1, REFCONDITION1/>;
    COMPFIR =<#regor FILTERCLOCK0, EDGEDETECTED0, EDGECONDITION0, FILTERCLOCK1, EDGEDETECTED1, EDGECONDITION1/>;
    COMPOCR =<#regor SPEED, INTERRUPTCONDITION0, OUTPUTCONDITION0, OUTPUTDIRECTION0, INTERRUPTCONDITION1, OUTPUTCONDITION1, OUTPUTDIRECTION1/>;
}
<#if COMP0_USED>

/***********************************************************************************************************************
* Function Name: R_COMP0_Start
* Description  : This function starts the comparator 0.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP0_Start(void)
{
    volatile uint16_t w_count;

    C0ENB = 1U;    /* enables comparator 0 operation */

    /* Wait for the comparator 0 to stabilize */
    for (w_count = 0U; w_count < COMP_WAIT_TIME; w_count++)
    {
        NOP();
    }

<#if COMP0_INT>
    CMPIF0 = 0U;    /* clear INTCMP0 interrupt flag */
    CMPMK0 = 0U;    /* enable INTCMP0 interrupt */
</#if>
}

/***********************************************************************************************************************
* Function Name: R_COMP0_Stop
* Description  : This function stops the comparator 0.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP0_Stop(void)
{
    C0ENB = 0U;    /* disables comparator 0 operation */
    CMPMK0 = 1U;    /* disable INTCMP0 interrupt */
    CMPIF0 = 0U;    /* clear INTCMP0 interrupt flag */
}
</#if>
<#if COMP1_USED>

/***********************************************************************************************************************
* Function Name: R_COMP1_Start
* Description  : This function starts the comparator 1.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP1_Start(void)
{
    volatile uint16_t w_count;

    C1ENB = 1U;    /* enables comparator 1 operation */

    /* Wait for the comparator 1 to stabilize */
    for (w_count = 0U; w_count < COMP_WAIT_TIME; w_count++)
    {
        NOP();
    }

<#if COMP1_INT>
    CMPIF1 = 0U;    /* clear INTCMP1 interrupt flag */
    CMPMK1 = 0U;    /* enable INTCMP1 interrupt */
</#if>
}

/***********************************************************************************************************************
* Function Name: R_COMP1_Stop
* Description  : This function stops the comparator 1.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_COMP1_Stop(void)
{
    C1ENB = 0U;    /* disables comparator 1 operation */
    CMPMK1 = 1U;    /* disable INTCMP1 interrupt */
    CMPIF1 = 0U;    /* clear INTCMP1 interrupt flag */
}
</#if>
</#if>
</#foreach>

${}<#usercode("adding")/>
