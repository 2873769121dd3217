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
<#foreach var_s in getSubTag()>
<#if UART>
<#if Tx>
volatile uint8_t * gp_uart${n1}_tx_address;        /* uart${n1} transmit buffer address */
volatile uint16_t  g_uart${n1}_tx_count;           /* uart${n1} transmit data number */
</#if>
<#if Rx>
volatile uint8_t * gp_uart${n1}_rx_address;        /* uart${n1} receive buffer address */
volatile uint16_t  g_uart${n1}_rx_count;           /* uart${n1} receive data number */
volatile uint16_t  g_uart${n1}_rx_length;          /* uart${n1} receive data length */
</#if>
</#if>
<#if CSI>
<#if Tx>
volatile uint8_t * gp_csi${n1}_tx_address;         /* csi${n1} send buffer address */
volatile uint16_t  g_csi${n1}_tx_count;            /* csi${n1} send data count */
</#if>
<#if Rx>
volatile uint8_t * gp_csi${n1}_rx_address;         /* csi${n1} receive buffer address */
</#if>
</#if>
<#if IIC>
volatile uint8_t   g_iic${n1}_master_status_flag;  /* iic${n1} start flag for send address check by master mode */
volatile uint8_t * gp_iic${n1}_tx_address;         /* iic${n1} send data pointer by master mode */
volatile uint16_t  g_iic${n1}_tx_count;            /* iic${n1} send data size by master mode */
volatile uint8_t * gp_iic${n1}_rx_address;         /* iic${n1} receive data pointer by master mode */
volatile uint16_t  g_iic${n1}_rx_count;            /* iic${n1} receive data size by master mode */
volatile uint16_t  g_iic${n1}_rx_length;           /* iic${n1} receive data length by master mode */
</#if>
</#foreach>
${}<#usercode("global")/>
<#foreach var_s in getSubTag()>
<#if ftype == "SAU0">
<#if SAUUsed>

/***********************************************************************************************************************
* Function Name: R_SAU0_Create
* Description  : This function initializes the SAU0 module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_SAU0_Create(void)
{
    SAU0EN = 1U;    /* supply SAU0 clock */
    NOP();
    NOP();
    NOP();
    NOP();
    SPS0 = ${SPSCK01} | ${SPSCK00};
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if n0 == "0">
<#if UART>
    R_UART${n1}_Create();
</#if>
<#if CSI>
    R_CSI${n1}_Create();
</#if>
<#if IIC>
    R_IIC${n1}_Create();
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if ftype == "SAU0">
<#if SAUUsed>
}

/***********************************************************************************************************************
* Function Name: R_SAU0_Set_PowerOff
* Description  : This function stops the clock supplied for SAU0.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_SAU0_Set_PowerOff(void)
{
    SAU0EN = 0U;    /* stop the clock of SAU0 */
}

/***********************************************************************************************************************
* Function Name: R_SAU0_Set_Reset
* Description  : This function sets SAU0 in reset state.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_SAU0_Set_Reset(void)
{
    SAU0RES = 1U;    /* reset SAU0 */
}
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if ftype == "SAU1">
<#if SAUUsed>

/***********************************************************************************************************************
* Function Name: R_SAU1_Create
* Description  : This function initializes the SAU1 module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_SAU1_Create(void)
{
    SAU1EN = 1U;    /* supply SAU1 clock */
    NOP();
    NOP();
    NOP();
    NOP();
    SPS1 = ${SPSCK01} | ${SPSCK00};
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if n0 == "1">
<#if UART>
    R_UART${n1}_Create();
</#if>
<#if CSI>
    R_CSI${n1}_Create();
</#if>
<#if IIC>
    R_IIC${n1}_Create();
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if ftype == "SAU1">
<#if SAUUsed>
}

/***********************************************************************************************************************
* Function Name: R_SAU1_Set_PowerOff
* Description  : This function stops the clock supplied for SAU1.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_SAU1_Set_PowerOff(void)
{
    SAU1EN = 0U;    /* stop the clock of SAU1 */
}

