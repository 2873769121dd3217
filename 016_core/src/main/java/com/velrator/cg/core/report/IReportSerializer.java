/*
 * Contract for writing a finished Report tree to a character stream in some output format.
 */
package com.velrator.cg.core.report;

import java.io.Writer;

public interface IReportSerializer
{
    public void serialize( Report report, Writer writer );
}
