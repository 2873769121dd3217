/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for ADC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef ADC_H
#define ADC_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Peripheral enable register 0 (PER0)
*/
/* Control of AD converter input clock (ADCEN) */
#define _00_AD_CLOCK_STOP                       (0x00U) /* stop supply of input clock */
#define _20_AD_CLOCK_SUPPLY                     (0x20U) /* supply input clock */

/*
    AD converter mode register 0 (ADM0)
*/
#define _00_AD_ADM0_INITIALVALUE                (0x00U)
/* AD conversion operation control (ADCS) */
#define _80_AD_CONVERSION_ENABLE                (0x80U) /* enable AD conversion operation control */
#define _00_AD_CONVERSION_DISABLE               (0x00U) /* disable AD conversion operation control */
/* Specification of AD conversion operation mode (ADMD) */
#define _00_AD_OPERMODE_SELECT                  (0x00U) /* select operation mode */
#define _40_AD_OPERMODE_SCAN                    (0x40U) /* scan operation mode */
/* AD conversion clock selection (FR2 - FR0) */
#define _00_AD_CONVERSION_CLOCK_64              (0x00U) /* fCLK/64 */
#define _08_AD_CONVERSION_CLOCK_32              (0x08U) /* fCLK/32 */
#define _10_AD_CONVERSION_CLOCK_16              (0x10U) /* fCLK/16 */
#define _18_AD_CONVERSION_CLOCK_8               (0x18U) /* fCLK/8 */
#define _20_AD_CONVERSION_CLOCK_6               (0x20U) /* fCLK/6 */
#define _28_AD_CONVERSION_CLOCK_5               (0x28U) /* fCLK/5 */
#define _30_AD_CONVERSION_CLOCK_4               (0x30U) /* fCLK/4 */
#define _38_AD_CONVERSION_CLOCK_2               (0x38U) /* fCLK/2 */
/* Specification AD conversion time mode (LV1, LV0) */
#define _00_AD_TIME_MODE_NORMAL_1               (0x00U) /* normal 1 mode */
#define _02_AD_TIME_MODE_NORMAL_2               (0x02U) /* normal 2 mode */
#define _04_AD_TIME_MODE_LOWVOLTAGE_1           (0x04U) /* low-voltage 1 mode */
#define _06_AD_TIME_MODE_LOWVOLTAGE_2           (0x06U) /* low-voltage 2 mode */
/* AD comparator operation control (ADCE) */
#define _01_AD_COMPARATOR_ENABLE                (0x01U) /* enable comparator operation control */
#define _00_AD_COMPARATOR_DISABLE               (0x00U) /* disable comparator operation control */

/*
    AD converter mode register 1 (ADM1)
*/
/* AD trigger mode selection (ADTMD1, ADTMD0) */
#define _00_AD_TRIGGER_SOFTWARE                 (0x00U) /* software trigger mode */
#define _80_AD_TRIGGER_HARDWARE_NOWAIT          (0x80U) /* hardware trigger mode (no wait) */
#define _C0_AD_TRIGGER_HARDWARE_WAIT            (0xC0U) /* hardware trigger mode (wait) */
/* AD convertion mode selection (ADSCM) */
#define _00_AD_CONVMODE_CONSELECT               (0x00U) /* continuous convertion mode */
#define _20_AD_CONVMODE_ONESELECT               (0x20U) /* oneshot convertion mode */
/* Trigger signal selection (ADTRS1, ADTRS0) */
#define _00_AD_TRIGGER_INTTM01                  (0x00U) /* INTTM01 */
#define _02_AD_TRIGGER_INTRTC                   (0x02U) /* INTRTC */
#define _03_AD_TRIGGER_INTIT                    (0x03U) /* INTIT */

/*
    AD converter mode register 2 (ADM2)
*/
/* AD VREF(+) selection (ADREFP1, ADREFP0) */
#define _00_AD_POSITIVE_VDD                     (0x00U) /* use VDD as VREF(+) */
#define _40_AD_POSITIVE_AVREFP                  (0x40U) /* use AVREFP as VREF(+) */
#define _80_AD_POSITIVE_INTERVOLT               (0x80U) /* use internal voltage as VREF(+) */
/* AD VREF(-) selection (ADREFM) */
#define _00_AD_NEGATIVE_VSS                     (0x00U) /* use VSS as VREF(-) */
#define _20_AD_NEGATIVE_AVREFM                  (0x20U) /* use AVREFM as VREF(-) */
/* AD conversion result upper/lower bound value selection (ADRCK) */
#define _00_AD_AREA_MODE_1                      (0x00U) /* generates INTAD when ADLL <= ADCRH <= ADUL */
#define _08_AD_AREA_MODE_2_3                    (0x08U) /* generates INTAD when ADUL < ADCRH or ADLL > ADCRH */
/* AD resolution selection (ADTYP) */
#define _00_AD_RESOLUTION_10BIT                 (0x00U) /* 10 bits */
#define _01_AD_RESOLUTION_8BIT                  (0x01U) /* 8 bits */

/*
    Analog input channel specification register (ADS)
*/
#define _00_AD_INPUT_CHANNEL_0                  (0x00U) /* ANI0 */
#define _01_AD_INPUT_CHANNEL_1                  (0x01U) /* ANI1 */
#define _10_AD_INPUT_CHANNEL_16                 (0x10U) /* ANI16 */
#define _11_AD_INPUT_CHANNEL_17                 (0x11U) /* ANI17 */
#define _12_AD_INPUT_CHANNEL_18                 (0x12U) /* ANI18 */
#define _13_AD_INPUT_CHANNEL_19                 (0x13U) /* ANI19 */
#define _14_AD_INPUT_CHANNEL_20                 (0x14U) /* ANI20 */
#define _15_AD_INPUT_CHANNEL_21                 (0x15U) /* ANI21 */
#define _16_AD_INPUT_CHANNEL_22                 (0x16U) /* ANI22 */
#define _17_AD_INPUT_CHANNEL_23                 (0x17U) /* ANI23 */
#define _80_AD_INPUT_TEMPERSENSOR_0             (0x80U) /* temperature sensor output */
#define _81_AD_INPUT_INTERREFVOLT               (0x81U) /* internal reference voltage output */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_a in getSubTag()>
#define _${ADUL}_AD_ADUL_VALUE                       (0x${ADUL}U) /* upper bound (ADUL) value */
#define _${ADLL}_AD_ADLL_VALUE                       (0x${ADLL}U) /* lower bound (ADLL) value */
#define AD_WAITTIME                             (${WaitTime}U) /* wait count of the comparator stabilization */
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_ADC_Create(void);
void R_ADC_Start(void);
void R_ADC_Stop(void);
void R_ADC_Set_OperationOn(void);
void R_ADC_Set_OperationOff(void);
<#foreach var_a in getSubTag()>
<#if EightBit>
void R_ADC_Get_Result_8bit(uint8_t * const buffer);
<#else/>
void R_ADC_Get_Result(uint16_t * const buffer);
</#if>
</#foreach>

${}<#usercode("function")/>
#endif
