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
<#if Toolchain.Name != "CCRL">
#include "r_cg_interrupt_handlers.h"
</#if>
${}<#usercode("include")/>
#include "${userdefinefile}.h"

/***********************************************************************************************************************
Pragma directive
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
<#foreach var_s in getSubTag()>
<#if UART>
<#if Tx>
#pragma interrupt r_uart${n1}_interrupt_send(vect=INTST${n1})
</#if>
<#if Rx>
#pragma interrupt r_uart${n1}_interrupt_receive(vect=INTSR${n1})
<#if RxErrorInt>
#pragma interrupt r_uart${n1}_interrupt_error(vect=INTSRE${n1})
</#if>
</#if>
</#if>
<#if CSI>
#pragma interrupt r_csi${n1}_interrupt(vect=INTCSI${n1})
</#if>
<#if ftype == "IICA0">
<#if IICA>
#pragma interrupt r_iica${n0}_interrupt(vect=INTIICA${n0})
</#if>
</#if>
</#foreach>
</#if>
${}<#usercode("pragma")/>

/***********************************************************************************************************************
Global variables and functions
***********************************************************************************************************************/
<#foreach var_s in getSubTag()>
<#if UART>
<#if Tx>
extern volatile uint8_t * gp_uart${n1}_tx_address;        /* uart${n1} send buffer address */
extern volatile uint16_t  g_uart${n1}_tx_count;           /* uart${n1} send data number */
</#if>
<#if Rx>
extern volatile uint8_t * gp_uart${n1}_rx_address;        /* uart${n1} receive buffer address */
extern volatile uint16_t  g_uart${n1}_rx_count;           /* uart${n1} receive data number */
extern volatile uint16_t  g_uart${n1}_rx_length;          /* uart${n1} receive data length */
</#if>
</#if>
<#if CSI>
<#if Tx>
extern volatile uint8_t * gp_csi${n1}_tx_address;         /* csi${n1} send buffer address */
extern volatile uint16_t  g_csi${n1}_tx_count;            /* csi${n1} send data count */
</#if>
<#if Rx>
extern volatile uint8_t * gp_csi${n1}_rx_address;         /* csi${n1} receive buffer address */
</#if>
</#if>
<#if ftype == "IICA0">
<#if IICA>
extern volatile uint8_t   g_iica${n0}_master_status_flag; /* iica${n0} master flag */
extern volatile uint8_t   g_iica${n0}_slave_status_flag;  /* iica${n0} slave flag */
extern volatile uint8_t * gp_iica${n0}_rx_address;        /* iica${n0} receive buffer address */
extern volatile uint16_t  g_iica${n0}_rx_cnt;             /* iica${n0} receive data length */
extern volatile uint16_t  g_iica${n0}_rx_len;             /* iica${n0} receive data count */
extern volatile uint8_t * gp_iica${n0}_tx_address;        /* iica${n0} send buffer address */
extern volatile uint16_t  g_iica${n0}_tx_cnt;             /* iica${n0} send data count */
</#if>
</#if>
</#foreach>
${}<#usercode("global")/>
<#foreach var_s in getSubTag()>
<#if UART>
<#if Rx>

