/*
 * Represents one lexical token as a type plus optional text, and holds two class-wide tables that
 * callers share: keyword spelling to token type, and token type to the statement kind of a
 * built-in function. Both tables are static. The static initializers fill them when the class
 * loads, and the add methods can extend them later, so every Token and every caller sees the same
 * entries. A token can be turned back into a plain identifier by looking its type up in the
 * keyword table, and printToken renders any token as console text.
 */
package com.velrator.cg.core.parser.tokenstrategy;

import com.velrator.cg.core.parser.parserstrategy.StmtKind;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 @brief			Token
 @brief			定义 Token
 @brief			静态方法  printToken(...) 用于打印各种Token
 */
public class Token {
	/**
	 * Keyword spelling to token type; getReservedToken returns null for a word that has no entry.
	 */
	private static Map<String, TokenType> reservedToken = new HashMap<String, TokenType>();

	/**
	 * Keyed by token type. It holds the seven keyword types from the second group of
	 * reservedToken, each paired with its statement kind. TokenType does not override equals or
	 * hashCode, so lookups match the exact constant instance.
	 */
	private static Map<TokenType, StmtKind> builtInFunctionToken = new HashMap<TokenType, StmtKind>();
	
	static {
		reservedToken.put("global", TokenType.Global);
		reservedToken.put("local", TokenType.Local);
		reservedToken.put("if", TokenType.If);
		reservedToken.put("elseif", TokenType.ElseIf);
		reservedToken.put("else", TokenType.Else);
		reservedToken.put("include", TokenType.Include);
		reservedToken.put("module", TokenType.Module);
		reservedToken.put("foreach", TokenType.Foreach);
		reservedToken.put("in", TokenType.In);
		reservedToken.put("regor", TokenType.Regor);
		reservedToken.put("common", TokenType.Common);
		reservedToken.put("usercode", TokenType.Usercode);
		reservedToken.put("subcode", TokenType.Subcode);
		reservedToken.put("style", TokenType.Style);
		
		// Every keyword from here on also has an entry in builtInFunctionToken below, so a new
		// keyword of this group needs a line in both initializers.
		reservedToken.put("regsetname", TokenType.RegsetName);
		reservedToken.put("regname", TokenType.RegName);
		reservedToken.put("regvalue", TokenType.RegValue);
		reservedToken.put("regdefine", TokenType.RegDefine);
		reservedToken.put("regbitset", TokenType.RegBitset);
		reservedToken.put("intpregbitset", TokenType.IntPregBitset);
		reservedToken.put("modulefunction", TokenType.ModuleFunction);
	}
	
	static {
		builtInFunctionToken.put(TokenType.RegsetName, StmtKind.RegsetNameK);
		builtInFunctionToken.put(TokenType.RegName, StmtKind.RegNameK);
		builtInFunctionToken.put(TokenType.RegValue, StmtKind.RegValueK);
		builtInFunctionToken.put(TokenType.RegDefine, StmtKind.RegDefineK);
		builtInFunctionToken.put(TokenType.RegBitset, StmtKind.RegBitsetK);
		builtInFunctionToken.put(TokenType.IntPregBitset, StmtKind.IntPregBitsetK);
		builtInFunctionToken.put(TokenType.ModuleFunction, StmtKind.ModuleFunctionK);
	}
	
	/*
	@brief		属性定义   token 的类型
				token 的具体内容
	*/
	private TokenType type = TokenType.Literal;
	/**
	 * Stays null when the single-argument constructor is used, and getNumber and printToken then
	 * read null.
	 */
	private String value = null;

	/* @brief		toke构造方法
	*/
	public Token(TokenType type) {
		// Used for tokens whose text is implied by the type, such as brackets or keywords, so
		// value stays null.
		this.type = type;
	}

	/* @brief		toke构造方法
	   @param[in]	type : token的type类型
	   				v    : token中包含的内容
	*/
	public Token(TokenType type, String v) {
		this.type = type;
		value = v;
	}

	/* @brief	返回token中的内容
	*/
	public String getValue() {
		return value;
	}

	/* @brief	返回token的type类型
	*/
	public TokenType getType() {
		return type;
	}

