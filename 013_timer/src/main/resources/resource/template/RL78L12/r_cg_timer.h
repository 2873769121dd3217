/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for TAU module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef TAU_H
#define TAU_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Timer clock select register m (TPSm): operation clocks CKm0 to CKm3
*/
#define _0000_TAU_CKM0_FCLK_0                (0x0000U) /* CKm0 = fCLK/2^0 */
#define _0001_TAU_CKM0_FCLK_1                (0x0001U) /* CKm0 = fCLK/2^1 */
#define _0002_TAU_CKM0_FCLK_2                (0x0002U) /* CKm0 = fCLK/2^2 */
#define _0003_TAU_CKM0_FCLK_3                (0x0003U) /* CKm0 = fCLK/2^3 */
#define _0004_TAU_CKM0_FCLK_4                (0x0004U) /* CKm0 = fCLK/2^4 */
#define _0005_TAU_CKM0_FCLK_5                (0x0005U) /* CKm0 = fCLK/2^5 */
#define _0006_TAU_CKM0_FCLK_6                (0x0006U) /* CKm0 = fCLK/2^6 */
#define _0007_TAU_CKM0_FCLK_7                (0x0007U) /* CKm0 = fCLK/2^7 */
#define _0008_TAU_CKM0_FCLK_8                (0x0008U) /* CKm0 = fCLK/2^8 */
#define _0009_TAU_CKM0_FCLK_9                (0x0009U) /* CKm0 = fCLK/2^9 */
#define _000A_TAU_CKM0_FCLK_10               (0x000AU) /* CKm0 = fCLK/2^10 */
#define _000B_TAU_CKM0_FCLK_11               (0x000BU) /* CKm0 = fCLK/2^11 */
#define _000C_TAU_CKM0_FCLK_12               (0x000CU) /* CKm0 = fCLK/2^12 */
#define _000D_TAU_CKM0_FCLK_13               (0x000DU) /* CKm0 = fCLK/2^13 */
#define _000E_TAU_CKM0_FCLK_14               (0x000EU) /* CKm0 = fCLK/2^14 */
#define _000F_TAU_CKM0_FCLK_15               (0x000FU) /* CKm0 = fCLK/2^15 */
#define _0000_TAU_CKM1_FCLK_0                (0x0000U) /* CKm1 = fCLK/2^0 */
#define _0010_TAU_CKM1_FCLK_1                (0x0010U) /* CKm1 = fCLK/2^1 */
#define _0020_TAU_CKM1_FCLK_2                (0x0020U) /* CKm1 = fCLK/2^2 */
#define _0030_TAU_CKM1_FCLK_3                (0x0030U) /* CKm1 = fCLK/2^3 */
#define _0040_TAU_CKM1_FCLK_4                (0x0040U) /* CKm1 = fCLK/2^4 */
#define _0050_TAU_CKM1_FCLK_5                (0x0050U) /* CKm1 = fCLK/2^5 */
#define _0060_TAU_CKM1_FCLK_6                (0x0060U) /* CKm1 = fCLK/2^6 */
#define _0070_TAU_CKM1_FCLK_7                (0x0070U) /* CKm1 = fCLK/2^7 */
#define _0080_TAU_CKM1_FCLK_8                (0x0080U) /* CKm1 = fCLK/2^8 */
#define _0090_TAU_CKM1_FCLK_9                (0x0090U) /* CKm1 = fCLK/2^9 */
#define _00A0_TAU_CKM1_FCLK_10               (0x00A0U) /* CKm1 = fCLK/2^10 */
#define _00B0_TAU_CKM1_FCLK_11               (0x00B0U) /* CKm1 = fCLK/2^11 */
#define _00C0_TAU_CKM1_FCLK_12               (0x00C0U) /* CKm1 = fCLK/2^12 */
#define _00D0_TAU_CKM1_FCLK_13               (0x00D0U) /* CKm1 = fCLK/2^13 */
#define _00E0_TAU_CKM1_FCLK_14               (0x00E0U) /* CKm1 = fCLK/2^14 */
#define _00F0_TAU_CKM1_FCLK_15               (0x00F0U) /* CKm1 = fCLK/2^15 */
#define _0000_TAU_CKM2_FCLK_1                (0x0000U) /* CKm2 = fCLK/2^1 */
#define _0100_TAU_CKM2_FCLK_2                (0x0100U) /* CKm2 = fCLK/2^2 */
#define _0200_TAU_CKM2_FCLK_4                (0x0200U) /* CKm2 = fCLK/2^4 */
#define _0300_TAU_CKM2_FCLK_6                (0x0300U) /* CKm2 = fCLK/2^6 */
#define _0000_TAU_CKM3_FCLK_8                (0x0000U) /* CKm3 = fCLK/2^8 */
#define _1000_TAU_CKM3_FCLK_10               (0x1000U) /* CKm3 = fCLK/2^10 */
#define _2000_TAU_CKM3_FCLK_12               (0x2000U) /* CKm3 = fCLK/2^12 */
#define _3000_TAU_CKM3_FCLK_14               (0x3000U) /* CKm3 = fCLK/2^14 */
/*
    Timer mode register mn (TMRmn)
*/
#define _0000_TAU_CLOCK_SELECT_CKM0         (0x0000U) /* operation clock CKm0 */
#define _8000_TAU_CLOCK_SELECT_CKM1         (0x8000U) /* operation clock CKm1 */
#define _4000_TAU_CLOCK_SELECT_CKM2         (0x4000U) /* operation clock CKm2 (channels 1 and 3) */
#define _C000_TAU_CLOCK_SELECT_CKM3         (0xC000U) /* operation clock CKm3 (channels 1 and 3) */
#define _0000_TAU_CLOCK_MODE_CKS            (0x0000U) /* count clock: operation clock of CKS */
#define _1000_TAU_CLOCK_MODE_TIMN           (0x1000U) /* count clock: valid edge of TImn input */
#define _0000_TAU_COMBINATION_SLAVE         (0x0000U) /* independent or slave channel */
#define _0800_TAU_COMBINATION_MASTER        (0x0800U) /* master channel */
#define _0000_TAU_16BITS_MODE               (0x0000U) /* 16-bit timer (channels 1 and 3) */
#define _0800_TAU_8BITS_MODE                (0x0800U) /* 8-bit timer (channels 1 and 3) */
#define _0000_TAU_TRIGGER_SOFTWARE          (0x0000U) /* start trigger: software only */
#define _0100_TAU_TRIGGER_TIMN_VALID        (0x0100U) /* start and capture trigger: valid edge of TImn */
#define _0200_TAU_TRIGGER_TIMN_BOTH         (0x0200U) /* start: one edge, capture: the other edge of TImn */
#define _0400_TAU_TRIGGER_MASTER_INT        (0x0400U) /* start trigger: interrupt of the master channel */
#define _0000_TAU_TIMN_EDGE_FALLING         (0x0000U) /* valid edge of TImn: falling */
#define _0040_TAU_TIMN_EDGE_RISING          (0x0040U) /* valid edge of TImn: rising */
#define _0080_TAU_TIMN_EDGE_BOTH            (0x0080U) /* valid edge of TImn: both edges */
#define _0080_TAU_TIMN_LOW_LEVEL            (0x0080U) /* measures the low-level width of TImn */
#define _00C0_TAU_TIMN_HIGH_LEVEL           (0x00C0U) /* measures the high-level width of TImn */
#define _0000_TAU_MODE_INTERVAL_TIMER       (0x0000U) /* interval timer mode */
#define _0004_TAU_MODE_CAPTURE              (0x0004U) /* capture mode */
#define _0006_TAU_MODE_EVENT_COUNT          (0x0006U) /* event counter mode */
#define _0008_TAU_MODE_ONE_COUNT            (0x0008U) /* one-count mode */
#define _000C_TAU_MODE_HIGHLOW_MEASURE      (0x000CU) /* capture and one-count mode */
#define _0001_TAU_MODE_PWM_MASTER           (0x0001U) /* interval timer mode, INTTMmn when counting starts */
#define _0009_TAU_MODE_PWM_SLAVE            (0x0009U) /* one-count mode, start trigger valid during counting */
#define _0008_TAU_MODE_ONESHOT              (0x0008U) /* one-count mode, start trigger invalid during counting */
#define _0000_TAU_START_INT_UNUSED          (0x0000U) /* no INTTMmn when counting starts */
#define _0001_TAU_START_INT_USED            (0x0001U) /* INTTMmn when counting starts */
#define _0000_TAU_START_TRIGGER_DISABLE     (0x0000U) /* start trigger during counting is invalid */
#define _0001_TAU_START_TRIGGER_ENABLE      (0x0001U) /* start trigger during counting is valid */
/*
    Timer status register mn (TSRmn)
*/
#define _0001_TAU_OVERFLOW_OCCURS           (0x0001U) /* the counter overflowed */
/*
    Timer channel start/stop (TSm, TTm), output (TOEm, TOm, TOLm, TOMm) of each channel
*/
#define _0001_TAU_CH0_START_TRG_ON          (0x0001U) /* TS00: starts channel 0 */
#define _0002_TAU_CH1_START_TRG_ON          (0x0002U) /* TS01: starts channel 1 */
#define _0004_TAU_CH2_START_TRG_ON          (0x0004U) /* TS02: starts channel 2 */
#define _0008_TAU_CH3_START_TRG_ON          (0x0008U) /* TS03: starts channel 3 */
#define _0010_TAU_CH4_START_TRG_ON          (0x0010U) /* TS04: starts channel 4 */
#define _0020_TAU_CH5_START_TRG_ON          (0x0020U) /* TS05: starts channel 5 */
#define _0040_TAU_CH6_START_TRG_ON          (0x0040U) /* TS06: starts channel 6 */
#define _0080_TAU_CH7_START_TRG_ON          (0x0080U) /* TS07: starts channel 7 */
#define _0001_TAU_CH0_STOP_TRG_ON           (0x0001U) /* TT00: stops channel 0 */
#define _0002_TAU_CH1_STOP_TRG_ON           (0x0002U) /* TT01: stops channel 1 */
#define _0004_TAU_CH2_STOP_TRG_ON           (0x0004U) /* TT02: stops channel 2 */
#define _0008_TAU_CH3_STOP_TRG_ON           (0x0008U) /* TT03: stops channel 3 */
#define _0010_TAU_CH4_STOP_TRG_ON           (0x0010U) /* TT04: stops channel 4 */
#define _0020_TAU_CH5_STOP_TRG_ON           (0x0020U) /* TT05: stops channel 5 */
#define _0040_TAU_CH6_STOP_TRG_ON           (0x0040U) /* TT06: stops channel 6 */
#define _0080_TAU_CH7_STOP_TRG_ON           (0x0080U) /* TT07: stops channel 7 */
#define _0001_TAU_CH0_OUTPUT_ENABLE         (0x0001U) /* TOE00, TO00, TOL00, TOM00 bit of channel 0 */
#define _0002_TAU_CH1_OUTPUT_ENABLE         (0x0002U) /* TOE01, TO01, TOL01, TOM01 bit of channel 1 */
#define _0004_TAU_CH2_OUTPUT_ENABLE         (0x0004U) /* TOE02, TO02, TOL02, TOM02 bit of channel 2 */
#define _0008_TAU_CH3_OUTPUT_ENABLE         (0x0008U) /* TOE03, TO03, TOL03, TOM03 bit of channel 3 */
#define _0010_TAU_CH4_OUTPUT_ENABLE         (0x0010U) /* TOE04, TO04, TOL04, TOM04 bit of channel 4 */
#define _0020_TAU_CH5_OUTPUT_ENABLE         (0x0020U) /* TOE05, TO05, TOL05, TOM05 bit of channel 5 */
#define _0040_TAU_CH6_OUTPUT_ENABLE         (0x0040U) /* TOE06, TO06, TOL06, TOM06 bit of channel 6 */
#define _0080_TAU_CH7_OUTPUT_ENABLE         (0x0080U) /* TOE07, TO07, TOL07, TOM07 bit of channel 7 */
#define _0200_TAU_CH1_H8_START_TRG_ON       (0x0200U) /* TSH01: starts the higher 8 bits of channel 1 */
#define _0800_TAU_CH3_H8_START_TRG_ON       (0x0800U) /* TSH03: starts the higher 8 bits of channel 3 */
#define _0200_TAU_CH1_H8_STOP_TRG_ON        (0x0200U) /* TTH01: stops the higher 8 bits of channel 1 */
#define _0800_TAU_CH3_H8_STOP_TRG_ON        (0x0800U) /* TTH03: stops the higher 8 bits of channel 3 */
/*
    Timer input select register 0 (TIS0): input of channel 1
*/
#define _00_TAU_CH1_INPUT_TI01              (0x00U) /* TI01 pin input */
#define _04_TAU_CH1_INPUT_FIL               (0x04U) /* low-speed on-chip oscillator clock (fIL) */
#define _05_TAU_CH1_INPUT_FSUB              (0x05U) /* subsystem clock (fSUB) */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_t in getSubTag()>
<#if TAU_TDR_VALUE>
#define _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE            (0x${TAU_TDR_VALUE}U) /* timer data register 0${n1} (${ftype}) */
</#if>
<#if TAU_TDR_VALUE_HIGH8BITS>
#define _${TAU_TDR_VALUE_HIGH8BITS}_TAU_TDR0${n1}H_VALUE             (0x${TAU_TDR_VALUE_HIGH8BITS}U) /* timer data register 0${n1}H (${ftype}) */
</#if>
<#if TAU_TDR_VALUE_LOW8BITS>
#define _${TAU_TDR_VALUE_LOW8BITS}_TAU_TDR0${n1}L_VALUE             (0x${TAU_TDR_VALUE_LOW8BITS}U) /* timer data register 0${n1}L (${ftype}) */
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_TAU0_Create(void);
<#foreach var_t in getSubTag()>
<#if ftype == "intervalTimer">
<#if TAU_TDR_VALUE>
void R_TAU0_Channel${n1}_Start(void);
void R_TAU0_Channel${n1}_Stop(void);
</#if>
<#if TAU_TDR_VALUE_HIGH8BITS>
void R_TAU0_Channel${n1}_Higher8bits_Start(void);
void R_TAU0_Channel${n1}_Higher8bits_Stop(void);
</#if>
<#if TAU_TDR_VALUE_LOW8BITS>
void R_TAU0_Channel${n1}_Lower8bits_Start(void);
void R_TAU0_Channel${n1}_Lower8bits_Stop(void);
</#if>
<#elseif ftype == "squareWave" || ftype == "divider" || ftype == "externalEventCounter" || ftype == "intervalMeasurement" || ftype == "delayCount" || ftype == "pwmMaster" || ftype == "multiPWMMaster" || ftype == "remotePWMMaster" || ftype == "externalOneShotMaster"/>
void R_TAU0_Channel${n1}_Start(void);
void R_TAU0_Channel${n1}_Stop(void);
<#elseif ftype == "widthMeasurement"/>
void R_TAU0_Channel${n1}_Start(void);
void R_TAU0_Channel${n1}_Stop(void);
void R_TAU0_Channel${n1}_Get_PulseWidth(uint32_t * const width);
<#elseif ftype == "softOneShotMaster"/>
void R_TAU0_Channel${n1}_Start(void);
void R_TAU0_Channel${n1}_Stop(void);
void R_TAU0_Channel${n1}_Software_Trigger_On(void);
</#if>
</#foreach>
${}<#usercode("function")/>
#endif