/***********************************************************************************************************************
* Function Name: R_SAU1_Set_Reset
* Description  : This function sets SAU1 in reset state.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_SAU1_Set_Reset(void)
{
    SAU1RES = 1U;    /* reset SAU1 */
}
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if UART>

/***********************************************************************************************************************
* Function Name: R_UART${n1}_Create
* Description  : This function initializes UART${n1}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_UART${n1}_Create(void)
{
<#if Tx>
    ST${n0} |= _${TxPower}_SAU_CH${TxChannel}_STOP_TRG_ON;    /* disable UART${n1} transmit */
    STMK${n1} = 1U;    /* disable INTST${n1} interrupt */
    STIF${n1} = 0U;    /* clear INTST${n1} interrupt flag */
</#if>
<#if Rx>
    ST${n0} |= _${RxPower}_SAU_CH${RxChannel}_STOP_TRG_ON;    /* disable UART${n1} receive */
    SRMK${n1} = 1U;    /* disable INTSR${n1} interrupt */
    SRIF${n1} = 0U;    /* clear INTSR${n1} interrupt flag */
    SREMK${n1} = 1U;    /* disable INTSRE${n1} interrupt */
    SREIF${n1} = 0U;    /* clear INTSRE${n1} interrupt flag */
</#if>
<#if Tx>
    /* Set INTST${n1} priority */
<#if TxPriority == "High">
    STPR1${n1} = 0U;
    STPR0${n1} = 0U;
<#elseif TxPriority == "Level1"/>
    STPR1${n1} = 0U;
    STPR0${n1} = 1U;
<#elseif TxPriority == "Level2"/>
    STPR1${n1} = 1U;
    STPR0${n1} = 0U;
<#elseif TxPriority == "Low"/>
    STPR1${n1} = 1U;
    STPR0${n1} = 1U;
</#if>
</#if>
<#if Rx>
    /* Set INTSR${n1} priority */
<#if RxPriority == "High">
    SRPR1${n1} = 0U;
    SRPR0${n1} = 0U;
<#elseif RxPriority == "Level1"/>
    SRPR1${n1} = 0U;
    SRPR0${n1} = 1U;
<#elseif RxPriority == "Level2"/>
    SRPR1${n1} = 1U;
    SRPR0${n1} = 0U;
<#elseif RxPriority == "Low"/>
    SRPR1${n1} = 1U;
    SRPR0${n1} = 1U;
</#if>
<#if RxErrorInt>
    /* Set INTSRE${n1} priority */
<#if RxePriority == "High">
    SREPR1${n1} = 0U;
    SREPR0${n1} = 0U;
<#elseif RxePriority == "Level1"/>
    SREPR1${n1} = 0U;
    SREPR0${n1} = 1U;
<#elseif RxePriority == "Level2"/>
    SREPR1${n1} = 1U;
    SREPR0${n1} = 0U;
<#elseif RxePriority == "Low"/>
    SREPR1${n1} = 1U;
    SREPR0${n1} = 1U;
</#if>
</#if>
</#if>
<#if Tx>
    SMR${n0}${TxChannel} = _0020_SAU_SMRMN_INITIALVALUE | ${TxClock} | _0000_SAU_TRIGGER_SOFTWARE | _0002_SAU_MODE_UART | ${TxMode};
    SCR${n0}${TxChannel} = _8000_SAU_TRANSMISSION | _0000_SAU_INTSRE_MASK | ${TxParity} | ${TxDirection} | ${TxStop} | ${TxLength};
    SDR${n0}${TxChannel} = _${TxDivisor}_UART${n1}_TRANSMIT_DIVISOR;
