/*
 * Recursive-descent parser that pulls tokens from a TokenizerStrategy one at a time and builds a
 * tree of SyntaxTreeNode statement and expression nodes. parse resets the tokenizer, primes a
 * single lookahead token and calls statList, which dispatches each statement on the current token
 * type, while the expression methods layer operators above postfixExp and primaryExp. All methods
 * share the lookahead held in token, tokenType and lineNo, and only getToken refreshes it, called
 * directly or through match and unexpectedToken. Syntax errors are reported and counted rather
 * than thrown, so parsing carries on after a mismatch, and parse does its work only on the first
 * call.
 */
package com.velrator.cg.core.parser.parserstrategy;

import com.velrator.cg.core.parser.parserstrategy.SyntaxTreeNode.ExpKind;
import com.velrator.cg.core.parser.tokenstrategy.Token;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;
import com.velrator.cg.core.parser.tokenstrategy.TokenizerStrategy;

/**
 * 
 * one implemention of Parser,used to parse tokens to generate Abstract Syntax Tree.
 *
 *
 */
public class ParserStrategy {

	/**
	 * Set at the start of the first parse call, so later calls to parse or getRootNode reuse the
	 * recorded outcome instead of parsing again.
	 */
	private boolean parsed = false;

	private TokenizerStrategy tokenizer;

	/**
	 * Root of the tree, a sibling chain of top-level statements; it stays null before parsing and
	 * when the input holds only EOF.
	 */
	private SyntaxTreeNode tnod = null;

	private Token token = null;

	/**
	 * Can be overwritten with Id after token.revertToId() returns true, so it is the type the
	 * grammar acts on, not always token.getType().
	 */
	private TokenType tokenType;

	private int lineNo;

	/**
	 * Incremented only by syntaxError; parse reports success only while it is zero.
	 */
	private int errorCount = 0;

	public ParserStrategy(TokenizerStrategy tok) {
		tokenizer = tok;
	}

	/**
	 * 
	 * @return return the root node of the syntax tree,it will parse immediately when there are not an parse action before the calling.
	 */
	public SyntaxTreeNode getRootNode() {
		// The boolean result of parse is ignored here, so a tree is returned even when syntax
		// errors were counted.
		if (!parsed)
			parse();
		return tnod;
	}

