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
<#if ftype == "IICA0">
<#if IICA>
volatile uint8_t   g_iica${n0}_master_status_flag; /* iica${n0} master flag */
volatile uint8_t   g_iica${n0}_slave_status_flag;  /* iica${n0} slave flag */
volatile uint8_t * gp_iica${n0}_rx_address;        /* iica${n0} receive buffer address */
volatile uint16_t  g_iica${n0}_rx_cnt;             /* iica${n0} receive data length */
volatile uint16_t  g_iica${n0}_rx_len;             /* iica${n0} receive data count */
volatile uint8_t * gp_iica${n0}_tx_address;        /* iica${n0} send buffer address */
volatile uint16_t  g_iica${n0}_tx_cnt;             /* iica${n0} send data count */
</#if>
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
<#if ftype == "IICA0">
<#if IICA>

/***********************************************************************************************************************
* Function Name: R_IICA${n0}_Create
* Description  : This function initializes the IICA${n0} module.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IICA${n0}_Create(void)
{
    IICA${n0}EN = 1U;    /* supply IICA${n0} clock */
    IICE${n0} = 0U;    /* disable IICA${n0} operation */
    IICAMK${n0} = 1U;    /* disable INTIICA${n0} interrupt */
    IICAIF${n0} = 0U;    /* clear INTIICA${n0} interrupt flag */
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if ftype == "Master0">
    /* Set INTIICA${n0} priority */
    IICAPR1${n0} = ${IICAPR1};
    IICAPR0${n0} = ${IICAPR0};
<#pinset("SCLA0","SDAA0")/>
    /* Set SCLA${n0}, SDAA${n0} pin */
    P6 &= 0xFCU;
    PM6 |= 0x03U;
    SMC${n0} = ${}<#if FastMode>1U<#else/>0U</#if>;    /* ${}<#if FastMode>fast mode<#else/>standard mode</#if> */
    IICWL${n0} = _${IICWL}_IICA${n0}_IICWL_VALUE;
    IICWH${n0} = _${IICWH}_IICA${n0}_IICWH_VALUE;
    DFC${n0} = ${}<#if DigitalFilter>1U<#else/>0U</#if>;    /* digital filter ${}<#if DigitalFilter>on<#else/>off</#if> */
    IICCTL${n0}1 ${}<#if ClockHalf>|= _01_IICA_fCLK_HALF<#else/>&= (uint8_t)~_01_IICA_fCLK_HALF</#if>;
    SVA${n0} = _${Address}_IICA${n0}_MASTERADDRESS;
    STCEN${n0} = 1U;
    IICRSV${n0} = 1U;
    SPIE${n0} = 0U;
    WTIM${n0} = 1U;
    ACKE${n0} = 1U;
    IICAMK${n0} = 0U;
    IICE${n0} = 1U;
    LREL${n0} = 1U;
    /* Set SCLA${n0}, SDAA${n0} pin */
    PM6 &= 0xFCU;
</#if>
<#if ftype == "Slave0">
    /* Set INTIICA${n0} priority */
    IICAPR1${n0} = ${IICAPR1};
    IICAPR0${n0} = ${IICAPR0};
<#pinset("SCLA0","SDAA0")/>
    /* Set SCLA${n0}, SDAA${n0} pin */
    P6 &= 0xFCU;
    PM6 |= 0x03U;
    SMC${n0} = ${}<#if FastMode>1U<#else/>0U</#if>;    /* ${}<#if FastMode>fast mode<#else/>standard mode</#if> */
    IICWL${n0} = _${IICWL}_IICA${n0}_IICWL_VALUE;
    IICWH${n0} = _${IICWH}_IICA${n0}_IICWH_VALUE;
    DFC${n0} = ${}<#if DigitalFilter>1U<#else/>0U</#if>;    /* digital filter ${}<#if DigitalFilter>on<#else/>off</#if> */
    IICCTL${n0}1 ${}<#if ClockHalf>|= _01_IICA_fCLK_HALF<#else/>&= (uint8_t)~_01_IICA_fCLK_HALF</#if>;
    SVA${n0} = _${Address}_IICA${n0}_SLAVEADDRESS;
    STCEN${n0} = 1U;
    IICRSV${n0} = 1U;
    SPIE${n0} = 0U;
    WTIM${n0} = 1U;
    ACKE${n0} = 1U;
<#if Wakeup>
    WUP${n0} = 1U;    /* address match wakeup */
</#if>
    IICAMK${n0} = 0U;
    IICE${n0} = 1U;
    LREL${n0} = 1U;
    /* Set SCLA${n0}, SDAA${n0} pin */
    PM6 &= 0xFCU;
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if ftype == "IICA0">
<#if IICA>
}

/***********************************************************************************************************************
* Function Name: R_IICA${n0}_Stop
* Description  : This function stops IICA${n0} module operation.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IICA${n0}_Stop(void)
{
    IICE${n0} = 0U;    /* disable IICA${n0} operation */
}

/***********************************************************************************************************************
* Function Name: R_IICA${n0}_StopCondition
* Description  : This function sets IICA${n0} stop condition flag.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IICA${n0}_StopCondition(void)
{
    SPT${n0} = 1U;    /* set stop condition flag */
}

