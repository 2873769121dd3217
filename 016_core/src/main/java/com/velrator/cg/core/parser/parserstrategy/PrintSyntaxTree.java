/*
 * Writes a readable dump of a syntax tree to standard output, one line per node, indented by
 * depth. print walks a node and its sibling chain in a loop and recurses into each child slot.
 * Every nested call shares one indent-width field, so each call widens it on entry and narrows it
 * on exit. Statement nodes are labelled by their StmtKind and expression nodes by their ExpKind.
 * Unrecognised expression kinds and node kinds go to ErrorReporter.
 */
package com.velrator.cg.core.parser.parserstrategy;

import com.velrator.cg.core.parser.tokenstrategy.Token;

public class PrintSyntaxTree
{
	
	private int _indentNo = 0;
	/**
	 * Indent step per tree level: a top-level chain prints at 2 spaces, its children at 4, and
	 * grandchildren at 6.
	 */
	private final int SPACE = 2;
	
	/**
	 * Siblings stay at one depth because the loop in this call handles them, while children
	 * recurse and get one more step. Passing null prints nothing and leaves the indent unchanged.
	 */
	public void print(SyntaxTreeNode tree)
	{
		indent();
		while(tree != null)
		{
			printSpace();
			if (tree.getNodeKind() == SyntaxTreeNode.NodeKind.STMTK)
			{
				StmtKind tmpKind = tree.getStmtKind();
				// StmtKind does not override equals, so each test here is reference identity
				// against the shared constants. A StmtKind built elsewhere with the same name
				// falls through to the unknown branch.
				if (tmpKind.equals(StmtKind.IfK))
				{
					System.out.println("if");
				}
				else if (tmpKind.equals(StmtKind.GlobalK))
				{
					System.out.print("global assignment");
					if (tree.getToken() != null)
					{
						// Label and token are separated by as many spaces as the current indent.
						// For example, at depth 1 this line reads two spaces, the label, two more
						// spaces, then the token type.
						printSpace();
						System.out.printf("%s\n", tree.getToken().getType());
					}
				}
				else if (tmpKind.equals(StmtKind.LocalK))
				{
					System.out.print("local assignment");
					if (tree.getToken() != null)
					{
						printSpace();
						System.out.printf("%s\n", tree.getToken().getType());
					}
				}
				else if (tmpKind.equals(StmtKind.InvokeK))
				{
					System.out.printf("invoke %s\n", tree.getToken().getValue());
				}
				else if (tmpKind.equals(StmtKind.ModuleK))
				{
					System.out.printf("module  %s\n", tree.getToken().getValue());
				}
				else if (tmpKind.equals(StmtKind.IncludeK))
				{	
					System.out.println("include");
					if (tree.getToken() != null)
					{
						printSpace();
						System.out.printf("  compiler template path: [[%s]]\n", tree.getToken().getValue());
					}
				}
				else if (tmpKind.equals(StmtKind.ForeachK))
				{
					System.out.printf("foreach");
					if (tree.getToken() != null)
					{
						printSpace();					
						System.out.printf("%s\n", tree.getToken().getValue());
					}
				}
				else if (tmpKind.equals(StmtKind.LiteralK))
				{
					System.out.printf("literal [[%s]]\n", tree.getToken().getValue());
				}
				else if (tmpKind.equals(StmtKind.TagReplacementK))
				{
					System.out.println("tag");
				}
				else if (tmpKind.equals(StmtKind.RegorK))
				{
					System.out.println("regor");
				}
				else if (tmpKind.equals(StmtKind.CommonK))
				{
					System.out.print("common");
					if (tree.getToken() != null)
					{
						printSpace();
						System.out.printf("%s\n", tree.getToken().getValue());
					}
				}
				else if (tmpKind.equals(StmtKind.UsercodeK))
				{
					System.out.print("usercode");
					if (tree.getToken() != null)
					{
						printSpace();
						System.out.printf("%s\n", tree.getToken().getValue());
					}
				}
				else if (tmpKind.equals(StmtKind.SubcodeK))
				{
					System.out.print("subcode");
					if (tree.getToken() != null)
					{
						printSpace();					
						System.out.printf("%s\n", tree.getToken().getValue());
					}
				}
				else if (tmpKind.equals(StmtKind.StyleK))
				{
					System.out.print("style");
					if (tree.getToken() != null)
					{
						printSpace();	
						System.out.printf("%s\n",tree.getToken().getValue());
					}
				}
				else if (tmpKind.equals(StmtKind.RegsetNameK))
				{
					System.out.println("regsetname");
				}
				else if (tmpKind.equals(StmtKind.RegNameK))
				{
					System.out.println("regname");
				}
				else if (tmpKind.equals(StmtKind.RegValueK))
				{
					System.out.println("regvalue");
				}
				else if (tmpKind.equals(StmtKind.RegDefineK))
				{
					System.out.println("regdefine");
				}
				else if (tmpKind.equals(StmtKind.RegBitsetK))
				{
					System.out.println("regbitset");
				}
				else if (tmpKind.equals(StmtKind.IntPregBitsetK))
				{
					System.out.println("intpregbitset");
				}
				else if (tmpKind.equals(StmtKind.ModuleFunctionK))
				{
					System.out.println("modulefunction");
				}
				else
				{
					System.out.println("Unknown syntax node statement kind");
				}
			}
			else if (tree.getNodeKind() == SyntaxTreeNode.NodeKind.EXPK)
			{
				// A null expression kind makes this enum switch throw NullPointerException.
				switch(tree.geExpKind())
				{					
				case OPK:
					System.out.print("Op: ");
					Token.printToken(tree.getToken());
					System.out.println();
					break;
				case CONSTK:
					System.out.printf("const string: [[%s]]\n", tree.getToken().getValue());
					break;
				case IDK:
					System.out.printf("id: [[%s]]\n", tree.getToken().getValue());
					break;
				case CALLK:
					System.out.println("call");
	                break;
				default:					
					ErrorReporter.getInstance().printError("%s", "Unknown syntax node exp kind");
					break;
				}	
            }
            else
            {
                // Reached when the node kind is null, for example on a node made with the bare
                // constructor. Its children and siblings are still printed.
                ErrorReporter.getInstance().printError("%s", "Unknown node kind");
			}

			// Each child slot is printed as its own chain, so a slot holding the head of a sibling
			// list prints that whole list one level deeper.
			for (int i = 0; i < tree.getChildListSize(); i++)
			{
				print(tree.getChild(i));
			}

			tree = tree.getSibling();
		}
		// Restores the width added on entry, so the caller's next sibling lines up with the
		// previous one.
		unindent();
	}
	
	private void indent()
	{
		_indentNo += SPACE;
	}
	
	private void unindent()
	{
		_indentNo -= SPACE;
	}
	
	private void printSpace()
	{
		for (int i = 0; i < _indentNo; i++)
		{
			System.out.print(" ");
		}
	}
}
