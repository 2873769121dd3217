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
