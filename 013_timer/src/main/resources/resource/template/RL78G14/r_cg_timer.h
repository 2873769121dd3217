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

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_t in getSubTag()>
<#if ftype == "timerMode">
/* Timer RJ0 reload value */
#define _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE              (0x${TRJ0_VALUE}U)
</#if>
<#if ftype == "outputCompareFunction">
/* Timer RG compare values */
#define _${TRGGRA}_TMRG_TRGGRA_VALUE              (0x${TRGGRA}U)
#define _${TRGGRB}_TMRG_TRGGRB_VALUE              (0x${TRGGRB}U)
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
<#if ftype == "outputCompareFunction">
void R_TMR_RG0_Create(void);
void R_TMR_RG0_Start(void);
void R_TMR_RG0_Stop(void);
</#if>
</#foreach>
${}<#usercode("function")/>
#endif
