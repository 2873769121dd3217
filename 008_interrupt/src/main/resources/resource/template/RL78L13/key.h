/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for KEY module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef KEY_H
#define KEY_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Key return control register (KRCTL)
*/
/* Usage of key interrupt flags (KRMD) */
#define _00_KR_FLAG_UNUSED                  (0x00U) /* INTKR without the key return flags */
#define _80_KR_FLAG_USED                    (0x80U) /* INTKR with the key return flags (KRF) */
/* Detection edge selection (KREG) */
#define _00_KR_FALLING_EDGE                 (0x00U) /* falling edge */
#define _01_KR_RISING_EDGE                  (0x01U) /* rising edge */

/*
    Key return mode register 0 (KRM0)
*/
#define _00_KR_SIGNAL_DETECT_OFF            (0x00U) /* no KRn signal detected */
#define _01_KR0_SIGNAL_DETECT_ON            (0x01U) /* KR0 signal detected */
#define _02_KR1_SIGNAL_DETECT_ON            (0x02U) /* KR1 signal detected */
#define _04_KR2_SIGNAL_DETECT_ON            (0x04U) /* KR2 signal detected */
#define _08_KR3_SIGNAL_DETECT_ON            (0x08U) /* KR3 signal detected */
#define _10_KR4_SIGNAL_DETECT_ON            (0x10U) /* KR4 signal detected */
#define _20_KR5_SIGNAL_DETECT_ON            (0x20U) /* KR5 signal detected */
#define _40_KR6_SIGNAL_DETECT_ON            (0x40U) /* KR6 signal detected */
#define _80_KR7_SIGNAL_DETECT_ON            (0x80U) /* KR7 signal detected */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_KEY_Create(void);
void R_KEY_Start(void);
void R_KEY_Stop(void);

${}<#usercode("function")/>
#endif
