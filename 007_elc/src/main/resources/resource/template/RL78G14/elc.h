/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for ELC module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef ELC_H
#define ELC_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Event output destination select register n (ELSELRn)
*/
/* Event link selection (ELSELn3 - ELSELn0) */
#define _00_ELC_EVENT_LINK_OFF              (0x00U) /* event link disabled */
#define _01_ELC_EVENT_LINK_AD               (0x01U) /* A/D converter: A/D conversion start */
#define _02_ELC_EVENT_LINK_TI00             (0x02U) /* timer input of TAU0 channel 0 */
#define _03_ELC_EVENT_LINK_TI01             (0x03U) /* timer input of TAU0 channel 1 */
#define _04_ELC_EVENT_LINK_TRJ0             (0x04U) /* timer RJ0: event input */
#define _05_ELC_EVENT_LINK_TRD0             (0x05U) /* timer RD0: input capture D, count start */
#define _06_ELC_EVENT_LINK_TRD1             (0x06U) /* timer RD1: input capture D, count start */
#define _07_ELC_EVENT_LINK_TRG              (0x07U) /* timer RG: input capture */
#define _08_ELC_EVENT_LINK_DA0              (0x08U) /* D/A converter 0: real-time output */
#define _09_ELC_EVENT_LINK_DA1              (0x09U) /* D/A converter 1: real-time output */

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
#define ELC_SOURCE_COUNT                    (23U) /* number of ELSELRn registers (ELSELR00 - ELSELR22) */

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_ELC_Create(void);
void R_ELC_Stop(uint8_t event);

${}<#usercode("function")/>
#endif
