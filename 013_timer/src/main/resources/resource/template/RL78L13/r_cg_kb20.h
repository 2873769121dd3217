/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for the timer KB20 module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef TMKB_H
#define TMKB_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Timer KB20 control register 00 (TKBCTL00)
*/
/* Operation mode */
#define _0000_KB20_STANDALONE_MODE1             (0x0000U) /* standalone mode 1 */
#define _0000_KB20_STANDALONE_MODE2             (0x0000U) /* standalone mode 2 */
#define _0080_KB20_INTERLEAVE_PFC               (0x0080U) /* interleave PFC output */
/* Count clock selection */
#define _0000_KB20_COUNT_CK0                    (0x0000U) /* CK0 */
#define _0010_KB20_COUNT_CK1                    (0x0010U) /* CK1 */
/* Restart trigger of the IH PWM output */
#define _00_KB20_IH_RESTART_TRG_NO              (0x00U) /* no restart trigger */
#define _10_KB20_IH_RESTART_TRG_FALL            (0x10U) /* falling edge */
#define _20_KB20_IH_RESTART_TRG_RISE            (0x20U) /* rising edge */
#define _30_KB20_IH_RESTART_TRG_BOTH            (0x30U) /* both edges */

/*
    Timer KB20 clock select register (TKBCKS0)
*/
#define _00_KB20_CK0_fCLK                       (0x00U) /* CK0: fCLK */
#define _01_KB20_CK0_fCLK2                      (0x01U) /* CK0: fCLK/2 */
#define _02_KB20_CK0_fCLK4                      (0x02U) /* CK0: fCLK/4 */
#define _03_KB20_CK0_fCLK8                      (0x03U) /* CK0: fCLK/8 */
#define _04_KB20_CK0_fCLK16                     (0x04U) /* CK0: fCLK/16 */
#define _05_KB20_CK0_fCLK32                     (0x05U) /* CK0: fCLK/32 */
#define _00_KB20_CK1_fCLK                       (0x00U) /* CK1: fCLK */
#define _10_KB20_CK1_fCLK2                      (0x10U) /* CK1: fCLK/2 */
#define _20_KB20_CK1_fCLK4                      (0x20U) /* CK1: fCLK/4 */
#define _30_KB20_CK1_fCLK8                      (0x30U) /* CK1: fCLK/8 */
#define _40_KB20_CK1_fCLK16                     (0x40U) /* CK1: fCLK/16 */
#define _50_KB20_CK1_fCLK32                     (0x50U) /* CK1: fCLK/32 */

/*
    Timer KB20 control register 01 (TKBCTL01)
*/
/* Restart trigger source */
#define _0000_KB20_RESTART_TRIGGER_DIS          (0x0000U) /* restart trigger disabled */
#define _0001_KB20_RESTART_TRIGGER_SRC0         (0x0001U) /* restart by source 0 */
#define _0002_KB20_RESTART_TRIGGER_SRC1         (0x0002U) /* restart by source 1 */
#define _0003_KB20_RESTART_TRIGGER_SRC2         (0x0003U) /* restart by source 2 */
/* TKBO01 immediate output in the accepted range */
#define _0000_KB20_TKBO01_IMME_OUTPUT_0         (0x0000U) /* 64 counts */
#define _0010_KB20_TKBO01_IMME_OUTPUT_1         (0x0010U) /* 32 counts */
#define _0020_KB20_TKBO01_IMME_OUTPUT_2         (0x0020U) /* 16 counts */
#define _0030_KB20_TKBO01_IMME_OUTPUT_3         (0x0030U) /* 8 counts */

/*
    Timer KB20 I/O control register 00 (TKBIOC00)
*/
#define _00_KB20_TKBO00_DEFAULT_LOW             (0x00U) /* TKBO00 default level low */
#define _01_KB20_TKBO00_DEFAULT_HIGH            (0x01U) /* TKBO00 default level high */
#define _00_KB20_TKBO00_ACTIVE_HIGH             (0x00U) /* TKBO00 active level high */
#define _02_KB20_TKBO00_ACTIVE_LOW              (0x02U) /* TKBO00 active level low */
#define _00_KB20_TKBO01_DEFAULT_LOW             (0x00U) /* TKBO01 default level low */
#define _04_KB20_TKBO01_DEFAULT_HIGH            (0x04U) /* TKBO01 default level high */
#define _00_KB20_TKBO01_ACTIVE_HIGH             (0x00U) /* TKBO01 active level high */
#define _08_KB20_TKBO01_ACTIVE_LOW              (0x08U) /* TKBO01 active level low */

