/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for DMAC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef DMAC_H
#define DMAC_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    DMA mode control register n (DMCn)
*/
/* Software trigger (STGn) */
#define _80_DMA_SOFTWARE_TRIGGER_ON         (0x80U) /* start a transfer by software */
/* Transfer direction (DRSn) */
#define _00_DMA_TRANSFER_DIR_SFR2RAM        (0x00U) /* SFR to internal RAM */
#define _40_DMA_TRANSFER_DIR_RAM2SFR        (0x40U) /* internal RAM to SFR */
/* Transfer data size (DSn) */
#define _00_DMA_DATA_SIZE_8                 (0x00U) /* 8 bits */
#define _20_DMA_DATA_SIZE_16                (0x20U) /* 16 bits */
/* Start source (IFCn3-0) */
#define _00_DMA_TRIGGER_SOFTWARE            (0x00U) /* software trigger */
#define _01_DMA_TRIGGER_AD                  (0x01U) /* INTAD */
#define _02_DMA_TRIGGER_TM00                (0x02U) /* INTTM00 */
#define _03_DMA_TRIGGER_TM01                (0x03U) /* INTTM01 */
#define _04_DMA_TRIGGER_TM02                (0x04U) /* INTTM02 */
#define _05_DMA_TRIGGER_TM03                (0x05U) /* INTTM03 */
#define _06_DMA_TRIGGER_ST0_CSI00           (0x06U) /* INTST0/INTCSI00 */
#define _07_DMA_TRIGGER_SR0_CSI01           (0x07U) /* INTSR0/INTCSI01 */
/*
    DMA operation control register n (DRCn)
*/
#define _80_DMA_OPERATION_ENABLE            (0x80U) /* DMA operation enabled (DENn) */
#define _00_DMA_OPERATION_DISABLE           (0x00U) /* DMA operation disabled */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_d in getSubTag()>
<#if DMAUsed>
#define _${DMASFRAddress}_DMA${n0}_SFR_ADDRESS             (0x${DMASFRAddress}U) /* DSA${n0}: low byte of the SFR address */
#define _${DMARAMAddress}_DMA${n0}_RAM_ADDRESS           (0x${DMARAMAddress}U) /* DRA${n0}: low 16 bits of the RAM address */
#define _${DMAByteCount}_DMA${n0}_BYTE_COUNT            (0x${DMAByteCount}U) /* DBC${n0}: transfer count */
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
<#foreach var_d in getSubTag()>
<#if DMAUsed>
void R_DMAC${n0}_Create(void);
void R_DMAC${n0}_Start(void);
void R_DMAC${n0}_Stop(void);
<#if SoftwareTrigger>
void R_DMAC${n0}_Set_SoftwareTriggerOn(void);
</#if>
</#if>
</#foreach>

${}<#usercode("function")/>
#endif
