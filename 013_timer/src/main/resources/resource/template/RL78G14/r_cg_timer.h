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

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_t in getSubTag()>
<#if ftype == "timerMode">
/* Timer RJ0 reload value */
#define _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE              (0x${TRJ0_VALUE}U)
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
</#foreach>
${}<#usercode("function")/>
#endif
