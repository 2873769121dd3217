<#local var_eol = "
"/>/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements the power-on reset entry: stack, hardware setup, RAM initialization, main.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/

    .text
    .global _PowerON_Reset
    .type   _PowerON_Reset, @function
_PowerON_Reset:
    /* stack pointer */
    movw    sp, #__stack

    /* hardware setup (interrupts disabled) */
    call    !!_HardwareSetup

    /* copy the initial values of .data from ROM */
    movw    hl, #__datastart
    movw    de, #__romdatastart
    movw    ax, #__romdatacopysize
    movw    bc, ax
.Lcopy_data:
    movw    ax, bc
    cmpw    ax, #0
    bz      $.Lcopy_data_end
    mov     a, [de]
    mov     [hl], a
    incw    de
    incw    hl
    decw    bc
    br      $.Lcopy_data
.Lcopy_data_end:

    /* clear .bss */
    movw    hl, #__bssstart
    movw    ax, #__bsssize
    movw    bc, ax
.Lclear_bss:
    movw    ax, bc
    cmpw    ax, #0
    bz      $.Lclear_bss_end
    clrb    a
    mov     [hl], a
    incw    hl
    decw    bc
    br      $.Lclear_bss
.Lclear_bss_end:

    /* application */
    call    !!_main

    /* main does not return: stop here if it does */
.Lexit:
    halt
    br      $.Lexit
    .size   _PowerON_Reset, .-_PowerON_Reset

    .end
