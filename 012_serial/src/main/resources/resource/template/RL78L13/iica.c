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
