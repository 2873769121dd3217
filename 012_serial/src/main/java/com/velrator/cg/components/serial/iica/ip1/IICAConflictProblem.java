/*
 * Reports an IICA pin conflict as an error-severity PIN problem. It carries a fixed name and code
 * plus a caller-supplied description. It points at no navigable location and offers no solutions.
 * IICAProblemChecker creates one for each conflicting SDA or SCL binding it finds.
 */
package com.velrator.cg.components.serial.iica.ip1;

import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemSource;
import com.velrator.cg.core.service.problem.IProblemType;
import com.velrator.cg.core.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

/**
 * @brief IICAConflictProblem<br>
 */
public class IICAConflictProblem implements IProblem
{
  public IICAConflictProblem(String desc)
  {
    super();
    this.desc = desc;
  }

  /**
   * @return
   *
   * @see com.velrator.cg.core.service.problem.IProblem#getType()
   */
  @Override
  public IProblemType getType()
  {
    // Builds a new anonymous type object on each call; its severity, name, category and code never
    // change.
    return new IProblemType()
    {

      @Override
      public Severity getSeverity()
      {
        return IProblemType.Severity.ERROR;
      }

      @Override
      public String getName()
      {
        return "Pin Confliction";
      }

      @Override
      public Type getType()
      {
        return IProblemType.Type.PIN;
      }

      @Override
      public String getCode()
      {
        return "E04010004";
      }
    };
  }

  private String desc;

  /**
   * @return
   *
   * @see com.velrator.cg.core.service.problem.IProblem#getDescription()
   */
  @Override
  public String getDescription()
  {
    // Returns the text given to the constructor, which IICAProblemChecker formats with
    // Messages.bind before passing it in.
    return this.desc;
  }

  /**
   * @return
   *
   * @see com.velrator.cg.core.service.problem.IProblem#getSource()
   */
  @Override
  public IProblemSource getSource()
  {
    return new IProblemSource()
    {

      @Override
      public String getName()
      {
        return "";
      }

      // Navigation does nothing, so this problem leads to no location.
      @Override
      public void navigate()
      {
        //NA
      }
    };
  }

  /**
   * @return
   *
   * @see com.velrator.cg.core.service.problem.IProblem#getSolutions()
   */
  @Override
  public Collection<ISolution> getSolutions()
  {
    // A new empty set on every call means no solution is ever offered.
    return new HashSet<ISolution>();
  }

}
