/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for PCLBUZ module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef PCLBUZ_H
#define PCLBUZ_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Clock output select registers n (CKSn)
*/
/* PCLBUZn output enable/disable specification (PCLOEn) */
#define _00_PCLBUZ_OUTPUT_DISABLE           (0x00U) /* output disabled */
#define _80_PCLBUZ_OUTPUT_ENABLE            (0x80U) /* output enabled */
/* PCLBUZn output clock selection (CSELn, CCSn2 - CCSn0) */
#define _00_PCLBUZ_OUTCLK_fMAIN0            (0x00U) /* fMAIN */
#define _01_PCLBUZ_OUTCLK_fMAIN1            (0x01U) /* fMAIN/2 */
#define _02_PCLBUZ_OUTCLK_fMAIN2            (0x02U) /* fMAIN/2^2 */
#define _03_PCLBUZ_OUTCLK_fMAIN3            (0x03U) /* fMAIN/2^3 */
#define _04_PCLBUZ_OUTCLK_fMAIN4            (0x04U) /* fMAIN/2^4 */
#define _05_PCLBUZ_OUTCLK_fMAIN11           (0x05U) /* fMAIN/2^11 */
#define _06_PCLBUZ_OUTCLK_fMAIN12           (0x06U) /* fMAIN/2^12 */
#define _07_PCLBUZ_OUTCLK_fMAIN13           (0x07U) /* fMAIN/2^13 */
#define _08_PCLBUZ_OUTCLK_fSUB0             (0x08U) /* fSUB */
#define _09_PCLBUZ_OUTCLK_fSUB1             (0x09U) /* fSUB/2 */
#define _0A_PCLBUZ_OUTCLK_fSUB2             (0x0AU) /* fSUB/2^2 */
#define _0B_PCLBUZ_OUTCLK_fSUB3             (0x0BU) /* fSUB/2^3 */
#define _0C_PCLBUZ_OUTCLK_fSUB4             (0x0CU) /* fSUB/2^4 */
#define _0D_PCLBUZ_OUTCLK_fSUB5             (0x0DU) /* fSUB/2^5 */
#define _0E_PCLBUZ_OUTCLK_fSUB6             (0x0EU) /* fSUB/2^6 */
#define _0F_PCLBUZ_OUTCLK_fSUB7             (0x0FU) /* fSUB/2^7 */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
<#foreach var_p in getSubTag()>
<#if ChannelInUse == "true">
void R_PCLBUZ${n0}_Create(void);
void R_PCLBUZ${n0}_Start(void);
void R_PCLBUZ${n0}_Stop(void);
</#if>
</#foreach>

${}<#usercode("function")/>
#endif
