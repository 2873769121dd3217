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
    Unimplemented bits of the port mode registers (written as 1; one value per package, RegPreTagValueCalculator)
*/
#define _FC_PM2_DEFAULT                     (0xFCU)
#define _FE_PM3_DEFAULT                     (0xFEU)
#define _F8_PM3_DEFAULT                     (0xF8U)
#define _FE_PM4_DEFAULT                     (0xFEU)
#define _FC_PM4_DEFAULT                     (0xFCU)
#define _F8_PM4_DEFAULT                     (0xF8U)
#define _F0_PM4_DEFAULT                     (0xF0U)
#define _FE_PM5_DEFAULT                     (0xFEU)
#define _FC_PM5_DEFAULT                     (0xFCU)
#define _E0_PM5_DEFAULT                     (0xE0U)
#define _FC_PM6_DEFAULT                     (0xFCU)
#define _FE_PM7_DEFAULT                     (0xFEU)
#define _FC_PM7_DEFAULT                     (0xFCU)
#define _E0_PM7_DEFAULT                     (0xE0U)
#define _3F_PM12_DEFAULT                    (0x3FU)
#define _1E_PM12_DEFAULT                    (0x1EU)
#define _FE_PM14_DEFAULT                    (0xFEU)
#define _F0_PM14_DEFAULT                    (0xF0U)
#define _E0_PM14_DEFAULT                    (0xE0U)
#define _C0_PM14_DEFAULT                    (0xC0U)

/*
    Bits of the port mode control registers without an analog function (written as 1)
*/
#define _E7_PMC1_DEFAULT                    (0xE7U)
#define _FD_PMC4_DEFAULT                    (0xFDU)
#define _FE_PMC12_DEFAULT                   (0xFEU)
#define _F3_PMC14_DEFAULT                   (0xF3U)
#define _E3_PMC14_DEFAULT                   (0xE3U)
#define _C3_PMC14_DEFAULT                   (0xC3U)

/*
    LCD input switch control register (ISCLCD)
*/
#define _00_ISCCAP_INPUT_INEFFECTIVE        (0x00U) /* CAPL/P126, CAPH/P127 input buffers off */
#define _01_ISCCAP_INPUT_EFFECTIVE          (0x01U) /* CAPL/P126, CAPH/P127 input buffers on */
#define _00_ISCVL3_INPUT_INEFFECTIVE        (0x00U) /* VL3/P125 input buffer off */
#define _02_ISCVL3_INPUT_EFFECTIVE          (0x02U) /* VL3/P125 input buffer on */