/*
    Timer KB20 I/O control register 01 (TKBIOC01)
*/
#define _00_KB20_TKBO00_OUTPUT_DISABLE          (0x00U) /* TKBO00 output disabled */
#define _01_KB20_TKBO00_OUTPUT_ENABLE           (0x01U) /* TKBO00 output enabled */
#define _00_KB20_TKBO01_OUTPUT_DISABLE          (0x00U) /* TKBO01 output disabled */
#define _02_KB20_TKBO01_OUTPUT_ENABLE           (0x02U) /* TKBO01 output enabled */
#define _00_KB20_TKBO01_0                       (0x00U) /* TKBO01 output to TKBO01 */
#define _01_KB20_TKBO01_1                       (0x10U) /* TKBO01 output to TKBO01 output 1 */
#define _02_KB20_TKBO01_2                       (0x20U) /* TKBO01 output to TKBO01 output 2 */

/*
    Timer KB20 forced output stop function control registers (TKBPACTL00, TKBPACTL01)
*/
#define _0000_KB20_FORCED0_DISABLE              (0x0000U) /* forced output stop function 0 disabled */
#define _8000_KB20_FORCED0_ENABLE               (0x8000U) /* forced output stop function 0 enabled */
#define _0000_KB20_FORCED1_DISABLE              (0x0000U) /* forced output stop function 1 disabled */
#define _8000_KB20_FORCED1_ENABLE               (0x8000U) /* forced output stop function 1 enabled */
#define _0000_KB20_FORCED0_FUN1_MODE0           (0x0000U) /* forced output stop mode 0 */
#define _0004_KB20_FORCED0_FUN1_MODE1           (0x0004U) /* forced output stop mode 1 */
#define _0008_KB20_FORCED0_FUN1_MODE2           (0x0008U) /* forced output stop mode 2 */
#define _000C_KB20_FORCED0_FUN1_MODE3           (0x000CU) /* forced output stop mode 3 */
#define _0000_KB20_FORCED1_FUN1_MODE0           (0x0000U) /* forced output stop mode 0 */
#define _0004_KB20_FORCED1_FUN1_MODE1           (0x0004U) /* forced output stop mode 1 */
#define _0008_KB20_FORCED1_FUN1_MODE2           (0x0008U) /* forced output stop mode 2 */
#define _000C_KB20_FORCED1_FUN1_MODE3           (0x000CU) /* forced output stop mode 3 */
#define _0000_KB20_FORCED0_OUT_STS_0            (0x0000U) /* TKBO00 output status 0 while stopped */
#define _0001_KB20_FORCED0_OUT_STS_1            (0x0001U) /* TKBO00 output status 1 while stopped */
#define _0002_KB20_FORCED0_OUT_STS_2            (0x0002U) /* TKBO00 output status 2 while stopped */
#define _0003_KB20_FORCED0_OUT_STS_3            (0x0003U) /* TKBO00 output status 3 while stopped */
#define _0000_KB20_FORCED1_OUT_STS_0            (0x0000U) /* TKBO01 output status 0 while stopped */
#define _0001_KB20_FORCED1_OUT_STS_1            (0x0001U) /* TKBO01 output status 1 while stopped */
#define _0002_KB20_FORCED1_OUT_STS_2            (0x0002U) /* TKBO01 output status 2 while stopped */
#define _0003_KB20_FORCED1_OUT_STS_3            (0x0003U) /* TKBO01 output status 3 while stopped */
#define _00_KB20_OUT_STP_ACTIVE_NO              (0x00U) /* INTP0 edge: none */
#define _04_KB20_OUT_STP_ACTIVE_FALL            (0x04U) /* INTP0 edge: falling */
#define _08_KB20_OUT_STP_ACTIVE_RISE            (0x08U) /* INTP0 edge: rising */
#define _0C_KB20_OUT_STP_ACTIVE_BOTH            (0x0CU) /* INTP0 edge: both */

/*
    Event output destination select registers (ELSELRn): restart source of timer KB20
*/
#define _00_KB20_RESTART_SRC_NONE               (0x00U) /* no restart source */
#define _01_KB20_RESTART_SRC_0                  (0x01U) /* restart source 0 */
#define _02_KB20_RESTART_SRC_1                  (0x02U) /* restart source 1 */
#define _03_KB20_RESTART_SRC_2                  (0x03U) /* restart source 2 */

/* Timer KB20 start and stop (TKBTS0, TKBTT0) */
#define _01_KB20_CHANNEL0_START                 (0x01U) /* start timer KB20 */
#define _01_KB20_CHANNEL0_STOP                  (0x01U) /* stop timer KB20 */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_k in getSubTag()>
<#if USED>
#define _${TKBCR00}_KB20_TKBCR00_VALUE           (0x${TKBCR00}U) /* compare register 00 */
#define _${TKBCR01}_KB20_TKBCR01_VALUE           (0x${TKBCR01}U) /* compare register 01 */
#define _${TKBCR02}_KB20_TKBCR02_VALUE           (0x${TKBCR02}U) /* compare register 02 */
#define _${TKBCR03}_KB20_TKBCR03_VALUE           (0x${TKBCR03}U) /* compare register 03 */
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_KB20_Create(void);
void R_KB20_Start(void);
void R_KB20_Stop(void);

${}<#usercode("function")/>
#endif
