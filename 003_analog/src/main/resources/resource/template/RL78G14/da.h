/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for DAC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef DAC_H
#define DAC_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    D/A converter mode register (DAM)
*/
/* D/A converter channel 0 operation mode (DAMD0) */
#define _00_DA0_CONVERSION_MODE_NORMAL          (0x00U) /* normal mode */
#define _01_DA0_CONVERSION_MODE_RTO             (0x01U) /* real-time output mode */
/* D/A converter channel 1 operation mode (DAMD1) */
#define _00_DA1_CONVERSION_MODE_NORMAL          (0x00U) /* normal mode */
#define _02_DA1_CONVERSION_MODE_RTO             (0x02U) /* real-time output mode */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_a in getSubTag()>
<#if DAUsed>
#define _${DACS}_DA${n0}_CONVERSION_VALUE            (0x${DACS}U)
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_DAC_Create(void);
<#foreach var_a in getSubTag()>
<#if DAUsed>
void R_DAC${n0}_Start(void);
void R_DAC${n0}_Stop(void);
void R_DAC${n0}_Set_ConversionValue(uint8_t reg_value);
</#if>
</#foreach>
${}<#usercode("function")/>
#endif