</#if>
<#if Rx>
    SIR${n0}${RxChannel} = _0004_SAU_SIRMN_FECTMN | _0002_SAU_SIRMN_PECTMN | _0001_SAU_SIRMN_OVCTMN;    /* clear error flag */
    SMR${n0}${RxChannel} = _0020_SAU_SMRMN_INITIALVALUE | ${RxClock} | _0100_SAU_TRIGGER_RXD | ${RxLevel} | _0002_SAU_MODE_UART | _0000_SAU_TRANSFER_END;
    SCR${n0}${RxChannel} = _4000_SAU_RECEPTION | ${}<#if RxErrorInt>_0400_SAU_INTSRE_ENABLE<#else/>_0000_SAU_INTSRE_MASK</#if> | ${RxParity} | ${RxDirection} | _0010_SAU_STOP_1 | ${RxLength};
    SDR${n0}${RxChannel} = _${RxDivisor}_UART${n1}_RECEIVE_DIVISOR;
</#if>
<#if Tx>
    SO${n0} |= _${TxPower}_SAU_CH${TxChannel}_DATA_OUTPUT_1;
<#if TxReverse>
    SOL${n0} |= _${TxPower}_SAU_CHANNEL${TxChannel}_INVERTED;    /* output level inverted */
</#if>
    SOE${n0} |= _${TxPower}_SAU_CH${TxChannel}_OUTPUT_ENABLE;    /* enable UART${n1} output */
</#if>
<#if n1 == "0">
<#pinset("TxD0","RxD0")/>
<#elseif n1 == "1"/>
<#pinset("TxD1","RxD1")/>
<#elseif n1 == "2"/>
<#pinset("TxD2","RxD2")/>
</#if>
}

/***********************************************************************************************************************
* Function Name: R_UART${n1}_Start
* Description  : This function starts the UART${n1} module operation.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_UART${n1}_Start(void)
{
<#if Tx>
    SO${n0} |= _${TxPower}_SAU_CH${TxChannel}_DATA_OUTPUT_1;    /* output level normal */
    SOE${n0} |= _${TxPower}_SAU_CH${TxChannel}_OUTPUT_ENABLE;    /* enable UART${n1} output */
    SS${n0} |= _${TxPower}_SAU_CH${TxChannel}_START_TRG_ON;    /* enable UART${n1} transmit */
    STIF${n1} = 0U;    /* clear INTST${n1} interrupt flag */
    STMK${n1} = 0U;    /* enable INTST${n1} interrupt */
</#if>
<#if Rx>
    SS${n0} |= _${RxPower}_SAU_CH${RxChannel}_START_TRG_ON;    /* enable UART${n1} receive */
    SRIF${n1} = 0U;    /* clear INTSR${n1} interrupt flag */
    SRMK${n1} = 0U;    /* enable INTSR${n1} interrupt */
<#if RxErrorInt>
    SREIF${n1} = 0U;    /* clear INTSRE${n1} interrupt flag */
    SREMK${n1} = 0U;    /* enable INTSRE${n1} interrupt */
</#if>
</#if>
}

/***********************************************************************************************************************
* Function Name: R_UART${n1}_Stop
* Description  : This function stops the UART${n1} module operation.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_UART${n1}_Stop(void)
{
<#if Tx>
    STMK${n1} = 1U;    /* disable INTST${n1} interrupt */
    ST${n0} |= _${TxPower}_SAU_CH${TxChannel}_STOP_TRG_ON;    /* disable UART${n1} transmit */
    SOE${n0} &= (uint16_t)~_${TxPower}_SAU_CH${TxChannel}_OUTPUT_ENABLE;    /* disable UART${n1} output */
    STIF${n1} = 0U;    /* clear INTST${n1} interrupt flag */
</#if>
<#if Rx>
    SRMK${n1} = 1U;    /* disable INTSR${n1} interrupt */
    SREMK${n1} = 1U;    /* disable INTSRE${n1} interrupt */
    ST${n0} |= _${RxPower}_SAU_CH${RxChannel}_STOP_TRG_ON;    /* disable UART${n1} receive */
    SRIF${n1} = 0U;    /* clear INTSR${n1} interrupt flag */
    SREIF${n1} = 0U;    /* clear INTSRE${n1} interrupt flag */
</#if>
}
<#if Rx>

