/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for the TAU, timer RJ, RG and RD modules.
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
<#foreach var_t in getSubTag()>
<#if ftype == "TAU">
<#if TAU_USED == "true">

/***********************************************************************************************************************
* Function Name: R_TAU0_Create
* Description  : This function initializes the TAU0 module and the channels in use.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Create(void)
{
    TAU0EN = 1U;    /* supplies input clock */
    TPS0 = ${TAU_CKM0} | ${TAU_CKM1} | ${TAU_CKM2} | ${TAU_CKM3};
    /* Stop all channels */
    TT0 = _0001_TAU_CH0_STOP_TRG_ON | _0002_TAU_CH1_STOP_TRG_ON | _0004_TAU_CH2_STOP_TRG_ON | _0008_TAU_CH3_STOP_TRG_ON |
          _0200_TAU_CH1_H8_STOP_TRG_ON | _0800_TAU_CH3_H8_STOP_TRG_ON;
    /* Mask channel 0 to 3 interrupts and clear their flags */
    TMMK00 = 1U;
    TMIF00 = 0U;
    TMMK01 = 1U;
    TMIF01 = 0U;
    TMMK01H = 1U;
    TMIF01H = 0U;
    TMMK02 = 1U;
    TMIF02 = 0U;
    TMMK03 = 1U;
    TMIF03 = 0U;
    TMMK03H = 1U;
    TMIF03H = 0U;
<#foreach var_c in getSubTag()>
<#if TAU_INPUT_SOURCE0>
    TIS0 = (uint8_t)((TIS0 & 0x07U) | ${TAU_INPUT_SOURCE0});    /* input of channel 0 */
</#if>
<#if TAU_INPUT_SOURCE1>
    TIS0 = (uint8_t)((TIS0 & 0x10U) | ${TAU_INPUT_SOURCE1});    /* input of channel 1 */
</#if>
<#if ftype == "intervalTimer">
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
<#if INTH>
    /* Set INTTM0${n1}H priority */
    TMPR10${n1}H = ${TMPR1H};
    TMPR00${n1}H = ${TMPR0H};
</#if>
    /* Channel ${n1} used as interval timer */
    TMR0${n1} = ${CLOCK} | _0000_TAU_CLOCK_MODE_CKS | ${MODE} | _0000_TAU_TRIGGER_SOFTWARE | _0000_TAU_MODE_INTERVAL_TIMER | ${STARTINT};
<#if TAU_TDR_VALUE>
    TDR0${n1} = _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE;
</#if>
<#if TAU_TDR_VALUE_HIGH8BITS>
    TDR0${n1}H = _${TAU_TDR_VALUE_HIGH8BITS}_TAU_TDR0${n1}H_VALUE;
</#if>
<#if TAU_TDR_VALUE_LOW8BITS>
    TDR0${n1}L = _${TAU_TDR_VALUE_LOW8BITS}_TAU_TDR0${n1}L_VALUE;
</#if>
    TOM0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
<#elseif ftype == "squareWave"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
    /* Channel ${n1} used as square wave output */
    TMR0${n1} = ${CLOCK} | _0000_TAU_CLOCK_MODE_CKS | ${MODE} | _0000_TAU_TRIGGER_SOFTWARE | _0000_TAU_MODE_INTERVAL_TIMER | ${}<#if STARTINT>${STARTINT}<#else/>_0000_TAU_START_INT_UNUSED</#if>;
<#if TAU_TDR_VALUE>
    TDR0${n1} = _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE;
</#if>
<#if TAU_TDR_VALUE_LOW8BITS>
    TDR0${n1}L = _${TAU_TDR_VALUE_LOW8BITS}_TAU_TDR0${n1}L_VALUE;
