/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for CGC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef CGC_H
#define CGC_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Clock operation mode control register (CMC)
*/
/* High-speed system clock pin operation mode (EXCLK, OSCSEL) */
#define _C0_CGC_HISYS_PIN                   (0xC0U)
#define _00_CGC_HISYS_PORT                  (0x00U) /* X1, X2 as I/O port */
#define _40_CGC_HISYS_OSC                   (0x40U) /* X1, X2 as crystal/ceramic resonator connection */
#define _C0_CGC_HISYS_EXT                   (0xC0U) /* X1 as I/O port, X2 as external clock input */
/* Subsystem clock pin operation mode (EXCLKS, OSCSELS) */
#define _30_CGC_SUB_PIN                     (0x30U)
#define _00_CGC_SUB_PORT                    (0x00U) /* XT1, XT2 as I/O port */
#define _10_CGC_SUB_OSC                     (0x10U) /* XT1, XT2 as crystal connection */
#define _30_CGC_SUB_EXT                     (0x30U) /* XT1 as I/O port, XT2 as external clock input */
/* XT1 oscillator oscillation mode selection (AMPHS1, AMPHS0) */
#define _00_CGC_SUBMODE_DEFAULT             (0x00U)
#define _00_CGC_SUBMODE_LOW                 (0x00U) /* low power consumption oscillation */
#define _02_CGC_SUBMODE_NORMAL              (0x02U) /* normal oscillation */
#define _04_CGC_SUBMODE_ULOW                (0x04U) /* ultra-low power consumption oscillation */
/* Control of X1 high-speed system clock oscillation frequency (AMPH) */
#define _00_CGC_SYSOSC_DEFAULT              (0x00U)
#define _00_CGC_SYSOSC_UNDER10M             (0x00U) /* 1 MHz <= fX <= 10 MHz */
#define _01_CGC_SYSOSC_OVER10M              (0x01U) /* 10 MHz < fX <= 20 MHz */

/*
    Oscillation stabilization time counter status register (OSTC)
*/
#define _80_CGC_OSCSTAB_STA8                (0x80U) /* 2^8/fX */
#define _C0_CGC_OSCSTAB_STA9                (0xC0U) /* 2^9/fX */
#define _E0_CGC_OSCSTAB_STA10               (0xE0U) /* 2^10/fX */
#define _F0_CGC_OSCSTAB_STA11               (0xF0U) /* 2^11/fX */
#define _F8_CGC_OSCSTAB_STA13               (0xF8U) /* 2^13/fX */
#define _FC_CGC_OSCSTAB_STA15               (0xFCU) /* 2^15/fX */
#define _FE_CGC_OSCSTAB_STA17               (0xFEU) /* 2^17/fX */
#define _FF_CGC_OSCSTAB_STA18               (0xFFU) /* 2^18/fX */

/*
    Oscillation stabilization time select register (OSTS)
*/
#define _00_CGC_OSCSTAB_SEL8                (0x00U) /* 2^8/fX */
#define _01_CGC_OSCSTAB_SEL9                (0x01U) /* 2^9/fX */
#define _02_CGC_OSCSTAB_SEL10               (0x02U) /* 2^10/fX */
#define _03_CGC_OSCSTAB_SEL11               (0x03U) /* 2^11/fX */
#define _04_CGC_OSCSTAB_SEL13               (0x04U) /* 2^13/fX */
#define _05_CGC_OSCSTAB_SEL15               (0x05U) /* 2^15/fX */
#define _06_CGC_OSCSTAB_SEL17               (0x06U) /* 2^17/fX */
#define _07_CGC_OSCSTAB_SEL18               (0x07U) /* 2^18/fX */

/*
    Subsystem clock supply mode control register (OSMC)
*/
/* Supply of subsystem clock in STOP mode or HALT mode with the CPU on the subsystem clock (RTCLPC) */
#define _00_CGC_SUBINHALT_ON                (0x00U) /* enables supply */
#define _80_CGC_SUBINHALT_OFF               (0x80U) /* stops supply */
/* Operation clock of the real-time clock and the interval timer (WUTMMCK0) */
#define _00_CGC_RTC_CLK_FSUB                (0x00U) /* subsystem clock (fSUB) */
#define _10_CGC_RTC_CLK_FIL                 (0x10U) /* low-speed on-chip oscillator clock (fIL) */
#define _00_CGC_RTC_CLK_NO                  (0x00U) /* no clock selected */
#define _10_CGC_IT_CLK_FIL                  (0x10U) /* low-speed on-chip oscillator clock (fIL) */
#define _00_CGC_IT_CLK_NO                   (0x00U) /* no clock selected */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
#define CGC_SUBWAITTIME                     (360U)   /* software wait for the XT1 oscillation to settle */
<#foreach var_s in getSubTag()>
<#if HocoFreq>
#define CGC_HOCO_FREQUENCY_MHZ              (${HocoFreq}U) /* fIH, selected by the option byte at 000C2H */
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/
typedef enum
{
    HIOCLK,
    SYSX1CLK,
    SYSEXTCLK,
    SUBXT1CLK,
    SUBEXTCLK
} clock_mode_t;

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_CGC_Create(void);
void R_CGC_Get_ResetSource(void);

${}<#usercode("function")/>
#endif
