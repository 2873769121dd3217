/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for RTC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef RTC_H
#define RTC_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Real-time clock control register 0 (RTCC0)
*/
/* Real-time clock operation control (RTCE) */
#define _80_RTC_COUNTER_START               (0x80U) /* starts counter operation */
/* RTC1HZ pin output control (RCLOE1) */
#define _00_RTC_RTC1HZ_DISABLE              (0x00U) /* disables output of the RTC1HZ pin (1 Hz) */
#define _20_RTC_RTC1HZ_ENABLE               (0x20U) /* enables output of the RTC1HZ pin (1 Hz) */
/* Selection of 12-/24-hour system (AMPM) */
#define _00_RTC_12HOUR_SYSTEM               (0x00U) /* 12-hour system (a.m. and p.m. are displayed) */
#define _08_RTC_24HOUR_SYSTEM               (0x08U) /* 24-hour system */
/* Constant-period interrupt (INTRTC) selection (CT2-0) */
#define _00_RTC_INTRTC_NOT_GENERATE         (0x00U) /* does not use constant-period interrupt function */
#define _01_RTC_INTRTC_HALF_SECOND          (0x01U) /* once per 0.5 s (synchronized with second count up) */
#define _02_RTC_INTRTC_SECOND               (0x02U) /* once per 1 s (same time as second count up) */
#define _03_RTC_INTRTC_MINUTE               (0x03U) /* once per 1 min (second 00 of every minute) */
#define _04_RTC_INTRTC_HOUR                 (0x04U) /* once per 1 hour (minute 00 and second 00 of every hour) */
#define _05_RTC_INTRTC_DAY                  (0x05U) /* once per 1 day (hour 00, minute 00 and second 00 of every day) */
#define _06_RTC_INTRTC_MONTH                (0x06U) /* once per 1 month (day 1, 00:00:00 of every month) */
#define _07_RTC_INTRTC_CLEAR                (0x07U) /* CT2-0 bits */

/*
    Real-time clock control register 1 (RTCC1)
*/
/* Alarm operation control (WALE) */
#define _80_RTC_ALARM_ENABLE                (0x80U) /* match operation is valid */
/* Control of alarm interrupt (INTRTC) function operation (WALIE) */
#define _40_RTC_ALARM_INT_ENABLE            (0x40U) /* generates interrupt on matching of alarm */
/* Alarm detection status flag (WAFG) */
#define _10_RTC_ALARM_MATCH                 (0x10U) /* alarm matched */
/* Constant-period interrupt status flag (RIFG) */
#define _08_RTC_INTC_GENERATE_FLAG          (0x08U) /* constant-period interrupt generated */
/* Wait status flag of real-time clock (RWST) */
#define _02_RTC_COUNTER_STOP                (0x02U) /* counter value is being read or written */
/* Wait control of real-time clock (RWAIT) */
#define _01_RTC_COUNTER_PAUSE               (0x01U) /* stops SEC to YEAR counters, counter value read/write mode */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
#define RTC_WAIT_10US                       (0x00C8U) /* guard count of the RWST wait loops */

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/
typedef struct
{
    uint8_t sec;
    uint8_t min;
    uint8_t hour;
    uint8_t day;
    uint8_t week;
    uint8_t month;
    uint8_t year;
} rtc_counter_value_t;

typedef struct
{
    uint8_t alarmwm;
    uint8_t alarmwh;
    uint8_t alarmww;
} rtc_alarm_value_t;

typedef enum
{
    HALFSEC = 1U,
    ONESEC,
    ONEMIN,
    ONEHOUR,
    ONEDAY,
    ONEMONTH
} rtc_int_period_t;

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_RTC_Create(void);
void R_RTC_Start(void);
void R_RTC_Stop(void);
MD_STATUS R_RTC_Get_CounterValue(rtc_counter_value_t * const counter_read_val);
MD_STATUS R_RTC_Set_CounterValue(rtc_counter_value_t counter_write_val);
void R_RTC_Set_ConstPeriodInterruptOn(rtc_int_period_t period);
void R_RTC_Set_ConstPeriodInterruptOff(void);
void R_RTC_Set_AlarmOn(void);
void R_RTC_Set_AlarmOff(void);
void R_RTC_Set_AlarmValue(rtc_alarm_value_t alarm_val);
void R_RTC_Set_RTC1HZOn(void);
void R_RTC_Set_RTC1HZOff(void);
<#foreach var_r in getSubTag()>
<#if ConstPeriodInterrupt>
void r_rtc_callback_constperiod(void);
</#if>
<#if AlarmInterrupt>
void r_rtc_callback_alarm(void);
</#if>
</#foreach>

${}<#usercode("function")/>
#endif
