/*
 * A syntax tree node linked two ways: an ordered list of child slots and a single next-sibling
 * pointer, so a run of statements or arguments is a chain hanging from one slot. Each node is
 * either a statement or an expression. The two factories set the node kind, the matching sub-kind
 * and the line number, leaving the other sub-kind null.
 */
package com.velrator.cg.core.parser.parserstrategy;

import com.velrator.cg.core.parser.tokenstrategy.Token;

import java.util.ArrayList;
import java.util.List;

public class SyntaxTreeNode
{
	public enum NodeKind{STMTK, EXPK};
	public enum ExpKind{OPK, CONSTK, IDK, CALLK};
		
	/**
	 * Child slots in insertion order. getChild indexes straight into this list, so an index at or
	 * past getChildListSize throws IndexOutOfBoundsException.
	 */
	private List<SyntaxTreeNode> child	= new ArrayList<SyntaxTreeNode>();
	private SyntaxTreeNode		 msibling 	= null;
	private int 				 mlineNo 	= 0;
	private Token				 mtoken 	= null;
	private NodeKind			 nodeKind 	= null;
	private StmtKind			 stmtKind 	= null;
	private ExpKind				 expKind 	= null;
	
	/**
	 * Leaves the node kind null, which PrintSyntaxTree reports as an unknown node kind.
	 */
	public SyntaxTreeNode()
	{
	}
	
	public SyntaxTreeNode getSibling()
	{
		return msibling;
	}
	
	public void setSibling(SyntaxTreeNode sibling)
	{
		this.msibling = sibling;
	}
	
	public Token getToken()
	{
		return mtoken;
	}
	
	public void setToken(Token token)
	{
		this.mtoken = token;
	}
	
	public void addChild(SyntaxTreeNode t)
	{
		child.add(t);
	}
	
	public int getChildListSize()
	{
		return child.size();
	}
	
	public SyntaxTreeNode getChild(int index)
	{
		return child.get(index);
	}
	
	public int getLineNo() {
		return mlineNo;
	}

	public void setLineNo(int lineNo) {
		this.mlineNo = lineNo;
	}

	public NodeKind getNodeKind() {
		return nodeKind;
	}
	
	public void setNodeKind(NodeKind nodeKind)
	{
		this.nodeKind = nodeKind;
	}
	
	public StmtKind getStmtKind() {
		return stmtKind;
	}
	
	public void setStmtKind(StmtKind stmtKind) {
		this.stmtKind = stmtKind;
	}

	public ExpKind geExpKind() {
		return expKind;
	}

	public void setSxpKind(ExpKind expKind)
	{
		this.expKind = expKind;
	}
	
	public static SyntaxTreeNode newStmtNode(StmtKind kind, int lineNo)
	{
		SyntaxTreeNode node = new SyntaxTreeNode();
		node.setNodeKind(NodeKind.STMTK);
		node.setStmtKind(kind);
		node.setLineNo(lineNo);
		return node;
	}
	
	public static SyntaxTreeNode newExpNode(ExpKind kind, int lineNo)
	{
		SyntaxTreeNode node = new SyntaxTreeNode();
		node.setNodeKind(NodeKind.EXPK);
		node.setSxpKind(kind);
		node.setLineNo(lineNo);
		return node;
	}
}