/***********************************************************************************************************************
* Function Name: R_UART${n1}_Receive
* Description  : This function receives UART${n1} data.
* Arguments    : rx_buf -
*                    receive buffer pointer
*                rx_num -
*                    buffer size
* Return Value : status -
*                    MD_OK or MD_ARGERROR
***********************************************************************************************************************/
MD_STATUS R_UART${n1}_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    MD_STATUS status = MD_OK;

    if (rx_num < 1U)
    {
        status = MD_ARGERROR;
    }
    else
    {
        g_uart${n1}_rx_count = 0U;
        g_uart${n1}_rx_length = rx_num;
        gp_uart${n1}_rx_address = rx_buf;
    }

    return (status);
}
</#if>
<#if Tx>

/***********************************************************************************************************************
* Function Name: R_UART${n1}_Send
* Description  : This function sends UART${n1} data.
* Arguments    : tx_buf -
*                    transfer buffer pointer
*                tx_num -
*                    buffer size
* Return Value : status -
*                    MD_OK or MD_ARGERROR
***********************************************************************************************************************/
MD_STATUS R_UART${n1}_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    MD_STATUS status = MD_OK;

    if (tx_num < 1U)
    {
        status = MD_ARGERROR;
    }
    else
    {
        gp_uart${n1}_tx_address = tx_buf;
        g_uart${n1}_tx_count = tx_num;
        STMK${n1} = 1U;    /* disable INTST${n1} interrupt */
        TXD${n1} = *gp_uart${n1}_tx_address;
        gp_uart${n1}_tx_address++;
        g_uart${n1}_tx_count--;
        STMK${n1} = 0U;    /* enable INTST${n1} interrupt */
    }

    return (status);
}
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if CSI>

/***********************************************************************************************************************
* Function Name: R_CSI${n1}_Create
* Description  : This function initializes CSI${n1}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_CSI${n1}_Create(void)
{
    ST${n0} |= _${Power}_SAU_CH${Channel}_STOP_TRG_ON;    /* disable CSI${n1} */
    CSIMK${n1} = 1U;    /* disable INTCSI${n1} interrupt */
    CSIIF${n1} = 0U;    /* clear INTCSI${n1} interrupt flag */
    /* Set INTCSI${n1} priority */
    CSIPR1${n1} = ${CSIPR1};
    CSIPR0${n1} = ${CSIPR0};
    SIR${n0}${Channel} = _0002_SAU_SIRMN_PECTMN | _0001_SAU_SIRMN_OVCTMN;    /* clear error flag */
    SMR${n0}${Channel} = _0020_SAU_SMRMN_INITIALVALUE | ${Clock} | ${}<#if Master>_0000_SAU_CLOCK_MODE_CKS<#else/>_4000_SAU_CLOCK_MODE_TI0N</#if> | _0000_SAU_TRIGGER_SOFTWARE | _0000_SAU_MODE_CSI | ${Mode};
    SCR${n0}${Channel} = ${}<#if Tx><#if Rx>_C000_SAU_RECEPTION_TRANSMISSION<#else/>_8000_SAU_TRANSMISSION</#if><#else/>_4000_SAU_RECEPTION</#if> | ${Timing} | ${Direction} | ${Length};
<#if Master>
    SDR${n0}${Channel} = _${Divisor}_CSI${n1}_DIVISOR;
    SO${n0} |= _${SoPower}_SAU_CH${Channel}_CLOCK_OUTPUT_1;    /* CSI${n1} clock initial level */
</#if>
<#if Tx>
    SO${n0} &= (uint16_t)~_${Power}_SAU_CH${Channel}_DATA_OUTPUT_1;    /* CSI${n1} SO initial level */
    SOE${n0} |= _${Power}_SAU_CH${Channel}_OUTPUT_ENABLE;    /* enable CSI${n1} output */
</#if>
<#if n1 == "00">
<#pinset("SCK00","SI00","SO00")/>
<#elseif n1 == "01"/>
<#pinset("SCK01","SI01","SO01")/>
<#elseif n1 == "10"/>
<#pinset("SCK10","SI10","SO10")/>
<#elseif n1 == "11"/>
<#pinset("SCK11","SI11","SO11")/>
<#elseif n1 == "20"/>
<#pinset("SCK20","SI20","SO20")/>
<#elseif n1 == "21"/>
<#pinset("SCK21","SI21","SO21")/>
</#if>
}

