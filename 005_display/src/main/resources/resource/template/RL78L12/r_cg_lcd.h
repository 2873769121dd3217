/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for LCD module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef LCD_H
#define LCD_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    LCD mode register 0 (LCDM0)
*/
#define _00_LCD_VOLTAGE_MODE_EXTERNAL       (0x00U) /* external resistance division */
#define _40_LCD_VOLTAGE_MODE_INTERNAL       (0x40U) /* internal voltage boosting */
#define _80_LCD_VOLTAGE_MODE_CAPACITOR      (0x80U) /* capacitor split */
#define _00_LCD_DISPLAY_WAVEFORM_A          (0x00U) /* type A waveform */
#define _20_LCD_DISPLAY_WAVEFORM_B          (0x20U) /* type B waveform */
#define _00_LCD_DISPLAY_STATIC              (0x00U) /* static */
#define _16_LCD_DISPLAY_MODE0               (0x16U) /* 8 time slices, 1/4 bias */
#define _0D_LCD_DISPLAY_MODE1               (0x0DU) /* 4 time slices, 1/3 bias */
#define _09_LCD_DISPLAY_MODE2               (0x09U) /* 3 time slices, 1/3 bias */
#define _08_LCD_DISPLAY_MODE3               (0x08U) /* 3 time slices, 1/2 bias */
#define _04_LCD_DISPLAY_MODE4               (0x04U) /* 2 time slices, 1/2 bias */
/*
    LCD mode register 1 (LCDM1)
*/
#define _00_LCD_VOLTAGE_HIGH                (0x00U) /* 2.7 V <= VDD */
#define _01_LCD_VOLTAGE_LOW                 (0x01U) /* VDD <= 4.2 V */
#define _00_LCD_DISPLAY_PATTERN_A           (0x00U) /* A-pattern area data */
#define _08_LCD_DISPLAY_PATTERN_B           (0x08U) /* B-pattern area data */
#define _10_LCD_DISPLAY_PATTERN_AB          (0x10U) /* A and B pattern areas alternately */
/*
    LCD clock control register 0 (LCDC0)
*/
#define _01_LCD_CLOCK_FSUB_FIL_2            (0x01U) /* fSUB/2^2 or fIL/2^2 */
#define _02_LCD_CLOCK_FSUB_FIL_3            (0x02U) /* fSUB/2^3 or fIL/2^3 */
#define _03_LCD_CLOCK_FSUB_FIL_4            (0x03U) /* fSUB/2^4 or fIL/2^4 */
#define _04_LCD_CLOCK_FSUB_FIL_5            (0x04U) /* fSUB/2^5 or fIL/2^5 */
#define _05_LCD_CLOCK_FSUB_FIL_6            (0x05U) /* fSUB/2^6 or fIL/2^6 */
#define _06_LCD_CLOCK_FSUB_FIL_7            (0x06U) /* fSUB/2^7 or fIL/2^7 */
#define _07_LCD_CLOCK_FSUB_FIL_8            (0x07U) /* fSUB/2^8 or fIL/2^8 */
#define _08_LCD_CLOCK_FSUB_FIL_9            (0x08U) /* fSUB/2^9 or fIL/2^9 */
#define _09_LCD_CLOCK_FSUB_10               (0x09U) /* fSUB/2^10 */
#define _11_LCD_CLOCK_FMAIN_8               (0x11U) /* fMAIN/2^8 */
#define _12_LCD_CLOCK_FMAIN_9               (0x12U) /* fMAIN/2^9 */
#define _13_LCD_CLOCK_FMAIN_10              (0x13U) /* fMAIN/2^10 */
#define _14_LCD_CLOCK_FMAIN_11              (0x14U) /* fMAIN/2^11 */
#define _15_LCD_CLOCK_FMAIN_12              (0x15U) /* fMAIN/2^12 */
#define _16_LCD_CLOCK_FMAIN_13              (0x16U) /* fMAIN/2^13 */
#define _17_LCD_CLOCK_FMAIN_14              (0x17U) /* fMAIN/2^14 */
#define _18_LCD_CLOCK_FMAIN_15              (0x18U) /* fMAIN/2^15 */
#define _19_LCD_CLOCK_FMAIN_16              (0x19U) /* fMAIN/2^16 */
#define _1A_LCD_CLOCK_FMAIN_17              (0x1AU) /* fMAIN/2^17 */
#define _1B_LCD_CLOCK_FMAIN_18              (0x1BU) /* fMAIN/2^18 */
#define _2B_LCD_CLOCK_FMAIN_19              (0x2BU) /* fMAIN/2^19 */
/*
    LCD boost level control register (VLCG)
*/
#define _04_LCD_BOOST_VOLTAGE_100V          (0x04U) /* VL1 reference voltage step 0 */
#define _05_LCD_BOOST_VOLTAGE_105V          (0x05U) /* VL1 reference voltage step 1 */
#define _06_LCD_BOOST_VOLTAGE_110V          (0x06U) /* VL1 reference voltage step 2 */
#define _07_LCD_BOOST_VOLTAGE_115V          (0x07U) /* VL1 reference voltage step 3 */
#define _08_LCD_BOOST_VOLTAGE_120V          (0x08U) /* VL1 reference voltage step 4 */
#define _09_LCD_BOOST_VOLTAGE_125V          (0x09U) /* VL1 reference voltage step 5 */
#define _0A_LCD_BOOST_VOLTAGE_130V          (0x0AU) /* VL1 reference voltage step 6 */
#define _0B_LCD_BOOST_VOLTAGE_135V          (0x0BU) /* VL1 reference voltage step 7 */
#define _0C_LCD_BOOST_VOLTAGE_140V          (0x0CU) /* VL1 reference voltage step 8 */
#define _0D_LCD_BOOST_VOLTAGE_145V          (0x0DU) /* VL1 reference voltage step 9 */
#define _0E_LCD_BOOST_VOLTAGE_150V          (0x0EU) /* VL1 reference voltage step 10 */
#define _0F_LCD_BOOST_VOLTAGE_155V          (0x0FU) /* VL1 reference voltage step 11 */
#define _10_LCD_BOOST_VOLTAGE_160V          (0x10U) /* VL1 reference voltage step 12 */
#define _11_LCD_BOOST_VOLTAGE_165V          (0x11U) /* VL1 reference voltage step 13 */
#define _12_LCD_BOOST_VOLTAGE_170V          (0x12U) /* VL1 reference voltage step 14 */
#define _13_LCD_BOOST_VOLTAGE_175V          (0x13U) /* VL1 reference voltage step 15 */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_l in getSubTag()>
<#if ftype == "LCD">
<#if VOLTAGEWAITTIME>
#define LCD_VOLTAGE_WAIT_TIME               (${VOLTAGEWAITTIME}U) /* wait after the boost or capacitor split circuit is switched on */
</#if>
#define LCD_REFVOLTAGE_WAIT_TIME            (${REFVOLTAGEWAITTIME}U) /* wait after the reference voltage is set */
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_LCD_Create(void);
void R_LCD_Start(void);
void R_LCD_Stop(void);
void R_LCD_Set_VoltageOn(void);
void R_LCD_Set_VoltageOff(void);

${}<#usercode("function")/>
#endif
