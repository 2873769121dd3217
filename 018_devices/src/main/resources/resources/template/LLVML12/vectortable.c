<#local var_eol = "
"/><!-- The engine drops the white space in front of a statement; var_nil is never set, so writing it
     keeps that white space and writes nothing. -->/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements the vector table, the option bytes and the security ID.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/

/***********************************************************************************************************************
Includes
***********************************************************************************************************************/
#include "${macrodriverfile}.h"
#include "${userdefinefile}.h"
#include "r_cg_interrupt_handlers.h"

/***********************************************************************************************************************
Option bytes (000C0H-000C3H): watchdog timer, voltage detector, clock and on-chip debug settings
***********************************************************************************************************************/
const uint8_t Option_Bytes[] __attribute__ ((section (".option_bytes"))) = {
    ${var_nil}<#if UserOptByteValue_WDT>0x${UserOptByteValue_WDT}U<#else/>0xEFU</#if>,
    ${var_nil}<#if UserOptByteValue_LVD>0x${UserOptByteValue_LVD}U<#else/>0xFFU</#if>,
    ${var_nil}<#if UserOptByteValue_CGC>0x${UserOptByteValue_CGC}U<#else/>0xE8U</#if>,
    ${var_nil}<#if OcdbgValue>0x${OcdbgValue}U<#else/>0x85U</#if>
};

/***********************************************************************************************************************
Security ID (000C4H-000CDH) for the on-chip debugger
***********************************************************************************************************************/
const uint8_t Security_Id[] __attribute__ ((section (".security_id"))) = {
    0x${CG_SECURITY9}U, 0x${CG_SECURITY8}U, 0x${CG_SECURITY7}U, 0x${CG_SECURITY6}U, 0x${CG_SECURITY5}U,
    0x${CG_SECURITY4}U, 0x${CG_SECURITY3}U, 0x${CG_SECURITY2}U, 0x${CG_SECURITY1}U, 0x${CG_SECURITY0}U
};

/***********************************************************************************************************************
Reset vector (00000H)
***********************************************************************************************************************/
const void *HardwareVectors[] __attribute__ ((section (".vec"))) = {
    PowerON_Reset,
    (void *)0xFFFF
};

