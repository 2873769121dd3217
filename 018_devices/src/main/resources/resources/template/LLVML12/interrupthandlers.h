<#local var_eol = "
"/><!-- The engine drops the white space in front of a statement; var_nil is never set, so writing it
     keeps that white space and writes nothing. -->/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file declares the reset handler and the interrupt handlers the vector table names.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/

#ifndef INTERRUPT_HANDLERS_H_H
#define INTERRUPT_HANDLERS_H_H

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
/* Power-on reset entry (start.S) */
void PowerON_Reset(void);

/* Handler of the vectors no driver uses */
void R_Dummy(void) __attribute__ ((interrupt));

/* Handlers of the generated drivers */
<#if r_wdt_interrupt>${var_eol}void r_wdt_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_lvd_interrupt>${var_eol}void r_lvd_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_intc0_interrupt>${var_eol}void r_intc0_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_intc1_interrupt>${var_eol}void r_intc1_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_intc2_interrupt>${var_eol}void r_intc2_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_intc3_interrupt>${var_eol}void r_intc3_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_intc4_interrupt>${var_eol}void r_intc4_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_intc5_interrupt>${var_eol}void r_intc5_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_dmac0_interrupt>${var_eol}void r_dmac0_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_dmac1_interrupt>${var_eol}void r_dmac1_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_uart0_interrupt_send>${var_eol}void r_uart0_interrupt_send(void) __attribute__ ((interrupt));</#if>
<#if r_csi00_interrupt>${var_eol}void r_csi00_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_iic00_interrupt>${var_eol}void r_iic00_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_uart0_interrupt_receive>${var_eol}void r_uart0_interrupt_receive(void) __attribute__ ((interrupt));</#if>
<#if r_uart0_interrupt_error>${var_eol}void r_uart0_interrupt_error(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel1_higher8bits_interrupt>${var_eol}void r_tau0_channel1_higher8bits_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_uart1_interrupt_send>${var_eol}void r_uart1_interrupt_send(void) __attribute__ ((interrupt));</#if>
<#if r_uart1_interrupt_receive>${var_eol}void r_uart1_interrupt_receive(void) __attribute__ ((interrupt));</#if>
<#if r_uart1_interrupt_error>${var_eol}void r_uart1_interrupt_error(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel3_higher8bits_interrupt>${var_eol}void r_tau0_channel3_higher8bits_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_iica0_interrupt>${var_eol}void r_iica0_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel0_interrupt>${var_eol}void r_tau0_channel0_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel1_interrupt>${var_eol}void r_tau0_channel1_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel2_interrupt>${var_eol}void r_tau0_channel2_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel3_interrupt>${var_eol}void r_tau0_channel3_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_adc_interrupt>${var_eol}void r_adc_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_rtc_interrupt>${var_eol}void r_rtc_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_it_interrupt>${var_eol}void r_it_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_key_interrupt>${var_eol}void r_key_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel4_interrupt>${var_eol}void r_tau0_channel4_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel5_interrupt>${var_eol}void r_tau0_channel5_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel6_interrupt>${var_eol}void r_tau0_channel6_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_tau0_channel7_interrupt>${var_eol}void r_tau0_channel7_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_intc6_interrupt>${var_eol}void r_intc6_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_intc7_interrupt>${var_eol}void r_intc7_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_lcd_interrupt>${var_eol}void r_lcd_interrupt(void) __attribute__ ((interrupt));</#if>
<#if r_md_interrupt>${var_eol}void r_md_interrupt(void) __attribute__ ((interrupt));</#if>

#endif
