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
#ifndef TMR_H
#define TMR_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Timer RJ control register 0 (TRJCR0)
*/
#define _00_TMRJ_COUNT_STOP                  (0x00U) /* count stops */
#define _01_TMRJ_COUNT_START                 (0x01U) /* count starts */
#define _04_TMRJ_COUNT_FORCED_STOP           (0x04U) /* count is forcibly stopped */
/*
    Timer RJ I/O control register 0 (TRJIOC0)
*/
#define _00_TMRJ_TRJIOC_INITIAL_VALUE        (0x00U) /* TRJIO0 and TRJO0 not used */
/*
    Timer RJ mode register 0 (TRJMR0)
*/
/* Operating mode (TMOD2 - TMOD0) */
#define _00_TMRJ_MODE_TIMER                  (0x00U) /* timer mode */
#define _01_TMRJ_MODE_PULSE_OUTPUT           (0x01U) /* pulse output mode */
#define _02_TMRJ_MODE_EVENT_COUNTER          (0x02U) /* event counter mode */
#define _03_TMRJ_MODE_PULSE_WIDTH            (0x03U) /* pulse width measurement mode */
#define _04_TMRJ_MODE_PULSE_PERIOD           (0x04U) /* pulse period measurement mode */
/* Count source (TCK2 - TCK0) */
#define _00_TMRJ_COUNT_SOURCE_FCLK           (0x00U) /* fCLK */
#define _10_TMRJ_COUNT_SOURCE_FCLK8          (0x10U) /* fCLK/8 */
#define _30_TMRJ_COUNT_SOURCE_FCLK2          (0x30U) /* fCLK/2 */
#define _40_TMRJ_COUNT_SOURCE_FIL            (0x40U) /* fIL */
#define _50_TMRJ_COUNT_SOURCE_FELC           (0x50U) /* event input from ELC */
#define _60_TMRJ_COUNT_SOURCE_FSUB           (0x60U) /* fSUB */
/* TRJIO count edge of the event counter mode (TEDGPL) */
#define _00_TMRJ_TRJIO_POLARITY_ONE          (0x00U) /* one edge */
#define _08_TMRJ_TRJIO_POLARITY_BOTH         (0x08U) /* both edges */
/*
    Timer RJ I/O control register 0 (TRJIOC0): pulse output, event counter and measurement modes
*/
/* I/O polarity switch (TEDGSEL) */
#define _00_TMRJ_TRJIO_POLARITY_0            (0x00U) /* output starts at high, rising edge counted, low level width or rising edge period measured */
#define _01_TMRJ_TRJIO_POLARITY_1            (0x01U) /* output starts at low, falling edge counted, high level width or falling edge period measured */
/* TRJO0 output (TOENA) */
#define _00_TMRJ_TRJO_OUTPUT_DISABLE         (0x00U) /* TRJO0 output disabled */
#define _04_TMRJ_TRJO_OUTPUT_ENABLE          (0x04U) /* TRJO0 output enabled */
/* TRJIO0 input filter (TIPF1, TIPF0) */
#define _00_TMRJ_TRJIO_FILTER_UNUSED         (0x00U) /* no filter */
#define _10_TMRJ_TRJIO_FILTER_FCLK           (0x10U) /* filter sampled at fCLK */
#define _20_TMRJ_TRJIO_FILTER_FCLK8          (0x20U) /* filter sampled at fCLK/8 */
#define _30_TMRJ_TRJIO_FILTER_FCLK32         (0x30U) /* filter sampled at fCLK/32 */
/* TRJIO0 count control of the event counter mode (TIOGT1, TIOGT0) */
#define _00_TMRJ_EVENT_ENABLE_ALWAYS         (0x00U) /* events always counted */
#define _40_TMRJ_EVENT_ENABLE_INTP4          (0x40U) /* events counted during the INTP4 level period */
#define _80_TMRJ_EVENT_ENABLE_PWM            (0x80U) /* events counted during the PWM output level period */
/*
    Timer RJ event pin select register 0 (TRJISR0)
*/
#define _00_TMRJ_PWM_TRDIOD1                 (0x00U) /* TRDIOD1 */
#define _01_TMRJ_PWM_TRDIOC1                 (0x01U) /* TRDIOC1 */
#define _02_TMRJ_PWM_TO02                    (0x02U) /* TO02 */
#define _03_TMRJ_PWM_TO03                    (0x03U) /* TO03 */
#define _00_TMRJ_PWM_POLARITY_L              (0x00U) /* counted during the low level period */
#define _04_TMRJ_PWM_POLARITY_H              (0x04U) /* counted during the high level period */
/*
    Timer RG mode register (TRGMR)
*/
#define _00_TMRG_MODE_NORMAL                 (0x00U) /* timer mode (input capture or output compare) */
#define _80_TMRG_COUNT_START                 (0x80U) /* count starts */
/*
    Timer RG control register (TRGCR)
*/
/* Count source (TCK2 - TCK0) */
#define _00_TMRG_COUNT_SOURCE_FCLK           (0x00U) /* fCLK */
#define _01_TMRG_COUNT_SOURCE_FCLK2          (0x01U) /* fCLK/2 */
#define _02_TMRG_COUNT_SOURCE_FCLK4          (0x02U) /* fCLK/4 */
#define _03_TMRG_COUNT_SOURCE_FCLK8          (0x03U) /* fCLK/8 */
#define _04_TMRG_COUNT_SOURCE_FCLK32         (0x04U) /* fCLK/32 */
#define _05_TMRG_COUNT_SOURCE_TRGCLKA         (0x05U) /* TRGCLKA input */
#define _07_TMRG_COUNT_SOURCE_TRGCLKB         (0x07U) /* TRGCLKB input */
/* Counter clear source (CCLR1, CCLR0) */
#define _00_TMRG_CLEAR_SOURCE_DISABLE        (0x00U) /* clearing disabled (free running) */
#define _20_TMRG_CLEAR_SOURCE_TRGGRA         (0x20U) /* cleared by TRGGRA compare match or capture */
#define _40_TMRG_CLEAR_SOURCE_TRGGRB         (0x40U) /* cleared by TRGGRB compare match or capture */
/*
    Timer RG interrupt enable register (TRGIER)
*/
#define _00_TMRG_INTERRUPT_CAPCOMA_DISABLE   (0x00U) /* IMIA interrupt disabled */
#define _01_TMRG_INTERRUPT_CAPCOMA_ENABLE    (0x01U) /* IMIA interrupt enabled */
#define _00_TMRG_INTERRUPT_CAPCOMB_DISABLE   (0x00U) /* IMIB interrupt disabled */
#define _02_TMRG_INTERRUPT_CAPCOMB_ENABLE    (0x02U) /* IMIB interrupt enabled */
#define _00_TMRG_INTERRUPT_OVERFLOW_DISABLE  (0x00U) /* overflow interrupt disabled */
#define _08_TMRG_INTERRUPT_OVERFLOW_ENABLE   (0x08U) /* overflow interrupt enabled */
/*
    Timer RG I/O control register (TRGIOR)
*/
#define _00_TMRG_TRGGRA_CAPRISING_CMPDISABLE (0x00U) /* TRGGRA: compare match, no pin output */
#define _00_TMRG_TRGGRA_BUFFER_UNUSED        (0x00U) /* TRGGRC is a general register */
#define _08_TMRG_TRGGRA_BUFFER_USED          (0x08U) /* TRGGRC is the buffer register of TRGGRA */
#define _00_TMRG_TRGGRB_CAPRISING_CMPDISABLE (0x00U) /* TRGGRB: compare match, no pin output */
#define _00_TMRG_TRGGRB_BUFFER_UNUSED        (0x00U) /* TRGGRD is a general register */
#define _80_TMRG_TRGGRB_BUFFER_USED          (0x80U) /* TRGGRD is the buffer register of TRGGRB */
/* Timer RG PWM, phase counting, digital filter and ELC (TRGMR) */
#define _01_TMRG_MODE_PWM                    (0x01U) /* PWM mode */
#define _02_TMRG_MODE_PHASE_COUNTING         (0x02U) /* phase counting mode */
#define _00_TMRG_TRGIOA_FILTER_UNUSED        (0x00U) /* no digital filter on TRGIOA */
#define _04_TMRG_TRGIOA_FILTER_USED          (0x04U) /* digital filter on TRGIOA */
#define _00_TMRG_TRGIOB_FILTER_UNUSED        (0x00U) /* no digital filter on TRGIOB */
#define _08_TMRG_TRGIOB_FILTER_USED          (0x08U) /* digital filter on TRGIOB */
#define _00_TMRG_FILTER_CLOCK_FCLK32         (0x00U) /* filter sampling clock fCLK/32 */
#define _10_TMRG_FILTER_CLOCK_FCLK8          (0x10U) /* filter sampling clock fCLK/8 */
#define _20_TMRG_FILTER_CLOCK_FCLK           (0x20U) /* filter sampling clock fCLK */
#define _30_TMRG_FILTER_CLOCK_SOURCE         (0x30U) /* filter sampling clock: the count source */
#define _00_TMRG_ELC_UNUSE                   (0x00U) /* input capture B from TRGIOB */
#define _40_TMRG_ELC_USE                     (0x40U) /* input capture B from the ELC event */
/* External clock edge (TRGCR CKEG1, CKEG0) */
#define _00_TMRG_ACTIVE_EDGE_RISING          (0x00U) /* count at the rising edge */
#define _08_TMRG_ACTIVE_EDGE_FALLING         (0x08U) /* count at the falling edge */
#define _10_TMRG_ACTIVE_EDGE_BOTH            (0x10U) /* count at both edges */
/* Underflow interrupt (TRGIER UDIE) */
#define _00_TMRG_INTERRUPT_UNDERFLOW_DISABLE (0x00U) /* underflow interrupt disabled */
#define _04_TMRG_INTERRUPT_UNDERFLOW_ENABLE  (0x04U) /* underflow interrupt enabled */
/* TRGGRA and TRGGRB capture edge or compare output, and input capture or output compare (TRGIOR) */
#define _01_TMRG_TRGGRA_CAPFALLING_CMPLOW    (0x01U) /* capture at falling edge / low output at compare match */
#define _02_TMRG_TRGGRA_CAPBOTH_CMPHIGH      (0x02U) /* capture at both edges / high output at compare match */
#define _03_TMRG_TRGGRA_COMPARE_TOGGLE       (0x03U) /* toggle output at compare match */
#define _00_TMRG_TRGGRA_OUTPUT_COMPARE       (0x00U) /* TRGGRA: output compare */
#define _04_TMRG_TRGGRA_INPUT_CAPTURE        (0x04U) /* TRGGRA: input capture */
#define _10_TMRG_TRGGRB_CAPFALLING_CMPLOW    (0x10U) /* capture at falling edge / low output at compare match */
#define _20_TMRG_TRGGRB_CAPBOTH_CMPHIGH      (0x20U) /* capture at both edges / high output at compare match */
#define _30_TMRG_TRGGRB_COMPARE_TOGGLE       (0x30U) /* toggle output at compare match */
#define _00_TMRG_TRGGRB_OUTPUT_COMPARE       (0x00U) /* TRGGRB: output compare */
#define _40_TMRG_TRGGRB_INPUT_CAPTURE        (0x40U) /* TRGGRB: input capture */
/*
    Timer RG counter control register (TRGCNTC)
*/
#define _01_TMRG_CNTEN0_ENABLE             (0x01U) /* CNTEN0: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN0_DISABLE            (0x00U) /* CNTEN0: no count at its edge */
#define _02_TMRG_CNTEN1_ENABLE             (0x02U) /* CNTEN1: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN1_DISABLE            (0x00U) /* CNTEN1: no count at its edge */
#define _04_TMRG_CNTEN2_ENABLE             (0x04U) /* CNTEN2: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN2_DISABLE            (0x00U) /* CNTEN2: no count at its edge */
#define _08_TMRG_CNTEN3_ENABLE             (0x08U) /* CNTEN3: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN3_DISABLE            (0x00U) /* CNTEN3: no count at its edge */
#define _10_TMRG_CNTEN4_ENABLE             (0x10U) /* CNTEN4: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN4_DISABLE            (0x00U) /* CNTEN4: no count at its edge */
#define _20_TMRG_CNTEN5_ENABLE             (0x20U) /* CNTEN5: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN5_DISABLE            (0x00U) /* CNTEN5: no count at its edge */
#define _40_TMRG_CNTEN6_ENABLE             (0x40U) /* CNTEN6: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN6_DISABLE            (0x00U) /* CNTEN6: no count at its edge */
#define _80_TMRG_CNTEN7_ENABLE             (0x80U) /* CNTEN7: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN7_DISABLE            (0x00U) /* CNTEN7: no count at its edge */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_t in getSubTag()>
<#if ftype == "timerMode">
/* Timer RJ0 reload value */
#define _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE              (0x${TRJ0_VALUE}U)
</#if>
<#if ftype == "pulseOutputMode" || ftype == "eventCounterMode" || ftype == "pulseWidthMode" || ftype == "pulsePeriodMode">
/* Timer RJ0 count value */
#define _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE              (0x${TRJ0_VALUE}U)
</#if>
<#if ftype == "outputCompareFunction">
/* Timer RG compare values */
#define _${TRGGRA}_TMRG_TRGGRA_VALUE              (0x${TRGGRA}U)
#define _${TRGGRB}_TMRG_TRGGRB_VALUE              (0x${TRGGRB}U)
</#if>
<#if ftype == "pwmMode" || ftype == "phaseCountingMode">
/* Timer RG compare values */
#define _${TRGGRA}_TMRG_TRGGRA_VALUE              (0x${TRGGRA}U)
#define _${TRGGRB}_TMRG_TRGGRB_VALUE              (0x${TRGGRB}U)
</#if>
<#if TRGGRC>
#define _${TRGGRC}_TMRG_TRGGRC_VALUE              (0x${TRGGRC}U)
</#if>
<#if TRGGRD>
#define _${TRGGRD}_TMRG_TRGGRD_VALUE              (0x${TRGGRD}U)
</#if>
<#if ftype == "phaseCountingMode">
/* Timer RG initial count */
#define _${TRG}_TMRG_TRG_VALUE                 (0x${TRG}U)
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
<#foreach var_t in getSubTag()>
<#if ftype == "timerMode">
void R_TMR_RJ0_Create(void);
void R_TMR_RJ0_Start(void);
void R_TMR_RJ0_Stop(void);
</#if>
<#if ftype == "pulseOutputMode" || ftype == "eventCounterMode" || ftype == "pulseWidthMode" || ftype == "pulsePeriodMode">
void R_TMR_RJ0_Create(void);
void R_TMR_RJ0_Start(void);
void R_TMR_RJ0_Stop(void);
</#if>
<#if ftype == "outputCompareFunction">
void R_TMR_RG0_Create(void);
void R_TMR_RG0_Start(void);
void R_TMR_RG0_Stop(void);
</#if>
<#if ftype == "inputCaptureFunction" || ftype == "pwmMode" || ftype == "phaseCountingMode">
void R_TMR_RG0_Create(void);
void R_TMR_RG0_Start(void);
void R_TMR_RG0_Stop(void);
</#if>
</#foreach>
${}<#usercode("function")/>
#endif
