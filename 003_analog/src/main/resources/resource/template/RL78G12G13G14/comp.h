/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for COMP module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef COMP_H
#define COMP_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Comparator mode setting register (COMPMDR)
*/
#define _00_COMP_COMPMDR_INITIALVALUE           (0x00U)
/* Comparator 0 operation (C0ENB) */
#define _01_COMP0_OPERATION_ENABLE              (0x01U) /* comparator 0 operation enabled */
/* Comparator 0 window mode (C0WDE) */
#define _00_COMP0_MODE_NORMAL                   (0x00U) /* normal mode */
#define _02_COMP0_MODE_WINDOWS                  (0x02U) /* window mode */
/* Comparator 0 reference voltage (C0VRF) */
#define _00_COMP0_REF_VOLTAGE_IVREF0            (0x00U) /* IVREF0 pin input */
#define _04_COMP0_REF_VOLTAGE_BGRVREF           (0x04U) /* internal reference voltage (1.45 V) */
/* Comparator 1 operation (C1ENB) */
#define _10_COMP1_OPERATION_ENABLE              (0x10U) /* comparator 1 operation enabled */
/* Comparator 1 window mode (C1WDE) */
#define _00_COMP1_MODE_NORMAL                   (0x00U) /* normal mode */
#define _20_COMP1_MODE_WINDOWS                  (0x20U) /* window mode */
/* Comparator 1 reference voltage (C1VRF) */
#define _00_COMP1_REF_VOLTAGE_IVREF1            (0x00U) /* IVREF1 pin input */
#define _40_COMP1_REF_VOLTAGE_BGRVREF           (0x40U) /* internal reference voltage (1.45 V) */

/*
    Comparator filter control register (COMPFIR)
*/
/* Comparator 0 filter (C0FCK1, C0FCK0) */
#define _00_COMP0_FILTER_NONE                   (0x00U) /* no filter */
#define _01_COMP0_FILTER_FCLK                   (0x01U) /* sampled at fCLK */
#define _02_COMP0_FILTER_FCLK_8                 (0x02U) /* sampled at fCLK/2^3 */
#define _03_COMP0_FILTER_FCLK_32                (0x03U) /* sampled at fCLK/2^5 */
/* Comparator 0 edge polarity (C0EPO) */
#define _00_COMP0_RISING_INTERRUPT              (0x00U) /* interrupt on rising edge */
#define _04_COMP0_FALLING_INTERRUPT             (0x04U) /* interrupt on falling edge */
/* Comparator 0 edge detection (C0EDG) */
#define _00_COMP0_ONE_EDGE_INTERRUPT            (0x00U) /* interrupt on one edge */
#define _08_COMP0_BOTH_EDGES_INTERRUPT          (0x08U) /* interrupt on both edges */
/* Comparator 1 filter (C1FCK1, C1FCK0) */
#define _00_COMP1_FILTER_NONE                   (0x00U) /* no filter */
#define _10_COMP1_FILTER_FCLK                   (0x10U) /* sampled at fCLK */
#define _20_COMP1_FILTER_FCLK_8                 (0x20U) /* sampled at fCLK/2^3 */
#define _30_COMP1_FILTER_FCLK_32                (0x30U) /* sampled at fCLK/2^5 */
/* Comparator 1 edge polarity (C1EPO) */
#define _00_COMP1_RISING_INTERRUPT              (0x00U) /* interrupt on rising edge */
#define _40_COMP1_FALLING_INTERRUPT             (0x40U) /* interrupt on falling edge */
/* Comparator 1 edge detection (C1EDG) */
#define _00_COMP1_ONE_EDGE_INTERRUPT            (0x00U) /* interrupt on one edge */
#define _80_COMP1_BOTH_EDGES_INTERRUPT          (0x80U) /* interrupt on both edges */

/*
    Comparator output control register (COMPOCR)
*/
/* Comparator 0 interrupt request (C0IE) */
#define _00_COMP0_INTERRUPT_DISABLE             (0x00U) /* interrupt request disabled */
#define _01_COMP0_INTERRPUT_ENABLE              (0x01U) /* interrupt request enabled */
/* Comparator 0 VCOUT0 output (C0OE) */
#define _00_COMP0_VC0OUT_DISABLE                (0x00U) /* VCOUT0 output disabled */
#define _02_COMP0_VC0OUT_ENABLE                 (0x02U) /* VCOUT0 output enabled */
/* Comparator 0 VCOUT0 polarity (C0OP) */
#define _00_COMP0_VC0OUT_NORMAL                 (0x00U) /* normal output */
#define _04_COMP0_VC0OUT_INVERTED               (0x04U) /* inverted output */
/* Comparator 1 interrupt request (C1IE) */
#define _00_COMP1_INTERRUPT_DISABLE             (0x00U) /* interrupt request disabled */
#define _10_COMP1_INTERRPUT_ENABLE              (0x10U) /* interrupt request enabled */
/* Comparator 1 VCOUT1 output (C1OE) */
#define _00_COMP1_VC1OUT_DISABLE                (0x00U) /* VCOUT1 output disabled */
#define _20_COMP1_VC1OUT_ENABLE                 (0x20U) /* VCOUT1 output enabled */
/* Comparator 1 VCOUT1 polarity (C1OP) */
#define _00_COMP1_VC1OUT_NORMAL                 (0x00U) /* normal output */
#define _40_COMP1_VC1OUT_INVERTED               (0x40U) /* inverted output */
/* Speed mode (SPDMD) */
#define _00_COMP_SPEED_LOW                      (0x00U) /* low-speed mode */
#define _80_COMP_SPEED_HIGH                     (0x80U) /* high-speed mode */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
#define COMP_WAITTIME                           (96U) /* stabilization wait: at least 3 us at fCLK = 32 MHz */

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_COMP_Create(void);
<#foreach var_a in getSubTag()>
<#if Comp0>
void R_COMP0_Start(void);
void R_COMP0_Stop(void);
</#if>
<#if Comp1>
void R_COMP1_Start(void);
void R_COMP1_Stop(void);
</#if>
</#foreach>
${}<#usercode("function")/>
#endif
