/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for the timer RJ, RG and RD modules.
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
<#foreach var_t in getSubTag()>
<#if ftype == "timerMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Create
* Description  : This function initializes the timer RJ0 module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Create(void)
{
    TRJ0EN = 1U;    /* enable input clock supply */
    TRJCR0 &= (uint8_t)~_01_TMRJ_COUNT_START;    /* disable timer RJ0 operation */
    TRJMK0 = 1U;    /* disable INTTRJ0 interrupt */
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
<#if INT>
    /* Set INTTRJ0 priority */
    TRJPR10 = ${TRJPR1};
    TRJPR00 = ${TRJPR0};
</#if>
    /* Timer RJ0 in timer mode */
    TRJMR0 = ${MODE} | ${CLOCK};
    TRJIOC0 = _00_TMRJ_TRJIOC_INITIAL_VALUE;
    TRJ0 = _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE;
}

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Start
* Description  : This function starts the timer RJ0 counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Start(void)
{
<#if INT>
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
    TRJMK0 = 0U;    /* enable INTTRJ0 interrupt */
</#if>
    TRJCR0 |= _01_TMRJ_COUNT_START;    /* start counting */
}

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Stop
* Description  : This function stops the timer RJ0 counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Stop(void)
{
    TRJCR0 &= (uint8_t)~_01_TMRJ_COUNT_START;    /* stop counting */
    TRJMK0 = 1U;    /* disable INTTRJ0 interrupt */
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
}
</#if>
<#if ftype == "pulseOutputMode" || ftype == "eventCounterMode" || ftype == "pulseWidthMode" || ftype == "pulsePeriodMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Create
* Description  : This function initializes the timer RJ0 module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Create(void)
{
    TRJ0EN = 1U;    /* enable input clock supply */
    TRJCR0 &= (uint8_t)~_01_TMRJ_COUNT_START;    /* disable timer RJ0 operation */
    TRJMK0 = 1U;    /* disable INTTRJ0 interrupt */
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
<#if INT>
    /* Set INTTRJ0 priority */
    TRJPR10 = ${TRJPR1};
    TRJPR00 = ${TRJPR0};
</#if>
<#if ftype == "pulseOutputMode">
    /* Timer RJ0 in pulse output mode */
    TRJMR0 = ${MODE} | ${CLOCK};
    TRJIOC0 = ${OUTPUT} | ${POLARITY};
<#elseif ftype == "eventCounterMode"/>
    /* Timer RJ0 in event counter mode */
    TRJMR0 = ${MODE} | ${EDGE} | ${CLOCK};
    TRJIOC0 = ${CONTROL} | ${FILTER} | ${OUTPUT} | ${POLARITY};
<#if CONTROL == "_40_TMRJ_EVENT_ENABLE_INTP4">
    TRJISR0 = ${PWM_POLARITY};
<#elseif CONTROL == "_80_TMRJ_EVENT_ENABLE_PWM"/>
    TRJISR0 = ${PWM_POLARITY} | ${PWM_SELECT};
</#if>
<#else/>
    /* Timer RJ0 in ${}<#if ftype == "pulseWidthMode">pulse width<#else/>pulse period</#if> measurement mode */
    TRJMR0 = ${MODE} | ${CLOCK};
    TRJIOC0 = ${FILTER} | ${POLARITY};
</#if>
    TRJ0 = _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE;
<#if ftype == "pulseOutputMode">
<#pinset("TRJIO0", "O")/>
<#else/>
<#pinset("TRJIO0", "I")/>
</#if>
<#pinset("TRJO0", "O")/>
}

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Start
* Description  : This function starts the timer RJ0 counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Start(void)
{
<#if INT>
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
    TRJMK0 = 0U;    /* enable INTTRJ0 interrupt */
</#if>
    TRJCR0 |= _01_TMRJ_COUNT_START;    /* start counting */
}

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Stop
* Description  : This function stops the timer RJ0 counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Stop(void)
{
    TRJCR0 &= (uint8_t)~_01_TMRJ_COUNT_START;    /* stop counting */
    TRJMK0 = 1U;    /* disable INTTRJ0 interrupt */
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
}
</#if>
<#if ftype == "outputCompareFunction">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Create
* Description  : This function initializes the timer RG module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Create(void)
{
    TRGEN = 1U;    /* enable input clock supply */
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* disable timer RG operation */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
<#if INT>
    /* Set INTTRG priority */
    TRGPR1 = ${TRGPR1};
    TRGPR0 = ${TRGPR0};
</#if>
    /* Timer RG in output compare function */
    TRGMR = _00_TMRG_MODE_NORMAL;
    TRGCR = ${CLEAR} | ${}<#if EDGE>${EDGE} | ${}</#if>${CLOCK};
    TRGIER = ${OVIE} | ${IMIEB} | ${IMIEA};
    TRGIOR = ${BUFB} | ${IOB} | ${BUFA} | ${IOA};
    TRGSR = 0x00U;
    TRG = 0x0000U;
    TRGGRA = _${TRGGRA}_TMRG_TRGGRA_VALUE;
    TRGGRB = _${TRGGRB}_TMRG_TRGGRB_VALUE;
<#if TRGGRC>
    TRGGRC = _${TRGGRC}_TMRG_TRGGRC_VALUE;
</#if>
<#if TRGGRD>
    TRGGRD = _${TRGGRD}_TMRG_TRGGRD_VALUE;
</#if>
<#pinset("TRGCLKA", "TRGCLKB", "I")/>
<#pinset("TRGIOA", "TRGIOB", "O")/>
}

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Start
* Description  : This function starts the timer RG counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Start(void)
{
<#if INT>
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
    TRGMK = 0U;    /* enable INTTRG interrupt */
</#if>
    TRGMR |= _80_TMRG_COUNT_START;    /* start counting */
}

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Stop
* Description  : This function stops the timer RG counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Stop(void)
{
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* stop counting */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
}
</#if>
<#if ftype == "inputCaptureFunction">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Create
* Description  : This function initializes the timer RG module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Create(void)
{
    TRGEN = 1U;    /* enable input clock supply */
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* disable timer RG operation */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
<#if INT>
    /* Set INTTRG priority */
    TRGPR1 = ${TRGPR1};
    TRGPR0 = ${TRGPR0};
</#if>
    /* Timer RG in input capture function */
    TRGMR = _00_TMRG_MODE_NORMAL | ${ELC} | ${}<#if SAMPLE>${SAMPLE} | ${}</#if>${FILTERB} | ${FILTERA};
    TRGCR = _00_TMRG_CLEAR_SOURCE_DISABLE | ${}<#if EDGE>${EDGE} | ${}</#if>${CLOCK};
    TRGIER = ${OVIE} | ${IMIEB} | ${IMIEA};
    TRGIOR = ${BUFB} | ${CAPB} | ${IOB} | ${BUFA} | ${CAPA} | ${IOA};
    TRGSR = 0x00U;
    TRG = 0x0000U;
<#pinset("TRGCLKA", "TRGCLKB", "TRGIOA", "TRGIOB", "I")/>
}
</#if>
<#if ftype == "pwmMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Create
* Description  : This function initializes the timer RG module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Create(void)
{
    TRGEN = 1U;    /* enable input clock supply */
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* disable timer RG operation */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
<#if INT>
    /* Set INTTRG priority */
    TRGPR1 = ${TRGPR1};
    TRGPR0 = ${TRGPR0};
</#if>
    /* Timer RG in PWM mode: PWM output on TRGIOB */
    TRGMR = _01_TMRG_MODE_PWM;
    TRGCR = ${CLEAR} | ${}<#if EDGE>${EDGE} | ${}</#if>${CLOCK};
    TRGIER = ${OVIE} | ${IMIEB} | ${IMIEA};
    TRGIOR = ${BUFB} | ${BUFA};
    TRGSR = 0x00U;
    TRG = 0x0000U;
    TRGGRA = _${TRGGRA}_TMRG_TRGGRA_VALUE;
    TRGGRB = _${TRGGRB}_TMRG_TRGGRB_VALUE;
<#if TRGGRC>
    TRGGRC = _${TRGGRC}_TMRG_TRGGRC_VALUE;
</#if>
<#if TRGGRD>
    TRGGRD = _${TRGGRD}_TMRG_TRGGRD_VALUE;
</#if>
<#pinset("TRGCLKA", "TRGCLKB", "I")/>
<#pinset("TRGIOB", "O")/>
}
</#if>
<#if ftype == "phaseCountingMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Create
* Description  : This function initializes the timer RG module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Create(void)
{
    TRGEN = 1U;    /* enable input clock supply */
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* disable timer RG operation */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
<#if INT>
    /* Set INTTRG priority */
    TRGPR1 = ${TRGPR1};
    TRGPR0 = ${TRGPR0};
</#if>
    /* Timer RG in phase counting mode: TRGCLKA and TRGCLKB inputs */
    TRGMR = _02_TMRG_MODE_PHASE_COUNTING | ${ELC};
    TRGCNTC = ${CNTEN7} | ${CNTEN6} | ${CNTEN5} | ${CNTEN4} | ${CNTEN3} | ${CNTEN2} | ${CNTEN1} | ${CNTEN0};
    TRGCR = ${CLEAR};
    TRGIER = ${UDIE} | ${OVIE} | ${IMIEB} | ${IMIEA};
    TRGIOR = ${CAPB} | ${IOB} | ${CAPA} | ${IOA};
    TRGSR = 0x00U;
    TRG = _${TRG}_TMRG_TRG_VALUE;
    TRGGRA = _${TRGGRA}_TMRG_TRGGRA_VALUE;
    TRGGRB = _${TRGGRB}_TMRG_TRGGRB_VALUE;
<#pinset("TRGCLKA", "TRGCLKB", "TRGIOA", "TRGIOB", "I")/>
}
</#if>
<#if ftype == "inputCaptureFunction" || ftype == "pwmMode" || ftype == "phaseCountingMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Start
* Description  : This function starts the timer RG counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Start(void)
{
<#if INT>
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
    TRGMK = 0U;    /* enable INTTRG interrupt */
</#if>
    TRGMR |= _80_TMRG_COUNT_START;    /* start counting */
}

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Stop
* Description  : This function stops the timer RG counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Stop(void)
{
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* stop counting */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
}
</#if>
</#foreach>

${}<#usercode("adding")/>
