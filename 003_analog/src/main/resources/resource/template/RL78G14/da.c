/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for DAC module.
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
* Function Name: R_DAC_Create
* Description  : This function initializes the D/A converter.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DAC_Create(void)
{
    DACEN = 1U;    /* supply D/A converter clock */
<#if DAM>
    DAM = ${DAM};
</#if>
<#pinset("ANO0", "ANO1")/>
<#foreach var_a in getSubTag()>
<#if DAUsed>
    DACS${n0} = _${DACS}_DA${n0}_CONVERSION_VALUE;
</#if>
</#foreach>
}
<#foreach var_a in getSubTag()>
<#if DAUsed>

/***********************************************************************************************************************
* Function Name: R_DAC${n0}_Start
* Description  : This function starts D/A converter channel ${n0}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DAC${n0}_Start(void)
{
    DACE${n0} = 1U;    /* enable D/A conversion of channel ${n0} */
}

/***********************************************************************************************************************
* Function Name: R_DAC${n0}_Stop
* Description  : This function stops D/A converter channel ${n0}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DAC${n0}_Stop(void)
{
    DACE${n0} = 0U;    /* stop D/A conversion of channel ${n0} */
}

/***********************************************************************************************************************
* Function Name: R_DAC${n0}_Set_ConversionValue
* Description  : This function sets the conversion value of D/A converter channel ${n0}.
* Arguments    : reg_value -
*                    value of conversion
* Return Value : None
***********************************************************************************************************************/
void R_DAC${n0}_Set_ConversionValue(uint8_t reg_value)
{
    DACS${n0} = reg_value;
}
</#if>
</#foreach>

${}<#usercode("adding")/>
