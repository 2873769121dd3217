package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.parserstrategy.ErrorReporter;
import com.velrator.cg.core.parser.template.Template;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parameter format: function,functionName,comment   eg.<#usercode("function,${functionName}")/>
 * Without a comment part no comment is inserted.
 */
public class UsercodeAction extends AbstractAction
{
	private final String	_beginMerge			= "/* Start user code#for. Do not edit comment generated here */";
	private final String	_endMerge			= "/* End user code. Do not edit comment generated here */";
	private final String	startMatchString	= "/\\* Start user code#for. Do not edit comment generated here \\*/";
	private final String	endMatchString		= "/\\* End user code. Do not edit comment generated here \\*/";
	private final String	noForMatchStr		= "/\\* Start user code%s. Do not edit comment generated here \\*/";							//%s 是非#for 注释位置
	private final String	functionType		= "function";
	private final String	errMsg				= "usercode tag only support function type.eg.<#usercode(\"function,${functionName}\")/>";
	private ValueExpression	valueExp;

	public UsercodeAction(Template template, ValueExpression value)
	{
		super(template);
		valueExp = value;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer)
	{
		int blankNum = 0;
		String value = valueExp.value();
		if (resultBuffer.length() > 0)
		{
			int lastIndex = resultBuffer.length() - 1;
			for (int i = lastIndex; i >= 0; i--)
			{
				char wp = resultBuffer.charAt(i);
				if (wp != ' ')
				{
					break;
				}
				blankNum++;
			}
		}
		else
		{
			for (int count = 0; count < 4; count++)
			{
				resultBuffer.append(' ');
			}
			blankNum = 4;
		}

		if (template.getOldCode().length() != 0)
		{
			//cct模式 模板函数
			if (!value.contains(","))
			{
				String tmpString = startMatchString.replace("#for", " for " + valueExp.value());
				Matcher match = Pattern.compile(tmpString).matcher(template.getOldCode());
				if (match.find())
				{
					int startOffset = match.end();
					Matcher match1 = Pattern.compile(endMatchString).matcher(template.getOldCode().substring(startOffset));
					if (match1.find())
					{
						resultBuffer.append(match.group());
						int endOffset = match1.end();
						resultBuffer.append(template.getOldCode().substring(startOffset, startOffset + endOffset));
						return;//提取完成就跳返回
					}
				}
			}

			if (value.contains(","))
			{
				String[] mcs = value.split(",");
				String typeName = mcs[0];
				if (!typeName.equals(functionType))
				{
					ErrorReporter.getInstance().printError(errMsg);
					return;
				}

				String methodName = mcs[1];
				String comment = "";
				if (mcs.length > 2)
				{
					comment = mcs[2];
				}
				String methodMatchStr = methodName + "[(]\\w*[)]";//函数名+左右小括号
				Matcher methodMatcher = Pattern.compile(methodMatchStr).matcher(template.getOldCode());
				if (methodMatcher.find())
				{
					int startOffset = methodMatcher.end();//函数体起始位置
					Matcher startMatcher = Pattern.compile(String.format(noForMatchStr, comment)).matcher(template.getOldCode().substring(startOffset));//标签体起始
					if (startMatcher.find())
					{
						int offset2 = startMatcher.end();
						Matcher endMatcher = Pattern.compile(endMatchString).matcher(template.getOldCode().substring(startOffset + offset2));//标签体结束
						if (endMatcher.find())
						{
							resultBuffer.append(startMatcher.group());
							int endOffset = endMatcher.end();
							resultBuffer.append(template.getOldCode().substring(startOffset + offset2, startOffset + offset2 + endOffset));
							return;//提取完成就跳返回
						}
					}
				}
			}

		}

		if (value.contains(","))
		{
			String[] mcs = value.split(",");
			String typeName = mcs[0];
			if (!typeName.equals(functionType))
			{
				ErrorReporter.getInstance().printError(errMsg);
				return;
			}
			if (mcs.length > 2)
			{
				resultBuffer.append(_beginMerge.replace("#for", mcs[2]));
			}
			else
			{
				resultBuffer.append(_beginMerge.replace("#for", ""));
			}
		}
		else
		{
			resultBuffer.append(_beginMerge.replace("#for", " for " + value));
		}
		resultBuffer.append("\r\n");
		for (int i = blankNum; i > 0; i--)
		{
			resultBuffer.append(" ");
		}

		resultBuffer.append(_endMerge);
	}
}