	/* @brief	返回token中的数值, 非数值token返回-1
	*/
	public int getNumber() {
		// Matches the shared Num constant by reference. Integer.parseInt throws
		// NumberFormatException when value is null, out of int range or not a decimal integer; for
		// example "12" gives 12 but "0x1F" throws.
		if( type == TokenType.Num ) {
			return Integer.parseInt( value );
		}
		// Any type other than Num gives -1, even when value holds digits.
		return (-1);
	}
	
	/* @brief	将保留字token还原为标识符token, 找不到对应保留字时返回false
	*/
	public boolean revertToId() {
		// Finds an entry whose type is this token's type, compared by reference. With the built-in
		// table each type has exactly one keyword, so an If token becomes an Id with value "if".
		// If addReservedToken maps two words to one type, the word chosen follows HashMap
		// iteration order.
		for( Iterator<Entry<String, TokenType>> iterator = reservedToken.entrySet().iterator(); iterator.hasNext(); ) {
			Entry<String, TokenType> pair = iterator.next();
			if( pair.getValue() == type ) {
				value = pair.getKey();
				// The token changes only on a match, so a non-keyword token such as a Num keeps
				// its type and value and the method returns false.
				type = TokenType.Id;
				return true;
			}
		}
		return false;
	}

	/* @brief		打印token内容
	   @param[in]	t	: 输出的token
	*/
	static public void printToken( Token t) {
		// Types are tested in a fixed chain through equalType, so the first matching branch wins.
		// Output has no trailing newline except for NotEqual, Smaller, the seven built-in function
		// keywords and unknown types. Types without a branch, such as Slash, ConcatAssign, Exist
		// and Comma, reach the final branch, which prints their type name. A null t throws
		// NullPointerException.
		if( t.type.equalType(TokenType.Global) ) {
            System.out.print("reserved keyword global");
        }
		else if( t.type.equalType(TokenType.Local) ) {
            System.out.print("reserved keyword local");
        }
		else if( t.type.equalType(TokenType.If) ) {
            System.out.print("reserved keyword if");
        }
		else if( t.type.equalType(TokenType.ElseIf) ) {
            System.out.print("reserved keyword elseif");
        }
		else if( t.type.equalType(TokenType.Else) ) {
            System.out.print("reserved keyword else");
        }
		else if( t.type.equalType(TokenType.Include) ) {
            System.out.print("reserved keyword include");
        }
		else if( t.type.equalType(TokenType.Module) ) {
            System.out.print("reserved keyword macro");
        }
		else if( t.type.equalType(TokenType.Foreach) ) {
            System.out.print("reserved keyword foreach");
        }
		else if( t.type.equalType(TokenType.In) ) {
            System.out.print("reserved keyword in");
        }
		else if( t.type.equalType(TokenType.Literal) ) 
			System.out.printf("Literal [[%s]]", t.value);
		else if( t.type.equalType(TokenType.Id) ) 
			System.out.printf("Id [[%s]]", t.value);
		else if( t.type.equalType(TokenType.Dot) ) 
			System.out.print(".");
		else if( t.type.equalType(TokenType.Num) ) 
			System.out.printf("Num [[%d]]", t.getNumber() );
		else if( t.type.equalType(TokenType.String) ) 
			System.out.printf("String [[%s]]", t.getValue() );
		else if( t.type.equalType(TokenType.CompilerTemplatePath) ) 
			System.out.printf("CompilerTemplatePath [[%s]]", t.getValue() );
		else if( t.type.equalType(TokenType.VariableTag) ) 
			System.out.printf("${", t.getValue() );
		else if( t.type.equalType(TokenType.EndVariableTag) ) 
			System.out.print("}");
		else if( t.type.equalType(TokenType.Assign) ) 
			System.out.print("=");
		else if( t.type.equalType(TokenType.Concat) ) 
			System.out.print("+");
		else if( t.type.equalType(TokenType.Equal) ) 
			System.out.print("==");
		else if( t.type.equalType(TokenType.NotEqual) ) 
			System.out.println("!=");
		else if( t.type.equalType(TokenType.Larger) ) 
			System.out.print(" > ");
		else if( t.type.equalType(TokenType.Smaller) ) 
			System.out.println("<" );
		else if( t.type.equalType(TokenType.And) ) 
			System.out.print("&&");
		else if( t.type.equalType(TokenType.Or) ) 
			System.out.print("||");
		else if( t.type.equalType(TokenType.Not) ) 
			System.out.print("!");
		else if( t.type.equalType(TokenType.LeftBracket) ) 
			System.out.print("[");
		else if( t.type.equalType(TokenType.RightBracket) ) 
			System.out.print("]");
		else if( t.type.equalType(TokenType.LeftParen) ) 
			System.out.print("(");
		else if( t.type.equalType(TokenType.RightParen) ) 
			System.out.print(")");
		else if( t.type.equalType(TokenType.EndIf) ) 
			System.out.print("</#if>");
		else if( t.type.equalType(TokenType.EndModule) ) 
			System.out.print("</#module>");
		else if( t.type.equalType(TokenType.Invoke) ) 
			System.out.print("<@");
		else if( t.type.equalType(TokenType.EndInvoke) ) 
			System.out.print("</@>");
		else if( t.type.equalType(TokenType.EndStatementTag) ) 
			System.out.print(">");
		else if( t.type.equalType(TokenType.EndForeach) ) 
			System.out.print("</#foreach>");
		else if( t.type.equalType(TokenType.Regor) ) 
			System.out.print("<#regor>");
		else if( t.type.equalType(TokenType.Common) ) 
			System.out.print("<#common>");
		else if( t.type.equalType(TokenType.Usercode) ) 
			System.out.print("<#usercode>");
		else if( t.type.equalType(TokenType.Subcode) ) 
			System.out.print("<#subcode>");
		else if( t.type.equalType(TokenType.Style) ) 
			System.out.print("<#style>");
		else if( t.type.equalType(TokenType.EndStyle) ) 
			System.out.print("</#style>");
		else if( t.type.equalType(TokenType.RegsetName) ) 
			System.out.println("<#regsetname>");
		else if( t.type.equalType(TokenType.RegName) ) 
			System.out.println("<#regname>");
		else if( t.type.equalType(TokenType.RegValue) ) 
			System.out.println("<#regvalue>");
		else if( t.type.equalType(TokenType.RegDefine) )
			System.out.println("<#regdefine>");
		else if( t.type.equalType(TokenType.RegBitset) ) 
			System.out.println("<#regbitset>");
		else if( t.type.equalType(TokenType.IntPregBitset) ) 
			System.out.println("<#intpregbitset>");
		else if( t.type.equalType(TokenType.ModuleFunction) ) 
			System.out.println("<#modulefunction>");
		else if( t.type.equalType(TokenType.Error) ) 
            System.out.print("Error");
		else if( t.type.equalType(TokenType.EOF) )
			System.out.print("End of File");
		else  
			System.out.printf("Unknown token: %s\n", t.type.toString());
	}
	
	/**
	 * Registering an existing key replaces its type, and the change affects every later lookup and
	 * revertToId call.
	 */
	static public void addReservedToken(String key, TokenType type) {
		reservedToken.put(key, type);
	}
	
	static public TokenType getReservedToken(String key) {
		return reservedToken.get(key);
	}
	
	static public void addBuiltInFunctionToken(TokenType type, StmtKind stmtKind) {
		builtInFunctionToken.put(type, stmtKind);
	}
	
	/**
	 * Returns null when the type has no built-in entry; containsBuiltInFunctionToken tells the two
	 * cases apart first.
	 */
	static public StmtKind getBuiltInFunctionToken(TokenType type) {
		return builtInFunctionToken.get(type);
	}
	
	static public Map<TokenType, StmtKind> getBuiltInFunctionTokens() {
		// Returns a read-only view, not a copy, so entries added later through
		// addBuiltInFunctionToken show through it, and calling put on it throws
		// UnsupportedOperationException.
		return Collections.unmodifiableMap(builtInFunctionToken);
	}
	
	static public boolean containsBuiltInFunctionToken(TokenType type) {
		return builtInFunctionToken.containsKey(type);
	}
}
// class end
