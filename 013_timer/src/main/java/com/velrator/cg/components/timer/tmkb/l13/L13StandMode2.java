/*
 * Configures stand mode 2 of the timer: its binding id, its UI composite, and an
 * initializeOptionSource that fixes the clock source to fhoco. It also makes the active level
 * items unconditional and masks the PWM output 1, smooth, dither and restart trigger groups. It
 * combines the clock handling of PFC with the active level handling of StandMode1, but it does not
 * mask the INTP trigger items, the tkbcr inputs or the compare setting.
 */
package com.velrator.cg.components.timer.tmkb.l13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractStandMode2;
import com.velrator.cg.components.timer.tmkb.l13.ui.L13StandMode2CompositeSource;

public class L13StandMode2 extends AbstractStandMode2
{
  @Override
  protected String getBindingId()
  {
    return L13Constants.L13_MODE2_BINDING;
  }

  @Override
  protected ICompositeSource initializeComposite()
  {
    return new L13StandMode2CompositeSource( this );
  }

  @Override
  protected void initializeOptionSource( AllocatableOptionSource optionSource )
  {
    // Fix clock source selection to FHOCO
    Option opClockSet = optionSource.getOption( "opClockSet" );
    Item auto = opClockSet.getItem( "auto" );
    // Only the auto item is masked, so the clock option stays visible with its other items.
    auto.setMasked( true );

    // Default selection of clock source is FHOCO
    opClockSet.setDefaultSelection( "fhoco" );
    opClockSet.setSelection( "fhoco" );
    
    // Active level items are always enabled
    optionSource.getOption( "activeLevelSelect0" ).getItem( "high" ).setCondition( new TrueCondition() );
    optionSource.getOption( "activeLevelSelect0" ).getItem( "low" ).setCondition( new TrueCondition() );
    optionSource.getOption( "activeLevelSelect1" ).getItem( "high" ).setCondition( new TrueCondition() );
    optionSource.getOption( "activeLevelSelect1" ).getItem( "low" ).setCondition( new TrueCondition() );

    // OptionGroup bind option mask setting
    initpwmOutputSetting1GroupBindMask( optionSource );
    initpwmSmoothSetting0GroupBindMask( optionSource );
    initpwmSmoothSetting1GroupBindMask( optionSource );
    initpwmDitherSetting0GroupBindMask( optionSource );
    initpwmDitherSetting1GroupBindMask( optionSource );
    // Unlike PFC and StandMode1, this class does not mask the restart source, restart trigger or
    // compare groups.
    initrestartFunctionSetting1GroupBindMask( optionSource );

  }

  protected void initpwmOutputSetting1GroupBindMask( AllocatableOptionSource optSource )
  {
    // These five options match the helper of the same name in PFC, so a rename must be made in
    // both classes.
    optSource.getOption( "pulseInput" ).setMasked( true );

    optSource.getOption( "inputUnit" ).setMasked( true );

    optSource.getOption( "dutyInput0" ).setMasked( true );

    optSource.getOption( "dutyInput1" ).setMasked( true );
    optSource.getOption( "delayInput1" ).setMasked( true );
  }

  protected void initpwmSmoothSetting0GroupBindMask( AllocatableOptionSource optSource )
  {
    // The smooth and dither helpers mask channels 0 and 1 separately, each as a group option plus
    // its member inputs.
    optSource.getOption( "pwmSmoothSetting0" ).setMasked( true );
    optSource.getOption( "initialDutyInput0" ).setMasked( true );
    optSource.getOption( "stepWidthSelect0" ).setMasked( true );
  }

  protected void initpwmSmoothSetting1GroupBindMask( AllocatableOptionSource optSource )
  {
    optSource.getOption( "pwmSmoothSetting1" ).setMasked( true );
    optSource.getOption( "initialDutyInput1" ).setMasked( true );
    optSource.getOption( "stepWidthSelect1" ).setMasked( true );
  }

  protected void initpwmDitherSetting0GroupBindMask( AllocatableOptionSource optSource )
  {
    optSource.getOption( "pwmDitherSetting0" ).setMasked( true );
    optSource.getOption( "ditherCountSelect0" ).setMasked( true );
  }

  protected void initpwmDitherSetting1GroupBindMask( AllocatableOptionSource optSource )
  {
    optSource.getOption( "pwmDitherSetting1" ).setMasked( true );
    optSource.getOption( "ditherCountSelect1" ).setMasked( true );
  }

  protected void initrestartFunctionSetting1GroupBindMask( AllocatableOptionSource optSource )
  {
    // These are the same three options that the restart function 1 helper in StandMode1 masks.
    optSource.getOption( "restartTriggerSelect0" ).setMasked( true );

    optSource.getOption( "restartTriggerSelect1" ).setMasked( true );

    optSource.getOption( "accRangeSelect" ).setMasked( true );
  }
}
