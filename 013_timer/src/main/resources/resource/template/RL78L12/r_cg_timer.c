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
* Function Name: R_TAU0_Create
* Description  : This function initializes the TAU0 module and the channels in use.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_TAU0_Create(void)
{
    TAU0EN = 1U;    /* supplies input clock */
<#foreach var_t in getSubTag()>
<#if ftype == "TAU">
    TPS0 = ${TAU_CKM0} | ${TAU_CKM1} | ${TAU_CKM2} | ${TAU_CKM3};
</#if>
</#foreach>
    /* Stop all channels */
    TT0 = _0001_TAU_CH0_STOP_TRG_ON | _0002_TAU_CH1_STOP_TRG_ON | _0004_TAU_CH2_STOP_TRG_ON | _0008_TAU_CH3_STOP_TRG_ON |
          _0010_TAU_CH4_STOP_TRG_ON | _0020_TAU_CH5_STOP_TRG_ON | _0040_TAU_CH6_STOP_TRG_ON | _0080_TAU_CH7_STOP_TRG_ON |
          _0200_TAU_CH1_H8_STOP_TRG_ON | _0800_TAU_CH3_H8_STOP_TRG_ON;
    /* Mask channel 0 to 7 interrupts and clear their flags */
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
    TMMK04 = 1U;
    TMIF04 = 0U;
    TMMK05 = 1U;
    TMIF05 = 0U;
    TMMK06 = 1U;
    TMIF06 = 0U;
    TMMK07 = 1U;
    TMIF07 = 0U;
<#foreach var_t in getSubTag()>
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
<#if TAU_INPUT_SOURCE>
    TIS0 = ${TAU_INPUT_SOURCE};    /* input of channel 1 */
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
<#elseif ftype == "pwmMaster" || ftype == "multiPWMMaster" || ftype == "remotePWMMaster"/>
<#if INT>
    /* Set INTTM0${n1} priority */
    TMPR10${n1} = ${TMPR1};
    TMPR00${n1} = ${TMPR0};
</#if>
    /* Channel ${n1} used as master channel for ${}<#if ftype == "pwmMaster">PWM<#elseif ftype == "remotePWMMaster"/>remote control PWM<#else/>multiple PWM</#if> output */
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
<#elseif ftype == "pwmSlave" || ftype == "multiPWMSlave" || ftype == "remotePWMSlave" || ftype == "oneShotSlave"/>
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
<#foreach var_t in getSubTag()>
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
<#elseif ftype == "pwmMaster" || ftype == "multiPWMMaster" || ftype == "remotePWMMaster"/>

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
</#foreach>

${}<#usercode("adding")/>
