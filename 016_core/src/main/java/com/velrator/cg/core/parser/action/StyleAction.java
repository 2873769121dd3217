/*
 * With the flag "linelength120", renders the sub-actions into a scratch buffer, measures the
 * indentation of the line after the first line break, and appends the Line120Action-wrapped result
 * using that indentation. Any other flag renders straight into the output.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.template.Template;

import java.util.List;

public class StyleAction extends AbstractAction
{
	private List<AbstractAction> subActions;
	private boolean flagLineLength120;

	public StyleAction(Template template, String flag, List<AbstractAction> subActions)
	{
		super(template);
		this.flagLineLength120 = flag.equals("linelength120");
		this.subActions = subActions;
	}
	
	@Override
	public void generateCode(StringBuilder resultBuffer)
	{
		if (flagLineLength120)
		{
			int spaceStartPlace = 0;
			int spaceCount = 0;
			StringBuilder tmpBuffer = new StringBuilder();
			
			template.executeActions(subActions, tmpBuffer);
			String sysType = System.lineSeparator();
			// If no separator occurs, indexOf returns -1, so scanning starts at the separator
			// length minus one.
			spaceStartPlace = tmpBuffer.indexOf(sysType) + sysType.length();
			
			// indentation of the line after the first line break
			for (int i = spaceStartPlace; i < tmpBuffer.length() - 1; ++i)
			{
				// Only spaces count: a tab ends the count, and if no other character appears
				// before the last position the indent stays 0.
				if ((tmpBuffer.charAt(i) != ' ')
						&& (tmpBuffer.charAt(i) != '\r')
						&& (tmpBuffer.charAt(i) != '\n'))
				{
					spaceCount = i - spaceStartPlace;
					break;
				}
			}
			
			resultBuffer.append(new Line120Action().process(tmpBuffer, spaceCount));
		}
		else
		{
			template.executeActions(subActions, resultBuffer);
		}
	}
}
