/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for PORT module.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef PORT_H
#define PORT_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Port mode registers (PMm)
*/
#define _01_PMn0_MODE_INPUT                 (0x01U)
#define _00_PMn0_MODE_OUTPUT                (0x00U)
#define _01_PMn0_NOT_USE                    (0x01U)
#define _02_PMn1_MODE_INPUT                 (0x02U)
#define _00_PMn1_MODE_OUTPUT                (0x00U)
#define _02_PMn1_NOT_USE                    (0x02U)
#define _04_PMn2_MODE_INPUT                 (0x04U)
#define _00_PMn2_MODE_OUTPUT                (0x00U)
#define _04_PMn2_NOT_USE                    (0x04U)
#define _08_PMn3_MODE_INPUT                 (0x08U)
#define _00_PMn3_MODE_OUTPUT                (0x00U)
#define _08_PMn3_NOT_USE                    (0x08U)
#define _10_PMn4_MODE_INPUT                 (0x10U)
#define _00_PMn4_MODE_OUTPUT                (0x00U)
#define _10_PMn4_NOT_USE                    (0x10U)
#define _20_PMn5_MODE_INPUT                 (0x20U)
#define _00_PMn5_MODE_OUTPUT                (0x00U)
#define _20_PMn5_NOT_USE                    (0x20U)
#define _40_PMn6_MODE_INPUT                 (0x40U)
#define _00_PMn6_MODE_OUTPUT                (0x00U)
#define _40_PMn6_NOT_USE                    (0x40U)
#define _80_PMn7_MODE_INPUT                 (0x80U)
#define _00_PMn7_MODE_OUTPUT                (0x00U)
#define _80_PMn7_NOT_USE                    (0x80U)

/*
    Pull-up resistor option registers (PUm)
*/
#define _01_PUn0_PULLUP_ON                  (0x01U)
#define _00_PUn0_PULLUP_OFF                 (0x00U)
#define _02_PUn1_PULLUP_ON                  (0x02U)
#define _00_PUn1_PULLUP_OFF                 (0x00U)
#define _04_PUn2_PULLUP_ON                  (0x04U)
#define _00_PUn2_PULLUP_OFF                 (0x00U)
#define _08_PUn3_PULLUP_ON                  (0x08U)
#define _00_PUn3_PULLUP_OFF                 (0x00U)
#define _10_PUn4_PULLUP_ON                  (0x10U)
#define _00_PUn4_PULLUP_OFF                 (0x00U)
#define _20_PUn5_PULLUP_ON                  (0x20U)
#define _00_PUn5_PULLUP_OFF                 (0x00U)
#define _40_PUn6_PULLUP_ON                  (0x40U)
#define _00_PUn6_PULLUP_OFF                 (0x00U)
#define _80_PUn7_PULLUP_ON                  (0x80U)
#define _00_PUn7_PULLUP_OFF                 (0x00U)

/*
    Port input mode registers (PIMm)
*/
#define _01_PIMn0_TTL_ON                    (0x01U)
#define _00_PIMn0_TTL_OFF                   (0x00U)
#define _02_PIMn1_TTL_ON                    (0x02U)
#define _00_PIMn1_TTL_OFF                   (0x00U)
#define _04_PIMn2_TTL_ON                    (0x04U)
#define _00_PIMn2_TTL_OFF                   (0x00U)
#define _08_PIMn3_TTL_ON                    (0x08U)
#define _00_PIMn3_TTL_OFF                   (0x00U)
#define _10_PIMn4_TTL_ON                    (0x10U)
#define _00_PIMn4_TTL_OFF                   (0x00U)
#define _20_PIMn5_TTL_ON                    (0x20U)
#define _00_PIMn5_TTL_OFF                   (0x00U)
#define _40_PIMn6_TTL_ON                    (0x40U)
#define _00_PIMn6_TTL_OFF                   (0x00U)
#define _80_PIMn7_TTL_ON                    (0x80U)
#define _00_PIMn7_TTL_OFF                   (0x00U)

