/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Description  : This file implements device driver for PORT module.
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

/***********************************************************************************************************************
* Function Name: R_PORT_Create
* Description  : This function initializes the port I/O of the pins set in the Port component.
* Arguments    : None
* Return Value : None
***********************************************************************************************************************/
void R_PORT_Create(void)
{
<#foreach var_p in getSubTag()>
<#if ftype == "PORT">
<#if PFSEG0>
${PFSEG0}
</#if>
<#if PFSEG1>
${PFSEG1}
</#if>
<#if PFSEG2>
${PFSEG2}
</#if>
<#if PFSEG3>
${PFSEG3}
</#if>
<#if PFSEG4>
${PFSEG4}
</#if>
</#if>
</#foreach>
<#foreach var_c in getSubTag()>
<#if ftype == "PORTP">
<#if PU0 || PU1 || PU2 || PU3 || PU4 || PU5 || PU6 || PU7>
    PU${n1} =<#regor PU0, PU1, PU2, PU3, PU4, PU5, PU6, PU7/><#if n1 == "4"><#if !PU0> | _01_PUn0_PULLUP_ON</#if></#if>;
</#if>
</#if>
</#foreach>
<#foreach var_c in getSubTag()>
<#if ftype == "PORTP">
<#if PIM0 || PIM1 || PIM2 || PIM3 || PIM4 || PIM5 || PIM6 || PIM7>
    PIM${n1} =<#regor PIM0, PIM1, PIM2, PIM3, PIM4, PIM5, PIM6, PIM7/>;
</#if>
</#if>
</#foreach>
<#foreach var_c in getSubTag()>
<#if ftype == "PORTP">
<#if POM0 || POM1 || POM2 || POM3 || POM4 || POM5 || POM6 || POM7>
    POM${n1} =<#regor POM0, POM1, POM2, POM3, POM4, POM5, POM6, POM7/>;
</#if>
</#if>
</#foreach>
<#foreach var_c in getSubTag()>
<#if ftype == "PORTP">
<#if PMC0 || PMC1 || PMC2 || PMC3 || PMC4 || PMC5 || PMC6 || PMC7>
    PMC${n1} = ${}<#if PMCDEF>${PMCDEF} | ${}</#if>${}<#if PMC0>${PMC0}<#else/>_01_PMCn0_NOT_USE</#if> | ${}<#if PMC1>${PMC1}<#else/>_02_PMCn1_NOT_USE</#if> | ${}<#if PMC2>${PMC2}<#else/>_04_PMCn2_NOT_USE</#if> | ${}<#if PMC3>${PMC3}<#else/>_08_PMCn3_NOT_USE</#if> | ${}<#if PMC4>${PMC4}<#else/>_10_PMCn4_NOT_USE</#if> | ${}<#if PMC5>${PMC5}<#else/>_20_PMCn5_NOT_USE</#if> | ${}<#if PMC6>${PMC6}<#else/>_40_PMCn6_NOT_USE</#if> | ${}<#if PMC7>${PMC7}<#else/>_80_PMCn7_NOT_USE</#if>;
</#if>
</#if>
</#foreach>
<#foreach var_c in getSubTag()>
<#if ftype == "PORTP">
<#if n1 == "2">
<#if ADPC>
    ADPC = ${ADPC};
</#if>
</#if>
</#if>
</#foreach>
<#foreach var_c in getSubTag()>
<#if ftype == "PORTP">
<#if n1 == "12">
<#if ISCCAP6 || ISCCAP7 || ISCVL35>
    ISCLCD = ${}<#if ISCCAP6>${ISCCAP6}<#elseif ISCCAP7/>${ISCCAP7}<#else/>_00_ISCCAP_INPUT_INEFFECTIVE</#if> | ${}<#if ISCVL35>${ISCVL35}<#else/>_00_ISCVL3_INPUT_INEFFECTIVE</#if>;
</#if>
</#if>
</#if>
</#foreach>
<#foreach var_c in getSubTag()>
<#if ftype == "PORTP">
<#if P0 || P1 || P2 || P3 || P4 || P5 || P6 || P7>
    P${n1} =<#regor P0, P1, P2, P3, P4, P5, P6, P7/>;
</#if>
</#if>
</#foreach>
<#foreach var_c in getSubTag()>
<#if ftype == "PORTP">
<#if PM0 != "-1" || PM1 != "-1" || PM2 != "-1" || PM3 != "-1" || PM4 != "-1" || PM5 != "-1" || PM6 != "-1" || PM7 != "-1">
    PM${n1} = ${}<#if PMDEF>${PMDEF}PM${n1}_DEFAULT${}<#if PM0 != "-1"> | ${PM0}<#elseif !PM0/> | _01_PMn0_NOT_USE</#if><#else/>${}<#if PM0>${PM0}<#else/>_01_PMn0_NOT_USE</#if></#if>${}<#if PM1 != "-1"> | ${PM1}<#elseif !PM1/> | _02_PMn1_NOT_USE</#if>${}<#if PM2 != "-1"> | ${PM2}<#elseif !PM2/> | _04_PMn2_NOT_USE</#if>${}<#if PM3 != "-1"> | ${PM3}<#elseif !PM3/> | _08_PMn3_NOT_USE</#if>${}<#if PM4 != "-1"> | ${PM4}<#elseif !PM4/> | _10_PMn4_NOT_USE</#if>${}<#if PM5 != "-1"> | ${PM5}<#elseif !PM5/> | _20_PMn5_NOT_USE</#if>${}<#if PM6 != "-1"> | ${PM6}<#elseif !PM6/> | _40_PMn6_NOT_USE</#if>${}<#if PM7 != "-1"> | ${PM7}<#elseif !PM7/> | _80_PMn7_NOT_USE</#if>;
</#if>
</#if>
</#foreach>
}

${}<#usercode("adding")/>
