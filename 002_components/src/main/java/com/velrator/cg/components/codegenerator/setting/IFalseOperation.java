package com.velrator.cg.components.codegenerator.setting;

/**
 * Action paired with an option name and a selection name, run through run().
 */
public interface IFalseOperation {

  String getOptionName();

  String getSelectionName();

  void run();

}
