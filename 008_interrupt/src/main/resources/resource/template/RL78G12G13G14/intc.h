/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for INTC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef INTC_H
#define INTC_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    External interrupt rising edge enable registers (EGP0, EGP1)
*/
#define _01_INTP0_EDGE_RISING_SEL           (0x01U) /* rising edge selected for INTP0 pin */
#define _00_INTP0_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP0 pin */
#define _02_INTP1_EDGE_RISING_SEL           (0x02U) /* rising edge selected for INTP1 pin */
#define _00_INTP1_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP1 pin */
#define _04_INTP2_EDGE_RISING_SEL           (0x04U) /* rising edge selected for INTP2 pin */
#define _00_INTP2_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP2 pin */
#define _08_INTP3_EDGE_RISING_SEL           (0x08U) /* rising edge selected for INTP3 pin */
#define _00_INTP3_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP3 pin */
#define _10_INTP4_EDGE_RISING_SEL           (0x10U) /* rising edge selected for INTP4 pin */
#define _00_INTP4_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP4 pin */
#define _20_INTP5_EDGE_RISING_SEL           (0x20U) /* rising edge selected for INTP5 pin */
#define _00_INTP5_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP5 pin */
#define _40_INTP6_EDGE_RISING_SEL           (0x40U) /* rising edge selected for INTP6 pin */
#define _00_INTP6_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP6 pin */
#define _80_INTP7_EDGE_RISING_SEL           (0x80U) /* rising edge selected for INTP7 pin */
#define _00_INTP7_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP7 pin */
#define _01_INTP8_EDGE_RISING_SEL           (0x01U) /* rising edge selected for INTP8 pin */
#define _00_INTP8_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP8 pin */
#define _02_INTP9_EDGE_RISING_SEL           (0x02U) /* rising edge selected for INTP9 pin */
#define _00_INTP9_EDGE_RISING_UNSEL         (0x00U) /* rising edge disabled for INTP9 pin */
#define _04_INTP10_EDGE_RISING_SEL          (0x04U) /* rising edge selected for INTP10 pin */
#define _00_INTP10_EDGE_RISING_UNSEL        (0x00U) /* rising edge disabled for INTP10 pin */
#define _08_INTP11_EDGE_RISING_SEL          (0x08U) /* rising edge selected for INTP11 pin */
#define _00_INTP11_EDGE_RISING_UNSEL        (0x00U) /* rising edge disabled for INTP11 pin */

/*
    External interrupt falling edge enable registers (EGN0, EGN1)
*/
#define _01_INTP0_EDGE_FALLING_SEL          (0x01U) /* falling edge selected for INTP0 pin */
#define _00_INTP0_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP0 pin */
#define _02_INTP1_EDGE_FALLING_SEL          (0x02U) /* falling edge selected for INTP1 pin */
#define _00_INTP1_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP1 pin */
#define _04_INTP2_EDGE_FALLING_SEL          (0x04U) /* falling edge selected for INTP2 pin */
#define _00_INTP2_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP2 pin */
#define _08_INTP3_EDGE_FALLING_SEL          (0x08U) /* falling edge selected for INTP3 pin */
#define _00_INTP3_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP3 pin */
#define _10_INTP4_EDGE_FALLING_SEL          (0x10U) /* falling edge selected for INTP4 pin */
#define _00_INTP4_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP4 pin */
#define _20_INTP5_EDGE_FALLING_SEL          (0x20U) /* falling edge selected for INTP5 pin */
#define _00_INTP5_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP5 pin */
#define _40_INTP6_EDGE_FALLING_SEL          (0x40U) /* falling edge selected for INTP6 pin */
#define _00_INTP6_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP6 pin */
#define _80_INTP7_EDGE_FALLING_SEL          (0x80U) /* falling edge selected for INTP7 pin */
#define _00_INTP7_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP7 pin */
#define _01_INTP8_EDGE_FALLING_SEL          (0x01U) /* falling edge selected for INTP8 pin */
#define _00_INTP8_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP8 pin */
#define _02_INTP9_EDGE_FALLING_SEL          (0x02U) /* falling edge selected for INTP9 pin */
#define _00_INTP9_EDGE_FALLING_UNSEL        (0x00U) /* falling edge disabled for INTP9 pin */
#define _04_INTP10_EDGE_FALLING_SEL         (0x04U) /* falling edge selected for INTP10 pin */
#define _00_INTP10_EDGE_FALLING_UNSEL       (0x00U) /* falling edge disabled for INTP10 pin */
#define _08_INTP11_EDGE_FALLING_SEL         (0x08U) /* falling edge selected for INTP11 pin */
#define _00_INTP11_EDGE_FALLING_UNSEL       (0x00U) /* falling edge disabled for INTP11 pin */

/*
    Key return mode register (KRM)
*/
#define _01_KR0_SIGNAL_DETECT_ON            (0x01U) /* KR0 signal detected */
#define _02_KR1_SIGNAL_DETECT_ON            (0x02U) /* KR1 signal detected */
#define _04_KR2_SIGNAL_DETECT_ON            (0x04U) /* KR2 signal detected */
#define _08_KR3_SIGNAL_DETECT_ON            (0x08U) /* KR3 signal detected */
#define _10_KR4_SIGNAL_DETECT_ON            (0x10U) /* KR4 signal detected */
#define _20_KR5_SIGNAL_DETECT_ON            (0x20U) /* KR5 signal detected */
#define _40_KR6_SIGNAL_DETECT_ON            (0x40U) /* KR6 signal detected */
#define _80_KR7_SIGNAL_DETECT_ON            (0x80U) /* KR7 signal detected */
<#foreach var_i in getSubTag()>
<#if ftype == "KR">
<#if KRMD>

/*
    Key return mode register 1 (KRM1)
*/
#define _01_KR8_SIGNAL_DETECT_ON            (0x01U) /* KR8 signal detected */
#define _02_KR9_SIGNAL_DETECT_ON            (0x02U) /* KR9 signal detected */

/*
    Key return control register (KRCTL)
*/
/* Usage of key interrupt flags (KRMD) */
#define _00_KR_FLAG_UNUSED                  (0x00U) /* INTKR without the key return flags */
#define _80_KR_FLAG_USED                    (0x80U) /* INTKR with the key return flags (KRF) */
/* Detection edge selection (KREG) */
#define _00_KR_FALLING_EDGE                 (0x00U) /* falling edge */
#define _01_KR_RISING_EDGE                  (0x01U) /* rising edge */
</#if>
</#if>
</#foreach>

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_INTC_Create(void);
<#foreach var_i in getSubTag()>
<#if ftype == "INTP">
<#if INTPUSE == n1>
void R_INTC${n1}_Start(void);
void R_INTC${n1}_Stop(void);
</#if>
</#if>
<#if ftype == "KR">
<#if KEYISR>
void R_KEY_Create(void);
void R_KEY_Start(void);
void R_KEY_Stop(void);
</#if>
</#if>
</#foreach>

${}<#usercode("function")/>
#endif
