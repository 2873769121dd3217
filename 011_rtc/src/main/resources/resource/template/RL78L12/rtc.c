/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for RTC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/

/***********************************************************************************************************************
Includes
***********************************************************************************************************************/
#include "${macrodriverfile}.h"
#include "${headerfile}.h"
${}<#usercode("include")/>
#include "${userdefinefile}.h"

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
${}<#usercode("global")/>

/***********************************************************************************************************************
* Function Name: R_RTC_Create
* Description  : This function initializes the real-time clock module.
*                Its operation clock (fSUB or fIL) is selected by the clock generator (OSMC.WUTMMCK0).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Create(void)
{
    RTCEN = 1U;     /* supply RTC clock */
    RTCE = 0U;      /* disable RTC clock operation */
    RTCMK = 1U;     /* disable INTRTC interrupt */
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
<#foreach var_r in getSubTag()>
<#if Priority>
    /* Set INTRTC priority */
<#if Priority == "Level0">
    RTCPR1 = 0U;
    RTCPR0 = 0U;
<#elseif Priority == "Level1"/>
    RTCPR1 = 0U;
    RTCPR0 = 1U;
<#elseif Priority == "Level2"/>
    RTCPR1 = 1U;
    RTCPR0 = 0U;
<#else/>
    RTCPR1 = 1U;
    RTCPR0 = 1U;
</#if>
</#if>
    RTCC0 = ${HourSystem} | ${}<#if Output1Hz>_20_RTC_RTC1HZ_ENABLE<#else/>_00_RTC_RTC1HZ_DISABLE</#if> | ${}<#if ConstPeriod>${ConstPeriod}<#else/>_00_RTC_INTRTC_NOT_GENERATE</#if>;
<#if InitValue>
    /* Set real-time clock */
    SEC = 0x${CountSecond}U;
    MIN = 0x${CountMinute}U;
    HOUR = 0x${CountHour}U;
    WEEK = 0x${CountWeek}U;
    DAY = 0x${CountDay}U;
    MONTH = 0x${CountMonth}U;
    YEAR = 0x${CountYear}U;
</#if>
<#if AlarmDetect>
    /* Set alarm */
    WALE = 0U;
<#if AlarmInterrupt>
    WALIE = 1U;
<#else/>
    WALIE = 0U;
</#if>
<#if AlarmWeek>
    ALARMWM = 0x${AlarmMinute}U;
    ALARMWH = 0x${AlarmHour}U;
    ALARMWW = 0x${AlarmWeek}U;
</#if>
    WALE = 1U;
</#if>
<#if Output1Hz>
<#pinset("RTC1HZ")/>
</#if>
</#foreach>
}

/***********************************************************************************************************************
* Function Name: R_RTC_Start
* Description  : This function enables the real-time clock.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Start(void)
{
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
<#foreach var_r in getSubTag()>
<#if Priority>
    RTCMK = 0U;     /* enable INTRTC interrupt */
</#if>
</#foreach>
    RTCE = 1U;      /* enable RTC clock operation */
}

/***********************************************************************************************************************
* Function Name: R_RTC_Stop
* Description  : This function disables the real-time clock.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Stop(void)
{
    RTCE = 0U;      /* disable RTC clock operation */
    RTCMK = 1U;     /* disable INTRTC interrupt */
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
}

/***********************************************************************************************************************
* Function Name: R_RTC_Get_CounterValue
* Description  : This function reads the results of the real-time clock and stores them in the variables.
* Arguments    : counter_read_val -
*                    the current real-time clock value (BCD code)
* Return Value : status -
*                    MD_OK or MD_BUSY1
***********************************************************************************************************************/
MD_STATUS R_RTC_Get_CounterValue(rtc_counter_value_t * const counter_read_val)
{
    MD_STATUS status = MD_OK;
    volatile uint32_t  w_count;

    RTCC1 |= _01_RTC_COUNTER_PAUSE;

    /* Wait until the counter stops */
    for (w_count = 0U; w_count < RTC_WAIT_10US; w_count++)
    {
        if (1U == RWST)
        {
            break;
        }
    }

    if (0U == RWST)
    {
        status = MD_BUSY1;
    }
    else
    {
        counter_read_val->sec = SEC;
        counter_read_val->min = MIN;
        counter_read_val->hour = HOUR;
        counter_read_val->week = WEEK;
        counter_read_val->day = DAY;
        counter_read_val->month = MONTH;
        counter_read_val->year = YEAR;

        RTCC1 &= (uint8_t)~_01_RTC_COUNTER_PAUSE;

        /* Wait until the counter counts again */
        for (w_count = 0U; w_count < RTC_WAIT_10US; w_count++)
        {
            if (0U == RWST)
            {
                break;
            }
        }

        if (1U == RWST)
        {
            status = MD_BUSY1;
        }
    }

    return (status);
}