/***********************************************************************************************************************
* Function Name: r_uart${n1}_interrupt_receive
* Description  : This function is the INTSR${n1} interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
static void __near r_uart${n1}_interrupt_receive(void)
<#else/>
void r_uart${n1}_interrupt_receive(void)
</#if>
{
    volatile uint8_t rx_data;
    volatile uint8_t err_type;

    err_type = (uint8_t)(SSR${n0}${RxChannel} & 0x0007U);
    SIR${n0}${RxChannel} = (uint16_t)err_type;

    if (err_type != 0U)
    {
<#if CallbackRxError>
        r_uart${n1}_callback_error(err_type);
</#if>
    }

    rx_data = RXD${n1};

    if (g_uart${n1}_rx_length > g_uart${n1}_rx_count)
    {
        *gp_uart${n1}_rx_address = rx_data;
        gp_uart${n1}_rx_address++;
        g_uart${n1}_rx_count++;

        if (g_uart${n1}_rx_length == g_uart${n1}_rx_count)
        {
<#if CallbackRxEnd>
            r_uart${n1}_callback_receiveend();
</#if>
        }
    }
    else
    {
        r_uart${n1}_callback_softwareoverrun(rx_data);
    }
    ${}<#usercode("function,r_uart${n1}_interrupt_receive")/>
}
<#if RxErrorInt>

/***********************************************************************************************************************
* Function Name: r_uart${n1}_interrupt_error
* Description  : This function is the INTSRE${n1} interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
static void __near r_uart${n1}_interrupt_error(void)
<#else/>
void r_uart${n1}_interrupt_error(void)
</#if>
{
    volatile uint8_t err_type;

    *gp_uart${n1}_rx_address = RXD${n1};
    err_type = (uint8_t)(SSR${n0}${RxChannel} & 0x0007U);
    SIR${n0}${RxChannel} = (uint16_t)err_type;
<#if CallbackRxError>
    r_uart${n1}_callback_error(err_type);
</#if>
    ${}<#usercode("function,r_uart${n1}_interrupt_error")/>
}
</#if>
</#if>
<#if Tx>

/***********************************************************************************************************************
* Function Name: r_uart${n1}_interrupt_send
* Description  : This function is the INTST${n1} interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
static void __near r_uart${n1}_interrupt_send(void)
<#else/>
void r_uart${n1}_interrupt_send(void)
</#if>
{
    if (g_uart${n1}_tx_count > 0U)
    {
        TXD${n1} = *gp_uart${n1}_tx_address;
        gp_uart${n1}_tx_address++;
        g_uart${n1}_tx_count--;
    }
    else
    {
<#if CallbackTxEnd>
        r_uart${n1}_callback_sendend();
</#if>
    }
    ${}<#usercode("function,r_uart${n1}_interrupt_send")/>
}
</#if>
<#if Rx>
<#if CallbackRxEnd>
/***********************************************************************************************************************
* Function Name: r_uart${n1}_callback_receiveend
* Description  : This function is a callback function of UART${n1} (reception end).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
static void r_uart${n1}_callback_receiveend(void)
{
    ${}<#usercode("function,r_uart${n1}_callback_receiveend")/>
}
</#if>

/***********************************************************************************************************************
* Function Name: r_uart${n1}_callback_softwareoverrun
* Description  : This function is a callback function of UART${n1} (receive data when the buffer is full).
* Arguments    : rx_data -
* Return Value : None
***********************************************************************************************************************/
static void r_uart${n1}_callback_softwareoverrun(uint16_t rx_data)
{
    ${}<#usercode("function,r_uart${n1}_callback_softwareoverrun")/>
}
<#if CallbackRxError>
/***********************************************************************************************************************
* Function Name: r_uart${n1}_callback_error
* Description  : This function is a callback function of UART${n1} (reception error).
* Arguments    : err_type -
* Return Value : None
***********************************************************************************************************************/
static void r_uart${n1}_callback_error(uint8_t err_type)
{
    ${}<#usercode("function,r_uart${n1}_callback_error")/>
}
</#if>
</#if>
<#if Tx>
<#if CallbackTxEnd>
/***********************************************************************************************************************
* Function Name: r_uart${n1}_callback_sendend
* Description  : This function is a callback function of UART${n1} (transmission end).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
static void r_uart${n1}_callback_sendend(void)
{
    ${}<#usercode("function,r_uart${n1}_callback_sendend")/>
}
</#if>
</#if>
</#if>
<#if CSI>

/***********************************************************************************************************************
* Function Name: r_csi${n1}_interrupt
* Description  : This function is the INTCSI${n1} interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
static void __near r_csi${n1}_interrupt(void)
<#else/>
void r_csi${n1}_interrupt(void)
</#if>
{
    volatile uint8_t err_type;
    volatile uint8_t sio_dummy;

    err_type = (uint8_t)(SSR${n0}${Channel} & _0001_SAU_OVERRUN_ERROR);
    SIR${n0}${Channel} = (uint16_t)err_type;

    if (1U == err_type)
    {
<#if CallbackRxError>
        r_csi${n1}_callback_error(err_type);    /* overrun error occurs */
