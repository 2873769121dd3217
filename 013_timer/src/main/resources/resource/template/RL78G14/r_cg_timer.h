/***********************************************************************************************************************
* File Name    : ${fullfilename}
* Version      : ${version}
* Device(s)    : ${Platform.ID}
* Tool-Chain   : ${Toolchain.Display}
* Description  : This file implements device driver for the TAU, timer RJ, RG and RD modules.
<#if today>
* Creation Date: ${today}
</#if>
***********************************************************************************************************************/
#ifndef TMR_H
#define TMR_H

/***********************************************************************************************************************
Macro definitions (Register bit)
***********************************************************************************************************************/
/*
    Timer RJ control register 0 (TRJCR0)
*/
#define _00_TMRJ_COUNT_STOP                  (0x00U) /* count stops */
#define _01_TMRJ_COUNT_START                 (0x01U) /* count starts */
#define _04_TMRJ_COUNT_FORCED_STOP           (0x04U) /* count is forcibly stopped */
/*
    Timer RJ I/O control register 0 (TRJIOC0)
*/
#define _00_TMRJ_TRJIOC_INITIAL_VALUE        (0x00U) /* TRJIO0 and TRJO0 not used */
/*
    Timer RJ mode register 0 (TRJMR0)
*/
/* Operating mode (TMOD2 - TMOD0) */
#define _00_TMRJ_MODE_TIMER                  (0x00U) /* timer mode */
#define _01_TMRJ_MODE_PULSE_OUTPUT           (0x01U) /* pulse output mode */
#define _02_TMRJ_MODE_EVENT_COUNTER          (0x02U) /* event counter mode */
#define _03_TMRJ_MODE_PULSE_WIDTH            (0x03U) /* pulse width measurement mode */
#define _04_TMRJ_MODE_PULSE_PERIOD           (0x04U) /* pulse period measurement mode */
/* Count source (TCK2 - TCK0) */
#define _00_TMRJ_COUNT_SOURCE_FCLK           (0x00U) /* fCLK */
#define _10_TMRJ_COUNT_SOURCE_FCLK8          (0x10U) /* fCLK/8 */
#define _30_TMRJ_COUNT_SOURCE_FCLK2          (0x30U) /* fCLK/2 */
#define _40_TMRJ_COUNT_SOURCE_FIL            (0x40U) /* fIL */
#define _50_TMRJ_COUNT_SOURCE_FELC           (0x50U) /* event input from ELC */
#define _60_TMRJ_COUNT_SOURCE_FSUB           (0x60U) /* fSUB */
/* TRJIO count edge of the event counter mode (TEDGPL) */
#define _00_TMRJ_TRJIO_POLARITY_ONE          (0x00U) /* one edge */
#define _08_TMRJ_TRJIO_POLARITY_BOTH         (0x08U) /* both edges */
/*
    Timer RJ I/O control register 0 (TRJIOC0): pulse output, event counter and measurement modes
*/
/* I/O polarity switch (TEDGSEL) */
#define _00_TMRJ_TRJIO_POLARITY_0            (0x00U) /* output starts at high, rising edge counted, low level width or rising edge period measured */
#define _01_TMRJ_TRJIO_POLARITY_1            (0x01U) /* output starts at low, falling edge counted, high level width or falling edge period measured */
/* TRJO0 output (TOENA) */
#define _00_TMRJ_TRJO_OUTPUT_DISABLE         (0x00U) /* TRJO0 output disabled */
#define _04_TMRJ_TRJO_OUTPUT_ENABLE          (0x04U) /* TRJO0 output enabled */
/* TRJIO0 input filter (TIPF1, TIPF0) */
#define _00_TMRJ_TRJIO_FILTER_UNUSED         (0x00U) /* no filter */
#define _10_TMRJ_TRJIO_FILTER_FCLK           (0x10U) /* filter sampled at fCLK */
#define _20_TMRJ_TRJIO_FILTER_FCLK8          (0x20U) /* filter sampled at fCLK/8 */
#define _30_TMRJ_TRJIO_FILTER_FCLK32         (0x30U) /* filter sampled at fCLK/32 */
/* TRJIO0 count control of the event counter mode (TIOGT1, TIOGT0) */
#define _00_TMRJ_EVENT_ENABLE_ALWAYS         (0x00U) /* events always counted */
#define _40_TMRJ_EVENT_ENABLE_INTP4          (0x40U) /* events counted during the INTP4 level period */
#define _80_TMRJ_EVENT_ENABLE_PWM            (0x80U) /* events counted during the PWM output level period */
/*
    Timer RJ event pin select register 0 (TRJISR0)
*/
#define _00_TMRJ_PWM_TRDIOD1                 (0x00U) /* TRDIOD1 */
#define _01_TMRJ_PWM_TRDIOC1                 (0x01U) /* TRDIOC1 */
#define _02_TMRJ_PWM_TO02                    (0x02U) /* TO02 */
#define _03_TMRJ_PWM_TO03                    (0x03U) /* TO03 */
#define _00_TMRJ_PWM_POLARITY_L              (0x00U) /* counted during the low level period */
#define _04_TMRJ_PWM_POLARITY_H              (0x04U) /* counted during the high level period */
/*
    Timer RG mode register (TRGMR)
*/
#define _00_TMRG_MODE_NORMAL                 (0x00U) /* timer mode (input capture or output compare) */
#define _80_TMRG_COUNT_START                 (0x80U) /* count starts */
/*
    Timer RG control register (TRGCR)
*/
/* Count source (TCK2 - TCK0) */
#define _00_TMRG_COUNT_SOURCE_FCLK           (0x00U) /* fCLK */
#define _01_TMRG_COUNT_SOURCE_FCLK2          (0x01U) /* fCLK/2 */
#define _02_TMRG_COUNT_SOURCE_FCLK4          (0x02U) /* fCLK/4 */
#define _03_TMRG_COUNT_SOURCE_FCLK8          (0x03U) /* fCLK/8 */
#define _04_TMRG_COUNT_SOURCE_FCLK32         (0x04U) /* fCLK/32 */
#define _05_TMRG_COUNT_SOURCE_TRGCLKA         (0x05U) /* TRGCLKA input */
#define _07_TMRG_COUNT_SOURCE_TRGCLKB         (0x07U) /* TRGCLKB input */
/* Counter clear source (CCLR1, CCLR0) */
#define _00_TMRG_CLEAR_SOURCE_DISABLE        (0x00U) /* clearing disabled (free running) */
#define _20_TMRG_CLEAR_SOURCE_TRGGRA         (0x20U) /* cleared by TRGGRA compare match or capture */
#define _40_TMRG_CLEAR_SOURCE_TRGGRB         (0x40U) /* cleared by TRGGRB compare match or capture */
/*
    Timer RG interrupt enable register (TRGIER)
*/
#define _00_TMRG_INTERRUPT_CAPCOMA_DISABLE   (0x00U) /* IMIA interrupt disabled */
#define _01_TMRG_INTERRUPT_CAPCOMA_ENABLE    (0x01U) /* IMIA interrupt enabled */
#define _00_TMRG_INTERRUPT_CAPCOMB_DISABLE   (0x00U) /* IMIB interrupt disabled */
#define _02_TMRG_INTERRUPT_CAPCOMB_ENABLE    (0x02U) /* IMIB interrupt enabled */
#define _00_TMRG_INTERRUPT_OVERFLOW_DISABLE  (0x00U) /* overflow interrupt disabled */
#define _08_TMRG_INTERRUPT_OVERFLOW_ENABLE   (0x08U) /* overflow interrupt enabled */
/*
    Timer RG I/O control register (TRGIOR)
*/
#define _00_TMRG_TRGGRA_CAPRISING_CMPDISABLE (0x00U) /* TRGGRA: compare match, no pin output */
#define _00_TMRG_TRGGRA_BUFFER_UNUSED        (0x00U) /* TRGGRC is a general register */
#define _08_TMRG_TRGGRA_BUFFER_USED          (0x08U) /* TRGGRC is the buffer register of TRGGRA */
#define _00_TMRG_TRGGRB_CAPRISING_CMPDISABLE (0x00U) /* TRGGRB: compare match, no pin output */
#define _00_TMRG_TRGGRB_BUFFER_UNUSED        (0x00U) /* TRGGRD is a general register */
#define _80_TMRG_TRGGRB_BUFFER_USED          (0x80U) /* TRGGRD is the buffer register of TRGGRB */
/* Timer RG PWM, phase counting, digital filter and ELC (TRGMR) */
#define _01_TMRG_MODE_PWM                    (0x01U) /* PWM mode */
#define _02_TMRG_MODE_PHASE_COUNTING         (0x02U) /* phase counting mode */
#define _00_TMRG_TRGIOA_FILTER_UNUSED        (0x00U) /* no digital filter on TRGIOA */
#define _04_TMRG_TRGIOA_FILTER_USED          (0x04U) /* digital filter on TRGIOA */
#define _00_TMRG_TRGIOB_FILTER_UNUSED        (0x00U) /* no digital filter on TRGIOB */
#define _08_TMRG_TRGIOB_FILTER_USED          (0x08U) /* digital filter on TRGIOB */
#define _00_TMRG_FILTER_CLOCK_FCLK32         (0x00U) /* filter sampling clock fCLK/32 */
#define _10_TMRG_FILTER_CLOCK_FCLK8          (0x10U) /* filter sampling clock fCLK/8 */
#define _20_TMRG_FILTER_CLOCK_FCLK           (0x20U) /* filter sampling clock fCLK */
#define _30_TMRG_FILTER_CLOCK_SOURCE         (0x30U) /* filter sampling clock: the count source */
#define _00_TMRG_ELC_UNUSE                   (0x00U) /* input capture B from TRGIOB */
#define _40_TMRG_ELC_USE                     (0x40U) /* input capture B from the ELC event */
/* External clock edge (TRGCR CKEG1, CKEG0) */
#define _00_TMRG_ACTIVE_EDGE_RISING          (0x00U) /* count at the rising edge */
#define _08_TMRG_ACTIVE_EDGE_FALLING         (0x08U) /* count at the falling edge */
#define _10_TMRG_ACTIVE_EDGE_BOTH            (0x10U) /* count at both edges */
/* Underflow interrupt (TRGIER UDIE) */
#define _00_TMRG_INTERRUPT_UNDERFLOW_DISABLE (0x00U) /* underflow interrupt disabled */
#define _04_TMRG_INTERRUPT_UNDERFLOW_ENABLE  (0x04U) /* underflow interrupt enabled */
/* TRGGRA and TRGGRB capture edge or compare output, and input capture or output compare (TRGIOR) */
#define _01_TMRG_TRGGRA_CAPFALLING_CMPLOW    (0x01U) /* capture at falling edge / low output at compare match */
#define _02_TMRG_TRGGRA_CAPBOTH_CMPHIGH      (0x02U) /* capture at both edges / high output at compare match */
#define _03_TMRG_TRGGRA_COMPARE_TOGGLE       (0x03U) /* toggle output at compare match */
#define _00_TMRG_TRGGRA_OUTPUT_COMPARE       (0x00U) /* TRGGRA: output compare */
#define _04_TMRG_TRGGRA_INPUT_CAPTURE        (0x04U) /* TRGGRA: input capture */
#define _10_TMRG_TRGGRB_CAPFALLING_CMPLOW    (0x10U) /* capture at falling edge / low output at compare match */
#define _20_TMRG_TRGGRB_CAPBOTH_CMPHIGH      (0x20U) /* capture at both edges / high output at compare match */
#define _30_TMRG_TRGGRB_COMPARE_TOGGLE       (0x30U) /* toggle output at compare match */
#define _00_TMRG_TRGGRB_OUTPUT_COMPARE       (0x00U) /* TRGGRB: output compare */
#define _40_TMRG_TRGGRB_INPUT_CAPTURE        (0x40U) /* TRGGRB: input capture */
/*
    Timer RG counter control register (TRGCNTC)
*/
#define _01_TMRG_CNTEN0_ENABLE             (0x01U) /* CNTEN0: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN0_DISABLE            (0x00U) /* CNTEN0: no count at its edge */
#define _02_TMRG_CNTEN1_ENABLE             (0x02U) /* CNTEN1: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN1_DISABLE            (0x00U) /* CNTEN1: no count at its edge */
#define _04_TMRG_CNTEN2_ENABLE             (0x04U) /* CNTEN2: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN2_DISABLE            (0x00U) /* CNTEN2: no count at its edge */
#define _08_TMRG_CNTEN3_ENABLE             (0x08U) /* CNTEN3: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN3_DISABLE            (0x00U) /* CNTEN3: no count at its edge */
#define _10_TMRG_CNTEN4_ENABLE             (0x10U) /* CNTEN4: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN4_DISABLE            (0x00U) /* CNTEN4: no count at its edge */
#define _20_TMRG_CNTEN5_ENABLE             (0x20U) /* CNTEN5: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN5_DISABLE            (0x00U) /* CNTEN5: no count at its edge */
#define _40_TMRG_CNTEN6_ENABLE             (0x40U) /* CNTEN6: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN6_DISABLE            (0x00U) /* CNTEN6: no count at its edge */
#define _80_TMRG_CNTEN7_ENABLE             (0x80U) /* CNTEN7: count at its TRGCLKA/TRGCLKB edge */
#define _00_TMRG_CNTEN7_DISABLE            (0x00U) /* CNTEN7: no count at its edge */
/*
    Timer RD start register (TRDSTR)
*/
#define _01_TMRD_TRD0_COUNT_START            (0x01U) /* TRD0 count starts */
#define _02_TMRD_TRD1_COUNT_START            (0x02U) /* TRD1 count starts */
#define _00_TMRD_TRD0_COUNT_STOP_MATCH       (0x00U) /* TRD0 count stops at TRDGRA0 compare match */
#define _04_TMRD_TRD0_COUNT_CONTINUES        (0x04U) /* TRD0 count continues after TRDGRA0 compare match */
#define _00_TMRD_TRD1_COUNT_STOP_MATCH       (0x00U) /* TRD1 count stops at TRDGRA1 compare match */
#define _08_TMRD_TRD1_COUNT_CONTINUES        (0x08U) /* TRD1 count continues after TRDGRA1 compare match */
/*
    Timer RD mode register (TRDMR)
*/
#define _00_TMRD_TRDGRC0_GENERAL             (0x00U) /* TRDGRC0 is a general register */
#define _10_TMRD_TRDGRC0_BUFFER              (0x10U) /* TRDGRC0 is the buffer register of TRDGRA0 */
#define _00_TMRD_TRDGRD0_GENERAL             (0x00U) /* TRDGRD0 is a general register */
#define _20_TMRD_TRDGRD0_BUFFER              (0x20U) /* TRDGRD0 is the buffer register of TRDGRB0 */
#define _00_TMRD_TRDGRC1_GENERAL             (0x00U) /* TRDGRC1 is a general register */
#define _40_TMRD_TRDGRC1_BUFFER              (0x40U) /* TRDGRC1 is the buffer register of TRDGRA1 */
#define _00_TMRD_TRDGRD1_GENERAL             (0x00U) /* TRDGRD1 is a general register */
#define _80_TMRD_TRDGRD1_BUFFER              (0x80U) /* TRDGRD1 is the buffer register of TRDGRB1 */
#define _01_TMRD_TRDSYNC_SYNCHRONOUS         (0x01U) /* TRD0 and TRD1 operate synchronously */
/*
    Timer RD PWM function select register (TRDPMR)
*/
#define _01_TMRD_TRDIOB0_PWM_MODE            (0x01U) /* TRDIOB0 in PWM mode */
#define _02_TMRD_TRDIOC0_PWM_MODE            (0x02U) /* TRDIOC0 in PWM mode */
#define _04_TMRD_TRDIOD0_PWM_MODE            (0x04U) /* TRDIOD0 in PWM mode */
#define _10_TMRD_TRDIOB1_PWM_MODE            (0x10U) /* TRDIOB1 in PWM mode */
#define _20_TMRD_TRDIOC1_PWM_MODE            (0x20U) /* TRDIOC1 in PWM mode */
#define _40_TMRD_TRDIOD1_PWM_MODE            (0x40U) /* TRDIOD1 in PWM mode */
/*
    Timer RD function control register (TRDFCR)
*/
#define _80_TMRD_TRDFCR_TIMER_MODE           (0x80U) /* timer mode (input capture, output compare or PWM mode) */
#define _00_TMRD_TRDFCR_PWM3_MODE            (0x00U) /* PWM3 mode */
#define _01_TMRD_RESET_SYNCHRONOUS_PWM_MODE  (0x01U) /* reset synchronous PWM mode */
#define _00_TMRD_NORMAL_PHASE_LEVEl_HL       (0x00U) /* normal phase: initial output high, active level low */
#define _04_TMRD_NORMAL_PHASE_LEVEl_LH       (0x04U) /* normal phase: initial output low, active level high */
#define _00_TMRD_COUNTER_PHASE_LEVEl_HL      (0x00U) /* counter phase: initial output high, active level low */
#define _08_TMRD_COUNTER_PHASE_LEVEl_LH      (0x08U) /* counter phase: initial output low, active level high */
#define _02_TMRD_COMPLEMENTARY_PWM_MODE_UNDERFLOW (0x02U) /* complementary PWM mode, buffer transfer at TRD1 underflow */
#define _03_TMRD_COMPLEMENTARY_PWM_MODE_MATCH (0x03U) /* complementary PWM mode, buffer transfer at TRD0 and TRDGRA0 compare match */
/*
    Timer RD PWM mode output level control register i (TRDPOCRi)
*/
#define _00_TMRD_TRDIOB_OUTPUT_ACTIVE_L      (0x00U) /* TRDIOB active level low */
#define _01_TMRD_TRDIOB_OUTPUT_ACTIVE_H      (0x01U) /* TRDIOB active level high */
#define _00_TMRD_TRDIOC_OUTPUT_ACTIVE_L      (0x00U) /* TRDIOC active level low */
#define _02_TMRD_TRDIOC_OUTPUT_ACTIVE_H      (0x02U) /* TRDIOC active level high */
#define _00_TMRD_TRDIOD_OUTPUT_ACTIVE_L      (0x00U) /* TRDIOD active level low */
#define _04_TMRD_TRDIOD_OUTPUT_ACTIVE_H      (0x04U) /* TRDIOD active level high */
/*
    Timer RD output master enable register 1 (TRDOER1)
*/
#define _00_TMRD_TRDIOA0_OUTPUT_ENABLE       (0x00U) /* TRDIOA0 output enabled */
#define _01_TMRD_TRDIOA0_OUTPUT_DISABLE      (0x01U) /* TRDIOA0 output disabled */
#define _00_TMRD_TRDIOB0_OUTPUT_ENABLE       (0x00U) /* TRDIOB0 output enabled */
#define _02_TMRD_TRDIOB0_OUTPUT_DISABLE      (0x02U) /* TRDIOB0 output disabled */
#define _00_TMRD_TRDIOC0_OUTPUT_ENABLE       (0x00U) /* TRDIOC0 output enabled */
#define _04_TMRD_TRDIOC0_OUTPUT_DISABLE      (0x04U) /* TRDIOC0 output disabled */
#define _00_TMRD_TRDIOD0_OUTPUT_ENABLE       (0x00U) /* TRDIOD0 output enabled */
#define _08_TMRD_TRDIOD0_OUTPUT_DISABLE      (0x08U) /* TRDIOD0 output disabled */
#define _00_TMRD_TRDIOA1_OUTPUT_ENABLE       (0x00U) /* TRDIOA1 output enabled */
#define _10_TMRD_TRDIOA1_OUTPUT_DISABLE      (0x10U) /* TRDIOA1 output disabled */
#define _00_TMRD_TRDIOB1_OUTPUT_ENABLE       (0x00U) /* TRDIOB1 output enabled */
#define _20_TMRD_TRDIOB1_OUTPUT_DISABLE      (0x20U) /* TRDIOB1 output disabled */
#define _00_TMRD_TRDIOC1_OUTPUT_ENABLE       (0x00U) /* TRDIOC1 output enabled */
#define _40_TMRD_TRDIOC1_OUTPUT_DISABLE      (0x40U) /* TRDIOC1 output disabled */
#define _00_TMRD_TRDIOD1_OUTPUT_ENABLE       (0x00U) /* TRDIOD1 output enabled */
#define _80_TMRD_TRDIOD1_OUTPUT_DISABLE      (0x80U) /* TRDIOD1 output disabled */
/*
    Timer RD output control register (TRDOCR)
*/
#define _00_TMRD_TRDIOA0_INITIAL_OUTPUT_L    (0x00U) /* TRDIOA0 initial output low */
#define _01_TMRD_TRDIOA0_INITIAL_OUTPUT_H    (0x01U) /* TRDIOA0 initial output high */
#define _00_TMRD_TRDIOB0_INITIAL_OUTPUT_L    (0x00U) /* TRDIOB0 initial output low */
#define _02_TMRD_TRDIOB0_INITIAL_OUTPUT_H    (0x02U) /* TRDIOB0 initial output high */
#define _00_TMRD_TRDIOC0_INITIAL_OUTPUT_L    (0x00U) /* TRDIOC0 initial output low */
#define _04_TMRD_TRDIOC0_INITIAL_OUTPUT_H    (0x04U) /* TRDIOC0 initial output high */
#define _00_TMRD_TRDIOD0_INITIAL_OUTPUT_L    (0x00U) /* TRDIOD0 initial output low */
#define _08_TMRD_TRDIOD0_INITIAL_OUTPUT_H    (0x08U) /* TRDIOD0 initial output high */
#define _00_TMRD_TRDIOA1_INITIAL_OUTPUT_L    (0x00U) /* TRDIOA1 initial output low */
#define _10_TMRD_TRDIOA1_INITIAL_OUTPUT_H    (0x10U) /* TRDIOA1 initial output high */
#define _00_TMRD_TRDIOB1_INITIAL_OUTPUT_L    (0x00U) /* TRDIOB1 initial output low */
#define _20_TMRD_TRDIOB1_INITIAL_OUTPUT_H    (0x20U) /* TRDIOB1 initial output high */
#define _00_TMRD_TRDIOC1_INITIAL_OUTPUT_L    (0x00U) /* TRDIOC1 initial output low */
#define _40_TMRD_TRDIOC1_INITIAL_OUTPUT_H    (0x40U) /* TRDIOC1 initial output high */
#define _00_TMRD_TRDIOD1_INITIAL_OUTPUT_L    (0x00U) /* TRDIOD1 initial output low */
#define _80_TMRD_TRDIOD1_INITIAL_OUTPUT_H    (0x80U) /* TRDIOD1 initial output high */
/*
    Timer RD control register i (TRDCRi)
*/
/* Count source (TCK2 - TCK0) */
#define _00_TMRD_INETNAL_CLOCK_F1_FIH        (0x00U) /* fCLK or fHOCO */
#define _01_TMRD_INETNAL_CLOCK_F2            (0x01U) /* fCLK/2 */
#define _02_TMRD_INETNAL_CLOCK_F4            (0x02U) /* fCLK/4 */
#define _03_TMRD_INETNAL_CLOCK_F8            (0x03U) /* fCLK/8 */
#define _04_TMRD_INETNAL_CLOCK_F32           (0x04U) /* fCLK/32 */
/* Counter clear source (CCLR2 - CCLR0) */
#define _00_TMRD_COUNTER_CLEAR_DISABLE       (0x00U) /* clearing disabled (free running) */
#define _20_TMRD_COUNTER_CLEAR_TRDGRA        (0x20U) /* cleared by TRDGRAi compare match */
#define _40_TMRD_COUNTER_CLEAR_TRDGRB        (0x40U) /* cleared by TRDGRBi compare match */
#define _60_TMRD_COUNTER_CLEAR_SYNCHRONOUS   (0x60U) /* synchronous clear */
#define _A0_TMRD_COUNTER_CLEAR_TRDGRC        (0xA0U) /* cleared by TRDGRCi compare match */
#define _C0_TMRD_COUNTER_CLEAR_TRDGRD        (0xC0U) /* cleared by TRDGRDi compare match */
/* TRDCLK input as count source (TCK2 - TCK0) and its count edge (CKEG1, CKEG0) */
#define _05_TMRD_COUNT_SOURCE_TRDCLK         (0x05U) /* TRDCLK input */
#define _00_TMRD_TRDCLK_EDGE_RISING          (0x00U) /* count at the rising edge */
#define _08_TMRD_TRDCLK_EDGE_FALLING         (0x08U) /* count at the falling edge */
#define _10_TMRD_TRDCLK_EDGE_BOTH            (0x10U) /* count at both edges */
/*
    Timer RD ELC register (TRDELC)
*/
#define _01_TMRD_TRD0_ELC_CUTOFF             (0x01U) /* ELC event cuts off the TRD0 pulse outputs (ELCOBE0) */
#define _02_TMRD_TRD0_ELC_CAPTURE_D          (0x02U) /* ELC event is the TRDGRD0 capture input (ELCICE0) */
#define _10_TMRD_TRD1_ELC_CUTOFF             (0x10U) /* ELC event cuts off the TRD1 pulse outputs (ELCOBE1) */
#define _20_TMRD_TRD1_ELC_CAPTURE_D          (0x20U) /* ELC event is the TRDGRD1 capture input (ELCICE1) */
/*
    Timer RD output master enable register 2 (TRDOER2)
*/
#define _80_TMRD_TRDPTO_INTP0_ENABLE         (0x80U) /* INTP0 input cuts off the pulse outputs (TRDPTO) */
/*
    Timer RD digital filter function select register i (TRDDFi): pin level at forced cutoff
*/
#define _00_TMRD_TRDIOA_FORCEDCUTOFF_DISABLE (0x00U) /* TRDIOA at forced cutoff: forced cutoff disabled */
#define _40_TMRD_TRDIOA_HIGHIMPEDANCE_OUTPUT (0x40U) /* TRDIOA at forced cutoff: high impedance */
#define _80_TMRD_TRDIOA_LOW_OUTPUT           (0x80U) /* TRDIOA at forced cutoff: low output */
#define _C0_TMRD_TRDIOA_HIGH_OUTPUT          (0xC0U) /* TRDIOA at forced cutoff: high output */
#define _00_TMRD_TRDIOB_FORCEDCUTOFF_DISABLE (0x00U) /* TRDIOB at forced cutoff: forced cutoff disabled */
#define _10_TMRD_TRDIOB_HIGHIMPEDANCE_OUTPUT (0x10U) /* TRDIOB at forced cutoff: high impedance */
#define _20_TMRD_TRDIOB_LOW_OUTPUT           (0x20U) /* TRDIOB at forced cutoff: low output */
#define _30_TMRD_TRDIOB_HIGH_OUTPUT          (0x30U) /* TRDIOB at forced cutoff: high output */
#define _00_TMRD_TRDIOC_FORCEDCUTOFF_DISABLE (0x00U) /* TRDIOC at forced cutoff: forced cutoff disabled */
#define _04_TMRD_TRDIOC_HIGHIMPEDANCE_OUTPUT (0x04U) /* TRDIOC at forced cutoff: high impedance */
#define _08_TMRD_TRDIOC_LOW_OUTPUT           (0x08U) /* TRDIOC at forced cutoff: low output */
#define _0C_TMRD_TRDIOC_HIGH_OUTPUT          (0x0CU) /* TRDIOC at forced cutoff: high output */
#define _00_TMRD_TRDIOD_FORCEDCUTOFF_DISABLE (0x00U) /* TRDIOD at forced cutoff: forced cutoff disabled */
#define _01_TMRD_TRDIOD_HIGHIMPEDANCE_OUTPUT (0x01U) /* TRDIOD at forced cutoff: high impedance */
#define _02_TMRD_TRDIOD_LOW_OUTPUT           (0x02U) /* TRDIOD at forced cutoff: low output */
#define _03_TMRD_TRDIOD_HIGH_OUTPUT          (0x03U) /* TRDIOD at forced cutoff: high output */
/*
    Timer RD I/O control register Ai (TRDIORAi)
*/
#define _00_TMRD_TRDGRA_COMPARE_OUTPUT_DISABLE (0x00U) /* TRDGRA compare match: no pin output */
#define _01_TMRD_TRDGRA_COMPARE_OUTPUT_LOW   (0x01U) /* TRDGRA compare match: low output */
#define _02_TMRD_TRDGRA_COMPARE_OUTPUT_HIGH  (0x02U) /* TRDGRA compare match: high output */
#define _03_TMRD_TRDGRA_COMPARE_OUTPUT_TOGGLE (0x03U) /* TRDGRA compare match: toggle output */
#define _00_TMRD_TRDGRB_COMPARE_OUTPUT_DISABLE (0x00U) /* TRDGRB compare match: no pin output */
#define _10_TMRD_TRDGRB_COMPARE_OUTPUT_LOW   (0x10U) /* TRDGRB compare match: low output */
#define _20_TMRD_TRDGRB_COMPARE_OUTPUT_HIGH  (0x20U) /* TRDGRB compare match: high output */
#define _30_TMRD_TRDGRB_COMPARE_OUTPUT_TOGGLE (0x30U) /* TRDGRB compare match: toggle output */
/*
    Timer RD I/O control register Ci (TRDIORCi)
*/
#define _00_TMRD_TRDGRC_TRDIOA_OUTPUT        (0x00U) /* TRDGRC controls the TRDIOA output */
#define _08_TMRD_TRDGRC_GENERAL_BUFFER       (0x08U) /* TRDGRC is a general or buffer register */
#define _00_TMRD_TRDGRC_COMPARE_OUTPUT_DISABLE (0x00U) /* TRDGRC compare match: no pin output */
#define _01_TMRD_TRDGRC_COMPARE_OUTPUT_LOW   (0x01U) /* TRDGRC compare match: low output */
#define _02_TMRD_TRDGRC_COMPARE_OUTPUT_HIGH  (0x02U) /* TRDGRC compare match: high output */
#define _03_TMRD_TRDGRC_COMPARE_OUTPUT_TOGGLE (0x03U) /* TRDGRC compare match: toggle output */
#define _00_TMRD_TRDGRD_TRDIOB_OUTPUT        (0x00U) /* TRDGRD controls the TRDIOB output */
#define _80_TMRD_TRDGRD_GENERAL_BUFFER       (0x80U) /* TRDGRD is a general or buffer register */
#define _00_TMRD_TRDGRD_COMPARE_OUTPUT_DISABLE (0x00U) /* TRDGRD compare match: no pin output */
#define _10_TMRD_TRDGRD_COMPARE_OUTPUT_LOW   (0x10U) /* TRDGRD compare match: low output */
#define _20_TMRD_TRDGRD_COMPARE_OUTPUT_HIGH  (0x20U) /* TRDGRD compare match: high output */
#define _30_TMRD_TRDGRD_COMPARE_OUTPUT_TOGGLE (0x30U) /* TRDGRD compare match: toggle output */
/*
    Timer RD interrupt enable register i (TRDIERi)
*/
#define _00_TMRD_IMIA_DISABLE                (0x00U) /* IMIA interrupt disabled */
#define _01_TMRD_IMIA_ENABLE                 (0x01U) /* IMIA interrupt enabled */
#define _00_TMRD_IMIB_DISABLE                (0x00U) /* IMIB interrupt disabled */
#define _02_TMRD_IMIB_ENABLE                 (0x02U) /* IMIB interrupt enabled */
#define _00_TMRD_IMIC_DISABLE                (0x00U) /* IMIC interrupt disabled */
#define _04_TMRD_IMIC_ENABLE                 (0x04U) /* IMIC interrupt enabled */
#define _00_TMRD_IMID_DISABLE                (0x00U) /* IMID interrupt disabled */
#define _08_TMRD_IMID_ENABLE                 (0x08U) /* IMID interrupt enabled */
#define _00_TMRD_OVIE_DISABLE                (0x00U) /* overflow interrupt disabled */
#define _10_TMRD_OVIE_ENABLE                 (0x10U) /* overflow interrupt enabled */
#define _00_TMRD_UDIE_DISABLE                (0x00U) /* TRD1 underflow interrupt disabled (complementary PWM mode) */
#define _10_TMRD_UDIE_ENABLE                 (0x10U) /* TRD1 underflow interrupt enabled (complementary PWM mode) */
/*
    Timer RD input capture (TRDIORAi, TRDIORCi)
*/
#define _04_TMRD_TRDGRA_CAPTURE              (0x04U) /* TRDGRA: input capture */
#define _00_TMRD_TRDGRA_CAPTURE_RISING       (0x00U) /* TRDGRA capture at the rising edge */
#define _01_TMRD_TRDGRA_CAPTURE_FALLING      (0x01U) /* TRDGRA capture at the falling edge */
#define _02_TMRD_TRDGRA_CAPTURE_BOTH         (0x02U) /* TRDGRA capture at both edges */
#define _40_TMRD_TRDGRB_CAPTURE              (0x40U) /* TRDGRB: input capture */
#define _00_TMRD_TRDGRB_CAPTURE_RISING       (0x00U) /* TRDGRB capture at the rising edge */
#define _10_TMRD_TRDGRB_CAPTURE_FALLING      (0x10U) /* TRDGRB capture at the falling edge */
#define _20_TMRD_TRDGRB_CAPTURE_BOTH         (0x20U) /* TRDGRB capture at both edges */
#define _04_TMRD_TRDGRC_CAPTURE              (0x04U) /* TRDGRC: input capture */
#define _00_TMRD_TRDGRC_CAPTURE_RISING       (0x00U) /* TRDGRC capture at the rising edge */
#define _01_TMRD_TRDGRC_CAPTURE_FALLING      (0x01U) /* TRDGRC capture at the falling edge */
#define _02_TMRD_TRDGRC_CAPTURE_BOTH         (0x02U) /* TRDGRC capture at both edges */
#define _40_TMRD_TRDGRD_CAPTURE              (0x40U) /* TRDGRD: input capture */
#define _00_TMRD_TRDGRD_CAPTURE_RISING       (0x00U) /* TRDGRD capture at the rising edge */
#define _10_TMRD_TRDGRD_CAPTURE_FALLING      (0x10U) /* TRDGRD capture at the falling edge */
#define _20_TMRD_TRDGRD_CAPTURE_BOTH         (0x20U) /* TRDGRD capture at both edges */
/*
    Timer RD digital filter function select register i (TRDDFi)
*/
#define _00_TMRD_TRDIOA_DIGITAL_FILTER_DISABLE (0x00U) /* TRDIOA digital filter unused */
#define _01_TMRD_TRDIOA_DIGITAL_FILTER_ENABLE (0x01U) /* TRDIOA digital filter used */
#define _00_TMRD_TRDIOB_DIGITAL_FILTER_DISABLE (0x00U) /* TRDIOB digital filter unused */
#define _02_TMRD_TRDIOB_DIGITAL_FILTER_ENABLE (0x02U) /* TRDIOB digital filter used */
#define _00_TMRD_TRDIOC_DIGITAL_FILTER_DISABLE (0x00U) /* TRDIOC digital filter unused */
#define _04_TMRD_TRDIOC_DIGITAL_FILTER_ENABLE (0x04U) /* TRDIOC digital filter used */
#define _00_TMRD_TRDIOD_DIGITAL_FILTER_DISABLE (0x00U) /* TRDIOD digital filter unused */
#define _08_TMRD_TRDIOD_DIGITAL_FILTER_ENABLE (0x08U) /* TRDIOD digital filter used */
#define _00_TMRD_DIGITAL_FILTER_CLOCK_F32    (0x00U) /* sampling clock fCLK/32 */
#define _40_TMRD_DIGITAL_FILTER_CLOCK_F8     (0x40U) /* sampling clock fCLK/8 */
#define _80_TMRD_DIGITAL_FILTER_CLOCK_F1     (0x80U) /* sampling clock fCLK */
#define _C0_TMRD_DIGITAL_FILTER_CLOCK_SOURCE (0xC0U) /* sampling clock: the count source */
<#foreach var_u in getSubTag()>
<#if ftype == "TAU">
<#if TAU_USED == "true">
/*
    Timer clock select register m (TPSm): operation clocks CKm0 to CKm3
*/
#define _0000_TAU_CKM0_FCLK_0                (0x0000U) /* CKm0 = fCLK/2^0 */
#define _0001_TAU_CKM0_FCLK_1                (0x0001U) /* CKm0 = fCLK/2^1 */
#define _0002_TAU_CKM0_FCLK_2                (0x0002U) /* CKm0 = fCLK/2^2 */
#define _0003_TAU_CKM0_FCLK_3                (0x0003U) /* CKm0 = fCLK/2^3 */
#define _0004_TAU_CKM0_FCLK_4                (0x0004U) /* CKm0 = fCLK/2^4 */
#define _0005_TAU_CKM0_FCLK_5                (0x0005U) /* CKm0 = fCLK/2^5 */
#define _0006_TAU_CKM0_FCLK_6                (0x0006U) /* CKm0 = fCLK/2^6 */
#define _0007_TAU_CKM0_FCLK_7                (0x0007U) /* CKm0 = fCLK/2^7 */
#define _0008_TAU_CKM0_FCLK_8                (0x0008U) /* CKm0 = fCLK/2^8 */
#define _0009_TAU_CKM0_FCLK_9                (0x0009U) /* CKm0 = fCLK/2^9 */
#define _000A_TAU_CKM0_FCLK_10               (0x000AU) /* CKm0 = fCLK/2^10 */
#define _000B_TAU_CKM0_FCLK_11               (0x000BU) /* CKm0 = fCLK/2^11 */
#define _000C_TAU_CKM0_FCLK_12               (0x000CU) /* CKm0 = fCLK/2^12 */
#define _000D_TAU_CKM0_FCLK_13               (0x000DU) /* CKm0 = fCLK/2^13 */
#define _000E_TAU_CKM0_FCLK_14               (0x000EU) /* CKm0 = fCLK/2^14 */
#define _000F_TAU_CKM0_FCLK_15               (0x000FU) /* CKm0 = fCLK/2^15 */
#define _0000_TAU_CKM1_FCLK_0                (0x0000U) /* CKm1 = fCLK/2^0 */
#define _0010_TAU_CKM1_FCLK_1                (0x0010U) /* CKm1 = fCLK/2^1 */
#define _0020_TAU_CKM1_FCLK_2                (0x0020U) /* CKm1 = fCLK/2^2 */
#define _0030_TAU_CKM1_FCLK_3                (0x0030U) /* CKm1 = fCLK/2^3 */
#define _0040_TAU_CKM1_FCLK_4                (0x0040U) /* CKm1 = fCLK/2^4 */
#define _0050_TAU_CKM1_FCLK_5                (0x0050U) /* CKm1 = fCLK/2^5 */
#define _0060_TAU_CKM1_FCLK_6                (0x0060U) /* CKm1 = fCLK/2^6 */
#define _0070_TAU_CKM1_FCLK_7                (0x0070U) /* CKm1 = fCLK/2^7 */
#define _0080_TAU_CKM1_FCLK_8                (0x0080U) /* CKm1 = fCLK/2^8 */
#define _0090_TAU_CKM1_FCLK_9                (0x0090U) /* CKm1 = fCLK/2^9 */
#define _00A0_TAU_CKM1_FCLK_10               (0x00A0U) /* CKm1 = fCLK/2^10 */
#define _00B0_TAU_CKM1_FCLK_11               (0x00B0U) /* CKm1 = fCLK/2^11 */
#define _00C0_TAU_CKM1_FCLK_12               (0x00C0U) /* CKm1 = fCLK/2^12 */
#define _00D0_TAU_CKM1_FCLK_13               (0x00D0U) /* CKm1 = fCLK/2^13 */
#define _00E0_TAU_CKM1_FCLK_14               (0x00E0U) /* CKm1 = fCLK/2^14 */
#define _00F0_TAU_CKM1_FCLK_15               (0x00F0U) /* CKm1 = fCLK/2^15 */
#define _0000_TAU_CKM2_FCLK_1                (0x0000U) /* CKm2 = fCLK/2^1 */
#define _0100_TAU_CKM2_FCLK_2                (0x0100U) /* CKm2 = fCLK/2^2 */
#define _0200_TAU_CKM2_FCLK_4                (0x0200U) /* CKm2 = fCLK/2^4 */
#define _0300_TAU_CKM2_FCLK_6                (0x0300U) /* CKm2 = fCLK/2^6 */
#define _0000_TAU_CKM3_FCLK_8                (0x0000U) /* CKm3 = fCLK/2^8 */
#define _1000_TAU_CKM3_FCLK_10               (0x1000U) /* CKm3 = fCLK/2^10 */
#define _2000_TAU_CKM3_FCLK_12               (0x2000U) /* CKm3 = fCLK/2^12 */
#define _3000_TAU_CKM3_FCLK_14               (0x3000U) /* CKm3 = fCLK/2^14 */
/*
    Timer mode register mn (TMRmn)
*/
#define _0000_TAU_CLOCK_SELECT_CKM0         (0x0000U) /* operation clock CKm0 */
#define _8000_TAU_CLOCK_SELECT_CKM1         (0x8000U) /* operation clock CKm1 */
#define _4000_TAU_CLOCK_SELECT_CKM2         (0x4000U) /* operation clock CKm2 (channels 1 and 3) */
#define _C000_TAU_CLOCK_SELECT_CKM3         (0xC000U) /* operation clock CKm3 (channels 1 and 3) */
#define _0000_TAU_CLOCK_MODE_CKS            (0x0000U) /* count clock: operation clock of CKS */
#define _1000_TAU_CLOCK_MODE_TIMN           (0x1000U) /* count clock: valid edge of TImn input */
#define _0000_TAU_COMBINATION_SLAVE         (0x0000U) /* independent or slave channel */
#define _0800_TAU_COMBINATION_MASTER        (0x0800U) /* master channel */
#define _0000_TAU_16BITS_MODE               (0x0000U) /* 16-bit timer (channels 1 and 3) */
#define _0800_TAU_8BITS_MODE                (0x0800U) /* 8-bit timer (channels 1 and 3) */
#define _0000_TAU_TRIGGER_SOFTWARE          (0x0000U) /* start trigger: software only */
#define _0100_TAU_TRIGGER_TIMN_VALID        (0x0100U) /* start and capture trigger: valid edge of TImn */
#define _0200_TAU_TRIGGER_TIMN_BOTH         (0x0200U) /* start: one edge, capture: the other edge of TImn */
#define _0400_TAU_TRIGGER_MASTER_INT        (0x0400U) /* start trigger: interrupt of the master channel */
#define _0000_TAU_TIMN_EDGE_FALLING         (0x0000U) /* valid edge of TImn: falling */
#define _0040_TAU_TIMN_EDGE_RISING          (0x0040U) /* valid edge of TImn: rising */
#define _0080_TAU_TIMN_EDGE_BOTH            (0x0080U) /* valid edge of TImn: both edges */
#define _0080_TAU_TIMN_LOW_LEVEL            (0x0080U) /* measures the low-level width of TImn */
#define _00C0_TAU_TIMN_HIGH_LEVEL           (0x00C0U) /* measures the high-level width of TImn */
#define _0000_TAU_MODE_INTERVAL_TIMER       (0x0000U) /* interval timer mode */
#define _0004_TAU_MODE_CAPTURE              (0x0004U) /* capture mode */
#define _0006_TAU_MODE_EVENT_COUNT          (0x0006U) /* event counter mode */
#define _0008_TAU_MODE_ONE_COUNT            (0x0008U) /* one-count mode */
#define _000C_TAU_MODE_HIGHLOW_MEASURE      (0x000CU) /* capture and one-count mode */
#define _0001_TAU_MODE_PWM_MASTER           (0x0001U) /* interval timer mode, INTTMmn when counting starts */
#define _0009_TAU_MODE_PWM_SLAVE            (0x0009U) /* one-count mode, start trigger valid during counting */
#define _0008_TAU_MODE_ONESHOT              (0x0008U) /* one-count mode, start trigger invalid during counting */
#define _0000_TAU_START_INT_UNUSED          (0x0000U) /* no INTTMmn when counting starts */
#define _0001_TAU_START_INT_USED            (0x0001U) /* INTTMmn when counting starts */
#define _0000_TAU_START_TRIGGER_DISABLE     (0x0000U) /* start trigger during counting is invalid */
#define _0001_TAU_START_TRIGGER_ENABLE      (0x0001U) /* start trigger during counting is valid */
/*
    Timer status register mn (TSRmn)
*/
#define _0001_TAU_OVERFLOW_OCCURS           (0x0001U) /* the counter overflowed */
/*
    Timer channel start/stop (TSm, TTm), output (TOEm, TOm, TOLm, TOMm) of each channel
*/
#define _0001_TAU_CH0_START_TRG_ON          (0x0001U) /* TS00: starts channel 0 */
#define _0002_TAU_CH1_START_TRG_ON          (0x0002U) /* TS01: starts channel 1 */
#define _0004_TAU_CH2_START_TRG_ON          (0x0004U) /* TS02: starts channel 2 */
#define _0008_TAU_CH3_START_TRG_ON          (0x0008U) /* TS03: starts channel 3 */
#define _0001_TAU_CH0_STOP_TRG_ON           (0x0001U) /* TT00: stops channel 0 */
#define _0002_TAU_CH1_STOP_TRG_ON           (0x0002U) /* TT01: stops channel 1 */
#define _0004_TAU_CH2_STOP_TRG_ON           (0x0004U) /* TT02: stops channel 2 */
#define _0008_TAU_CH3_STOP_TRG_ON           (0x0008U) /* TT03: stops channel 3 */
#define _0001_TAU_CH0_OUTPUT_ENABLE         (0x0001U) /* TOE00, TO00, TOL00, TOM00 bit of channel 0 */
#define _0002_TAU_CH1_OUTPUT_ENABLE         (0x0002U) /* TOE01, TO01, TOL01, TOM01 bit of channel 1 */
#define _0004_TAU_CH2_OUTPUT_ENABLE         (0x0004U) /* TOE02, TO02, TOL02, TOM02 bit of channel 2 */
#define _0008_TAU_CH3_OUTPUT_ENABLE         (0x0008U) /* TOE03, TO03, TOL03, TOM03 bit of channel 3 */
#define _0200_TAU_CH1_H8_START_TRG_ON       (0x0200U) /* TSH01: starts the higher 8 bits of channel 1 */
#define _0800_TAU_CH3_H8_START_TRG_ON       (0x0800U) /* TSH03: starts the higher 8 bits of channel 3 */
#define _0200_TAU_CH1_H8_STOP_TRG_ON        (0x0200U) /* TTH01: stops the higher 8 bits of channel 1 */
#define _0800_TAU_CH3_H8_STOP_TRG_ON        (0x0800U) /* TTH03: stops the higher 8 bits of channel 3 */
/*
    Timer input select register 0 (TIS0)
*/
/* Selection of timer input used with channel 0 (TIS04) */
#define _00_TAU_CH0_INPUT_TI00              (0x00U) /* TI00 pin input */
#define _10_TAU_CH0_INPUT_ELC               (0x10U) /* event input from ELC */
/* Selection of timer input used with channel 1 (TIS02 - TIS00) */
#define _00_TAU_CH1_INPUT_TI01              (0x00U) /* TI01 pin input */
#define _01_TAU_CH1_INPUT_ELC               (0x01U) /* event input from ELC */
#define _04_TAU_CH1_INPUT_FIL               (0x04U) /* low-speed on-chip oscillator clock (fIL) */
#define _05_TAU_CH1_INPUT_FSUB              (0x05U) /* subsystem clock (fSUB) */
</#if>
</#if>
</#foreach>

