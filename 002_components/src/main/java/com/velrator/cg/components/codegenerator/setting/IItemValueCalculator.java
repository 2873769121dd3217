package com.velrator.cg.components.codegenerator.setting;

/**
 * Calculator attached to an item that exposes an actual input string. It reports a general error,
 * an upper-limit error and a lower-limit error, each with its own flag, and notifies listeners
 * when the actual input changes.
 */
public interface IItemValueCalculator {

  void attachTo(IItem item);

  String getActualInput();

  boolean hasError();

  String getError();

  boolean hasErrorRoof();

  String getErrorRoof();

  boolean hasErrorBottom();

  String getErrorBottom();

  void addItemValueCalculatorListener(IItemValueCalculatorListener itemValueCalculatorListener);

  void removeItemValueCalculatorListener(IItemValueCalculatorListener itemValueCalculatorListener);

}
