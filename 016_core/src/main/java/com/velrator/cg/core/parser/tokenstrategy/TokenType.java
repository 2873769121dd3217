/*
 * Defines token kinds as a set of shared constant instances, each labelled with a name, in place
 * of a Java enum. Callers compare kinds either by reference or with equalType, which matches on
 * the name, and getTypeName returns the label. The public constructor lets other code create
 * further kinds beyond the constants listed here.
 */
package com.velrator.cg.core.parser.tokenstrategy;

/**
 @brief  该TokenType类定义各种不同的 token type
 依次定义了 token 中各种类型的常量，比较以及获取token name的方法
 */
public class TokenType {

	/**
	 * Each constant is a single instance created when the class loads. Token compares types with
	 * == and in maps keyed by identity, so a separately constructed TokenType with the same name
	 * matches only where equalType is used.
	 */
	public static final TokenType Literal = new TokenType("Literal");
	public static final TokenType Id = new TokenType("Id");
	public static final TokenType Slash = new TokenType("Slash");
	public static final TokenType Dot = new TokenType("Dot");
	public static final TokenType Num = new TokenType("Num");
	public static final TokenType String = new TokenType("String");
	public static final TokenType CompilerTemplatePath = new TokenType("CompilerTemplatePath");
	public static final TokenType Global = new TokenType("Global");
	public static final TokenType Local = new TokenType("Local");
	public static final TokenType VariableTag = new TokenType("VariableTag");
	public static final TokenType EndVariableTag = new TokenType("EndVariableTag");
	public static final TokenType Assign = new TokenType("Assign");
	public static final TokenType ConcatAssign = new TokenType("ConcatAssign");
	public static final TokenType Concat = new TokenType("Concat");
	public static final TokenType Equal = new TokenType("Equal");
	public static final TokenType NotEqual = new TokenType("NotEqual");
	public static final TokenType Larger = new TokenType("Larger");
	public static final TokenType Smaller = new TokenType("Smaller");
	public static final TokenType And = new TokenType("And");
	public static final TokenType Or = new TokenType("Or");
	public static final TokenType Not = new TokenType("Not");
	public static final TokenType Exist = new TokenType("Exist");
	public static final TokenType LeftBracket = new TokenType("LeftBracket");
	public static final TokenType RightBracket = new TokenType("RightBracket");
	public static final TokenType LeftParen = new TokenType("LeftParen");
	public static final TokenType RightParen = new TokenType("RightParen");
	public static final TokenType Comma = new TokenType("Comma");
	public static final TokenType If = new TokenType("If");
	public static final TokenType ElseIf = new TokenType("ElseIf");
	public static final TokenType Else = new TokenType("Else");
	public static final TokenType EndIf = new TokenType("EndIf");
	public static final TokenType Module = new TokenType("Module");
	public static final TokenType EndModule = new TokenType("EndModule");
	public static final TokenType Invoke = new TokenType("Invoke");
	public static final TokenType Include = new TokenType("Include");
	public static final TokenType EndStatementTag = new TokenType("EndStatementTag");
	public static final TokenType Foreach = new TokenType("Foreach");
	public static final TokenType EndForeach = new TokenType("EndForeach");
	public static final TokenType EndInvoke = new TokenType("EndInvoke");
	public static final TokenType In = new TokenType("In");
	public static final TokenType Regor = new TokenType("Regor");
	public static final TokenType Common = new TokenType("Common");
	public static final TokenType Usercode = new TokenType("Usercode");
	public static final TokenType RegsetName = new TokenType("RegsetName");
	public static final TokenType RegName = new TokenType("RegName");
	public static final TokenType RegValue = new TokenType("RegValue");
	public static final TokenType RegDefine = new TokenType("RegDefine");
	public static final TokenType RegBitset = new TokenType("RegBitset");
	public static final TokenType IntPregBitset = new TokenType("IntPregBitset");
	public static final TokenType ModuleFunction = new TokenType("ModuleFunction");
	public static final TokenType Subcode = new TokenType("Subcode");
	public static final TokenType Style = new TokenType("Style");
	public static final TokenType EndStyle = new TokenType("EndStyle");

	/**
	 * Error and EOF carry no text of their own, and printToken prints them as fixed words.
	 */
	public static final TokenType Error = new TokenType("Error");
	
	public static final TokenType EOF = new TokenType("EOF");
	
	/**
	 * Set once by the constructor and never changed; it is the only data a kind carries.
	 */
	private String typeName;
	
	public TokenType(String typeName) {
		this.typeName = typeName;
	}
	
	public String getTypeName(){
		return this.typeName;
	}
	
	public boolean equalType(TokenType type){
		// Compares the two name strings with ==, that is, by reference. Every constant here is
		// built from a string literal, and Java interns literals, so new TokenType("Num") with a
		// literal argument matches Num. A name built at run time, for example by concatenation or
		// from input, does not match even when the text is equal. A null argument throws
		// NullPointerException.
		if(this.typeName == type.typeName)
			return true;
		else
			return false;
	}
}
// class end
