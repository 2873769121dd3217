/*
 * Turns template text into generated code. A buffer feeds a tokenizer, which feeds a parser, and
 * an action builder turns the parse result into actions that write output. getCode parses once,
 * caches the actions, and runs them into a fresh buffer on every call. For a main template,
 * extractModules pulls module actions out so they can be run by name through getModuleCode.
 * Built-in statements from the extension registry are registered with the token tables once, when
 * the class is first loaded.
 */
package com.velrator.cg.core.parser.template;

import com.velrator.cg.core.parser.BufferStrategy;
import com.velrator.cg.core.parser.action.AbstractAction;
import com.velrator.cg.core.parser.action.ModuleAction;
import com.velrator.cg.core.parser.parserstrategy.ActionBuilder;
import com.velrator.cg.core.parser.parserstrategy.ErrorReporter;
import com.velrator.cg.core.parser.parserstrategy.ParserStrategy;
import com.velrator.cg.core.parser.parserstrategy.StmtKind;
import com.velrator.cg.core.parser.tagstrategy.TagStrategy;
import com.velrator.cg.core.parser.tokenstrategy.Token;
import com.velrator.cg.core.parser.tokenstrategy.TokenType;
import com.velrator.cg.core.parser.tokenstrategy.TokenizerStrategy;
import com.velrator.cg.core.service.project.ICGProject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Template {

	private static Map<String, BuiltInFunctionService> builtInfunctions = BuiltInFunctionService.parseExtensionPoint();

	static {
		// Each built-in's token name becomes a reserved token of its declared type, and that type
		// is linked to its statement kind, so the tokenizer and parser recognise it.
		for (BuiltInFunctionService function : builtInfunctions.values()) {
			TokenType tokentype = new TokenType(function.getTokenType());
			StmtKind stmtkind = new StmtKind(function.getStmtKind());

			Token.addReservedToken(function.getTokenName(), tokentype);
			Token.addBuiltInFunctionToken(tokentype, stmtkind);
		}
	}

	private BufferStrategy bufStrategy;
	private TokenizerStrategy tokenizerStrategy;
	private ParserStrategy parserStrategy;
	private TagStrategy symbolTable;
	private boolean mainTemplate = false;

	public boolean isMainTemplate() {
		return mainTemplate;
	}

	public void setMainTemplate(boolean mainTemplate) {
		this.mainTemplate = mainTemplate;
	}

	private Map<String, ModuleAction> subModules = null;
	private StringBuilder oldCode = new StringBuilder();

	private List<AbstractAction> actions = null;

	private ICGProject project;

	public Template(InputStream fis, ICGProject project) {
		// The three strategies wrap one another in this order, so all of them read from the same
		// buffer. Each template gets its own symbol table.
		bufStrategy = new BufferStrategy(fis);
		tokenizerStrategy = new TokenizerStrategy(bufStrategy);
		parserStrategy = new ParserStrategy(tokenizerStrategy);
		symbolTable = new TagStrategy();
		this.project = project;
	}

	public Template(char[] str, ICGProject project) {
		bufStrategy = new BufferStrategy(str);
		tokenizerStrategy = new TokenizerStrategy(bufStrategy);
		parserStrategy = new ParserStrategy(tokenizerStrategy);
		symbolTable = new TagStrategy();
		this.project = project;
	}

	public TagStrategy getSymbolTable() {
		return symbolTable;
	}

	public Map<String, BuiltInFunctionService> getStatementExtension() {
		return builtInfunctions;
	}

	public ParserStrategy getParser() {
		return parserStrategy;
	}

	public ICGProject getProject() {
		return project;
	}

	public Template readFromStream(InputStream fis) {
		return new Template(fis, this.project);
	}

	public void executeActions(final List<AbstractAction> as, StringBuilder resultBuffer) {
		for (AbstractAction action : as) {
			action.generateCode(resultBuffer);
		}
	}

	public StringBuilder getOldCode() {
		return oldCode;
	}

	public StringBuilder getCode() {
		StringBuilder resultBuffer = new StringBuilder();
		// Only the first call parses. Later calls reuse the cached actions and skip parsing.
		if (this.actions == null) {
			ActionBuilder actionBuilder = new ActionBuilder(this);
			boolean parsed = this.parserStrategy.parse();
			if (parsed) {
				resultBuffer = new StringBuilder();
				this.actions = actionBuilder.gen();
			} else if (ErrorReporter.getInstance().getErrorCount() > 0) {
				System.out.printf("%n=== Totol errors: %d ===%n", ErrorReporter.getInstance().getErrorCount());
				ErrorReporter.getInstance().reset();
				return new StringBuilder();
			}
		}

		this.executeActions(this.actions, resultBuffer);

		if (resultBuffer != null) {
			// Every form of line break, such as \r\n, \n or \r, is replaced by the platform
			// separator. For example, "a\r\nb\nc" on a system using \n becomes "a\nb\nc".
			String resultBufferStr = resultBuffer.toString().replaceAll("\\R", System.lineSeparator());
			resultBuffer.setLength(0);
			resultBuffer.append(resultBufferStr);
		}

		return resultBuffer;
	}

	public StringBuilder getModuleCode(String name, List<String> arguments) {
		parserStrategy.parse();

		StringBuilder builderBuffer = null;

		// If the name is unknown, the buffer stays null and the caller gets null back.
		ModuleAction action = subModules.get(name);
		if (action != null) {
			action.setArguments(arguments);
			builderBuffer = new StringBuilder();
			action.generateCodeWithoutCheckName(builderBuffer);
		}

		return builderBuffer;
	}

	public StringBuilder getModuleCode(String name) {
		return getModuleCode(name, null);
	}

	public ModuleAction getModule(String name) {
		return subModules.get(name);
	}

	public void extractModules(final List<AbstractAction> astNode) {
		// Runs only on a main template, and only once, since a non-null map marks extraction as
		// done.
		if (!this.mainTemplate || subModules != null) {
			return;
		}

		subModules = new HashMap<String, ModuleAction>();

		Iterator<AbstractAction> itor = astNode.iterator();
		while (itor.hasNext()) {
			AbstractAction action = itor.next();
			if (action instanceof ModuleAction) {
				ModuleAction moduleAction = (ModuleAction) action;

				if (subModules.containsKey(moduleAction.getModuleName())) {
					// The message is only printed. The later module with the same name replaces
					// the earlier one below.
					System.out.printf("Duplicate module name %s", moduleAction.getModuleName());
				}

				subModules.put(moduleAction.getModuleName(), moduleAction);
				// Removing through the iterator takes module actions out of the caller's list.
				// Running that list afterwards skips them, so they run only by name.
				itor.remove();
			}
		}
	}

	public void printToken() {
		Token tok = tokenizerStrategy.getToken();

		// Reads tokens straight from the tokenizer up to end of input, printing each type with its
		// value followed by a blank line.
		while (!tok.getType().equals(TokenType.EOF)) {
			System.out.println(tok.getType().toString() + "[" + tok.getValue() + "]");
			System.out.println();

			tok = tokenizerStrategy.getToken();
		}
	}

	public void printSyntaxTree() {
		parserStrategy.parse();
		parserStrategy.printTree();
	}
}
