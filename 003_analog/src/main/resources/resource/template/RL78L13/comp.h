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
/* Comparator 0 window mode selection (C0WDE) */
#define _00_COMP0_MODE_NORMAL               (0x00U) /* comparator 0 standard mode */
#define _02_COMP0_MODE_WINDOWS              (0x02U) /* comparator 0 window mode */
/* Comparator 0 reference voltage selection (C0VRF) */
#define _00_COMP0_REF_VOLTAGE_IVREF0        (0x00U) /* IVREF0 pin input */
#define _04_COMP0_REF_VOLTAGE_BGRVREF       (0x04U) /* internal reference voltage (BGRVREF) */
/* Comparator 1 window mode selection (C1WDE) */
#define _00_COMP1_MODE_NORMAL               (0x00U) /* comparator 1 standard mode */
#define _20_COMP1_MODE_WINDOWS              (0x20U) /* comparator 1 window mode */
/* Comparator 1 reference voltage selection (C1VRF) */
#define _00_COMP1_REF_VOLTAGE_IVREF1        (0x00U) /* IVREF1 pin input */
#define _40_COMP1_REF_VOLTAGE_BGRVREF       (0x40U) /* internal reference voltage (BGRVREF) */

/*
    Comparator filter control register (COMPFIR)
*/
/* Comparator 0 filter selection (C0FCK1, C0FCK0) */
#define _00_COMP0_FILTER_NONE               (0x00U) /* comparator 0 filter not used */
#define _01_COMP0_FILTER_FCLK               (0x01U) /* comparator 0 filter sampled at fCLK */
#define _02_COMP0_FILTER_FCLK_8             (0x02U) /* comparator 0 filter sampled at fCLK/2^3 */
#define _03_COMP0_FILTER_FCLK_32            (0x03U) /* comparator 0 filter sampled at fCLK/2^5 */
/* Comparator 0 edge polarity selection (C0EPO) */
#define _00_COMP0_RISING_INTERRUPT          (0x00U) /* interrupt on the rising edge of comparator 0 */
#define _04_COMP0_FALLING_INTERRUPT         (0x04U) /* interrupt on the falling edge of comparator 0 */
/* Comparator 0 edge detection selection (C0EDG) */
#define _00_COMP0_ONE_EDGE_INTERRUPT        (0x00U) /* interrupt on one edge of comparator 0 */
#define _08_COMP0_BOTH_EDGES_INTERRUPT      (0x08U) /* interrupt on both edges of comparator 0 */
/* Comparator 1 filter selection (C1FCK1, C1FCK0) */
#define _00_COMP1_FILTER_NONE               (0x00U) /* comparator 1 filter not used */
#define _10_COMP1_FILTER_FCLK               (0x10U) /* comparator 1 filter sampled at fCLK */
#define _20_COMP1_FILTER_FCLK_8             (0x20U) /* comparator 1 filter sampled at fCLK/2^3 */
#define _30_COMP1_FILTER_FCLK_32            (0x30U) /* comparator 1 filter sampled at fCLK/2^5 */
/* Comparator 1 edge polarity selection (C1EPO) */
#define _00_COMP1_RISING_INTERRUPT          (0x00U) /* interrupt on the rising edge of comparator 1 */
#define _40_COMP1_FALLING_INTERRUPT         (0x40U) /* interrupt on the falling edge of comparator 1 */
/* Comparator 1 edge detection selection (C1EDG) */
#define _00_COMP1_ONE_EDGE_INTERRUPT        (0x00U) /* interrupt on one edge of comparator 1 */
#define _80_COMP1_BOTH_EDGES_INTERRUPT      (0x80U) /* interrupt on both edges of comparator 1 */

/*
    Comparator output control register (COMPOCR)
*/
/* Comparator 0 interrupt request enable (C0IE) */
#define _01_COMP0_INTERRPUT_ENABLE          (0x01U) /* comparator 0 interrupt request enabled */
/* Comparator 0 VCOUT0 pin output enable (C0OE) */
#define _02_COMP0_VC0OUT_ENABLE             (0x02U) /* comparator 0 VCOUT0 pin output enabled */
/* Comparator 0 VCOUT0 output polarity selection (C0OP) */
#define _00_COMP0_VC0OUT_NORMAL             (0x00U) /* comparator 0 output to VCOUT0 as is */
#define _04_COMP0_VC0OUT_INVERTED           (0x04U) /* comparator 0 output to VCOUT0 inverted */
/* Comparator 1 interrupt request enable (C1IE) */
#define _10_COMP1_INTERRPUT_ENABLE          (0x10U) /* comparator 1 interrupt request enabled */
/* Comparator 1 VCOUT1 pin output enable (C1OE) */
#define _20_COMP1_VC1OUT_ENABLE             (0x20U) /* comparator 1 VCOUT1 pin output enabled */
/* Comparator 1 VCOUT1 output polarity selection (C1OP) */
#define _00_COMP1_VC1OUT_NORMAL             (0x00U) /* comparator 1 output to VCOUT1 as is */
#define _40_COMP1_VC1OUT_INVERTED           (0x40U) /* comparator 1 output to VCOUT1 inverted */
/* Comparator speed selection (SPDMD) */
#define _00_COMP_SPEED_LOW                  (0x00U) /* comparator low-speed mode */
#define _80_COMP_SPEED_HIGH                 (0x80U) /* comparator high-speed mode */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
#define COMP_WAIT_TIME                      (0x0AU) /* wait for the comparator reference to settle */

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
<#foreach var_k in getSubTag()>
<#if ftype == "Comparator">
void R_COMP_Create(void);
<#if COMP0_USED>
void R_COMP0_Start(void);
void R_COMP0_Stop(void);
</#if>
<#if COMP1_USED>
void R_COMP1_Start(void);
void R_COMP1_Stop(void);
</#if>
</#if>
</#foreach>

${}<#usercode("function")/>
#endif