/*
    Port output mode registers (POMm)
*/
#define _01_POMn0_NCH_ON                    (0x01U)
#define _00_POMn0_NCH_OFF                   (0x00U)
#define _02_POMn1_NCH_ON                    (0x02U)
#define _00_POMn1_NCH_OFF                   (0x00U)
#define _04_POMn2_NCH_ON                    (0x04U)
#define _00_POMn2_NCH_OFF                   (0x00U)
#define _08_POMn3_NCH_ON                    (0x08U)
#define _00_POMn3_NCH_OFF                   (0x00U)
#define _10_POMn4_NCH_ON                    (0x10U)
#define _00_POMn4_NCH_OFF                   (0x00U)
#define _20_POMn5_NCH_ON                    (0x20U)
#define _00_POMn5_NCH_OFF                   (0x00U)
#define _40_POMn6_NCH_ON                    (0x40U)
#define _00_POMn6_NCH_OFF                   (0x00U)
#define _80_POMn7_NCH_ON                    (0x80U)
#define _00_POMn7_NCH_OFF                   (0x00U)

/*
    Port registers (Pm)
*/
#define _01_Pn0_OUTPUT_1                    (0x01U)
#define _00_Pn0_OUTPUT_0                    (0x00U)
#define _02_Pn1_OUTPUT_1                    (0x02U)
#define _00_Pn1_OUTPUT_0                    (0x00U)
#define _04_Pn2_OUTPUT_1                    (0x04U)
#define _00_Pn2_OUTPUT_0                    (0x00U)
#define _08_Pn3_OUTPUT_1                    (0x08U)
#define _00_Pn3_OUTPUT_0                    (0x00U)
#define _10_Pn4_OUTPUT_1                    (0x10U)
#define _00_Pn4_OUTPUT_0                    (0x00U)
#define _20_Pn5_OUTPUT_1                    (0x20U)
#define _00_Pn5_OUTPUT_0                    (0x00U)
#define _40_Pn6_OUTPUT_1                    (0x40U)
#define _00_Pn6_OUTPUT_0                    (0x00U)
#define _80_Pn7_OUTPUT_1                    (0x80U)
#define _00_Pn7_OUTPUT_0                    (0x00U)

/*
    Port mode control registers (PMCm)
*/
#define _01_PMCn0_NOT_USE                   (0x01U)
#define _00_PMCn0_DI_ON                     (0x00U)
#define _02_PMCn1_NOT_USE                   (0x02U)
#define _00_PMCn1_DI_ON                     (0x00U)
#define _04_PMCn2_NOT_USE                   (0x04U)
#define _00_PMCn2_DI_ON                     (0x00U)
#define _08_PMCn3_NOT_USE                   (0x08U)
#define _00_PMCn3_DI_ON                     (0x00U)
#define _10_PMCn4_NOT_USE                   (0x10U)
#define _00_PMCn4_DI_ON                     (0x00U)
#define _20_PMCn5_NOT_USE                   (0x20U)
#define _00_PMCn5_DI_ON                     (0x00U)
#define _40_PMCn6_NOT_USE                   (0x40U)
#define _00_PMCn6_DI_ON                     (0x00U)
#define _80_PMCn7_NOT_USE                   (0x80U)
#define _00_PMCn7_DI_ON                     (0x00U)

/*
    A/D port configuration register (ADPC)
*/
#define _01_ADPC_DI_ON                      (0x01U) /* all pins digital */
#define _02_ADPC_DI_ON                      (0x02U) /* ANI0 to ANI0 analog, the rest digital */
#define _03_ADPC_DI_ON                      (0x03U) /* ANI0 to ANI1 analog, the rest digital */

/*
    Unimplemented bits of the port mode registers (written as 1)
*/
#define _38_PM2_DEFAULT                     (0x38U)
#define _F0_PM3_DEFAULT                     (0xF0U)
#define _C2_PM4_DEFAULT                     (0xC2U)
#define _63_PM5_DEFAULT                     (0x63U)
#define _FC_PM6_DEFAULT                     (0xFCU)
#define _0E_PM7_DEFAULT                     (0x0EU)
#define _1F_PM12_DEFAULT                    (0x1FU)

/*
    Bits of the port mode control registers without an analog function (written as 1)
*/
#define _F0_PMC1_DEFAULT                    (0xF0U)
#define _3B_PMC2_DEFAULT                    (0x3BU)

<#foreach var_p in getSubTag()>
<#if ftype == "PORT">
${PFSEGHEADER}
</#if>
</#foreach>

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_PORT_Create(void);

${}<#usercode("function")/>
#endif