</#if>
    }
    else
    {
<#if Tx>
        if (g_csi${n1}_tx_count > 0U)
        {
<#if Rx>
            *gp_csi${n1}_rx_address = SIO${n1};
            gp_csi${n1}_rx_address++;
<#else/>
            sio_dummy = SIO${n1};
</#if>
            SIO${n1} = *gp_csi${n1}_tx_address;
            gp_csi${n1}_tx_address++;
            g_csi${n1}_tx_count--;
        }
        else
        {
<#if Rx>
            *gp_csi${n1}_rx_address = SIO${n1};
</#if>
<#if CallbackTxEnd>
            r_csi${n1}_callback_sendend();    /* complete send */
</#if>
        }
<#else/>
        *gp_csi${n1}_rx_address = SIO${n1};
        gp_csi${n1}_rx_address++;
        g_csi${n1}_tx_count--;

        if (g_csi${n1}_tx_count > 0U)
        {
            SIO${n1} = 0xFFU;
        }
        else
        {
<#if CallbackRxEnd>
            r_csi${n1}_callback_receiveend();    /* complete receive */
</#if>
        }
</#if>
    }
    ${}<#usercode("function,r_csi${n1}_interrupt")/>
}
<#if CallbackRxEnd>
/***********************************************************************************************************************
* Function Name: r_csi${n1}_callback_receiveend
* Description  : This function is a callback function of CSI${n1} (reception end).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
static void r_csi${n1}_callback_receiveend(void)
{
    ${}<#usercode("function,r_csi${n1}_callback_receiveend")/>
}
</#if>
<#if CallbackRxError>
/***********************************************************************************************************************
* Function Name: r_csi${n1}_callback_error
* Description  : This function is a callback function of CSI${n1} (overrun error).
* Arguments    : err_type -
* Return Value : None
***********************************************************************************************************************/
static void r_csi${n1}_callback_error(uint8_t err_type)
{
    ${}<#usercode("function,r_csi${n1}_callback_error")/>
}
</#if>
<#if CallbackTxEnd>
/***********************************************************************************************************************
* Function Name: r_csi${n1}_callback_sendend
* Description  : This function is a callback function of CSI${n1} (transmission end).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
static void r_csi${n1}_callback_sendend(void)
{
    ${}<#usercode("function,r_csi${n1}_callback_sendend")/>
}
</#if>
</#if>
<#if ftype == "Master0">

/***********************************************************************************************************************
* Function Name: r_iica${n0}_interrupt
* Description  : This function is the INTIICA${n0} interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
static void __near r_iica${n0}_interrupt(void)
<#else/>
void r_iica${n0}_interrupt(void)
</#if>
{
    if ((IICS${n0} & _80_IICA_STATUS_MASTER) == 0x80U)
    {
        if (0U == STD${n0})
        {
<#if CallbackError>
            r_iica${n0}_callback_master_error(MD_SPT);
</#if>
        }
        else if (0U == ACKD${n0})
        {
<#if CallbackError>
            r_iica${n0}_callback_master_error(MD_NACK);
</#if>
        }
        else if (0U == TRC${n0})
        {
            /* master receive */
            if (g_iica${n0}_rx_cnt < g_iica${n0}_rx_len)
            {
                *gp_iica${n0}_rx_address = IICA${n0};
                gp_iica${n0}_rx_address++;
                g_iica${n0}_rx_cnt++;
            }

            if (g_iica${n0}_rx_cnt == g_iica${n0}_rx_len)
            {
                SPT${n0} = 1U;
<#if CallbackRxEnd>
                r_iica${n0}_callback_master_receiveend();
</#if>
            }
            else
            {
                WREL${n0} = 1U;
            }
        }
        else if (g_iica${n0}_tx_cnt > 0U)
        {
            /* master send */
            IICA${n0} = *gp_iica${n0}_tx_address;
            gp_iica${n0}_tx_address++;
            g_iica${n0}_tx_cnt--;
        }
        else
        {
            SPT${n0} = 1U;
<#if CallbackTxEnd>
            r_iica${n0}_callback_master_sendend();
</#if>
        }
    }
    ${}<#usercode("function,r_iica${n0}_interrupt")/>
}
<#if CallbackError>
/***********************************************************************************************************************
* Function Name: r_iica${n0}_callback_master_error
* Description  : This function is a callback function of IICA${n0} (master error).
* Arguments    : flag -
* Return Value : None
***********************************************************************************************************************/
static void r_iica${n0}_callback_master_error(MD_STATUS flag)
{
    ${}<#usercode("function,r_iica${n0}_callback_master_error")/>
}
</#if>
<#if CallbackRxEnd>
/***********************************************************************************************************************
* Function Name: r_iica${n0}_callback_master_receiveend
* Description  : This function is a callback function of IICA${n0} (master reception end).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
static void r_iica${n0}_callback_master_receiveend(void)
{
    ${}<#usercode("function,r_iica${n0}_callback_master_receiveend")/>
}
</#if>
<#if CallbackTxEnd>
/***********************************************************************************************************************
* Function Name: r_iica${n0}_callback_master_sendend
* Description  : This function is a callback function of IICA${n0} (master transmission end).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
static void r_iica${n0}_callback_master_sendend(void)
{
    ${}<#usercode("function,r_iica${n0}_callback_master_sendend")/>
}
</#if>
</#if>
<#if ftype == "Slave0">

/***********************************************************************************************************************
* Function Name: r_iica${n0}_interrupt
* Description  : This function is the INTIICA${n0} interrupt service routine.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
<#if Toolchain.Name == "CCRL">
static void __near r_iica${n0}_interrupt(void)
<#else/>
void r_iica${n0}_interrupt(void)
</#if>
{
    if (0U == SPD${n0})
    {
        if (0U == COI${n0})
        {
<#if CallbackError>
            r_iica${n0}_callback_slave_error(MD_ERROR);
</#if>
        }
        else if (0U == TRC${n0})
        {
            /* slave receive */
            if (g_iica${n0}_rx_cnt < g_iica${n0}_rx_len)
            {
                *gp_iica${n0}_rx_address = IICA${n0};
                gp_iica${n0}_rx_address++;
                g_iica${n0}_rx_cnt++;
            }

            if (g_iica${n0}_rx_cnt == g_iica${n0}_rx_len)
            {
<#if CallbackRxEnd>
                r_iica${n0}_callback_slave_receiveend(g_iica${n0}_rx_cnt);
</#if>
            }

            WREL${n0} = 1U;
        }
        else if (g_iica${n0}_tx_cnt > 0U)
        {
            /* slave send */
            IICA${n0} = *gp_iica${n0}_tx_address;
            gp_iica${n0}_tx_address++;
            g_iica${n0}_tx_cnt--;
        }
        else
        {
<#if CallbackTxEnd>
            r_iica${n0}_callback_slave_sendend();
</#if>
            WREL${n0} = 1U;
        }
    }
    ${}<#usercode("function,r_iica${n0}_interrupt")/>
}
<#if CallbackError>
/***********************************************************************************************************************
* Function Name: r_iica${n0}_callback_slave_error
* Description  : This function is a callback function of IICA${n0} (slave error).
* Arguments    : flag -
* Return Value : None
***********************************************************************************************************************/
static void r_iica${n0}_callback_slave_error(MD_STATUS flag)
{
    ${}<#usercode("function,r_iica${n0}_callback_slave_error")/>
}
</#if>
<#if CallbackRxEnd>
/***********************************************************************************************************************
* Function Name: r_iica${n0}_callback_slave_receiveend
* Description  : This function is a callback function of IICA${n0} (slave reception end).
* Arguments    : cnt -
* Return Value : None
***********************************************************************************************************************/
static void r_iica${n0}_callback_slave_receiveend(uint16_t cnt)
{
    ${}<#usercode("function,r_iica${n0}_callback_slave_receiveend")/>
}
</#if>
<#if CallbackTxEnd>
/***********************************************************************************************************************
* Function Name: r_iica${n0}_callback_slave_sendend
* Description  : This function is a callback function of IICA${n0} (slave transmission end).
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
static void r_iica${n0}_callback_slave_sendend(void)
{
    ${}<#usercode("function,r_iica${n0}_callback_slave_sendend")/>
}
</#if>
</#if>
</#foreach>

${}<#usercode("adding")/>
