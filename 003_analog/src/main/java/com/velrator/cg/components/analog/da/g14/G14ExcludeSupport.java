/*
 * Exclusion support with no changes; everything comes from Allocator.ExcludeSupport.
 */
package com.velrator.cg.components.analog.da.g14;

import com.velrator.cg.components.codegenerator.component.Allocator;

public class G14ExcludeSupport extends Allocator.ExcludeSupport {

}