/***********************************************************************************************************************
Interrupt vectors (00004H-0007EH)
***********************************************************************************************************************/
const void *Vectors[] __attribute__ ((section (".vects"))) = {
    /* 0x0004 INTWDTI */ ${var_nil}<#if r_wdt_interrupt>r_wdt_interrupt<#else/>R_Dummy</#if>,
    /* 0x0006 INTLVI */ ${var_nil}<#if r_lvd_interrupt>r_lvd_interrupt<#else/>R_Dummy</#if>,
    /* 0x0008 INTP0 */ ${var_nil}<#if r_intc0_interrupt>r_intc0_interrupt<#else/>R_Dummy</#if>,
    /* 0x000A INTP1 */ ${var_nil}<#if r_intc1_interrupt>r_intc1_interrupt<#else/>R_Dummy</#if>,
    /* 0x000C INTP2 */ ${var_nil}<#if r_intc2_interrupt>r_intc2_interrupt<#else/>R_Dummy</#if>,
    /* 0x000E INTP3 */ ${var_nil}<#if r_intc3_interrupt>r_intc3_interrupt<#else/>R_Dummy</#if>,
    /* 0x0010 INTP4 */ ${var_nil}<#if r_intc4_interrupt>r_intc4_interrupt<#else/>R_Dummy</#if>,
    /* 0x0012 INTP5 */ ${var_nil}<#if r_intc5_interrupt>r_intc5_interrupt<#else/>R_Dummy</#if>,
    /* 0x0014 reserved */ R_Dummy,
    /* 0x0016 reserved */ R_Dummy,
    /* 0x0018 reserved */ R_Dummy,
    /* 0x001A INTDMA0 */ ${var_nil}<#if r_dmac0_interrupt>r_dmac0_interrupt<#else/>R_Dummy</#if>,
    /* 0x001C INTDMA1 */ ${var_nil}<#if r_dmac1_interrupt>r_dmac1_interrupt<#else/>R_Dummy</#if>,
    /* 0x001E INTST0/INTCSI00/INTIIC00 */ ${var_nil}<#if r_uart0_interrupt_send>r_uart0_interrupt_send<#elseif r_csi00_interrupt/>r_csi00_interrupt<#elseif r_iic00_interrupt/>r_iic00_interrupt<#else/>R_Dummy</#if>,
    /* 0x0020 INTSR0 */ ${var_nil}<#if r_uart0_interrupt_receive>r_uart0_interrupt_receive<#else/>R_Dummy</#if>,
    /* 0x0022 INTSRE0/INTTM01H */ ${var_nil}<#if r_uart0_interrupt_error>r_uart0_interrupt_error<#elseif r_tau0_channel1_higher8bits_interrupt/>r_tau0_channel1_higher8bits_interrupt<#else/>R_Dummy</#if>,
    /* 0x0024 INTST1 */ ${var_nil}<#if r_uart1_interrupt_send>r_uart1_interrupt_send<#else/>R_Dummy</#if>,
    /* 0x0026 INTSR1 */ ${var_nil}<#if r_uart1_interrupt_receive>r_uart1_interrupt_receive<#else/>R_Dummy</#if>,
    /* 0x0028 INTSRE1/INTTM03H */ ${var_nil}<#if r_uart1_interrupt_error>r_uart1_interrupt_error<#elseif r_tau0_channel3_higher8bits_interrupt/>r_tau0_channel3_higher8bits_interrupt<#else/>R_Dummy</#if>,
    /* 0x002A INTIICA0 */ ${var_nil}<#if r_iica0_interrupt>r_iica0_interrupt<#else/>R_Dummy</#if>,
    /* 0x002C INTTM00 */ ${var_nil}<#if r_tau0_channel0_interrupt>r_tau0_channel0_interrupt<#else/>R_Dummy</#if>,
    /* 0x002E INTTM01 */ ${var_nil}<#if r_tau0_channel1_interrupt>r_tau0_channel1_interrupt<#else/>R_Dummy</#if>,
    /* 0x0030 INTTM02 */ ${var_nil}<#if r_tau0_channel2_interrupt>r_tau0_channel2_interrupt<#else/>R_Dummy</#if>,
    /* 0x0032 INTTM03 */ ${var_nil}<#if r_tau0_channel3_interrupt>r_tau0_channel3_interrupt<#else/>R_Dummy</#if>,
    /* 0x0034 INTAD */ ${var_nil}<#if r_adc_interrupt>r_adc_interrupt<#else/>R_Dummy</#if>,
    /* 0x0036 INTRTC */ ${var_nil}<#if r_rtc_interrupt>r_rtc_interrupt<#else/>R_Dummy</#if>,
    /* 0x0038 INTIT */ ${var_nil}<#if r_it_interrupt>r_it_interrupt<#else/>R_Dummy</#if>,
    /* 0x003A INTKR */ ${var_nil}<#if r_key_interrupt>r_key_interrupt<#else/>R_Dummy</#if>,
    /* 0x003C reserved */ R_Dummy,
    /* 0x003E reserved */ R_Dummy,
    /* 0x0040 reserved */ R_Dummy,
    /* 0x0042 INTTM04 */ ${var_nil}<#if r_tau0_channel4_interrupt>r_tau0_channel4_interrupt<#else/>R_Dummy</#if>,
    /* 0x0044 INTTM05 */ ${var_nil}<#if r_tau0_channel5_interrupt>r_tau0_channel5_interrupt<#else/>R_Dummy</#if>,
    /* 0x0046 INTTM06 */ ${var_nil}<#if r_tau0_channel6_interrupt>r_tau0_channel6_interrupt<#else/>R_Dummy</#if>,
    /* 0x0048 INTTM07 */ ${var_nil}<#if r_tau0_channel7_interrupt>r_tau0_channel7_interrupt<#else/>R_Dummy</#if>,
    /* 0x004A INTP6 */ ${var_nil}<#if r_intc6_interrupt>r_intc6_interrupt<#else/>R_Dummy</#if>,
    /* 0x004C INTP7 */ ${var_nil}<#if r_intc7_interrupt>r_intc7_interrupt<#else/>R_Dummy</#if>,
    /* 0x004E INTLCD */ ${var_nil}<#if r_lcd_interrupt>r_lcd_interrupt<#else/>R_Dummy</#if>,
    /* 0x0050 reserved */ R_Dummy,
    /* 0x0052 reserved */ R_Dummy,
    /* 0x0054 reserved */ R_Dummy,
    /* 0x0056 reserved */ R_Dummy,
    /* 0x0058 reserved */ R_Dummy,
    /* 0x005A reserved */ R_Dummy,
    /* 0x005C reserved */ R_Dummy,
    /* 0x005E INTMD */ ${var_nil}<#if r_md_interrupt>r_md_interrupt<#else/>R_Dummy</#if>,
    /* 0x0060 reserved */ R_Dummy,
    /* 0x0062 reserved */ R_Dummy,
    /* 0x0064 reserved */ R_Dummy,
    /* 0x0066 reserved */ R_Dummy,
    /* 0x0068 reserved */ R_Dummy,
    /* 0x006A reserved */ R_Dummy,
    /* 0x006C reserved */ R_Dummy,
    /* 0x006E reserved */ R_Dummy,
    /* 0x0070 reserved */ R_Dummy,
    /* 0x0072 reserved */ R_Dummy,
    /* 0x0074 reserved */ R_Dummy,
    /* 0x0076 reserved */ R_Dummy,
    /* 0x0078 reserved */ R_Dummy,
    /* 0x007A reserved */ R_Dummy,
    /* 0x007C reserved */ R_Dummy,
    /* 0x007E BRK */ R_Dummy
};

