/*
 * Reuses the CGP4 general C body-code generation unchanged, and only sets the generated file's
 * extension to "S" at construction.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.codegenerator.code.CGP4GeneralCBodyCode;
import com.velrator.cg.core.service.project.ICGProject;

public class CGP4GeneralAsmBodyCode extends CGP4GeneralCBodyCode
{
    public CGP4GeneralAsmBodyCode(ICGProject project)
    {
        super(project);
        setFileExtend("S");
    }
}