/***********************************************************************************************************************
Macro definitions
***********************************************************************************************************************/
<#foreach var_t in getSubTag()>
<#if TAU_TDR_VALUE>
#define _${TAU_TDR_VALUE}_TAU_TDR0${n1}_VALUE            (0x${TAU_TDR_VALUE}U) /* timer data register 0${n1} (${ftype}) */
</#if>
<#if TAU_TDR_VALUE_HIGH8BITS>
#define _${TAU_TDR_VALUE_HIGH8BITS}_TAU_TDR0${n1}H_VALUE             (0x${TAU_TDR_VALUE_HIGH8BITS}U) /* timer data register 0${n1}H (${ftype}) */
</#if>
<#if TAU_TDR_VALUE_LOW8BITS>
#define _${TAU_TDR_VALUE_LOW8BITS}_TAU_TDR0${n1}L_VALUE             (0x${TAU_TDR_VALUE_LOW8BITS}U) /* timer data register 0${n1}L (${ftype}) */
</#if>
<#if ftype == "timerMode">
/* Timer RJ0 reload value */
#define _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE              (0x${TRJ0_VALUE}U)
</#if>
<#if ftype == "pulseOutputMode" || ftype == "eventCounterMode" || ftype == "pulseWidthMode" || ftype == "pulsePeriodMode">
/* Timer RJ0 count value */
#define _${TRJ0_VALUE}_TMRJ_TRJ0_VALUE              (0x${TRJ0_VALUE}U)
</#if>
<#if ftype == "outputCompareFunction">
/* Timer RG compare values */
#define _${TRGGRA}_TMRG_TRGGRA_VALUE              (0x${TRGGRA}U)
#define _${TRGGRB}_TMRG_TRGGRB_VALUE              (0x${TRGGRB}U)
</#if>
<#if ftype == "pwmMode" || ftype == "phaseCountingMode">
/* Timer RG compare values */
#define _${TRGGRA}_TMRG_TRGGRA_VALUE              (0x${TRGGRA}U)
#define _${TRGGRB}_TMRG_TRGGRB_VALUE              (0x${TRGGRB}U)
</#if>
<#if TRGGRC>
#define _${TRGGRC}_TMRG_TRGGRC_VALUE              (0x${TRGGRC}U)
</#if>
<#if TRGGRD>
#define _${TRGGRD}_TMRG_TRGGRD_VALUE              (0x${TRGGRD}U)
</#if>
<#if ftype == "phaseCountingMode">
/* Timer RG initial count */
#define _${TRG}_TMRG_TRG_VALUE                 (0x${TRG}U)
</#if>
<#if ftype == "OUTPUTCOMPARE" || ftype == "PWM3OUTPUTS">
/* Timer RD${n0} compare values */
#define _${TRDGRA}_TMRD_TRDGRA${n0}_VALUE            (0x${TRDGRA}U)
#define _${TRDGRB}_TMRD_TRDGRB${n0}_VALUE            (0x${TRDGRB}U)
#define _${TRDGRC}_TMRD_TRDGRC${n0}_VALUE            (0x${TRDGRC}U)
#define _${TRDGRD}_TMRD_TRDGRD${n0}_VALUE            (0x${TRDGRD}U)
</#if>
<#if ftype == "RESETSYN">
/* Timer RD reset synchronous PWM period and PWM1-PWM3 duties */
#define _${PERIOD}_TMRD_TRDGRA0_VALUE            (0x${PERIOD}U)
#define _${PWM1}_TMRD_TRDGRB0_VALUE            (0x${PWM1}U)
#define _${PWM2}_TMRD_TRDGRA1_VALUE            (0x${PWM2}U)
#define _${PWM3}_TMRD_TRDGRB1_VALUE            (0x${PWM3}U)
</#if>
<#if ftype == "PWM6OUTPUTS">
/* Timer RD PWM mode (6 outputs) period and duties */
#define _${PERIOD}_TMRD_TRDGRA0_VALUE            (0x${PERIOD}U)
#define _${DUTYB0}_TMRD_TRDGRB0_VALUE            (0x${DUTYB0}U)
#define _${DUTYC0}_TMRD_TRDGRC0_VALUE            (0x${DUTYC0}U)
#define _${DUTYD0}_TMRD_TRDGRD0_VALUE            (0x${DUTYD0}U)
#define _${DUTYB1}_TMRD_TRDGRB1_VALUE            (0x${DUTYB1}U)
#define _${DUTYC1}_TMRD_TRDGRC1_VALUE            (0x${DUTYC1}U)
#define _${DUTYD1}_TMRD_TRDGRD1_VALUE            (0x${DUTYD1}U)
</#if>
<#if ftype == "PWM3">
/* Timer RD PWM3 mode period and TRDIOA0/TRDIOB0 edges */
#define _${PERIOD}_TMRD_TRDGRA0_VALUE            (0x${PERIOD}U)
#define _${WIDTHA}_TMRD_TRDGRA1_VALUE            (0x${WIDTHA}U)
#define _${WAITB}_TMRD_TRDGRB0_VALUE            (0x${WAITB}U)
#define _${WIDTHB}_TMRD_TRDGRB1_VALUE            (0x${WIDTHB}U)
</#if>
<#if ftype == "COMPLEMENTARY">
/* Timer RD complementary PWM dead time, period and PWM1-PWM3 active widths */
#define _${DEAD}_TMRD_DEAD_TIME_VALUE            (0x${DEAD}U)
#define _${PERIOD}_TMRD_TRDGRA0_VALUE            (0x${PERIOD}U)
#define _${PWM1}_TMRD_TRDGRB0_VALUE            (0x${PWM1}U)
#define _${PWM2}_TMRD_TRDGRA1_VALUE            (0x${PWM2}U)
#define _${PWM3}_TMRD_TRDGRB1_VALUE            (0x${PWM3}U)
</#if>
</#foreach>

