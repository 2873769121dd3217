/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for LVD module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef LVD_H
#define LVD_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Voltage detection register (LVIM)
*/
/* Voltage detection register rewrite enable (LVISEN) */
#define _00_LVD_REWRITE_LVIS_DISABLE        (0x00U) /* rewriting of LVIS disabled */
#define _80_LVD_REWRITE_LVIS_ENABLE         (0x80U) /* rewriting of LVIS enabled */
/* Voltage detection flag (LVIF) */
#define _01_LVD_FLAG_BELOW                  (0x01U) /* supply voltage below the detection voltage */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_l in getSubTag()>
<#if InterruptAndReset>
#define LVD_WAITTIME                        (${LVDWaitCount}U) /* wait count after LVILV is changed */
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_LVD_Create(void);
void R_LVD_InterruptMode_Start(void);

${}<#usercode("function")/>
#endif