/***********************************************************************************************************************
* Function Name: R_CSI${n1}_Start
* Description  : This function starts the CSI${n1} module operation.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_CSI${n1}_Start(void)
{
<#if Master>
    SO${n0} |= _${SoPower}_SAU_CH${Channel}_CLOCK_OUTPUT_1;    /* CSI${n1} clock initial level */
</#if>
<#if Tx>
    SOE${n0} |= _${Power}_SAU_CH${Channel}_OUTPUT_ENABLE;    /* enable CSI${n1} output */
</#if>
    SS${n0} |= _${Power}_SAU_CH${Channel}_START_TRG_ON;    /* enable CSI${n1} */
    CSIIF${n1} = 0U;    /* clear INTCSI${n1} interrupt flag */
    CSIMK${n1} = 0U;    /* enable INTCSI${n1} interrupt */
}

/***********************************************************************************************************************
* Function Name: R_CSI${n1}_Stop
* Description  : This function stops the CSI${n1} module operation.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_CSI${n1}_Stop(void)
{
    CSIMK${n1} = 1U;    /* disable INTCSI${n1} interrupt */
    ST${n0} |= _${Power}_SAU_CH${Channel}_STOP_TRG_ON;    /* disable CSI${n1} */
<#if Tx>
    SOE${n0} &= (uint16_t)~_${Power}_SAU_CH${Channel}_OUTPUT_ENABLE;    /* disable CSI${n1} output */
</#if>
    CSIIF${n1} = 0U;    /* clear INTCSI${n1} interrupt flag */
}
<#if Tx>
<#if Rx>

/***********************************************************************************************************************
* Function Name: R_CSI${n1}_Send_Receive
* Description  : This function sends and receives CSI${n1} data.
* Arguments    : tx_buf -
*                    transfer buffer pointer (not used when data is handled by DMA)
*                tx_num -
*                    buffer size
*                rx_buf -
*                    receive buffer pointer
* Return Value : status -
*                    MD_OK or MD_ARGERROR
***********************************************************************************************************************/
MD_STATUS R_CSI${n1}_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf)
<#else/>

/***********************************************************************************************************************
* Function Name: R_CSI${n1}_Send
* Description  : This function sends CSI${n1} data.
* Arguments    : tx_buf -
*                    transfer buffer pointer
*                tx_num -
*                    buffer size
* Return Value : status -
*                    MD_OK or MD_ARGERROR
***********************************************************************************************************************/
MD_STATUS R_CSI${n1}_Send(uint8_t * const tx_buf, uint16_t tx_num)
</#if>
{
    MD_STATUS status = MD_OK;

    if (tx_num < 1U)
    {
        status = MD_ARGERROR;
    }
    else
    {
        g_csi${n1}_tx_count = tx_num;    /* send data count */
        gp_csi${n1}_tx_address = tx_buf;    /* send buffer pointer */
<#if Rx>
        gp_csi${n1}_rx_address = rx_buf;    /* receive buffer pointer */
</#if>
        CSIMK${n1} = 1U;    /* disable INTCSI${n1} interrupt */
        SIO${n1} = *gp_csi${n1}_tx_address;    /* started by writing data to SDR[7:0] */
        gp_csi${n1}_tx_address++;
        g_csi${n1}_tx_count--;
        CSIMK${n1} = 0U;    /* enable INTCSI${n1} interrupt */
    }

    return (status);
}
<#else/>

