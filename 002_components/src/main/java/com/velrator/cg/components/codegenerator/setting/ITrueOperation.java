package com.velrator.cg.components.codegenerator.setting;

/**
 * Action paired with an option name and a selection name, run through run().
 */
public interface ITrueOperation {

  String getOptionName();

  String getSelectionName();

  void run();

}
