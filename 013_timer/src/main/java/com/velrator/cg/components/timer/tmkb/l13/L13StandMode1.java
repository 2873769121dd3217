/*
 * Configures stand mode 1 of the timer: its binding id, its UI composite and its option changes.
 * initializeOptionSource masks the restart request and edge options, makes the active level items
 * of both channels unconditional, and hides the tkbcr input, restart, max and compare groups.
 * Unlike StandMode2 and PFC, this class does not touch the clock source selection.
 */
package com.velrator.cg.components.timer.tmkb.l13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractStandMode1;
import com.velrator.cg.components.timer.tmkb.l13.ui.L13StandMode1CompositeSource;

@SuppressWarnings("restriction")
public class L13StandMode1 extends AbstractStandMode1
{
  @Override
  protected String getBindingId()
  {
    return L13Constants.L13_MODE1_BINDING;
  }

  @Override
  protected ICompositeSource initializeComposite()
  {
    return new L13StandMode1CompositeSource( this );
  }

  @Override
  protected void initializeOptionSource( AllocatableOptionSource optionSource )
  {
    // mask
    Option option = optionSource.getOption( "restartRequestSelect" );
    // The whole option is masked here, not single items as in the clock handling of the other
    // modes.
    option.setMasked( true );

    Option activeEdgeSelect = optionSource.getOption( "activeEdgeSelect" );
    activeEdgeSelect.setMasked( true );

    // Active level items are always enabled
    optionSource.getOption( "activeLevelSelect0" ).getItem( "high" ).setCondition( new TrueCondition() );
    optionSource.getOption( "activeLevelSelect0" ).getItem( "low" ).setCondition( new TrueCondition() );
    optionSource.getOption( "activeLevelSelect1" ).getItem( "high" ).setCondition( new TrueCondition() );
    optionSource.getOption( "activeLevelSelect1" ).getItem( "low" ).setCondition( new TrueCondition() );

    // OptionGroup bind option mask setting
    initpwmOutputSetting2GroupBindMask( optionSource );
    initrestartFunctionSetting0GroupBindMask( optionSource );
    initrestartFunctionSetting1GroupBindMask( optionSource );
    inittkbMaxSettingGroupBindMask( optionSource );
    initcompareSettingGroupBindMask( optionSource );
  }
  
  protected void initpwmOutputSetting2GroupBindMask( AllocatableOptionSource optSource )
  {
    // All four tkbcr inputs are masked in this mode, including tkbcrInput3, which PFC sets to 50.
    optSource.getOption( "tkbcrInput0" ).setMasked( true );

    optSource.getOption( "tkbcrInput1" ).setMasked( true );

    optSource.getOption( "tkbcrInput2" ).setMasked( true );

    optSource.getOption( "tkbcrInput3" ).setMasked( true );
  }

  protected void initrestartFunctionSetting0GroupBindMask( AllocatableOptionSource optSource )
  {
    // These two options are masked both here and in PFC; StandMode2 does not mask them.
    optSource.getOption( "restartSourceSelect" ).setMasked( true );

    optSource.getOption( "restartTriggerSelect" ).setMasked( true );
  }
  
  protected void initrestartFunctionSetting1GroupBindMask( AllocatableOptionSource optSource )
  {
    // StandMode2 has a helper of the same name that masks the same three options, so changes to
    // this group belong in both classes.
    optSource.getOption( "restartTriggerSelect0" ).setMasked( true );

    optSource.getOption( "restartTriggerSelect1" ).setMasked( true );
    optSource.getOption( "accRangeSelect" ).setMasked( true );
  }
  
  protected void inittkbMaxSettingGroupBindMask( AllocatableOptionSource optSource )
  {
    // mask TkbMaxSetting at first
    optSource.getOption( "tkbMaxSetting" ).setMasked( true );

    // The max value input is masked together with its group option.
    optSource.getOption( "tkbmfr0ValueInput" ).setMasked( true );
  }

  protected void initcompareSettingGroupBindMask( AllocatableOptionSource optSource )
  {
    // compareSetting is masked here and in PFC, but not by StandMode2.
    optSource.getOption( "compareSetting" ).setMasked( true );
  }
}
