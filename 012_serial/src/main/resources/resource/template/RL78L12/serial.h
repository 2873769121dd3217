/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for Serial module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef SERIAL_H
#define SERIAL_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Serial clock select register m (SPSm)
*/
#define _0000_SAU_CK00_FCLK_0                   (0x0000U) /* CKm0 = fCLK/2^0 */
#define _0001_SAU_CK00_FCLK_1                   (0x0001U) /* CKm0 = fCLK/2^1 */
#define _0002_SAU_CK00_FCLK_2                   (0x0002U) /* CKm0 = fCLK/2^2 */
#define _0003_SAU_CK00_FCLK_3                   (0x0003U) /* CKm0 = fCLK/2^3 */
#define _0004_SAU_CK00_FCLK_4                   (0x0004U) /* CKm0 = fCLK/2^4 */
#define _0005_SAU_CK00_FCLK_5                   (0x0005U) /* CKm0 = fCLK/2^5 */
#define _0006_SAU_CK00_FCLK_6                   (0x0006U) /* CKm0 = fCLK/2^6 */
#define _0007_SAU_CK00_FCLK_7                   (0x0007U) /* CKm0 = fCLK/2^7 */
#define _0008_SAU_CK00_FCLK_8                   (0x0008U) /* CKm0 = fCLK/2^8 */
#define _0009_SAU_CK00_FCLK_9                   (0x0009U) /* CKm0 = fCLK/2^9 */
#define _000A_SAU_CK00_FCLK_10                  (0x000AU) /* CKm0 = fCLK/2^10 */
#define _000B_SAU_CK00_FCLK_11                  (0x000BU) /* CKm0 = fCLK/2^11 */
#define _000C_SAU_CK00_FCLK_12                  (0x000CU) /* CKm0 = fCLK/2^12 */
#define _000D_SAU_CK00_FCLK_13                  (0x000DU) /* CKm0 = fCLK/2^13 */
#define _000E_SAU_CK00_FCLK_14                  (0x000EU) /* CKm0 = fCLK/2^14 */
#define _000F_SAU_CK00_FCLK_15                  (0x000FU) /* CKm0 = fCLK/2^15 */
#define _0000_SAU_CK01_FCLK_0                   (0x0000U) /* CKm1 = fCLK/2^0 */
#define _0010_SAU_CK01_FCLK_1                   (0x0010U) /* CKm1 = fCLK/2^1 */
#define _0020_SAU_CK01_FCLK_2                   (0x0020U) /* CKm1 = fCLK/2^2 */
#define _0030_SAU_CK01_FCLK_3                   (0x0030U) /* CKm1 = fCLK/2^3 */
#define _0040_SAU_CK01_FCLK_4                   (0x0040U) /* CKm1 = fCLK/2^4 */
#define _0050_SAU_CK01_FCLK_5                   (0x0050U) /* CKm1 = fCLK/2^5 */
#define _0060_SAU_CK01_FCLK_6                   (0x0060U) /* CKm1 = fCLK/2^6 */
#define _0070_SAU_CK01_FCLK_7                   (0x0070U) /* CKm1 = fCLK/2^7 */
#define _0080_SAU_CK01_FCLK_8                   (0x0080U) /* CKm1 = fCLK/2^8 */
#define _0090_SAU_CK01_FCLK_9                   (0x0090U) /* CKm1 = fCLK/2^9 */
#define _00A0_SAU_CK01_FCLK_10                  (0x00A0U) /* CKm1 = fCLK/2^10 */
#define _00B0_SAU_CK01_FCLK_11                  (0x00B0U) /* CKm1 = fCLK/2^11 */
#define _00C0_SAU_CK01_FCLK_12                  (0x00C0U) /* CKm1 = fCLK/2^12 */
#define _00D0_SAU_CK01_FCLK_13                  (0x00D0U) /* CKm1 = fCLK/2^13 */
#define _00E0_SAU_CK01_FCLK_14                  (0x00E0U) /* CKm1 = fCLK/2^14 */
#define _00F0_SAU_CK01_FCLK_15                  (0x00F0U) /* CKm1 = fCLK/2^15 */
/*
    Serial mode register mn (SMRmn)
*/
#define _0020_SAU_SMRMN_INITIALVALUE            (0x0020U)
#define _0000_SAU_CLOCK_SELECT_CK00             (0x0000U) /* operation clock CKm0 */
#define _8000_SAU_CLOCK_SELECT_CK01             (0x8000U) /* operation clock CKm1 */
#define _0000_SAU_CLOCK_MODE_CKS                (0x0000U) /* divided operation clock */
#define _4000_SAU_CLOCK_MODE_TI0N               (0x4000U) /* clock input from SCKp pin (slave) */
#define _0000_SAU_TRIGGER_SOFTWARE              (0x0000U) /* software trigger */
#define _0100_SAU_TRIGGER_RXD                   (0x0100U) /* valid edge of RxDq pin */
#define _0000_SAU_EDGE_FALL                     (0x0000U) /* falling edge as start bit */
#define _0040_SAU_EDGE_RISING                   (0x0040U) /* rising edge as start bit (reverse) */
#define _0000_SAU_MODE_CSI                      (0x0000U) /* CSI mode */
#define _0002_SAU_MODE_UART                     (0x0002U) /* UART mode */
#define _0004_SAU_MODE_IIC                      (0x0004U) /* simplified IIC mode */
#define _0000_SAU_TRANSFER_END                  (0x0000U) /* transfer end interrupt */
#define _0001_SAU_BUFFER_EMPTY                  (0x0001U) /* buffer empty interrupt */
/*
    Serial communication operation setting register mn (SCRmn)
*/
#define _4000_SAU_RECEPTION                     (0x4000U)
#define _8000_SAU_TRANSMISSION                  (0x8000U)
#define _C000_SAU_RECEPTION_TRANSMISSION        (0xC000U)
#define _0000_SAU_TIMING_1                      (0x0000U) /* type 1 */
#define _1000_SAU_TIMING_2                      (0x1000U) /* type 2 */
#define _2000_SAU_TIMING_3                      (0x2000U) /* type 3 */
#define _3000_SAU_TIMING_4                      (0x3000U) /* type 4 */
#define _0000_SAU_INTSRE_MASK                   (0x0000U) /* INTSREx masked */
#define _0400_SAU_INTSRE_ENABLE                 (0x0400U) /* INTSREx enabled */
#define _0000_SAU_PARITY_NONE                   (0x0000U)
#define _0100_SAU_PARITY_ZERO                   (0x0100U)
#define _0200_SAU_PARITY_EVEN                   (0x0200U)
#define _0300_SAU_PARITY_ODD                    (0x0300U)
#define _0000_SAU_MSB                           (0x0000U)
#define _0080_SAU_LSB                           (0x0080U)
#define _0000_SAU_STOP_NONE                     (0x0000U)
#define _0010_SAU_STOP_1                        (0x0010U)
#define _0020_SAU_STOP_2                        (0x0020U)
#define _0005_SAU_LENGTH_9                      (0x0005U)
#define _0006_SAU_LENGTH_7                      (0x0006U)
#define _0007_SAU_LENGTH_8                      (0x0007U)
/*
    Serial flag clear trigger register mn (SIRmn)
*/
#define _0004_SAU_SIRMN_FECTMN                  (0x0004U) /* clear framing error flag */
#define _0002_SAU_SIRMN_PECTMN                  (0x0002U) /* clear parity error flag */
#define _0001_SAU_SIRMN_OVCTMN                  (0x0001U) /* clear overrun error flag */
/*
    Serial status register mn (SSRmn)
*/
#define _0040_SAU_UNDER_EXECUTE                 (0x0040U)
#define _0020_SAU_VALID_STORED                  (0x0020U)
#define _0004_SAU_FRAM_ERROR                    (0x0004U)
#define _0002_SAU_PARITY_ERROR                  (0x0002U)
#define _0001_SAU_OVERRUN_ERROR                 (0x0001U)
/*
    Serial channel start, stop, output enable, output and output level registers m (SSm, STm, SOEm, SOm, SOLm)
*/
#define _0001_SAU_CH0_START_TRG_ON              (0x0001U)
#define _0001_SAU_CH0_STOP_TRG_ON               (0x0001U)
#define _0001_SAU_CH0_OUTPUT_ENABLE             (0x0001U)
#define _0001_SAU_CH0_DATA_OUTPUT_1             (0x0001U)
#define _0001_SAU_CH0_DATA_OUTPUT_0             (0x0001U)
#define _0100_SAU_CH0_CLOCK_OUTPUT_1            (0x0100U)
#define _0001_SAU_CHANNEL0_INVERTED             (0x0001U)
#define _0002_SAU_CH1_START_TRG_ON              (0x0002U)
#define _0002_SAU_CH1_STOP_TRG_ON               (0x0002U)
#define _0002_SAU_CH1_OUTPUT_ENABLE             (0x0002U)
#define _0002_SAU_CH1_DATA_OUTPUT_1             (0x0002U)
#define _0002_SAU_CH1_DATA_OUTPUT_0             (0x0002U)
#define _0200_SAU_CH1_CLOCK_OUTPUT_1            (0x0200U)
#define _0002_SAU_CHANNEL1_INVERTED             (0x0002U)
#define _0004_SAU_CH2_START_TRG_ON              (0x0004U)
#define _0004_SAU_CH2_STOP_TRG_ON               (0x0004U)
#define _0004_SAU_CH2_OUTPUT_ENABLE             (0x0004U)
#define _0004_SAU_CH2_DATA_OUTPUT_1             (0x0004U)
#define _0004_SAU_CH2_DATA_OUTPUT_0             (0x0004U)
#define _0400_SAU_CH2_CLOCK_OUTPUT_1            (0x0400U)
#define _0004_SAU_CHANNEL2_INVERTED             (0x0004U)
#define _0008_SAU_CH3_START_TRG_ON              (0x0008U)
#define _0008_SAU_CH3_STOP_TRG_ON               (0x0008U)
#define _0008_SAU_CH3_OUTPUT_ENABLE             (0x0008U)
#define _0008_SAU_CH3_DATA_OUTPUT_1             (0x0008U)
#define _0008_SAU_CH3_DATA_OUTPUT_0             (0x0008U)
#define _0800_SAU_CH3_CLOCK_OUTPUT_1            (0x0800U)
#define _0008_SAU_CHANNEL3_INVERTED             (0x0008U)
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
<#if UART>
<#if Tx>
#define _${TxDivisor}_UART${n1}_TRANSMIT_DIVISOR          (0x${TxDivisor}U) /* SDRmn[15:9] of UART${n1} transmission */
</#if>
<#if Rx>
#define _${RxDivisor}_UART${n1}_RECEIVE_DIVISOR           (0x${RxDivisor}U) /* SDRmn[15:9] of UART${n1} reception */
</#if>
</#if>
<#if CSI>
<#if Master>
#define _${Divisor}_CSI${n1}_DIVISOR                     (0x${Divisor}U) /* SDRmn[15:9] of CSI${n1} */
</#if>
</#if>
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
<#if ftype == "SAU0">
<#if SAUUsed>
void R_SAU${n0}_Create(void);
void R_SAU${n0}_Set_PowerOff(void);
void R_SAU${n0}_Set_Reset(void);
</#if>
</#if>
<#if UART>
void R_UART${n1}_Create(void);
void R_UART${n1}_Start(void);
void R_UART${n1}_Stop(void);
<#if Tx>
MD_STATUS R_UART${n1}_Send(uint8_t * const tx_buf, uint16_t tx_num);
</#if>
<#if Rx>
MD_STATUS R_UART${n1}_Receive(uint8_t * const rx_buf, uint16_t rx_num);
</#if>
<#if CallbackTxEnd>
static void r_uart${n1}_callback_sendend(void);
</#if>
<#if CallbackRxEnd>
static void r_uart${n1}_callback_receiveend(void);
</#if>
<#if CallbackRxError>
static void r_uart${n1}_callback_error(uint8_t err_type);
</#if>
<#if Rx>
static void r_uart${n1}_callback_softwareoverrun(uint16_t rx_data);
</#if>
</#if>
<#if CSI>
void R_CSI${n1}_Create(void);
void R_CSI${n1}_Start(void);
void R_CSI${n1}_Stop(void);
<#if TxOnly>
MD_STATUS R_CSI${n1}_Send(uint8_t * const tx_buf, uint16_t tx_num);
</#if>
<#if RxOnly>
MD_STATUS R_CSI${n1}_Receive(uint8_t * const rx_buf, uint16_t rx_num);
</#if>
<#if Tx>
<#if Rx>
MD_STATUS R_CSI${n1}_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf);
</#if>
</#if>
<#if CallbackTxEnd>
static void r_csi${n1}_callback_sendend(void);
</#if>
<#if CallbackRxEnd>
static void r_csi${n1}_callback_receiveend(void);
</#if>
<#if CallbackRxError>
static void r_csi${n1}_callback_error(uint8_t err_type);
</#if>
</#if>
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
