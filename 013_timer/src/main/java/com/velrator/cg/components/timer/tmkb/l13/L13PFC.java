/*
 * Configures the interleaved PFC function of the timer. It supplies its binding id and UI
 * composite, and in initializeOptionSource it narrows the option source by masking options and
 * items and fixing default values. The group mask helpers are protected, so a subclass can
 * override one of them to keep a group visible while reusing the rest.
 */
package com.velrator.cg.components.timer.tmkb.l13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractPFC;
import com.velrator.cg.components.timer.tmkb.l13.ui.L13PFCCompositeSource;

public class L13PFC extends AbstractPFC
{
  @Override
  protected String getBindingId()
  {
    return L13Constants.L13_PFC_BINDING;
  }
  
  @Override
  protected ICompositeSource initializeComposite()
  {
    return new L13PFCCompositeSource( this );
  }
  
  @Override
  protected void initializeOptionSource( AllocatableOptionSource optionSource )
  {
    // Mask/fix option
    
    // Fix clock source selection to FHOCO
    Option opClockSet = optionSource.getOption( "opClockSet" );
    // Only the auto item is masked, so the clock option stays visible with its remaining items.
    Item auto = opClockSet.getItem( "auto" );
    auto.setMasked( true );

    // Mask the INTP trigger items of the comparator selection
    Option tkbSelect = optionSource.getOption( "comparatorTkb11Dat0Select" );
    // Only the two INTP trigger items are hidden; the comparator selection option itself stays
    // usable.
    Item s1 = tkbSelect.getItem( "triggerAsINTPWithout" );
    s1.setMasked( true );
    Item s2 = tkbSelect.getItem( "triggerAsINTP" );
    s2.setMasked( true );

    // Default selection of clock source is FHOCO
    opClockSet.setDefaultSelection( "fhoco" );
    
    // The current selection is set as well as the default, so the option starts at fhoco here
    // rather than relying on the default alone.
    opClockSet.setSelection( "fhoco" );
    
    // TKBCR3 register's default input value is 50
    Item tkbcrInput = optionSource.getOption( "tkbcrInput3" ).getItem( "tkbcrInput3Value" );
    tkbcrInput.setDefaultInput( "50" );
    // The value is passed as the text "50", in the same way as other item inputs, and both the
    // default and the current input are set.
    tkbcrInput.setInput( "50" );
    
    // OptionGroup bind option mask setting
    initihPwmSettingGroupBindMask( optionSource );
    initpwmOutputSetting1GroupBindMask( optionSource );
    initpwmSmoothSetting0GroupBindMask( optionSource );
    initpwmSmoothSetting1GroupBindMask( optionSource );
    initpwmDitherSetting0GroupBindMask( optionSource );
    initpwmDitherSetting1GroupBindMask( optionSource );
    initcompareSettingGroupBindMask( optionSource );
    initrestartFunctionSetting0GroupBindMask( optionSource );

  }
  
  protected void initihPwmSettingGroupBindMask( AllocatableOptionSource optSource )
  {
    optSource.getOption( "ihPwmSetting" ).setMasked( true );
    optSource.getOption( "restartRequestSelect" ).setMasked( true );
    optSource.getOption( "activeEdgeSelect" ).setMasked( true );
  }  
  
  protected void initpwmOutputSetting1GroupBindMask( AllocatableOptionSource optSource )
  {
    // These five option ids match the helper of the same name in L13StandMode2, so a rename must
    // be made in both classes.
    optSource.getOption( "pulseInput" ).setMasked( true );

    optSource.getOption( "inputUnit" ).setMasked( true );

    optSource.getOption( "dutyInput0" ).setMasked( true );

    optSource.getOption( "dutyInput1" ).setMasked( true );
    optSource.getOption( "delayInput1" ).setMasked( true );
  }
  
  protected void initpwmSmoothSetting0GroupBindMask( AllocatableOptionSource optSource )
  {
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

  protected void initcompareSettingGroupBindMask( AllocatableOptionSource optSource )
  {
    optSource.getOption( "compareSetting" ).setMasked( true );
  }
  
  protected void initrestartFunctionSetting0GroupBindMask( AllocatableOptionSource optSource )
  {
    // Only restart source and trigger are masked here. restartTriggerSelect0,
    // restartTriggerSelect1 and accRangeSelect, which both stand modes mask, are not masked by
    // this class.
    optSource.getOption( "restartSourceSelect" ).setMasked( true );

    optSource.getOption( "restartTriggerSelect" ).setMasked( true );
  }

}