/***********************************************************************************************************************
* Function Name: R_CSI${n1}_Receive
* Description  : This function receives CSI${n1} data.
* Arguments    : rx_buf -
*                    receive buffer pointer
*                rx_num -
*                    buffer size
* Return Value : status -
*                    MD_OK or MD_ARGERROR
***********************************************************************************************************************/
MD_STATUS R_CSI${n1}_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    MD_STATUS status = MD_OK;

    if (rx_num < 1U)
    {
        status = MD_ARGERROR;
    }
    else
    {
        g_csi${n1}_tx_count = rx_num;    /* receive data count */
        gp_csi${n1}_rx_address = rx_buf;    /* receive buffer pointer */
        CSIMK${n1} = 1U;    /* disable INTCSI${n1} interrupt */
        SIO${n1} = 0xFFU;    /* started by writing dummy data to SDR[7:0] */
        CSIMK${n1} = 0U;    /* enable INTCSI${n1} interrupt */
    }

    return (status);
}
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if IIC>

/***********************************************************************************************************************
* Function Name: R_IIC${n1}_Create
* Description  : This function initializes the simplified IIC${n1}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IIC${n1}_Create(void)
{
    ST${n0} |= _${Power}_SAU_CH${Channel}_STOP_TRG_ON;    /* disable IIC${n1} */
    IICMK${n1} = 1U;    /* disable INTIIC${n1} interrupt */
    IICIF${n1} = 0U;    /* clear INTIIC${n1} interrupt flag */
    /* Set INTIIC${n1} priority */
    IICPR1${n1} = ${IICPR1};
    IICPR0${n1} = ${IICPR0};
    SIR${n0}${Channel} = _0002_SAU_SIRMN_PECTMN | _0001_SAU_SIRMN_OVCTMN;    /* clear error flag */
    SMR${n0}${Channel} = _0020_SAU_SMRMN_INITIALVALUE | ${Clock} | _0000_SAU_CLOCK_MODE_CKS | _0000_SAU_TRIGGER_SOFTWARE | _0004_SAU_MODE_IIC | _0000_SAU_TRANSFER_END;
    SCR${n0}${Channel} = _0000_SAU_TIMING_1 | _0000_SAU_MSB | _0010_SAU_STOP_1 | _0007_SAU_LENGTH_8;
    SDR${n0}${Channel} = _${Divisor}_IIC${n1}_DIVISOR;
    SO${n0} |= _${SoPower}_SAU_CH${Channel}_CLOCK_OUTPUT_1 | _${Power}_SAU_CH${Channel}_DATA_OUTPUT_1;
<#if n1 == "00">
<#pinset("SCL00","SDA00")/>
<#elseif n1 == "01"/>
<#pinset("SCL01","SDA01")/>
<#elseif n1 == "10"/>
<#pinset("SCL10","SDA10")/>
<#elseif n1 == "11"/>
<#pinset("SCL11","SDA11")/>
<#elseif n1 == "20"/>
<#pinset("SCL20","SDA20")/>
<#elseif n1 == "21"/>
<#pinset("SCL21","SDA21")/>
</#if>
}

/***********************************************************************************************************************
* Function Name: R_IIC${n1}_Master_Send
* Description  : This function starts transferring data for IIC${n1} in master mode.
* Arguments    : adr -
*                    set address for select slave
*                tx_buf -
*                    transfer buffer pointer
*                tx_num -
*                    buffer size
* Return Value : None
***********************************************************************************************************************/
void R_IIC${n1}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num)
{
    g_iic${n1}_master_status_flag = _00_SAU_IIC_MASTER_FLAG_CLEAR;    /* clear IIC${n1} master status flag */
    adr &= 0xFEU;    /* send mode */
    g_iic${n1}_master_status_flag = _01_SAU_IIC_SEND_FLAG;    /* set master status flag */
    SCR${n0}${Channel} &= (uint16_t)~_C000_SAU_RECEPTION_TRANSMISSION;
    SCR${n0}${Channel} |= _8000_SAU_TRANSMISSION;
    /* Set parameter */
    g_iic${n1}_tx_count = tx_num;
    gp_iic${n1}_tx_address = tx_buf;
    R_IIC${n1}_StartCondition();    /* send IIC${n1} start condition */
    IICIF${n1} = 0U;    /* clear INTIIC${n1} interrupt flag */
    IICMK${n1} = 0U;    /* enable INTIIC${n1} */
    SIO${n1} = adr;
}