</#if>
    TOM0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: toggle output */
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: positive logic output */
<#if INITIAL_HIGH>
    TO0 |= _${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: initial output 1 */
<#else/>
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: initial output 0 */
</#if>
    TOE0 |= _${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1} output enabled */
<#elseif ftype == "divider"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
<#if NOISE>
    TNFEN0${n1} = 1U;    /* noise filter of TI0${n1} on */
<#else/>
    TNFEN0${n1} = 0U;    /* noise filter of TI0${n1} off */
</#if>
    /* Channel ${n1} used as frequency divider */
    TMR0${n1} = ${CLOCK} | _1000_TAU_CLOCK_MODE_TIMN | _0000_TAU_TRIGGER_SOFTWARE | ${EDGE} | _0000_TAU_MODE_INTERVAL_TIMER | ${}<#if STARTINT>${STARTINT}<#else/>_0000_TAU_START_INT_UNUSED</#if>;
    TDR0${n1} = _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE;
    TOM0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: toggle output */
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: positive logic output */
<#if INITIAL_HIGH>
    TO0 |= _${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: initial output 1 */
<#else/>
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: initial output 0 */
</#if>
    TOE0 |= _${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1} output enabled */
<#elseif ftype == "externalEventCounter"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
<#if NOISE>
    TNFEN0${n1} = 1U;    /* noise filter of TI0${n1} on */
<#else/>
    TNFEN0${n1} = 0U;    /* noise filter of TI0${n1} off */
</#if>
    /* Channel ${n1} used as external event counter */
    TMR0${n1} = ${CLOCK} | _1000_TAU_CLOCK_MODE_TIMN | ${MODE} | _0000_TAU_TRIGGER_SOFTWARE | ${EDGE} | _0006_TAU_MODE_EVENT_COUNT;
<#if TAU_TDR_VALUE>
    TDR0${n1} = _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE;
</#if>
<#if TAU_TDR_VALUE_LOW8BITS>
    TDR0${n1}L = _${TAU_TDR_VALUE_LOW8BITS}_TAU_TDR0${n1}L_VALUE;
</#if>
    TOM0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
<#elseif ftype == "intervalMeasurement"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
<#if EDGE>
<#if NOISE>
    TNFEN0${n1} = 1U;    /* noise filter of TI0${n1} on */
<#else/>
    TNFEN0${n1} = 0U;    /* noise filter of TI0${n1} off */
</#if>
</#if>
    /* Channel ${n1} used as input pulse interval measurement */
    TMR0${n1} = ${CLOCK} | _0000_TAU_CLOCK_MODE_CKS | ${MODE} | _0100_TAU_TRIGGER_TIMN_VALID | ${}<#if EDGE>${EDGE}<#else/>_0000_TAU_TIMN_EDGE_FALLING</#if> | _0004_TAU_MODE_CAPTURE | ${}<#if STARTINT>${STARTINT}<#else/>_0000_TAU_START_INT_UNUSED</#if>;
    TOM0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
<#elseif ftype == "widthMeasurement"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
<#if NOISE>
    TNFEN0${n1} = 1U;    /* noise filter of TI0${n1} on */
<#else/>
    TNFEN0${n1} = 0U;    /* noise filter of TI0${n1} off */
</#if>
    /* Channel ${n1} used as high-/low-level width measurement */
    TMR0${n1} = ${CLOCK} | _0000_TAU_CLOCK_MODE_CKS | ${MODE} | _0200_TAU_TRIGGER_TIMN_BOTH | ${EDGE} | _000C_TAU_MODE_HIGHLOW_MEASURE;
    TOM0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
<#elseif ftype == "delayCount"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
<#if NOISE>
    TNFEN0${n1} = 1U;    /* noise filter of TI0${n1} on */
<#else/>
    TNFEN0${n1} = 0U;    /* noise filter of TI0${n1} off */
</#if>
    /* Channel ${n1} used as delay counter */
    TMR0${n1} = ${CLOCK} | _0000_TAU_CLOCK_MODE_CKS | ${MODE} | _0100_TAU_TRIGGER_TIMN_VALID | ${EDGE} | _0008_TAU_MODE_ONE_COUNT | ${}<#if STARTTRG>${STARTTRG}<#else/>_0000_TAU_START_TRIGGER_DISABLE</#if>;
<#if TAU_TDR_VALUE>
    TDR0${n1} = _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE;
</#if>
<#if TAU_TDR_VALUE_LOW8BITS>
    TDR0${n1}L = _${TAU_TDR_VALUE_LOW8BITS}_TAU_TDR0${n1}L_VALUE;
</#if>
    TOM0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
<#elseif ftype == "pwmMaster" || ftype == "multiPWMMaster"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
    /* Channel ${n1} used as master channel for ${}<#if ftype == "pwmMaster">PWM<#else/>multiple PWM</#if> output */
    TMR0${n1} = ${CLOCK} | _0000_TAU_CLOCK_MODE_CKS | ${}<#if n1 == "0">_0000_TAU_COMBINATION_SLAVE<#else/>_0800_TAU_COMBINATION_MASTER</#if> | _0000_TAU_TRIGGER_SOFTWARE | _0001_TAU_MODE_PWM_MASTER;
    TDR0${n1} = _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE;
    TOM0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
<#elseif ftype == "softOneShotMaster" || ftype == "externalOneShotMaster"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
<#if NOISE || EDGE>
<#if NOISE>
    TNFEN0${n1} = 1U;    /* noise filter of TI0${n1} on */
<#else/>
    TNFEN0${n1} = 0U;    /* noise filter of TI0${n1} off */
</#if>
</#if>
    /* Channel ${n1} used as master channel for one-shot pulse output */
    TMR0${n1} = ${CLOCK} | _0000_TAU_CLOCK_MODE_CKS | ${}<#if n1 == "0">_0000_TAU_COMBINATION_SLAVE<#else/>_0800_TAU_COMBINATION_MASTER</#if> | ${}<#if ftype == "softOneShotMaster">_0000_TAU_TRIGGER_SOFTWARE | _0000_TAU_TIMN_EDGE_FALLING<#else/>_0100_TAU_TRIGGER_TIMN_VALID | ${EDGE}</#if> | _0008_TAU_MODE_ONESHOT;
    TDR0${n1} = _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE;
    TOM0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
<#elseif ftype == "pwmSlave" || ftype == "multiPWMSlave" || ftype == "oneShotSlave"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
    /* Channel ${n1} used as slave channel of channel ${MASTER} */
    TMR0${n1} = ${CLOCK} | _0000_TAU_CLOCK_MODE_CKS | _0000_TAU_COMBINATION_SLAVE | _0400_TAU_TRIGGER_MASTER_INT | ${}<#if ftype == "oneShotSlave">_0008_TAU_MODE_ONESHOT<#else/>_0009_TAU_MODE_PWM_SLAVE</#if>;
    TDR0${n1} = _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE;
    TOM0 |= _${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: slave channel output */
<#if ACTIVE_LOW>
    TOL0 |= _${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: active-low (inverted) output */
<#else/>
    TOL0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: active-high output */
</#if>
<#if INITIAL_HIGH>
    TO0 |= _${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: initial output 1 */
<#else/>
    TO0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* TO0${n1}: initial output 0 */
</#if>
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;    /* enabled when the master channel starts */
<#if INT>
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
    TMMK0${n1} = 0U;    /* enable INTTM0${n1} interrupt: the slave counts only after its master starts */
</#if>
</#if>
</#foreach>
<#pinset("TI00", "TI01", "TI02", "TI03", "TO00", "TO01", "TO02", "TO03")/>
}
</#if>
</#if>
<#if ftype == "intervalTimer">
<#if TAU_TDR_VALUE>

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Start
* Description  : This function starts TAU0 channel ${n1} counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Start(void)
{
<#if INT>
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
    TMMK0${n1} = 0U;    /* enable INTTM0${n1} interrupt */
</#if>
    TS0 |= _${CH}_TAU_CH${n1}_START_TRG_ON;
}

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Stop
* Description  : This function stops TAU0 channel ${n1} counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Stop(void)
{
    TT0 |= _${CH}_TAU_CH${n1}_STOP_TRG_ON;
    /* Mask channel ${n1} interrupt */
    TMMK0${n1} = 1U;    /* disable INTTM0${n1} interrupt */
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
}
</#if>
<#if TAU_TDR_VALUE_HIGH8BITS>

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Higher8bits_Start
* Description  : This function starts the higher 8 bits of TAU0 channel ${n1}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Higher8bits_Start(void)
{
<#if INTH>
    TMIF0${n1}H = 0U;    /* clear INTTM0${n1}H interrupt flag */
    TMMK0${n1}H = 0U;    /* enable INTTM0${n1}H interrupt */
</#if>
    TS0 |= ${}<#if n1 == "1">_0200_<#else/>_0800_</#if>TAU_CH${n1}_H8_START_TRG_ON;
}

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Higher8bits_Stop
* Description  : This function stops the higher 8 bits of TAU0 channel ${n1}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Higher8bits_Stop(void)
{
    TT0 |= ${}<#if n1 == "1">_0200_<#else/>_0800_</#if>TAU_CH${n1}_H8_STOP_TRG_ON;
    /* Mask channel ${n1} higher 8 bits interrupt */
    TMMK0${n1}H = 1U;    /* disable INTTM0${n1}H interrupt */
    TMIF0${n1}H = 0U;    /* clear INTTM0${n1}H interrupt flag */
}
</#if>
<#if TAU_TDR_VALUE_LOW8BITS>

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Lower8bits_Start
* Description  : This function starts the lower 8 bits of TAU0 channel ${n1}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Lower8bits_Start(void)
{
<#if INT>
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
    TMMK0${n1} = 0U;    /* enable INTTM0${n1} interrupt */
</#if>
    TS0 |= _${CH}_TAU_CH${n1}_START_TRG_ON;
}

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Lower8bits_Stop
* Description  : This function stops the lower 8 bits of TAU0 channel ${n1}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Lower8bits_Stop(void)
{
    TT0 |= _${CH}_TAU_CH${n1}_STOP_TRG_ON;
    /* Mask channel ${n1} interrupt */
    TMMK0${n1} = 1U;    /* disable INTTM0${n1} interrupt */
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
}
</#if>
<#elseif ftype == "squareWave" || ftype == "divider"/>

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Start
* Description  : This function starts TAU0 channel ${n1} counter and its TO0${n1} output.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Start(void)
{
<#if INT>
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
    TMMK0${n1} = 0U;    /* enable INTTM0${n1} interrupt */
</#if>
    TOE0 |= _${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TS0 |= _${CH}_TAU_CH${n1}_START_TRG_ON;
}

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Stop
* Description  : This function stops TAU0 channel ${n1} counter and its TO0${n1} output.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Stop(void)
{
    TT0 |= _${CH}_TAU_CH${n1}_STOP_TRG_ON;
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    /* Mask channel ${n1} interrupt */
    TMMK0${n1} = 1U;    /* disable INTTM0${n1} interrupt */
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
}
<#elseif ftype == "externalEventCounter" || ftype == "intervalMeasurement" || ftype == "widthMeasurement" || ftype == "delayCount"/>

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Start
* Description  : This function starts TAU0 channel ${n1} counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Start(void)
{
<#if INT>
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
    TMMK0${n1} = 0U;    /* enable INTTM0${n1} interrupt */
</#if>
    TS0 |= _${CH}_TAU_CH${n1}_START_TRG_ON;
}

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Stop
* Description  : This function stops TAU0 channel ${n1} counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Stop(void)
{
    TT0 |= _${CH}_TAU_CH${n1}_STOP_TRG_ON;
    /* Mask channel ${n1} interrupt */
    TMMK0${n1} = 1U;    /* disable INTTM0${n1} interrupt */
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
}
<#if ftype == "widthMeasurement">

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Get_PulseWidth
* Description  : This function measures TAU0 channel ${n1} input pulse width.
* Arguments    : width -
*                    the address where to write the input pulse width
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Get_PulseWidth(uint32_t * const width)
{
    /* For channel ${n1} pulse measurement */
    if (1U == (TSR0${n1} & _0001_TAU_OVERFLOW_OCCURS))    /* overflow occurs */
    {
        *width = (uint32_t)(TDR0${n1} + 1UL) + 0x10000UL;
    }
    else
    {
        *width = (uint32_t)(TDR0${n1} + 1UL);
    }
}
</#if>
<#elseif ftype == "pwmMaster" || ftype == "multiPWMMaster"/>

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Start
* Description  : This function starts TAU0 channel ${n1} and its slave channels.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Start(void)
{
<#if INT>
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
    TMMK0${n1} = 0U;    /* enable INTTM0${n1} interrupt */
</#if>
    TOE0 |= ${OUTPUT_ENABLE};
    TS0 |= ${START};
}

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Stop
* Description  : This function stops TAU0 channel ${n1} and its slave channels.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Stop(void)
{
    TT0 |= ${STOP};
    TOE0 &= ${OUTPUT_DISABLE};
    /* Mask channel ${n1} interrupt */
    TMMK0${n1} = 1U;    /* disable INTTM0${n1} interrupt */
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
}
<#elseif ftype == "softOneShotMaster" || ftype == "externalOneShotMaster"/>

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Start
* Description  : This function starts TAU0 channel ${n1} and its slave channel of the one-shot pulse output.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Start(void)
{
<#if INT>
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
    TMMK0${n1} = 0U;    /* enable INTTM0${n1} interrupt */
</#if>
<#local var_master = n1/>
<#foreach var_s in getSubTag()>
<#if ftype == "oneShotSlave">
<#if MASTER == var_master>
    TOE0 |= _${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
    TS0 |= _${CH}_TAU_CH${n1}_START_TRG_ON;    /* slave channel ${n1} waits for the master */
</#if>
</#if>
</#foreach>
    TS0 |= _${CH}_TAU_CH${n1}_START_TRG_ON;
}

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Stop
* Description  : This function stops TAU0 channel ${n1} and its slave channel of the one-shot pulse output.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Stop(void)
{
    TT0 |= _${CH}_TAU_CH${n1}_STOP_TRG_ON;
<#local var_stop = n1/>
<#foreach var_u in getSubTag()>
<#if ftype == "oneShotSlave">
<#if MASTER == var_stop>
    TT0 |= _${CH}_TAU_CH${n1}_STOP_TRG_ON;
    TOE0 &= (uint16_t)~_${CH}_TAU_CH${n1}_OUTPUT_ENABLE;
</#if>
</#if>
</#foreach>
    /* Mask channel ${n1} interrupt */
    TMMK0${n1} = 1U;    /* disable INTTM0${n1} interrupt */
    TMIF0${n1} = 0U;    /* clear INTTM0${n1} interrupt flag */
}
<#if ftype == "softOneShotMaster">

/***********************************************************************************************************************
* Function Name: R_TAU0_Channel${n1}_Software_Trigger_On
* Description  : This function generates the software trigger of the one-shot pulse output.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Channel${n1}_Software_Trigger_On(void)
{
    TS0 |= _${CH}_TAU_CH${n1}_START_TRG_ON;
}
</#if>
</#if>
<#if ftype == "timerMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Create
* Description  : This function initializes the timer RJ0 module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Create(void)
{
    TRJ0EN = 1U;    /* enable input clock supply */
    TRJCR0 &= (uint8_t)~_01_TMRJ_COUNT_START;    /* disable timer RJ0 operation */
    TRJMK0 = 1U;    /* disable INTTRJ0 interrupt */
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
<#if INT>
    /* Set INTTRJ0 priority */
    TRJPR10 = ${TRJPR1};
    TRJPR00 = ${TRJPR0};
</#if>
    /* Timer RJ0 in timer mode */
    TRJMR0 = ${MODE} | ${CLOCK};
    TRJIOC0 = _00_TMRJ_TRJIOC_INITIAL_VALUE;
    TRJ0 = _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE;
}
</#if>
<#if ftype == "pulseOutputMode" || ftype == "eventCounterMode" || ftype == "pulseWidthMode" || ftype == "pulsePeriodMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Create
* Description  : This function initializes the timer RJ0 module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Create(void)
{
    TRJ0EN = 1U;    /* enable input clock supply */
    TRJCR0 &= (uint8_t)~_01_TMRJ_COUNT_START;    /* disable timer RJ0 operation */
    TRJMK0 = 1U;    /* disable INTTRJ0 interrupt */
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
<#if INT>
    /* Set INTTRJ0 priority */
    TRJPR10 = ${TRJPR1};
    TRJPR00 = ${TRJPR0};
</#if>
<#if ftype == "pulseOutputMode">
    /* Timer RJ0 in pulse output mode */
    TRJMR0 = ${MODE} | ${CLOCK};
    TRJIOC0 = ${OUTPUT} | ${POLARITY};
<#elseif ftype == "eventCounterMode"/>
    /* Timer RJ0 in event counter mode */
    TRJMR0 = ${MODE} | ${EDGE} | ${CLOCK};
    TRJIOC0 = ${CONTROL} | ${FILTER} | ${OUTPUT} | ${POLARITY};
<#if CONTROL == "_40_TMRJ_EVENT_ENABLE_INTP4">
    TRJISR0 = ${PWM_POLARITY};
<#elseif CONTROL == "_80_TMRJ_EVENT_ENABLE_PWM"/>
    TRJISR0 = ${PWM_POLARITY} | ${PWM_SELECT};
</#if>
<#else/>
    /* Timer RJ0 in ${}<#if ftype == "pulseWidthMode">pulse width<#else/>pulse period</#if> measurement mode */
    TRJMR0 = ${MODE} | ${CLOCK};
    TRJIOC0 = ${FILTER} | ${POLARITY};
</#if>
    TRJ0 = _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE;
<#if ftype == "pulseOutputMode">
<#pinset("TRJIO0", "O")/>
<#else/>
<#pinset("TRJIO0", "I")/>
</#if>
<#pinset("TRJO0", "O")/>
}
</#if>
<#if ftype == "timerMode" || ftype == "pulseOutputMode" || ftype == "eventCounterMode" || ftype == "pulseWidthMode" || ftype == "pulsePeriodMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Start
* Description  : This function starts the timer RJ0 counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Start(void)
{
<#if INT>
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
    TRJMK0 = 0U;    /* enable INTTRJ0 interrupt */
</#if>
    TRJCR0 |= _01_TMRJ_COUNT_START;    /* start counting */
}

/***********************************************************************************************************************
* Function Name: R_TMR_RJ0_Stop
* Description  : This function stops the timer RJ0 counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RJ0_Stop(void)
{
    TRJCR0 &= (uint8_t)~_01_TMRJ_COUNT_START;    /* stop counting */
    TRJMK0 = 1U;    /* disable INTTRJ0 interrupt */
    TRJIF0 = 0U;    /* clear INTTRJ0 interrupt flag */
}
</#if>
<#if ftype == "outputCompareFunction">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Create
* Description  : This function initializes the timer RG module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Create(void)
{
    TRGEN = 1U;    /* enable input clock supply */
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* disable timer RG operation */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
<#if INT>
    /* Set INTTRG priority */
    TRGPR1 = ${TRGPR1};
    TRGPR0 = ${TRGPR0};
</#if>
    /* Timer RG in output compare function */
    TRGMR = _00_TMRG_MODE_NORMAL;
    TRGCR = ${CLEAR} | ${}<#if EDGE>${EDGE} | ${}</#if>${CLOCK};
    TRGIER = ${OVIE} | ${IMIEB} | ${IMIEA};
    TRGIOR = ${BUFB} | ${IOB} | ${BUFA} | ${IOA};
    TRGSR = 0x00U;
    TRG = 0x0000U;
    TRGGRA = _${TRGGRA}_TMRG_TRGGRA_VALUE;
    TRGGRB = _${TRGGRB}_TMRG_TRGGRB_VALUE;
<#if TRGGRC>
    TRGGRC = _${TRGGRC}_TMRG_TRGGRC_VALUE;
</#if>
<#if TRGGRD>
    TRGGRD = _${TRGGRD}_TMRG_TRGGRD_VALUE;
</#if>
<#pinset("TRGCLKA", "TRGCLKB", "I")/>
<#pinset("TRGIOA", "TRGIOB", "O")/>
}
</#if>
<#if ftype == "outputCompareFunction" || ftype == "inputCaptureFunction" || ftype == "pwmMode" || ftype == "phaseCountingMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Start
* Description  : This function starts the timer RG counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Start(void)
{
<#if INT>
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
    TRGMK = 0U;    /* enable INTTRG interrupt */
</#if>
    TRGMR |= _80_TMRG_COUNT_START;    /* start counting */
}

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Stop
* Description  : This function stops the timer RG counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Stop(void)
{
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* stop counting */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
}
</#if>
<#if ftype == "inputCaptureFunction">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Create
* Description  : This function initializes the timer RG module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Create(void)
{
    TRGEN = 1U;    /* enable input clock supply */
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* disable timer RG operation */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
<#if INT>
    /* Set INTTRG priority */
    TRGPR1 = ${TRGPR1};
    TRGPR0 = ${TRGPR0};
</#if>
    /* Timer RG in input capture function */
    TRGMR = _00_TMRG_MODE_NORMAL | ${ELC} | ${}<#if SAMPLE>${SAMPLE} | ${}</#if>${FILTERB} | ${FILTERA};
    TRGCR = _00_TMRG_CLEAR_SOURCE_DISABLE | ${}<#if EDGE>${EDGE} | ${}</#if>${CLOCK};
    TRGIER = ${OVIE} | ${IMIEB} | ${IMIEA};
    TRGIOR = ${BUFB} | ${CAPB} | ${IOB} | ${BUFA} | ${CAPA} | ${IOA};
    TRGSR = 0x00U;
    TRG = 0x0000U;
<#pinset("TRGCLKA", "TRGCLKB", "TRGIOA", "TRGIOB", "I")/>
}
</#if>
<#if ftype == "pwmMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Create
* Description  : This function initializes the timer RG module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Create(void)
{
    TRGEN = 1U;    /* enable input clock supply */
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* disable timer RG operation */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
<#if INT>
    /* Set INTTRG priority */
    TRGPR1 = ${TRGPR1};
    TRGPR0 = ${TRGPR0};
</#if>
    /* Timer RG in PWM mode: PWM output on TRGIOB */
    TRGMR = _01_TMRG_MODE_PWM;
    TRGCR = ${CLEAR} | ${}<#if EDGE>${EDGE} | ${}</#if>${CLOCK};
    TRGIER = ${OVIE} | ${IMIEB} | ${IMIEA};
    TRGIOR = ${BUFB} | ${BUFA};
    TRGSR = 0x00U;
    TRG = 0x0000U;
    TRGGRA = _${TRGGRA}_TMRG_TRGGRA_VALUE;
    TRGGRB = _${TRGGRB}_TMRG_TRGGRB_VALUE;
<#if TRGGRC>
    TRGGRC = _${TRGGRC}_TMRG_TRGGRC_VALUE;
</#if>
<#if TRGGRD>
    TRGGRD = _${TRGGRD}_TMRG_TRGGRD_VALUE;
</#if>
<#pinset("TRGCLKA", "TRGCLKB", "I")/>
<#pinset("TRGIOB", "O")/>
}
</#if>
<#if ftype == "phaseCountingMode">

/***********************************************************************************************************************
* Function Name: R_TMR_RG0_Create
* Description  : This function initializes the timer RG module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMR_RG0_Create(void)
{
    TRGEN = 1U;    /* enable input clock supply */
    TRGMR &= (uint8_t)~_80_TMRG_COUNT_START;    /* disable timer RG operation */
    TRGMK = 1U;    /* disable INTTRG interrupt */
    TRGIF = 0U;    /* clear INTTRG interrupt flag */
<#if INT>
    /* Set INTTRG priority */
    TRGPR1 = ${TRGPR1};
    TRGPR0 = ${TRGPR0};
</#if>
    /* Timer RG in phase counting mode: TRGCLKA and TRGCLKB inputs */
    TRGMR = _02_TMRG_MODE_PHASE_COUNTING | ${ELC};
    TRGCNTC = ${CNTEN7} | ${CNTEN6} | ${CNTEN5} | ${CNTEN4} | ${CNTEN3} | ${CNTEN2} | ${CNTEN1} | ${CNTEN0};
    TRGCR = ${CLEAR};
    TRGIER = ${UDIE} | ${OVIE} | ${IMIEB} | ${IMIEA};
    TRGIOR = ${CAPB} | ${IOB} | ${CAPA} | ${IOA};
    TRGSR = 0x00U;
    TRG = _${TRG}_TMRG_TRG_VALUE;
    TRGGRA = _${TRGGRA}_TMRG_TRGGRA_VALUE;
    TRGGRB = _${TRGGRB}_TMRG_TRGGRB_VALUE;
<#pinset("TRGCLKA", "TRGCLKB", "TRGIOA", "TRGIOB", "I")/>
}
</#if>
<#if ftype == "OUTPUTCOMPARE">

/***********************************************************************************************************************
* Function Name: R_TMRD${n0}_Create
* Description  : This function initializes the timer RD${n0} module (output compare function).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD${n0}_Create(void)
{
    TRD0EN = 1U;    /* enable input clock supply */
    TRDSTR &= (uint8_t)~<#if n0 == "0">_01_TMRD_TRD0_COUNT_START<#else/>_02_TMRD_TRD1_COUNT_START</#if>;    /* stop TRD${n0} counting */
    TRDMK${n0} = 1U;    /* disable INTTRD${n0} interrupt */
    TRDIF${n0} = 0U;    /* clear INTTRD${n0} interrupt flag */
<#if INT>
    /* Set INTTRD${n0} priority */
    TRDPR1${n0} = ${TRDPR1};
    TRDPR0${n0} = ${TRDPR0};
</#if>
    /* Timer RD${n0} in output compare function */
    TRDSTR = (uint8_t)((TRDSTR & (uint8_t)~<#if n0 == "0">_04_TMRD_TRD0_COUNT_CONTINUES<#else/>_08_TMRD_TRD1_COUNT_CONTINUES</#if>) | ${COUNT});
    TRDMR = (uint8_t)((TRDMR & (uint8_t)~(<#if n0 == "0">_10_TMRD_TRDGRC0_BUFFER | _20_TMRD_TRDGRD0_BUFFER<#else/>_40_TMRD_TRDGRC1_BUFFER | _80_TMRD_TRDGRD1_BUFFER</#if>)) | ${}<#if BUFD><#if n0 == "0">_20_TMRD_TRDGRD0_BUFFER<#else/>_80_TMRD_TRDGRD1_BUFFER</#if><#else/><#if n0 == "0">_00_TMRD_TRDGRD0_GENERAL<#else/>_00_TMRD_TRDGRD1_GENERAL</#if></#if> | ${}<#if BUFC><#if n0 == "0">_10_TMRD_TRDGRC0_BUFFER<#else/>_40_TMRD_TRDGRC1_BUFFER</#if><#else/><#if n0 == "0">_00_TMRD_TRDGRC0_GENERAL<#else/>_00_TMRD_TRDGRC1_GENERAL</#if></#if>);
    TRDPMR &= (uint8_t)~(<#if n0 == "0">_01_TMRD_TRDIOB0_PWM_MODE | _02_TMRD_TRDIOC0_PWM_MODE | _04_TMRD_TRDIOD0_PWM_MODE<#else/>_10_TMRD_TRDIOB1_PWM_MODE | _20_TMRD_TRDIOC1_PWM_MODE | _40_TMRD_TRDIOD1_PWM_MODE</#if>);
    TRDFCR = _80_TMRD_TRDFCR_TIMER_MODE;
    TRDOER1 = (uint8_t)((TRDOER1 & (uint8_t)~(<#if n0 == "0">_01_TMRD_TRDIOA0_OUTPUT_DISABLE | _02_TMRD_TRDIOB0_OUTPUT_DISABLE | _04_TMRD_TRDIOC0_OUTPUT_DISABLE | _08_TMRD_TRDIOD0_OUTPUT_DISABLE<#else/>_10_TMRD_TRDIOA1_OUTPUT_DISABLE | _20_TMRD_TRDIOB1_OUTPUT_DISABLE | _40_TMRD_TRDIOC1_OUTPUT_DISABLE | _80_TMRD_TRDIOD1_OUTPUT_DISABLE</#if>)) | ${OERD} | ${OERC} | ${OERB} | ${OERA});
    TRDOCR = (uint8_t)((TRDOCR & (uint8_t)~(<#if n0 == "0">_01_TMRD_TRDIOA0_INITIAL_OUTPUT_H | _02_TMRD_TRDIOB0_INITIAL_OUTPUT_H | _04_TMRD_TRDIOC0_INITIAL_OUTPUT_H | _08_TMRD_TRDIOD0_INITIAL_OUTPUT_H<#else/>_10_TMRD_TRDIOA1_INITIAL_OUTPUT_H | _20_TMRD_TRDIOB1_INITIAL_OUTPUT_H | _40_TMRD_TRDIOC1_INITIAL_OUTPUT_H | _80_TMRD_TRDIOD1_INITIAL_OUTPUT_H</#if>)) | ${OCRD} | ${OCRC} | ${OCRB} | ${OCRA});
    TRDCR${n0} = ${CLEAR} | ${}<#if TRDCLK>${CKEG} | _05_TMRD_COUNT_SOURCE_TRDCLK<#else/>${CLOCK}</#if>;
    TRDIORA${n0} = ${}<#if IOB>${IOB}<#else/>_00_TMRD_TRDGRB_COMPARE_OUTPUT_DISABLE</#if> | ${}<#if IOA>${IOA}<#else/>_00_TMRD_TRDGRA_COMPARE_OUTPUT_DISABLE</#if>;
    TRDIORC${n0} = ${}<#if OUTD>_00_TMRD_TRDGRD_TRDIOB_OUTPUT<#else/>_80_TMRD_TRDGRD_GENERAL_BUFFER</#if> | ${}<#if IOD>${IOD}<#else/>_00_TMRD_TRDGRD_COMPARE_OUTPUT_DISABLE</#if> | ${}<#if OUTC>_00_TMRD_TRDGRC_TRDIOA_OUTPUT<#else/>_08_TMRD_TRDGRC_GENERAL_BUFFER</#if> | ${}<#if IOC>${IOC}<#else/>_00_TMRD_TRDGRC_COMPARE_OUTPUT_DISABLE</#if>;
    TRDIER${n0} = ${}<#if OVIE>_10_TMRD_OVIE_ENABLE<#else/>_00_TMRD_OVIE_DISABLE</#if> | ${}<#if IMIED>_08_TMRD_IMID_ENABLE<#else/>_00_TMRD_IMID_DISABLE</#if> | ${}<#if IMIEC>_04_TMRD_IMIC_ENABLE<#else/>_00_TMRD_IMIC_DISABLE</#if> | ${}<#if IMIEB>_02_TMRD_IMIB_ENABLE<#else/>_00_TMRD_IMIB_DISABLE</#if> | ${}<#if IMIEA>_01_TMRD_IMIA_ENABLE<#else/>_00_TMRD_IMIA_DISABLE</#if>;
    TRDSR${n0} = 0x00U;
    TRD${n0} = 0x0000U;
    TRDGRA${n0} = _${TRDGRA}_TMRD_TRDGRA${n0}_VALUE;
    TRDGRB${n0} = _${TRDGRB}_TMRD_TRDGRB${n0}_VALUE;
    TRDGRC${n0} = _${TRDGRC}_TMRD_TRDGRC${n0}_VALUE;
    TRDGRD${n0} = _${TRDGRD}_TMRD_TRDGRD${n0}_VALUE;
<#if n0 == "0"><#pinset("TRDIOA0", "TRDIOB0", "TRDIOC0", "TRDIOD0", "O")/><#else/><#pinset("TRDIOA1", "TRDIOB1", "TRDIOC1", "TRDIOD1", "O")/></#if>
<#pinset("TRDCLK", "I")/>
}
</#if>
<#if ftype == "INPUTCAPTURE">

/***********************************************************************************************************************
* Function Name: R_TMRD${n0}_Create
* Description  : This function initializes the timer RD${n0} module (input capture function).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD${n0}_Create(void)
{
    TRD0EN = 1U;    /* enable input clock supply */
    TRDSTR &= (uint8_t)~${}<#if n0 == "0">_01_TMRD_TRD0_COUNT_START<#else/>_02_TMRD_TRD1_COUNT_START</#if>;    /* stop TRD${n0} counting */
    TRDMK${n0} = 1U;    /* disable INTTRD${n0} interrupt */
    TRDIF${n0} = 0U;    /* clear INTTRD${n0} interrupt flag */
<#if INT>
    /* Set INTTRD${n0} priority */
    TRDPR1${n0} = ${TRDPR1};
    TRDPR0${n0} = ${TRDPR0};
</#if>
    /* Timer RD${n0} in input capture function */
    TRDMR = (uint8_t)((TRDMR & (uint8_t)~(${}<#if n0 == "0">_10_TMRD_TRDGRC0_BUFFER | _20_TMRD_TRDGRD0_BUFFER<#else/>_40_TMRD_TRDGRC1_BUFFER | _80_TMRD_TRDGRD1_BUFFER</#if>)) | ${BUFD} | ${BUFC});
    TRDPMR &= (uint8_t)~(${}<#if n0 == "0">_01_TMRD_TRDIOB0_PWM_MODE | _02_TMRD_TRDIOC0_PWM_MODE | _04_TMRD_TRDIOD0_PWM_MODE<#else/>_10_TMRD_TRDIOB1_PWM_MODE | _20_TMRD_TRDIOC1_PWM_MODE | _40_TMRD_TRDIOD1_PWM_MODE</#if>);
    TRDFCR = _80_TMRD_TRDFCR_TIMER_MODE;
    TRDOER1 |= ${}<#if n0 == "0">_01_TMRD_TRDIOA0_OUTPUT_DISABLE | _02_TMRD_TRDIOB0_OUTPUT_DISABLE | _04_TMRD_TRDIOC0_OUTPUT_DISABLE | _08_TMRD_TRDIOD0_OUTPUT_DISABLE<#else/>_10_TMRD_TRDIOA1_OUTPUT_DISABLE | _20_TMRD_TRDIOB1_OUTPUT_DISABLE | _40_TMRD_TRDIOC1_OUTPUT_DISABLE | _80_TMRD_TRDIOD1_OUTPUT_DISABLE</#if>;
    TRDCR${n0} = ${CLEAR} | ${}<#if TRDCLK>${CKEG} | _05_TMRD_COUNT_SOURCE_TRDCLK<#else/>${CLOCK}</#if>;
    TRDIORA${n0} = ${}<#if EDGEB>_40_TMRD_TRDGRB_CAPTURE | ${EDGEB}<#else/>_00_TMRD_TRDGRB_COMPARE_OUTPUT_DISABLE</#if> | ${}<#if EDGEA>_04_TMRD_TRDGRA_CAPTURE | ${EDGEA}<#else/>_00_TMRD_TRDGRA_COMPARE_OUTPUT_DISABLE</#if>;
    TRDIORC${n0} = _80_TMRD_TRDGRD_GENERAL_BUFFER | ${}<#if MODED>${MODED} | ${EDGED}<#else/>_00_TMRD_TRDGRD_COMPARE_OUTPUT_DISABLE</#if> | _08_TMRD_TRDGRC_GENERAL_BUFFER | ${}<#if MODEC>${MODEC} | ${EDGEC}<#else/>_00_TMRD_TRDGRC_COMPARE_OUTPUT_DISABLE</#if>;
    TRDDF${n0} = ${DFCK} | ${}<#if DFD>_08_TMRD_TRDIOD_DIGITAL_FILTER_ENABLE<#else/>_00_TMRD_TRDIOD_DIGITAL_FILTER_DISABLE</#if> | ${}<#if DFC>_04_TMRD_TRDIOC_DIGITAL_FILTER_ENABLE<#else/>_00_TMRD_TRDIOC_DIGITAL_FILTER_DISABLE</#if> | ${}<#if DFB>_02_TMRD_TRDIOB_DIGITAL_FILTER_ENABLE<#else/>_00_TMRD_TRDIOB_DIGITAL_FILTER_DISABLE</#if> | ${}<#if DFA>_01_TMRD_TRDIOA_DIGITAL_FILTER_ENABLE<#else/>_00_TMRD_TRDIOA_DIGITAL_FILTER_DISABLE</#if>;
    TRDIER${n0} = ${}<#if OVIE>_10_TMRD_OVIE_ENABLE<#else/>_00_TMRD_OVIE_DISABLE</#if> | ${IMIED} | ${}<#if IMIEC>_04_TMRD_IMIC_ENABLE<#else/>_00_TMRD_IMIC_DISABLE</#if> | ${}<#if IMIEB>_02_TMRD_IMIB_ENABLE<#else/>_00_TMRD_IMIB_DISABLE</#if> | ${}<#if IMIEA>_01_TMRD_IMIA_ENABLE<#else/>_00_TMRD_IMIA_DISABLE</#if>;
    TRDSR${n0} = 0x00U;
    TRD${n0} = 0x0000U;
<#if ELCIC>
    TRDELC |= ${}<#if n0 == "0">_02_TMRD_TRD0_ELC_CAPTURE_D<#else/>_20_TMRD_TRD1_ELC_CAPTURE_D</#if>;    /* TRDGRD${n0} captures at the ELC event */
</#if>
<#if n0 == "0"><#pinset("TRDIOA0", "TRDIOB0", "TRDIOC0", "TRDIOD0", "I")/><#else/><#pinset("TRDIOA1", "TRDIOB1", "TRDIOC1", "TRDIOD1", "I")/></#if>
<#pinset("TRDCLK", "I")/>
}
</#if>
<#if ftype == "PWM3OUTPUTS">

/***********************************************************************************************************************
* Function Name: R_TMRD${n0}_Create
* Description  : This function initializes the timer RD${n0} module (PWM mode, up to 3 outputs).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD${n0}_Create(void)
{
    TRD0EN = 1U;    /* enable input clock supply */
    TRDSTR &= (uint8_t)~${}<#if n0 == "0">_01_TMRD_TRD0_COUNT_START<#else/>_02_TMRD_TRD1_COUNT_START</#if>;    /* stop TRD${n0} counting */
    TRDMK${n0} = 1U;    /* disable INTTRD${n0} interrupt */
    TRDIF${n0} = 0U;    /* clear INTTRD${n0} interrupt flag */
<#if INT>
    /* Set INTTRD${n0} priority */
    TRDPR1${n0} = ${TRDPR1};
    TRDPR0${n0} = ${TRDPR0};
</#if>
    /* Timer RD${n0} in PWM mode: TRDGRA${n0} sets the period, TRDGRB${n0}-TRDGRD${n0} the TRDIOB${n0}-TRDIOD${n0} duties */
    TRDSTR = (uint8_t)((TRDSTR & (uint8_t)~${}<#if n0 == "0">_04_TMRD_TRD0_COUNT_CONTINUES<#else/>_08_TMRD_TRD1_COUNT_CONTINUES</#if>) | ${COUNT});
    TRDMR = (uint8_t)((TRDMR & (uint8_t)~(${}<#if n0 == "0">_10_TMRD_TRDGRC0_BUFFER | _20_TMRD_TRDGRD0_BUFFER<#else/>_40_TMRD_TRDGRC1_BUFFER | _80_TMRD_TRDGRD1_BUFFER</#if>)) | ${BUFD} | ${BUFC});
    TRDPMR |= ${}<#if n0 == "0">_01_TMRD_TRDIOB0_PWM_MODE | _02_TMRD_TRDIOC0_PWM_MODE | _04_TMRD_TRDIOD0_PWM_MODE<#else/>_10_TMRD_TRDIOB1_PWM_MODE | _20_TMRD_TRDIOC1_PWM_MODE | _40_TMRD_TRDIOD1_PWM_MODE</#if>;
    TRDFCR = _80_TMRD_TRDFCR_TIMER_MODE;
    TRDOER1 = (uint8_t)((TRDOER1 & (uint8_t)~(${}<#if n0 == "0">_02_TMRD_TRDIOB0_OUTPUT_DISABLE | _04_TMRD_TRDIOC0_OUTPUT_DISABLE | _08_TMRD_TRDIOD0_OUTPUT_DISABLE<#else/>_20_TMRD_TRDIOB1_OUTPUT_DISABLE | _40_TMRD_TRDIOC1_OUTPUT_DISABLE | _80_TMRD_TRDIOD1_OUTPUT_DISABLE</#if>)) | ${OERD} | ${OERC} | ${OERB} | ${}<#if n0 == "0">_01_TMRD_TRDIOA0_OUTPUT_DISABLE<#else/>_10_TMRD_TRDIOA1_OUTPUT_DISABLE</#if>);
    TRDOCR = (uint8_t)((TRDOCR & (uint8_t)~(${}<#if n0 == "0">_02_TMRD_TRDIOB0_INITIAL_OUTPUT_H | _04_TMRD_TRDIOC0_INITIAL_OUTPUT_H | _08_TMRD_TRDIOD0_INITIAL_OUTPUT_H<#else/>_20_TMRD_TRDIOB1_INITIAL_OUTPUT_H | _40_TMRD_TRDIOC1_INITIAL_OUTPUT_H | _80_TMRD_TRDIOD1_INITIAL_OUTPUT_H</#if>)) | ${OCRD} | ${OCRC} | ${OCRB});
    TRDCR${n0} = _20_TMRD_COUNTER_CLEAR_TRDGRA | ${}<#if TRDCLK>${CKEG} | _05_TMRD_COUNT_SOURCE_TRDCLK<#else/>${CLOCK}</#if>;
    TRDPOCR${n0} = ${POLD} | ${POLC} | ${POLB};
    TRDIER${n0} = ${}<#if OVIE>_10_TMRD_OVIE_ENABLE<#else/>_00_TMRD_OVIE_DISABLE</#if> | ${}<#if IMIED>_08_TMRD_IMID_ENABLE<#else/>_00_TMRD_IMID_DISABLE</#if> | ${}<#if IMIEC>_04_TMRD_IMIC_ENABLE<#else/>_00_TMRD_IMIC_DISABLE</#if> | ${}<#if IMIEB>_02_TMRD_IMIB_ENABLE<#else/>_00_TMRD_IMIB_DISABLE</#if> | ${}<#if IMIEA>_01_TMRD_IMIA_ENABLE<#else/>_00_TMRD_IMIA_DISABLE</#if>;
    TRDSR${n0} = 0x00U;
    TRD${n0} = 0x0000U;
    TRDGRA${n0} = _${TRDGRA}_TMRD_TRDGRA${n0}_VALUE;
    TRDGRB${n0} = _${TRDGRB}_TMRD_TRDGRB${n0}_VALUE;
    TRDGRC${n0} = ${}<#if ISBUFC>_${TRDGRA}_TMRD_TRDGRA${n0}_VALUE<#else/>_${TRDGRC}_TMRD_TRDGRC${n0}_VALUE</#if>;
    TRDGRD${n0} = ${}<#if ISBUFD>_${TRDGRB}_TMRD_TRDGRB${n0}_VALUE<#else/>_${TRDGRD}_TMRD_TRDGRD${n0}_VALUE</#if>;
<#if CUTOFF>
    TRDDF${n0} = ${CUTB} | ${CUTC} | ${CUTD};
</#if>
<#if PTO>
    TRDOER2 |= _80_TMRD_TRDPTO_INTP0_ENABLE;    /* forced cutoff by INTP0 */
</#if>
<#if ELCOBE>
    TRDELC |= ${}<#if n0 == "0">_01_TMRD_TRD0_ELC_CUTOFF<#else/>_10_TMRD_TRD1_ELC_CUTOFF</#if>;    /* forced cutoff by the ELC event */
</#if>
<#if n0 == "0"><#pinset("TRDIOB0", "TRDIOC0", "TRDIOD0", "O")/><#else/><#pinset("TRDIOB1", "TRDIOC1", "TRDIOD1", "O")/></#if>
<#pinset("TRDCLK", "I")/>
}
</#if>
<#if ftype == "RESETSYN">

/***********************************************************************************************************************
* Function Name: R_TMRD0_Create
* Description  : This function initializes the timer RD0 and RD1 modules (reset synchronous PWM mode).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD0_Create(void)
{
    TRD0EN = 1U;    /* enable input clock supply */
    TRDSTR &= (uint8_t)~(_01_TMRD_TRD0_COUNT_START | _02_TMRD_TRD1_COUNT_START);    /* stop TRD0 and TRD1 counting */
    TRDMK0 = 1U;    /* disable INTTRD0 interrupt */
    TRDIF0 = 0U;    /* clear INTTRD0 interrupt flag */
    TRDMK1 = 1U;    /* disable INTTRD1 interrupt */
    TRDIF1 = 0U;    /* clear INTTRD1 interrupt flag */
<#if INT>
    /* Set INTTRD0 priority */
    TRDPR10 = ${TRDPR1};
    TRDPR00 = ${TRDPR0};
</#if>
    /* Timer RD0 and RD1 in reset synchronous PWM mode: TRDGRA0 sets the period, TRDGRB0, TRDGRA1 and TRDGRB1 the PWM1-PWM3 duties */
    TRDSTR = (uint8_t)((TRDSTR & (uint8_t)~_04_TMRD_TRD0_COUNT_CONTINUES) | ${COUNT});
    TRDMR = _00_TMRD_TRDGRD1_GENERAL | _00_TMRD_TRDGRC1_GENERAL | _00_TMRD_TRDGRD0_GENERAL | _00_TMRD_TRDGRC0_GENERAL;
    TRDFCR = _01_TMRD_RESET_SYNCHRONOUS_PWM_MODE | ${COUNTER} | ${NORMAL};
    TRDOER1 = _00_TMRD_TRDIOD1_OUTPUT_ENABLE | _00_TMRD_TRDIOC1_OUTPUT_ENABLE | _00_TMRD_TRDIOB1_OUTPUT_ENABLE | _00_TMRD_TRDIOA1_OUTPUT_ENABLE | _00_TMRD_TRDIOD0_OUTPUT_ENABLE | ${OERC0} | _00_TMRD_TRDIOB0_OUTPUT_ENABLE | _01_TMRD_TRDIOA0_OUTPUT_DISABLE;
    TRDOCR = (uint8_t)((TRDOCR & (uint8_t)~_04_TMRD_TRDIOC0_INITIAL_OUTPUT_H) | ${OCRC0});
    TRDCR0 = _20_TMRD_COUNTER_CLEAR_TRDGRA | ${}<#if TRDCLK>${CKEG} | _05_TMRD_COUNT_SOURCE_TRDCLK<#else/>${CLOCK}</#if>;
    TRDIER0 = ${OVIE} | ${}<#if IMIEB>_02_TMRD_IMIB_ENABLE<#else/>_00_TMRD_IMIB_DISABLE</#if> | ${IMIEA};
    TRDIER1 = _00_TMRD_OVIE_DISABLE | _00_TMRD_IMIB_DISABLE | _00_TMRD_IMIA_DISABLE;
    TRDSR0 = 0x00U;
    TRDSR1 = 0x00U;
    TRD0 = 0x0000U;
    TRDGRA0 = _${PERIOD}_TMRD_TRDGRA0_VALUE;
    TRDGRB0 = _${PWM1}_TMRD_TRDGRB0_VALUE;
    TRDGRA1 = _${PWM2}_TMRD_TRDGRA1_VALUE;
    TRDGRB1 = _${PWM3}_TMRD_TRDGRB1_VALUE;
<#if CUTOFF>
    TRDDF0 = ${CUTB0} | ${CUTC0} | ${CUTD0};
    TRDDF1 = ${CUTA1} | ${CUTB1} | ${CUTC1} | ${CUTD1};
</#if>
<#if PTO>
    TRDOER2 |= _80_TMRD_TRDPTO_INTP0_ENABLE;    /* forced cutoff by INTP0 */
</#if>
<#if ELCOBE>
    TRDELC |= _10_TMRD_TRD1_ELC_CUTOFF | _01_TMRD_TRD0_ELC_CUTOFF;    /* forced cutoff by the ELC event */
</#if>
<#pinset("TRDIOB0", "TRDIOC0", "TRDIOD0", "TRDIOA1", "TRDIOB1", "TRDIOC1", "TRDIOD1", "O")/>
<#pinset("TRDCLK", "I")/>
}
</#if>
<#if ftype == "PWM6OUTPUTS">

/***********************************************************************************************************************
* Function Name: R_TMRD0_Create
* Description  : This function initializes the timer RD0 and RD1 modules (PWM mode, up to 6 outputs).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD0_Create(void)
{
    TRD0EN = 1U;    /* enable input clock supply */
    TRDSTR &= (uint8_t)~(_01_TMRD_TRD0_COUNT_START | _02_TMRD_TRD1_COUNT_START);    /* stop TRD0 and TRD1 counting */
    TRDMK0 = 1U;    /* disable INTTRD0 interrupt */
    TRDIF0 = 0U;    /* clear INTTRD0 interrupt flag */
    TRDMK1 = 1U;    /* disable INTTRD1 interrupt */
    TRDIF1 = 0U;    /* clear INTTRD1 interrupt flag */
<#if INT0>
    /* Set INTTRD0 priority */
    TRDPR10 = ${TRDPR10};
    TRDPR00 = ${TRDPR00};
</#if>
<#if INT1>
    /* Set INTTRD1 priority */
    TRDPR11 = ${TRDPR11};
    TRDPR01 = ${TRDPR01};
</#if>
    /* Timer RD0 and RD1 in PWM mode, counting in step: TRDGRA0 and TRDGRA1 set the period, TRDGRB0-TRDGRD1 the duties */
    TRDSTR = (uint8_t)((TRDSTR & (uint8_t)~_04_TMRD_TRD0_COUNT_CONTINUES) | ${COUNT});
    TRDMR = ${BUFD1} | ${BUFC1} | ${BUFD0} | ${BUFC0} | _01_TMRD_TRDSYNC_SYNCHRONOUS;
    TRDPMR = _40_TMRD_TRDIOD1_PWM_MODE | _20_TMRD_TRDIOC1_PWM_MODE | _10_TMRD_TRDIOB1_PWM_MODE | _04_TMRD_TRDIOD0_PWM_MODE | _02_TMRD_TRDIOC0_PWM_MODE | _01_TMRD_TRDIOB0_PWM_MODE;
    TRDFCR = _80_TMRD_TRDFCR_TIMER_MODE;
    TRDOER1 = ${OERD1} | ${OERC1} | ${OERB1} | _10_TMRD_TRDIOA1_OUTPUT_DISABLE | ${OERD0} | ${OERC0} | ${OERB0} | _01_TMRD_TRDIOA0_OUTPUT_DISABLE;
    TRDOCR = ${OCRD1} | ${OCRC1} | ${OCRB1} | _00_TMRD_TRDIOA1_INITIAL_OUTPUT_L | ${OCRD0} | ${OCRC0} | ${OCRB0} | _00_TMRD_TRDIOA0_INITIAL_OUTPUT_L;
    TRDCR0 = _20_TMRD_COUNTER_CLEAR_TRDGRA | ${}<#if TRDCLK>${CKEG} | _05_TMRD_COUNT_SOURCE_TRDCLK<#else/>${CLOCK}</#if>;
    TRDCR1 = _60_TMRD_COUNTER_CLEAR_SYNCHRONOUS | ${}<#if TRDCLK>${CKEG} | _05_TMRD_COUNT_SOURCE_TRDCLK<#else/>${CLOCK}</#if>;
    TRDPOCR0 = ${POLD0} | ${POLC0} | ${POLB0};
    TRDPOCR1 = ${POLD1} | ${POLC1} | ${POLB1};
    TRDIER0 = ${OVIE0} | ${IMIED0} | ${IMIEC0} | ${IMIEB0} | ${IMIEA0};
    TRDIER1 = ${OVIE1} | ${IMIED1} | ${IMIEC1} | ${IMIEB1} | ${IMIEA1};
    TRDSR0 = 0x00U;
    TRDSR1 = 0x00U;
    TRD0 = 0x0000U;
    TRD1 = 0x0000U;
    TRDGRA0 = _${PERIOD}_TMRD_TRDGRA0_VALUE;
    TRDGRA1 = _${PERIOD}_TMRD_TRDGRA0_VALUE;
    TRDGRB0 = _${DUTYB0}_TMRD_TRDGRB0_VALUE;
    TRDGRC0 = ${}<#if ISBUFC0>_${PERIOD}_TMRD_TRDGRA0_VALUE<#else/>_${DUTYC0}_TMRD_TRDGRC0_VALUE</#if>;
    TRDGRD0 = ${}<#if ISBUFD0>_${DUTYB0}_TMRD_TRDGRB0_VALUE<#else/>_${DUTYD0}_TMRD_TRDGRD0_VALUE</#if>;
    TRDGRB1 = _${DUTYB1}_TMRD_TRDGRB1_VALUE;
    TRDGRC1 = ${}<#if ISBUFC1>_${PERIOD}_TMRD_TRDGRA0_VALUE<#else/>_${DUTYC1}_TMRD_TRDGRC1_VALUE</#if>;
    TRDGRD1 = ${}<#if ISBUFD1>_${DUTYB1}_TMRD_TRDGRB1_VALUE<#else/>_${DUTYD1}_TMRD_TRDGRD1_VALUE</#if>;
<#if CUTOFF>
    TRDDF0 = ${CUTB0} | ${CUTC0} | ${CUTD0};
    TRDDF1 = ${CUTB1} | ${CUTC1} | ${CUTD1};
</#if>
<#if PTO>
    TRDOER2 |= _80_TMRD_TRDPTO_INTP0_ENABLE;    /* forced cutoff by INTP0 */
</#if>
<#if ELCOBE>
    TRDELC |= _10_TMRD_TRD1_ELC_CUTOFF | _01_TMRD_TRD0_ELC_CUTOFF;    /* forced cutoff by the ELC event */
</#if>
<#pinset("TRDIOB0", "TRDIOC0", "TRDIOD0", "TRDIOB1", "TRDIOC1", "TRDIOD1", "O")/>
<#pinset("TRDCLK", "I")/>
}
</#if>
<#if ftype == "PWM6OUTPUTS" || ftype == "COMPLEMENTARY">

/***********************************************************************************************************************
* Function Name: R_TMRD0_Start
* Description  : This function starts the timer RD0 and RD1 counters together.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD0_Start(void)
{
<#if INT0>
    TRDIF0 = 0U;    /* clear INTTRD0 interrupt flag */
    TRDMK0 = 0U;    /* enable INTTRD0 interrupt */
</#if>
<#if INT1>
    TRDIF1 = 0U;    /* clear INTTRD1 interrupt flag */
    TRDMK1 = 0U;    /* enable INTTRD1 interrupt */
</#if>
    TRDSTR |= (uint8_t)(_01_TMRD_TRD0_COUNT_START | _02_TMRD_TRD1_COUNT_START);    /* start TRD0 and TRD1 counting */
}

/***********************************************************************************************************************
* Function Name: R_TMRD0_Stop
* Description  : This function stops the timer RD0 and RD1 counters.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD0_Stop(void)
{
    TRDSTR &= (uint8_t)~(_01_TMRD_TRD0_COUNT_START | _02_TMRD_TRD1_COUNT_START);    /* stop TRD0 and TRD1 counting */
    TRDMK0 = 1U;    /* disable INTTRD0 interrupt */
    TRDIF0 = 0U;    /* clear INTTRD0 interrupt flag */
    TRDMK1 = 1U;    /* disable INTTRD1 interrupt */
    TRDIF1 = 0U;    /* clear INTTRD1 interrupt flag */
}
</#if>
<#if ftype == "COMPLEMENTARY">

/***********************************************************************************************************************
* Function Name: R_TMRD0_Create
* Description  : This function initializes the timer RD0 and RD1 modules (complementary PWM mode).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD0_Create(void)
{
    TRD0EN = 1U;    /* enable input clock supply */
    TRDSTR &= (uint8_t)~(_01_TMRD_TRD0_COUNT_START | _02_TMRD_TRD1_COUNT_START);    /* stop TRD0 and TRD1 counting */
    TRDMK0 = 1U;    /* disable INTTRD0 interrupt */
    TRDIF0 = 0U;    /* clear INTTRD0 interrupt flag */
    TRDMK1 = 1U;    /* disable INTTRD1 interrupt */
    TRDIF1 = 0U;    /* clear INTTRD1 interrupt flag */
<#if INT0>
    /* Set INTTRD0 priority */
    TRDPR10 = ${TRDPR10};
    TRDPR00 = ${TRDPR00};
</#if>
<#if INT1>
    /* Set INTTRD1 priority */
    TRDPR11 = ${TRDPR11};
    TRDPR01 = ${TRDPR01};
</#if>
    /* Timer RD0 and RD1 in complementary PWM mode: TRDGRC0, TRDGRD0, TRDGRC1 and TRDGRD1 are buffers */
    TRDSTR = (uint8_t)((TRDSTR & (uint8_t)~(_04_TMRD_TRD0_COUNT_CONTINUES | _08_TMRD_TRD1_COUNT_CONTINUES)) | ${COUNT1} | ${COUNT0});
    TRDMR = _80_TMRD_TRDGRD1_BUFFER | _40_TMRD_TRDGRC1_BUFFER | _20_TMRD_TRDGRD0_BUFFER | _10_TMRD_TRDGRC0_BUFFER;
    TRDFCR = ${MODE} | ${COUNTER} | ${NORMAL};
    TRDOER1 = _00_TMRD_TRDIOD1_OUTPUT_ENABLE | _00_TMRD_TRDIOC1_OUTPUT_ENABLE | _00_TMRD_TRDIOB1_OUTPUT_ENABLE | _00_TMRD_TRDIOA1_OUTPUT_ENABLE | _00_TMRD_TRDIOD0_OUTPUT_ENABLE | ${OERC0} | _00_TMRD_TRDIOB0_OUTPUT_ENABLE | _01_TMRD_TRDIOA0_OUTPUT_DISABLE;
    TRDOCR = (uint8_t)((TRDOCR & (uint8_t)~_04_TMRD_TRDIOC0_INITIAL_OUTPUT_H) | ${OCRC0});
    TRDCR0 = _00_TMRD_COUNTER_CLEAR_DISABLE | ${}<#if TRDCLK>${CKEG} | _05_TMRD_COUNT_SOURCE_TRDCLK<#else/>${CLOCK}</#if>;
    TRDIER0 = _00_TMRD_OVIE_DISABLE | ${}<#if IMIEB0>_02_TMRD_IMIB_ENABLE<#else/>_00_TMRD_IMIB_DISABLE</#if> | ${}<#if IMIEA0>_01_TMRD_IMIA_ENABLE<#else/>_00_TMRD_IMIA_DISABLE</#if>;
    TRDIER1 = ${}<#if UDIE1>_10_TMRD_UDIE_ENABLE<#else/>_00_TMRD_UDIE_DISABLE</#if> | ${}<#if IMIEB1>_02_TMRD_IMIB_ENABLE<#else/>_00_TMRD_IMIB_DISABLE</#if> | ${}<#if IMIEA1>_01_TMRD_IMIA_ENABLE<#else/>_00_TMRD_IMIA_DISABLE</#if>;
    TRDSR0 = 0x00U;
    TRDSR1 = 0x00U;
    TRD0 = _${DEAD}_TMRD_DEAD_TIME_VALUE;
    TRD1 = 0x0000U;
    TRDGRA0 = _${PERIOD}_TMRD_TRDGRA0_VALUE;
    TRDGRC0 = _${PERIOD}_TMRD_TRDGRA0_VALUE;
    TRDGRB0 = _${PWM1}_TMRD_TRDGRB0_VALUE;
    TRDGRD0 = _${PWM1}_TMRD_TRDGRB0_VALUE;
    TRDGRA1 = _${PWM2}_TMRD_TRDGRA1_VALUE;
    TRDGRC1 = _${PWM2}_TMRD_TRDGRA1_VALUE;
    TRDGRB1 = _${PWM3}_TMRD_TRDGRB1_VALUE;
    TRDGRD1 = _${PWM3}_TMRD_TRDGRB1_VALUE;
<#if CUTOFF>
    TRDDF0 = ${CUTB0} | ${CUTC0} | ${CUTD0};
    TRDDF1 = ${CUTA1} | ${CUTB1} | ${CUTC1} | ${CUTD1};
</#if>
<#if PTO>
    TRDOER2 |= _80_TMRD_TRDPTO_INTP0_ENABLE;    /* forced cutoff by INTP0 */
</#if>
<#if ELCOBE>
    TRDELC |= _10_TMRD_TRD1_ELC_CUTOFF | _01_TMRD_TRD0_ELC_CUTOFF;    /* forced cutoff by the ELC event */
</#if>
<#pinset("TRDIOB0", "TRDIOC0", "TRDIOD0", "TRDIOA1", "TRDIOB1", "TRDIOC1", "TRDIOD1", "O")/>
<#pinset("TRDCLK", "I")/>
}
</#if>
<#if ftype == "PWM3">

/***********************************************************************************************************************
* Function Name: R_TMRD0_Create
* Description  : This function initializes the timer RD0 and RD1 modules (PWM3 mode).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD0_Create(void)
{
    TRD0EN = 1U;    /* enable input clock supply */
    TRDSTR &= (uint8_t)~(_01_TMRD_TRD0_COUNT_START | _02_TMRD_TRD1_COUNT_START);    /* stop TRD0 and TRD1 counting */
    TRDMK0 = 1U;    /* disable INTTRD0 interrupt */
    TRDIF0 = 0U;    /* clear INTTRD0 interrupt flag */
<#if INT>
    /* Set INTTRD0 priority */
    TRDPR10 = ${TRDPR1};
    TRDPR00 = ${TRDPR0};
</#if>
    /* Timer RD0 in PWM3 mode: TRDGRA0 sets the period, TRDGRA1 the TRDIOA0 and TRDGRB0/TRDGRB1 the TRDIOB0 edges */
    TRDSTR = (uint8_t)((TRDSTR & (uint8_t)~_04_TMRD_TRD0_COUNT_CONTINUES) | ${COUNT});
    TRDMR = _00_TMRD_TRDGRD1_GENERAL | _00_TMRD_TRDGRC1_GENERAL | _00_TMRD_TRDGRD0_GENERAL | _00_TMRD_TRDGRC0_GENERAL;
    TRDFCR = _00_TMRD_TRDFCR_PWM3_MODE;
    TRDOER1 = _80_TMRD_TRDIOD1_OUTPUT_DISABLE | _40_TMRD_TRDIOC1_OUTPUT_DISABLE | _20_TMRD_TRDIOB1_OUTPUT_DISABLE | _10_TMRD_TRDIOA1_OUTPUT_DISABLE | _08_TMRD_TRDIOD0_OUTPUT_DISABLE | _04_TMRD_TRDIOC0_OUTPUT_DISABLE | _00_TMRD_TRDIOB0_OUTPUT_ENABLE | _00_TMRD_TRDIOA0_OUTPUT_ENABLE;
    TRDOCR = (uint8_t)((TRDOCR & (uint8_t)~(_01_TMRD_TRDIOA0_INITIAL_OUTPUT_H | _02_TMRD_TRDIOB0_INITIAL_OUTPUT_H)) | ${OCRB} | ${OCRA});
    TRDCR0 = _20_TMRD_COUNTER_CLEAR_TRDGRA | ${CLOCK};
    TRDIER0 = ${OVIE} | ${}<#if IMIEB>_02_TMRD_IMIB_ENABLE<#else/>_00_TMRD_IMIB_DISABLE</#if> | ${IMIEA};
    TRDSR0 = 0x00U;
    TRD0 = 0x0000U;
    TRDGRA0 = _${PERIOD}_TMRD_TRDGRA0_VALUE;
    TRDGRA1 = _${WIDTHA}_TMRD_TRDGRA1_VALUE;
    TRDGRB0 = _${WAITB}_TMRD_TRDGRB0_VALUE;
    TRDGRB1 = _${WIDTHB}_TMRD_TRDGRB1_VALUE;
<#if CUTOFF>
    TRDDF0 = ${CUTA0} | ${CUTB0};
</#if>
<#if PTO>
    TRDOER2 |= _80_TMRD_TRDPTO_INTP0_ENABLE;    /* forced cutoff by INTP0 */
</#if>
<#if ELCOBE>
    TRDELC |= _01_TMRD_TRD0_ELC_CUTOFF;    /* forced cutoff by the ELC event */
</#if>
<#pinset("TRDIOA0", "TRDIOB0", "O")/>
}
</#if>
<#if ftype == "OUTPUTCOMPARE" || ftype == "INPUTCAPTURE" || ftype == "PWM3OUTPUTS" || ftype == "RESETSYN" || ftype == "PWM3">

/***********************************************************************************************************************
* Function Name: R_TMRD${n0}_Start
* Description  : This function starts the timer RD${n0} counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD${n0}_Start(void)
{
<#if INT>
    TRDIF${n0} = 0U;    /* clear INTTRD${n0} interrupt flag */
    TRDMK${n0} = 0U;    /* enable INTTRD${n0} interrupt */
</#if>
    TRDSTR |= ${}<#if n0 == "0">_01_TMRD_TRD0_COUNT_START<#else/>_02_TMRD_TRD1_COUNT_START</#if>;    /* start TRD${n0} counting */
}

/***********************************************************************************************************************
* Function Name: R_TMRD${n0}_Stop
* Description  : This function stops the timer RD${n0} counter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TMRD${n0}_Stop(void)
{
    TRDSTR &= (uint8_t)~<#if n0 == "0">_01_TMRD_TRD0_COUNT_START<#else/>_02_TMRD_TRD1_COUNT_START</#if>;    /* stop TRD${n0} counting */
    TRDMK${n0} = 1U;    /* disable INTTRD${n0} interrupt */
    TRDIF${n0} = 0U;    /* clear INTTRD${n0} interrupt flag */
}
</#if>
</#foreach>

${}<#usercode("adding")/>
