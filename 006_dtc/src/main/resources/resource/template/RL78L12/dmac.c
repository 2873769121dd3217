/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for DMAC module.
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
${}<#usercode("global")/>
<#foreach var_d in getSubTag()>
<#if DMAUsed>

/***********************************************************************************************************************
* Function Name: R_DMAC${n0}_Create
* Description  : This function initializes DMA channel ${n0}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DMAC${n0}_Create(void)
{
    DRC${n0} = _80_DMA_OPERATION_ENABLE;    /* enable DMA${n0} operation */
    NOP();
    NOP();
    DMAMK${n0} = 1U;    /* disable INTDMA${n0} interrupt */
    DMAIF${n0} = 0U;    /* clear INTDMA${n0} interrupt flag */
<#if DMAInterrupt>
    /* Set INTDMA${n0} priority */
    DMAPR1${n0} = ${DMAPR1};
    DMAPR0${n0} = ${DMAPR0};
</#if>
    DMC${n0} = ${DMADirection} | ${DMADataSize} | ${DMATrigger};
    DSA${n0} = _${DMASFRAddress}_DMA${n0}_SFR_ADDRESS;
    DRA${n0} = _${DMARAMAddress}_DMA${n0}_RAM_ADDRESS;
    DBC${n0} = _${DMAByteCount}_DMA${n0}_BYTE_COUNT;
    DST${n0} = 0U;    /* transfer stopped */
    DRC${n0} = _00_DMA_OPERATION_DISABLE;    /* disable DMA${n0} operation */
}

/***********************************************************************************************************************
* Function Name: R_DMAC${n0}_Start
* Description  : This function enables DMA channel ${n0} and waits for its start source.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DMAC${n0}_Start(void)
{
<#if DMAInterrupt>
    DMAIF${n0} = 0U;    /* clear INTDMA${n0} interrupt flag */
    DMAMK${n0} = 0U;    /* enable INTDMA${n0} interrupt */
</#if>
    DEN${n0} = 1U;
    DST${n0} = 1U;
}

/***********************************************************************************************************************
* Function Name: R_DMAC${n0}_Stop
* Description  : This function stops DMA channel ${n0}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DMAC${n0}_Stop(void)
{
    if (DST${n0} != 0U)
    {
        DWAIT${n0} = 1U;    /* hold pending transfers */
        DST${n0} = 0U;
        NOP();
        NOP();
        DWAIT${n0} = 0U;
    }

    DEN${n0} = 0U;
    DMAMK${n0} = 1U;    /* disable INTDMA${n0} interrupt */
    DMAIF${n0} = 0U;    /* clear INTDMA${n0} interrupt flag */
}
<#if SoftwareTrigger>

/***********************************************************************************************************************
* Function Name: R_DMAC${n0}_Set_SoftwareTriggerOn
* Description  : This function starts a transfer of DMA channel ${n0} by software.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DMAC${n0}_Set_SoftwareTriggerOn(void)
{
    STG${n0} = 1U;
}
</#if>
</#if>
</#foreach>

${}<#usercode("adding")/>
