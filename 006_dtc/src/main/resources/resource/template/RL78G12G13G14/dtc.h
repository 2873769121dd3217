/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for DTC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef DTC_H
#define DTC_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    DTC control register j (DTCCRj)
*/
/* Transfer mode selection (MODE) */
#define _00_DTC_TRANSFER_MODE_NORMAL            (0x00U) /* normal mode */
#define _01_DTC_TRANSFER_MODE_REPEAT            (0x01U) /* repeat mode */
/* Repeat area selection (RPTSEL) */
#define _00_DTC_REPEAT_AREA_DEST                (0x00U) /* transfer destination is the repeat area */
#define _02_DTC_REPEAT_AREA_SOURCE              (0x02U) /* transfer source is the repeat area */
/* Transfer source address addressing control (SAMOD) */
#define _00_DTC_SOURCE_ADDRESS_FIXED            (0x00U) /* fixed */
#define _04_DTC_SOURCE_ADDRESS_INCREMENTED      (0x04U) /* incremented */
/* Transfer destination address addressing control (DAMOD) */
#define _00_DTC_DEST_ADDRESS_FIXED              (0x00U) /* fixed */
#define _08_DTC_DEST_ADDRESS_INCREMENTED        (0x08U) /* incremented */
/* Chain transfer enable (CHNE) */
#define _00_DTC_CHAIN_TRANSFER_DISABLE          (0x00U) /* chain transfers disabled */
#define _10_DTC_CHAIN_TRANSFER_ENABLE           (0x10U) /* chain transfers enabled */
/* Repeat mode interrupt enable (RPTINT) */
#define _00_DTC_REPEAT_INT_DISABLE              (0x00U) /* interrupt generation disabled */
#define _20_DTC_REPEAT_INT_ENABLE               (0x20U) /* interrupt generation enabled */
/* Data size selection (SZ) */
#define _00_DTC_DATA_SIZE_8BITS                 (0x00U) /* 8 bits */
#define _40_DTC_DATA_SIZE_16BITS                (0x40U) /* 16 bits */

/*
    DTC activation enable registers i (DTCENi)
*/
#define _40_DTC_INT0_ACTIVATION_ENABLE          (0x40U) /* INT0 activation enabled */
#define _20_DTC_INT1_ACTIVATION_ENABLE          (0x20U) /* INT1 activation enabled */
#define _10_DTC_INT2_ACTIVATION_ENABLE          (0x10U) /* INT2 activation enabled */
#define _08_DTC_INT3_ACTIVATION_ENABLE          (0x08U) /* INT3 activation enabled */
#define _04_DTC_INT4_ACTIVATION_ENABLE          (0x04U) /* INT4 activation enabled */
#define _02_DTC_INT5_ACTIVATION_ENABLE          (0x02U) /* INT5 activation enabled */
#define _20_DTC_AD_ACTIVATION_ENABLE            (0x20U) /* AD activation enabled */
#define _10_DTC_UART0R_ACTIVATION_ENABLE        (0x10U) /* UART0R activation enabled */
#define _08_DTC_UART0T_ACTIVATION_ENABLE        (0x08U) /* UART0T activation enabled */
#define _04_DTC_UART1R_ACTIVATION_ENABLE        (0x04U) /* UART1R activation enabled */
#define _02_DTC_UART1T_ACTIVATION_ENABLE        (0x02U) /* UART1T activation enabled */
#define _01_DTC_UART2R_ACTIVATION_ENABLE        (0x01U) /* UART2R activation enabled */
#define _80_DTC_UART2T_ACTIVATION_ENABLE        (0x80U) /* UART2T activation enabled */
#define _10_DTC_TAU00_ACTIVATION_ENABLE         (0x10U) /* TAU00 activation enabled */
#define _08_DTC_TAU01_ACTIVATION_ENABLE         (0x08U) /* TAU01 activation enabled */
#define _04_DTC_TAU02_ACTIVATION_ENABLE         (0x04U) /* TAU02 activation enabled */
#define _02_DTC_TAU03_ACTIVATION_ENABLE         (0x02U) /* TAU03 activation enabled */
#define _10_DTC_TMRDA0_ACTIVATION_ENABLE        (0x10U) /* TMRDA0 activation enabled */
#define _08_DTC_TMRDB0_ACTIVATION_ENABLE        (0x08U) /* TMRDB0 activation enabled */
#define _04_DTC_TMRDC0_ACTIVATION_ENABLE        (0x04U) /* TMRDC0 activation enabled */
#define _02_DTC_TMRDD0_ACTIVATION_ENABLE        (0x02U) /* TMRDD0 activation enabled */
#define _01_DTC_TMRDA1_ACTIVATION_ENABLE        (0x01U) /* TMRDA1 activation enabled */
#define _80_DTC_TMRDB1_ACTIVATION_ENABLE        (0x80U) /* TMRDB1 activation enabled */
#define _40_DTC_TMRDC1_ACTIVATION_ENABLE        (0x40U) /* TMRDC1 activation enabled */
#define _20_DTC_TMRDD1_ACTIVATION_ENABLE        (0x20U) /* TMRDD1 activation enabled */
#define _10_DTC_TMRGA_ACTIVATION_ENABLE         (0x10U) /* TMRGA activation enabled */
#define _08_DTC_TMRGB_ACTIVATION_ENABLE         (0x08U) /* TMRGB activation enabled */
#define _04_DTC_TMRJ0_ACTIVATION_ENABLE         (0x04U) /* TMRJ0 activation enabled */
#define _02_DTC_CMP0_ACTIVATION_ENABLE          (0x02U) /* CMP0 activation enabled */
#define _01_DTC_CMP1_ACTIVATION_ENABLE          (0x01U) /* CMP1 activation enabled */
#define _40_DTC_KEY_ACTIVATION_ENABLE           (0x40U) /* KEY activation enabled */
#define _01_DTC_INT6_ACTIVATION_ENABLE          (0x01U) /* INT6 activation enabled */
#define _80_DTC_INT7_ACTIVATION_ENABLE          (0x80U) /* INT7 activation enabled */
#define _40_DTC_UART3R_ACTIVATION_ENABLE        (0x40U) /* UART3R activation enabled */
#define _20_DTC_UART3T_ACTIVATION_ENABLE        (0x20U) /* UART3T activation enabled */
#define _01_DTC_TAU10_ACTIVATION_ENABLE         (0x01U) /* TAU10 activation enabled */
#define _80_DTC_TAU11_ACTIVATION_ENABLE         (0x80U) /* TAU11 activation enabled */
#define _40_DTC_TAU12_ACTIVATION_ENABLE         (0x40U) /* TAU12 activation enabled */
#define _20_DTC_TAU13_ACTIVATION_ENABLE         (0x20U) /* TAU13 activation enabled */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
#define DTC_VECTOR_TABLE_SIZE                   (40U) /* bytes of the DTC vector table */

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/
typedef struct
{
    uint8_t  dtccr;
    uint8_t  dtbls;
    uint8_t  dtcct;
    uint8_t  dtrld;
    uint16_t dtsar;
    uint16_t dtdar;
} st_dtc_data_t;

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_DTC_Create(void);
void R_DTC_Set_PowerOff(void);
<#foreach var_d in getSubTag()>
<#if ftype == "DTCD">
<#if DTCHead == "1">
void R_DTCD${n1}_Start(void);
void R_DTCD${n1}_Stop(void);
</#if>
</#if>
</#foreach>

${}<#usercode("function")/>
#endif
