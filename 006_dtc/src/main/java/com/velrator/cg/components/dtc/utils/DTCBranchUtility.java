package com.velrator.cg.components.dtc.utils;

/**
 * Utility for branching.
 *
 */
public class DTCBranchUtility {

  /**
   * Functional interface to run an action based on a boolean condition.
   */
  @FunctionalInterface
  public interface BranchTrue {

    /**
     * do the branching.
     * @param doAction - the action which is run when expression is true.
     */
    void toDo(Runnable doAction);
  }

  /**
   * Functional interface to run an action based on a boolean condition.
   */
  @FunctionalInterface
  public interface BranchTrueOrFalse {

    /**
     * Runs action when the condition is true and disableAction otherwise; exactly one of the two
     * is run.
     */
    void toDo(Runnable action, Runnable disableAction);
  }

  /**
   * Default private constructor for utility
   * class.
   */
  private DTCBranchUtility() {
    // Throwing here means reflection cannot create an instance either.
    throw new IllegalAccessError("Utils class can't be instantiated.");
  }

  /**
   * Creates a true branch
   * @param booleanExpression - The boolean expression for which action needs to be done when true.
   * @return BranchTrue instance
   */
  public static BranchTrue isTrue(final boolean booleanExpression) {
    return doAction -> {
      if (booleanExpression) {
        doAction.run();
      }
    };
  }

  /**
   * The branching for true or false.
   * @return BranchTrueOrFalse instance.
   */
  public static BranchTrueOrFalse trueOrFalse(final boolean booleanExpression) {
    // Both runnables must be non-null only on the path taken; a null false action is fine when the
    // condition is true.
    return (doActionWhenTrue, doActionWhenFalse) -> {
      if (booleanExpression) {
        doActionWhenTrue.run();
      } else {
        doActionWhenFalse.run();
      }
    };
  }

}
