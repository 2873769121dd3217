/*
 * Decides whether the comparator component applies to a project. The inherited platform check must
 * pass first. Then the project's device id, read through the platform service, must appear in the
 * CHIPS list.
 */
package com.velrator.cg.components.analog.cmp.g14;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.utility.ServiceReader;

public class G143CMPContext extends AbstractComponentContext
{
  /**
   * chips list
   */
  private static final String CHIPS = "R5F104AF;R5F104AG;"
      + "R5F104BF;R5F104BG;"
      + "R5F104CF;R5F104CG;"
      + "R5F104EF;R5F104EG;R5F104EH;"
      + "R5F104FF;R5F104FG;R5F104FH;R5F104FJ;"
      + "R5F104GF;R5F104GG;R5F104GH;R5F104GJ;"
      + "R5F104JF;R5F104JG;R5F104JH;R5F104JJ;"
      + "R5F104LF;R5F104LG;R5F104LH;R5F104LJ;"
      + "R5F104MF;R5F104MG;R5F104MH;R5F104MJ;"
      + "R5F104PF;R5F104PG;R5F104PH;R5F104PJ;"
      + "R5F104GK;R5F104GL;"
      + "R5F104JK;R5F104JL;"
      + "R5F104LK;R5F104LL;"
      + "R5F104MK;R5F104ML;"
      + "R5F104PK;R5F104PL";

  /**
   * Matches only when the project's device is in the chips list.
   */
  @Override
  protected boolean isPlatformMatch()
  {
    // Returns early so the service lookup is skipped when the base check already rejects the
    // project.
    if (!super.isPlatformMatch())
    {
      return false;
    }
    ServiceReader<IPlatformService, Boolean> isPinCountSupport = new ServiceReader<IPlatformService, Boolean>(
        IPlatformService.class)
    {

      @Override
      protected Boolean operation(IPlatformService service)
      {
        IPlatform platform = service.getServiceEntry(G143CMPContext.this.getProject())
            .getPlatform();
        // This is string containment, not an exact match on a split list: R5F104AF matches, and so
        // would any id that is a substring of CHIPS.
        return G143CMPContext.CHIPS.contains(platform.getId());
      }

    };
    return isPinCountSupport.run();
  }
}
