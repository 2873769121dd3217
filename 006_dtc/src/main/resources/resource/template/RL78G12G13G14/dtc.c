/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for DTC module.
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
<#foreach var_d in getSubTag()>
<#if ftype == "DTC">
<#if Toolchain.Name == "LLVM">
volatile uint8_t dtc_vectortable[DTC_VECTOR_TABLE_SIZE] __attribute__ ((section (".dtc_vectortable")));
<#else/>
#pragma address (dtc_vectortable = 0x0${DTCVectorAddress}U)
volatile uint8_t __near dtc_vectortable[DTC_VECTOR_TABLE_SIZE];
</#if>
<#else/>
<#if Toolchain.Name == "LLVM">
volatile st_dtc_data_t dtc_controldata_${n1} __attribute__ ((section (".dtc_controldata_${n1}")));
<#else/>
#pragma address (dtc_controldata_${n1} = 0x0${DTCDataAddress}U)
volatile st_dtc_data_t __near dtc_controldata_${n1};
</#if>
</#if>
</#foreach>
${}<#usercode("global")/>

/***********************************************************************************************************************
* Function Name: R_DTC_Create
* Description  : This function initializes the DTC module: the base address, the vector of each activation source and
*                the control data.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DTC_Create(void)
{
    DTCEN = 1U;    /* enables input clock supply */
    /* Disable all activation sources */
    DTCEN0 = 0x00U;
    DTCEN1 = 0x00U;
    DTCEN2 = 0x00U;
    DTCEN3 = 0x00U;
    DTCEN4 = 0x00U;
<#foreach var_d in getSubTag()>
<#if ftype == "DTC">
    /* Set the base address of the vector table and control data area (0x${DTCVectorAddress}) */
    DTCBAR = 0x${DTCBaseAddress}U;
<#else/>
    /* Set DTCD${n1} */
<#if DTCHead == "1">
    dtc_vectortable[${DTCVectorNumber}U] = 0x${DTCVectorValue}U;    /* control data at 0x${DTCDataAddress} */
</#if>
    dtc_controldata_${n1}.dtccr = ${}<#if DTCSize16>_40_DTC_DATA_SIZE_16BITS<#else/>_00_DTC_DATA_SIZE_8BITS</#if> | ${}<#if DTCRepeatInt>_20_DTC_REPEAT_INT_ENABLE<#else/>_00_DTC_REPEAT_INT_DISABLE</#if> | ${DTCChain} |
                                  ${}<#if DTCDestinationIncrement>_08_DTC_DEST_ADDRESS_INCREMENTED<#else/>_00_DTC_DEST_ADDRESS_FIXED</#if> | ${}<#if DTCSourceIncrement>_04_DTC_SOURCE_ADDRESS_INCREMENTED<#else/>_00_DTC_SOURCE_ADDRESS_FIXED</#if> |
                                  ${}<#if DTCRepeatSource>_02_DTC_REPEAT_AREA_SOURCE<#else/>_00_DTC_REPEAT_AREA_DEST</#if> | ${}<#if DTCRepeatMode>_01_DTC_TRANSFER_MODE_REPEAT<#else/>_00_DTC_TRANSFER_MODE_NORMAL</#if>;
    dtc_controldata_${n1}.dtbls = 0x${DTCBlockSize}U;    /* block size */
    dtc_controldata_${n1}.dtcct = 0x${DTCCount}U;    /* transfer count (0x00: 256) */
    dtc_controldata_${n1}.dtrld = ${}<#if DTCRepeatMode>0x${DTCCount}U<#else/>0x00U</#if>;    /* repeat count reload */
    dtc_controldata_${n1}.dtsar = 0x${DTCSourceAddress}U;    /* source address */
    dtc_controldata_${n1}.dtdar = 0x${DTCDestinationAddress}U;    /* destination address */
</#if>
</#foreach>
}
<#foreach var_d in getSubTag()>
<#if ftype == "DTCD">
<#if DTCHead == "1">

/***********************************************************************************************************************
* Function Name: R_DTCD${n1}_Start
* Description  : This function enables the activation of control data ${n1} by its source.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DTCD${n1}_Start(void)
{
    DTCEN${DTCRegister} |= ${DTCEnableValue};
}

/***********************************************************************************************************************
* Function Name: R_DTCD${n1}_Stop
* Description  : This function disables the activation of control data ${n1}.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DTCD${n1}_Stop(void)
{
    DTCEN${DTCRegister} &= (uint8_t)~${DTCEnableValue};
}
</#if>
</#if>
</#foreach>

/***********************************************************************************************************************
* Function Name: R_DTC_Set_PowerOff
* Description  : This function stops the clock supplied for DTC.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_DTC_Set_PowerOff(void)
{
    DTCEN = 0U;    /* stops input clock supply */
}

${}<#usercode("adding")/>