/***********************************************************************************************************************
Typedef definitions
***********************************************************************************************************************/

/***********************************************************************************************************************
Global functions
***********************************************************************************************************************/
<#foreach var_t in getSubTag()>
<#if ftype == "TAU">
<#if TAU_USED == "true">
void R_TAU0_Create(void);
</#if>
</#if>
<#if ftype == "intervalTimer">
<#if TAU_TDR_VALUE>
void R_TAU0_Channel${n1}_Start(void);
void R_TAU0_Channel${n1}_Stop(void);
</#if>
<#if TAU_TDR_VALUE_HIGH8BITS>
void R_TAU0_Channel${n1}_Higher8bits_Start(void);
void R_TAU0_Channel${n1}_Higher8bits_Stop(void);
</#if>
<#if TAU_TDR_VALUE_LOW8BITS>
void R_TAU0_Channel${n1}_Lower8bits_Start(void);
void R_TAU0_Channel${n1}_Lower8bits_Stop(void);
</#if>
<#elseif ftype == "squareWave" || ftype == "divider" || ftype == "externalEventCounter" || ftype == "intervalMeasurement" || ftype == "delayCount" || ftype == "pwmMaster" || ftype == "multiPWMMaster" || ftype == "externalOneShotMaster"/>
void R_TAU0_Channel${n1}_Start(void);
void R_TAU0_Channel${n1}_Stop(void);
<#elseif ftype == "widthMeasurement"/>
void R_TAU0_Channel${n1}_Start(void);
void R_TAU0_Channel${n1}_Stop(void);
void R_TAU0_Channel${n1}_Get_PulseWidth(uint32_t * const width);
<#elseif ftype == "softOneShotMaster"/>
void R_TAU0_Channel${n1}_Start(void);
void R_TAU0_Channel${n1}_Stop(void);
void R_TAU0_Channel${n1}_Software_Trigger_On(void);
</#if>
<#if ftype == "timerMode" || ftype == "pulseOutputMode" || ftype == "eventCounterMode" || ftype == "pulseWidthMode" || ftype == "pulsePeriodMode">
void R_TMR_RJ0_Create(void);
void R_TMR_RJ0_Start(void);
void R_TMR_RJ0_Stop(void);
</#if>
<#if ftype == "outputCompareFunction" || ftype == "inputCaptureFunction" || ftype == "pwmMode" || ftype == "phaseCountingMode">
void R_TMR_RG0_Create(void);
void R_TMR_RG0_Start(void);
void R_TMR_RG0_Stop(void);
</#if>
<#if ftype == "OUTPUTCOMPARE" || ftype == "INPUTCAPTURE" || ftype == "PWM3OUTPUTS" || ftype == "RESETSYN" || ftype == "COMPLEMENTARY" || ftype == "PWM3" || ftype == "PWM6OUTPUTS">
void R_TMRD${n0}_Create(void);
void R_TMRD${n0}_Start(void);
void R_TMRD${n0}_Stop(void);
</#if>
</#foreach>
${}<#usercode("function")/>
#endif