	/**
	 * do the parsing.
	 */
	public boolean parse() {
		if (parsed) {
			if (errorCount == 0) {
				return true;
			} else {
				return false;
			}
		}
		parsed = true;
		// Reset so parsing always starts from the first token, then getToken primes the lookahead
		// that every rule reads.
		tokenizer.reset();
		getToken();
		if (tokenType == TokenType.EOF) {
			return true;
		}
		tnod = statList();
		// statList also stops at closing tokens such as EndIf or EndModule, so a stray closer at
		// top level ends the list early and is reported here.
		if (tokenType != TokenType.EOF) {
			syntaxError("Code ends before file");
			return false;
		}
		if (errorCount == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * print the syntax tree.
	 */
	public void printTree() {
		// Does not trigger parsing, so it prints whatever tnod holds at the time of the call.
		PrintSyntaxTree prt = new PrintSyntaxTree();
		prt.print(tnod);
	}

	/**
	 * Links statements into a sibling chain, with t as head and p as tail; for statements A, B, C
	 * it returns A with A→B→C. Null results, such as a bare Slash/EndStatementTag or an empty
	 * replacement tag, are skipped, and the loop stops at EOF or any branch or block-closing token
	 * so the enclosing rule can match it.
	 */
	private SyntaxTreeNode statList() {
		SyntaxTreeNode t = stat();
		SyntaxTreeNode p = t;
		while (!(tokenType == TokenType.EOF || tokenType == TokenType.ElseIf
				|| tokenType == TokenType.Else || tokenType == TokenType.EndIf
				|| tokenType == TokenType.EndForeach
				|| tokenType == TokenType.EndModule
				|| tokenType == TokenType.EndInvoke
				|| tokenType == TokenType.EndStyle)) {
			SyntaxTreeNode q;
			q = stat();
			if (q != null) {
				if (t == null) {
					p = q;
					t = q;
				} else {
					p.setSibling(q);
					p = q;
				}
			}
		}
		return t;
	}

	/**
	 * Built-in function tokens are tried before the keyword dispatch below, so they take priority.
	 * An unknown token is reported and skipped by unexpectedToken and yields null, letting
	 * statList resume with the next token.
	 */
	private SyntaxTreeNode stat() {
		SyntaxTreeNode t = null;
		t = builtInFunctionStat();
		if (t != null) {
			return t;
		}
		if (tokenType.equals(TokenType.Slash)) {
			match(TokenType.Slash);
			match(TokenType.EndStatementTag);
		} else if (tokenType.equals(TokenType.Global)
				|| tokenType.equals(TokenType.Local)
				|| tokenType.equals(TokenType.Id)) {
			t = assignmentStat();
		} else if (tokenType.equals(TokenType.Module)) {
			t = moduleDefStat();
		} else if (tokenType.equals(TokenType.Invoke)) {
			t = callStat();
		} else if (tokenType.equals(TokenType.VariableTag)) {
			t = replacementStat();
		} else if (tokenType.equals(TokenType.If)) {
			t = selectionStat();
		} else if (tokenType.equals(TokenType.Foreach)) {
			t = iterationStat();
		} else if (tokenType.equals(TokenType.Include)) {
			t = includeStat();
		} else if (tokenType.equals(TokenType.Literal)) {
			t = literalStat();
		} else if (tokenType.equals(TokenType.Regor)) {
			t = regorStat();
		} else if (tokenType.equals(TokenType.Common)) {
			t = commonStat();
		} else if (tokenType.equals(TokenType.Usercode)) {
			t = usercodeStat();
		} else if (tokenType.equals(TokenType.Subcode)) {
			t = subcodeStat();
		} else if (tokenType.equals(TokenType.Style)) {
			t = styleStat();
		} else {
			unexpectedToken();
		}
		return t;

	}

	/**
	 * Without Global or Local the statement defaults to LocalK. The node gets the assignment
	 * operator token and two children, the IDK name and the value; for "global var_x = e" that is
	 * GlobalK with token "=" and children var_x and e. A name without the var_ prefix is counted
	 * as an error, but parsing continues.
	 */
	private SyntaxTreeNode assignmentStat() {
		SyntaxTreeNode t;
		if (tokenType == TokenType.Global) {
			match(TokenType.Global);
			t = SyntaxTreeNode.newStmtNode(StmtKind.GlobalK, lineNo);
		} else if (tokenType == TokenType.Local) {
			match(TokenType.Local);
			t = SyntaxTreeNode.newStmtNode(StmtKind.LocalK, lineNo);
		} else {
			t = SyntaxTreeNode.newStmtNode(StmtKind.LocalK, lineNo);
		}
		SyntaxTreeNode c = SyntaxTreeNode.newExpNode(ExpKind.IDK, lineNo);
		if (tokenType == TokenType.Id) {
			c.setToken(token);
			if(!token.getValue().startsWith("var_")){
				syntaxError("%s variable should be prefixed with var_",token.getValue());
			}
		}
		match(TokenType.Id);
		t.addChild(c);
		if (tokenType == TokenType.Assign
				|| tokenType == TokenType.ConcatAssign) {
			t.setSxpKind(ExpKind.OPK);
			t.setToken(token);
			getToken();
		} else {
			unexpectedToken();
		}
		t.addChild(exp());
		match(TokenType.Slash);
		match(TokenType.EndStatementTag);
		return t;
	}

	/**
	 * When revertToId returns true a keyword-like token is accepted as the module name. Children
	 * are the parameter list (null without parentheses, which keeps the body as second child) and
	 * the body up to EndModule.
	 */
	private SyntaxTreeNode moduleDefStat() {
		SyntaxTreeNode t;
		match(TokenType.Module);
		t = SyntaxTreeNode.newStmtNode(StmtKind.ModuleK, lineNo);
		if(token.revertToId()){
			tokenType = TokenType.Id;
		}
		t.setToken(token);
		match(TokenType.Id);
		if (tokenType == TokenType.LeftParen) {
			match(TokenType.LeftParen);
			t.addChild(paraList());
			match(TokenType.RightParen);
		} else {
			t.addChild(null);
		}
		match(TokenType.EndStatementTag);
		t.addChild(statList());
		match(TokenType.EndModule);
		return t;
	}

	private SyntaxTreeNode paraList() {
		SyntaxTreeNode t;
		// A leading comma or right parenthesis yields no parameters and leaves that token for the
		// caller. Any other token is taken as the first parameter, with match reporting it if it
		// is not an Id.
		if (tokenType == TokenType.Comma || tokenType == TokenType.RightParen) {
			return null;
		}
		t = SyntaxTreeNode.newExpNode(ExpKind.IDK, lineNo);
		t.setToken(token);
		if(!token.getValue().startsWith("var_")){
			syntaxError("parameter %s should be prefixed with var_",token.getValue());
		}
		match(TokenType.Id);
		SyntaxTreeNode head = t;
		// Each comma must be followed by an Id; parameters are linked as siblings, so "var_a,
		// var_b" returns var_a→var_b.
		while (tokenType == TokenType.Comma) {
			getToken();
			SyntaxTreeNode s = SyntaxTreeNode.newExpNode(ExpKind.IDK, lineNo);
			s.setToken(token);
			if(!token.getValue().startsWith("var_")){
				syntaxError("parameter %s should be prefixed with var_",token.getValue());
			}
			match(TokenType.Id);
			t.setSibling(s);
			t = s;
		}
		return head;
	}

	/**
	 * Children are the argument list (null without parentheses or when they are empty) and, only
	 * in the block form, a body up to EndInvoke; a Slash before EndStatementTag marks the
	 * self-closing form with no body.
	 */
	private SyntaxTreeNode callStat() {
		SyntaxTreeNode t;
		match(TokenType.Invoke);
		t = SyntaxTreeNode.newStmtNode(StmtKind.InvokeK, lineNo);
		if (tokenType == TokenType.Id) {
			t.setToken(token);
		}
		match(TokenType.Id);
		if (tokenType == TokenType.LeftParen) {
			match(TokenType.LeftParen);
			t.addChild(argumentList());
			match(TokenType.RightParen);
		} else {
			t.addChild(null);
		}
		if (tokenType == TokenType.Slash) {
			match(TokenType.Slash);
			match(TokenType.EndStatementTag);
		} else {
			match(TokenType.EndStatementTag);
			t.addChild(statList());
			match(TokenType.EndInvoke);
		}
		return t;
	}

	/**
	 * An empty tag yields null, which statList drops from the chain.
	 */
	private SyntaxTreeNode replacementStat() {
		SyntaxTreeNode t = null;
		match(TokenType.VariableTag);
		if (tokenType != TokenType.EndVariableTag) {
			t = SyntaxTreeNode.newStmtNode(StmtKind.TagReplacementK, lineNo);
			t.addChild(postfixExp());
		}
		match(TokenType.EndVariableTag);
		return t;
	}

	/**
	 * Children are appended flat: condition, body, then a condition/body pair per ElseIf, then an
	 * else body; if/elseif/else gives five children, so an odd count means an else branch is
	 * present. ElseIf and Else need a Slash before EndStatementTag, If does not.
	 */
	private SyntaxTreeNode selectionStat() {
		SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.IfK, lineNo);
		match(TokenType.If);
		t.addChild(exp());
		match(TokenType.EndStatementTag);
		t.addChild(statList());
		while (tokenType == TokenType.ElseIf) {
			match(TokenType.ElseIf);
			t.addChild(exp());
			match(TokenType.Slash);
			match(TokenType.EndStatementTag);
			t.addChild(statList());
		}
		if (tokenType == TokenType.Else) {
			match(TokenType.Else);
			match(TokenType.Slash);
			match(TokenType.EndStatementTag);
			t.addChild(statList());
		}
		match(TokenType.EndIf);
		return t;
	}

	/**
	 * The loop variable is stored as the node's token, not as a child; children are the iterated
	 * expression after In and the body up to EndForeach.
	 */
	private SyntaxTreeNode iterationStat() {
		SyntaxTreeNode t;
		match(TokenType.Foreach);
		t = SyntaxTreeNode.newStmtNode(StmtKind.ForeachK, lineNo);
		if (tokenType == TokenType.Id) {
			t.setToken(token);
		}
		// Reads the value whatever the token type, so a non-Id here gives both a prefix error and
		// a mismatch error from match.
		if(!token.getValue().startsWith("var_")){
			syntaxError("%s variable in for statement should be prefixed with var_",token.getValue());
		}
		match(TokenType.Id);
		match(TokenType.In);
		t.addChild(postfixExp());
		match(TokenType.EndStatementTag);
		t.addChild(statList());
		match(TokenType.EndForeach);
		return t;
	}

	/**
	 * A CompilerTemplatePath token is stored on the node itself; any other path is parsed as a
	 * concatenation expression child.
	 */
	private SyntaxTreeNode includeStat() {
		SyntaxTreeNode t;
		match(TokenType.Include);
		t = SyntaxTreeNode.newStmtNode(StmtKind.IncludeK, lineNo);
		if (tokenType == TokenType.CompilerTemplatePath) {
			t.setToken(token);
			match(TokenType.CompilerTemplatePath);
		} else {
			t.addChild(simpleConcatenationExp());
		}
		match(TokenType.Slash);
		match(TokenType.EndStatementTag);
		return t;
	}

	private SyntaxTreeNode literalStat() {
		SyntaxTreeNode t;
		t = SyntaxTreeNode.newStmtNode(StmtKind.LiteralK, lineNo);
		t.setToken(token);
		match(TokenType.Literal);
		return t;
	}

	/**
	 * Arguments are parsed only if an Id follows, without parentheses; otherwise the node has no
	 * children.
	 */
	private SyntaxTreeNode regorStat() {
		SyntaxTreeNode t;
		match(TokenType.Regor);
		t = SyntaxTreeNode.newStmtNode(StmtKind.RegorK, lineNo);
		if (tokenType == TokenType.Id) {
			t.addChild(argumentList());
		}
		match(TokenType.Slash);
		match(TokenType.EndStatementTag);
		return t;
	}

	/**
	 * The name goes on the node as its token, with the same keyword-to-Id fallback as module
	 * names.
	 */
	private SyntaxTreeNode commonStat() {
		SyntaxTreeNode t;
		match(TokenType.Common);
		t = SyntaxTreeNode.newStmtNode(StmtKind.CommonK, lineNo);
		if(token.revertToId()){
			tokenType = TokenType.Id;
		}
		if (tokenType == TokenType.Id) {
			t.setToken(token);
		}
		match(TokenType.Id);
		match(TokenType.Slash);
		match(TokenType.EndStatementTag);
		return t;
	}

	/**
	 * The single child is a concatenation expression, closed by Slash and EndStatementTag.
	 */
	private SyntaxTreeNode usercodeStat() {
		SyntaxTreeNode t;
		match(TokenType.Usercode);
		t = SyntaxTreeNode.newStmtNode(StmtKind.UsercodeK, lineNo);
		t.addChild(simpleConcatenationExp());
		match(TokenType.Slash);
		match(TokenType.EndStatementTag);
		return t;
	}

	/**
	 * The name goes on the node as its token; the statement has no children.
	 */
	private SyntaxTreeNode subcodeStat() {
		SyntaxTreeNode t;
		match(TokenType.Subcode);
		t = SyntaxTreeNode.newStmtNode(StmtKind.SubcodeK, lineNo);
		if (tokenType == TokenType.Id) {
			t.setToken(token);
		}
		match(TokenType.Id);
		match(TokenType.Slash);
		match(TokenType.EndStatementTag);
		return t;
	}

	/**
	 * The style name goes on the node as its token and its body is read up to EndStyle.
	 */
	private SyntaxTreeNode styleStat() {
		SyntaxTreeNode t;
		match(TokenType.Style);
		t = SyntaxTreeNode.newStmtNode(StmtKind.StyleK, lineNo);
		if(token.revertToId()){
			tokenType = TokenType.Id;
		}
		t.setToken(token);
		match(TokenType.Id);
		match(TokenType.EndStatementTag);
		t.addChild(statList());
		match(TokenType.EndStyle);
		return t;
	}

	/**
	 * A leading Not or Exist goes through the logicalOrExp chain. Otherwise the first postfix
	 * operand is read once and the same levels are applied inline: concatenation, at most one
	 * comparison, And, then Or. Assignment is right-recursive, so a = b = c becomes =(a, =(b, c)).
	 */
	private SyntaxTreeNode exp() {
		SyntaxTreeNode t = null;
		if (tokenType == TokenType.Not || tokenType == TokenType.Exist) {
			t = logicalOrExp();
		} else {
			t = postfixExp();
			if (tokenType == TokenType.Assign
					|| tokenType == TokenType.ConcatAssign) {
				SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK, lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				p.addChild(exp());
				return p;
			}

			while (tokenType == TokenType.Concat) {
				SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK,
						lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				p.addChild(postfixExp());
				t = p;
			}
			// The right side is only a concatenation, so comparisons do not chain: after a == b
			// another comparison token is left for the caller.
			if (tokenType == TokenType.Equal || tokenType == TokenType.NotEqual
					|| tokenType.equals(TokenType.Larger)
					|| tokenType.equals(TokenType.Smaller)) {
				SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK,
						lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				p.addChild(simpleConcatenationExp());
				t = p;
			}
			while (tokenType == TokenType.And) {
				SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK,
						lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				p.addChild(equalityExp());
				t = p;
			}
			while (tokenType == TokenType.Or) {
				SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK,
						lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				p.addChild(logicalAndExp());
				t = p;
			}
		}
		return t;
	}

	/**
	 * Left-associative; operands are And expressions, so And binds tighter: x And y Or z becomes
	 * Or(And(x, y), z).
	 */
	private SyntaxTreeNode logicalOrExp() {
		SyntaxTreeNode t = null;
		t = logicalAndExp();
		while (tokenType == TokenType.Or) {
			SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK, lineNo);
			p.setToken(token);
			getToken();
			p.addChild(t);
			p.addChild(logicalAndExp());
			t = p;
		}
		return t;
	}