/***********************************************************************************************************************
* Function Name: R_IIC${n1}_Master_Receive
* Description  : This function starts receiving data for IIC${n1} in master mode.
* Arguments    : adr -
*                    set address for select slave
*                rx_buf -
*                    receive buffer pointer
*                rx_num -
*                    buffer size
* Return Value : None
***********************************************************************************************************************/
void R_IIC${n1}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num)
{
    g_iic${n1}_master_status_flag = _00_SAU_IIC_MASTER_FLAG_CLEAR;    /* clear master status flag */
    adr |= 0x01U;    /* receive mode */
    g_iic${n1}_master_status_flag = _02_SAU_IIC_RECEIVE_FLAG;    /* set master status flag */
    SCR${n0}${Channel} &= (uint16_t)~_C000_SAU_RECEPTION_TRANSMISSION;
    SCR${n0}${Channel} |= _8000_SAU_TRANSMISSION;
    /* Set parameter */
    g_iic${n1}_rx_length = rx_num;
    g_iic${n1}_rx_count = 0U;
    gp_iic${n1}_rx_address = rx_buf;
    R_IIC${n1}_StartCondition();    /* send IIC${n1} start condition */
    IICIF${n1} = 0U;    /* clear INTIIC${n1} interrupt flag */
    IICMK${n1} = 0U;    /* enable INTIIC${n1} */
    SIO${n1} = adr;
}

/***********************************************************************************************************************
* Function Name: R_IIC${n1}_Stop
* Description  : This function stops the IIC${n1} operation.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IIC${n1}_Stop(void)
{
    IICMK${n1} = 1U;    /* disable INTIIC${n1} interrupt */
    ST${n0} |= _${Power}_SAU_CH${Channel}_STOP_TRG_ON;    /* disable IIC${n1} */
    IICIF${n1} = 0U;    /* clear INTIIC${n1} interrupt flag */
}

/***********************************************************************************************************************
* Function Name: R_IIC${n1}_StartCondition
* Description  : This function starts IIC${n1} condition.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IIC${n1}_StartCondition(void)
{
    volatile uint8_t w_count;

    SO${n0} &= (uint16_t)~_${Power}_SAU_CH${Channel}_DATA_OUTPUT_1;    /* clear IIC${n1} SDA */

    /* Change the waiting time according to the system */
    for (w_count = 0U; w_count <= IIC${n1}_WAITTIME; w_count++)
    {
        NOP();
    }

    SO${n0} &= (uint16_t)~_${SoPower}_SAU_CH${Channel}_CLOCK_OUTPUT_1;    /* clear IIC${n1} SCL */
    SOE${n0} |= _${Power}_SAU_CH${Channel}_OUTPUT_ENABLE;    /* enable IIC${n1} output */
    SS${n0} |= _${Power}_SAU_CH${Channel}_START_TRG_ON;    /* enable IIC${n1} */
}

/***********************************************************************************************************************
* Function Name: R_IIC${n1}_StopCondition
* Description  : This function stops IIC${n1} condition.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IIC${n1}_StopCondition(void)
{
    volatile uint8_t w_count;

    ST${n0} |= _${Power}_SAU_CH${Channel}_STOP_TRG_ON;    /* disable IIC${n1} */
    SOE${n0} &= (uint16_t)~_${Power}_SAU_CH${Channel}_OUTPUT_ENABLE;    /* disable IIC${n1} output */
    SO${n0} &= (uint16_t)~_${Power}_SAU_CH${Channel}_DATA_OUTPUT_1;    /* clear IIC${n1} SDA */
    SO${n0} |= _${SoPower}_SAU_CH${Channel}_CLOCK_OUTPUT_1;    /* set IIC${n1} SCL */

    /* Change the waiting time according to the system */
    for (w_count = 0U; w_count <= IIC${n1}_WAITTIME_2; w_count++)
    {
        NOP();
    }

    SO${n0} |= _${Power}_SAU_CH${Channel}_DATA_OUTPUT_1;    /* set IIC${n1} SDA */
}
</#if>
</#foreach>

${}<#usercode("adding")/>