/*
    LCD port function registers (PFSEGn): the pin as segment output or as port
*/
#define _10_PFSEG04_SEG                     (0x10U) /* used the SEG4 pin as segment output */
#define _00_PFSEG04_PORT                    (0x00U) /* used the SEG4 pin as port (other than segment output) */
#define _20_PFSEG05_SEG                     (0x20U) /* used the SEG5 pin as segment output */
#define _00_PFSEG05_PORT                    (0x00U) /* used the SEG5 pin as port (other than segment output) */
#define _40_PFSEG06_SEG                     (0x40U) /* used the SEG6 pin as segment output */
#define _00_PFSEG06_PORT                    (0x00U) /* used the SEG6 pin as port (other than segment output) */
#define _80_PFSEG07_SEG                     (0x80U) /* used the SEG7 pin as segment output */
#define _00_PFSEG07_PORT                    (0x00U) /* used the SEG7 pin as port (other than segment output) */
#define _01_PFSEG08_SEG                     (0x01U) /* used the SEG8 pin as segment output */
#define _00_PFSEG08_PORT                    (0x00U) /* used the SEG8 pin as port (other than segment output) */
#define _02_PFSEG09_SEG                     (0x02U) /* used the SEG9 pin as segment output */
#define _00_PFSEG09_PORT                    (0x00U) /* used the SEG9 pin as port (other than segment output) */
#define _04_PFSEG10_SEG                     (0x04U) /* used the SEG10 pin as segment output */
#define _00_PFSEG10_PORT                    (0x00U) /* used the SEG10 pin as port (other than segment output) */
#define _08_PFSEG11_SEG                     (0x08U) /* used the SEG11 pin as segment output */
#define _00_PFSEG11_PORT                    (0x00U) /* used the SEG11 pin as port (other than segment output) */
#define _10_PFSEG12_SEG                     (0x10U) /* used the SEG12 pin as segment output */
#define _00_PFSEG12_PORT                    (0x00U) /* used the SEG12 pin as port (other than segment output) */
#define _20_PFSEG13_SEG                     (0x20U) /* used the SEG13 pin as segment output */
#define _00_PFSEG13_PORT                    (0x00U) /* used the SEG13 pin as port (other than segment output) */
#define _40_PFSEG14_SEG                     (0x40U) /* used the SEG14 pin as segment output */
#define _00_PFSEG14_PORT                    (0x00U) /* used the SEG14 pin as port (other than segment output) */
#define _80_PFSEG15_SEG                     (0x80U) /* used the SEG15 pin as segment output */
#define _00_PFSEG15_PORT                    (0x00U) /* used the SEG15 pin as port (other than segment output) */
#define _01_PFSEG16_SEG                     (0x01U) /* used the SEG16 pin as segment output */
#define _00_PFSEG16_PORT                    (0x00U) /* used the SEG16 pin as port (other than segment output) */
#define _02_PFSEG17_SEG                     (0x02U) /* used the SEG17 pin as segment output */
#define _00_PFSEG17_PORT                    (0x00U) /* used the SEG17 pin as port (other than segment output) */
#define _04_PFSEG18_SEG                     (0x04U) /* used the SEG18 pin as segment output */
#define _00_PFSEG18_PORT                    (0x00U) /* used the SEG18 pin as port (other than segment output) */
#define _08_PFSEG19_SEG                     (0x08U) /* used the SEG19 pin as segment output */
#define _00_PFSEG19_PORT                    (0x00U) /* used the SEG19 pin as port (other than segment output) */
#define _10_PFSEG20_SEG                     (0x10U) /* used the SEG20 pin as segment output */
#define _00_PFSEG20_PORT                    (0x00U) /* used the SEG20 pin as port (other than segment output) */
#define _20_PFSEG21_SEG                     (0x20U) /* used the SEG21 pin as segment output */
#define _00_PFSEG21_PORT                    (0x00U) /* used the SEG21 pin as port (other than segment output) */
#define _40_PFSEG22_SEG                     (0x40U) /* used the SEG22 pin as segment output */
#define _00_PFSEG22_PORT                    (0x00U) /* used the SEG22 pin as port (other than segment output) */
#define _80_PFSEG23_SEG                     (0x80U) /* used the SEG23 pin as segment output */
#define _00_PFSEG23_PORT                    (0x00U) /* used the SEG23 pin as port (other than segment output) */
#define _01_PFSEG24_SEG                     (0x01U) /* used the SEG24 pin as segment output */
#define _00_PFSEG24_PORT                    (0x00U) /* used the SEG24 pin as port (other than segment output) */
#define _02_PFSEG25_SEG                     (0x02U) /* used the SEG25 pin as segment output */
#define _00_PFSEG25_PORT                    (0x00U) /* used the SEG25 pin as port (other than segment output) */
#define _04_PFSEG26_SEG                     (0x04U) /* used the SEG26 pin as segment output */
#define _00_PFSEG26_PORT                    (0x00U) /* used the SEG26 pin as port (other than segment output) */
#define _08_PFSEG27_SEG                     (0x08U) /* used the SEG27 pin as segment output */
#define _00_PFSEG27_PORT                    (0x00U) /* used the SEG27 pin as port (other than segment output) */
#define _10_PFSEG28_SEG                     (0x10U) /* used the SEG28 pin as segment output */
#define _00_PFSEG28_PORT                    (0x00U) /* used the SEG28 pin as port (other than segment output) */
#define _20_PFSEG29_SEG                     (0x20U) /* used the SEG29 pin as segment output */
#define _00_PFSEG29_PORT                    (0x00U) /* used the SEG29 pin as port (other than segment output) */
#define _40_PFSEG30_SEG                     (0x40U) /* used the SEG30 pin as segment output */
#define _00_PFSEG30_PORT                    (0x00U) /* used the SEG30 pin as port (other than segment output) */
#define _80_PFSEG31_SEG                     (0x80U) /* used the SEG31 pin as segment output */
#define _00_PFSEG31_PORT                    (0x00U) /* used the SEG31 pin as port (other than segment output) */
#define _01_PFSEG32_SEG                     (0x01U) /* used the SEG32 pin as segment output */
#define _00_PFSEG32_PORT                    (0x00U) /* used the SEG32 pin as port (other than segment output) */
#define _02_PFSEG33_SEG                     (0x02U) /* used the SEG33 pin as segment output */
#define _00_PFSEG33_PORT                    (0x00U) /* used the SEG33 pin as port (other than segment output) */
#define _04_PFSEG34_SEG                     (0x04U) /* used the SEG34 pin as segment output */
#define _00_PFSEG34_PORT                    (0x00U) /* used the SEG34 pin as port (other than segment output) */
#define _08_PFSEG35_SEG                     (0x08U) /* used the SEG35 pin as segment output */
#define _00_PFSEG35_PORT                    (0x00U) /* used the SEG35 pin as port (other than segment output) */
#define _10_PFSEG36_SEG                     (0x10U) /* used the SEG36 pin as segment output */
#define _00_PFSEG36_PORT                    (0x00U) /* used the SEG36 pin as port (other than segment output) */
#define _20_PFSEG37_SEG                     (0x20U) /* used the SEG37 pin as segment output */
#define _00_PFSEG37_PORT                    (0x00U) /* used the SEG37 pin as port (other than segment output) */
#define _40_PFSEG38_SEG                     (0x40U) /* used the SEG38 pin as segment output */
#define _00_PFSEG38_PORT                    (0x00U) /* used the SEG38 pin as port (other than segment output) */

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
void R_PORT_Create(void);

${}<#usercode("function")/>
#endif