	/**
	 * Left-associative over equalityExp operands: a And b And c becomes And(And(a, b), c).
	 */
	private SyntaxTreeNode logicalAndExp() {
		SyntaxTreeNode t = null;
		t = equalityExp();
		while (tokenType == TokenType.And) {
			SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK, lineNo);
			p.setToken(token);
			getToken();
			p.addChild(t);
			p.addChild(equalityExp());
			t = p;
		}
		return t;
	}

	/**
	 * A Not or Exist operand goes through unaryExp and takes no concatenation or comparison here.
	 */
	private SyntaxTreeNode equalityExp() {
		SyntaxTreeNode t = null;
		if (tokenType == TokenType.Not || tokenType == TokenType.Exist) {
			t = unaryExp();
		} else {
			t = postfixExp();
			while (tokenType == TokenType.Concat) {
				SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK,
						lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				p.addChild(postfixExp());
				t = p;
			}
			if (tokenType == TokenType.Equal || tokenType == TokenType.NotEqual
					|| tokenType.equals(TokenType.Larger)
					|| tokenType.equals(TokenType.Smaller)) {
				SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK,
						lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				p.addChild(simpleConcatenationExp());
				t = p;
			}
		}
		return t;
	}

	/**
	 * Not followed by Exist nests the Exist node under Not, so "not exist x" becomes
	 * Not(Exist(x)); each operator takes a single postfix operand.
	 */
	private SyntaxTreeNode unaryExp() {
		SyntaxTreeNode t;
		if (tokenType == TokenType.Exist) {
			t = SyntaxTreeNode.newExpNode(ExpKind.OPK, lineNo);
			t.setToken(token);
			getToken();
			t.addChild(postfixExp());
		} else if (tokenType == TokenType.Not) {
			t = SyntaxTreeNode.newExpNode(ExpKind.OPK, lineNo);
			t.setToken(token);
			getToken();
			// the operand goes under "exist" when it follows "not"
			SyntaxTreeNode operand = t;
			if (tokenType == TokenType.Exist) {
				SyntaxTreeNode c = SyntaxTreeNode.newExpNode(ExpKind.OPK,
						lineNo);
				c.setToken(token);
				getToken();
				t.addChild(c);
				operand = c;
			}
			operand.addChild(postfixExp());
		} else {
			t = postfixExp();
		}
		return t;
	}

	/**
	 * Left-associative: a Concat b Concat c becomes Concat(Concat(a, b), c).
	 */
	private SyntaxTreeNode simpleConcatenationExp() {
		SyntaxTreeNode t = null;
		t = postfixExp();
		while (tokenType == TokenType.Concat) {
			SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK, lineNo);
			p.setToken(token);
			getToken();
			p.addChild(t);
			p.addChild(postfixExp());
			t = p;
		}
		return t;
	}

	/**
	 * Suffixes apply left to right, so a.b[c](d) becomes Call(Index(Dot(a, b), c), d). A call node
	 * gets the callee and, only when arguments exist, the head of their sibling chain.
	 */
	private SyntaxTreeNode postfixExp() {
		SyntaxTreeNode t = null;
		t = primaryExp();
		while (true) {
			if (tokenType == TokenType.LeftBracket) {
				SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK,
						lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				p.addChild(simpleConcatenationExp());
				match(TokenType.RightBracket);
				t = p;
			} else if (tokenType == TokenType.Dot) {
				SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OPK,
						lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				if (tokenType == TokenType.Id) {
					t = SyntaxTreeNode.newExpNode(ExpKind.IDK, lineNo);
					t.setToken(token);
					p.addChild(t);
				}
				match(TokenType.Id);
				t = p;
			} else if (tokenType == TokenType.LeftParen) {
				SyntaxTreeNode p = SyntaxTreeNode
						.newExpNode(ExpKind.CALLK, lineNo);
				p.setToken(token);
				getToken();
				p.addChild(t);
				SyntaxTreeNode arg = argumentList();
				if(arg != null){
					p.addChild(arg);
				}
				match(TokenType.RightParen);
				t = p;
			} else {
				return t;
			}
		}
	}

	/**
	 * A parenthesised expression is kept as an OPK node holding the "(" token, so grouping
	 * survives in the tree.
	 */
	private SyntaxTreeNode primaryExp() {
		SyntaxTreeNode t;
		if (tokenType == TokenType.Id) {
			t = SyntaxTreeNode.newExpNode(ExpKind.IDK, lineNo);
			t.setToken(token);
			getToken();
		} else if (tokenType == TokenType.Num || tokenType == TokenType.String) {
			t = SyntaxTreeNode.newExpNode(ExpKind.CONSTK, lineNo);
			t.setToken(token);
			getToken();
		} else if (tokenType == TokenType.LeftParen) {
			t = SyntaxTreeNode.newExpNode(ExpKind.OPK, lineNo);
			t.setToken(token);
			getToken();
			t.addChild(exp());
			match(TokenType.RightParen);
		} else {
			// Any other token becomes a placeholder CONSTK node and is skipped by unexpectedToken,
			// so callers always receive a non-null node.
			t = SyntaxTreeNode.newExpNode(ExpKind.CONSTK, lineNo);
			t.setToken(token);
			unexpectedToken();
		}
		return t;

	}

	/**
	 * Returns null for an immediate RightParen; otherwise the arguments are linked as siblings and
	 * the head is returned. It stops at the first token that is not a comma.
	 */
	private SyntaxTreeNode argumentList() {
		if (tokenType == TokenType.RightParen) {
			return null;
		}
		SyntaxTreeNode t = simpleConcatenationExp();
		SyntaxTreeNode head = t;
		while (tokenType == TokenType.Comma) {
			getToken();
			SyntaxTreeNode s = simpleConcatenationExp();
			t.setSibling(s);
			t = s;
		}
		return head;
	}

	/**
	 * The line is that of the current lookahead, while the position comes from the tokenizer's own
	 * state.
	 */
	private void syntaxError(String format,Object... args) {
		String message = String.format(format, args);
		ErrorReporter.getInstance().printError(
				"Syntax error at line %d, pos %d: %s", lineNo,
				tokenizer.getLinePos(), message);
		errorCount++;
	}

	/**
	 * Unlike match, consumes the offending token so the caller moves past it.
	 */
	private void unexpectedToken() {
		syntaxError("Unexpected token -> %s", token.getType().toString());
		getToken();
	}

	/**
	 * lineNo is read after fetching, so it reflects the token just read.
	 */
	private void getToken() {
		token = tokenizer.getToken();
		tokenType = token.getType();
		lineNo = tokenizer.getLineNo();
	}

	/**
	 * On a mismatch no token is consumed, so the same token is checked again by the next rule.
	 */
	private void match(TokenType expected) {
		if (tokenType == expected) {
			getToken();
		} else {
			syntaxError("unexpected token -> %s",token.getType().toString());
		}
	}

	/**
	 * Returns null for non-built-in tokens so stat can continue its dispatch. The statement kind
	 * comes from the token type. After revertToId, postfixExp reads the name as an Id, so a form
	 * like name(args) becomes a single CALLK child.
	 */
	private SyntaxTreeNode builtInFunctionStat() {
		SyntaxTreeNode t = null;
		if (!Token.containsBuiltInFunctionToken(tokenType)) {
			return t;
		}
		t = SyntaxTreeNode.newStmtNode(
				Token.getBuiltInFunctionToken(tokenType), lineNo);
		if(token.revertToId()){
			tokenType = TokenType.Id;
		}
		t.addChild(postfixExp());
		match(TokenType.Slash);
		match(TokenType.EndStatementTag);
		return t;

	}
}
