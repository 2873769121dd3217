/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for IICA module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef IICA_H
#define IICA_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    IICA control registers n0/n1 (IICCTLn0, IICCTLn1)
*/
#define _01_IICA_fCLK_HALF                      (0x01U) /* transfer clock fCLK/2 */
#define _04_IICA_FILTER_ON                      (0x04U) /* digital filter on */
#define _08_IICA_FAST_MODE                      (0x08U) /* fast mode */

/*
    IICA status flags of the drivers
*/
#define _00_IICA_MASTER_FLAG_CLEAR              (0x00U)
#define _80_IICA_STATUS_MASTER                  (0x80U)

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_s in getSubTag()>
<#if Master>
<#if IICWL>
#define _${IICWL}_IICA${n0}_IICWL_VALUE                  (0x${IICWL}U) /* IICWL${n0}: SCLA${n0} low-level width */
#define _${IICWH}_IICA${n0}_IICWH_VALUE                  (0x${IICWH}U) /* IICWH${n0}: SCLA${n0} high-level width */
#define _${Address}_IICA${n0}_MASTERADDRESS              (0x${Address}U) /* SVA${n0}: local address */
</#if>
</#if>
<#if Slave>
#define _${IICWL}_IICA${n0}_IICWL_VALUE                  (0x${IICWL}U) /* IICWL${n0}: SCLA${n0} low-level width */
#define _${IICWH}_IICA${n0}_IICWH_VALUE                  (0x${IICWH}U) /* IICWH${n0}: SCLA${n0} high-level width */
#define _${Address}_IICA${n0}_SLAVEADDRESS               (0x${Address}U) /* SVA${n0}: local address */
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
<#foreach var_s in getSubTag()>
<#if ftype == "IICA0">
<#if IICA>
void R_IICA${n0}_Create(void);
void R_IICA${n0}_Stop(void);
void R_IICA${n0}_StopCondition(void);
void R_IICA${n0}_Set_PowerOff(void);
void R_IICA${n0}_Set_Reset(void);
</#if>
</#if>
<#if Master>
MD_STATUS R_IICA${n0}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num, uint8_t wait);
MD_STATUS R_IICA${n0}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num, uint8_t wait);
</#if>
<#if Slave>
MD_STATUS R_IICA${n0}_Slave_Send(uint8_t * const tx_buf, uint16_t tx_num);
MD_STATUS R_IICA${n0}_Slave_Receive(uint8_t * const rx_buf, uint16_t rx_num);
</#if>
</#foreach>

${}<#usercode("function")/>
#endif