/***********************************************************************************************************************
* Function Name: R_RTC_Set_CounterValue
* Description  : This function changes the real-time clock value.
* Arguments    : counter_write_val -
*                    the expected real-time clock value (BCD code)
* Return Value : status -
*                    MD_OK or MD_BUSY1
***********************************************************************************************************************/
MD_STATUS R_RTC_Set_CounterValue(rtc_counter_value_t counter_write_val)
{
    MD_STATUS status = MD_OK;
    volatile uint32_t  w_count;

    RTCC1 |= _01_RTC_COUNTER_PAUSE;

    /* Wait until the counter stops */
    for (w_count = 0U; w_count < RTC_WAIT_10US; w_count++)
    {
        if (1U == RWST)
        {
            break;
        }
    }

    if (0U == RWST)
    {
        status = MD_BUSY1;
    }
    else
    {
        SEC = counter_write_val.sec;
        MIN = counter_write_val.min;
        HOUR = counter_write_val.hour;
        WEEK = counter_write_val.week;
        DAY = counter_write_val.day;
        MONTH = counter_write_val.month;
        YEAR = counter_write_val.year;

        RTCC1 &= (uint8_t)~_01_RTC_COUNTER_PAUSE;

        /* Wait until the counter counts again */
        for (w_count = 0U; w_count < RTC_WAIT_10US; w_count++)
        {
            if (0U == RWST)
            {
                break;
            }
        }

        if (1U == RWST)
        {
            status = MD_BUSY1;
        }
    }

    return (status);
}

/***********************************************************************************************************************
* Function Name: R_RTC_Set_ConstPeriodInterruptOn
* Description  : This function enables the constant-period interrupt.
* Arguments    : period -
*                    the constant period of INTRTC
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Set_ConstPeriodInterruptOn(rtc_int_period_t period)
{
    RTCMK = 1U;     /* disable INTRTC interrupt */
    RTCC0 = (RTCC0 & (uint8_t)~_07_RTC_INTRTC_CLEAR) | (uint8_t)period;
    RTCC1 &= (uint8_t)~_08_RTC_INTC_GENERATE_FLAG;
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
    RTCMK = 0U;     /* enable INTRTC interrupt */
}

/***********************************************************************************************************************
* Function Name: R_RTC_Set_ConstPeriodInterruptOff
* Description  : This function disables the constant-period interrupt.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Set_ConstPeriodInterruptOff(void)
{
    RTCC0 &= (uint8_t)~_07_RTC_INTRTC_CLEAR;
    RTCC1 &= (uint8_t)~_08_RTC_INTC_GENERATE_FLAG;
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
}

/***********************************************************************************************************************
* Function Name: R_RTC_Set_AlarmOn
* Description  : This function starts the alarm operation.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Set_AlarmOn(void)
{
    RTCMK = 1U;     /* disable INTRTC interrupt */
    WALE = 1U;
    WALIE = 1U;
    RTCC1 &= (uint8_t)~_10_RTC_ALARM_MATCH;
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
    RTCMK = 0U;     /* enable INTRTC interrupt */
}

/***********************************************************************************************************************
* Function Name: R_RTC_Set_AlarmOff
* Description  : This function stops the alarm operation.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Set_AlarmOff(void)
{
    WALE = 0U;
    RTCC1 &= (uint8_t)~_10_RTC_ALARM_MATCH;
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
}

/***********************************************************************************************************************
* Function Name: R_RTC_Set_AlarmValue
* Description  : This function sets the alarm value.
* Arguments    : alarm_val -
*                    the expected alarm value (BCD code)
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Set_AlarmValue(rtc_alarm_value_t alarm_val)
{
    WALE = 0U;
    ALARMWM = alarm_val.alarmwm;
    ALARMWH = alarm_val.alarmwh;
    ALARMWW = alarm_val.alarmww;
    WALE = 1U;
}

/***********************************************************************************************************************
* Function Name: R_RTC_Set_RTC1HZOn
* Description  : This function starts the 1 Hz output on the RTC1HZ pin.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Set_RTC1HZOn(void)
{
    RCLOE1 = 1U;    /* enable RTC1HZ output */
}

/***********************************************************************************************************************
* Function Name: R_RTC_Set_RTC1HZOff
* Description  : This function stops the 1 Hz output on the RTC1HZ pin.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_RTC_Set_RTC1HZOff(void)
{
    RCLOE1 = 0U;    /* disable RTC1HZ output */
}

${}<#usercode("adding")/>