/***********************************************************************************************************************
* Function Name: R_IICA${n0}_Set_PowerOff
* Description  : This function stops the clock supplied for IICA${n0}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IICA${n0}_Set_PowerOff(void)
{
    IICA${n0}EN = 0U;
}

/***********************************************************************************************************************
* Function Name: R_IICA${n0}_Set_Reset
* Description  : This function sets IICA${n0} in reset state.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_IICA${n0}_Set_Reset(void)
{
    IICA${n0}RES = 1U;
}
</#if>
</#if>
</#foreach>
<#foreach var_s in getSubTag()>
<#if ftype == "Master0">

/***********************************************************************************************************************
* Function Name: R_IICA${n0}_Master_Send
* Description  : This function starts to send data as master mode.
* Arguments    : adr -
*                    transfer address
*                tx_buf -
*                    transfer buffer pointer
*                tx_num -
*                    buffer size
*                wait -
*                    wait for start condition
* Return Value : status -
*                    MD_OK or MD_ERROR1 or MD_ERROR2
***********************************************************************************************************************/
MD_STATUS R_IICA${n0}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num, uint8_t wait)
{
    MD_STATUS status = MD_OK;

    IICAMK${n0} = 1U;    /* disable INTIICA${n0} interrupt */

    if (1U == IICBSY${n0})
    {
        /* Check bus busy */
        IICAMK${n0} = 0U;    /* enable INTIICA${n0} interrupt */
        status = MD_ERROR1;
    }
    else
    {
        STT${n0} = 1U;    /* send IICA${n0} start condition */
        IICAMK${n0} = 0U;    /* enable INTIICA${n0} interrupt */

        /* Wait */
        while (wait--)
        {
            ;
        }

        if (0U == STD${n0})
        {
            status = MD_ERROR2;
        }

        /* Set parameter */
        g_iica${n0}_tx_cnt = tx_num;
        gp_iica${n0}_tx_address = tx_buf;
        g_iica${n0}_master_status_flag = _00_IICA_MASTER_FLAG_CLEAR;
        adr &= (uint8_t)~0x01U;    /* set send mode */
        IICA${n0} = adr;    /* send address */
    }

    return (status);
}

/***********************************************************************************************************************
* Function Name: R_IICA${n0}_Master_Receive
* Description  : This function starts to receive data as master mode.
* Arguments    : adr -
*                    receive address
*                rx_buf -
*                    receive buffer pointer
*                rx_num -
*                    buffer size
*                wait -
*                    wait for start condition
* Return Value : status -
*                    MD_OK or MD_ERROR1 or MD_ERROR2
***********************************************************************************************************************/
MD_STATUS R_IICA${n0}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num, uint8_t wait)
{
    MD_STATUS status = MD_OK;

    IICAMK${n0} = 1U;    /* disable INTIICA${n0} interrupt */

    if (1U == IICBSY${n0})
    {
        /* Check bus busy */
        IICAMK${n0} = 0U;    /* enable INTIICA${n0} interrupt */
        status = MD_ERROR1;
    }
    else
    {
        STT${n0} = 1U;    /* set IICA${n0} start condition */
        IICAMK${n0} = 0U;    /* enable INTIICA${n0} interrupt */

        /* Wait */
        while (wait--)
        {
            ;
        }

        if (0U == STD${n0})
        {
            status = MD_ERROR2;
        }

        /* Set parameter */
        g_iica${n0}_rx_len = rx_num;
        g_iica${n0}_rx_cnt = 0U;
        gp_iica${n0}_rx_address = rx_buf;
        g_iica${n0}_master_status_flag  = _00_IICA_MASTER_FLAG_CLEAR;
        adr |= 0x01U;    /* set receive mode */
        IICA${n0} = adr;    /* receive address */
    }

    return (status);
}
</#if>
<#if ftype == "Slave0">

/***********************************************************************************************************************
* Function Name: R_IICA${n0}_Slave_Send
* Description  : This function sends data as slave mode.
* Arguments    : tx_buf -
*                    transfer buffer pointer
*                tx_num -
*                    buffer size
* Return Value : status -
*                    MD_OK or MD_ARGERROR
***********************************************************************************************************************/
MD_STATUS R_IICA${n0}_Slave_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    MD_STATUS status = MD_OK;

    if (tx_num < 1U)
    {
        status = MD_ARGERROR;
    }
    else
    {
        g_iica${n0}_tx_cnt = tx_num;
        gp_iica${n0}_tx_address = tx_buf;
        g_iica${n0}_slave_status_flag = 0U;
    }

    return (status);
}

/***********************************************************************************************************************
* Function Name: R_IICA${n0}_Slave_Receive
* Description  : This function receives data as slave mode.
* Arguments    : rx_buf -
*                    receive buffer pointer
*                rx_num -
*                    buffer size
* Return Value : status -
*                    MD_OK or MD_ARGERROR
***********************************************************************************************************************/
MD_STATUS R_IICA${n0}_Slave_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    MD_STATUS status = MD_OK;

    if (rx_num < 1U)
    {
        status = MD_ARGERROR;
    }
    else
    {
        g_iica${n0}_rx_len = rx_num;
        g_iica${n0}_rx_cnt = 0U;
        gp_iica${n0}_rx_address = rx_buf;
        g_iica${n0}_slave_status_flag = 0U;
        IICAMK${n0} = 0U;    /* enable INTIICA${n0} interrupt */
    }

    return (status);
}
</#if>
</#foreach>

${}<#usercode("adding")/>
